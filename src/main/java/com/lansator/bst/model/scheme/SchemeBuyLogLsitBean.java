/*
 * One purchase-log row: nickname, num and create_time, all held as strings and readable only
 * through getters.
 */
package com.lansator.bst.model.scheme;

/**
 * 一条购买记录
 */
public class SchemeBuyLogLsitBean {

    private String nickname;
    private String num;
    private String create_time;

    public String getNickname() {
        return nickname;
    }

    public String getNum() {
        return num;
    }

    public String getCreate_time() {
        return create_time;
    }
}
