/*
 * Binds a GroupHolder's view fields to the views in its row and sends clicks on three views to the
 * holder's onClick. The constructor looks up each required view, failing with a message that names
 * the field if an id is missing or has the wrong type. It keeps references to the clickable views
 * so unbind can later clear the holder's fields and remove those listeners. unbind may run only
 * once.
 */
package com.lansator.bst.biz.user.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class QuickWinListItemDelegate$GroupHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private QuickWinListItemDelegate.GroupHolder target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View leftTvView;

  private View priceTvView;

  private View itemLlView;

  @UiThread
  public QuickWinListItemDelegate$GroupHolder_ViewBinding(QuickWinListItemDelegate.GroupHolder target,
      View source) {
    this.target = target;

    View view;
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mGoldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'mGoldIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mNear7Tv = Utils.findRequiredViewAsType(source, R.id.near_7_tv, "field 'mNear7Tv'", TextView.class);
    target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    // Fetched as a plain View once and then cast, because the same view both fills a field and
    // gets a click listener.
    view = Utils.findRequiredView(source, R.id.left_tv, "field 'mLeftTv' and method 'onClick'");
    target.mLeftTv = Utils.castView(view, R.id.left_tv, "field 'mLeftTv'", TextView.class);
    leftTvView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_tv, "field 'mPriceTv' and method 'onClick'");
    target.mPriceTv = Utils.castView(view, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    priceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // item_ll has no field on the holder; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'onClick'");
    itemLlView = view;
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
    QuickWinListItemDelegate.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the null check above.
    this.target = null;

    target.mImgIv = null;
    target.mGoldIv = null;
    target.mTitleTv = null;
    target.mNear7Tv = null;
    target.mWinRateTv = null;
    target.mDescTv = null;
    target.mLeftTv = null;
    target.mPriceTv = null;

    // Removing the listeners stops the views from keeping the holder reachable through the
    // anonymous listeners.
    leftTvView.setOnClickListener(null);
    leftTvView = null;
    priceTvView.setOnClickListener(null);
    priceTvView = null;
    itemLlView.setOnClickListener(null);
    itemLlView = null;
  }
}
