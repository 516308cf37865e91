package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：比赛数据
 */
public class MatchInfoTechnic {

    private int Code;

    /**
     * Source of every row in getScoreList; while it is null that method returns an empty list
     * instead of failing.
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

    public void setMessage(String Message) {
        this.Message = Message;
    }

    // 根据Model，返回数据列表
    public List<TechnicEntity> getScoreList() {

        // A new ArrayList is built on every call, so a caller that modifies it does not affect
        // later calls; it stays empty when Data is null.
        List<TechnicEntity> scoreList = new ArrayList<>();
        if(getData() != null) {
            // Only this first row uses the unit overload, so only it gets hotRatio and visRatio
            // text; the other nine rows keep the empty-string defaults. Rows are returned in the
            // order they are added here, ten in all.
            scoreList.add(fillItemData("控球率",getData().getFHBALLPOSSESSION(),getData().getFABALLPOSSESSION(),"%"));
            scoreList.add(fillItemData("射中",getData().getFHSHOTSONGOAL(),getData().getFASHOTSONGOAL()));
            scoreList.add(fillItemData("未射中",getData().getFHSHOTSOFFGOAL(),getData().getFASHOTSOFFGOAL()));
            scoreList.add(fillItemData("任意球",getData().getFHFREEKICKS(),getData().getFAFREEKICKS()));
            scoreList.add(fillItemData("角球",getData().getFHCORNERKICKS(),getData().getFACORNERKICKS()));

            scoreList.add(fillItemData("越位球",getData().getFHOFFSIDES(),getData().getFAOFFSIDES()));
            scoreList.add(fillItemData("界外球",getData().getFHTHROWINS(),getData().getFATHROWINS()));
            scoreList.add(fillItemData("守门员救助",getData().getFHGOALKEEPERSAVES(),getData().getFAGOALKEEPERSAVES()));
            scoreList.add(fillItemData("进球",getData().getFHGOALKICKS(),getData().getFAGOALKICKS()));
            // Each pair passes the FH getter as the first (hot) count and the FA getter as the
            // second (visitor) count.
            scoreList.add(fillItemData("犯规",getData().getFHFOULS(),getData().getFAFOULS()));
        }
        return scoreList;
    }
    /**
     * Builds one row from a pair of counts. The share is the first count's percentage of the
     * total, truncated by integer division: for example, 7 and 3 give 700 / 10 = 70, and 1 and 2
     * give 100 / 3 = 33.
     */
    private TechnicEntity fillItemData(String itemDescribe, int hotScore, int visScore) {

        TechnicEntity model = new TechnicEntity();
        model.setItemDescribe(itemDescribe);
        model.setHotScore(hotScore);
        model.setVisScore(visScore);

        int sum = model.getHotScore() + model.getVisScore();
        // A zero total would divide by zero, so the row falls back to an even 50. This happens
        // when both counts are zero, or when signed counts cancel out.
        model.setPercent( sum==0 ? 50 : model.getHotScore() * 100 / sum);
        return model;
    }
    /**
     * Same share computation as the three-argument overload, plus text labels: the unit is
     * appended to both sides' shares.
     */
    private TechnicEntity fillItemData(String itemDescribe, int hotScore, int visScore, String unit) {

        TechnicEntity model = new TechnicEntity();
        model.setItemDescribe(itemDescribe);
        model.setHotScore(hotScore);
        model.setVisScore(visScore);

        int sum = model.getHotScore() + model.getVisScore();
        model.setPercent( sum==0 ? 50 : model.getHotScore() * 100 / sum);

        model.setHotRatio(model.getPercent() + unit);
        // Java evaluates this left to right, so 100 - percent is integer arithmetic before the
        // unit is concatenated. The visitor text comes from the truncated share, not from
        // visScore, so the two labels always add up to 100: for example, 55 and 45 give "55%" and
        // "45%", and 1 and 2 give "33%" and "67%".
        model.setVisRatio(100 - model.getPercent()  + unit);
        return model;
    }

    // 单项技术统计
    public static class TechnicEntity{
        /**
         * The defaults describe an empty row: zero counts, empty ratio text and an even 50 split.
         * A row keeps these values for any field fillItemData does not set. The fields are
         * package-private, so code in the same package can read them without the getters.
         */
        int hotScore = 0;
        int visScore = 0;
        String hotRatio = "";
        String visRatio = "";
        String itemDescribe = "";
        /**
         * The first side's share out of 100. fillItemData keeps it within 0 to 100 when both
         * counts are non-negative; the second side's share is 100 minus this value.
         */
        int percent = 50;

        public int getHotScore() {
            return hotScore;
        }

        public void setHotScore(int hotScore) {
            this.hotScore = hotScore;
        }

        public int getVisScore() {
            return visScore;
        }

        public void setVisScore(int visScore) {
            this.visScore = visScore;
        }

        public String getItemDescribe() {
            return itemDescribe;
        }

        public void setItemDescribe(String itemDescribe) {
            this.itemDescribe = itemDescribe;
        }

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public String getHotRatio() {
            return hotRatio;
        }

        public void setHotRatio(String hotRatio) {
            this.hotRatio = hotRatio;
        }

        public String getVisRatio() {
            return visRatio;
        }

