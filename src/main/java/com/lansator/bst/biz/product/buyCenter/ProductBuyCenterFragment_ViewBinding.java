/*
 * Connects a ProductBuyCenterFragment's fields to the views of its inflated layout and later
 * clears them. The constructor looks up each view by id and assigns it to the matching fragment
 * field. It also attaches click listeners on the follow, fold and buy views that forward to
 * onViewClicked. unbind reverses all of this and may run only once per binding.
 */
package com.lansator.bst.biz.product.buyCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class ProductBuyCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings were already
   * cleared.
   */
  private ProductBuyCenterFragment target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View attentionView;

  private View foldView;

  private View buyView;

  @UiThread
  public ProductBuyCenterFragment_ViewBinding(final ProductBuyCenterFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, naming the field in the message. A layout change that drops one of these ids therefore
    // fails at bind time rather than later.
    target.mAccountTitleTv = Utils.findRequiredViewAsType(source, R.id.account_title_tv, "field 'mAccountTitleTv'", TextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);
    target.mAccountRl = Utils.findRequiredViewAsType(source, R.id.account_rl, "field 'mAccountRl'", RelativeLayout.class);
    target.mCountTitleTv = Utils.findRequiredViewAsType(source, R.id.count_title_tv, "field 'mCountTitleTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    target.mCountRl = Utils.findRequiredViewAsType(source, R.id.count_rl, "field 'mCountRl'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", CircleImageView.class);
    target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
    // The follow view is both stored in mAttentionTv and given a click listener. It is looked up
    // as a plain view first and cast separately, because the plain view is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.attention_tv, "field 'mAttentionTv' and method 'onViewClicked'");
    target.mAttentionTv = Utils.castView(view, R.id.attention_tv, "field 'mAttentionTv'", TextView.class);
    attentionView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mExpertInfoFl = Utils.findRequiredViewAsType(source, R.id.expert_info_fl, "field 'mExpertInfoFl'", FrameLayout.class);
    target.mExpertDescTv = Utils.findRequiredViewAsType(source, R.id.expert_desc_tv, "field 'mExpertDescTv'", TextView.class);
    target.mExpertLl = Utils.findRequiredViewAsType(source, R.id.expert_ll, "field 'mExpertLl'", LinearLayout.class);
    target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'mLabelTv'", TextView.class);
    target.mLabelLl = Utils.findRequiredViewAsType(source, R.id.label_ll, "field 'mLabelLl'", LinearLayout.class);
    target.mFieldTitleTv = Utils.findRequiredViewAsType(source, R.id.field_title_tv, "field 'mFieldTitleTv'", TextView.class);
    target.mFieldRv = Utils.findRequiredViewAsType(source, R.id.field_rv, "field 'mFieldRv'", RecyclerView.class);
    target.mRecommendTitleTv = Utils.findRequiredViewAsType(source, R.id.recommend_title_tv, "field 'mRecommendTitleTv'", TextView.class);
    target.mRecommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'mRecommendRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fold_tv, "field 'mFoldTv' and method 'onViewClicked'");
    target.mFoldTv = Utils.castView(view, R.id.fold_tv, "field 'mFoldTv'", TextView.class);
    foldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mOriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'mOriPriceTv'", TextView.class);
    target.mDiscountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'mDiscountTv'", TextView.class);
    target.mBuyLl = Utils.findRequiredViewAsType(source, R.id.buy_ll, "field 'mBuyLl'", LinearLayout.class);
    target.mOriPriceLl = Utils.findRequiredViewAsType(source, R.id.ori_price_ll, "field 'mOriPriceLl'", LinearLayout.class);
    // buy_tv is looked up only for its click handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.buy_tv, "method 'onViewClicked'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so a second unbind throws instead of running again.
    ProductBuyCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the destroyed layout.
    target.mAccountTitleTv = null;
    target.mAccountTv = null;
    target.mAccountRl = null;
    target.mCountTitleTv = null;
    target.mCountTv = null;
    target.mCountRl = null;
    target.mTitleTv = null;
    target.mIconIv = null;
    target.mExpertNameTv = null;
    target.mAttentionTv = null;
    target.mExpertInfoFl = null;
    target.mExpertDescTv = null;
    target.mExpertLl = null;
    target.mLabelTv = null;
    target.mLabelLl = null;
    target.mFieldTitleTv = null;
    target.mFieldRv = null;
    target.mRecommendTitleTv = null;
    target.mRecommendRv = null;
    target.mRefreshLayout = null;
    target.mFoldTv = null;
    target.mPriceTv = null;
    target.mOriPriceTv = null;
    target.mDiscountTv = null;
    target.mBuyLl = null;
    target.mOriPriceLl = null;

    // The listeners are removed so the views no longer reach back to the fragment through the
    // anonymous listener classes.
    attentionView.setOnClickListener(null);
    attentionView = null;
    foldView.setOnClickListener(null);
    foldView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
