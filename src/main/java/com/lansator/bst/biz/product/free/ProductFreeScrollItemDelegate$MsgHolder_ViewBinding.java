/*
 * Binds ProductFreeScrollItemDelegate.MsgHolder's tjInfoTv to one TextView and clears it once on
 * unbind.
 */
package com.lansator.bst.biz.product.free;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ProductFreeScrollItemDelegate$MsgHolder_ViewBinding implements Unbinder {
    private ProductFreeScrollItemDelegate.MsgHolder target;

    @UiThread
    public ProductFreeScrollItemDelegate$MsgHolder_ViewBinding(ProductFreeScrollItemDelegate.MsgHolder target, View source) {
        this.target = target;

        // The field tjInfoTv reads from id tj_info_tv2, not tj_info_tv; the layout used with this
        // holder must define tj_info_tv2 as a TextView.
        target.tjInfoTv = Utils.findRequiredViewAsType(source, R.id.tj_info_tv2, "field 'tjInfoTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductFreeScrollItemDelegate.MsgHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tjInfoTv = null;
    }
}
