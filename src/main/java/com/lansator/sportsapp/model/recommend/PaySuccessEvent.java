/*
 * Carries the outcome of a payment: whether it succeeded, which pay type was used and an ids
 * string, all set by the constructor.
 */
package com.lansator.sportsapp.model.recommend;

public class PaySuccessEvent {
    public boolean isSuccess = false;
    /**
     * The constructor stores any int as the pay type; it is not checked against these three
     * constants.
     */
    public static final int UNION_TYPE = 3;
    public static final int WX_TYPE = 2;

    public static final int ALIPAY_TYPE = 1;
    private int mPayType;
    private String mIds;

    public PaySuccessEvent(boolean isSuccess, int mPayType, String ids) {
        this.isSuccess = isSuccess;
        this.mPayType = mPayType;
        this.mIds = ids;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public int getPayType() {
        return mPayType;
    }

    public String getIds() {
        return mIds;
    }
}
