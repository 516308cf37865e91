/*
 * Adds run-once lazy loading to SportsBaseFragment: onLazyLoad runs the first time
 * onFragmentVisible is called and never again for this instance.
 */
package com.lansator.sportsapp.biz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.ab.http.AbHttpUtil;

/**
 * 旧版专家页各 Fragment 的基类：在 SportsBaseFragment 上加懒加载，第一次可见时调用 onLazyLoad
 */
public class BaseFragment extends SportsBaseFragment {

    protected AbHttpUtil httpClient;
    protected LayoutInflater layoutInflater;
    private boolean lazyLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies of the parent's http helper and inflater, taken in onCreate, so both are null
        // before it.
        httpClient = httpUtil;
        layoutInflater = inflater;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    /** 第一次对用户可见时加载数据 */
    public void onLazyLoad() {
    }
}
