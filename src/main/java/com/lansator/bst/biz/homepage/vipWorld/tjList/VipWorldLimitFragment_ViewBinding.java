/*
 * Fills VipWorldLimitFragment with its list, refresh layout, timeLl container and the hourTv,
 * minTv and secondTv text views from one root view, and clears all six in unbind. The fragment
 * should touch these fields only between construction of this binding and unbind.
 */
package com.lansator.bst.biz.homepage.vipWorld.tjList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class VipWorldLimitFragment_ViewBinding implements Unbinder {
    private VipWorldLimitFragment target;

    @UiThread
    public VipWorldLimitFragment_ViewBinding(VipWorldLimitFragment target, View source) {
        this.target = target;

        // Every lookup is required. If any of the six ids is absent or has the wrong class, the
        // constructor throws and the fields after it stay unset.
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        // timeLl must be a LinearLayout in the layout, because the cast type is fixed here.
        target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
        target.hourTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hourTv'", TextView.class);
        target.minTv = Utils.findRequiredViewAsType(source, R.id.min_tv, "field 'minTv'", TextView.class);
        target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipWorldLimitFragment target = this.target;
        // Guards against a double unbind, which would otherwise find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All six fields are nulled so that no view outlives the fragment's view.
        target.mListRv = null;
        target.mRefreshLayout = null;
        target.timeLl = null;
        target.hourTv = null;
        target.minTv = null;
        target.secondTv = null;
    }
}
