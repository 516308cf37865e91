/*
 * Carries the same expert, live-list and review-list payload shape as the live detail model, but
 * keeps only the Data payload here and inherits the rest from ABaseModel. The two list wrappers
 * return a new empty list while their field is null, without storing it, so edits to that returned
 * list do not persist. The live list wrapper stores an ArrayList but exposes it as List, so
 * setList takes an ArrayList while getList callers see only the List interface.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:专家直播详情model
 */
public class ExpertModel extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    /**
     * Each of the three parts is null until set; only the getters inside the list wrappers guard
     * against null.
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

            private boolean HasNext;
            private List<ExpertLiveDetailItem> list;

            public boolean isHasNext() {
                return HasNext;
            }

            public void setHasNext(boolean HasNext) {
                this.HasNext = HasNext;
            }

            public List<ExpertLiveDetailItem> getList() {
                return list == null ? new ArrayList<ExpertLiveDetailItem>() : list;
            }

            public void setList(List<ExpertLiveDetailItem> list) {
                this.list = list;
            }
        }

        public static class LiveListEntity {

            private boolean HasNext;
            /**
             * Declared as ArrayList, unlike the review list, so setList here accepts no other List
             * type at compile time.
             */
            private ArrayList<ExpertLiveDetailItem> list;

            public boolean isHasNext() {
                return HasNext;
            }

            public void setHasNext(boolean HasNext) {
                this.HasNext = HasNext;
            }

            public List<ExpertLiveDetailItem> getList() {
                return list == null ? new ArrayList<ExpertLiveDetailItem>() : list;
            }

            public void setList(ArrayList<ExpertLiveDetailItem> list) {
                this.list = list;
            }
        }
    }
}
