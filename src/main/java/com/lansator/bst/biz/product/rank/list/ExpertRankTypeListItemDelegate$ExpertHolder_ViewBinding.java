/*
 * Fills the nine view fields of an ExpertRankTypeListItemDelegate.ExpertHolder from its row
 * layout. Taps on the row container go to the holder's onClick. Only the row container gets a
 * listener; the other views are found for display only. unbind nulls the fields and removes the
 * listener, and it throws if called a second time.
 */
package com.lansator.bst.biz.product.rank.list;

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
import com.lansator.sportsapp.widget.CircleImageView;

public class ExpertRankTypeListItemDelegate$ExpertHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards means this binding is spent.
   */
  private ExpertRankTypeListItemDelegate.ExpertHolder target;

  /**
   * Held only so unbind can detach the row listener.
   */
  private View itemLayoutView;

  @UiThread
  public ExpertRankTypeListItemDelegate$ExpertHolder_ViewBinding(
      final ExpertRankTypeListItemDelegate.ExpertHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not the stated class, and
    // the quoted text names the field in the message.
    target.mRankIv = Utils.findRequiredViewAsType(source, R.id.rank_iv, "field 'mRankIv'", ImageView.class);
    target.mRankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'mRankTv'", TextView.class);
    target.mRankFl = Utils.findRequiredViewAsType(source, R.id.rank_fl, "field 'mRankFl'", FrameLayout.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mHitTv = Utils.findRequiredViewAsType(source, R.id.hit_tv, "field 'mHitTv'", TextView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // The row container has no field, so it is only found, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'onClick'");
    itemLayoutView = view;
    // The debounced listener ignores repeat taps until the main thread posts back, so a quick
    // double tap opens one detail screen.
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
    ExpertRankTypeListItemDelegate.ExpertHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankIv = null;
    target.mRankTv = null;
    target.mRankFl = null;
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mHitTv = null;
    target.mInfoTv = null;
    target.mValueTv = null;
    target.mTitleTv = null;

    // Detaching the listener stops the row view from holding the holder through the anonymous
    // class.
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
