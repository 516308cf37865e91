/*
 * Connects an ExpertHolder to its item view: the constructor looks up each required view by ID,
 * stores it in the matching holder field and wires the item_ll click to the holder's onClick, and
 * unbind reverses all of it. It must be given the holder's own row view, since a lookup fails when
 * an ID is missing there, and unbind can run only once per binding.
 */
package com.lansator.bst.biz.product.rank.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class ExpertRankAttentionItemDelegate$ExpertHolder_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the holder; null after unbind marks the binding as cleared.
     */
    private ExpertRankAttentionItemDelegate.ExpertHolder target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View itemLl;

    @UiThread
    public ExpertRankAttentionItemDelegate$ExpertHolder_ViewBinding(final ExpertRankAttentionItemDelegate.ExpertHolder target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException that names the field from the quoted text
        // when the view is missing, so a layout lacking one of these IDs fails at holder creation.
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", CircleImageView.class);
        target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
        target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mOriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'mOriPriceTv'", TextView.class);
        target.mVipPriceTv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'mVipPriceTv'", TextView.class);
        target.mDeadlineTv = Utils.findRequiredViewAsType(source, R.id.deadline_tv, "field 'mDeadlineTv'", TextView.class);
        target.mPriceLl = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'mPriceLl'", LinearLayout.class);
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
        target.mWinRateLl = Utils.findRequiredViewAsType(source, R.id.win_rate_ll, "field 'mWinRateLl'", LinearLayout.class);
        target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'mDetailTv'", TextView.class);
        itemLl = Utils.findRequiredView(source, R.id.item_ll, "method 'onClick'");
        // The debouncing listener ignores further clicks until it re-enables itself on a later
        // main-thread turn, so a quick double tap reaches onClick once.
        itemLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertRankAttentionItemDelegate.ExpertHolder target = this.target;
        // Clearing target first makes a second unbind fail here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIv = null;
        target.mExpertNameTv = null;
        target.mSummaryTv = null;
        target.mTitleTv = null;
        target.mPriceTv = null;
        target.mOriPriceTv = null;
        target.mVipPriceTv = null;
        target.mDeadlineTv = null;
        target.mPriceLl = null;
        target.mWinRateTv = null;
        target.mWinRateLl = null;
        target.mDetailTv = null;

        // Removing the listener drops the view's reference to the holder through the anonymous
        // class.
        itemLl.setOnClickListener(null);
        itemLl = null;
    }
}
