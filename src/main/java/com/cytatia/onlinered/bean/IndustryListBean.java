package com.cytatia.onlinered.bean;

import java.util.List;

/**
 * The industries to choose from; selected is kept on the client only.
 */
public class IndustryListBean extends BaseJSON {

    public List<Data> data;

    public static class Data {
        public String id;
        public String industryName;
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
