/*
 * Binds the name and up text views of an InjuredAdapter.InjuredVH row and clears them on unbind().
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class InjuredAdapter$InjuredVH_ViewBinding implements Unbinder {
    private InjuredAdapter.InjuredVH target;

    @UiThread
    public InjuredAdapter$InjuredVH_ViewBinding(InjuredAdapter.InjuredVH target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTv'", TextView.class);
        // txt_up maps to upTv; if it is missing from the layout, the constructor throws after
        // nameTv is already set.
        target.upTv = Utils.findRequiredViewAsType(source, R.id.txt_up, "field 'upTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InjuredAdapter.InjuredVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first turns any later unbind() into the exception above.
        this.target = null;

        target.nameTv = null;
        target.upTv = null;
    }
}
