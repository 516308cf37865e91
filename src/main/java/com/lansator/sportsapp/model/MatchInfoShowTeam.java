/*
 * Models a response whose Data holds two groupings, ATeamList and HTeamList, each with three lists
 * of TeamEntity players: IsSubstitute, NotSubstitute and Injure. UnitTeam pairs a hotTeam entity
 * with a visitingTeam entity and tags the pair with a TeamTypa value. Unlike
 * MatchDetailRateModel.getData, no getter here substitutes an empty value: Data, both groupings
 * and every player list come back null when unset, so each level needs a null check before use.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class MatchInfoShowTeam {
    private int Code;

    /**
     * Data is a single DataEntity rather than a list, and getData returns it as it is, null
     * included.
     */
    private DataEntity Data;
    private String Message;

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public DataEntity getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * DataEntity only stores the two groupings; it does not merge or compare them.
     */
    public static class DataEntity {
        private ATeamListEntity ATeamList;

        private HTeamListEntity HTeamList;

        public void setHTeamList(HTeamListEntity HTeamList) {
            this.HTeamList = HTeamList;
        }

        public void setATeamList(ATeamListEntity ATeamList) {
            this.ATeamList = ATeamList;
        }

        public HTeamListEntity getHTeamList() {
            return HTeamList;
        }

        public ATeamListEntity getATeamList() {
            return ATeamList;
        }

        public static class ATeamListEntity {
            /**
             * The three lists are independent, and nothing stops one player from appearing in more
             * than one. Each setter stores the list it is given, so later changes the caller makes
             * to that list show through the getters.
             */
            private List<TeamEntity> aTeamPlayerIsSubstituteList;

            private List<TeamEntity> aTeamPlayerNotSubstituteList;

            private List<TeamEntity> aTeamPlayerInjureList;

            public void setATeamPlayerIsSubstituteList(List<TeamEntity> aTeamPlayerIsSubstituteList) {
                this.aTeamPlayerIsSubstituteList = aTeamPlayerIsSubstituteList;
            }

            public void setATeamPlayerNotSubstituteList(List<TeamEntity> aTeamPlayerNotSubstituteList) {
                this.aTeamPlayerNotSubstituteList = aTeamPlayerNotSubstituteList;
            }

            public void setATeamPlayerInjureList(List<TeamEntity> aTeamPlayerInjureList) {
                this.aTeamPlayerInjureList = aTeamPlayerInjureList;
            }

            public List<TeamEntity> getATeamPlayerIsSubstituteList() {
                return aTeamPlayerIsSubstituteList;
            }

            public List<TeamEntity> getATeamPlayerNotSubstituteList() {
                return aTeamPlayerNotSubstituteList;
            }

            public List<TeamEntity> getATeamPlayerInjureList() {
                return aTeamPlayerInjureList;
            }
        }

        /**
         * Mirrors ATeamListEntity with h-prefixed names. The two classes share no supertype, so
         * code that handles both sides must call each set of getters separately.
         */
        public static class HTeamListEntity {
            private List<TeamEntity> hTeamPlayerIsSubstituteList;

            private List<TeamEntity> hTeamPlayerNotSubstituteList;
            private List<TeamEntity> hTeamPlayerInjureList;

            public void setHTeamPlayerIsSubstituteList(List<TeamEntity> hTeamPlayerIsSubstituteList) {
                this.hTeamPlayerIsSubstituteList = hTeamPlayerIsSubstituteList;
            }

            public void setHTeamPlayerNotSubstituteList(List<TeamEntity> hTeamPlayerNotSubstituteList) {
                this.hTeamPlayerNotSubstituteList = hTeamPlayerNotSubstituteList;
            }

            public void setHTeamPlayerInjureList(List<TeamEntity> hTeamPlayerInjureList) {
                this.hTeamPlayerInjureList = hTeamPlayerInjureList;
            }

            public List<TeamEntity> getHTeamPlayerIsSubstituteList() {
                return hTeamPlayerIsSubstituteList;
            }

            public List<TeamEntity> getHTeamPlayerNotSubstituteList() {
                return hTeamPlayerNotSubstituteList;
            }

            public List<TeamEntity> getHTeamPlayerInjureList() {
                return hTeamPlayerInjureList;
            }
        }
    }

    /**
     * TeamEntity is nested in MatchInfoShowTeam, not in DataEntity, so outside code refers to it
     * as MatchInfoShowTeam.TeamEntity.
     */
    public static class TeamEntity {
        private int Id;
        private int FTEAMRID;
        private String FNAME;
        /**
         * FCLOTHENUMBER is a String, so it is kept exactly as given instead of being parsed as a
         * number.
         */
        private String FCLOTHENUMBER;

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setFTEAMRID(int FTEAMRID) {
            this.FTEAMRID = FTEAMRID;
        }

        public void setFNAME(String FNAME) {
            this.FNAME = FNAME;
        }

        public void setFCLOTHENUMBER(String FCLOTHENUMBER) {
            this.FCLOTHENUMBER = FCLOTHENUMBER;
        }

        public int getId() {
            return Id;
        }

        public int getFTEAMRID() {
            return FTEAMRID;
        }

        public String getFNAME() {
            return FNAME;
        }

        public String getFCLOTHENUMBER() {
            return FCLOTHENUMBER;
        }
    }

    /**
     * Only type is set by the constructor, which accepts null. hotTeam and visitingTeam start as
     * null and stay null unless their setters are called, so a UnitTeam can hold one side, both,
     * or neither.
     */
    public static class UnitTeam {
        /**
         * These three fields have no access modifier, so other classes in this package can read
         * and write them directly without the setters.
         */
        TeamEntity hotTeam;//主场数据
        TeamEntity visitingTeam;//客场数据
        TeamTypa type;

        public UnitTeam(TeamTypa type) {
            this.type = type;
        }



        public TeamTypa getType() {
            return type;
        }

        public void setType(TeamTypa type) {
            this.type = type;
        }

        public TeamEntity getHotTeam() {
            return hotTeam;
        }

        public void setHotTeam(TeamEntity hotTeam) {
            this.hotTeam = hotTeam;
        }

        public TeamEntity getVisitingTeam() {
            return visitingTeam;
        }

        public void setVisitingTeam(TeamEntity visitingTeam) {
            this.visitingTeam = visitingTeam;
        }
    }

    /**
     * The four constants are declared in the order EMPTY, FIRST, SUBSTITUTE, WOUNDED, and
     * reordering them changes their ordinal() values and the order in which they sort.
     */
    public enum TeamTypa {
        EMPTY, FIRST, SUBSTITUTE, WOUNDED
    }
}
