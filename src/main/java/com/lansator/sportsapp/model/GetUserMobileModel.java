/*
 * Holds the reply to a mobile-number availability check as three strings, Status, Msg and Data,
 * all null until set; Status is a String here rather than an int.
 */
package com.lansator.sportsapp.model;

/**
 * 检测用户手机是否可用
 */
public class GetUserMobileModel {
    private String Status;
    private String Msg;
    private String Data;

    public void setStatus(String status) {
        Status = status;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setData(String data) {
        Data = data;
    }

    public String getStatus() {
        return Status;
    }

    public String getMsg() {
        return Msg;
    }

    public String getData() {
        return Data;
    }
}
