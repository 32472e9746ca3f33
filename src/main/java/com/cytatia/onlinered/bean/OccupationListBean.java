/*
 * Wraps the occupation list on top of BaseJSON. Each entry has a fixed id and name and a public
 * content field. Its selected flag is the only field with a setter and starts false.
 */
package com.cytatia.onlinered.bean;

import java.util.List;

/**
 * The occupations to choose from; selected is kept on the client only.
 */
public class OccupationListBean extends BaseJSON {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int id;
        private String name;
        public String content;
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
