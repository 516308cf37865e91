/*
 * Pairs an int type tag with either a MatchListEntity or a whole LaunchBstModel, chosen by which
 * constructor is used; the other reference stays null.
 */
package com.lansator.sportsapp.model;

/**
 * Has no setters; after construction the fields change only through direct access from within this
 * package.
 */
public class BallPromotionModel {
    int type;
    LaunchBstModel.MatchListEntity mMatchListEntity;
    LaunchBstModel mLaunchBstModel;

    public int getType() {
        return type;
    }

    public LaunchBstModel.MatchListEntity getmMatchListEntity() {
        return mMatchListEntity;
    }

    public LaunchBstModel getmLaunchBstModel() {
        return mLaunchBstModel;
    }

    public BallPromotionModel(int type) {
        this.type = type;
    }

    public BallPromotionModel(int type, LaunchBstModel.MatchListEntity mMatchListEntity) {
        this.type = type;
        this.mMatchListEntity = mMatchListEntity;
    }

    public BallPromotionModel(int type, LaunchBstModel mLaunchBstModel) {
        this.type = type;
        this.mLaunchBstModel = mLaunchBstModel;
    }

}
