/*
 * Response for a created order: one VipData with order id, amount, title and user id.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;

public class VipCreatOrderBean extends BaseJSON {

    public VipData data;

    public  class VipData implements Serializable{
        public String orderId;
        /**
         * payAmount is a double, so format it for display rather than comparing exact values.
         */
        public double payAmount;
        public String title;
        public String userId;
    }
}
