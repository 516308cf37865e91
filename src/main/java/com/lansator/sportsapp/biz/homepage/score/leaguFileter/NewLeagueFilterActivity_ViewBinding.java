/*
 * Connects NewLeagueFilterActivity to its layout: it looks up each annotated view by id, stores it
 * in the activity's field, and routes clicks on the two label views and the reload view to the
 * activity's onClick. The clicked views are kept here so that unbind can detach their listeners
 * and clear every field.
 */
package com.lansator.sportsapp.biz.homepage.score.leaguFileter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

public class NewLeagueFilterActivity_ViewBinding implements Unbinder {

    private NewLeagueFilterActivity target;
    private View selectOkView;
    private View selectView;
    private View updateView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's layout can be
     * found.
     */
    @UiThread
    public NewLeagueFilterActivity_ViewBinding(NewLeagueFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewLeagueFilterActivity_ViewBinding(final NewLeagueFilterActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the quoted text only names the
        // field in that error.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.league_tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.league_MultipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.HotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recycler_view, "field 'HotRecyclerView'", RecyclerView.class);
        target.AllRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_recycler_view, "field 'AllRecyclerView'", RecyclerView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.select_ok_tv, "field 'select_ok_tv' and method 'onClick'");
        target.select_ok_tv = Utils.castView(view, R.id.select_ok_tv, "field 'select_ok_tv'", TextView.class);
        selectOkView = view;
        // The debouncing listener ignores further clicks until the main thread has moved past the
        // current one, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_tv, "field 'select_tv' and method 'onClick'");
        target.select_tv = Utils.castView(view, R.id.select_tv, "field 'select_tv'", TextView.class);
        selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The reload view has no field; only its click is wired, and it is kept so that unbind can
        // remove the listener.
        view = Utils.findRequiredView(source, R.id.updata_list, "method 'onClick'");
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * A second call throws because target is cleared first; after that the fields and click
     * listeners are nulled so the views no longer reach the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewLeagueFilterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mRecyclerView = null;
        target.multipleStatusView = null;
        target.HotRecyclerView = null;
        target.AllRecyclerView = null;
        target.mNestedScrollView = null;
        target.select_ok_tv = null;
        target.select_tv = null;

        selectOkView.setOnClickListener(null);
        selectOkView = null;
        selectView.setOnClickListener(null);
        selectView = null;
        updateView.setOnClickListener(null);
        updateView = null;
    }
}
