/*
 * Holds one entry for a user-center list: an int Type plus one payload chosen by the constructor.
 * The payload is either three win-rate strings, a CattleManModel.DataEntity, a BstNiuProductItem
 * web service entry, or nothing. Any payload that the chosen constructor does not set stays null.
 */
package com.lansator.sportsapp.model.usercenter;

import com.lansator.sportsapp.model.BstNiuProductItem;
import com.lansator.sportsapp.model.CattleManModel;

/**
 * 用户中心
 */

public class UserCenterModel {

    /**
     * These three fields have getters but no setters, so only the first constructor fills them.
     * They are null for every other constructor.
     */
    private String SevenCountWinrate;
    private String WeekWinrate;
    private String WinCount;

    public String getSevenCountWinrate() {
        return SevenCountWinrate;
    }

    public String getWeekWinrate() {
        return WeekWinrate;
    }

    public String getWinCount() {
        return WinCount;
    }

    /**
     * Package-private, like the two payload fields below, so classes in this package can read or
     * change them without going through the accessors.
     */
    int Type;
    BstNiuProductItem.DataEntity.WebserviceListEntity mWebserviceListEntity;

    CattleManModel.DataEntity dataEntity;

    public UserCenterModel(int type, String sevenCountWinrate, String weekWinrate, String winCount) {
        SevenCountWinrate = sevenCountWinrate;
        WeekWinrate = weekWinrate;
        WinCount = winCount;
        Type = type;
    }

    public UserCenterModel(int type, CattleManModel.DataEntity dataEntity) {
        Type = type;
        this.dataEntity = dataEntity;
    }

    public UserCenterModel(int type) {
        Type = type;
    }

    public UserCenterModel(int type, BstNiuProductItem.DataEntity.WebserviceListEntity mWebserviceListEntity) {
        Type = type;
        this.mWebserviceListEntity = mWebserviceListEntity;
    }

    public CattleManModel.DataEntity getDataEntity() {
        return dataEntity;
    }

    public BstNiuProductItem.DataEntity.WebserviceListEntity getmWebserviceListEntity() {
        return mWebserviceListEntity;
    }

    public int getType() {
        return Type;
    }

    /**
     * Changes only Type and leaves the payload set at construction in place, so the Type and the
     * filled payload no longer need to match.
     */
    public void setType(int type) {
        Type = type;
    }


}
