/*
 * Binds the activity's annotated fields to views found under a root view and wires both tab
 * labels' clicks to the activity's OnClick; unbind undoes all of it. The one-argument constructor
 * uses the window's decor view as the root. Each lookup is required: a missing id or a wrong view
 * type throws at bind time, and the quoted field description goes into the message. The label
 * views are also held in private fields, so unbind can detach their listeners after the target's
 * fields are cleared.
 */
package com.lansator.bst.biz.scheme.list.detail.buylog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

 public class SchemeBuyLogActivity_ViewBinding implements Unbinder {
    private SchemeBuyLogActivity target;

    @UiThread
    public SchemeBuyLogActivity_ViewBinding(SchemeBuyLogActivity target) {
        // The decor view covers the whole window, so the content set by setContentView must
        // already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchemeBuyLogActivity_ViewBinding(final SchemeBuyLogActivity target, View source) {
        this.target = target;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'mViewPager'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.all_tv, "field 'all_tv' and method 'OnClick'");
        target.all_tv = Utils.castView(view, R.id.all_tv, "field 'all_tv'", TextView.class);
        // Held apart from target.all_tv because unbind nulls the target's fields before it removes
        // the listeners.
        allTvView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches OnClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_tv, "field 'user_tv' and method 'OnClick'");
        target.user_tv = Utils.castView(view, R.id.user_tv, "field 'user_tv'", TextView.class);
        userTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.scheme_detail_tool_bar, "field 'mToolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchemeBuyLogActivity target = this.target;
        // A second unbind fails fast instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mViewPager = null;
        target.all_tv = null;
        target.user_tv = null;
        target.mToolBar = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        allTvView.setOnClickListener(null);
        allTvView = null;
        userTvView.setOnClickListener(null);
        userTvView = null;
    }

    private View allTvView;
    private View userTvView;
}
