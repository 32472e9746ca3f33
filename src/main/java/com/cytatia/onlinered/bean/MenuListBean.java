package com.cytatia.onlinered.bean;

import java.util.List;

/**
 * The search menu: one entry per kind of thing to search.
 */
public class MenuListBean extends BaseJSON {

    public List<Data> data;

    public static class Data {
        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
