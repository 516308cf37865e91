/*
 * Binds the one descTv text view of a DKActRollVH from an item view and clears it in unbind.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DKActRollFlashViewBinder$DKActRollVH_ViewBinding implements Unbinder {
    private DKActRollFlashViewBinder.DKActRollVH target;

    @UiThread
    public DKActRollFlashViewBinder$DKActRollVH_ViewBinding(DKActRollFlashViewBinder.DKActRollVH target, View source) {
        this.target = target;

        // desc_tv must exist in source as a TextView or a subclass, otherwise construction throws
        // with field 'descTv' in the message.
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DKActRollFlashViewBinder.DKActRollVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first guarantees that a second unbind fails at the check above.
        this.target = null;

        target.descTv = null;
    }
}
