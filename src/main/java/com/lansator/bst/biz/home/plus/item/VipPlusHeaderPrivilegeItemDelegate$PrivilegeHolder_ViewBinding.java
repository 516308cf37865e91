/*
 * Connects a privilege row's icon, title, count and description views to the holder's fields when
 * the row is bound, and takes them away again on unbind.
 */
package com.lansator.bst.biz.home.plus.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VipPlusHeaderPrivilegeItemDelegate$PrivilegeHolder_ViewBinding implements Unbinder {
    private VipPlusHeaderPrivilegeItemDelegate.PrivilegeHolder target;

    /**
     * Each lookup searches only within source and throws IllegalStateException naming the field if
     * the id is absent or the view has another type, so a layout change fails at bind time.
     */
    @UiThread
    public VipPlusHeaderPrivilegeItemDelegate$PrivilegeHolder_ViewBinding(VipPlusHeaderPrivilegeItemDelegate.PrivilegeHolder target, View source) {
        this.target = target;

        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    }

    /**
     * The target is read into a local and the field is nulled first, so a second unbind throws
     * instead of running twice; the holder then keeps no view references.
     */
    @Override
    @CallSuper
    public void unbind() {
        VipPlusHeaderPrivilegeItemDelegate.PrivilegeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconIv = null;
        target.mTitleTv = null;
        target.mCountTv = null;
        target.mDescTv = null;
    }
}
