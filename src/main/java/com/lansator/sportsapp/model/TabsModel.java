/*
 * Holds a tab-configuration response: status, code and two message strings around a list of
 * DataEntity groups. Each group has a name, type, icon, a MouldType value and a list of
 * TabListEntity tabs, and each tab carries a name and a tab type. Only the nested classes
 * implement Serializable, so serializing a TabsModel itself throws NotSerializableException, while
 * a DataEntity can be serialized on its own.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class TabsModel {

    private int Status;
    private int code;
    private String Msg;
    private String errMsg;

    private List<DataEntity> Data;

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

    /**
     * Returns the stored list, which is null until setData; unlike getTabList, it has no empty
     * fallback.
     */
    public List<DataEntity> getData() {
        return Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public static class DataEntity implements Serializable {
        private String Name;
        private int Type;
        private String Icon;
        private int MouldType;

        private List<TabListEntity> TabList;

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

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public int getMouldType() {
            return MouldType;
        }

        public void setMouldType(int MouldType) {
            this.MouldType = MouldType;
        }

        public List<TabListEntity> getTabList() {
            // With no list set, this returns Collections.emptyList(), which is immutable: add on
            // it throws UnsupportedOperationException, so supply a changeable list through
            // setTabList.
            return TabList == null ? Collections.<TabListEntity>emptyList() : TabList;
        }

        public void setTabList(List<TabListEntity> TabList) {
            this.TabList = TabList;
        }

        public static class TabListEntity implements Serializable {
            private String Name;
            private int TabType;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getTabType() {
                return TabType;
            }

            public void setTabType(int TabType) {
                this.TabType = TabType;
            }
        }
    }
}
