package com.cytatia.onlinered.bean;

/**
 * A pay order the server created: its id and the amount to pay.
 */
public class CreatePayOrderBean extends BaseJSON {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String orderId;
        private double payAmount;

        public String getOrderId() {
            return orderId;
        }

        public double getPayAmount() {
            return payAmount;
        }
    }
}
