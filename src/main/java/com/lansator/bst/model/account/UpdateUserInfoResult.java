package com.lansator.bst.model.account;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * 修改用户资料的结果
 */
public class UpdateUserInfoResult extends ABaseModel {
}
