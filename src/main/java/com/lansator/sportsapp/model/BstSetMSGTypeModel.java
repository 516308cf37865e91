/*
 * Tags a list entry with an int type and holds either a BstSetMSGGroupsModel or a
 * BstReferalSquareItem, depending on which constructor built it.
 */
package com.lansator.sportsapp.model;

public class BstSetMSGTypeModel {
    public int getType() {
        return type;
    }

    public BstReferalSquareItem getmBstReferalSquareItem() {
        return mBstReferalSquareItem;
    }

    public BstSetMSGGroupsModel getmBstSetMSGGroupsModel() {
        return mBstSetMSGGroupsModel;
    }

    /**
     * 条目类型
     */
    int type;
    BstSetMSGGroupsModel mBstSetMSGGroupsModel;
    BstReferalSquareItem mBstReferalSquareItem;


    /**
     * Leaves mBstReferalSquareItem null; the other constructor leaves mBstSetMSGGroupsModel null,
     * so callers choose the getter by type.
     */
    public BstSetMSGTypeModel(int type, BstSetMSGGroupsModel bstSetMSGGroupsModel) {
        this.type = type;
        mBstSetMSGGroupsModel = bstSetMSGGroupsModel;

    }

    public BstSetMSGTypeModel(int type, BstReferalSquareItem mBstReferalSquareItem) {
        this.type = type;
        this.mBstReferalSquareItem = mBstReferalSquareItem;

    }



}
