package com.cytatia.onlinered.bean;

import java.io.Serializable;

/**
 * Common head of every server answer: retCode 0 is success, 1 carries a message to show,
 * 10007 asks for a new login. code, requestCode and msg are filled by MyError. Serializable,
 * because the non-static item classes of its subclasses travel in Intents with their answer.
 */
public class BaseJSON implements Serializable {

    public int retCode;
    public String message;
    public String msg;
    public int code;
    public int requestCode;

    public int getRetCode() {
        return retCode;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }
}
