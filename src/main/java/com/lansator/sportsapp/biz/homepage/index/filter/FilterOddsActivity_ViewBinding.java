/*
 * Connects FilterOddsActivity's annotated fields and click handler to its layout. The constructor
 * looks up the tab strip, grid and root layout, attaches a debouncing listener to each of four
 * buttons that forwards to target.onClick, and loads the tab titles from resources. unbind
 * reverses this once by nulling the view fields and listeners; a second call throws.
 */
package com.lansator.sportsapp.biz.homepage.index.filter;

import android.content.res.Resources;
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

public class FilterOddsActivity_ViewBinding implements Unbinder {
    private FilterOddsActivity target;

    private View navigatorBackView;
    private View selectAllBackView;
    private View selectAllView;
    private View positiveView;

    @UiThread
    public FilterOddsActivity_ViewBinding(FilterOddsActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterOddsActivity_ViewBinding(final FilterOddsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given description if the id is absent or of
        // another type, so a layout without these views breaks binding instead of leaving null
        // fields.
        target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", PagerTitleStrip.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        // Each button is kept in a field only so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.navigator_back_tv, "method 'onClick'");
        navigatorBackView = view;
        // All four listeners call the same target.onClick, which tells the buttons apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.select_all_back_tv, "method 'onClick'");
        selectAllBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.select_all_tv, "method 'onClick'");
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.positive_tv, "method 'onClick'");
        positiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // tabTitles comes from resources rather than a view, so unbind has nothing to clear for
        // it.
        Resources res = source.getContext().getResources();
        target.tabTitles = res.getStringArray(R.array.match_titles);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterOddsActivity target = this.target;
        // A null target means unbind has already run. Nulling it before the cleanup makes any
        // repeat call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabIndicator = null;
        target.recyclerView = null;
        target.rootLl = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        navigatorBackView.setOnClickListener(null);
        navigatorBackView = null;
        selectAllBackView.setOnClickListener(null);
        selectAllBackView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        positiveView.setOnClickListener(null);
        positiveView = null;
    }
}
