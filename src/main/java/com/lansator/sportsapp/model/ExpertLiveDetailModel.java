/*
 * Holds a response envelope with a status, a code, two message strings and one data payload. The
 * payload groups one expert record with two paged lists of ExpertLiveDetailItem, a live list and a
 * review list. Each list wrapper pairs a HasNext flag with its items. Its getter returns a fresh
 * empty ArrayList while no list has been set, so callers can iterate without a null check. The
 * classes only store what the setters put in; nothing here fills or checks the values.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:专家直播详情
 */
public class ExpertLiveDetailModel {

    /**
     * Status and code are separate ints, both 0 until set, and Msg and errMsg are separate strings
     * left null until set.
     */
    private int Status;
    private int code;
    private String Msg;
    private String errMsg;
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

    /**
     * Each of the three parts stays null until its setter runs, so getExpert, getLiveList and
     * getReviewList can return null, unlike the list getters inside the two wrappers.
     */
    public static class DataEntity {

        private ExpertLiveInfoData expert;
        private LiveListEntity liveList;
        private ReviewListEntity reviewList;

        public ExpertLiveInfoData getExpert() {
            return expert;
        }

        public void setExpert(ExpertLiveInfoData expert) {
            this.expert = expert;
        }

        public LiveListEntity getLiveList() {
            return liveList;
        }

        public void setLiveList(LiveListEntity liveList) {
            this.liveList = liveList;
        }

        public ReviewListEntity getReviewList() {
            return reviewList;
        }

        public void setReviewList(ReviewListEntity reviewList) {
            this.reviewList = reviewList;
        }

        public static class ReviewListEntity {

            /**
             * HasNext is false when never set, so an unset wrapper reads as having no further
             * page.
             */
            private boolean HasNext;
            private List<ExpertLiveDetailItem> list;

            public boolean isHasNext() {
                return HasNext;
            }

            public void setHasNext(boolean HasNext) {
                this.HasNext = HasNext;
            }

            public List<ExpertLiveDetailItem> getList() {
                // The empty list returned for a null field is new on every call and never stored,
                // so items added to it are lost; call setList to keep items.
                return list == null ? new ArrayList<ExpertLiveDetailItem>() : list;
            }

            public void setList(List<ExpertLiveDetailItem> list) {
                this.list = list;
            }
        }

        public static class LiveListEntity {

            private boolean HasNext;
            private List<ExpertLiveDetailItem> list;

            public boolean isHasNext() {
                return HasNext;
            }

            public void setHasNext(boolean HasNext) {
                this.HasNext = HasNext;
            }

            public List<ExpertLiveDetailItem> getList() {
                // Same null fallback as the review list: a throwaway empty list that is never
                // assigned back to the field.
                return list == null ? new ArrayList<ExpertLiveDetailItem>() : list;
            }

            public void setList(List<ExpertLiveDetailItem> list) {
                this.list = list;
            }
        }

    }
}
