/*
 * Hooks the advertisement block of ChatTaskADAdapter's holder to the holder fields and clears them
 * on unbind. The block is a LooperPageRecyclerView, a RecyclerViewCircleIndicator and the
 * ad_layout FrameLayout.
 */
package com.lansator.bst.biz.product.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class ChatTaskADAdapter$ViewDataHolder_ViewBinding implements Unbinder {
    private ChatTaskADAdapter.ViewDataHolder target;

    @UiThread
    public ChatTaskADAdapter$ViewDataHolder_ViewBinding(ChatTaskADAdapter.ViewDataHolder target, View source) {
        this.target = target;

        // Each view must exist under its id and be of the named widget class. Otherwise
        // construction throws, and no holder field after the failing one is set.
        target.mAdRv = Utils.findRequiredViewAsType(source, R.id.ad_rv, "field 'mAdRv'", LooperPageRecyclerView.class);
        target.mAdIndicatorRv = Utils.findRequiredViewAsType(source, R.id.ad_indicatorRv, "field 'mAdIndicatorRv'", RecyclerViewCircleIndicator.class);
        target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatTaskADAdapter.ViewDataHolder target = this.target;
        // Rejects a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdRv = null;
        target.mAdIndicatorRv = null;
        target.mAdLayout = null;
    }
}
