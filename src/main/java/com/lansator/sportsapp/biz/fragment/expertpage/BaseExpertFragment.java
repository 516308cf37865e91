/*
 * Base for pull-to-refresh fragments. It wraps BaseFragment's loading indicator and image settings
 * and lets a subclass decide whether pulling is allowed and what a refresh reloads. A refresh runs
 * onLazyLoad, and finishRefresh stops the spinner of the nearest enclosing SpringView.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.view.View;
import android.view.ViewParent;

import com.lansator.sportsapp.biz.fragment.BaseFragment;
import com.lansator.sportsapp.pull.SpringView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 旧版专家页里可下拉刷新的 Fragment 的基类：带加载提示，子类决定能否下拉、刷新时做什么
 */
public class BaseExpertFragment extends BaseFragment {

    /** 图片加载选项（默认占位图）和淡入监听，onCreate 之后可用 */
    protected DisplayImageOptions displayOptions;
    /**
     * Assigned by the field initializer from the base class's imageListener, so it holds whatever
     * that field contains when this object is constructed.
     */
    protected ImageLoadingListener loadingListener = imageListener;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only after super.onCreate, so displayOptions is null until onCreate has run.
        displayOptions = defaultImageOptions;
    }

    public void showLoadingView() {
        showLoading();
    }

    public void dismissLoadingView() {
        hideLoading();
    }

    /** 收起外层下拉刷新控件（SpringView）的刷新状态 */
    public void finishRefresh() {
        View view = getView();
        ViewParent parent = view == null ? null : view.getParent();
        // Walks up the parent chain and stops at the first SpringView. If the fragment has no view
        // or no SpringView ancestor, nothing happens.
        while (parent != null) {
            if (parent instanceof SpringView) {
                ((SpringView) parent).finishRefresh();
                return;
            }
            parent = parent.getParent();
        }
    }

    public void refreshComplete() {
        finishRefresh();
    }

    /** 列表是否在顶部、允许下拉 */
    public boolean canPullDown() {
        return true;
    }

    public boolean canRefresh() {
        // By default this follows canPullDown, so a subclass that overrides only canPullDown
        // changes both answers.
        return canPullDown();
    }

    /** 下拉刷新 */
    public void onRefresh() {
        onLazyLoad();
    }
}
