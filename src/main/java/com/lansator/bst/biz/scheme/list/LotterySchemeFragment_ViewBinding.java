/*
 * Binds LotterySchemeFragment's views and click handlers from its inflated layout, and clears them
 * again. The constructor finds each required view by id, casts it to its field's type, and gives
 * the three filter views and my_scheme_tv a DebouncingOnClickListener that calls onViewClicked.
 * unbind nulls the fields, removes those listeners and may run only once per instance.
 */
package com.lansator.bst.biz.scheme.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.scheme.OrderFilterView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class LotterySchemeFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null then means the bindings are already cleared.
     */
    private LotterySchemeFragment target;

    /**
     * The four clickable views are kept so that unbind can remove their listeners. For
     * my_scheme_tv this is the only reference, since the fragment has no field for it.
     */
    private View view2131431871;
    private View view2131428318;
    private View view2131430676;
    private View view2131430242;

    @UiThread
    public LotterySchemeFragment_ViewBinding(final LotterySchemeFragment target, View source) {
        this.target = target;

        // Each description string names the field or method that needed the view, for the error
        // raised when the view is missing.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mExpertsRv = Utils.findRequiredViewAsType(source, R.id.experts_rv, "field 'mExpertsRv'", RecyclerView.class);
        // A single local is reused for each clickable view, which is then saved into its own
        // field.
        View view;
        view = Utils.findRequiredView(source, R.id.time_fv, "field 'mTimeFv' and method 'onViewClicked'");
        // The same view serves as the mTimeFv field and as a click source; castView checks that it
        // is an OrderFilterView.
        target.mTimeFv = Utils.castView(view, R.id.time_fv, "field 'mTimeFv'", OrderFilterView.class);
        view2131431871 = view;
        // Rapid repeated clicks are filtered before doClick forwards the view to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.distance_fv, "field 'mDistanceFv' and method 'onViewClicked'");
        target.mDistanceFv = Utils.castView(view, R.id.distance_fv, "field 'mDistanceFv'", OrderFilterView.class);
        view2131428318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_fv, "field 'mPriceFv' and method 'onViewClicked'");
        target.mPriceFv = Utils.castView(view, R.id.price_fv, "field 'mPriceFv'", OrderFilterView.class);
        view2131430676 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);

        // Looked up only to attach the click listener; no fragment field is set.
        view = Utils.findRequiredView(source, R.id.my_scheme_tv, "method 'onViewClicked'");
        view2131430242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LotterySchemeFragment target = this.target;
        // A second call to unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so that any later call fails at the check above.
        this.target = null;

        target.mToolBar = null;
        target.mExpertsRv = null;
        target.mTimeFv = null;
        target.mDistanceFv = null;
        target.mPriceFv = null;
        target.mAppBarLayout = null;
        target.mListRv = null;
        target.mRefreshLayout = null;

        // Removing the listeners drops the anonymous classes, which hold the fragment through the
        // final target parameter.
        view2131431871.setOnClickListener(null);
        view2131431871 = null;
        view2131428318.setOnClickListener(null);
        view2131428318 = null;
        view2131430676.setOnClickListener(null);
        view2131430676 = null;
        view2131430242.setOnClickListener(null);
        view2131430242 = null;
    }
}
