/*
 * Carries the envelope's code and Status values beside the server's message.
 */
package com.lansator.api;

/**
 * A response the server answered with a failure code; the message is the server's own text.
 */
public class ApiException2 extends RuntimeException {

    private final int code;
    /**
     * 0 when the exception is built from an ApiRequestResponse envelope, which has no Status key.
     */
    private final int status;

    public ApiException2(int code, int status, String message) {
        super(message);
        this.code = code;
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }
}
