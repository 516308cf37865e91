/*
 * Envelope for a gold record response: String Status and Msg plus a GoldRecordData payload, which
 * getData returns as null until setData runs.
 */
package com.lansator.sportsapp.model;

public class GoldRecord {
    private String Status;
    private String Msg;
    private GoldRecordData Data;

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

    public GoldRecordData getData() {
        return Data;
    }

    public void setData(GoldRecordData Data) {
        this.Data = Data;
    }
}
