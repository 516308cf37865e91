/*
 * Holds the reply to a mall order cancel request as three strings, Status, Msg and Data, all null
 * until set; nothing here checks the status.
 */
package com.lansator.sportsapp.model;

public class GoodsCancelMallOrder {
    private String Status;
    private String Msg;
    private String Data;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

}
