/*
 * Wraps the salary types on top of BaseJSON. Each DataBean has a fixed id, name and content with
 * getters only. Its selected flag has a setter, starts false and is the only field code can
 * change.
 */
package com.cytatia.onlinered.bean;

import java.util.List;

/**
 * The ways a salary can be paid; selected is kept on the client only.
 */
public class SalaryTypeListBean extends BaseJSON {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String content;
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
