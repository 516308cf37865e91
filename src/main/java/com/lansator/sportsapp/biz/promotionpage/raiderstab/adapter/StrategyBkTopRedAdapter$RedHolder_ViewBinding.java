/*
 * Binds StrategyBkTopRedAdapter.RedHolder's win count, win rate, image, name, good-at text and the
 * new-marker views (a LinearLayout, a GifImageView and a TextView), and unbind nulls all eight.
 * Every lookup is required and typed, so the item layout must provide each id with the matching
 * view class, or construction throws.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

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

public class StrategyBkTopRedAdapter$RedHolder_ViewBinding implements Unbinder {
    private StrategyBkTopRedAdapter.RedHolder target;

    @UiThread
    public StrategyBkTopRedAdapter$RedHolder_ViewBinding(StrategyBkTopRedAdapter.RedHolder target, View source) {
        this.target = target;

        target.winCountTv = Utils.findRequiredViewAsType(source, R.id.winCountTv, "field 'winCountTv'", TextView.class);
        target.winRateTv = Utils.findRequiredViewAsType(source, R.id.winRateTv, "field 'winRateTv'", TextView.class);
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", ImageView.class);
        // This is the only snake_case id in this holder: nameTv binds R.id.name_tv, while the
        // other fields bind ids that match their own names.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.goodAtTv = Utils.findRequiredViewAsType(source, R.id.goodAtTv, "field 'goodAtTv'", TextView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.newLayout, "field 'newLayout'", LinearLayout.class);
        // newIv must be a GifImageView in the layout, because a plain ImageView fails the typed
        // lookup.
        target.newIv = Utils.findRequiredViewAsType(source, R.id.newIv, "field 'newIv'", GifImageView.class);
        target.newTv = Utils.findRequiredViewAsType(source, R.id.newTv, "field 'newTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StrategyBkTopRedAdapter.RedHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this the binding holds no target, so a second unbind throws.
        this.target = null;

        target.winCountTv = null;
        target.winRateTv = null;
        target.imgIv = null;
        target.nameTv = null;
        target.goodAtTv = null;
        target.newLayout = null;
        target.newIv = null;
        target.newTv = null;
    }
}
