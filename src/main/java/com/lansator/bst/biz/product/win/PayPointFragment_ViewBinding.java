/*
 * Binds the pay point fragment's add_view LinearLayout to its field and clears it on unbind, which
 * throws if called again.
 */
package com.lansator.bst.biz.product.win;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PayPointFragment_ViewBinding implements Unbinder {
    private PayPointFragment target;

    @UiThread
    public PayPointFragment_ViewBinding(PayPointFragment target, View source) {
        this.target = target;

        // This is the fragment's only bound view; a missing add_view id, or a view there that is
        // not a LinearLayout, makes construction throw.
        target.add_view = Utils.findRequiredViewAsType(source, R.id.add_view, "field 'add_view'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayPointFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.add_view = null;
    }
}
