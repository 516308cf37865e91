/*
 * Holds a single read-only field; getGift returns null if the result carried no gift.
 */
package com.lansator.bst.model.dkactvity;

/**
 * 领取在线奖励的结果; gift is the text shown to the user.
 */
public class DkOnlineGiftInfo {

    private String gift;

    public String getGift() {
        return gift;
    }
}
