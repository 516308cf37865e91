/*
 * Fills a NewsListAdapter.MultiImgHolder with three image views, their LinearLayout and a title
 * TextView taken from the row's root view, and clears them again on unbind. The constructor writes
 * straight into the holder's fields, so those fields cannot be private; unbind nulls each one so
 * the holder keeps no view after release.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewsListAdapter$MultiImgHolder_ViewBinding implements Unbinder {
    private NewsListAdapter.MultiImgHolder target;

    @UiThread
    public NewsListAdapter$MultiImgHolder_ViewBinding(NewsListAdapter.MultiImgHolder target, View source) {
        this.target = target;

        // img1_iv to img3_iv map in order to img1Iv to img3Iv; a layout lacking any of them fails
        // here rather than at display time.
        target.img1Iv = Utils.findRequiredViewAsType(source, R.id.img1_iv, "field 'img1Iv'", ImageView.class);
        target.img2Iv = Utils.findRequiredViewAsType(source, R.id.img2_iv, "field 'img2Iv'", ImageView.class);
        target.img3Iv = Utils.findRequiredViewAsType(source, R.id.img3_iv, "field 'img3Iv'", ImageView.class);
        target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsListAdapter.MultiImgHolder target = this.target;
        // Copying the target into a local and nulling this.target first makes a repeated unbind
        // throw instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img1Iv = null;
        target.img2Iv = null;
        target.img3Iv = null;
        target.imgLayout = null;
        target.titleTv = null;
    }
}
