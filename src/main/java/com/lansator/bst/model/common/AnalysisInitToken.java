/*
 * Holds a token and a refresh token, with the refresh token read by Gson from the JSON key
 * refresh_token.
 */
package com.lansator.bst.model.common;

import com.google.gson.annotations.SerializedName;

/**
 token 竞彩足球api接口身份验证
 refresh_token 竞彩足球api接口刷新token用参数
 */

public class AnalysisInitToken {

    private String token;
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
