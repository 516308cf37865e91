/*
 * Binds the icon and title of a column item to a VipWorldColumnItemDelegate.ItemHolder, and nulls
 * them in unbind. Both views are required: an absent id or wrong type throws from the constructor,
 * and a second unbind throws as well.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VipWorldColumnItemDelegate$ItemHolder_ViewBinding implements Unbinder {
    private VipWorldColumnItemDelegate.ItemHolder target;

    @UiThread
    public VipWorldColumnItemDelegate$ItemHolder_ViewBinding(VipWorldColumnItemDelegate.ItemHolder target, View source) {
        this.target = target;

        // The quoted text only labels the field in a failure message; it does not drive the
        // lookup.
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipWorldColumnItemDelegate.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconIv = null;
        target.mTitleTv = null;
    }
}
