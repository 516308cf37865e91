/*
 * ButterKnife view binding for QuestionCommentAdapter.ContentHolder. The constructor resolves the
 * like count, comment text, name, line and root layout from the row view into the holder. unbind
 * nulls them and forgets the holder, and may run only once.
 */
package com.lansator.sportsapp.adapter.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class QuestionCommentAdapter$ContentHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder between construction and unbind; null means already unbound.
     */
    private QuestionCommentAdapter.ContentHolder target;

    @UiThread
    public QuestionCommentAdapter$ContentHolder_ViewBinding(QuestionCommentAdapter.ContentHolder target, View source) {
        this.target = target;

        // Each typed lookup throws when its question_comment_* id is absent or holds another view
        // class.
        target.commentLikeTv = Utils.findRequiredViewAsType(source, R.id.question_comment_like_tv, "field 'commentLikeTv'", TextView.class);
        target.commentTv = Utils.findRequiredViewAsType(source, R.id.question_comment_tv, "field 'commentTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.question_comment_name_tv, "field 'nameTv'", TextView.class);
        // Fetched as a plain View, so only its presence is checked, not its class.
        target.lineView = Utils.findRequiredView(source, R.id.question_comment_line_view, "field 'lineView'");
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.question_comment_layout, "field 'rootLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionCommentAdapter.ContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields, so a second unbind fails fast.
        this.target = null;

        // Drops every view reference kept by the holder.
        target.commentLikeTv = null;
        target.commentTv = null;
        target.nameTv = null;
        target.lineView = null;
        target.rootLayout = null;
    }
}
