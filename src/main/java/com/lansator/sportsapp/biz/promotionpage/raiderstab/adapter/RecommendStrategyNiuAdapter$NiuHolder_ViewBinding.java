/*
 * Binds RecommendStrategyNiuAdapter.NiuHolder's six views: a RoundedImageView avatar, name and
 * description texts, and a new marker made of a GifImageView, a TextView and their LinearLayout.
 * unbind nulls all six so the holder drops its view references. Each lookup is required and typed,
 * so the layout must declare the avatar as a RoundedImageView and newIv as a GifImageView, or
 * construction throws.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

public class RecommendStrategyNiuAdapter$NiuHolder_ViewBinding implements Unbinder {
    private RecommendStrategyNiuAdapter.NiuHolder target;

    @UiThread
    public RecommendStrategyNiuAdapter$NiuHolder_ViewBinding(RecommendStrategyNiuAdapter.NiuHolder target, View source) {
        this.target = target;

        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", RoundedImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
        // The cast target here is GifImageView, not plain ImageView, so the field type and the
        // layout view must both be that class.
        target.newIv = Utils.findRequiredViewAsType(source, R.id.newIv, "field 'newIv'", GifImageView.class);
        target.newTv = Utils.findRequiredViewAsType(source, R.id.newTv, "field 'newTv'", TextView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.newLayout, "field 'newLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendStrategyNiuAdapter.NiuHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first means a later unbind reaches the null check and throws.
        this.target = null;

        target.avatarIv = null;
        target.nameTv = null;
        target.descTv = null;
        target.newIv = null;
        target.newTv = null;
        target.newLayout = null;
    }
}
