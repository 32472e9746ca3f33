/*
 * Delivery-tracking response holding a Data object, whose express list gives the events with their
 * time and station.
 */
package com.cytatia.onlinered.bean;

import java.util.List;

public class ShunfengEntity extends BaseJSON {

    public Data data;

    public class Data {
        public String shipperName;
        public String expressNo;
        public List<Express> express;
        /**
         * State keeps its capitalised name, as do the Express fields; renaming these fields
         * changes the property names they expose.
         */
        public String State;
        public boolean receiveType;
        public String goodsName;
        public String goodsImg;
        public String payDate;
        public String createDate;
        public String goodsProperty;
    }

    /**
     * Non-static, so each Express instance belongs to an enclosing ShunfengEntity; both fields are
     * Strings.
     */
    public class Express {
        public String AcceptTime;
        public String AcceptStation;
    }
}
