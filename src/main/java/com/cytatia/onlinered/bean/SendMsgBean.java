/*
 * Carries one SMS token String on top of BaseJSON.
 */
package com.cytatia.onlinered.bean;

public class SendMsgBean extends BaseJSON {

    /**
     * Null until set or filled from a response.
     */
    private String smsAccessToken;

    public String getSmsAccessToken() {
        return smsAccessToken;
    }

    public void setSmsAccessToken(String smsAccessToken) {
        this.smsAccessToken = smsAccessToken;
    }
}
