/*
 * Response wrapper: status, code and two message fields at the top, and a nested DataEntity whose
 * list holds ListEntity items, each with two int ids and two strings. The top-level fields are
 * declared here rather than inherited from ABaseModel.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * Describe: 新闻图集实体
 *
 */
public class AtlasData {

    /**
     * These four fields repeat the ones in ABaseModel, but this class does not extend it. As a
     * result, getErrMsg here can return null, and there is no getActualMsg fallback.
     */
    private int Status;
    private int code;
    private String Msg;
    private String errMsg;

    /**
     * Stays null until set; callers must check it before calling getList.
     */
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

        private List<ListEntity> list;

        /**
         * Returns the stored list as is, which is null when nothing was set.
         */
        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * A static nested class, so instances are created without an enclosing DataEntity.
         */
        public static class ListEntity {
            private int FID;
            private int FMEDIAID;
            private String FIMG;
            private String FDESC;

            public int getFID() {
                return FID;
            }

            public void setFID(int FID) {
                this.FID = FID;
            }

            public int getFMEDIAID() {
                return FMEDIAID;
            }

            public void setFMEDIAID(int FMEDIAID) {
                this.FMEDIAID = FMEDIAID;
            }

            public String getFIMG() {
                return FIMG;
            }

            public void setFIMG(String FIMG) {
                this.FIMG = FIMG;
            }

            public String getFDESC() {
                return FDESC;
            }

            public void setFDESC(String FDESC) {
                this.FDESC = FDESC;
            }
        }
    }
}
