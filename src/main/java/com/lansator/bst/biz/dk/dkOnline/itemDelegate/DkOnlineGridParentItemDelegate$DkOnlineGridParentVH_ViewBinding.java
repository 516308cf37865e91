/*
 * Binds the header title and more texts and the nested grid list of an online grid section into
 * DkOnlineGridParentVH, and clears them on unbind. The nested list is looked up last, so a header
 * lookup failure leaves it unset.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkOnlineGridParentItemDelegate$DkOnlineGridParentVH_ViewBinding implements Unbinder {
    private DkOnlineGridParentItemDelegate.DkOnlineGridParentVH target;

    @UiThread
    public DkOnlineGridParentItemDelegate$DkOnlineGridParentVH_ViewBinding(DkOnlineGridParentItemDelegate.DkOnlineGridParentVH target, View source) {
        this.target = target;

        // These ids are the generic title_tv, more_tv and recyclerView. The list-grid parent
        // holder uses its own prefixed ids instead.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkOnlineGridParentItemDelegate.DkOnlineGridParentVH target = this.target;
        // The guard rejects unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.moreTv = null;
        target.recyclerView = null;
    }
}
