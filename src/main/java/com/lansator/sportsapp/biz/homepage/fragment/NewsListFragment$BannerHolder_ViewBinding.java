/*
 * Wires a banner holder's recycler, title text and circle indicator from a root view with
 * ButterKnife lookups, and unbind clears them again. Each instance binds one target once.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;

public class NewsListFragment$BannerHolder_ViewBinding implements Unbinder {
    private NewsListFragment.BannerHolder target;

    @UiThread
    public NewsListFragment$BannerHolder_ViewBinding(NewsListFragment.BannerHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent from source.
        // The quoted field name goes into that message.
        target.bannerRv = Utils.findRequiredViewAsType(source, R.id.rv_banner_ad, "field 'bannerRv'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'titleTv'", TextView.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.container_indicator, "field 'indicatorView'", RecyclerViewCircleIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsListFragment.BannerHolder target = this.target;
        // A second unbind lands here because target was already nulled, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerRv = null;
        target.titleTv = null;
        target.indicatorView = null;
    }
}
