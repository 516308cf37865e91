/*
 * One raiders group: an icon, a quota given as left and total strings, and its products and
 * packages.
 */
package com.lansator.bst.model.raiders;

import java.util.ArrayList;

/**
 * 会员攻略的一组: 图标, 名额 (left / total), 推介产品和套餐
 */
public class RaidersListBean {

    private String icon;
    private String left;
    private String total;
    /**
     * A primitive, so it is false unless set.
     */
    private boolean viewShow;
    /**
     * Both lists are returned exactly as stored and may be null, unlike the list getters in other
     * files here that fall back to an empty list.
     */
    private ArrayList<ProductBean> product;
    private ArrayList<GroupBean> group;

    public String getIcon() {
        return icon;
    }

    public String getLeft() {
        return left;
    }

    public String getTotal() {
        return total;
    }

    public boolean isViewShow() {
        return viewShow;
    }

    public ArrayList<ProductBean> getProduct() {
        return product;
    }

    public ArrayList<GroupBean> getGroup() {
        return group;
    }
}
