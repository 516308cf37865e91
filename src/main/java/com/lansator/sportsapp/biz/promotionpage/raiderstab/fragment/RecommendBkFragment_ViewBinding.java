/*
 * Finds the seven views of the recommend fragment in its inflated layout and assigns them to the
 * fragment's fields. unbind later nulls them so the fragment no longer refers to the view tree.
 * The constructor fills every field before any of them is read. unbind must be called at most
 * once, because the saved target is cleared first.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class RecommendBkFragment_ViewBinding implements Unbinder {
    private RecommendBkFragment target;

    @UiThread
    public RecommendBkFragment_ViewBinding(RecommendBkFragment target, View source) {
        this.target = target;

        // The lookups run in declaration order. The first missing or wrongly typed id throws, and
        // the fields after it stay unset. The layout must hold four lists, a ListView, the
        // RefreshLayout and a TextView with exactly these ids.
        target.mFeatureRv = Utils.findRequiredViewAsType(source, R.id.mFeatureRv, "field 'mFeatureRv'", RecyclerView.class);
        target.mRedTopRv = Utils.findRequiredViewAsType(source, R.id.mRedTopRv, "field 'mRedTopRv'", RecyclerView.class);
        target.mRedBottomRv = Utils.findRequiredViewAsType(source, R.id.mRedBottomRv, "field 'mRedBottomRv'", RecyclerView.class);
        target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.mNewsLv, "field 'mNewsLv'", ListView.class);
        target.mMatchRv = Utils.findRequiredViewAsType(source, R.id.mMatchRv, "field 'mMatchRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mNewsEmptyTv = Utils.findRequiredViewAsType(source, R.id.mNewsEmptyTv, "field 'mNewsEmptyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendBkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later unbind on this instance throws
        // instead of touching the fragment again.
        this.target = null;

        target.mFeatureRv = null;
        target.mRedTopRv = null;
        target.mRedBottomRv = null;
        target.mNewsLv = null;
        target.mMatchRv = null;
        target.mRefreshLayout = null;
        target.mNewsEmptyTv = null;
    }
}
