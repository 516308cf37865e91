/*
 * Looks up the media fragment's list RecyclerView and RefreshLayout in its root view and stores
 * them on the fragment. Unbind drops both references, so the fragment no longer holds views after
 * its layout is gone.
 */
package com.lansator.bst.biz.homepage.vipWorld.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class VipWorldMediaFragment_ViewBinding implements Unbinder {
    private VipWorldMediaFragment target;

    @UiThread
    public VipWorldMediaFragment_ViewBinding(VipWorldMediaFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from source or the view
        // has a different type.
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipWorldMediaFragment target = this.target;
        // Calling unbind twice fails here instead of quietly clearing fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListRv = null;
        target.mRefreshLayout = null;
    }
}
