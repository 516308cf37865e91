/*
 * Wires FilterLeagueActivity to its layout for Butter Knife. It looks up the tab strip, the grid
 * and the root under a given view and stores them in the activity's fields. It sends clicks on the
 * back, invert, select-all and confirm views to the activity's onClick through debouncing
 * listeners. unbind undoes this a single time, clearing the activity fields and detaching and
 * forgetting the four click views.
 */
package com.lansator.sportsapp.biz.homepage.index.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class FilterLeagueActivity_ViewBinding implements Unbinder {
    private FilterLeagueActivity target;
    private View navigatorBackView;
    private View selectAllBackView;
    private View selectAllView;
    private View selectPositiveView;

    @UiThread
    public FilterLeagueActivity_ViewBinding(FilterLeagueActivity target) {
        // Takes the decor view as root, which only works after setContentView, the order onCreate
        // follows.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterLeagueActivity_ViewBinding(FilterLeagueActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws on a missing id or a view of another class, naming the
        // field from the quoted text; the tab_indicator view must be a PagerTitleStrip.
        target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", PagerTitleStrip.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        // Held in a field so unbind can reach it and remove its listener.
        navigatorBackView = Utils.findRequiredView(source, R.id.navigator_back_tv, "method 'onClick'");
        // The debouncing listener ignores clicks until the re-enable it posts to the main thread
        // has run, so a fast double tap on confirm calls onClick once.
        navigatorBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        selectAllBackView = Utils.findRequiredView(source, R.id.select_all_back_tv, "method 'onClick'");
        selectAllBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        selectAllView = Utils.findRequiredView(source, R.id.select_all_tv, "method 'onClick'");
        selectAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        selectPositiveView = Utils.findRequiredView(source, R.id.select_positive_tv, "method 'onClick'");
        selectPositiveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterLeagueActivity target = this.target;
        // Calling unbind twice throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabIndicator = null;
        target.recyclerView = null;
        target.rootLl = null;

        // Listeners come off before the references are dropped, so the views no longer keep the
        // anonymous listeners that point at the activity.
        navigatorBackView.setOnClickListener(null);
        navigatorBackView = null;
        selectAllBackView.setOnClickListener(null);
        selectAllBackView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        selectPositiveView.setOnClickListener(null);
        selectPositiveView = null;
    }
}
