/*
 * Assigns the icon and label views of a PayWayItemDelegate.WayHolder by resource id, and nulls
 * both in unbind. A missing id or a wrong view class throws during construction.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PayWayItemDelegate$WayHolder_ViewBinding implements Unbinder {
    private PayWayItemDelegate.WayHolder target;

    @UiThread
    public PayWayItemDelegate$WayHolder_ViewBinding(PayWayItemDelegate.WayHolder target, View source) {
        this.target = target;

        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mWayTv = Utils.findRequiredViewAsType(source, R.id.way_tv, "field 'mWayTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayWayItemDelegate.WayHolder target = this.target;
        // A repeated unbind throws IllegalStateException because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconIv = null;
        target.mWayTv = null;
    }
}
