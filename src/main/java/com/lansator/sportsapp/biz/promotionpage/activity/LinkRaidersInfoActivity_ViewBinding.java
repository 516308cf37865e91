/*
 * Connects LinkRaidersInfoActivity's recycler and two text views to views found in a layout, and
 * clears them on unbind. The three fields are looked up at construction. Unbind can succeed once.
 */
package com.lansator.sportsapp.biz.promotionpage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

/**
 * LinkRaidersInfoActivity ViewBinder
 *
 */
public class LinkRaidersInfoActivity_ViewBinding implements Unbinder {
    private LinkRaidersInfoActivity activity;

    @UiThread
    public LinkRaidersInfoActivity_ViewBinding(LinkRaidersInfoActivity activity) {
        // The decor view is searched, so setContentView must have run before this constructor.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LinkRaidersInfoActivity_ViewBinding(LinkRaidersInfoActivity target, View source) {
        this.activity = target;
        // Each required lookup throws with the field name if the id is missing or the view type
        // differs.
        target.mRecycler = Utils.findRequiredViewAsType(source,
                R.id.link_info_recycler, "field 'mRecycler'",
                RecyclerView.class);
        target.link_info_profit_tv = Utils.findRequiredViewAsType(source,
                R.id.link_info_profit_tv, "field 'link_info_profit_tv'",
                TextView.class);
        target.link_info_view_tv = Utils.findRequiredViewAsType(source,
                R.id.link_info_view_tv, "field 'link_info_view_tv'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LinkRaidersInfoActivity target = this.activity;
        // A null activity reference means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        // Nulling the fields stops the activity from holding views after unbind.
        target.mRecycler = null;
        target.link_info_profit_tv = null;
        target.link_info_view_tv = null;

    }
}
