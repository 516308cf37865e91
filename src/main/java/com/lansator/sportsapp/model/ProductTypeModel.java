/*
 * Holds a response envelope with status, code, message, error message and a DataEntity carrying
 * three lists of name and type pairs. Each list getter returns the stored list, or a new empty
 * list when none is stored, so callers can iterate without a null check. getData itself can still
 * return null.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class ProductTypeModel {

    private int Status;
    /**
     * Lower-case, unlike its neighbours, and kept separately from Status; setting one never
     * changes the other.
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
        private List<ListEntity> webTypelist;
        private List<ListEntity> matchList;
        private List<ListEntity> orderList;

        public List<ListEntity> getWebTypelist() {
            // While the field is null, each call returns a fresh empty list, so adding to it has
            // no effect on this object; setWebTypelist is the only way to store a list. The match
            // and order lists behave the same way.
            return webTypelist == null ? new ArrayList<ListEntity>() : webTypelist;
        }

        public void setWebTypelist(List<ListEntity> webTypelist) {
            this.webTypelist = webTypelist;
        }

        public List<ListEntity> getMatchList() {
            return matchList == null ? new ArrayList<ListEntity>() : matchList;
        }

        public void setMatchList(List<ListEntity> matchList) {
            this.matchList = matchList;
        }

        public List<ListEntity> getOrderList() {
            return orderList == null ? new ArrayList<ListEntity>() : orderList;
        }

        public void setOrderList(List<ListEntity> orderList) {
            this.orderList = orderList;
        }

        public static class ListEntity {

            private String Name;
            private int Type;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }

    }
}
