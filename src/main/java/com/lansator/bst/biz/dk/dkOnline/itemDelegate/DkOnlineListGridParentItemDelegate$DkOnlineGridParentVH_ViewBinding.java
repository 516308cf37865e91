/*
 * Binds the nested list and the header title and more texts of an online list-grid section into
 * its DkOnlineGridParentVH, and clears them on unbind. This holder shares its class name with the
 * grid parent's holder, but uses dk_online prefixed ids.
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

public class DkOnlineListGridParentItemDelegate$DkOnlineGridParentVH_ViewBinding implements Unbinder {
    private DkOnlineListGridParentItemDelegate.DkOnlineGridParentVH target;

    @UiThread
    public DkOnlineListGridParentItemDelegate$DkOnlineGridParentVH_ViewBinding(DkOnlineListGridParentItemDelegate.DkOnlineGridParentVH target, View source) {
        this.target = target;

        // The list is bound first here, unlike the grid parent holder. If this lookup throws,
        // titleTv and moreTv stay unset.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dk_online_parent_list_rv, "field 'recyclerView'", RecyclerView.class);
        // R.id.dk_online_title is also the id LiveChildVH binds as titleTv, so the same id is used
        // in more than one row layout.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.dk_online_title, "field 'titleTv'", TextView.class);
        target.moreTv = Utils.findRequiredViewAsType(source, R.id.dk_online_more, "field 'moreTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkOnlineListGridParentItemDelegate.DkOnlineGridParentVH target = this.target;
        // Throws on a second unbind, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.titleTv = null;
        target.moreTv = null;
    }
}
