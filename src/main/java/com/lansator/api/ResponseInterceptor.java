package com.lansator.api;

/**
 * Sees each response before its ResponseCallback; returning true consumes it.
 */
public interface ResponseInterceptor {
    <T> boolean intercept(ApiRequestResponse<T> response);
}
