/*
 * Declares a single method, so a lambda or an anonymous class can implement it.
 */
package com.lansator.sportsapp.mvp.listener;

/**
 * 注册页获取短信验证码的结果。code 为 200 成功、400 接口返回失败、404 请求失败，message 为提示文字。
 */
public interface ThirdLoginListener {
    void onVerifyCodeResult(int code, String message);
}
