/*
 * Groups two expert lists, a rolling news list and a display flag. @SerializedName maps the
 * snake_case keys, and each list getter returns an immutable empty list instead of null.
 */
package com.lansator.sportsapp.model.home;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * 首页专家建议, 滚动消息数据结构
 */
public class HomeExpertListInfoBean {

    private List<HomePageBean.HotExpertBean> football;
    private List<HomePageBean.HotExpertBean> basketball;

    public boolean isShowReview() {
        return showReview;
    }

    /**
     * A missing show_review key leaves this false.
     */
    @SerializedName("show_review")
    private boolean showReview;

    @SerializedName("roll_news")
    private List<HomePageBean.ScrollRecommendProductBean> rollNews;

    /**
     * A non-null list comes back as the stored reference, not a copy, so edits made through it
     * reach this bean.
     */
    public List<HomePageBean.HotExpertBean> getFootball() {
        return football == null ? Collections.<HomePageBean.HotExpertBean>emptyList() : football;
    }

    public List<HomePageBean.HotExpertBean> getBasketball() {
        return basketball == null ? Collections.<HomePageBean.HotExpertBean>emptyList() : basketball;
    }

    public List<HomePageBean.ScrollRecommendProductBean> getRollNews() {
        return rollNews == null ? Collections.<HomePageBean.ScrollRecommendProductBean>emptyList() : rollNews;
    }
}
