/*
 * Binds a comment row's avatar, user, date, like count and content views, plus the reply user,
 * reply content and their enclosing reply layout, to the holder, and clears them on unbind.
 */
package com.lansator.bst.biz.homepage.column.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CommentItemDelegate$CommentHolder_ViewBinding implements Unbinder {
    private CommentItemDelegate.CommentHolder target;

    /**
     * All eight ids share the item_column_comment_list prefix and are required, including the
     * reply views, so a row layout without the reply block throws IllegalStateException naming the
     * field. replyLayout is bound as the LinearLayout that holds the reply texts.
     */
    @UiThread
    public CommentItemDelegate$CommentHolder_ViewBinding(CommentItemDelegate.CommentHolder target, View source) {
        this.target = target;

        target.logoIv = Utils.findRequiredViewAsType(source, R.id.item_column_comment_list_logo_iv, "field 'logoIv'", ImageView.class);
        target.userTv = Utils.findRequiredViewAsType(source, R.id.item_column_comment_list_user_tv, "field 'userTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.item_column_comment_list_date_tv, "field 'dateTv'", TextView.class);
        target.likeTv = Utils.findRequiredViewAsType(source, R.id.item_column_comment_list_comment_like_tv, "field 'likeTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.item_column_comment_list_content_tv, "field 'contentTv'", TextView.class);
        target.replyUserTv = Utils.findRequiredViewAsType(source, R.id.item_column_comment_list_reply_user_tv, "field 'replyUserTv'", TextView.class);
        target.replyContentTv = Utils.findRequiredViewAsType(source, R.id.item_column_comment_list_reply_content_tv, "field 'replyContentTv'", TextView.class);
        target.replyLayout = Utils.findRequiredViewAsType(source, R.id.item_column_comment_list_reply_layout, "field 'replyLayout'", LinearLayout.class);
    }

    /**
     * The holder is detached first so a repeated unbind throws; then all eight fields, reply views
     * included, are set to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommentItemDelegate.CommentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.userTv = null;
        target.dateTv = null;
        target.likeTv = null;
        target.contentTv = null;
        target.replyUserTv = null;
        target.replyContentTv = null;
        target.replyLayout = null;
    }
}
