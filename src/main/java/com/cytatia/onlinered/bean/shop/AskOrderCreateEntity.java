package com.cytatia.onlinered.bean.shop;

import com.cytatia.onlinered.bean.BaseJSON;

/**
 * Answer to creating a goods order: the order to pay and its fee.
 */
public class AskOrderCreateEntity extends BaseJSON {

    public Data data;

    public static class Data {
        public String orderId;
        public String payFee;// 实付款
    }
}
