/*
 * ButterKnife view binding for AskDetailCommentAdapter.ContentHolder. The constructor resolves the
 * comment's like text, comment text, divider and root layout from the row view into the holder.
 * unbind clears them and the holder reference, and may be called only once.
 */
package com.lansator.sportsapp.adapter.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class AskDetailCommentAdapter$ContentHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind relies on that to reject a second call.
     */
    private AskDetailCommentAdapter.ContentHolder target;

    @UiThread
    public AskDetailCommentAdapter$ContentHolder_ViewBinding(AskDetailCommentAdapter.ContentHolder target, View source) {
        this.target = target;

        target.commentLikeTv = Utils.findRequiredViewAsType(source, R.id.ask_detail_comment_like_tv, "field 'commentLikeTv'", TextView.class);
        target.commentTv = Utils.findRequiredViewAsType(source, R.id.ask_detail_comment_tv, "field 'commentTv'", TextView.class);
        // The divider is fetched as a plain View with no type check, so any view class is
        // accepted; only a missing id throws.
        target.divider = Utils.findRequiredView(source, R.id.ask_detail_comment_line_view, "field 'divider'");
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ask_detail_comment_layout, "field 'rootLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AskDetailCommentAdapter.ContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeat unbind throws instead of running again.
        this.target = null;

        // Releases all four view references held by the holder.
        target.commentLikeTv = null;
        target.commentTv = null;
        target.divider = null;
        target.rootLayout = null;
    }
}
