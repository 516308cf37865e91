/*
 * Response model extending ABaseModel whose Data holds one match's details and its list of bet
 * markets. getBetList creates and stores an empty ArrayList the first time it finds none. After
 * that, every read returns that same list.
 */
package com.lansator.sportsapp.model.realtime;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

public class RealTimeGuessListModel extends ABaseModel{


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {
        private MatchDetailsModel matchDetails;
        private  List<BetListModel> betList;

        public MatchDetailsModel getMatchDetails() {
            return matchDetails;
        }

        public void setMatchDetails(MatchDetailsModel matchDetails) {
            this.matchDetails = matchDetails;
        }

        public List<BetListModel> getBetList() {
            // A missing betList becomes a new ArrayList kept in the field, so items callers add to
            // it stay in this DataBean.
            if(null==this.betList){
                    betList = new ArrayList<>();
            }
            return betList;
        }

        public void setBetList(List<BetListModel> betList) {
            this.betList = betList;
        }
    }





}
