package com.cytatia.onlinered.bean;

/**
 * State of the user's pay account and the page that opens one.
 */
public class OpenAccountBean extends BaseJSON {

    private String status;
    private String url;

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
