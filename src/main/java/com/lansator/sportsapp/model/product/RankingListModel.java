/*
 * Wraps one row of a ranking list, tagged by an int type. Each constructor fills just one payload
 * (a RankListBean, a JlListBean, or the caller's own rank and score strings) and leaves the rest
 * null, so a reader should choose the getter that matches the type it set.
 */
package com.lansator.sportsapp.model.product;

public class RankingListModel {
    int type;
    RankingModel.DataBean.RankListBean mRankListBean;
    RankingModel.DataBean.JlListBean mJlListBean;
    String myRank;
    String myScore;

    /**
     * Fills only type, so every getter except getType() returns null.
     */
    public 	RankingListModel(int type) {
        this.type = type;
    }

    public RankingModel.DataBean.JlListBean getmJlListBean() {
        return mJlListBean;
    }

    public RankingListModel(int type, RankingModel.DataBean.JlListBean mJlListBean) {
        this.type = type;
        this.mJlListBean = mJlListBean;
    }

    public RankingListModel(int type, String myRank, String myScore) {
        this.type = type;
        this.myRank = myRank;
        this.myScore = myScore;
    }

    public RankingListModel(int type, RankingModel.DataBean.RankListBean mRankListBean) {
        this.type = type;
        this.mRankListBean = mRankListBean;
    }

    public RankingModel.DataBean.RankListBean getmRankListBean() {
        return mRankListBean;
    }

    public String getMyScore() {
        return myScore;
    }

    public String getMyRank() {
        return myRank;
    }

    public int getType() {
        return type;
    }
}
