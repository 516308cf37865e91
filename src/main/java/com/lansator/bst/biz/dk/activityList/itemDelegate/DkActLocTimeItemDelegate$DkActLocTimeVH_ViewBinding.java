/*
 * Binds the logo image and the name and participant-count texts of a location and time row into
 * DkActLocTimeVH. unbind clears them. The three lookups share one source view and run in field
 * order.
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

public class DkActLocTimeItemDelegate$DkActLocTimeVH_ViewBinding implements Unbinder {
    private DkActLocTimeItemDelegate.DkActLocTimeVH target;

    @UiThread
    public DkActLocTimeItemDelegate$DkActLocTimeVH_ViewBinding(DkActLocTimeItemDelegate.DkActLocTimeVH target, View source) {
        this.target = target;

        // A failed lookup throws IllegalStateException and leaves any later fields unassigned. For
        // example, a missing R.id.name_tv leaves logoIv set and partNumTv null.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.partNumTv = Utils.findRequiredViewAsType(source, R.id.part_num_tv, "field 'partNumTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkActLocTimeItemDelegate.DkActLocTimeVH target = this.target;
        // The binder keeps no target after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.nameTv = null;
        target.partNumTv = null;
    }
}
