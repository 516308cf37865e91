/*
 * Wires a CouponHolder to its inflated row: the constructor looks up each required child view by
 * id, stores it in the holder's package-visible fields, and routes clicks on get_tv to the
 * holder's OnClick. unbind reverses all of this. The binding keeps the holder and the clicked view
 * as state, so unbind can only follow construction and works once; a second call finds target null
 * and throws.
 */
package com.lansator.bst.biz.homepage.newbie.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.widget.DashedView;

public class CouponListItemDelegate$CouponHolder_ViewBinding implements Unbinder {
  private CouponListItemDelegate.CouponHolder target;

  /**
   * Kept so that unbind detaches the listener from the same view the constructor attached it to.
   */
  private View clickTarget;

  @UiThread
  public CouponListItemDelegate$CouponHolder_ViewBinding(final CouponListItemDelegate.CouponHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name in its message if the id is missing from source or
    // the view has another type, so a layout lacking any of these ids cannot bind.
    target.mTopContentLl = Utils.findRequiredViewAsType(source, R.id.top_content_ll, "field 'mTopContentLl'", LinearLayout.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mConditionTv = Utils.findRequiredViewAsType(source, R.id.condition_tv, "field 'mConditionTv'", TextView.class);
    target.mRangeTv = Utils.findRequiredViewAsType(source, R.id.range_tv, "field 'mRangeTv'", TextView.class);
    // get_tv is fetched once as a plain View and then cast, because the same reference serves both
    // the mGetTv field and the click wiring.
    view = Utils.findRequiredView(source, R.id.get_tv, "field 'mGetTv' and method 'OnClick'");
    target.mGetTv = Utils.castView(view, R.id.get_tv, "field 'mGetTv'", TextView.class);
    clickTarget = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap reaches
    // OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mLineView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'mLineView'", DashedView.class);
    target.mBottomContentLl = Utils.findRequiredViewAsType(source, R.id.bottom_content_ll, "field 'mBottomContentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListItemDelegate.CouponHolder target = this.target;
    // Clearing target right after this check is what makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopContentLl = null;
    target.mAmountTv = null;
    target.mTitleTv = null;
    target.mConditionTv = null;
    target.mRangeTv = null;
    target.mGetTv = null;
    target.mLineView = null;
    target.mBottomContentLl = null;

    // Removing the listener stops the anonymous listener, which captures the holder, from keeping
    // it reachable through the view.
    clickTarget.setOnClickListener(null);
    clickTarget = null;
  }
}
