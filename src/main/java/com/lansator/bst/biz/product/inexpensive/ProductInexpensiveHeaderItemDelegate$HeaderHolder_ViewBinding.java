/*
 * Binds the header holder's fields to views looked up by id in the inflated layout and routes taps
 * on four of those views to HeaderHolder.onClick. The constructor fills the fields, installs
 * debouncing click listeners, and keeps the clicked views in its own fields. unbind clears the
 * holder's fields, removes those listeners and drops its own references. It can run only once per
 * binding.
 */
package com.lansator.bst.biz.product.inexpensive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;

public class ProductInexpensiveHeaderItemDelegate$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ProductInexpensiveHeaderItemDelegate.HeaderHolder target;

  private View tjRemindView;

  private View msgReceiveView;

  private View changeView;

  private View rechargeView;

  @UiThread
  public ProductInexpensiveHeaderItemDelegate$HeaderHolder_ViewBinding(
      final ProductInexpensiveHeaderItemDelegate.HeaderHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mWinRateLl = Utils.findRequiredViewAsType(source, R.id.win_trade_ll, "field 'mWinRateLl'", LinearLayout.class);
    target.mWinTrendView = Utils.findRequiredViewAsType(source, R.id.win_trend_view, "field 'mWinTrendView'", RecommendWinTrendView.class);
    target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field, and kept
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tj_remind_iv, "field 'mTjRemindIv' and method 'onClick'");
    target.mTjRemindIv = Utils.castView(view, R.id.tj_remind_iv, "field 'mTjRemindIv'", ImageView.class);
    tjRemindView = view;
    // With a debouncing listener, a quick second tap is ignored until the first has been handled,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_receive_iv, "field 'mMsgReceiveIv' and method 'onClick'");
    target.mMsgReceiveIv = Utils.castView(view, R.id.msg_receive_iv, "field 'mMsgReceiveIv'", ImageView.class);
    msgReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_iv, "field 'mChangeIv' and method 'onClick'");
    target.mChangeIv = Utils.castView(view, R.id.change_iv, "field 'mChangeIv'", ImageView.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mLeftTv'", TextView.class);
    // recharge_ll has no field in the holder, only a click handler, so its description names the
    // method alone.
    view = Utils.findRequiredView(source, R.id.recharge_ll, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInexpensiveHeaderItemDelegate.HeaderHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mTitleTv = null;
    target.mWinRateLl = null;
    target.mWinTrendView = null;
    target.mWinRateTv = null;
    target.mDescTv = null;
    target.mTjRemindIv = null;
    target.mMsgReceiveIv = null;
    target.mChangeIv = null;
    target.mLeftTv = null;

    // Removing the listeners stops these views from keeping the holder reachable through the
    // anonymous click classes.
    tjRemindView.setOnClickListener(null);
    tjRemindView = null;
    msgReceiveView.setOnClickListener(null);
    msgReceiveView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
