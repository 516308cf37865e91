/*
 * Connects CouponHolder's view fields to the views of one coupon row and sends taps on the status
 * view to the holder's OnClick. The constructor looks up each view by id and fails if a view is
 * missing or of the wrong type. It also wraps the status click in a debouncing listener. unbind
 * clears the fields and the listener, and may run only once for each binding.
 */
package com.lansator.bst.biz.user.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UserCouponItemDelegate$CouponHolder_ViewBinding implements Unbinder {
  private UserCouponItemDelegate.CouponHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View statusView;

  @UiThread
  public UserCouponItemDelegate$CouponHolder_ViewBinding(final UserCouponItemDelegate.CouponHolder target,
      View source) {
    this.target = target;

    View view;
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRangeTv = Utils.findRequiredViewAsType(source, R.id.range_tv, "field 'mRangeTv'", TextView.class);
    target.mConditionTv = Utils.findRequiredViewAsType(source, R.id.condition_tv, "field 'mConditionTv'", TextView.class);
    target.mValidTv = Utils.findRequiredViewAsType(source, R.id.valid_tv, "field 'mValidTv'", TextView.class);
    // The status view is both a field and the click source, so it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.status_tv, "field 'mStatusTv' and method 'OnClick'");
    target.mStatusTv = Utils.castView(view, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCouponItemDelegate.CouponHolder target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountTv = null;
    target.mTitleTv = null;
    target.mRangeTv = null;
    target.mConditionTv = null;
    target.mValidTv = null;
    target.mStatusTv = null;

    statusView.setOnClickListener(null);
    statusView = null;
  }
}
