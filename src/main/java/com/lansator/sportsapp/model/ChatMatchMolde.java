/*
 * Response model that extends ABaseModel with a Data list of DataBean entries, each pairing a chat
 * room id with a match id, both kept as strings.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class ChatMatchMolde extends ABaseModel {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        // A null list yields a fresh empty list per call that is not stored back.
        return Data == null ? new ArrayList<DataBean>() : Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String chatroomId;
        private String matchId;

        public String getChatroomId() {
            return chatroomId;
        }

        public void setChatroomId(String chatroomId) {
            this.chatroomId = chatroomId;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }
    }
}
