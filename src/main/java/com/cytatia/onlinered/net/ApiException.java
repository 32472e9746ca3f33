package com.cytatia.onlinered.net;

/**
 * A server answer whose retCode is not 0, raised by ApiResultFilter; the message is the server's.
 */
public class ApiException extends RuntimeException {

    private final int retCode;

    public ApiException(int retCode, String message) {
        super(message);
        this.retCode = retCode;
    }

    public int getRetCode() {
        return retCode;
    }
}
