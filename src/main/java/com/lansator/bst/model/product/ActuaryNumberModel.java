/*
 * Mutable holder of a status, code, message, error message and one integer data value, each with a
 * plain getter and setter and no checks.
 */
package com.lansator.bst.model.product;

public class ActuaryNumberModel {

    private int Status;
    private int code;
    private String Msg;
    private String errMsg;
    /**
     * Data is a primitive int, so an unset value reads as 0 rather than null.
     */
    private int Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getData() {
        return Data;
    }

    public void setData(int Data) {
        this.Data = Data;
    }
}
