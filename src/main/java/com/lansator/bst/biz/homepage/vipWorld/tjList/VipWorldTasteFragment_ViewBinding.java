/*
 * Binds the list RecyclerView and RefreshLayout of VipWorldTasteFragment from its root view, and
 * clears them in unbind so that the fragment stops holding them.
 */
package com.lansator.bst.biz.homepage.vipWorld.tjList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class VipWorldTasteFragment_ViewBinding implements Unbinder {
    private VipWorldTasteFragment target;

    @UiThread
    public VipWorldTasteFragment_ViewBinding(VipWorldTasteFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException if list_rv or refresh_layout is missing from source or has
        // another type.
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipWorldTasteFragment target = this.target;
        // A second unbind throws because target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListRv = null;
        target.mRefreshLayout = null;
    }
}
