/*
 * Fills PropSideItemDelegate.PropHolder with the image, name and price views found by id in its
 * row view; unbind drops them so the holder no longer refers to those views.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PropSideItemDelegate$PropHolder_ViewBinding implements Unbinder {
    private PropSideItemDelegate.PropHolder target;

    @UiThread
    public PropSideItemDelegate$PropHolder_ViewBinding(PropSideItemDelegate.PropHolder target, View source) {
        this.target = target;

        // Uses the same three ids as the PropItemDelegate holder binding, and a layout used here
        // needs all three or binding throws.
        target.propIv = Utils.findRequiredViewAsType(source, R.id.prop_iv, "field 'propIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropSideItemDelegate.PropHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call fail at the null check
        // above.
        this.target = null;

        target.propIv = null;
        target.nameTv = null;
        target.priceTv = null;
    }
}
