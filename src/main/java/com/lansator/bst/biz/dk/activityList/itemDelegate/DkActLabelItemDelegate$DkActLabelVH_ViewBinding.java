/*
 * Stores the label RecyclerView of a label row in DkActLabelVH, and clears it on unbind. unbind is
 * allowed only once.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkActLabelItemDelegate$DkActLabelVH_ViewBinding implements Unbinder {
    private DkActLabelItemDelegate.DkActLabelVH target;

    @UiThread
    public DkActLabelItemDelegate$DkActLabelVH_ViewBinding(DkActLabelItemDelegate.DkActLabelVH target, View source) {
        this.target = target;

        // If R.id.label_rv is missing or is not a RecyclerView, this throws IllegalStateException
        // naming labelRv.
        target.labelRv = Utils.findRequiredViewAsType(source, R.id.label_rv, "field 'labelRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkActLabelItemDelegate.DkActLabelVH target = this.target;
        // A repeated unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelRv = null;
    }
}
