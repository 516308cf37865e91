/*
 * Looks up nine views of a ThreeSixAdapter ContentHolder row and assigns them to the holder, and
 * unbind nulls them again. The views are an avatar RoundedImageView, seven TextViews and a Button.
 * Lookups run once in the constructor, in field order. Unbind is valid once, after which target is
 * null.
 */
package com.lansator.sportsapp.adapter.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class ThreeSixAdapter$ContentHolder_ViewBinding implements Unbinder {
    private ThreeSixAdapter.ContentHolder target;

    @UiThread
    public ThreeSixAdapter$ContentHolder_ViewBinding(ThreeSixAdapter.ContentHolder target, View source) {
        this.target = target;

        // avatar_iv must be a RoundedImageView from the shape image view library. A plain
        // ImageView at that id fails the type check with IllegalStateException.
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", RoundedImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.followCountTv = Utils.findRequiredViewAsType(source, R.id.follow_count_tv, "field 'followCountTv'", TextView.class);
        target.hasCountTv = Utils.findRequiredViewAsType(source, R.id.has_count_tv, "field 'hasCountTv'", TextView.class);
        target.privilegeTv = Utils.findRequiredViewAsType(source, R.id.privilege_tv, "field 'privilegeTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        // buyTv is bound as a Button. Button extends TextView, so TextView methods used on the
        // field still apply, but the layout element must be a Button.
        target.buyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buyTv'", Button.class);
        target.goDetailTv = Utils.findRequiredViewAsType(source, R.id.go_detail_tv, "field 'goDetailTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThreeSixAdapter.ContentHolder target = this.target;
        // Enforces the single-use rule.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarIv = null;
        target.nameTv = null;
        target.typeTv = null;
        target.followCountTv = null;
        target.hasCountTv = null;
        target.privilegeTv = null;
        target.priceTv = null;
        target.buyTv = null;
        target.goDetailTv = null;
    }
}
