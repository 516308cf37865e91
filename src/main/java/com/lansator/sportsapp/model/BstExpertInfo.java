/*
 * Response wrapper for one expert record: top-level status, code and message fields around a
 * DataEntity that holds profile strings, an attention count and flag, and four lists. The
 * DataEntity string fields start as "", so unset strings read as empty rather than null. Of the
 * lists, only productList is replaced by an empty list when null. WeekWinEntity and MonthWinEntity
 * have identical fields and accessors but are separate types, so one cannot be passed where the
 * other is expected.
 */
package com.lansator.sportsapp.model;

import java.util.Collections;
import java.util.List;

/**
 * Describe: 专家信息
 *
 */
public class BstExpertInfo {

    /**
     * These are the same four fields as in ABaseModel, but declared here directly rather than
     * inherited, so getErrMsg can return null.
     */
    private int Status;
    private int code;
    private String Msg;
    private String errMsg;

    /**
     * Null until set; getData returns it as is.
     */
    private DataEntity Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private int expertId;
        /**
         * The "" defaults hold only until a setter stores something else; passing null to a setter
         * makes the matching getter return null.
         */
        private String expertName = "";
        private String expertDesc = "";
        private String headImg = "";
        /**
         * bigImg, summary and winMonth have getters only, so no method of this class changes them
         * from their initial "".
         */
        private String bigImg = "";
        private String summary = "";
        private String winMonth = "";
        private int attentionCount;
        /**
         * Read through isAttention() and written through setAttention, which is the JavaBeans
         * boolean form for a property named attention.
         */
        private boolean isAttention;

        /**
         * weekWin, monthWin and newMsg have no default, and their getters return null when unset,
         * so callers must check before iterating.
         */
        private List<WeekWinEntity> weekWin;

        private List<MonthWinEntity> monthWin;

        private List<NewsData> newMsg;
        /**
         * 专家已推荐产品
         */
        private List<ExpertListData> productList;

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public String getBigImg() {
            return bigImg;
        }

        public boolean isAttention() {
            return isAttention;
        }

        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public String getSummary() {
            return summary;
        }

        public String getWinMonth() {
            return winMonth;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getExpertId() {
            return expertId;
        }

        public void setExpertId(int expertId) {
            this.expertId = expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public String getExpertDesc() {
            return expertDesc;
        }

        public void setExpertDesc(String expertDesc) {
            this.expertDesc = expertDesc;
        }

        public List<MonthWinEntity> getMonthWin() {
            return monthWin;
        }

        public void setMonthWin(List<MonthWinEntity> monthWin) {
            this.monthWin = monthWin;
        }

        public List<WeekWinEntity> getWeekWin() {
            return weekWin;
        }

        public void setWeekWin(List<WeekWinEntity> weekWin) {
            this.weekWin = weekWin;
        }

        public List<NewsData> getNewMsg() {
            return newMsg;
        }

        public void setNewMsg(List<NewsData> newMsg) {
            this.newMsg = newMsg;
        }

        /**
         * When productList is null, this returns the shared immutable empty list without storing
         * it. Iterating over the result is fine, but calling add on it throws
         * UnsupportedOperationException and nothing is kept; set a list first to collect items.
         */
        public List<ExpertListData> getProductList() {
            return productList == null ? Collections.<ExpertListData>emptyList() : productList;
        }

        public void setProductList(List<ExpertListData> productList) {
            this.productList = productList;
        }

        /**
         * A static nested type; FWIN is set to 0 explicitly, which equals the int default anyway.
         */
        public static class WeekWinEntity {
            private int FID;
            private int FEXPERTID;
            private int FTYPE;
            private String FLEAGUENAME;
            private int FWIN = 0;
            private String FDATE;

            public int getFID() {
                return FID;
            }

            public void setFID(int FID) {
                this.FID = FID;
            }

            public int getFEXPERTID() {
                return FEXPERTID;
            }

            public void setFEXPERTID(int FEXPERTID) {
                this.FEXPERTID = FEXPERTID;
            }

            public int getFTYPE() {
                return FTYPE;
            }

            public void setFTYPE(int FTYPE) {
                this.FTYPE = FTYPE;
            }

            public String getFLEAGUENAME() {
                return FLEAGUENAME;
            }

            public void setFLEAGUENAME(String FLEAGUENAME) {
                this.FLEAGUENAME = FLEAGUENAME;
            }

            public int getFWIN() {
                return FWIN;
            }

            public void setFWIN(int FWIN) {
                this.FWIN = FWIN;
            }

            public String getFDATE() {
                return FDATE;
            }

            public void setFDATE(String FDATE) {
                this.FDATE = FDATE;
            }
        }

        /**
         * A field-for-field copy of WeekWinEntity; a change made to one type is not reflected in
         * the other.
         */
        public static class MonthWinEntity {
            private int FID;
            private int FEXPERTID;
            private int FTYPE;
            private String FLEAGUENAME;
            private int FWIN = 0;
            private String FDATE;

            public int getFID() {
                return FID;
            }

            public void setFID(int FID) {
                this.FID = FID;
            }

            public int getFEXPERTID() {
                return FEXPERTID;
            }

            public void setFEXPERTID(int FEXPERTID) {
                this.FEXPERTID = FEXPERTID;
            }

            public int getFTYPE() {
                return FTYPE;
            }

            public void setFTYPE(int FTYPE) {
                this.FTYPE = FTYPE;
            }

            public String getFLEAGUENAME() {
                return FLEAGUENAME;
            }

            public void setFLEAGUENAME(String FLEAGUENAME) {
                this.FLEAGUENAME = FLEAGUENAME;
            }

            public int getFWIN() {
                return FWIN;
            }

            public void setFWIN(int FWIN) {
                this.FWIN = FWIN;
            }

            public String getFDATE() {
                return FDATE;
            }

            public void setFDATE(String FDATE) {
                this.FDATE = FDATE;
            }
        }
    }
}
