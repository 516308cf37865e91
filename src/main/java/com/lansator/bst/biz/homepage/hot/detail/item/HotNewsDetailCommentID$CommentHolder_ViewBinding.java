/*
 * Binds a HotNewsDetailCommentID.CommentHolder to its views using ButterKnife. The constructor
 * looks up each required view by id inside source, stores it in the holder's fields, and routes
 * clicks on praise_tv and item_ll to the holder's onClick. unbind reverses this by clearing the
 * fields and detaching both click listeners. The binding works only once per instance.
 */
package com.lansator.bst.biz.homepage.hot.detail.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class HotNewsDetailCommentID$CommentHolder_ViewBinding implements Unbinder {
  private HotNewsDetailCommentID.CommentHolder target;

  /**
   * Both clickable views are kept here so unbind can still detach their listeners after the
   * holder's fields are cleared. item_ll has no field on the holder, so this is its only
   * reference.
   */
  private View praiseView;

  private View itemLayoutView;

  @UiThread
  public HotNewsDetailCommentID$CommentHolder_ViewBinding(
      final HotNewsDetailCommentID.CommentHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing from the layout or the view has
    // the wrong type. The last argument only names the field for that error message.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'mMessageTv'", TextView.class);
    target.mReplyCountTv = Utils.findRequiredViewAsType(source, R.id.reply_count_tv, "field 'mReplyCountTv'", TextView.class);
    // praise_tv is both a field and a click target. It is fetched once as a plain View, cast for
    // the field, and that same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.praise_tv, "field 'mPraiseTv' and method 'onClick'");
    target.mPraiseTv = Utils.castView(view, R.id.praise_tv, "field 'mPraiseTv'", TextView.class);
    praiseView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mReplyUserTv = Utils.findRequiredViewAsType(source, R.id.reply_user_tv, "field 'mReplyUserTv'", TextView.class);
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
    HotNewsDetailCommentID.CommentHolder target = this.target;
    // Each binding can be cleared only once; a second unbind call fails here because target has
    // already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mDateTv = null;
    target.mMessageTv = null;
    target.mReplyCountTv = null;
    target.mPraiseTv = null;
    target.mReplyUserTv = null;

    praiseView.setOnClickListener(null);
    praiseView = null;
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
