/*
 * Wraps any error thrown during a request and maps it to a user-facing message; a server error
 * carried as ApiException2 also supplies its code and status.
 */
package com.lansator.api;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * 包装请求过程中抛出的异常
 */
public class ApiException {

    private Throwable throwable;
    private int code;
    private int errorCode;


    public ApiException(Throwable e) {
        this.throwable = e;
        // For any other throwable, code and errorCode stay 0.
        if (e instanceof ApiException2) {
            ApiException2 be = (ApiException2) e;
            this.code = be.getCode();
            this.errorCode = be.getStatus();
        }
    }

    /**
     * The checks run in order. A server error shows its own message. Parse failures, connection or
     * unknown-host failures, timeouts and HTTP status failures each get a fixed text, and anything
     * else gets a generic one.
     */
    public String getDisplayMessage() {
        if (throwable instanceof ApiException2) {
            return ((ApiException2) throwable).getMessage();
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            return "数据解析出错";
        } else if (throwable instanceof ConnectException
                || throwable instanceof UnknownHostException) {
            return "加载失败，请检查网络或重试";
        } else if (throwable instanceof SocketTimeoutException) {
            return "连接超时，请检查网络或重试";
        } else if (throwable instanceof retrofit2.HttpException) {
            return "加载出错, 请稍候重试";
        } else {
            return "未知错误";
        }
    }

    public Throwable getThrowable() {
        return this.throwable;
    }

    public int getCode() {
        return this.code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * True only when the wrapped error is an ApiException2.
     */
    public boolean isServerError() {
        return this.throwable instanceof ApiException2;
    }
}
