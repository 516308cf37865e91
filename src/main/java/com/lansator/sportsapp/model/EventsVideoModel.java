/*
 * Carries a decoded reply made of a status, a code, a message, an error value and a data object
 * holding a list of ExpertLiveDetailItem entries. Neither getData nor getList supplies a default,
 * so both return null when unset.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * Describe:赛事直播视频Model
 */
public class EventsVideoModel {

    private int Status;
    private int code;
    private String Msg;
    /**
     * Typed Object, so any value type is accepted here and callers must check its type before use.
     */
    private Object errMsg;

    private DataEntity Data;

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

    public Object getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private List<ExpertLiveDetailItem> list;

        public List<ExpertLiveDetailItem> getList() {
            return list;
        }

        public void setList(List<ExpertLiveDetailItem> list) {
            this.list = list;
        }
    }
}
