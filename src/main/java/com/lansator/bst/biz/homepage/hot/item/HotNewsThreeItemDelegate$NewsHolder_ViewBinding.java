/*
 * Binds the tag, title, comment-count and viewer-count text views, and a nested RecyclerView, of a
 * three-image news row to HotNewsThreeItemDelegate.NewsHolder. Unlike HotNewsNewsHolder, it has no
 * image or play views; the pictures live inside the nested list. Unbind nulls all five fields.
 */
package com.lansator.bst.biz.homepage.hot.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotNewsThreeItemDelegate$NewsHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private HotNewsThreeItemDelegate.NewsHolder target;

    @UiThread
    public HotNewsThreeItemDelegate$NewsHolder_ViewBinding(HotNewsThreeItemDelegate.NewsHolder target, View source) {
        this.target = target;

        target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'mCommentCountTv'", TextView.class);
        target.mViewerCountTv = Utils.findRequiredViewAsType(source, R.id.viewer_count_tv, "field 'mViewerCountTv'", TextView.class);
        // The nested list must be a RecyclerView in the layout. Any other class under list_rv
        // makes this lookup throw.
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotNewsThreeItemDelegate.NewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind finds null here and throws.
        this.target = null;

        target.mTagTv = null;
        target.mTitleTv = null;
        target.mCommentCountTv = null;
        target.mViewerCountTv = null;
        target.mListRv = null;
    }
}
