/*
 * A lazily loaded page fragment whose only behaviour is inflating a fixed layout.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;

/**
 * 首页顶部页签中的一页（页签类型 6 / "27"）
 */
public class HomeTabPageFragment extends LazyLoadFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home_tab_page, container, false);
    }
}
