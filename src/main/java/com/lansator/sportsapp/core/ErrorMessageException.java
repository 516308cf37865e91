/*
 * Checked exception that carries a readable message together with its underlying cause.
 */
package com.lansator.sportsapp.core;

/**
 * 加解密等操作失败时抛出，message 为可读的错误说明。
 */
public class ErrorMessageException extends Exception {

    public ErrorMessageException(String message, Throwable cause) {
        super(message, cause);
    }
}
