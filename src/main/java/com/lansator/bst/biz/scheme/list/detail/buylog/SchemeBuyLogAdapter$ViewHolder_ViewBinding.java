/*
 * Binds the create_time, nickname and num text views of a SchemeBuyLogAdapter row into its
 * ViewHolder and clears them in unbind, which may run only once per binding.
 */
package com.lansator.bst.biz.scheme.list.detail.buylog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SchemeBuyLogAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SchemeBuyLogAdapter.ViewHolder target;

    @UiThread
    public SchemeBuyLogAdapter$ViewHolder_ViewBinding(SchemeBuyLogAdapter.ViewHolder target, View source) {
        this.target = target;

        target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchemeBuyLogAdapter.ViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.create_time = null;
        target.nickname = null;
        target.num = null;
    }
}
