/*
 * Connects SharePromotionFragment's annotated fields and its onClick handler to views in the
 * inflated layout, using ButterKnife helpers. The constructor looks up each required view and
 * casts it into the matching fragment field. It also gives the four clickable views a debouncing
 * listener that forwards to onClick. unbind reverses all of this and may run only once.
 */
package com.lansator.bst.biz.share.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class SharePromotionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as already released.
   */
  private SharePromotionFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment's
   * fields are nulled. see_info_tv and share_imageview have no fragment field at all.
   */
  private View seePromotionView;

  private View shareView;

  private View seeInfoView;

  private View shareImageView;

  @UiThread
  public SharePromotionFragment_ViewBinding(final SharePromotionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a layout without any of these views breaks binding straight away.
    view = Utils.findRequiredView(source, R.id.see_promotion_view, "field 'see_promotion_view' and method 'onClick'");
    target.see_promotion_view = Utils.castView(view, R.id.see_promotion_view, "field 'see_promotion_view'", RelativeLayout.class);
    seePromotionView = view;
    // DebouncingOnClickListener drops a click that closely follows another before it re-enables,
    // so a quick double tap does not switch tabs or open dialogs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_view, "field 'share_view' and method 'onClick'");
    target.share_view = Utils.castView(view, R.id.share_view, "field 'share_view'", RelativeLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields are plain view bindings with no click handling.
    target.share_code_tv = Utils.findRequiredViewAsType(source, R.id.share_code_tv, "field 'share_code_tv'", TextView.class);
    target.ruleText = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'ruleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.line_two = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'line_two'", ImageView.class);
    target.line_one = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'line_one'", ImageView.class);
    target.user_code_view = Utils.findRequiredViewAsType(source, R.id.user_code_view, "field 'user_code_view'", TextView.class);
    target.new_sign_bar_layout = Utils.findRequiredViewAsType(source, R.id.new_sign_bar_layout, "field 'new_sign_bar_layout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.see_info_tv, "method 'onClick'");
    seeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_imageview, "method 'onClick'");
    shareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePromotionFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.see_promotion_view = null;
    target.share_view = null;
    target.share_code_tv = null;
    target.ruleText = null;
    target.mRefreshLayout = null;
    target.line_two = null;
    target.line_one = null;
    target.user_code_view = null;
    target.new_sign_bar_layout = null;

    // Removing the listeners stops these views from holding the fragment through the forwarding
    // listener.
    seePromotionView.setOnClickListener(null);
    seePromotionView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    seeInfoView.setOnClickListener(null);
    seeInfoView = null;
    shareImageView.setOnClickListener(null);
    shareImageView = null;
  }
}
