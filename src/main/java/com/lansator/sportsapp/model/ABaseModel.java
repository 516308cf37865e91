/*
 * Holds the status, code and message fields shared by response objects, plus a helper that picks
 * one message to show. Status/status and Msg/msg differ only in letter case and are stored as
 * separate fields.
 */
package com.lansator.sportsapp.model;

import android.text.TextUtils;

public class ABaseModel {

    /**
     * 错误的返回消息
     */
    private String errMsg;

    /**
     * 返回状态码
     */
    private int code;

    /**
     * 返回消息
     */
    private String Msg;

    /**
     * 返回状态
     */
    private int Status;

    /**
     * Returns "" when errMsg is null, so the result is never null.
     */
    public String getErrMsg() {
        return errMsg == null ? "" : errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * getStatus and setStatus reach only the capitalised Status, never this field.
     */
    private int status;
    //小写字段名的返回消息
    private String msg;

    public String getLMsg() {
        return msg;
    }

    /**
     * Prefers Msg, then errMsg, and treats null and empty alike, so the result is never null; for
     * example, Msg "" with errMsg "timeout" yields "timeout". The lowercase msg is not consulted.
     */
    public String getActualMsg() {
        if (!TextUtils.isEmpty(Msg)) {
            return Msg;
        }

        if (!TextUtils.isEmpty(errMsg)) {
            return errMsg;
        }

        return "";

    }

    /**
     * Reads errMsg directly rather than through getErrMsg, so a null value prints as "null" here.
     */
    @Override
    public String toString() {
        return "ABaseModel{" +
                "Status=" + Status +
                ", code=" + code +
                ", errMsg='" + errMsg + '\'' +
                ", Msg='" + Msg + '\'' +
                '}';
    }
}
