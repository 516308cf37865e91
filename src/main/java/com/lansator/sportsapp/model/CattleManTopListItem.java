/*
 * Declares the DataEntity shape for the top list: an old-player list and a new-player list, each
 * entry holding an id, a name and a head image.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 牛人榜: 新老牛人
 */
public class CattleManTopListItem extends ABaseModel {

    public static class DataEntity {

        /**
         * Old and new entries are separate classes with the same three fields, so an entry of one
         * kind cannot go into the other list.
         */
        private List<OldPlayerListEntity> oldPlayerList;
        private List<NewPlayerListEntity> newPlayerList;

        public List<OldPlayerListEntity> getOldPlayerList() {
            return oldPlayerList;
        }

        public List<NewPlayerListEntity> getNewPlayerList() {
            return newPlayerList;
        }

        /**
         * All three fields are strings with no setters or constructor, so an entry is read-only
         * once filled.
         */
        public static class OldPlayerListEntity {

            private String playerId;
            private String playerName;
            private String playerHeadImg;

            public String getPlayerId() {
                return playerId;
            }

            public String getPlayerName() {
                return playerName;
            }

            public String getPlayerHeadImg() {
                return playerHeadImg;
            }
        }

        /**
         * This is a copy of OldPlayerListEntity with the same fields, so a change to one shape
         * must be repeated here.
         */
        public static class NewPlayerListEntity {

            private String playerId;
            private String playerName;
            private String playerHeadImg;

            public String getPlayerId() {
                return playerId;
            }

            public String getPlayerName() {
                return playerName;
            }

            public String getPlayerHeadImg() {
                return playerHeadImg;
            }
        }
    }
}
