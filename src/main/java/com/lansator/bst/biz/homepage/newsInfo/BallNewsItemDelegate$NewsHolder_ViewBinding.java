/*
 * Binds the four views of a news item to a BallNewsItemDelegate.NewsHolder, and releases them in
 * unbind. It looks up the same four ids as the BallNewsImgItemDelegate binding, so both item
 * layouts must contain link_news_image, tv_title, tv_tag and tv_time with matching view types.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BallNewsItemDelegate$NewsHolder_ViewBinding implements Unbinder {
    private BallNewsItemDelegate.NewsHolder target;

    @UiThread
    public BallNewsItemDelegate$NewsHolder_ViewBinding(BallNewsItemDelegate.NewsHolder target, View source) {
        this.target = target;

        target.imgIv = Utils.findRequiredViewAsType(source, R.id.link_news_image, "field 'imgIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.tagTv = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tagTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the field be nulled before the views, which turns any
        // later unbind into an IllegalStateException.
        BallNewsItemDelegate.NewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIv = null;
        target.titleTv = null;
        target.tagTv = null;
        target.timeTv = null;
    }
}
