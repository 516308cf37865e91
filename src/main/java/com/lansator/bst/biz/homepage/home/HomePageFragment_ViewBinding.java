/*
 * Binds the home page fragment's views and wires two click targets to its onViewClicked. The
 * constructor assigns the bottom title, new count, bottom list and layout, two floating filter
 * menus, root frame, main list, look-more view and refresh layout. It keeps the look-more and
 * title-root views so that unbind can remove their click listeners. unbind clears the fragment's
 * fields and then detaches both listeners.
 */
package com.lansator.bst.biz.homepage.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    /**
     * Kept only so unbind can reach the views whose click listeners it must remove.
     */
    private View lookMoreTvView;
    private View titleRootRlView;

    @UiThread
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        // Reused for both click lookups, which need the plain View before any cast.
        View view;
        target.bottomTitleTv = Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'bottomTitleTv'", TextView.class);
        target.newCountTv = Utils.findRequiredViewAsType(source, R.id.new_count_tv, "field 'newCountTv'", TextView.class);
        target.bottomRv = Utils.findRequiredViewAsType(source, R.id.bottom_rv, "field 'bottomRv'", RecyclerView.class);
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
        target.floatFilterLc = Utils.findRequiredViewAsType(source, R.id.floatFilterLc, "field 'floatFilterLc'", FloatingActionsMenu.class);
        target.floatFilterJc = Utils.findRequiredViewAsType(source, R.id.floatFilterJc, "field 'floatFilterJc'", FloatingActionsMenu.class);
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // look_more_tv is both a field and a click source, so it is found as a plain View first,
        // then cast for the field, and its message names both uses.
        view = Utils.findRequiredView(source, R.id.look_more_tv, "field 'lookMoreTv' and method 'onViewClicked'");
        target.lookMoreTv = Utils.castView(view, R.id.look_more_tv, "field 'lookMoreTv'", LinearLayout.class);
        lookMoreTvView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a double tap makes one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
        // title_root_rl is bound only for clicks and gets no fragment field; onViewClicked tells
        // it from look_more_tv by the view it receives.
        view = Utils.findRequiredView(source, R.id.title_root_rl, "method 'onViewClicked'");
        titleRootRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Fields are cleared first and listeners after. Removing the listeners matters because each
     * one captures the fragment and would keep it reachable from the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomTitleTv = null;
        target.newCountTv = null;
        target.bottomRv = null;
        target.bottomLl = null;
        target.floatFilterLc = null;
        target.floatFilterJc = null;
        target.rootFl = null;
        target.recyclerView = null;
        target.lookMoreTv = null;
        target.refreshLayout = null;

        // Any later unbind has already thrown at the target check above, so these view fields are
        // still set when this line runs.
        lookMoreTvView.setOnClickListener(null);
        lookMoreTvView = null;
        titleRootRlView.setOnClickListener(null);
        titleRootRlView = null;
    }
}
