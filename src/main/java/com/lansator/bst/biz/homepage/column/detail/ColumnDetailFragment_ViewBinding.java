/*
 * Wires a ColumnDetailFragment's fields to the views inside a given root view, and routes clicks
 * on eight of those views to the fragment's single onViewClicked handler. The constructor looks up
 * each view by id, failing with a message that names the field if a required view is absent or of
 * the wrong type. It also keeps its own reference to each clickable view so that the listener can
 * be removed later. unbind reverses all of this by clearing the fragment's fields and then
 * detaching and dropping the eight listeners; it may run only once.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.playVideo.PlayVideoView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class ColumnDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats the null as the marker that the bindings were already
   * cleared.
   */
  private ColumnDetailFragment target;

  /**
   * These fields keep each clickable view so unbind can detach its listener, including the expert
   * layout, which has no matching fragment field.
   */
  private View viewLikeTv;

  private View viewAgainstTv;

  private View viewVideoPlayBtn;

  private View viewAudioTv;

  private View viewRewardBtn;

  private View viewEditCommentTv;

  private View viewCommentCountTv;

  private View viewExpertLayout;

  /**
   * Must run on the UI thread. Every id below is searched for inside source, and a missing
   * required view throws at once, while fields assigned before that point stay set.
   */
  @UiThread
  public ColumnDetailFragment_ViewBinding(final ColumnDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found untyped, so the same object can be cast
    // into the fragment field and also kept locally for its listener.
    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mExpertAvatarIv = Utils.findRequiredViewAsType(source, R.id.expert_avatar_iv, "field 'mExpertAvatarIv'", ImageView.class);
    target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.like_tv, "field 'mLikeTv' and method 'onViewClicked'");
    target.mLikeTv = Utils.castView(view, R.id.like_tv, "field 'mLikeTv'", TextView.class);
    viewLikeTv = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to onViewClicked,
    // which tells the clicked view apart by the v it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.against_tv, "field 'mAgainstTv' and method 'onViewClicked'");
    target.mAgainstTv = Utils.castView(view, R.id.against_tv, "field 'mAgainstTv'", TextView.class);
    viewAgainstTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The divider is bound as a plain View because no particular widget type is needed for it.
    target.mAgainstDivider = Utils.findRequiredView(source, R.id.against_divider, "field 'mAgainstDivider'");
    target.mOddsContainerLayout = Utils.findRequiredViewAsType(source, R.id.odds_container_layout, "field 'mOddsContainerLayout'", LinearLayout.class);
    target.mOddsLayout = Utils.findRequiredViewAsType(source, R.id.odds_layout, "field 'mOddsLayout'", LinearLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", PlayVideoView.class);
    target.mVideoAvatarIv = Utils.findRequiredViewAsType(source, R.id.video_avatar_iv, "field 'mVideoAvatarIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_play_btn, "field 'mVideoPlayBtn' and method 'onViewClicked'");
    target.mVideoPlayBtn = Utils.castView(view, R.id.video_play_btn, "field 'mVideoPlayBtn'", ImageView.class);
    viewVideoPlayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVideoContainerLayout = Utils.findRequiredViewAsType(source, R.id.video_container_layout, "field 'mVideoContainerLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.audio_tv, "field 'mAudioTv' and method 'onViewClicked'");
    target.mAudioTv = Utils.castView(view, R.id.audio_tv, "field 'mAudioTv'", TextView.class);
    viewAudioTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTextContentTv = Utils.findRequiredViewAsType(source, R.id.text_content_tv, "field 'mTextContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reward_btn, "field 'mRewardBtn' and method 'onViewClicked'");
    target.mRewardBtn = Utils.castView(view, R.id.reward_btn, "field 'mRewardBtn'", Button.class);
    viewRewardBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRewardCountTv = Utils.findRequiredViewAsType(source, R.id.reward_count_tv, "field 'mRewardCountTv'", TextView.class);
    target.mProductRv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'mProductRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_comment_tv, "field 'mEditCommentTv' and method 'onViewClicked'");
    target.mEditCommentTv = Utils.castView(view, R.id.edit_comment_tv, "field 'mEditCommentTv'", TextView.class);
    viewEditCommentTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_count_tv, "field 'mCommentCountTv' and method 'onViewClicked'");
    target.mCommentCountTv = Utils.castView(view, R.id.comment_count_tv, "field 'mCommentCountTv'", TextView.class);
    viewCommentCountTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'mProductLayout'", LinearLayout.class);
    target.mMoreRv = Utils.findRequiredViewAsType(source, R.id.more_rv, "field 'mMoreRv'", RecyclerView.class);
    target.mMoreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'mMoreLayout'", LinearLayout.class);
    // The expert layout has only a click binding and no fragment field, so this view is referenced
    // only through viewExpertLayout.
    view = Utils.findRequiredView(source, R.id.expert_layout, "method 'onViewClicked'");
    viewExpertLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    ColumnDetailFragment target = this.target;
    // A second call throws instead of silently repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call even if this one
    // fails partway.
    this.target = null;

    // After this the fragment no longer references any of the bound views.
    target.mTitleTv = null;
    target.mExpertAvatarIv = null;
    target.mExpertNameTv = null;
    target.mLikeTv = null;
    target.mAgainstTv = null;
    target.mAgainstDivider = null;
    target.mOddsContainerLayout = null;
    target.mOddsLayout = null;
    target.mVideoView = null;
    target.mVideoAvatarIv = null;
    target.mVideoPlayBtn = null;
    target.mVideoContainerLayout = null;
    target.mAudioTv = null;
    target.mTextContentTv = null;
    target.mRewardBtn = null;
    target.mRewardCountTv = null;
    target.mProductRv = null;
    target.mRefreshLayout = null;
    target.mEditCommentTv = null;
    target.mCommentCountTv = null;
    target.mProductLayout = null;
    target.mMoreRv = null;
    target.mMoreLayout = null;

    // The listeners are anonymous classes that capture target, so they are removed from the views
    // themselves; otherwise the views would keep the fragment reachable.
    viewLikeTv.setOnClickListener(null);
    viewLikeTv = null;
    viewAgainstTv.setOnClickListener(null);
    viewAgainstTv = null;
    viewVideoPlayBtn.setOnClickListener(null);
    viewVideoPlayBtn = null;
    viewAudioTv.setOnClickListener(null);
    viewAudioTv = null;
    viewRewardBtn.setOnClickListener(null);
    viewRewardBtn = null;
    viewEditCommentTv.setOnClickListener(null);
    viewEditCommentTv = null;
    viewCommentCountTv.setOnClickListener(null);
    viewCommentCountTv = null;
    viewExpertLayout.setOnClickListener(null);
    viewExpertLayout = null;
  }
}
