/*
 * Wires a HeaderHolder to the views of its inflated header layout and later releases them. The
 * constructor looks up each view by id and stores it in the matching holder field. Five of those
 * views (price row, remind icon, message icon, attention icon, group buy button) also get click
 * listeners that forward to the holder's onClick, and are kept in private fields. unbind reverses
 * this: it clears every holder field and detaches those five listeners. It may run only once,
 * since a second call finds no target and throws.
 */
package com.lansator.bst.biz.product.star;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;

public class ProductStarHeaderItemDelegate$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, so a null value marks the bindings
   * as already released.
   */
  private ProductStarHeaderItemDelegate.HeaderHolder target;

  /**
   * Each view that received a click listener is kept so unbind can remove exactly those listeners;
   * all five are null after unbind.
   */
  private View priceLlView;

  private View tjRemindIvView;

  private View msgReceiveIvView;

  private View attentionIvView;

  private View groupBuyTvView;

  @UiThread
  public ProductStarHeaderItemDelegate$HeaderHolder_ViewBinding(
      final ProductStarHeaderItemDelegate.HeaderHolder target, View source) {
    this.target = target;

    // Scratch variable reused for the five clickable views, which need a lookup, a cast and a
    // listener instead of one typed lookup.
    View view;
    // Every lookup here is required: ButterKnife's Utils throws an IllegalStateException naming
    // the quoted field when the id is absent from source, and findRequiredViewAsType also checks
    // the view's class.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mWinRateLl = Utils.findRequiredViewAsType(source, R.id.win_trade_ll, "field 'mWinRateLl'", LinearLayout.class);
    target.mWinTrendView = Utils.findRequiredViewAsType(source, R.id.win_trend_view, "field 'mWinTrendView'", RecommendWinTrendView.class);
    target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
    target.mCurPriceTv = Utils.findRequiredViewAsType(source, R.id.cur_price_tv, "field 'mCurPriceTv'", TextView.class);
    // The description names both the field and onClick, so a missing view reports both of its uses
    // in the error message.
    view = Utils.findRequiredView(source, R.id.price_ll, "field 'mPriceLl' and method 'onClick'");
    // castView checks that the found view really is a LinearLayout and fails with the field
    // description if it is not.
    target.mPriceLl = Utils.castView(view, R.id.price_ll, "field 'mPriceLl'", LinearLayout.class);
    priceLlView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
    // All five listeners call the same holder onClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tj_remind_iv, "field 'mTjRemindIv' and method 'onClick'");
    target.mTjRemindIv = Utils.castView(view, R.id.tj_remind_iv, "field 'mTjRemindIv'", ImageView.class);
    tjRemindIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_receive_iv, "field 'mMsgReceiveIv' and method 'onClick'");
    target.mMsgReceiveIv = Utils.castView(view, R.id.msg_receive_iv, "field 'mMsgReceiveIv'", ImageView.class);
    msgReceiveIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tj_attention_iv, "field 'mAttentionIv' and method 'onClick'");
    target.mAttentionIv = Utils.castView(view, R.id.tj_attention_iv, "field 'mAttentionIv'", ImageView.class);
    attentionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the view is found here; the holder assigns the layout manager and adapter later, when
    // it has two or more groups to show.
    target.mGroupRv = Utils.findRequiredViewAsType(source, R.id.group_rv, "field 'mGroupRv'", RecyclerView.class);
    target.mGroupImgIv = Utils.findRequiredViewAsType(source, R.id.group_img_iv, "field 'mGroupImgIv'", ImageView.class);
    target.mGroupNameTv = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'mGroupNameTv'", TextView.class);
    target.mGroupPriceTv = Utils.findRequiredViewAsType(source, R.id.group_price_tv, "field 'mGroupPriceTv'", TextView.class);
    target.mGroupOriPriceTv = Utils.findRequiredViewAsType(source, R.id.group_ori_price_tv, "field 'mGroupOriPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_buy_tv, "field 'mGroupBuyTv' and method 'onClick'");
    target.mGroupBuyTv = Utils.castView(view, R.id.group_buy_tv, "field 'mGroupBuyTv'", TextView.class);
    groupBuyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGroupLeftTv = Utils.findRequiredViewAsType(source, R.id.group_left_tv, "field 'mGroupLeftTv'", TextView.class);
    target.mHeatTv = Utils.findRequiredViewAsType(source, R.id.heat_tv, "field 'mHeatTv'", TextView.class);
    target.mHeatLl = Utils.findRequiredViewAsType(source, R.id.heat_ll, "field 'mHeatLl'", LinearLayout.class);
    target.mGroupContentRl = Utils.findRequiredViewAsType(source, R.id.group_content_rl, "field 'mGroupContentRl'", RelativeLayout.class);
    target.mGroupLl = Utils.findRequiredViewAsType(source, R.id.group_ll, "field 'mGroupLl'", LinearLayout.class);
    target.mGroupCv = Utils.findRequiredViewAsType(source, R.id.group_cv, "field 'mGroupCv'", CardView.class);
    target.mLcLl = Utils.findRequiredViewAsType(source, R.id.lc_ll, "field 'mLcLl'", LinearLayout.class);
    target.mJcLlc = Utils.findRequiredViewAsType(source, R.id.jc_llc, "field 'mJcLlc'", LinearLayoutCompat.class);
    target.mLastProfitLlc = Utils.findRequiredViewAsType(source, R.id.last_profit_llc, "field 'mLastProfitLlc'", LinearLayoutCompat.class);
    target.mLastProfitTv = Utils.findRequiredViewAsType(source, R.id.last_profit_tv, "field 'mLastProfitTv'", TextView.class);
    target.mThisProfitLlc = Utils.findRequiredViewAsType(source, R.id.this_profit_llc, "field 'mThisProfitLlc'", LinearLayoutCompat.class);
    target.mThisProfitTv = Utils.findRequiredViewAsType(source, R.id.this_profit_tv, "field 'mThisProfitTv'", TextView.class);
    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mLeftTv'", TextView.class);
  }

  /**
   * CallSuper means any override of unbind must still call this one, or the holder fields and
   * click listeners would stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductStarHeaderItemDelegate.HeaderHolder target = this.target;
    // Double release is caught here: the first call nulls target, so any later call throws instead
    // of touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this binding stops referencing the holder as soon as
    // release begins.
    this.target = null;

    target.mImgIv = null;
    target.mTitleTv = null;
    target.mWinRateLl = null;
    target.mWinTrendView = null;
    target.mWinRateTv = null;
    target.mCurPriceTv = null;
    target.mPriceLl = null;
    target.mDescTv = null;
    target.mTjRemindIv = null;
    target.mMsgReceiveIv = null;
    target.mAttentionIv = null;
    target.mGroupRv = null;
    target.mGroupImgIv = null;
    target.mGroupNameTv = null;
    target.mGroupPriceTv = null;
    target.mGroupOriPriceTv = null;
    target.mGroupBuyTv = null;
    target.mGroupLeftTv = null;
    target.mHeatTv = null;
    target.mHeatLl = null;
    target.mGroupContentRl = null;
    target.mGroupLl = null;
    target.mGroupCv = null;
    target.mLcLl = null;
    target.mJcLlc = null;
    target.mLastProfitLlc = null;
    target.mLastProfitTv = null;
    target.mThisProfitLlc = null;
    target.mThisProfitTv = null;
    target.mLeftTv = null;

    // The anonymous listeners capture target, so removing them keeps views that outlive this
    // binding from calling back into the holder.
    priceLlView.setOnClickListener(null);
    priceLlView = null;
    tjRemindIvView.setOnClickListener(null);
    tjRemindIvView = null;
    msgReceiveIvView.setOnClickListener(null);
    msgReceiveIvView = null;
    attentionIvView.setOnClickListener(null);
    attentionIvView = null;
    groupBuyTvView.setOnClickListener(null);
    groupBuyTvView = null;
  }
}
