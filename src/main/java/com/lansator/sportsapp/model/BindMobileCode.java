/*
 * A response carrying a message string, read through getMessage.
 */
package com.lansator.sportsapp.model;

/**
 * 发送绑定手机验证码的结果
 */
public class BindMobileCode extends ABaseModel {

    private String message;

    public String getMessage() {
        return message;
    }
}
