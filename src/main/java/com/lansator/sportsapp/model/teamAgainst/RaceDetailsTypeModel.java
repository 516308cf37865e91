/*
 * Tags one item with an int type and at most one of three payloads, chosen by which constructor is
 * used. Each constructor fills only its own payload and leaves the other two null, so readers
 * should call the getter that matches the type.
 */
package com.lansator.sportsapp.model.teamAgainst;

import com.lansator.sportsapp.model.CattleManModel;

/**
 * Description:详情类型模型
 */

public class RaceDetailsTypeModel {
    /**
     * Nothing ties Type to a payload. setType can change it later without touching the stored
     * payload.
     */
    private int Type;


    TeamAgainstModel.DataEntity mDataEntity;
    TeamAgainstTopModel  mTeamAgainstTopModel;
    CattleManModel.DataEntity   mCattleManDataEntity;

    public CattleManModel.DataEntity getmCattleManDataEntity() {
        return mCattleManDataEntity;
    }

    public RaceDetailsTypeModel(int type, CattleManModel.DataEntity mCattleManDataEntity) {
        Type = type;
        this.mCattleManDataEntity = mCattleManDataEntity;
    }

    public TeamAgainstTopModel getmTeamAgainstTopModel() {
        return mTeamAgainstTopModel;
    }

    public RaceDetailsTypeModel(int type, TeamAgainstTopModel mTeamAgainstTopModel) {
        Type = type;
        this.mTeamAgainstTopModel = mTeamAgainstTopModel;
    }

    public TeamAgainstModel.DataEntity getmDataEntity() {
        return mDataEntity;
    }

    public RaceDetailsTypeModel(int type, TeamAgainstModel.DataEntity mDataEntity) {
        Type = type;
        this.mDataEntity = mDataEntity;
    }

    /**
     * Leaves all three payloads null, so each payload getter returns null for items built this
     * way.
     */
    public RaceDetailsTypeModel(int type) {
        Type = type;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
