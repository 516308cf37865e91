/*
 * Binds the header image and the nested hot-expert list of an expert product row into
 * ExpertProductVH, and clears both on unbind.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertProductItemDelegate$ExpertProductVH_ViewBinding implements Unbinder {
    private ExpertProductItemDelegate.ExpertProductVH target;

    @UiThread
    public ExpertProductItemDelegate$ExpertProductVH_ViewBinding(ExpertProductItemDelegate.ExpertProductVH target, View source) {
        this.target = target;

        // A missing or mistyped view makes the constructor throw before the next lookup runs.
        target.expertProductIv = Utils.findRequiredViewAsType(source, R.id.expert_product_iv, "field 'expertProductIv'", ImageView.class);
        // This list uses the id hotExpertRv, not the hot_expert_rv used by the HotExpertVH
        // binding.
        target.hotExpertRv = Utils.findRequiredViewAsType(source, R.id.hotExpertRv, "field 'hotExpertRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertProductItemDelegate.ExpertProductVH target = this.target;
        // A repeated unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expertProductIv = null;
        target.hotExpertRv = null;
    }
}
