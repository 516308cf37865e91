/*
 * Wraps one list row as a type code plus a single payload: the constructor used decides whether
 * the detail or the item is set, and the other stays null, so readers should switch on getType
 * before choosing a getter. There are no setters, so a row cannot change after it is built; for
 * example new BstProductModel(2, item) always returns null from getBstProductDetail.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.BstProductDetail;
import com.lansator.sportsapp.model.BstProductInfoItem;

/**
 * Describe:金牌Model
 */
public class BstProductModel {


    /**
     * 类型;0:共同的item , 1:标题头，详情，2:购买列表，3:显示更多，继续加载数据
     */
    int type;
    BstProductDetail bstProductDetail;//详情

    public int getType() {
        return type;
    }

    public BstProductInfoItem getmBstProductInfoItem() {
        return mBstProductInfoItem;
    }

    BstProductInfoItem mBstProductInfoItem;

    public BstProductDetail getBstProductDetail() {
        return bstProductDetail;
    }

    public BstProductModel(int type, BstProductDetail bstProductDetail) {
        this.type = type;
        this.bstProductDetail = bstProductDetail;
    }

    public BstProductModel(int type, BstProductInfoItem bstProductInfoItem) {
        this.type = type;
        mBstProductInfoItem = bstProductInfoItem;
    }
}
