/*
 * Connects MorningIndexFragment to its inflated layout. The constructor looks up each annotated
 * view by id and assigns it to the matching field, routes filter_tv taps through a debouncing
 * listener to OnClick, and loads tabTitles from the club_recommend string array. unbind reverses
 * this by nulling the fields and detaching the click listener, and it may run only once per
 * binding.
 */
package com.lansator.sportsapp.biz.actuarypage.morningindextab;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

public class MorningIndexFragment_ViewBinding implements Unbinder {
    private MorningIndexFragment target;
    /**
     * Kept so unbind can detach the click listener after the target field is cleared.
     */
    private View filterTvView;

    @UiThread
    public MorningIndexFragment_ViewBinding(final MorningIndexFragment target, View source) {
        this.target = target;
        // Each required lookup throws if the id is absent or the view has another type, so the
        // layout must contain every one of these views.
        target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Morning_recycler, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.feeLayout = Utils.findRequiredViewAsType(source, R.id.feed_layout, "field 'feeLayout'", DataActuaryFeeLayout.class);
        View view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filter_tv' and method 'OnClick'");
        target.filter_tv = Utils.castView(view, R.id.filter_tv, "field 'filter_tv'", TextView.class);
        filterTvView = view;
        // The debouncing listener ignores taps arriving in quick succession, so one burst of taps
        // opens a single popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // Titles come from the resources of the layout's context.
        target.tabTitles = res.getStringArray(R.array.club_recommend);
    }

    @Override
    @CallSuper
    public void unbind() {
        MorningIndexFragment target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pagerTitle = null;
        target.mMultipleStatusView = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.container = null;
        target.feeLayout = null;
        target.filter_tv = null;

        // Removes the listener, which still references the target fragment.
        filterTvView.setOnClickListener(null);
        filterTvView = null;
    }
}
