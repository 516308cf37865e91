/*
 * Fills the left_tv, right_tv and central text views of a SchemeBuyLogTetelAdapter row holder and
 * clears them in unbind, which may be called only once per binding.
 */
package com.lansator.bst.biz.scheme.list.detail.buylog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SchemeBuyLogTetelAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SchemeBuyLogTetelAdapter.ViewHolder target;

    @UiThread
    public SchemeBuyLogTetelAdapter$ViewHolder_ViewBinding(SchemeBuyLogTetelAdapter.ViewHolder target, View source) {
        this.target = target;

        // Lookups search only inside this row's source view. A missing or mistyped view fails
        // immediately, with the quoted field text in the message.
        target.left_tv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'left_tv'", TextView.class);
        target.right_tv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'right_tv'", TextView.class);
        target.central = Utils.findRequiredViewAsType(source, R.id.central, "field 'central'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchemeBuyLogTetelAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left_tv = null;
        target.right_tv = null;
        target.central = null;
    }
}
