/*
 * Binds the status icon and status text of a title row into DkActTitleVH, and clears both on
 * unbind. Callers must not use the fields once unbind has run.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkActTitleItemDelegate$DkActTitleVH_ViewBinding implements Unbinder {
    private DkActTitleItemDelegate.DkActTitleVH target;

    @UiThread
    public DkActTitleItemDelegate$DkActTitleVH_ViewBinding(DkActTitleItemDelegate.DkActTitleVH target, View source) {
        this.target = target;

        // Each id must resolve to the stated class under source, or IllegalStateException names
        // the field.
        target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkActTitleItemDelegate.DkActTitleVH target = this.target;
        // The guard rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusIv = null;
        target.statusTv = null;
    }
}
