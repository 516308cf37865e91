/*
 * Attaches the views of the strategy fragment's layout to the fragment's fields: a news list with
 * its empty-state text, a sliding banner, seven RecyclerViews and a RefreshLayout. The constructor
 * must be called after the layout is inflated, since every lookup searches source. unbind then
 * drops all references so the fragment no longer holds the views once they are gone.
 */
package com.lansator.bst.biz.product.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class StrategyFragment_ViewBinding implements Unbinder {
    private StrategyFragment target;

    @UiThread
    public StrategyFragment_ViewBinding(StrategyFragment target, View source) {
        this.target = target;

        // All ten lookups are required. A layout lacking any of these ids makes the constructor
        // throw before the fragment is usable, with the quoted field name in the message.
        target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.mNewsLv, "field 'mNewsLv'", ListView.class);
        target.mNewsEmptyTv = Utils.findRequiredViewAsType(source, R.id.mNewsEmptyTv, "field 'mNewsEmptyTv'", TextView.class);
        target.mPlayView = Utils.findRequiredViewAsType(source, R.id.mPlayView, "field 'mPlayView'", AbSlidingPlayView.class);
        target.mRaidersRv = Utils.findRequiredViewAsType(source, R.id.mRaidersRv, "field 'mRaidersRv'", RecyclerView.class);
        target.mRaiders2Rv = Utils.findRequiredViewAsType(source, R.id.mRaiders2Rv, "field 'mRaiders2Rv'", RecyclerView.class);
        target.mGroupsRv = Utils.findRequiredViewAsType(source, R.id.mGroupsRv, "field 'mGroupsRv'", RecyclerView.class);
        target.mExpertsRv = Utils.findRequiredViewAsType(source, R.id.mExpertsRv, "field 'mExpertsRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mNiusRv = Utils.findRequiredViewAsType(source, R.id.mNiusRv, "field 'mNiusRv'", RecyclerView.class);
        target.mExpertTjRv = Utils.findRequiredViewAsType(source, R.id.mExpertTjRv, "field 'mExpertTjRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StrategyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so a later unbind sees null and
        // throws, which keeps one binding from being released twice.
        this.target = null;

        target.mNewsLv = null;
        target.mNewsEmptyTv = null;
        target.mPlayView = null;
        target.mRaidersRv = null;
        target.mRaiders2Rv = null;
        target.mGroupsRv = null;
        target.mExpertsRv = null;
        target.mRefreshLayout = null;
        target.mNiusRv = null;
        target.mExpertTjRv = null;
    }
}
