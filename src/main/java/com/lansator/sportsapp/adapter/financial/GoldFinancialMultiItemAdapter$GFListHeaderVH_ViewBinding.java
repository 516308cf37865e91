/*
 * Binds the result_iv ImageView of a GFListHeaderVH item view into resultIv and clears it on
 * unbind.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldFinancialMultiItemAdapter$GFListHeaderVH_ViewBinding implements Unbinder {
    private GoldFinancialMultiItemAdapter.GFListHeaderVH target;

    @UiThread
    public GoldFinancialMultiItemAdapter$GFListHeaderVH_ViewBinding(GoldFinancialMultiItemAdapter.GFListHeaderVH target, View source) {
        this.target = target;

        // If result_iv is missing or is not an ImageView, ButterKnife throws IllegalStateException
        // quoting field 'resultIv'.
        target.resultIv = Utils.findRequiredViewAsType(source, R.id.result_iv, "field 'resultIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldFinancialMultiItemAdapter.GFListHeaderVH target = this.target;
        // Once the binding is cleared, any further unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this line, the holder has no reference to the ImageView.
        target.resultIv = null;
    }
}
