/*
 * Binds EveryDayDiscountDelega.ViewHolder to its item view: a nested RecyclerView, a
 * RelativeLayout and a LinearLayout, and two ImageViews. unbind clears the same five fields and
 * throws if run twice.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class EveryDayDiscountDelega$ViewHolder_ViewBinding implements Unbinder {
    private EveryDayDiscountDelega.ViewHolder target;

    @UiThread
    public EveryDayDiscountDelega$ViewHolder_ViewBinding(EveryDayDiscountDelega.ViewHolder target, View source) {
        this.target = target;

        // Each lookup requires the id to be present and of the given class, or construction throws
        // naming the field.
        target.mRaidersRecyclerView = Utils.findRequiredViewAsType(source, R.id.RaidersRecyclerView, "field 'mRaidersRecyclerView'", RecyclerView.class);
        // Despite its name, more_tv holds a RelativeLayout, so code using it cannot call TextView
        // methods on it.
        target.more_tv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'more_tv'", RelativeLayout.class);
        // MoreView and more_tv come from different ids and are separate views.
        target.MoreView = Utils.findRequiredViewAsType(source, R.id.MoreView, "field 'MoreView'", LinearLayout.class);
        target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
        target.arrow_img = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrow_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EveryDayDiscountDelega.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRaidersRecyclerView = null;
        target.more_tv = null;
        target.MoreView = null;
        target.img_icon = null;
        target.arrow_img = null;
    }
}
