/*
 * Binds the pull-to-refresh PtrFrameLayout, the list RecyclerView and a MultipleStatusView of a
 * BstProductionFragment, and clears all three on unbind.
 */
package com.lansator.sportsapp.biz.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BstProductionFragment_ViewBinding implements Unbinder {
    private BstProductionFragment target;

    @UiThread
    public BstProductionFragment_ViewBinding(BstProductionFragment target, View source) {
        this.target = target;

        // PtrFrameLayout is from the in.srain.cube ptr library; the lookup throws if the view
        // under this ID is not one.
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        // mRecyclerView reads R.id.list_recycler_view, and the status view's ID is capitalised as
        // R.id.MultipleStatusView; layout renames must match these exactly.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BstProductionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtrFrameLayout = null;
        target.mRecyclerView = null;
        target.mMultipleStatusView = null;
    }
}
