/*
 * Represents a media response: status, code, two message fields, and a DataEntity holding a list
 * of ExpertLiveDetailItem plus a HasNext paging flag. Getters return fields exactly as stored, so
 * Data and its list can both be null.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.List;

public class MediaUploadModle implements Serializable{


    /**
     * Status : 1
     * code : 0
     * Msg :
     * errMsg Msg为空时显示这里
     * Data : {"list":[{"fimageurl":"111","fvideourl":""}],"HasNext":true}
     */

    private int Status;
    /**
     * Status and code are kept as separate fields, and nothing here relates one to the other.
     */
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

    public static class DataEntity {
        /**
         * list : [{"fimageurl":"111","fvideourl":""}]
         * HasNext : true
         */

        private List<ExpertLiveDetailItem> list;
        /**
         * Paging flag read through isHasNext; nothing in this class requests further pages.
         */
        private boolean HasNext;

        public List<ExpertLiveDetailItem> getList() {
            return list;
        }

        public void setList(List<ExpertLiveDetailItem> list) {
            this.list = list;
        }

        public boolean isHasNext() {
            return HasNext;
        }

        public void setHasNext(boolean HasNext) {
            this.HasNext = HasNext;
        }
    }
}
