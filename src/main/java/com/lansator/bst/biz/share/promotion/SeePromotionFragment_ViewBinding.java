/*
 * Binds ten views of SeePromotionFragment and clears them in unbind: three RecyclerViews, two
 * LinearLayout containers, a MultipleStatusView, an ImageView, two TextViews and a
 * NestedScrollView. The constructor must receive the fragment's inflated root before any of these
 * fields is read. unbind must come once, after the views are no longer used, since a repeat
 * throws.
 */
package com.lansator.bst.biz.share.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

public class SeePromotionFragment_ViewBinding implements Unbinder {
    private SeePromotionFragment target;

    @UiThread
    public SeePromotionFragment_ViewBinding(SeePromotionFragment target, View source) {
        this.target = target;

        target.hot_view = Utils.findRequiredViewAsType(source, R.id.hot_view, "field 'hot_view'", LinearLayout.class);
        target.mShareMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.shareMultipleStatusView, "field 'mShareMultipleStatusView'", MultipleStatusView.class);
        target.msRecyclerView = Utils.findRequiredViewAsType(source, R.id.msRecyclerView, "field 'msRecyclerView'", RecyclerView.class);
        // Field names and IDs differ here and below: mMorePromotionRecyclerView comes from
        // mmRecyclerView, mHotPromotionRecyclerView from hot_promotion_rv and imageView from
        // promotion_image_iv. A layout ID change must follow the ID, not the field name.
        target.mMorePromotionRecyclerView = Utils.findRequiredViewAsType(source, R.id.mmRecyclerView, "field 'mMorePromotionRecyclerView'", RecyclerView.class);
        target.mHotPromotionRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_promotion_rv, "field 'mHotPromotionRecyclerView'", RecyclerView.class);
        target.more_view = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'more_view'", LinearLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.promotion_image_iv, "field 'imageView'", ImageView.class);
        target.text_view = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'text_view'", TextView.class);
        // The ID is spelled NestedScrollView, capitalised exactly like the class, and must match
        // the layout in that case.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.share_tip_info = Utils.findRequiredViewAsType(source, R.id.share_tip_info, "field 'share_tip_info'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeePromotionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hot_view = null;
        target.mShareMultipleStatusView = null;
        target.msRecyclerView = null;
        target.mMorePromotionRecyclerView = null;
        target.mHotPromotionRecyclerView = null;
        target.more_view = null;
        target.imageView = null;
        target.text_view = null;
        target.mNestedScrollView = null;
        target.share_tip_info = null;
    }
}
