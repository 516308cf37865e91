/*
 * Connects OddsTrendFragment's four view fields to views in its inflated layout and forwards
 * clicks on the filter icon to its onClick through a debouncing listener. unbind reverses this: it
 * clears the fields, detaches the listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.lansator.sportsapp.biz.actuarypage.realtimetab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class OddsTrendFragment_ViewBinding implements Unbinder {
    private OddsTrendFragment target;

    /**
     * Held so unbind can remove the click listener after the target's field has been cleared.
     */
    private View filterView;

    @UiThread
    public OddsTrendFragment_ViewBinding(final OddsTrendFragment target, View source) {
        this.target = target;

        View view;
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
        target.mPagerTitle = Utils.findRequiredViewAsType(source, R.id.odds_trend_pager_title, "field 'mPagerTitle'", PagerTitleStrip.class);
        target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.odds_trend_container_layout, "field 'mContainerLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.odds_trend_filter_iv, "field 'mFilterIv' and method 'onClick'");
        target.mFilterIv = Utils.castView(view, R.id.odds_trend_filter_iv, "field 'mFilterIv'", ImageView.class);
        filterView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OddsTrendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a second unbind fails the check above.
        this.target = null;

        target.mTitleLayout = null;
        target.mPagerTitle = null;
        target.mContainerLayout = null;
        target.mFilterIv = null;

        filterView.setOnClickListener(null);
        filterView = null;
    }
}
