/*
 * Connects UserRewardDayFragment's annotated fields and click handler to views found inside a
 * given root view. The constructor looks up every field by id, failing at once if a required view
 * is missing or of the wrong type. It also wires the sign and go-share views to onViewClicked.
 * unbind reverses this: it nulls every field, removes the two click listeners and releases the
 * fragment, and can run only once per binding.
 */
package com.lansator.bst.biz.user.award;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class UserRewardDayFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private UserRewardDayFragment target;

  /**
   * Kept only so unbind can remove the click listener set on the sign view.
   */
  private View signRewardView;

  private View goShareView;

  @UiThread
  public UserRewardDayFragment_ViewBinding(final UserRewardDayFragment target, View source) {
    this.target = target;

    View view;
    target.mSignInfoTv = Utils.findRequiredViewAsType(source, R.id.sign_info_tv, "field 'mSignInfoTv'", TextView.class);
    // The view is fetched as a plain View first, so the same instance can be both cast into the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.sign_reward_tv, "field 'mSignRewardTv' and method 'onViewClicked'");
    target.mSignRewardTv = Utils.castView(view, R.id.sign_reward_tv, "field 'mSignRewardTv'", TextView.class);
    signRewardView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been posted
    // through, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSignDescTv = Utils.findRequiredViewAsType(source, R.id.sign_desc_tv, "field 'mSignDescTv'", TextView.class);
    target.mShareCountTv = Utils.findRequiredViewAsType(source, R.id.share_count_tv, "field 'mShareCountTv'", TextView.class);
    // Same pattern as the sign view: the go-share view fills mGoShareTv and also forwards clicks
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.go_share_tv, "field 'mGoShareTv' and method 'onViewClicked'");
    target.mGoShareTv = Utils.castView(view, R.id.go_share_tv, "field 'mGoShareTv'", TextView.class);
    goShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mShareRv = Utils.findRequiredViewAsType(source, R.id.share_rv, "field 'mShareRv'", RecyclerView.class);
    target.mConsumeRv = Utils.findRequiredViewAsType(source, R.id.consume_rv, "field 'mConsumeRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mSignNameTv = Utils.findRequiredViewAsType(source, R.id.sign_name_tv, "field 'mSignNameTv'", TextView.class);
    target.mShareNameTv = Utils.findRequiredViewAsType(source, R.id.share_name_tv, "field 'mShareNameTv'", TextView.class);
    target.mShareInfoTv = Utils.findRequiredViewAsType(source, R.id.share_info_tv, "field 'mShareInfoTv'", TextView.class);
    target.mConsumeNameTv = Utils.findRequiredViewAsType(source, R.id.consume_name_tv, "field 'mConsumeNameTv'", TextView.class);
    target.mConsumeCountTv = Utils.findRequiredViewAsType(source, R.id.consume_count_tv, "field 'mConsumeCountTv'", TextView.class);
    target.mConsumeInfoTv = Utils.findRequiredViewAsType(source, R.id.consume_info_tv, "field 'mConsumeInfoTv'", TextView.class);
    target.mDaySignLl = Utils.findRequiredViewAsType(source, R.id.day_sign_ll, "field 'mDaySignLl'", LinearLayout.class);
    target.mDayShareLl = Utils.findRequiredViewAsType(source, R.id.day_share_ll, "field 'mDayShareLl'", LinearLayout.class);
    target.mDayConsumeLl = Utils.findRequiredViewAsType(source, R.id.day_consume_ll, "field 'mDayConsumeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRewardDayFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignInfoTv = null;
    target.mSignRewardTv = null;
    target.mSignDescTv = null;
    target.mShareCountTv = null;
    target.mGoShareTv = null;
    target.mShareRv = null;
    target.mConsumeRv = null;
    target.mRefreshLayout = null;
    target.mSignNameTv = null;
    target.mShareNameTv = null;
    target.mShareInfoTv = null;
    target.mConsumeNameTv = null;
    target.mConsumeCountTv = null;
    target.mConsumeInfoTv = null;
    target.mDaySignLl = null;
    target.mDayShareLl = null;
    target.mDayConsumeLl = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the click lambdas that capture the fragment.
    signRewardView.setOnClickListener(null);
    signRewardView = null;
    goShareView.setOnClickListener(null);
    goShareView = null;
  }
}
