/*
 * Holds a response made of a Status code, a Msg text and a DataEntity. The DataEntity has a name,
 * a description and a list of GroupListEntity groups. Each group carries a title, a description, a
 * ProductIds string, an IsReceive flag and a list of ExpertListData items.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.List;

public class WinboRaidersModle implements Serializable {

    /**
     * Status and Msg are stored as given. This class does not interpret either of them.
     */
    private int Status;
    private String Msg;
    private DataEntity Data;

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public int getStatus() {
        return Status;
    }

    public String getMsg() {
        return Msg;
    }

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private String Name;
        private String Desc;
        /**
         * Null until setGroupList is called. The getter returns the list object that was stored.
         */
        private List<GroupListEntity> GroupList;

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public void setGroupList(List<GroupListEntity> GroupList) {
            this.GroupList = GroupList;
        }

        public String getName() {
            return Name;
        }

        public String getDesc() {
            return Desc;
        }

        public List<GroupListEntity> getGroupList() {
            return GroupList;
        }

        /**
         * One group of the response, a plain holder without checks or conversions.
         */
        public static class GroupListEntity {

            private String Title;
            private String Desc;
            /**
             * A single string, while ListProuct holds the objects themselves. Nothing in this
             * class relates one to the other.
             */
            private String ProductIds;
            private boolean IsReceive;
            private List<ExpertListData> ListProuct;

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setDesc(String Desc) {
                this.Desc = Desc;
            }

            public void setProductIds(String ProductIds) {
                this.ProductIds = ProductIds;
            }

            public void setIsReceive(boolean IsReceive) {
                this.IsReceive = IsReceive;
            }

            public void setListProuct(List<ExpertListData> ListProuct) {
                this.ListProuct = ListProuct;
            }

            public String getTitle() {
                return Title;
            }

            public String getDesc() {
                return Desc;
            }

            public String getProductIds() {
                return ProductIds;
            }

            /**
             * The getter name repeats the "Is" prefix because it follows the field name IsReceive.
             */
            public boolean isIsReceive() {
                return IsReceive;
            }

            public List<ExpertListData> getListProuct() {
                return ListProuct;
            }

           }
    }
}
