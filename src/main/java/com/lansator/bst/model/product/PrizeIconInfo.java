/*
 * Holds a single icon address, returned as stored and possibly null.
 */
package com.lansator.bst.model.product;

/**
 * 抽奖活动的浮标图标; empty when there is no activity.
 */
public class PrizeIconInfo {

    private String icon;

    public String getIcon() {
        return icon;
    }
}
