/*
 * Wires an ActuaryAnalysisFragment to its layout. It stores the recycler, refresh layout, fee
 * layout, filter row and text views on the fragment, and it sends clicks on the top info view and
 * on the league and date filter frames to the fragment's single onClick. The clicked views are
 * kept in this binding's own fields because the two filter frames have no fragment field and
 * unbind must detach their listeners.
 */
package com.lansator.sportsapp.biz.actuarypage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

public class ActuaryAnalysisFragment_ViewBinding implements Unbinder {
    private ActuaryAnalysisFragment target;

    /**
     * These are kept only so unbind can remove the click listeners, and they are null after
     * unbind.
     */
    private View topInfoViewView;
    private View leagueFlView;
    private View dateFlView;

    @UiThread
    public ActuaryAnalysisFragment_ViewBinding(final ActuaryAnalysisFragment target, View source) {
        this.target = target;

        View view;
        target.mScoreRecycler = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'mScoreRecycler'", LoadMoreRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.number_actuary_tv = Utils.findRequiredViewAsType(source, R.id.text_totalactuary, "field 'number_actuary_tv'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'container'", FrameLayout.class);
        target.mListFl = Utils.findRequiredViewAsType(source, R.id.list_fl, "field 'mListFl'", FrameLayout.class);
        target.feeLayout = Utils.findRequiredViewAsType(source, R.id.middle_layout, "field 'feeLayout'", DataActuaryFeeLayout.class);
        // The description names both the field and the method, so an error for a missing
        // top_info_view says that both depend on it.
        view = Utils.findRequiredView(source, R.id.top_info_view, "field 'top_info_view' and method 'onClick'");
        // castView checks the view already found against LinearLayout, so one lookup serves both
        // the field and the click listener.
        target.top_info_view = Utils.castView(view, R.id.top_info_view, "field 'top_info_view'", LinearLayout.class);
        topInfoViewView = view;
        // DebouncingOnClickListener ignores clicks until its posted re-enable runs on the main
        // thread, so rapid taps across these views reach onClick once. All three listeners pass
        // the clicked view p0 to the same target.onClick, which is why target is final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mFilterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'mFilterLl'", LinearLayoutCompat.class);
        target.mLeagueFilterTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueFilterTv'", TextView.class);
        target.mDateFilterTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateFilterTv'", TextView.class);
        // league_fl has no fragment field; it is looked up only to attach the listener, yet the
        // lookup is still required.
        view = Utils.findRequiredView(source, R.id.league_fl, "method 'onClick'");
        leagueFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.date_fl, "method 'onClick'");
        dateFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActuaryAnalysisFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScoreRecycler = null;
        target.mRefreshLayout = null;
        target.number_actuary_tv = null;
        target.container = null;
        target.mListFl = null;
        target.feeLayout = null;
        target.top_info_view = null;
        target.mFilterLl = null;
        target.mLeagueFilterTv = null;
        target.mDateFilterTv = null;

        // The listeners are removed so these views no longer hold anonymous classes that reference
        // the fragment.
        topInfoViewView.setOnClickListener(null);
        topInfoViewView = null;
        leagueFlView.setOnClickListener(null);
        leagueFlView = null;
        dateFlView.setOnClickListener(null);
        dateFlView = null;
    }
}
