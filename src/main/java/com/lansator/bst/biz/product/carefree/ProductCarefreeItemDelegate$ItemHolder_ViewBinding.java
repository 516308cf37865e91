/*
 * Attaches ten image, text, flow-layout and price views to a
 * ProductCarefreeItemDelegate.ItemHolder, then detaches them. The constructor resolves each id
 * inside the given source view in declaration order. unbind then nulls every field, and only the
 * first unbind call succeeds.
 */
package com.lansator.bst.biz.product.carefree;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

public class ProductCarefreeItemDelegate$ItemHolder_ViewBinding implements Unbinder {
    private ProductCarefreeItemDelegate.ItemHolder target;

    @UiThread
    public ProductCarefreeItemDelegate$ItemHolder_ViewBinding(ProductCarefreeItemDelegate.ItemHolder target, View source) {
        this.target = target;

        // Lookups run in order. If one throws, because the id is absent under source or the view
        // is not of the named class, the fields assigned before it keep their views and no binding
        // is handed back.
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mDayInfoTv = Utils.findRequiredViewAsType(source, R.id.day_info_tv, "field 'mDayInfoTv'", TextView.class);
        target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
        // mTagRfl must be a RecyclerFlowLayout in the layout, or the type check throws here.
        target.mTagRfl = Utils.findRequiredViewAsType(source, R.id.tag_rfl, "field 'mTagRfl'", RecyclerFlowLayout.class);
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mOriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'mOriPriceTv'", TextView.class);
        target.mBuyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductCarefreeItemDelegate.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first is what makes a second unbind reach the
        // IllegalStateException above.
        this.target = null;

        // Clearing every reference means the holder no longer keeps the item's views reachable
        // through these fields.
        target.mImgIv = null;
        target.mTitleTv = null;
        target.mDescTv = null;
        target.mDayInfoTv = null;
        target.mSummaryTv = null;
        target.mTagRfl = null;
        target.mWinRateTv = null;
        target.mPriceTv = null;
        target.mOriPriceTv = null;
        target.mBuyTv = null;
    }
}