        public void setVisRatio(String visRatio) {
            this.visRatio = visRatio;
        }
    }
    public static class DataEntity {
        private int FABALLPOSSESSION;
        private int FACORNERKICKS;
        private int FAFOULS;
        private int FAFREEKICKS;
        private int FAGOALKEEPERSAVES;
        private int FAGOALKICKS;
        private int FAOFFSIDES;
        private int FASHOTSOFFGOAL;
        private int FASHOTSONGOAL;
        private int FATHROWINS;
        /**
         * Stored as raw strings; nothing here parses them.
         */
        private String FCREATETIME;
        private int FHBALLPOSSESSION;
        private int FHCORNERKICKS;
        private int FHFOULS;
        private int FHFREEKICKS;
        private int FHGOALKEEPERSAVES;
        private int FHGOALKICKS;
        private int FHOFFSIDES;
        private int FHSHOTSOFFGOAL;
        private int FHSHOTSONGOAL;
        private int FHTHROWINS;
        private int FMATCHRID;
        private String FUPDATETIME;
        private int Id;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getFHBALLPOSSESSION() {
            return FHBALLPOSSESSION;
        }

        public void setFHBALLPOSSESSION(int fHBALLPOSSESSION) {
            this.FHBALLPOSSESSION = fHBALLPOSSESSION;
        }

        public int getFABALLPOSSESSION() {
            return FABALLPOSSESSION;
        }

        public void setFABALLPOSSESSION(int fABALLPOSSESSION) {
            this.FABALLPOSSESSION = fABALLPOSSESSION;
        }

        public int getFHSHOTSONGOAL() {
            return FHSHOTSONGOAL;
        }

        public void setFHSHOTSONGOAL(int fHSHOTSONGOAL) {
            this.FHSHOTSONGOAL = fHSHOTSONGOAL;
        }

        public int getFASHOTSONGOAL() {
            return FASHOTSONGOAL;
        }

        public void setFASHOTSONGOAL(int fASHOTSONGOAL) {
            this.FASHOTSONGOAL = fASHOTSONGOAL;
        }

        public int getFHSHOTSOFFGOAL() {
            return FHSHOTSOFFGOAL;
        }

        public void setFHSHOTSOFFGOAL(int fHSHOTSOFFGOAL) {
            this.FHSHOTSOFFGOAL = fHSHOTSOFFGOAL;
        }

        public int getFASHOTSOFFGOAL() {
            return FASHOTSOFFGOAL;
        }

        public void setFASHOTSOFFGOAL(int fASHOTSOFFGOAL) {
            this.FASHOTSOFFGOAL = fASHOTSOFFGOAL;
        }

        public int getFHFREEKICKS() {
            return FHFREEKICKS;
        }

        public void setFHFREEKICKS(int fHFREEKICKS) {
            this.FHFREEKICKS = fHFREEKICKS;
        }

        public int getFAFREEKICKS() {
            return FAFREEKICKS;
        }

        public void setFAFREEKICKS(int fAFREEKICKS) {
            this.FAFREEKICKS = fAFREEKICKS;
        }

        public int getFHCORNERKICKS() {
            return FHCORNERKICKS;
        }

        public void setFHCORNERKICKS(int fHCORNERKICKS) {
            this.FHCORNERKICKS = fHCORNERKICKS;
        }

        public int getFACORNERKICKS() {
            return FACORNERKICKS;
        }

        public void setFACORNERKICKS(int fACORNERKICKS) {
            this.FACORNERKICKS = fACORNERKICKS;
        }

        public int getFHOFFSIDES() {
            return FHOFFSIDES;
        }

        public void setFHOFFSIDES(int fHOFFSIDES) {
            this.FHOFFSIDES = fHOFFSIDES;
        }

        public int getFAOFFSIDES() {
            return FAOFFSIDES;
        }

        public void setFAOFFSIDES(int fAOFFSIDES) {
            this.FAOFFSIDES = fAOFFSIDES;
        }

        public int getFHTHROWINS() {
            return FHTHROWINS;
        }

        public void setFHTHROWINS(int fHTHROWINS) {
            this.FHTHROWINS = fHTHROWINS;
        }

        public int getFATHROWINS() {
            return FATHROWINS;
        }

        public void setFATHROWINS(int fATHROWINS) {
            this.FATHROWINS = fATHROWINS;
        }

        public int getFHGOALKEEPERSAVES() {
            return FHGOALKEEPERSAVES;
        }

        public void setFHGOALKEEPERSAVES(int fHGOALKEEPERSAVES) {
            this.FHGOALKEEPERSAVES = fHGOALKEEPERSAVES;
        }

        public int getFAGOALKEEPERSAVES() {
            return FAGOALKEEPERSAVES;
        }

        public void setFAGOALKEEPERSAVES(int fAGOALKEEPERSAVES) {
            this.FAGOALKEEPERSAVES = fAGOALKEEPERSAVES;
        }

        public int getFHGOALKICKS() {
            return FHGOALKICKS;
        }

        public void setFHGOALKICKS(int fHGOALKICKS) {
            this.FHGOALKICKS = fHGOALKICKS;
        }

        public int getFAGOALKICKS() {
            return FAGOALKICKS;
        }

        public void setFAGOALKICKS(int fAGOALKICKS) {
            this.FAGOALKICKS = fAGOALKICKS;
        }

        public int getFHFOULS() {
            return FHFOULS;
        }

        public void setFHFOULS(int fHFOULS) {
            this.FHFOULS = fHFOULS;
        }

        public int getFAFOULS() {
            return FAFOULS;
        }

        public void setFAFOULS(int fAFOULS) {
            this.FAFOULS = fAFOULS;
        }

        public String getFCREATETIME() {
            return FCREATETIME;
        }

        public void setFCREATETIME(String FCREATETIME) {
            this.FCREATETIME = FCREATETIME;
        }

        public String getFUPDATETIME() {
            return FUPDATETIME;
        }

        public void setFUPDATETIME(String FUPDATETIME) {
            this.FUPDATETIME = FUPDATETIME;
        }

        public int getFMATCHRID() {
            return FMATCHRID;
        }

        public void setFMATCHRID(int FMATCHRID) {
            this.FMATCHRID = FMATCHRID;
        }
    }
}
