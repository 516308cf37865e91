/*
 * Wires an ExpertHolder to its layout. It finds the title, review, review-frame and list views,
 * and routes clicks on the review and more views through debouncing listeners to the holder's
 * onClick. The two clickable views are kept in fields so that unbind can remove their listeners
 * after clearing the holder's fields.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertListItemDelegate$ExpertHolder_ViewBinding implements Unbinder {
  private ExpertListItemDelegate.ExpertHolder target;

  private View reviewView;

  private View moreView;

  @UiThread
  public ExpertListItemDelegate$ExpertHolder_ViewBinding(final ExpertListItemDelegate.ExpertHolder target,
      View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    // review_tv serves both as a field and as a click source. It is fetched once as a plain View,
    // then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.review_tv, "field 'mReviewTv' and method 'onClick'");
    target.mReviewTv = Utils.castView(view, R.id.review_tv, "field 'mReviewTv'", TextView.class);
    reviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReviewFl = Utils.findRequiredViewAsType(source, R.id.review_fl, "field 'mReviewFl'", FrameLayout.class);
    target.mExpertRv = Utils.findRequiredViewAsType(source, R.id.expert_rv, "field 'mExpertRv'", RecyclerView.class);
    // more_tv has no field in the holder; the view is needed only to attach its listener.
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertListItemDelegate.ExpertHolder target = this.target;
    // target is null after the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mReviewTv = null;
    target.mReviewFl = null;
    target.mExpertRv = null;

    reviewView.setOnClickListener(null);
    reviewView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
