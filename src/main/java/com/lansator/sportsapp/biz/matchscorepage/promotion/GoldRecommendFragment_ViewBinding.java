/*
 * Pulls the RecyclerView with ID gold_recycler_view out of a GoldRecommendFragment's view into
 * mGoldRecyclerView, and sets that field to null on unbind.
 */
package com.lansator.sportsapp.biz.matchscorepage.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldRecommendFragment_ViewBinding implements Unbinder {
    private GoldRecommendFragment target;

    /**
     * Meant for the UI thread, since it reads the view hierarchy; call it only after the layout is
     * inflated, because the ID is required.
     */
    @UiThread
    public GoldRecommendFragment_ViewBinding(GoldRecommendFragment target, View source) {
        this.target = target;

        target.mGoldRecyclerView = Utils.findRequiredViewAsType(source, R.id.gold_recycler_view, "field 'mGoldRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGoldRecyclerView = null;
    }
}
