/*
 * Lets a service declare the envelope itself as its result. Gson fills code, alert from errMsg and
 * data from Data; the error is set by the caller or derived by checkError.
 */
package com.lansator.api;

import com.google.gson.annotations.SerializedName;

/**
 * A server envelope read as a whole (keys code, errMsg, Data): code 0 and the data on success,
 * otherwise the code and the server's message. {@link #checkError()} turns a failure code into the error.
 */
public class ApiRequestResponse<T> {

    private int code;
    @SerializedName("errMsg")
    private String alert;
    @SerializedName("Data")
    private T data;
    /**
     * transient keeps Gson from reading or writing this field.
     */
    private transient ApiException error;

    public T getData() {
        return data;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setError(ApiException error) {
        this.error = error;
    }

    public boolean hasError() {
        return error != null;
    }

    public void checkError() {
        // An error that is already set wins over the code, and code 0 never creates one; for code
        // 5 with errMsg "x", error wraps ApiException2(5, 0, "x").
        if (error == null && code != 0) {
            error = new ApiException(new ApiException2(code, 0, alert));
        }
    }
}
