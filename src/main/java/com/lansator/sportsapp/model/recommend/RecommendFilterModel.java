/*
 * Models a response holding three filter lists, for leagues, orders and matches, each made of name
 * and type pairs. The list getters replace a null field with Collections.EMPTY_LIST.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.Collections;
import java.util.List;

public class RecommendFilterModel extends ABaseModel {


    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {
        private List<FilterListEntity> leagueList;
        private List<FilterListEntity> orderList;
        private List<FilterListEntity> matchList;

        public List<FilterListEntity> getMatchList() {
            // Collections.EMPTY_LIST is one shared immutable list, so adding to the result for a
            // null field throws UnsupportedOperationException; the raw list is returned as
            // List<FilterListEntity> through an unchecked conversion.
            return matchList == null ? Collections.EMPTY_LIST : matchList;
        }

        public List<FilterListEntity> getOrderList() {
            return orderList == null ? Collections.EMPTY_LIST : orderList;
        }

        public List<FilterListEntity> getLeagueList() {
            return leagueList == null ? Collections.EMPTY_LIST : leagueList;
        }
    }

    public static class FilterListEntity {
        private String Name;

        private String Type;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }
    }
}
