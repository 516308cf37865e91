/*
 * Connects a UserAccountActivity to its views. The constructor looks up each required view by id
 * in the given root, stores it in the activity's fields, and routes back_iv and take_money_tv
 * clicks to the activity's onClick through debouncing listeners. unbind undoes this once: it nulls
 * the fields and removes both listeners. The two stored view references exist only so those
 * listeners can be removed later.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;

public class UserAccountActivity_ViewBinding implements Unbinder {
  private UserAccountActivity target;

  private View backIvView;

  private View takeMoneyTvView;

  @UiThread
  public UserAccountActivity_ViewBinding(UserAccountActivity target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // content. A missing required view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAccountActivity_ViewBinding(final UserAccountActivity target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
    target.todayIncomeTv = Utils.findRequiredViewAsType(source, R.id.today_income_tv, "field 'todayIncomeTv'", TextView.class);
    target.totalIncomeTv = Utils.findRequiredViewAsType(source, R.id.total_income_tv, "field 'totalIncomeTv'", TextView.class);
    // take_money_tv has no activity field. Its view is kept in takeMoneyTvView only so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.take_money_tv, "method 'onClick'");
    takeMoneyTvView = view;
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
    UserAccountActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backIv = null;
    target.rootLl = null;
    target.recyclerView = null;
    target.todayIncomeTv = null;
    target.totalIncomeTv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    takeMoneyTvView.setOnClickListener(null);
    takeMoneyTvView = null;
  }
}
