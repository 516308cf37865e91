/*
 * Connects LinkRaidersActivity's recycler view and pull-to-refresh frame to views found in a
 * layout, then clears those references on unbind. Binding happens at construction, and unbind can
 * be called once: a second call throws.
 */
package com.lansator.sportsapp.biz.promotionpage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * LinkRaidersActivity ViewBinder
 *
 */
public class LinkRaidersActivity_ViewBinding implements Unbinder {
    private LinkRaidersActivity activity;

    @UiThread
    public LinkRaidersActivity_ViewBinding(LinkRaidersActivity activity) {
        // With only the activity given, lookups search the window's decor view, so the activity's
        // content view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LinkRaidersActivity_ViewBinding(LinkRaidersActivity target, View source) {
        this.activity = target;
        // A required lookup throws, naming the field, if the id is absent or the view is of
        // another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.rv_container, "field 'mRecyclerView'",
                IRecyclerView.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source,
                R.id.ptr_house, "field 'mPtrFrameLayout'",
                PtrFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LinkRaidersActivity target = this.activity;
        // A null activity reference marks an already-cleared binding, so repeated unbinds fail
        // loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        target.mRecyclerView = null;
        target.mPtrFrameLayout = null;

    }
}
