/*
 * Wraps the current user's data in a User object; getData returns it as stored, which may be null.
 */
package com.lansator.sportsapp.model.usercenter;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.User;

/**
 * 当前用户信息
 */
public class UserInfoResult extends ABaseModel {

    private User Data;

    public User getData() {
        return Data;
    }
}
