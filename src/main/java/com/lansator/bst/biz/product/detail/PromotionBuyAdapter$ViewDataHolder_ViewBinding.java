/*
 * Binds six fields of PromotionBuyAdapter.ViewDataHolder from views under source: five TextViews
 * and one status ImageView. unbind clears the holder reference and the fields, and a second call
 * throws.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PromotionBuyAdapter$ViewDataHolder_ViewBinding implements Unbinder {
    private PromotionBuyAdapter.ViewDataHolder target;

    @UiThread
    public PromotionBuyAdapter$ViewDataHolder_ViewBinding(PromotionBuyAdapter.ViewDataHolder target, View source) {
        this.target = target;

        target.tj_tv = Utils.findRequiredViewAsType(source, R.id.tj_tv, "field 'tj_tv'", TextView.class);
        target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
        // state_view is the only ImageView here, and a view of any other class under that id makes
        // this lookup throw.
        target.state_view = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'state_view'", ImageView.class);
        target.tj_state = Utils.findRequiredViewAsType(source, R.id.tj_state, "field 'tj_state'", TextView.class);
        target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
        // Ids equal field names in this holder, so a renamed id needs a matching renamed field.
        target.against_tv = Utils.findRequiredViewAsType(source, R.id.against_tv, "field 'against_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionBuyAdapter.ViewDataHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is nulled before the fields, which is what makes a repeated unbind throw.
        this.target = null;

        target.tj_tv = null;
        target.price_tv = null;
        target.state_view = null;
        target.tj_state = null;
        target.start_time_tv = null;
        target.against_tv = null;
    }
}
