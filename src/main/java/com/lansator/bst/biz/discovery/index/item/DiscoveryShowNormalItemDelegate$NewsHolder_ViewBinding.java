/*
 * Links a NewsHolder's image, title, read-count and subtitle fields to views in an item view and
 * releases them in unbind. The ids here mostly share the field names, except the title, which is
 * looked up as title_tv.
 */
package com.lansator.bst.biz.discovery.index.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DiscoveryShowNormalItemDelegate$NewsHolder_ViewBinding implements Unbinder {
    private DiscoveryShowNormalItemDelegate.NewsHolder target;

    @UiThread
    public DiscoveryShowNormalItemDelegate$NewsHolder_ViewBinding(DiscoveryShowNormalItemDelegate.NewsHolder target, View source) {
        this.target = target;

        // A missing or mistyped view throws IllegalStateException naming the quoted field, and any
        // fields bound before it stay set.
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.mImgIv, "field 'mImgIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mReadCountTv = Utils.findRequiredViewAsType(source, R.id.mReadCountTv, "field 'mReadCountTv'", TextView.class);
        target.mSubtitleTv = Utils.findRequiredViewAsType(source, R.id.mSubtitleTv, "field 'mSubtitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryShowNormalItemDelegate.NewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes repeated unbind calls fail fast.
        this.target = null;

        target.mImgIv = null;
        target.mTitleTv = null;
        target.mReadCountTv = null;
        target.mSubtitleTv = null;
    }
}
