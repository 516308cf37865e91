/*
 * Binds the fragment's one RecyclerView from the id signlist_recycler and clears it in unbind.
 * unbind is allowed once.
 */
package com.lansator.sportsapp.biz.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SignListFM_ViewBinding implements Unbinder {
    private SignListFM target;

    @UiThread
    public SignListFM_ViewBinding(SignListFM target, View source) {
        this.target = target;

        // The field name and the id are both signlist_recycler. A missing or non-RecyclerView view
        // throws here.
        target.signlist_recycler = Utils.findRequiredViewAsType(source, R.id.signlist_recycler, "field 'signlist_recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignListFM target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signlist_recycler = null;
    }
}
