/*
 * Binds the single ImageView with id imageView into
 * NewsThreePicChildItemDelegate.NewsThreePicChildVH and clears it on unbind; construction throws
 * if source lacks that id, and a second unbind throws because the stored target is already null.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewsThreePicChildItemDelegate$NewsThreePicChildVH_ViewBinding implements Unbinder {
    private NewsThreePicChildItemDelegate.NewsThreePicChildVH target;

    @UiThread
    public NewsThreePicChildItemDelegate$NewsThreePicChildVH_ViewBinding(NewsThreePicChildItemDelegate.NewsThreePicChildVH target, View source) {
        // Kept so unbind can reach the holder; its null-ness also records whether unbinding has
        // happened.
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsThreePicChildItemDelegate.NewsThreePicChildVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
