/*
 * Binds the RecyclerView at recycler_view into LpHotProductPageItemDelegate.LpHotProductPageVH and
 * releases it on unbind. The lookup is scoped to source, so the same id in other layouts does not
 * interfere; unbind works once, then throws.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class LpHotProductPageItemDelegate$LpHotProductPageVH_ViewBinding implements Unbinder {
    private LpHotProductPageItemDelegate.LpHotProductPageVH target;

    @UiThread
    public LpHotProductPageItemDelegate$LpHotProductPageVH_ViewBinding(LpHotProductPageItemDelegate.LpHotProductPageVH target, View source) {
        // Stored so unbind can find the holder; null afterwards means already unbound.
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LpHotProductPageItemDelegate.LpHotProductPageVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
