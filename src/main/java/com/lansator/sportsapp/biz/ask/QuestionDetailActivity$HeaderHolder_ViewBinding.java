/*
 * Binds the question-detail header views into a QuestionDetailActivity.HeaderHolder and routes
 * clicks on five of them to the holder's onClick. The constructor looks up every field by id in
 * the source view, failing with a message that names the missing field. It also keeps its own
 * reference to each clickable view so that unbind can detach the listeners. unbind clears the
 * holder's fields and those references, and can only run once.
 */
package com.lansator.sportsapp.biz.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

/**
 * The target reference doubles as the bound flag: it is non-null from construction until the first
 * unbind.
 */
public class QuestionDetailActivity$HeaderHolder_ViewBinding implements Unbinder {
  private QuestionDetailActivity.HeaderHolder target;

  /**
   * Each of these five clickable views is kept separately from the target's fields so that unbind
   * can remove its listener after the target fields are nulled.
   */
  private View playView;

  private View tipView;

  private View commentView;

  private View likeCountView;

  private View expertAvatarView;

  @UiThread
  public QuestionDetailActivity$HeaderHolder_ViewBinding(final QuestionDetailActivity.HeaderHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.question_detail_user_avatar_iv, "field 'mUserAvatarIv'", CircleImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.question_detail_user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.question_detail_time_tv, "field 'mTimeTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.question_detail_content_tv, "field 'mContentTv'", TextView.class);
    // Click-bound views are found and cast in two steps because the same view is needed both as
    // the typed field and, untyped, as the listener host; the description names both the field and
    // the onClick method.
    view = Utils.findRequiredView(source, R.id.question_detail_expert_avatar_iv, "field 'mExpertAvatarIv' and method 'onClick'");
    target.mExpertAvatarIv = Utils.castView(view, R.id.question_detail_expert_avatar_iv, "field 'mExpertAvatarIv'", CircleImageView.class);
    expertAvatarView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick, which
    // passes the view on so the holder's onClick can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_detail_play_tv, "field 'mPlayTv' and method 'onClick'");
    target.mPlayTv = Utils.castView(view, R.id.question_detail_play_tv, "field 'mPlayTv'", TextView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_detail_comment_btn, "field 'mCommentBtn' and method 'onClick'");
    target.mCommentBtn = Utils.castView(view, R.id.question_detail_comment_btn, "field 'mCommentBtn'", ImageButton.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_detail_tip_btn, "field 'mTipBtn' and method 'onClick'");
    target.mTipBtn = Utils.castView(view, R.id.question_detail_tip_btn, "field 'mTipBtn'", ImageButton.class);
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_detail_like_count_tv, "field 'mLikeCountTv' and method 'onClick'");
    target.mLikeCountTv = Utils.castView(view, R.id.question_detail_like_count_tv, "field 'mLikeCountTv'", TextView.class);
    likeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPlayTimesTv = Utils.findRequiredViewAsType(source, R.id.question_detail_play_times_tv, "field 'mPlayTimesTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.question_detail_price_tv, "field 'mPriceTv'", TextView.class);
    target.mMediaLengthTv = Utils.findRequiredViewAsType(source, R.id.question_detail_media_length_tv, "field 'mMediaLengthTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailActivity.HeaderHolder target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so even a later failure in this method still leaves the binding
    // marked as unbound.
    this.target = null;

    target.mUserAvatarIv = null;
    target.mUserNameTv = null;
    target.mTimeTv = null;
    target.mContentTv = null;
    target.mExpertAvatarIv = null;
    target.mPlayTv = null;
    target.mCommentBtn = null;
    target.mTipBtn = null;
    target.mLikeCountTv = null;
    target.mPlayTimesTv = null;
    target.mPriceTv = null;
    target.mMediaLengthTv = null;

    // Removing each listener drops the anonymous listener's reference to the target, so the view
    // no longer holds the holder once unbound.
    expertAvatarView.setOnClickListener(null);
    expertAvatarView = null;
    playView.setOnClickListener(null);
    playView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    tipView.setOnClickListener(null);
    tipView = null;
    likeCountView.setOnClickListener(null);
    likeCountView = null;
  }
}
