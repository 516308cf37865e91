/*
 * Binds two TextViews and a status ImageView of PromotionNoBuyAdapter.ViewDataHolder from views
 * under source. A single unbind releases them, and a second call throws.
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

public class PromotionNoBuyAdapter$ViewDataHolder_ViewBinding implements Unbinder {
    private PromotionNoBuyAdapter.ViewDataHolder target;

    @UiThread
    public PromotionNoBuyAdapter$ViewDataHolder_ViewBinding(PromotionNoBuyAdapter.ViewDataHolder target, View source) {
        this.target = target;

        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        target.tv_matchvs = Utils.findRequiredViewAsType(source, R.id.tv_matchvs, "field 'tv_matchvs'", TextView.class);
        // state_view must be an ImageView. Like the other lookups, it throws if the id is missing
        // under source.
        target.state_view = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'state_view'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionNoBuyAdapter.ViewDataHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this reference first is what makes the null check reject repeated calls.
        this.target = null;

        target.tv_info = null;
        target.tv_matchvs = null;
        target.state_view = null;
    }
}
