/*
 * Carries account, truename and money values, all kept as strings and exposed only through getters
 * with no setters.
 */
package com.lansator.bst.model.account;

public class RefundInfo {

    private String account;
    private String truename;
    private String money;

    public String getAccount() {
        return account;
    }

    public String getTruename() {
        return truename;
    }

    public String getMoney() {
        return money;
    }
}
