package com.lansator.sportsapp.model;

/**
 * 更新 / 绑定用户信息的结果
 */
public class UpdateUserInfo extends ABaseModel {
}
