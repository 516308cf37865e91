/*
 * Finds the hot-sale holder's thirteen views inside its item view by id and stores them in the
 * holder's fields, then clears those fields again on unbind. The constructor must run on the UI
 * thread with a view that already holds every id below. unbind may be called only once per
 * binding.
 */
package com.lansator.bst.biz.product.newVip.hotSale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotSaleVipItemDelegate$HotSaleHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private HotSaleVipItemDelegate.HotSaleHolder target;

    @UiThread
    public HotSaleVipItemDelegate$HotSaleHolder_ViewBinding(HotSaleVipItemDelegate.HotSaleHolder target, View source) {
        this.target = target;

        // This lookup has no type, so the field gets a plain View. A missing id fails here with a
        // message naming the field.
        target.mIndicatorView = Utils.findRequiredView(source, R.id.indicator_view, "field 'mIndicatorView'");
        // The typed lookups also cast. A layout whose view under this id is not a TextView
        // therefore fails at bind time rather than on first use.
        target.mVipShareTv = Utils.findRequiredViewAsType(source, R.id.vip_share_tv, "field 'mVipShareTv'", TextView.class);
        target.mProductNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'mProductNameTv'", TextView.class);
        target.mProductInfoTv = Utils.findRequiredViewAsType(source, R.id.product_info_tv, "field 'mProductInfoTv'", TextView.class);
        target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'mWinInfoTv'", TextView.class);
        target.mExpertHeadIv = Utils.findRequiredViewAsType(source, R.id.expert_head_iv, "field 'mExpertHeadIv'", ImageView.class);
        target.mExpertDescTv = Utils.findRequiredViewAsType(source, R.id.expert_desc_tv, "field 'mExpertDescTv'", TextView.class);
        target.mNewPriceTv = Utils.findRequiredViewAsType(source, R.id.new_price_tv, "field 'mNewPriceTv'", TextView.class);
        target.mOldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'mOldPriceTv'", TextView.class);
        target.mRebateTv = Utils.findRequiredViewAsType(source, R.id.rebate_tv, "field 'mRebateTv'", TextView.class);
        target.mWinTrendLl = Utils.findRequiredViewAsType(source, R.id.win_trend_ll, "field 'mWinTrendLl'", LinearLayout.class);
        target.mRecordLl = Utils.findRequiredViewAsType(source, R.id.record_ll, "field 'mRecordLl'", LinearLayout.class);
        target.mNewCountTv = Utils.findRequiredViewAsType(source, R.id.newCount_tv, "field 'mNewCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotSaleVipItemDelegate.HotSaleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is nulled before the fields are cleared, so a second unbind throws instead
        // of running again.
        this.target = null;

        // After this the holder no longer refers to any of its views, so it must not use them
        // until it is bound again.
        target.mIndicatorView = null;
        target.mVipShareTv = null;
        target.mProductNameTv = null;
        target.mProductInfoTv = null;
        target.mWinInfoTv = null;
        target.mExpertHeadIv = null;
        target.mExpertDescTv = null;
        target.mNewPriceTv = null;
        target.mOldPriceTv = null;
        target.mRebateTv = null;
        target.mWinTrendLl = null;
        target.mRecordLl = null;
        target.mNewCountTv = null;
    }
}
