/*
 * Holds the prize text and image address; both are null when the response omits them.
 */
package com.lansator.bst.model.product;

/**
 * 抽奖的结果: 奖品文字和图片
 */
public class DrawPrizeInfo {

    private String gift;
    private String giftImg;

    public String getGift() {
        return gift;
    }

    public String getGiftImg() {
        return giftImg;
    }
}
