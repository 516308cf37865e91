/*
 * Holds a single authorization string, which is null when the parsed data lacks it.
 */
package com.lansator.bst.model.login;

/**
 * 支付宝登录的授权参数: infoStr is passed to the Alipay SDK as is.
 */
public class AlipayLoginInfo {

    private String infoStr;

    public String getInfoStr() {
        return infoStr;
    }
}
