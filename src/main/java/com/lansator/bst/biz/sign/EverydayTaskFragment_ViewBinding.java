/*
 * Stores the fragment's EveryDay_RecyclerView into mEveryDayRecyclerView and clears it in unbind.
 * A second unbind throws because the target was already released.
 */
package com.lansator.bst.biz.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class EverydayTaskFragment_ViewBinding implements Unbinder {
    private EverydayTaskFragment target;

    @UiThread
    public EverydayTaskFragment_ViewBinding(EverydayTaskFragment target, View source) {
        this.target = target;

        // A missing ID, or a view that is not a RecyclerView, fails here instead of on first use
        // of the field.
        target.mEveryDayRecyclerView = Utils.findRequiredViewAsType(source, R.id.EveryDay_RecyclerView, "field 'mEveryDayRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EverydayTaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEveryDayRecyclerView = null;
    }
}
