/*
 * Binds the views of the expert detail screen onto fields of ExpertDetailActivity by resource id,
 * and routes clicks on the attention view to target.onViewClicked through ButterKnife's debouncing
 * listener. Construct it with the activity, which uses the window's decor view as the root, or
 * with an explicit source view. Later, unbind() clears every bound field and removes the click
 * listener. unbind works once, because it drops its reference to the activity before clearing
 * anything.
 */
package com.lansator.bst.biz.expert.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class ExpertDetailActivity_ViewBinding implements Unbinder {
  private ExpertDetailActivity target;

  /**
   * Kept apart from target.mAttentionTv so unbind can still detach the click listener after the
   * activity's field has been set to null.
   */
  private View attentionView;

  @UiThread
  public ExpertDetailActivity_ViewBinding(ExpertDetailActivity target) {
    // Every lookup below searches under the decor view, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertDetailActivity_ViewBinding(final ExpertDetailActivity target, View source) {
    this.target = target;

    // If the id is missing or the view is not of the given class, the lookup throws, and its
    // message names the quoted field; the string has no other use.
    target.mBigImgIv = Utils.findRequiredViewAsType(source, R.id.big_img_iv, "field 'mBigImgIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mWinMonthTv = Utils.findRequiredViewAsType(source, R.id.win_month_tv, "field 'mWinMonthTv'", TextView.class);
    target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
    // The attention view is looked up once without a type, so the same instance can be cast into
    // the field and also given the click listener.
    View view = Utils.findRequiredView(source, R.id.attention_tv, "field 'mAttentionTv' and method 'onViewClicked'");
    target.mAttentionTv = Utils.castView(view, R.id.attention_tv, "field 'mAttentionTv'", TextView.class);
    this.attentionView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mHeaderFl = Utils.findRequiredViewAsType(source, R.id.header_fl, "field 'mHeaderFl'", FrameLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mCollapsingLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'mCollapsingLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertDetailActivity target = this.target;
    // Because target is cleared first, unbind is one-shot: a second call finds null and throws
    // instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBigImgIv = null;
    target.mNameTv = null;
    target.mWinMonthTv = null;
    target.mSummaryTv = null;
    target.mAttentionTv = null;
    target.mDescTv = null;
    target.mHeaderFl = null;
    target.mTitleTv = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.mListRv = null;
    target.mRefreshLayout = null;
    target.mCollapsingLayout = null;

    // The anonymous click listener captures target, so removing it here also drops that last
    // reference to the activity.
    attentionView.setOnClickListener(null);
    attentionView = null;
  }
}
