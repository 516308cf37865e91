/*
 * Attaches an ActivityHolder to the image and three text views found in an item view, and later
 * detaches them. The constructor fills the holder's fields at once. unbind may then be called at
 * most once, and it clears both the holder reference and those fields so the holder no longer
 * points into the view tree.
 */
package com.lansator.bst.biz.discovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class WorldCupActivityItemDelegate$ActivityHolder_ViewBinding implements Unbinder {
    private WorldCupActivityItemDelegate.ActivityHolder target;

    @UiThread
    public WorldCupActivityItemDelegate$ActivityHolder_ViewBinding(WorldCupActivityItemDelegate.ActivityHolder target, View source) {
        this.target = target;

        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorldCupActivityItemDelegate.ActivityHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIv = null;
        target.mStatusTv = null;
        target.mTimeTv = null;
        target.mTitleTv = null;
    }
}
