/*
 * A code and message pair that does not extend BaseJSON; Serializable on its own.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;

public class SetBeanPay implements Serializable {
    /**
     * Plain int, so an absent code reads 0.
     */
    private int codeData;
    private String message;

    public int getCodeData() {
        return codeData;
    }

    public void setCodeData(int codeData) {
        this.codeData = codeData;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
