/*
 * Binds the analysis chat holder's fields to views in its item layout and routes clicks on the
 * tj_ll view to the holder's onViewClick. The constructor looks up each view by id, and any
 * missing view or mismatched type raises an error naming the field or method in the quoted string.
 * unbind nulls those fields, detaches the click listener and clears target. Calling unbind a
 * second time throws, because target is null after the first call.
 */
package com.lansator.bst.biz.message.chat.item;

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

public class MessageChatAnalysisItemDelegate$AnalysisHolder_ViewBinding implements Unbinder {
  private MessageChatAnalysisItemDelegate.AnalysisHolder target;

  /**
   * Holds the view that received the click listener, so unbind can detach it later without another
   * lookup.
   */
  private View view2131431925;

  @UiThread
  public MessageChatAnalysisItemDelegate$AnalysisHolder_ViewBinding(MessageChatAnalysisItemDelegate.AnalysisHolder target,
      View source) {
    this.target = target;

    View view;
    // A required lookup, so it throws rather than leaving the field null when the id is absent or
    // the view is not a TextView.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mDeadlineTv = Utils.findRequiredViewAsType(source, R.id.deadline_tv, "field 'mDeadlineTv'", TextView.class);
    target.mExpertIv = Utils.findRequiredViewAsType(source, R.id.expert_iv, "field 'mExpertIv'", ImageView.class);
    target.mExpertTv = Utils.findRequiredViewAsType(source, R.id.expert_tv, "field 'mExpertTv'", TextView.class);
    target.mExpertLl = Utils.findRequiredViewAsType(source, R.id.expert_ll, "field 'mExpertLl'", LinearLayout.class);
    target.mOriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'mOriPriceTv'", TextView.class);
    target.mVipPriceTv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'mVipPriceTv'", TextView.class);
    target.mActDescTv = Utils.findRequiredViewAsType(source, R.id.act_desc_tv, "field 'mActDescTv'", TextView.class);
    // This view is only given a listener, not stored on the holder, so it must still exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.tj_ll, "method 'onViewClick'");
    view2131431925 = view;
    // A debouncing listener collapses rapid repeated taps, so a double tap does not start the
    // detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageChatAnalysisItemDelegate.AnalysisHolder target = this.target;
    // target is the marker that bindings are live, so a second unbind fails fast instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPriceTv = null;
    target.mDeadlineTv = null;
    target.mExpertIv = null;
    target.mExpertTv = null;
    target.mExpertLl = null;
    target.mOriPriceTv = null;
    target.mVipPriceTv = null;
    target.mActDescTv = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    view2131431925.setOnClickListener(null);
    view2131431925 = null;
  }
}
