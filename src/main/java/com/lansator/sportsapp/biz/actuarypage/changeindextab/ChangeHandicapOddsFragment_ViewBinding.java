/*
 * Binds ChangeHandicapOddsFragment's views for ButterKnife. The constructor finds each required
 * view by id, assigns it to the fragment's field, sends clicks on filter_tv and big_odds_tv to
 * onViewClicked through debouncing listeners, and loads tabTitles from a string array. unbind
 * clears those fields and listeners and may run only once per binding.
 */
package com.lansator.sportsapp.biz.actuarypage.changeindextab;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

public class ChangeHandicapOddsFragment_ViewBinding implements Unbinder {
    private ChangeHandicapOddsFragment target;

    /**
     * Kept so that unbind can detach the click listeners it set.
     */
    private View filterTvView;
    private View bigOddsView;

    @UiThread
    public ChangeHandicapOddsFragment_ViewBinding(final ChangeHandicapOddsFragment target, View source) {
        this.target = target;

        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
        target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
        target.filterMenuFl = Utils.findRequiredViewAsType(source, R.id.filter_menu_fl, "field 'filterMenuFl'", FrameLayout.class);
        // filter_tv is both a field and a click target, so it is found once and then cast for the
        // field.
        View view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filterTv' and method 'onViewClicked'");
        target.filterTv = Utils.castView(view, R.id.filter_tv, "field 'filterTv'", TextView.class);
        filterTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.notBuyFl = Utils.findRequiredViewAsType(source, R.id.not_buy_fl, "field 'notBuyFl'", DataActuaryFeeLayout.class);
        // big_odds_tv is only a click target and has no field in the fragment.
        view = Utils.findRequiredView(source, R.id.big_odds_tv, "method 'onViewClicked'");
        bigOddsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        Resources res = source.getContext().getResources();
        target.tabTitles = res.getStringArray(R.array.club_recommend);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChangeHandicapOddsFragment target = this.target;
        // A second unbind throws because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootFl = null;
        target.refreshLayout = null;
        target.pagerTitle = null;
        target.recyclerView = null;
        target.filterMenuFl = null;
        target.filterTv = null;
        target.notBuyFl = null;

        filterTvView.setOnClickListener(null);
        filterTvView = null;
        bigOddsView.setOnClickListener(null);
        bigOddsView = null;
    }
}
