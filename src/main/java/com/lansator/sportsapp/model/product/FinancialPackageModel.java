/*
 * Tags a list row with an int Type and carries at most one payload chosen by the constructor: a
 * group DataBean, a product item, or nothing for type-only rows. Payloads have no setters, while
 * setType changes only the tag, so a caller that retags a row must make sure the new type expects
 * the same payload.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.BstProductInfoItem;

/**
 * 理财套餐产品
 */

public class FinancialPackageModel {

    public FinancialPackageModel(int type, ProductGroupModel.DataBean dataBean) {
        Type = type;
        this.dataBean = dataBean;
    }

    public ProductGroupModel.DataBean getDataBean() {
        return dataBean;
    }

    ProductGroupModel.DataBean dataBean;
    int     Type;

    public FinancialPackageModel(int type, BstProductInfoItem mBstProductInfoItem) {
        Type = type;
        this.mBstProductInfoItem = mBstProductInfoItem;
    }

    public BstProductInfoItem getmBstProductInfoItem() {
        return mBstProductInfoItem;
    }

    BstProductInfoItem mBstProductInfoItem;

    /**
     *
     * @param type 1 表示收益文字说明  2表示上家vip   3表示头部信息  4表示购买信息标题
     */
    public FinancialPackageModel(int type) {
        Type = type;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
