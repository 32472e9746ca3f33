package com.cytatia.onlinered.bean;

/**
 * Answer to a push of a recruitment. Unlike BaseJSON its retCode is text; 90010 comes with the
 * pay order to settle first.
 */
public class PushSendBean {

    private String retCode;
    public String message;
    private CreatePayOrderBean.Data data;

    public String getRetCode() {
        return retCode;
    }

    public CreatePayOrderBean.Data getData() {
        return data;
    }
}
