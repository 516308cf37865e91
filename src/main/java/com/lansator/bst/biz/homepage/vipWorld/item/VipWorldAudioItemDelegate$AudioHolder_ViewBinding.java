/*
 * Binds the image, title, description and play-icon views of an audio item to a
 * VipWorldAudioItemDelegate.AudioHolder, and clears them in unbind. Each lookup type-checks its
 * view and throws if the view is absent. unbind can run only once.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VipWorldAudioItemDelegate$AudioHolder_ViewBinding implements Unbinder {
    private VipWorldAudioItemDelegate.AudioHolder target;

    @UiThread
    public VipWorldAudioItemDelegate$AudioHolder_ViewBinding(VipWorldAudioItemDelegate.AudioHolder target, View source) {
        this.target = target;

        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        // play_iv must be an ImageView or a subclass of one; any other widget fails the cast with
        // an exception naming mPlayIv.
        target.mPlayIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'mPlayIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipWorldAudioItemDelegate.AudioHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so a repeated unbind trips the check above.
        this.target = null;

        target.mImgIv = null;
        target.mTitleTv = null;
        target.mDescTv = null;
        target.mPlayIv = null;
    }
}
