/*
 * Binds StrategyBkBottomRedAdapter.RedHolder's image, name, description and new-marker views (a
 * GifImageView, a TextView and their LinearLayout) by camelCase id. unbind clears all six fields.
 * Any missing or mistyped view stops binding with an exception at construction, naming the field.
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

public class StrategyBkBottomRedAdapter$RedHolder_ViewBinding implements Unbinder {
    private StrategyBkBottomRedAdapter.RedHolder target;

    @UiThread
    public StrategyBkBottomRedAdapter$RedHolder_ViewBinding(StrategyBkBottomRedAdapter.RedHolder target, View source) {
        this.target = target;

        target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
        // newIv must be a GifImageView in the layout, because the required lookup casts to that
        // class.
        target.newIv = Utils.findRequiredViewAsType(source, R.id.newIv, "field 'newIv'", GifImageView.class);
        target.newTv = Utils.findRequiredViewAsType(source, R.id.newTv, "field 'newTv'", TextView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.newLayout, "field 'newLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StrategyBkBottomRedAdapter.RedHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding works only once; a second unbind throws because the target is already gone.
        this.target = null;

        target.imgIv = null;
        target.nameTv = null;
        target.descTv = null;
        target.newIv = null;
        target.newTv = null;
        target.newLayout = null;
    }
}
