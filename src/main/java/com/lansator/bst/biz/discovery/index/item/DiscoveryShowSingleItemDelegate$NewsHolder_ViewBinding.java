/*
 * Binds a NewsHolder to a FrameLayout, an image, and title, read-count, subtitle and description
 * text views of one item, then unbinds them once. This holder belongs to
 * DiscoveryShowSingleItemDelegate. It differs from the same-named holder of
 * DiscoveryShowNormalItemDelegate by the extra FrameLayout and description view.
 */
package com.lansator.bst.biz.discovery.index.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DiscoveryShowSingleItemDelegate$NewsHolder_ViewBinding implements Unbinder {
    private DiscoveryShowSingleItemDelegate.NewsHolder target;

    @UiThread
    public DiscoveryShowSingleItemDelegate$NewsHolder_ViewBinding(DiscoveryShowSingleItemDelegate.NewsHolder target, View source) {
        this.target = target;

        // mImgFl is bound first, so a layout without the mImgFl id fails before any other field is
        // set.
        target.mImgFl = Utils.findRequiredViewAsType(source, R.id.mImgFl, "field 'mImgFl'", FrameLayout.class);
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.mImgIv, "field 'mImgIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mReadCountTv = Utils.findRequiredViewAsType(source, R.id.mReadCountTv, "field 'mReadCountTv'", TextView.class);
        target.mSubtitleTv = Utils.findRequiredViewAsType(source, R.id.mSubtitleTv, "field 'mSubtitleTv'", TextView.class);
        // mDescTv is the last lookup. If only that view is missing, the other five fields remain
        // assigned when the exception leaves the constructor.
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.mDescTv, "field 'mDescTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryShowSingleItemDelegate.NewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgFl = null;
        target.mImgIv = null;
        target.mTitleTv = null;
        target.mReadCountTv = null;
        target.mSubtitleTv = null;
        target.mDescTv = null;
    }
}
