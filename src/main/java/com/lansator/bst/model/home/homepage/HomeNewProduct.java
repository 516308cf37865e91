/*
 * A mutable holder that pairs a new-product count with a list of recommended product beans. The
 * count is set on its own and is not derived from the list's size, so the two can disagree.
 */
package com.lansator.bst.model.home.homepage;

import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

/**
 * Description :新品推荐
 */

public class HomeNewProduct {
    private int newCount;
    private List<HomePageBean.RecommendProductBean> productList;

    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public List<HomePageBean.RecommendProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<HomePageBean.RecommendProductBean> productList) {
        this.productList = productList;
    }
}
