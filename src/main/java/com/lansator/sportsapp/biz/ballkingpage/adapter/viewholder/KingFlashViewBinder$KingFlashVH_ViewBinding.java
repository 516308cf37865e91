/*
 * Stores the single desc_tv TextView of a KingFlashViewBinder.KingFlashVH from its item view, and
 * nulls it in unbind.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class KingFlashViewBinder$KingFlashVH_ViewBinding implements Unbinder {
    private KingFlashViewBinder.KingFlashVH target;

    @UiThread
    public KingFlashViewBinder$KingFlashVH_ViewBinding(KingFlashViewBinder.KingFlashVH target, View source) {
        this.target = target;

        // Throws IllegalStateException naming descTv if desc_tv is missing or is not a TextView.
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KingFlashViewBinder.KingFlashVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind throws at the check above.
        this.target = null;

        target.descTv = null;
    }
}
