/*
 * Adds two read-only int counters to the generic BaseResult<T>, and no code here ever assigns
 * them.
 */
package com.cytatia.onlinered.bean;

public class Praise<T> extends BaseResult<T> {

    /**
     * Without setters, these stay 0 unless something fills the fields directly.
     */
    private int    praise;
    private int    userPointsNum;

    public int getPraise() {
        return praise;
    }

    public int getUserPointsNum() {
        return userPointsNum;
    }
}
