/*
 * Binds the nested type list of a type row into DkActTypeVH, and clears it on unbind. The holder
 * may read typeRv only while bound.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkActTypeItemDelegate$DkActTypeVH_ViewBinding implements Unbinder {
    private DkActTypeItemDelegate.DkActTypeVH target;

    @UiThread
    public DkActTypeItemDelegate$DkActTypeVH_ViewBinding(DkActTypeItemDelegate.DkActTypeVH target, View source) {
        this.target = target;

        // A missing or mistyped R.id.type_rv makes this throw IllegalStateException.
        target.typeRv = Utils.findRequiredViewAsType(source, R.id.type_rv, "field 'typeRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkActTypeItemDelegate.DkActTypeVH target = this.target;
        // Throws if bindings were already cleared by an earlier call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeRv = null;
    }
}
