/*
 * Connects a QuickShareItemDelegate.ProductHolder to the views of one inflated product row. The
 * constructor finds each required view by id in source, stores it in the holder, and puts a
 * debounced click listener on the share text that calls the holder's onClick with no arguments.
 * unbind clears every field and detaches that listener, and it throws if called a second time.
 */
package com.lansator.bst.biz.user.award.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class QuickShareItemDelegate$ProductHolder_ViewBinding implements Unbinder {
  private QuickShareItemDelegate.ProductHolder target;

  /**
   * The share view is kept here so that unbind can remove its listener after mShareTv has already
   * been set to null.
   */
  private View clickedView;

  @UiThread
  public QuickShareItemDelegate$ProductHolder_ViewBinding(final QuickShareItemDelegate.ProductHolder target,
      View source) {
    this.target = target;

    View view;
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mGoldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'mGoldIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mWinCountTv = Utils.findRequiredViewAsType(source, R.id.win_count_tv, "field 'mWinCountTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'mInfoLayout'", LinearLayout.class);
    // The share view is fetched once and used for both the field and the click hook. The lookup
    // error for a missing view names both uses.
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'mShareTv' and method 'onClick'");
    target.mShareTv = Utils.castView(view, R.id.share_tv, "field 'mShareTv'", TextView.class);
    clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, to match the holder's no-argument onClick.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickShareItemDelegate.ProductHolder target = this.target;
    // A second unbind fails here. target is cleared first, which marks the binding as used before
    // the fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mGoldIv = null;
    target.mNameTv = null;
    target.mWinCountTv = null;
    target.mDescTv = null;
    target.mInfoLayout = null;
    target.mShareTv = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
