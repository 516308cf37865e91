/*
 * A response whose Data holds the league list. Each league carries id, name, schedule dates and a
 * list of type entries.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据页菜单: 联赛及其统计分类
 */
public class DataIndexTopsModel extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private List<LeagueListEntity> leagueList;

        public List<LeagueListEntity> getLeagueList() {
            return leagueList;
        }

        /**
         * League and type entries implement Serializable, and their lists are declared as
         * ArrayList, which is serializable too, so a whole league can be written into an Intent or
         * Bundle.
         */
        public static class LeagueListEntity implements Serializable {

            private int id;
            private String name;
            private ArrayList<String> scheduleDate;
            private ArrayList<TypeListEntity> typeList;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public ArrayList<String> getScheduleDate() {
                return scheduleDate;
            }

            public ArrayList<TypeListEntity> getTypeList() {
                return typeList;
            }

            public static class TypeListEntity implements Serializable {

                /**
                 * select is public and mutable, unlike the getter-only fields, so a chosen type
                 * can be marked in place.
                 */
                public boolean select;
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
