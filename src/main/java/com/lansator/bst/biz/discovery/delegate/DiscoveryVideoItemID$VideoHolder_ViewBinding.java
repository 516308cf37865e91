/*
 * Binds a VideoHolder's image and title fields to views inside an item view and clears them on
 * unbind. The holder and its views stay linked only while this object still holds a target.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DiscoveryVideoItemID$VideoHolder_ViewBinding implements Unbinder {
    private DiscoveryVideoItemID.VideoHolder target;

    @UiThread
    public DiscoveryVideoItemID$VideoHolder_ViewBinding(DiscoveryVideoItemID.VideoHolder target, View source) {
        this.target = target;

        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryVideoItemID.VideoHolder target = this.target;
        // A null target means unbind already ran, so the call fails rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIv = null;
        target.mTitleTv = null;
    }
}
