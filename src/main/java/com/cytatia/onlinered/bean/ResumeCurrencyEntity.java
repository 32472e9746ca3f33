/*
 * Adds one int flag to BaseJSON.
 */
package com.cytatia.onlinered.bean;

public class ResumeCurrencyEntity extends BaseJSON {
    /**
     * 0 when absent.
     */
    public int is_private;
}
