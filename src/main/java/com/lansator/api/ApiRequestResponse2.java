/*
 * Carries one request's outcome to an ApiCallback. ApiObserver fills either the data or the
 * message and exception, never both, and always the extra.
 */
package com.lansator.api;

/**
 * What an ApiCallback receives: the data on success, the error message and exception on failure,
 * and the extra object the request was made with.
 */
public class ApiRequestResponse2<T> {

    private T data;
    private String errorMessage;
    private ApiException exception;
    private Object extra;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ApiException getException() {
        return exception;
    }

    public void setException(ApiException exception) {
        this.exception = exception;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public boolean hasException() {
        return exception != null;
    }

    /**
     * Same test as hasException; an error message on its own never counts as an error.
     */
    public boolean hasError() {
        return hasException();
    }

    /**
     * 0 when the request succeeded; the server's code of a refused request (also when the data is the
     * server's whole envelope, which carries the code itself), -1 when no answer came (callers read a 0
     * code alone as success).
     */
    public int getCode() {
        // With success and data that is an ABaseModel with code 3 the result is 3; with a list as
        // data it is 0.
        if (exception == null) {
            return data instanceof com.lansator.sportsapp.model.ABaseModel
                    ? ((com.lansator.sportsapp.model.ABaseModel) data).getCode() : 0;
        }
        // A server error gives the server's code; any other exception, such as a lost connection,
        // gives -1.
        return exception.isServerError() ? exception.getCode() : -1;
    }
}
