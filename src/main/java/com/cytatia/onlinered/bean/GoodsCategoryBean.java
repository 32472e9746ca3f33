/*
 * Wraps the list of recruitment types on top of BaseJSON. Each DataBean pairs a numeric id with a
 * display name, and both have setters, so entries can also be built or edited in code.
 */
package com.cytatia.onlinered.bean;

import java.util.List;

/**
 * The recruitment types that have posts, one tab each.
 */
public class GoodsCategoryBean extends BaseJSON {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
