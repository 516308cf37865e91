/*
 * Models a match's event timeline. DataBean holds the match and team ids, both scores and the
 * status as strings, an Info object reused from MatchInfo, a list of event statistics reused from
 * MatchEvent, and a list of EventsBean entries. Each EventsBean describes one event with its time,
 * team and image, and lists the players involved as EventPlayerListBean items. None of the getters
 * guard against null, so a list key missing from the payload reaches callers as null.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 比赛详情，赛事
 */

public class MatchingEvent extends ABaseModel {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String MatchId;
        private String TeamHId;
        private String TeamAId;
        private String HScore;
        private String AScore;
        private String Status;
        /**
         * Info and EventStat are typed as MatchInfo.DataBean and MatchEvent.DataBean, so changes
         * to those classes change what this payload can bind.
         */
        private MatchInfo.DataBean Info;
        private List<MatchEvent.DataBean> EventStat;

        /**
         * Events keeps the order of the JSON array, and nothing here sorts it by Time.
         */
        private List<EventsBean> Events;

        public List<MatchEvent.DataBean> getEventStat() {
            return EventStat;
        }

        /**
         * Setters whose parameter differs in case from the field assign it directly. Those named
         * exactly like the field, such as setMatchId, need this. or they would assign the
         * parameter to itself.
         */
        public void setEventStat(List<MatchEvent.DataBean> eventStat) {
            EventStat = eventStat;
        }

        public MatchInfo.DataBean getInfo() {
            return Info;
        }

        public void setInfo(MatchInfo.DataBean info) {
            Info = info;
        }

        public String getMatchId() {
            return MatchId;
        }

        public void setMatchId(String MatchId) {
            this.MatchId = MatchId;
        }

        public String getTeamHId() {
            return TeamHId;
        }

        public void setTeamHId(String TeamHId) {
            this.TeamHId = TeamHId;
        }

        public String getTeamAId() {
            return TeamAId;
        }

        public void setTeamAId(String TeamAId) {
            this.TeamAId = TeamAId;
        }

        public String getHScore() {
            return HScore;
        }

        public void setHScore(String HScore) {
            this.HScore = HScore;
        }

        public String getAScore() {
            return AScore;
        }

        public void setAScore(String AScore) {
            this.AScore = AScore;
        }

        public List<EventsBean> getEvents() {
            return Events;
        }

        public void setEvents(List<EventsBean> Events) {
            this.Events = Events;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        /**
         * Every field here is a string, including the ids, Time and TeamType, so any numeric
         * comparison needs the caller to parse first.
         */
        public static class EventsBean {
            private String EventId;
            private String EventName;
            private String TypeId;
            private String Time;
            private String TeamId;
            private String TeamType;
            private String EventImg;

            public String getEventImg() {
                return EventImg;
            }

            public void setEventImg(String eventImg) {
                EventImg = eventImg;
            }

            private List<EventPlayerListBean> EventPlayerList;

            public String getEventId() {
                return EventId;
            }

            public void setEventId(String EventId) {
                this.EventId = EventId;
            }

            public String getEventName() {
                return EventName;
            }

            public void setEventName(String EventName) {
                this.EventName = EventName;
            }

            public String getTypeId() {
                return TypeId;
            }

            public void setTypeId(String TypeId) {
                this.TypeId = TypeId;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public String getTeamId() {
                return TeamId;
            }

            public void setTeamId(String TeamId) {
                this.TeamId = TeamId;
            }

            public String getTeamType() {
                return TeamType;
            }

            public void setTeamType(String TeamType) {
                this.TeamType = TeamType;
            }

            public List<EventPlayerListBean> getEventPlayerList() {
                return EventPlayerList;
            }

            public void setEventPlayerList(List<EventPlayerListBean> EventPlayerList) {
                this.EventPlayerList = EventPlayerList;
            }

            /**
             * One player linked to the event. It has its own TypeId and TypeName, separate from
             * the event's TypeId, so a single event can list players of different types.
             */
            public static class EventPlayerListBean {
                private String PlayerId;
                private String PlayerName;
                private String TypeId;
                private String TypeName;

                public String getPlayerId() {
                    return PlayerId;
                }

                public void setPlayerId(String PlayerId) {
                    this.PlayerId = PlayerId;
                }

                public String getPlayerName() {
                    return PlayerName;
                }

                public void setPlayerName(String PlayerName) {
                    this.PlayerName = PlayerName;
                }

                public String getTypeId() {
                    return TypeId;
                }

                public void setTypeId(String TypeId) {
                    this.TypeId = TypeId;
                }

                public String getTypeName() {
                    return TypeName;
                }

                public void setTypeName(String TypeName) {
                    this.TypeName = TypeName;
                }
            }
        }
    }
}
