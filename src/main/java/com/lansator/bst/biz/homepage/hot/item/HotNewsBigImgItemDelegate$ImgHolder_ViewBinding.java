/*
 * Fills the view fields that ImgHolder adds on top of the shared news holder. The constructor
 * first lets the parent binding fill the base fields, then looks up eight views of its own. Each
 * lookup is required, so a missing id or a view of the wrong type fails at once with a message
 * naming the field. unbind reverses this order: it nulls its own fields first, then delegates to
 * the parent.
 */
package com.lansator.bst.biz.homepage.hot.item;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotNewsBigImgItemDelegate$ImgHolder_ViewBinding extends HotNewsNewsHolder_ViewBinding {
  private HotNewsBigImgItemDelegate.ImgHolder target;

  @UiThread
  public HotNewsBigImgItemDelegate$ImgHolder_ViewBinding(HotNewsBigImgItemDelegate.ImgHolder target,
      View source) {
    // Runs first so the base holder's fields are already set before the subclass fields are
    // filled.
    super(target, source);

    this.target = target;

    target.mExpertCommentTv = Utils.findRequiredViewAsType(source, R.id.expert_comment_tv, "field 'mExpertCommentTv'", TextView.class);
    target.mExpertCommentLl = Utils.findRequiredViewAsType(source, R.id.expert_comment_ll, "field 'mExpertCommentLl'", LinearLayout.class);
    target.mHotCommentTv = Utils.findRequiredViewAsType(source, R.id.hot_comment_tv, "field 'mHotCommentTv'", TextView.class);
    target.mLastCommentTv = Utils.findRequiredViewAsType(source, R.id.last_comment_tv, "field 'mLastCommentTv'", TextView.class);
    target.mSubtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'mSubtitleTv'", TextView.class);
    target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
    // ImgHolder declares its own mTagTv and mPlayIv, which hide the parent's fields of the same
    // name. Both pairs point at the same view ids, so the parent's bind and ImgHolder's bind touch
    // the same widgets.
    target.mPlayIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'mPlayIv'", ImageView.class);
    target.mImgFl = Utils.findRequiredViewAsType(source, R.id.img_fl, "field 'mImgFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HotNewsBigImgItemDelegate.ImgHolder target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call is caught by the check above.
    this.target = null;

    target.mExpertCommentTv = null;
    target.mExpertCommentLl = null;
    target.mHotCommentTv = null;
    target.mLastCommentTv = null;
    target.mSubtitleTv = null;
    target.mTagTv = null;
    target.mPlayIv = null;
    target.mImgFl = null;

    // The parent then releases the base fields it bound.
    super.unbind();
  }
}
