/*
 * Lists id and name pairs under a BaseJSON wrapper.
 */
package com.cytatia.onlinered.bean;

import java.util.List;

public class UnitListBean extends BaseJSON {

    public List<Data> data;

    /**
     * Static nested class; id reads 0 when absent.
     */
    public static class Data {
        public int id;
        public String name;
    }
}
