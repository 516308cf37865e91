package com.lansator.bst.model.product;

/**
 * 抽奖的结果: 奖品文字和图片, num the draws left (as text).
 */
public class DrawPrizeInfo {

    private String gift;
    private String giftImg;
    private String num;

    public String getGift() {
        return gift;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getNum() {
        return num;
    }
}
