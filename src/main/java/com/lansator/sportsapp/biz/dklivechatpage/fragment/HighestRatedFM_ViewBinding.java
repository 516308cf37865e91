/*
 * Binding for HighestRatedFM: the constructor finds the required RecyclerView in the given root
 * view and stores it on the fragment, and unbind clears it again, once per binding.
 */
package com.lansator.sportsapp.biz.dklivechatpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HighestRatedFM_ViewBinding implements Unbinder {
    private HighestRatedFM target;

    @UiThread
    public HighestRatedFM_ViewBinding(HighestRatedFM target, View source) {
        this.target = target;

        target.highest_recycler = Utils.findRequiredViewAsType(source, R.id.highest_recycler, "field 'highest_recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HighestRatedFM target = this.target;
        // A second unbind call fails here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.highest_recycler = null;
    }
}
