/*
 * Binds a LooperPageRecyclerView, an ImageView and a RecyclerViewCircleIndicator into
 * NewHotExpertItemDelegate.HotExpertVH and clears them on unbind. Ids are camelCase and searched
 * inside source; unbind is single-use, dropping its holder reference and then nulling the three
 * fields.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class NewHotExpertItemDelegate$HotExpertVH_ViewBinding implements Unbinder {
    private NewHotExpertItemDelegate.HotExpertVH target;

    @UiThread
    public NewHotExpertItemDelegate$HotExpertVH_ViewBinding(NewHotExpertItemDelegate.HotExpertVH target, View source) {
        this.target = target;

        target.hotExpertRv = Utils.findRequiredViewAsType(source, R.id.hotExpertRv, "field 'hotExpertRv'", LooperPageRecyclerView.class);
        // The field and id are hotProductIv even in this holder; binding goes by
        // R.id.hotProductIv, which is a different id from the snake_case hot_product_iv used by
        // the LpHotProductItemDelegate binding.
        target.hotProductIv = Utils.findRequiredViewAsType(source, R.id.hotProductIv, "field 'hotProductIv'", ImageView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RecyclerViewCircleIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHotExpertItemDelegate.HotExpertVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hotExpertRv = null;
        target.hotProductIv = null;
        target.indicator = null;
    }
}
