/*
 * Describes one gold purchase option by its FID, FMONEY and FGOLD integers, plus an isChecked
 * selection flag that starts false.
 */
package com.lansator.sportsapp.model;

public class GoldBuyItem {
    private int FID;
    private int FMONEY;
    private int FGOLD;
    private boolean isChecked = false;

    public int getFID() {
        return FID;
    }

    public void setFID(int FID) {
        this.FID = FID;
    }

    public int getFMONEY() {
        return FMONEY;
    }

    public void setFMONEY(int FMONEY) {
        this.FMONEY = FMONEY;
    }

    public int getFGOLD() {
        return FGOLD;
    }

    public void setFGOLD(int FGOLD) {
        this.FGOLD = FGOLD;
    }

    /**
     * The boolean getter is named getIsChecked, not isChecked; nothing here keeps other items
     * unchecked, so several items can be checked at once.
     */
    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

}
