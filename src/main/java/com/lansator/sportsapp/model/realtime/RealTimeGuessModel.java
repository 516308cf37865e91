/*
 * Wraps one list row as an int Type with either a BetListModel or a MatchDetailsModel, plus an
 * upDownState flag that can change after construction. getmBetListModel never returns null.
 * getmMatchDetailsModel returns null when no details were given.
 */
package com.lansator.sportsapp.model.realtime;

public class RealTimeGuessModel {
    int Type;


    private BetListModel mBetListModel;
    private MatchDetailsModel mMatchDetailsModel;

    public RealTimeGuessModel(int type, BetListModel mBetListModel) {
        Type = type;
        this.mBetListModel = mBetListModel;
    }

    public RealTimeGuessModel(int type, MatchDetailsModel mMatchDetailsModel) {
        Type = type;
        this.mMatchDetailsModel = mMatchDetailsModel;
    }

    public MatchDetailsModel getmMatchDetailsModel() {
        return mMatchDetailsModel;
    }



    public BetListModel getmBetListModel() {

        // Without a stored bet list, each call returns a fresh empty BetListModel that is not
        // kept. Setters called on it are therefore lost by the next call.
        if (null == mBetListModel) {
            return new BetListModel();
        }
        return mBetListModel;
    }
    /**
     * Starts false and changes only through setUpDownState.
     */
    boolean upDownState;

    public boolean isUpDownState() {
        return upDownState;
    }

    public void setUpDownState(boolean upDownState) {
        this.upDownState = upDownState;
    }

    public RealTimeGuessModel(int type) {
        Type = type;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }



}
