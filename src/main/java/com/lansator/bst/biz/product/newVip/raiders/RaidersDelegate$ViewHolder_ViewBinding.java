/*
 * Binds the raiders holder's eight views from the item view into the holder, including a nested
 * RecyclerView and the layouts of its "more" row, and clears them on unbind. Each lookup is by id
 * and casts to the stated widget type. A layout that lacks an id, or holds another widget type
 * under it, fails when the binding is built.
 */
package com.lansator.bst.biz.product.newVip.raiders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RaidersDelegate$ViewHolder_ViewBinding implements Unbinder {
    private RaidersDelegate.ViewHolder target;

    @UiThread
    public RaidersDelegate$ViewHolder_ViewBinding(RaidersDelegate.ViewHolder target, View source) {
        this.target = target;

        target.icon_img = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'icon_img'", ImageView.class);
        target.show_raiders_view = Utils.findRequiredViewAsType(source, R.id.show_raiders_view, "field 'show_raiders_view'", LinearLayout.class);
        target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.mRaidersRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRaidersRecyclerView, "field 'mRaidersRecyclerView'", RecyclerView.class);
        // more_tv is bound as a RelativeLayout, not a TextView, so code using it must treat it as
        // a container.
        target.more_tv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'more_tv'", RelativeLayout.class);
        target.MoreView = Utils.findRequiredViewAsType(source, R.id.MoreView, "field 'MoreView'", LinearLayout.class);
        target.arrow_img = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrow_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RaidersDelegate.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind throws the "already cleared" error rather
        // than nulling the fields twice.
        this.target = null;

        target.icon_img = null;
        target.show_raiders_view = null;
        target.left = null;
        target.total = null;
        target.mRaidersRecyclerView = null;
        target.more_tv = null;
        target.MoreView = null;
        target.arrow_img = null;
    }
}
