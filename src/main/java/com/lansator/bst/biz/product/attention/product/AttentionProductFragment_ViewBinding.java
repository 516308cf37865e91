/*
 * Assigns the status view, the pull-to-refresh container and the list of an
 * AttentionProductFragment by resource id, and nulls them in unbind. Each lookup throws if its id
 * is missing or the view has another class.
 */
package com.lansator.bst.biz.product.attention.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class AttentionProductFragment_ViewBinding implements Unbinder {
    private AttentionProductFragment target;

    @UiThread
    public AttentionProductFragment_ViewBinding(AttentionProductFragment target, View source) {
        this.target = target;

        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        // The PtrFrameLayout and MultipleStatusView classes are checked on lookup, so the layout
        // must use those widget types, or subclasses of them, under these ids.
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttentionProductFragment target = this.target;
        // unbind may be called only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMultipleStatusView = null;
        target.mPtrFrameLayout = null;
        target.mRecycler = null;
    }
}
