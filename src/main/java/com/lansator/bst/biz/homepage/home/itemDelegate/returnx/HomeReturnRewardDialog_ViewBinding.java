/*
 * Connects HomeReturnRewardDialog's fields and click handler to its layout. The constructor looks
 * up three views by id and stores them in the dialog's fields. It also routes taps on the close
 * button and the OK text to onViewClicked. unbind undoes all of this and may run only once; a
 * second call throws.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.returnx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeReturnRewardDialog_ViewBinding implements Unbinder {
  private HomeReturnRewardDialog target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View closeBtnView;

  private View okView;

  @UiThread
  public HomeReturnRewardDialog_ViewBinding(final HomeReturnRewardDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // so a broken layout shows up at once.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtnView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeReturnRewardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.mImgIv = null;
    target.mDescTv = null;
    target.mInfoTv = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
