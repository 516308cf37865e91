package com.lansator.sportsapp.biz.fragment.expertpage;

import com.lansator.sportsapp.biz.fragment.BaseFragment;

/**
 * 旧版专家页里可下拉刷新的 Fragment 的基类：带加载提示，子类决定能否下拉、刷新时做什么
 */
public class BaseExpertFragment extends BaseFragment {

    public void showLoadingView() {
        showLoading();
    }

    /** 列表是否在顶部、允许下拉 */
    public boolean canPullDown() {
        return true;
    }

    public boolean canRefresh() {
        return canPullDown();
    }

    /** 下拉刷新 */
    public void onRefresh() {
        onLazyLoad();
    }
}
