/*
 * Butter Knife Unbinder for NullDataAdapter.ViewDataHolder. The constructor looks up the holder's
 * single TextView in the item view and stores it, and unbind clears it again. The holder is bound
 * once and may be unbound at most once.
 */
package com.lansator.bst.biz.product.guess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NullDataAdapter$ViewDataHolder_ViewBinding implements Unbinder {
    private NullDataAdapter.ViewDataHolder target;

    @UiThread
    public NullDataAdapter$ViewDataHolder_ViewBinding(NullDataAdapter.ViewDataHolder target, View source) {
        this.target = target;

        target.null_tv = Utils.findRequiredViewAsType(source, R.id.null_tv, "field 'null_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NullDataAdapter.ViewDataHolder target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.null_tv = null;
    }
}
