/*
 * Binds the views of one row in the all-experts ranking to an
 * ExpertRankAllItemDelegate.ExpertHolder and sends clicks back to it. The constructor finds each
 * required view in the row root and assigns the holder fields. It also attaches two debounced
 * click listeners, on the attention view and on the whole row, and both call the holder's onClick.
 * unbind undoes this and can run only once.
 */
package com.lansator.bst.biz.product.rank.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class ExpertRankAllItemDelegate$ExpertHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null target also marks the binding as already cleared.
   */
  private ExpertRankAllItemDelegate.ExpertHolder target;

  /**
   * Kept only so unbind can remove the listener from the attention view.
   */
  private View attentionView;

  private View itemLayoutView;

  @UiThread
  public ExpertRankAllItemDelegate$ExpertHolder_ViewBinding(
      final ExpertRankAllItemDelegate.ExpertHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not the given
    // class; the quoted text names the field in that error.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", CircleImageView.class);
    target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
    target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'mWinInfoTv'", TextView.class);
    target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
    // The attention view is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.attention_tv, "field 'mAttentionTv' and method 'onClick'");
    target.mAttentionTv = Utils.castView(view, R.id.attention_tv, "field 'mAttentionTv'", TextView.class);
    attentionView = view;
    // The debouncing listener ignores further clicks until the main thread posts back, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'onClick'");
    itemLayoutView = view;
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
    ExpertRankAllItemDelegate.ExpertHolder target = this.target;
    // A second unbind fails here instead of dereferencing views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIv = null;
    target.mExpertNameTv = null;
    target.mWinInfoTv = null;
    target.mSummaryTv = null;
    target.mAttentionTv = null;

    // Removing the listeners drops the anonymous classes' hold on the holder, so the views no
    // longer keep it reachable.
    attentionView.setOnClickListener(null);
    attentionView = null;
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
