/*
 * Butter Knife binding that fills PositionID.PositionVH's positionTv from the item view and clears
 * it again in unbind(), which throws if called twice.
 */
package com.lansator.bst.biz.account.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PositionID$PositionVH_ViewBinding implements Unbinder {
    private PositionID.PositionVH target;

    @UiThread
    public PositionID$PositionVH_ViewBinding(PositionID.PositionVH target, View source) {
        this.target = target;

        target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the holder's view can still be nulled
        // after this binding lets go of the holder.
        PositionID.PositionVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.positionTv = null;
    }
}
