/*
 * Pairs a type code with one of two payloads, an expert list entry or a match entry, set by
 * whichever constructor is used; the other getter then returns null. setType retags the row but
 * leaves the payload as it was, so the type read back may no longer describe the payload kind.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.Expert.ExpertListTopModel;
import com.lansator.sportsapp.model.ExpertListData;

public class LotteryProductModel {
    /**
     * 1.专家fm，已经比赛信息  2.胜负彩,任九,竞彩等部分  3.进球3     4.足球彩票更多 5.赛事分析
     */
    private int type;

    public ExpertListData getExpertFmModle() {
        return expertFmModle;
    }

    private ExpertListData expertFmModle;

    public ExpertListTopModel.DataBean.MatchListBean getMatchListBean() {
        return matchListBean;
    }

    private ExpertListTopModel.DataBean.MatchListBean matchListBean;

    public LotteryProductModel(int type, ExpertListData expertFmModle) {
        this.type = type;
        this.expertFmModle = expertFmModle;
    }

    public LotteryProductModel(int type, ExpertListTopModel.DataBean.MatchListBean matchListBean) {
        this.type = type;
        this.matchListBean = matchListBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
