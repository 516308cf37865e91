/*
 * Holds a standings response: a message, a code and a DataEntity with two team summaries and a
 * list of table rows. HTeamJifenEntity and ATeamJifenEntity have the same shape, three
 * BaseModelEntity slots named HModel, AModel and TotalModel, so code that reads one can read the
 * other the same way, though the two types are not interchangeable. Every counter is stored as a
 * String, so callers must parse it and handle null or non-numeric text before doing arithmetic.
 * Only getJiFenList guards against null; the other object getters return null when unset.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class PointsFMModel {

    private String Message;
    private int Code;
    /**
     * Null until setData runs. getData has no fallback, so callers must check it before reaching
     * the team summaries or the list.
     */
    private DataEntity Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    /**
     * Static nested, like the other entity types here, so each can be created without an enclosing
     * PointsFMModel.
     */
    public static class DataEntity {

        private HTeamJifenEntity HTeamJifen;

        private ATeamJifenEntity ATeamJifen;

        private List<JiFenListEntity> JiFenList;

        public HTeamJifenEntity getHTeamJifen() {
            return HTeamJifen;
        }

        public void setHTeamJifen(HTeamJifenEntity HTeamJifen) {
            this.HTeamJifen = HTeamJifen;
        }

        public ATeamJifenEntity getATeamJifen() {
            return ATeamJifen;
        }

        public void setATeamJifen(ATeamJifenEntity ATeamJifen) {
            this.ATeamJifen = ATeamJifen;
        }

        /**
         * When JiFenList is null this returns a new empty list that is not stored, so rows added
         * to it are lost and repeated calls return different lists.
         */
        public List<JiFenListEntity> getJiFenList() {
            return JiFenList==null?new ArrayList<JiFenListEntity>():JiFenList;
        }

        public void setJiFenList(List<JiFenListEntity> JiFenList) {
            this.JiFenList = JiFenList;
        }
    }

    /**
     * Groups three BaseModelEntity records; each getter returns null until its setter runs.
     */
    public static class HTeamJifenEntity {

        private BaseModelEntity HModel;
        private BaseModelEntity AModel;
        private BaseModelEntity TotalModel;

        public BaseModelEntity getHModel() {
            return HModel;
        }

        public void setHModel(BaseModelEntity HModel) {
            this.HModel = HModel;
        }

        public BaseModelEntity getAModel() {
            return AModel;
        }

        public void setAModel(BaseModelEntity AModel) {
            this.AModel = AModel;
        }

        public BaseModelEntity getTotalModel() {
            return TotalModel;
        }

        public void setTotalModel(BaseModelEntity TotalModel) {
            this.TotalModel = TotalModel;
        }


    }

    /**
     * Matches HTeamJifenEntity field for field but is a separate type, so an instance of one
     * cannot be passed where the other is expected.
     */
    public static class ATeamJifenEntity {
        private BaseModelEntity HModel;
        private BaseModelEntity AModel;
        private BaseModelEntity TotalModel;

        public BaseModelEntity getHModel() {
            return HModel;
        }

        public void setHModel(BaseModelEntity HModel) {
            this.HModel = HModel;
        }

        public BaseModelEntity getAModel() {
            return AModel;
        }

        public void setAModel(BaseModelEntity AModel) {
            this.AModel = AModel;
        }

        public BaseModelEntity getTotalModel() {
            return TotalModel;
        }

        public void setTotalModel(BaseModelEntity TotalModel) {
            this.TotalModel = TotalModel;
        }
    }

    /**
     * Holds one block of season figures, whose meanings the trailing comments give. The values
     * stay as text, so a missing figure is null, and nothing here checks that wins, draws and
     * losses add up to MatchTotal.
     */
    public static class BaseModelEntity {
        private String MatchTotal;//总场次
        private String MatchWinTotal;//赢
        private String MatchDrawTotal;//平
        private String MatchLossTotal;//输
        /**
         * Stored on its own rather than computed from GoalsTotal and GOALSAGAINSTTOTAL, so the
         * three can disagree if they are set inconsistently.
         */
        private String DiffTotal;//净胜球
        private String GoalsTotal;//进球
        private String GOALSAGAINSTTOTAL;//失球
        private String POINTSTotal;//积分
        private String WinPercent;//胜率
        /**
         * The only field here with a non-null default: a fixed literal returned until setRankLevel
         * runs. setRankLevel(null) replaces it with null.
         */
        private String RankLevel = "暂无";


        public String getMatchTotal() {
            return MatchTotal;
        }

        public void setMatchTotal(String MatchTotal) {
            this.MatchTotal = MatchTotal;
        }

        public String getMatchWinTotal() {
            return MatchWinTotal;
        }

        public void setMatchWinTotal(String MatchWinTotal) {
            this.MatchWinTotal = MatchWinTotal;
        }

        public String getMatchDrawTotal() {
            return MatchDrawTotal;
        }

        public void setMatchDrawTotal(String MatchDrawTotal) {
            this.MatchDrawTotal = MatchDrawTotal;
        }

        public String getMatchLossTotal() {
            return MatchLossTotal;
        }

        public void setMatchLossTotal(String MatchLossTotal) {
            this.MatchLossTotal = MatchLossTotal;
        }

        public String getGoalsTotal() {
            return GoalsTotal;
        }

        public void setGoalsTotal(String GoalsTotal) {
            this.GoalsTotal = GoalsTotal;
        }

        public String getGOALSAGAINSTTOTAL() {
            return GOALSAGAINSTTOTAL;
        }

        public void setGOALSAGAINSTTOTAL(String GOALSAGAINSTTOTAL) {
            this.GOALSAGAINSTTOTAL = GOALSAGAINSTTOTAL;
        }

        public String getDiffTotal() {
            return DiffTotal;
        }

        public void setDiffTotal(String DiffTotal) {
            this.DiffTotal = DiffTotal;
        }

        public String getPOINTSTotal() {
            return POINTSTotal;
        }

        public void setPOINTSTotal(String POINTSTotal) {
            this.POINTSTotal = POINTSTotal;
        }

        public String getRankLevel() {
            return RankLevel;
        }

        /**
         * Assigns without this., unlike the other setters here. This works because the parameter
         * rankLevel differs in case from the field RankLevel.
         */
        public void setRankLevel(String rankLevel) {
            RankLevel = rankLevel;
        }

        public String getWinPercent() {
            return WinPercent;
        }

        public void setWinPercent(String WinPercent) {
            this.WinPercent = WinPercent;
        }
    }

    /**
     * One row of the JiFenList table: a team name, an int TeamRId and the same counters as
     * BaseModelEntity minus DiffTotal and WinPercent, all as Strings with no defaults.
     */
    public static class JiFenListEntity {
        private String TeamName;
        private String MatchTotal;
        private String MatchWinTotal;
        private String MatchDrawTotal;
        private String MatchLossTotal;
        private String GoalsTotal;
        private String GOALSAGAINSTTOTAL;
        private String POINTSTotal;
        /**
         * The only numeric field in the row. It starts at 0, so an unset id cannot be told apart
         * from a real id of 0.
         */
        private int TeamRId;

        public int getTeamRId() {
            return TeamRId;
        }

        public void setTeamRId(int TeamRId) {
            this.TeamRId = TeamRId;
        }

        public String getTeamName() {
            return TeamName;
        }

        public void setTeamName(String TeamName) {
            this.TeamName = TeamName;
        }

        public String getMatchTotal() {
            return MatchTotal;
        }

        public void setMatchTotal(String MatchTotal) {
            this.MatchTotal = MatchTotal;
        }

        public String getMatchWinTotal() {
            return MatchWinTotal;
        }

        public void setMatchWinTotal(String MatchWinTotal) {
            this.MatchWinTotal = MatchWinTotal;
        }

        public String getMatchDrawTotal() {
            return MatchDrawTotal;
        }

        public void setMatchDrawTotal(String MatchDrawTotal) {
            this.MatchDrawTotal = MatchDrawTotal;
        }

        public String getMatchLossTotal() {
            return MatchLossTotal;
        }

        public void setMatchLossTotal(String MatchLossTotal) {
            this.MatchLossTotal = MatchLossTotal;
        }

        public String getGoalsTotal() {
            return GoalsTotal;
        }

        public void setGoalsTotal(String GoalsTotal) {
            this.GoalsTotal = GoalsTotal;
        }

        public String getGOALSAGAINSTTOTAL() {
            return GOALSAGAINSTTOTAL;
        }

        public void setGOALSAGAINSTTOTAL(String GOALSAGAINSTTOTAL) {
            this.GOALSAGAINSTTOTAL = GOALSAGAINSTTOTAL;
        }

        public String getPOINTSTotal() {
            return POINTSTotal;
        }

        public void setPOINTSTotal(String POINTSTotal) {
            this.POINTSTotal = POINTSTotal;
        }
    }
}
