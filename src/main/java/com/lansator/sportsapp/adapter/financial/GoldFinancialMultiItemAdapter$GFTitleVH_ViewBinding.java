/*
 * Binds the title_tv TextView of a GFTitleVH item view into titleTv and clears it on unbind.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldFinancialMultiItemAdapter$GFTitleVH_ViewBinding implements Unbinder {
    private GoldFinancialMultiItemAdapter.GFTitleVH target;

    @UiThread
    public GoldFinancialMultiItemAdapter$GFTitleVH_ViewBinding(GoldFinancialMultiItemAdapter.GFTitleVH target, View source) {
        this.target = target;

        // Throws IllegalStateException naming field 'titleTv' if title_tv is absent from this
        // source view or is not a TextView.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldFinancialMultiItemAdapter.GFTitleVH target = this.target;
        // The first unbind clears target, so later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
    }
}
