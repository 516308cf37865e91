/*
 * Wires the views of the ranking dialog's layout into its fields and routes clicks on the sign
 * row, the task row and the close icon to its onClick. The constructor binds everything at once.
 * unbind later clears the same fields and detaches the three listeners, and it may run only once.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.BallRankImageView;

public class BallRankDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BallRankDialog target;

  /**
   * The clickable views are held here, apart from the target's fields, so unbind can remove their
   * listeners.
   */
  private View viewSignTaskFl;

  private View viewDayTaskFl;

  private View viewCloseIv;

  @UiThread
  public BallRankDialog_ViewBinding(final BallRankDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is absent from the
    // layout or the view has the wrong type, so the layout must contain every bound id.
    target.winPersonNumberTv = Utils.findRequiredViewAsType(source, R.id.win_person_number_tv, "field 'winPersonNumberTv'", TextView.class);
    target.yesterdayProfitTv = Utils.findRequiredViewAsType(source, R.id.yesterday_profit_tv, "field 'yesterdayProfitTv'", TextView.class);
    target.weekRangeTv = Utils.findRequiredViewAsType(source, R.id.week_range_tv, "field 'weekRangeTv'", BallRankImageView.class);
    target.monthRankTv = Utils.findRequiredViewAsType(source, R.id.month_rank_tv, "field 'monthRankTv'", BallRankImageView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'dividerLine'");
    target.rewardTitleTv = Utils.findRequiredViewAsType(source, R.id.reward_title_tv, "field 'rewardTitleTv'", TextView.class);
    target.signTaskTv = Utils.findRequiredViewAsType(source, R.id.sign_task_tv, "field 'signTaskTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_task_fl, "field 'signTaskFl' and method 'onClick'");
    target.signTaskFl = Utils.castView(view, R.id.sign_task_fl, "field 'signTaskFl'", FrameLayout.class);
    viewSignTaskFl = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dayTaskTv = Utils.findRequiredViewAsType(source, R.id.day_task_tv, "field 'dayTaskTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.day_task_fl, "field 'dayTaskFl' and method 'onClick'");
    target.dayTaskFl = Utils.castView(view, R.id.day_task_fl, "field 'dayTaskFl'", FrameLayout.class);
    viewDayTaskFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The close icon is looked up only for its click; no field of the target holds it.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClick'");
    viewCloseIv = view;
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
    BallRankDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.winPersonNumberTv = null;
    target.yesterdayProfitTv = null;
    target.weekRangeTv = null;
    target.monthRankTv = null;
    target.msgTv = null;
    target.dividerLine = null;
    target.rewardTitleTv = null;
    target.signTaskTv = null;
    target.signTaskFl = null;
    target.dayTaskTv = null;
    target.dayTaskFl = null;

    // The listeners are removed as well as the references dropped, so these views no longer call
    // back into the dialog.
    viewSignTaskFl.setOnClickListener(null);
    viewSignTaskFl = null;
    viewDayTaskFl.setOnClickListener(null);
    viewDayTaskFl = null;
    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
  }
}
