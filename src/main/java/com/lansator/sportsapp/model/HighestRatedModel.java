/*
 * Holds popularity charts: Data is a list of titled groups, and each group holds ranked entries
 * with an id, rank, name, icon and popularity count. Both levels have only getters, and either
 * list can be null.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 人气榜
 */
public class HighestRatedModel extends ABaseModel {

    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {

        private String title;
        private List<ListEntity> list;

        public String getTitle() {
            return title;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {

            private int id;
            /**
             * rank is taken as sent and never checked against the list order, so an entry's index
             * and rank can differ.
             */
            private int rank;
            private String name;
            private String icon;
            /**
             * An int count, so it cannot go past 2147483647.
             */
            private int popularity;

            public int getId() {
                return id;
            }

            public int getRank() {
                return rank;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getPopularity() {
                return popularity;
            }
        }
    }
}
