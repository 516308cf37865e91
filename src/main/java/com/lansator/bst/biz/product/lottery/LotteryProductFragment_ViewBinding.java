/*
 * Looks up LotteryProductFragment's views in its root view and clears all six in unbind, matching
 * the constructor one for one. They are an AppBarLayout, three RecyclerViews (top, sub-top and
 * main list), a RefreshLayout and a MultipleStatusView.
 */
package com.lansator.bst.biz.product.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class LotteryProductFragment_ViewBinding implements Unbinder {
    private LotteryProductFragment target;

    @UiThread
    public LotteryProductFragment_ViewBinding(LotteryProductFragment target, View source) {
        this.target = target;

        // Every id must exist with the stated class or construction throws, naming the field in
        // the message.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mRecyclerViewTop = Utils.findRequiredViewAsType(source, R.id.rlv_top, "field 'mRecyclerViewTop'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'mRecyclerView'", RecyclerView.class);
        // matchListRecyclerView comes from rlv_sub_top, not from a match-list id, so look here
        // before renaming either.
        target.matchListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_sub_top, "field 'matchListRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryProductFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing fields makes repeated unbind calls throw rather than
        // silently pass.
        this.target = null;

        target.mAppBarLayout = null;
        target.mRecyclerViewTop = null;
        target.mRefreshLayout = null;
        target.mMultipleStatusView = null;
        target.mRecyclerView = null;
        target.matchListRecyclerView = null;
    }
}
