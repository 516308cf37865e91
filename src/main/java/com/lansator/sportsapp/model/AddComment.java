/*
 * A response with a single string Data and no setter.
 */
package com.lansator.sportsapp.model;

/**
 * 提交评论 / 提现的结果; Data is the message or amount to show.
 */
public class AddComment extends ABaseModel {

    private String Data;

    public String getData() {
        return Data;
    }
}
