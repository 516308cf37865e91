/*
 * Fills the six view fields of KingHorizontalViewBinder.KingVH from a root view and clears them on
 * unbind. All lookups happen in the constructor, so a missing id or a wrong widget type shows up
 * there. unbind may be called once; it nulls each field so the holder drops its view references.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

public class KingHorizontalViewBinder$KingVH_ViewBinding implements Unbinder {
    private KingHorizontalViewBinder.KingVH target;

    @UiThread
    public KingHorizontalViewBinder$KingVH_ViewBinding(KingHorizontalViewBinder.KingVH target, View source) {
        this.target = target;

        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        // newIv must be a GifImageView from the gif library, not a plain ImageView; a layout that
        // uses another widget for new_iv fails this cast.
        target.newIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'newIv'", GifImageView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
        target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KingHorizontalViewBinder.KingVH target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIv = null;
        target.descTv = null;
        target.nameTv = null;
        target.newIv = null;
        target.newLayout = null;
        target.newTv = null;
    }
}
