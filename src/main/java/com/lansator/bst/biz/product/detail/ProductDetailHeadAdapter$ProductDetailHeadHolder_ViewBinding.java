/*
 * Binds the header holder's view fields to the children of the inflated header layout and routes
 * clicks on the group buy button to the holder's onClick. The constructor looks up each view by
 * resource id in the source view and stores it in the matching holder field, so it must run after
 * the layout is inflated and before the holder reads any field. unbind undoes this: it clears
 * every field, removes the click listener and drops the target, and it can run only once per
 * binding.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class ProductDetailHeadAdapter$ProductDetailHeadHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null and uses that to refuse a second call.
   */
  private ProductDetailHeadAdapter.ProductDetailHeadHolder target;

  /**
   * Kept only so unbind can remove the click listener it set on the group buy view.
   */
  private View groupBuyView;

  /**
   * Runs on the UI thread with the holder and the root view of its inflated layout; the holder's
   * constructor calls ButterKnife.bind before it reads any field.
   */
  @UiThread
  public ProductDetailHeadAdapter$ProductDetailHeadHolder_ViewBinding(final ProductDetailHeadAdapter.ProductDetailHeadHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, and the quoted text names the field in that error.
    target.share_member_view = Utils.findRequiredViewAsType(source, R.id.share_member_view, "field 'share_member_view'", RelativeLayout.class);
    target.attention_tv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attention_tv'", ImageView.class);
    target.tv_productIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_productIntroduce, "field 'tv_productIntroduce'", TextView.class);
    target.up_week_win_tv = Utils.findRequiredViewAsType(source, R.id.up_week_win_tv, "field 'up_week_win_tv'", TextView.class);
    target.week_win_tv = Utils.findRequiredViewAsType(source, R.id.week_win_tv, "field 'week_win_tv'", TextView.class);
    target.detail_share_tv = Utils.findRequiredViewAsType(source, R.id.detail_share_tv, "field 'detail_share_tv'", TextView.class);
    target.share_name = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'share_name'", TextView.class);
    target.share_img = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'share_img'", ImageView.class);
    target.share_image = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'share_image'", ImageView.class);
    target.li_money = Utils.findRequiredViewAsType(source, R.id.li_money, "field 'li_money'", ImageView.class);
    target.goodat_tv = Utils.findRequiredViewAsType(source, R.id.goodat_tv, "field 'goodat_tv'", TextView.class);
    target.winning_tv = Utils.findRequiredViewAsType(source, R.id.winning_tv, "field 'winning_tv'", TextView.class);
    target.set_msg_ll = Utils.findRequiredViewAsType(source, R.id.set_msg_ll, "field 'set_msg_ll'", ImageView.class);
    target.add_winning_view = Utils.findRequiredViewAsType(source, R.id.add_winning_view, "field 'add_winning_view'", LinearLayout.class);
    target.winning_layout = Utils.findRequiredViewAsType(source, R.id.winning_layout, "field 'winning_layout'", LinearLayout.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", RoundedImageView.class);
    target.gold_iv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'gold_iv'", ImageView.class);
    target.recommend_expert_grade_tv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_grade_tv, "field 'recommend_expert_grade_tv'", TextView.class);
    target.hot_tv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'hot_tv'", TextView.class);
    target.is_bk_tv = Utils.findRequiredViewAsType(source, R.id.is_bk_tv, "field 'is_bk_tv'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_take = Utils.findRequiredViewAsType(source, R.id.tv_take, "field 'tv_take'", ImageView.class);
    target.share_view = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'share_view'", LinearLayout.class);
    target.week_win_view = Utils.findRequiredViewAsType(source, R.id.week_win_view, "field 'week_win_view'", LinearLayout.class);
    target.week_view_one = Utils.findRequiredViewAsType(source, R.id.week_view_one, "field 'week_view_one'", LinearLayout.class);
    // The field name need not match the id: share_info_tv is stored in mShareInfo, and likewise
    // for the group and heat views below.
    target.mShareInfo = Utils.findRequiredViewAsType(source, R.id.share_info_tv, "field 'mShareInfo'", TextView.class);
    target.mGroupLl = Utils.findRequiredViewAsType(source, R.id.group_ll, "field 'mGroupLl'", LinearLayout.class);
    target.mGroupRv = Utils.findRequiredViewAsType(source, R.id.group_rv, "field 'mGroupRv'", RecyclerView.class);
    target.mGroupCv = Utils.findRequiredViewAsType(source, R.id.group_cv, "field 'mGroupCv'", CardView.class);
    target.mGroupImgIv = Utils.findRequiredViewAsType(source, R.id.group_img_iv, "field 'mGroupImgIv'", ImageView.class);
    target.mGroupNameTv = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'mGroupNameTv'", TextView.class);
    target.mGroupPriceTv = Utils.findRequiredViewAsType(source, R.id.group_price_tv, "field 'mGroupPriceTv'", TextView.class);
    target.mGroupOriPriceTv = Utils.findRequiredViewAsType(source, R.id.group_ori_price_tv, "field 'mGroupOriPriceTv'", TextView.class);
    // The lookup and the cast are separate steps because this one view is both stored in a field
    // and given a click handler, so the raw View must be kept.
    view = Utils.findRequiredView(source, R.id.group_buy_tv, "field 'mGroupBuyTv' and method 'onClick'");
    target.mGroupBuyTv = Utils.castView(view, R.id.group_buy_tv, "field 'mGroupBuyTv'", TextView.class);
    groupBuyView = view;
    // Butter Knife's debouncing listener ignores repeat taps that arrive before the previous click
    // has finished, so one quick double tap reaches the holder's onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Forwards the tapped view to the holder, which checks its selected item and listener
        // before it does anything.
        target.onClick(clicked);
      }
    });
    target.mGroupLeftTv = Utils.findRequiredViewAsType(source, R.id.group_left_tv, "field 'mGroupLeftTv'", TextView.class);
    target.mGroupContentRl = Utils.findRequiredViewAsType(source, R.id.group_content_rl, "field 'mGroupContentRl'", RelativeLayout.class);
    target.mHeatLl = Utils.findRequiredViewAsType(source, R.id.heat_ll, "field 'mHeatLl'", LinearLayout.class);
    target.mHeatTv = Utils.findRequiredViewAsType(source, R.id.heat_tv, "field 'mHeatTv'", TextView.class);
    target.mFieldRv = Utils.findRequiredViewAsType(source, R.id.field_rv, "field 'mFieldRv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before the views, so a second
    // unbind hits the null check and throws instead of clearing twice.
    ProductDetailHeadAdapter.ProductDetailHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the holder from keeping references to views of a layout it no
    // longer owns.
    target.share_member_view = null;
    target.attention_tv = null;
    target.tv_productIntroduce = null;
    target.up_week_win_tv = null;
    target.week_win_tv = null;
    target.detail_share_tv = null;
    target.share_name = null;
    target.share_img = null;
    target.share_image = null;
    target.li_money = null;
    target.goodat_tv = null;
    target.winning_tv = null;
    target.set_msg_ll = null;
    target.add_winning_view = null;
    target.winning_layout = null;
    target.productImage = null;
    target.gold_iv = null;
    target.recommend_expert_grade_tv = null;
    target.hot_tv = null;
    target.is_bk_tv = null;
    target.tv_title = null;
    target.tv_take = null;
    target.share_view = null;
    target.week_win_view = null;
    target.week_view_one = null;
    target.mShareInfo = null;
    target.mGroupLl = null;
    target.mGroupRv = null;
    target.mGroupCv = null;
    target.mGroupImgIv = null;
    target.mGroupNameTv = null;
    target.mGroupPriceTv = null;
    target.mGroupOriPriceTv = null;
    target.mGroupBuyTv = null;
    target.mGroupLeftTv = null;
    target.mGroupContentRl = null;
    target.mHeatLl = null;
    target.mHeatTv = null;
    target.mFieldRv = null;

    // The listener is removed before the reference is dropped so the view stops calling into the
    // old holder.
    groupBuyView.setOnClickListener(null);
    groupBuyView = null;
  }
}
