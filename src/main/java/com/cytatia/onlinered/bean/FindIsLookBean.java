package com.cytatia.onlinered.bean;

/**
 * Response carrying one isLook flag as a String, which is null when unset.
 */
public class FindIsLookBean extends BaseJSON {
    private String isLook;

    public String getIsLook() {
        return isLook;
    }

    public void setIsLook(String isLook) {
        this.isLook = isLook;
    }
}
