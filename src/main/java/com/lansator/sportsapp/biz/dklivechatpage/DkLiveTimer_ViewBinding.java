/*
 * Binds DkLiveTimer's prize box, timer text and box image into its fields, and sends debounced
 * taps on the box to onViewClick; ButterKnife.bind in DkLiveTimer's constructor creates this
 * binding. unbind clears the fields and the listener and may run only once.
 */
package com.lansator.sportsapp.biz.dklivechatpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkLiveTimer_ViewBinding implements Unbinder {
  private DkLiveTimer target;

  private View prizeBoxLayoutView;

  @UiThread
  public DkLiveTimer_ViewBinding(final DkLiveTimer target, View source) {
    this.target = target;

    View view;
    // The box is looked up once and serves both as a field and as the click source.
    view = Utils.findRequiredView(source, R.id.prize_box_layout, "field 'mPrizeBoxLayout' and method 'onViewClick'");
    target.mPrizeBoxLayout = Utils.castView(view, R.id.prize_box_layout, "field 'mPrizeBoxLayout'", FrameLayout.class);
    prizeBoxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mCounterTv = Utils.findRequiredViewAsType(source, R.id.prize_box_timer_tv, "field 'mCounterTv'", TextView.class);
    target.mBoxIv = Utils.findRequiredViewAsType(source, R.id.prize_box_iv, "field 'mBoxIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkLiveTimer target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrizeBoxLayout = null;
    target.mCounterTv = null;
    target.mBoxIv = null;

    prizeBoxLayoutView.setOnClickListener(null);
    prizeBoxLayoutView = null;
  }
}
