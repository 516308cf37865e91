/*
 * Looks up the looping paged recycler view of a ScrollTJVH by id, stores it on the holder, and
 * drops that reference on unbind; unbind works once per binding.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class ScrollProductID$ScrollTJVH_ViewBinding implements Unbinder {
    private ScrollProductID.ScrollTJVH target;

    @UiThread
    public ScrollProductID$ScrollTJVH_ViewBinding(ScrollProductID.ScrollTJVH target, View source) {
        this.target = target;

        // Fails at bind time if the layout has no recycler_view, or if that view is not a
        // LooperPageRecyclerView, instead of leaving the field null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LooperPageRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScrollProductID.ScrollTJVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
