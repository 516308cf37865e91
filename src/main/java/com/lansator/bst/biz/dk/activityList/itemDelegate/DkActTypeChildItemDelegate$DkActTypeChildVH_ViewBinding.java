/*
 * Stores the type-name text of a type child row in its holder, and clears it on unbind. unbind is
 * valid only once.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkActTypeChildItemDelegate$DkActTypeChildVH_ViewBinding implements Unbinder {
    private DkActTypeChildItemDelegate.DkActTypeChildVH target;

    @UiThread
    public DkActTypeChildItemDelegate$DkActTypeChildVH_ViewBinding(DkActTypeChildItemDelegate.DkActTypeChildVH target, View source) {
        this.target = target;

        // Construction throws IllegalStateException if R.id.type_name_tv is absent or is not a
        // TextView.
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkActTypeChildItemDelegate.DkActTypeChildVH target = this.target;
        // After the first unbind target is null, so a repeat throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeNameTv = null;
    }
}
