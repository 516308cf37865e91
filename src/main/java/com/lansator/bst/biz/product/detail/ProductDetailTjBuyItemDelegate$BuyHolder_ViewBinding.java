/*
 * Binds nine fields of ProductDetailTjBuyItemDelegate.BuyHolder from views under a source view:
 * start and cart images, price, score, tip and buy texts, and a RecyclerView. unbind forgets the
 * holder and then clears those fields, and it can succeed only once.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ProductDetailTjBuyItemDelegate$BuyHolder_ViewBinding implements Unbinder {
    private ProductDetailTjBuyItemDelegate.BuyHolder target;

    @UiThread
    public ProductDetailTjBuyItemDelegate$BuyHolder_ViewBinding(ProductDetailTjBuyItemDelegate.BuyHolder target, View source) {
        this.target = target;

        // Field names use an m prefix, but the ids do not, for example mStartIv is paired with
        // start_iv. Renaming a field or an id must keep these pairs aligned.
        target.mStartIv = Utils.findRequiredViewAsType(source, R.id.start_iv, "field 'mStartIv'", ImageView.class);
        target.mCartIv = Utils.findRequiredViewAsType(source, R.id.cart_iv, "field 'mCartIv'", ImageView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mGetScoreTv = Utils.findRequiredViewAsType(source, R.id.get_score_tv, "field 'mGetScoreTv'", TextView.class);
        target.mOriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'mOriPriceTv'", TextView.class);
        target.mVipPriceTv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'mVipPriceTv'", TextView.class);
        target.mBuyTipsTv = Utils.findRequiredViewAsType(source, R.id.buy_tips_tv, "field 'mBuyTipsTv'", TextView.class);
        target.mBuyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
        // mListRv must be a RecyclerView in the layout, or this final lookup throws after the
        // eight price and button fields are already set.
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailTjBuyItemDelegate.BuyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A null target after this line is how a second unbind is detected and rejected with the
        // exception above.
        this.target = null;

        // The nulled list must match the constructor's list, or a cleared holder would still hold
        // some views.
        target.mStartIv = null;
        target.mCartIv = null;
        target.mPriceTv = null;
        target.mGetScoreTv = null;
        target.mOriPriceTv = null;
        target.mVipPriceTv = null;
        target.mBuyTipsTv = null;
        target.mBuyTv = null;
        target.mListRv = null;
    }
}
