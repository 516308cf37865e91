/*
 * Binds NewBoleLiveFragment's views, clicks and resources. The constructor looks up each required
 * view in the inflated source, assigns the fragment's fields, and routes clicks on both clickable
 * views to target.onClick through debouncing listeners. It then reads the title array and color
 * from resources. unbind undoes the view and listener wiring and may run only once.
 */
package com.lansator.sportsapp.biz.onlinepage;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class NewBoleLiveFragment_ViewBinding implements Unbinder {
    private NewBoleLiveFragment target;

    private View topMenuView;
    private View kfView;

    @UiThread
    public NewBoleLiveFragment_ViewBinding(final NewBoleLiveFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is missing from the layout.
        // The text names both the field and the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.bole_live_top_menu_iv, "field 'topMenuTv' and method 'onClick'");
        target.topMenuTv = Utils.castView(view, R.id.bole_live_top_menu_iv, "field 'topMenuTv'", ImageView.class);
        // Kept so unbind can detach the click listener even after the fragment's field is nulled.
        topMenuView = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", PagerSlidingTabStrip.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.kf_tv, "method 'onClick'");
        // kfView has no fragment field, so this reference is the only handle unbind has to clear
        // its listener.
        kfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        Context context = source.getContext();
        // Titles come from change_handicap_odds_titles and are read once at bind time.
        target.titleArray = context.getResources().getStringArray(R.array.change_handicap_odds_titles);
        // Colors are resolved through ContextCompat so the call works on every supported API
        // level.
        target.whiteColor = ContextCompat.getColor(context, R.color.white_timeselect);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewBoleLiveFragment target = this.target;
        // A second unbind throws instead of failing silently on already-nulled references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this binding no longer holds the fragment
        // once unbinding starts.
        this.target = null;

        target.topMenuTv = null;
        target.tabIndicator = null;
        target.viewPager = null;

        topMenuView.setOnClickListener(null);
        topMenuView = null;
        kfView.setOnClickListener(null);
        kfView = null;
    }
}
