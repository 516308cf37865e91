/*
 * Feeds the home page's expert scroll area with an expert list, the rolling items, and a flag that
 * controls the expert review.
 */
package com.lansator.sportsapp.model.home;

import java.util.Collections;
import java.util.List;

/**
 * 首页专家滚动区: 专家, 滚动的推介和是否显示专家点评
 */
public class HomeExpertRollInfoBean {

    private boolean showReview;
    private List<HomePageBean.HotExpertBean> experts;
    private List<HomePageBean.ScrollRecommendProductBean> rollNews;

    public boolean isShowReview() {
        return showReview;
    }

    /**
     * Unlike getRollNews, this returns the field as it is, so it may be null.
     */
    public List<HomePageBean.HotExpertBean> getExperts() {
        return experts;
    }

    /**
     * Never null: an absent list comes back empty.
     */
    public List<HomePageBean.ScrollRecommendProductBean> getRollNews() {
        return rollNews == null ? Collections.<HomePageBean.ScrollRecommendProductBean>emptyList() : rollNews;
    }
}
