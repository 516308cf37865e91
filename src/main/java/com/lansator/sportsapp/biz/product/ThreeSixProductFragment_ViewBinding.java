/*
 * Binds the PtrFrameLayout and RecyclerView of a ThreeSixProductFragment from its layout and nulls
 * both on unbind.
 */
package com.lansator.sportsapp.biz.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ThreeSixProductFragment_ViewBinding implements Unbinder {
    private ThreeSixProductFragment target;

    @UiThread
    public ThreeSixProductFragment_ViewBinding(ThreeSixProductFragment target, View source) {
        this.target = target;

        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        // Here the list's ID is R.id.mRecyclerView, matching the field name, whereas
        // BstProductionFragment binds the same field from list_recycler_view.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThreeSixProductFragment target = this.target;
        // A second unbind throws instead of passing unnoticed, since target was nulled by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtrFrameLayout = null;
        target.mRecyclerView = null;
    }
}
