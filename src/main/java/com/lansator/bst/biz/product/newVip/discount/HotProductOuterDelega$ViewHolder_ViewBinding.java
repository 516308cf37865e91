/*
 * Binds the nested RecyclerView and icon ImageView of HotProductOuterDelega.ViewHolder from its
 * row view and nulls both in unbind.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotProductOuterDelega$ViewHolder_ViewBinding implements Unbinder {
    private HotProductOuterDelega.ViewHolder target;

    @UiThread
    public HotProductOuterDelega$ViewHolder_ViewBinding(HotProductOuterDelega.ViewHolder target, View source) {
        this.target = target;

        // Field and id names disagree: mOuterRecyclerView reads recycler_viewInner and img_icon
        // reads img_vip. When renaming, change the layout id here too; a missing id throws at bind
        // time.
        target.mOuterRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_viewInner, "field 'mOuterRecyclerView'", RecyclerView.class);
        target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'img_icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotProductOuterDelega.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind hits the guard above.
        this.target = null;

        target.mOuterRecyclerView = null;
        target.img_icon = null;
    }
}
