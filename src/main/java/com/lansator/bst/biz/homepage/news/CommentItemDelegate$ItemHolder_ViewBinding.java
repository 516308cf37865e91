/*
 * Connects the ten views of a comment item layout to a CommentItemDelegate.ItemHolder, including
 * its expand and fold texts and the layout that holds the comment. The constructor resolves each
 * view by id from source, with a type check, and writes it onto the holder. unbind drops all ten
 * references. target is the shared state: it is set once, and the first unbind nulls it, so a
 * repeat call fails with an IllegalStateException.
 */
package com.lansator.bst.biz.homepage.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CommentItemDelegate$ItemHolder_ViewBinding implements Unbinder {
    private CommentItemDelegate.ItemHolder target;

    @UiThread
    public CommentItemDelegate$ItemHolder_ViewBinding(CommentItemDelegate.ItemHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        target.sourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'sourceTv'", TextView.class);
        target.expandTv = Utils.findRequiredViewAsType(source, R.id.expand_tv, "field 'expandTv'", TextView.class);
        target.foldTv = Utils.findRequiredViewAsType(source, R.id.fold_tv, "field 'foldTv'", TextView.class);
        target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
        // commentLayout must be a LinearLayout or a subclass of one; any other view type under
        // comment_layout makes the lookup throw.
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
        target.labelProspectTv = Utils.findRequiredViewAsType(source, R.id.label_prospect_tv, "field 'labelProspectTv'", TextView.class);
        target.labelCommentTv = Utils.findRequiredViewAsType(source, R.id.label_comment_tv, "field 'labelCommentTv'", TextView.class);
        target.labelHopeTv = Utils.findRequiredViewAsType(source, R.id.label_hope_tv, "field 'labelHopeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Works on a local copy, so the field can be cleared before the holder's views are
        // released.
        CommentItemDelegate.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.imgIv = null;
        target.sourceTv = null;
        target.expandTv = null;
        target.foldTv = null;
        target.commentTv = null;
        target.commentLayout = null;
        target.labelProspectTv = null;
        target.labelCommentTv = null;
        target.labelHopeTv = null;
    }
}
