/*
 * Groups the parts of one index screen: a list of column entries, two blocks sharing the DkEntity
 * shape under the keys dk and jh, and a hot-match block of an external type. The list getters swap
 * null for Collections.emptyList(), which is immutable, so add or remove on the result throws
 * UnsupportedOperationException.
 */
package com.lansator.bst.model.worldCup;

import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.Collections;
import java.util.List;

public class WorldCupIndexInfo {

    private List<ColumnEntity> column;
    private DkEntity dk;

    private DkEntity jh;
    private HomePageBean.DataBean<HomePageBean.HotMatchBean> hot;

    public List<ColumnEntity> getColumn() {
        return column == null ? Collections.<ColumnEntity>emptyList() : column;
    }

    public DkEntity getDk() {
        return dk;
    }

    public DkEntity getJh() {
        return jh;
    }

    public HomePageBean.DataBean<HomePageBean.HotMatchBean> getHot() {
        return hot;
    }

    public static class DkEntity {

        private String category;
        private String title;
        private List<ColumnListInfo.ListEntity> list;

        public String getCategory() {
            return category;
        }

        /**
         * The only setter in this file, letting a caller relabel a block's category after it has
         * been loaded.
         */
        public void setCategory(String category) {
            this.category = category;
        }

        public String getTitle() {
            return title;
        }

        public List<ColumnListInfo.ListEntity> getList() {
            return list ==null?Collections.<ColumnListInfo.ListEntity>emptyList():list;
        }

    }

    public static class ColumnEntity {

        private String type;
        private String title;
        private String icon;
        private String url;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
