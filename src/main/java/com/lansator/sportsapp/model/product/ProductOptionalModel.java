/*
 * Tags a list row with an int Type and holds at most one of three ProductFourteenMode payloads:
 * the whole issue, one recommendation entry or one prize tier, chosen by the constructor; the
 * type-only constructor leaves all three null. Each getter returns null unless its constructor was
 * used, so new ProductOptionalModel(t, tier) gives a null getTjListBean and a null
 * getProductFourteenMode, and readers should pick the getter that matches getType.
 */
package com.lansator.sportsapp.model.product;

/**
 * 良选清单产品
 */

public class ProductOptionalModel {

    public ProductOptionalModel(int type, ProductFourteenMode productFourteenMode) {
        Type = type;
        this.productFourteenMode = productFourteenMode;
    }

    public ProductOptionalModel(int type, ProductFourteenMode.TjListBean tjListBean) {
        Type = type;
        this.tjListBean = tjListBean;
    }

    public ProductFourteenMode.TjListBean getTjListBean() {
        return tjListBean;
    }

    public ProductFourteenMode.JiangInfoBean getJiangInfoBean() {
        return jiangInfoBean;
    }

    ProductFourteenMode.TjListBean  tjListBean;
    ProductFourteenMode.JiangInfoBean jiangInfoBean;
    ProductFourteenMode productFourteenMode;
    int     Type;

    public ProductOptionalModel(int type, ProductFourteenMode.JiangInfoBean jiangInfoBean) {
        Type = type;
        this.jiangInfoBean = jiangInfoBean;
    }

    public ProductFourteenMode getProductFourteenMode() {
        return productFourteenMode;
    }

    /**
     *
     * @param type 1 表示收益文字说明  2表示上家vip   3表示头部信息  4表示购买信息标题
     */
    public ProductOptionalModel(int type) {
        Type = type;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        // Changes only the tag; the stored payload stays as it was.
        Type = type;
    }
}
