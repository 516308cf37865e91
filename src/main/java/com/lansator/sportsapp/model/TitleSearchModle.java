/*
 * Holds one page of search results: status, code and two messages around a DataEntity that pairs a
 * HasNext flag with a list of ExpertLiveDetailItem. HasNext defaults to false, so paging stops
 * after any page whose flag was never set.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索数据Model
 *
 */
public class TitleSearchModle implements Serializable {

    private int Status;
    private int code;
    private String Msg;
    private String errMsg;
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

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity implements Serializable {

        private boolean HasNext;
        private List<ExpertLiveDetailItem> list;

        public boolean isHasNext() {
            return HasNext;
        }

        public void setHasNext(boolean HasNext) {
            this.HasNext = HasNext;
        }

        /**
         * Returns the stored list as is; it is null until set, so check it before iterating.
         */
        public List<ExpertLiveDetailItem> getList() {
            return list;
        }

        public void setList(List<ExpertLiveDetailItem> list) {
            this.list = list;
        }
    }
}
