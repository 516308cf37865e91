/*
 * Assigns DRProductFragment's RecyclerView and root FrameLayout from its view and nulls both in
 * unbind, which throws if the bindings were already cleared.
 */
package com.lansator.bst.biz.product.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DRProductFragment_ViewBinding implements Unbinder {
    private DRProductFragment target;

    @UiThread
    public DRProductFragment_ViewBinding(DRProductFragment target, View source) {
        this.target = target;

        // A missing recycler_view or rootFl, or one of another class, makes construction throw
        // with the quoted field name, so the fragment never sees null here after binding.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.rootFl, "field 'rootFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DRProductFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rootFl = null;
    }
}
