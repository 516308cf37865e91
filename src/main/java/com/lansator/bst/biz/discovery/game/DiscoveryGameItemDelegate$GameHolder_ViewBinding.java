/*
 * Fills a GameHolder's name, image and description fields from views in an item view and empties
 * them again in unbind. Construction must happen on the UI thread, and unbind may run only once
 * per instance.
 */
package com.lansator.bst.biz.discovery.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DiscoveryGameItemDelegate$GameHolder_ViewBinding implements Unbinder {
    private DiscoveryGameItemDelegate.GameHolder target;

    @UiThread
    public DiscoveryGameItemDelegate$GameHolder_ViewBinding(DiscoveryGameItemDelegate.GameHolder target, View source) {
        this.target = target;

        // If desc_tv were absent, mNameTv and mImgIv would already be set when the lookup throws,
        // leaving a partly bound holder.
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryGameItemDelegate.GameHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTv = null;
        target.mImgIv = null;
        target.mDescTv = null;
    }
}
