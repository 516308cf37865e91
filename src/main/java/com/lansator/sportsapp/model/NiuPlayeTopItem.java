/*
 * Holds the filter and sort options for a list screen: Data has two lists of id and name pairs,
 * one for filtering and one for sorting. The two nested types have the same shape but stay
 * separate classes, and every field has only a getter.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 牛人竞猜的筛选和排序选项
 */
public class NiuPlayeTopItem extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private List<FilterListEntity> filterList;
        private List<SortListEntity> sortList;

        public List<FilterListEntity> getFilterList() {
            return filterList;
        }

        public List<SortListEntity> getSortList() {
            return sortList;
        }

        public static class FilterListEntity {

            /**
             * ids are strings; this class gives them no meaning of their own.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class SortListEntity {

            /**
             * Same shape as FilterListEntity, so values from one list can't be passed where the
             * other type is expected.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
