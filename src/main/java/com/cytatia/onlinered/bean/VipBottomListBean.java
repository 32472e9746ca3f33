/*
 * List of Data rows, each with three String fields.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;
import java.util.List;

public class VipBottomListBean extends BaseJSON {

    public List<Data> data;

    public class Data implements Serializable{
        /**
         * domesticConsumer is private behind accessors, while the other two fields are public and
         * read directly.
         */
        private String domesticConsumer;
        public String exclusivePrivilege;
        public String vipConsumer;

        public String getDomesticConsumer() {
            return domesticConsumer;
        }

        public void setDomesticConsumer(String domesticConsumer) {
            this.domesticConsumer = domesticConsumer;
        }
    }
}
