/*
 * Wires a BstSettingMessageFragment's pull-to-refresh container and its RecyclerView to views
 * found under a given root view, and later releases them. The constructor runs first, on the UI
 * thread, once the layout exists; unbind then nulls both fields so the fragment stops holding
 * those views.
 */
package com.lansator.sportsapp.biz.homemenupage.set.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BstSettingMessageFragment_ViewBinding implements Unbinder {
    private BstSettingMessageFragment target;

    @UiThread
    public BstSettingMessageFragment_ViewBinding(BstSettingMessageFragment target, View source) {
        this.target = target;

        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BstSettingMessageFragment target = this.target;
        // A second unbind finds the stored fragment already cleared and fails fast instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtrFrameLayout = null;
        target.mRecyclerView = null;
    }
}
