/*
 * Puts the nested RecyclerView of a focus parent row into DKOnlineFocusParentVH, and clears it on
 * unbind. unbind may be called once.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DKOnlineFocusDelegate$DKOnlineFocusParentVH_ViewBinding implements Unbinder {
    private DKOnlineFocusDelegate.DKOnlineFocusParentVH target;

    @UiThread
    public DKOnlineFocusDelegate$DKOnlineFocusParentVH_ViewBinding(DKOnlineFocusDelegate.DKOnlineFocusParentVH target, View source) {
        this.target = target;

        // Throws IllegalStateException naming recyclerView if R.id.recyclerView is missing or is
        // not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DKOnlineFocusDelegate.DKOnlineFocusParentVH target = this.target;
        // Once target is null, any further unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
