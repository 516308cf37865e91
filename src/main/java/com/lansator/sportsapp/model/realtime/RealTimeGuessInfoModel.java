/*
 * Wraps one list row as an int Type plus at most one payload: a BetListModel, a MatchDetailsModel
 * or a CattleManModel.DataEntity. The constructor used decides which payload is set. Getters for
 * payloads that were not given return null, so Type is what tells callers which getter to use.
 * Only Type can change after construction.
 */
package com.lansator.sportsapp.model.realtime;

import com.lansator.sportsapp.model.CattleManModel;

public class RealTimeGuessInfoModel {
    private int Type;
    private BetListModel mBetListModel;
    private MatchDetailsModel mMatchDetailsModel;
    CattleManModel.DataEntity dataEntity;



    public CattleManModel.DataEntity getDataEntity() {
        return dataEntity;
    }




    public MatchDetailsModel getmMatchDetailsModel() {
        return mMatchDetailsModel;
    }



    public BetListModel getmBetListModel() {
        return mBetListModel;
    }

    public RealTimeGuessInfoModel(int type, CattleManModel.DataEntity dataEntity) {
        Type = type;
        this.dataEntity = dataEntity;
    }

    public RealTimeGuessInfoModel(int type, MatchDetailsModel mMatchDetailsModel) {
        Type = type;
        this.mMatchDetailsModel = mMatchDetailsModel;
    }

    public RealTimeGuessInfoModel(int type, BetListModel mBetListModel) {
        this.mBetListModel = mBetListModel;
        Type = type;
    }

    /**
     * Leaves all three payloads null, for rows that need only the type.
     */
    public RealTimeGuessInfoModel(int type) {
        Type = type;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }



}
