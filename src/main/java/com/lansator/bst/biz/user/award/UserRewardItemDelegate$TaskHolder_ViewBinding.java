/*
 * Connects a UserRewardItemDelegate.TaskHolder to the views of one inflated task row. The
 * constructor looks up each required view by id in source, stores it in the holder's fields, and
 * puts a debounced click listener on the icon that forwards the tapped view to the holder's
 * onClick. unbind undoes all of this by clearing each field and detaching the icon listener, and
 * it can succeed only once per binding.
 */
package com.lansator.bst.biz.user.award;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UserRewardItemDelegate$TaskHolder_ViewBinding implements Unbinder {
  private UserRewardItemDelegate.TaskHolder target;

  /**
   * The icon view is kept here so that unbind can still detach its listener after the holder's
   * mIconIv field has been set to null.
   */
  private View clickedView;

  @UiThread
  public UserRewardItemDelegate$TaskHolder_ViewBinding(final UserRewardItemDelegate.TaskHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mLeftProgressView = Utils.findRequiredView(source, R.id.left_progress_view, "field 'mLeftProgressView'");
    target.mRightProgressView = Utils.findRequiredView(source, R.id.right_progress_view, "field 'mRightProgressView'");
    // The icon is looked up once and used for both the field and the click hook. The description
    // names both uses, so the lookup error for a missing view covers both.
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'mIconIv' and method 'onClick'");
    target.mIconIv = Utils.castView(view, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    clickedView = view;
    // The tapped view is passed through because the holder's onClick declares a View parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGetTv = Utils.findRequiredViewAsType(source, R.id.get_tv, "field 'mGetTv'", TextView.class);
    target.mRewardValueTv = Utils.findRequiredViewAsType(source, R.id.reward_value_tv, "field 'mRewardValueTv'", TextView.class);
    target.mRewardNameTv = Utils.findRequiredViewAsType(source, R.id.reward_name_tv, "field 'mRewardNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRewardItemDelegate.TaskHolder target = this.target;
    // A second unbind call fails here, before it can use the clickedView that the first call
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mLeftProgressView = null;
    target.mRightProgressView = null;
    target.mIconIv = null;
    target.mGetTv = null;
    target.mRewardValueTv = null;
    target.mRewardNameTv = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
