/*
 * Fills the six view fields of HotNewsNewsHolder (tag, title, image, comment count, viewer count
 * and play icon) from a news row. Both the single-image and the text-only news delegates create
 * this holder over item_hot_news_normal. Because of that, the layout must provide all six views,
 * even for rows that later hide the image and play icon.
 */
package com.lansator.bst.biz.homepage.hot.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotNewsNewsHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which the guard below uses to detect a repeated call.
     */
    private HotNewsNewsHolder target;

    @UiThread
    public HotNewsNewsHolder_ViewBinding(HotNewsNewsHolder target, View source) {
        this.target = target;

        // Every lookup is required. A row layout without one of these ids, or with a view of a
        // different class, throws when the holder is created.
        target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'mCommentCountTv'", TextView.class);
        target.mViewerCountTv = Utils.findRequiredViewAsType(source, R.id.viewer_count_tv, "field 'mViewerCountTv'", TextView.class);
        target.mPlayIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'mPlayIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotNewsNewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before nulling the fields makes unbind usable only once.
        this.target = null;

        target.mTagTv = null;
        target.mTitleTv = null;
        target.mImgIv = null;
        target.mCommentCountTv = null;
        target.mViewerCountTv = null;
        target.mPlayIv = null;
    }
}
