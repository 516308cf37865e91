/*
 * Carries a decoded reply made of a message, a status and a data object with a title, a link, a
 * list of ExpertListData products and a list of title and description pairs. Each nested type
 * implements Serializable, as ExpertListData does, so every level of the reply is marked
 * Serializable.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:专家列表实体类
 */

public class ExpertListModle implements Serializable {

    private String Msg;
    private int Status;

    private DataEntity Data;

    /**
     * May return null; unlike the two list getters below, no default is supplied.
     */
    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public static class DataEntity implements Serializable {
        private String Url;
        private String Title;

        private List<ExpertListData> ListProuct;
        private List<DescListEntity> DescList;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        /**
         * Both list getters return a new empty list when the field is null and do not store it, so
         * adding to that list changes nothing here.
         */
        public List<DescListEntity> getDescList() {
            return DescList == null? new ArrayList<>() : DescList;
        }

        public void setDescList(List<DescListEntity> descList) {
            DescList = descList;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public List<ExpertListData> getListProuct() {
            return ListProuct == null ? new ArrayList<>() : ListProuct;
        }

        public void setListProuct(List<ExpertListData> listProuct) {
            ListProuct = listProuct;
        }

    }

    /**
     * Declared on the outer class rather than inside DataEntity, although only DataEntity holds a
     * list of it here.
     */
    public static class DescListEntity implements Serializable {
        private String Title;
        private String Desc;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String desc) {
            Desc = desc;
        }
    }
}
