/*
 * Binds the views of ActuarialAnalysisFragment's layout to its fields and wires the league and
 * date filter containers to onViewClicked. The constructor looks up each view by id and assigns it
 * to the matching field. Unbind clears those fields and click listeners, after which this binding
 * cannot be used again.
 */
package com.lansator.bst.biz.homepage.actuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

public class ActuarialAnalysisFragment_ViewBinding implements Unbinder {
    private ActuarialAnalysisFragment target;
    /**
     * Kept so that unbind can remove the click listeners set on these views.
     */
    private View leagueFlView;
    private View dateFlView;

    @UiThread
    public ActuarialAnalysisFragment_ViewBinding(final ActuarialAnalysisFragment target, View source) {
        this.target = target;
        target.mNumberActuaryTv = Utils.findRequiredViewAsType(source, R.id.number_actuary_tv, "field 'mNumberActuaryTv'", TextView.class);
        target.mTopInfoView = Utils.findRequiredViewAsType(source, R.id.top_info_view, "field 'mTopInfoView'", LinearLayout.class);
        target.mLeagueFilterTv = Utils.findRequiredViewAsType(source, R.id.league_filter_tv, "field 'mLeagueFilterTv'", TextView.class);
        target.mDateFilterTv = Utils.findRequiredViewAsType(source, R.id.date_filter_tv, "field 'mDateFilterTv'", TextView.class);
        target.mFilterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'mFilterLl'", LinearLayoutCompat.class);
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
        target.mListFl = Utils.findRequiredViewAsType(source, R.id.list_fl, "field 'mListFl'", FrameLayout.class);
        target.mFeedLayout = Utils.findRequiredViewAsType(source, R.id.feed_layout, "field 'mFeedLayout'", DataActuaryFeeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        leagueFlView = Utils.findRequiredView(source, R.id.league_fl, "method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the fragment.
        leagueFlView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        dateFlView = Utils.findRequiredView(source, R.id.date_fl, "method 'onViewClicked'");
        dateFlView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActuarialAnalysisFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the fragment stops holding views after its view is gone.
        target.mNumberActuaryTv = null;
        target.mTopInfoView = null;
        target.mLeagueFilterTv = null;
        target.mDateFilterTv = null;
        target.mFilterLl = null;
        target.mListRv = null;
        target.mListFl = null;
        target.mFeedLayout = null;
        target.mRefreshLayout = null;

        // Removing the listeners stops the views from reaching the fragment through them.
        leagueFlView.setOnClickListener(null);
        leagueFlView = null;
        dateFlView.setOnClickListener(null);
        dateFlView = null;
    }
}
