/*
 * Models a recommend tab configuration. DataEntity carries a name, an icon, two int codes and a
 * list of TabListEntity items, each a name plus an int tab type. The outer class declares no
 * fields of its own, inherits the rest from BaseModel, and is Serializable, while the nested
 * classes do not implement Serializable.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RecommendTabModel extends BaseModel implements Serializable {

    public static class DataEntity {
        private String Name;
        /**
         * Int fields that are never set stay 0, so a 0 here cannot be told apart from a missing
         * value.
         */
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

        /**
         * Returns the stored list as is, which may be null, because there is no empty-list default
         * here.
         */
        public List<TabListEntity> getTabList() {
            return TabList;
        }

        public void setTabList(List<TabListEntity> TabList) {
            this.TabList = TabList;
        }

    }

    public static class TabListEntity {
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
