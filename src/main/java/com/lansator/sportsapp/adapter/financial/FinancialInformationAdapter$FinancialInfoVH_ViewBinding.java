/*
 * Fills titleTv, upDownTv, contentTv and senderTimeTv of a FinancialInfoVH from the item_-prefixed
 * TextViews of its item view, and nulls them on unbind. The binding is live from construction
 * until its one allowed unbind.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FinancialInformationAdapter$FinancialInfoVH_ViewBinding implements Unbinder {
    private FinancialInformationAdapter.FinancialInfoVH target;

    @UiThread
    public FinancialInformationAdapter$FinancialInfoVH_ViewBinding(FinancialInformationAdapter.FinancialInfoVH target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_title_tv, "field 'titleTv'", TextView.class);
        // upDownTv reads from item_updown_tv. The lookup is by id and the assignment is by field,
        // so renaming either one means updating this line.
        target.upDownTv = Utils.findRequiredViewAsType(source, R.id.item_updown_tv, "field 'upDownTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.item_content_tv, "field 'contentTv'", TextView.class);
        target.senderTimeTv = Utils.findRequiredViewAsType(source, R.id.item_sendertime_tv, "field 'senderTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinancialInformationAdapter.FinancialInfoVH target = this.target;
        // Makes a second unbind fail loudly instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.upDownTv = null;
        target.contentTv = null;
        target.senderTimeTv = null;
    }
}
