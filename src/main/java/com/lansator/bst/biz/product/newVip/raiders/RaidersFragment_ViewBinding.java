/*
 * Binds the raiders page's list and its RefreshLayout wrapper from the fragment's root view into
 * the fragment, and nulls both on unbind. Both ids must be in the layout, or construction fails.
 */
package com.lansator.bst.biz.product.newVip.raiders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class RaidersFragment_ViewBinding implements Unbinder {
    private RaidersFragment target;

    @UiThread
    public RaidersFragment_ViewBinding(RaidersFragment target, View source) {
        this.target = target;

        target.RaidersView = Utils.findRequiredViewAsType(source, R.id.RaidersView, "field 'RaidersView'", RecyclerView.class);
        target.mRaidersRefresh = Utils.findRequiredViewAsType(source, R.id.mRaidersRefresh, "field 'mRaidersRefresh'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RaidersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // unbind can run only once. Afterwards target is null and any further call throws.
        this.target = null;

        target.RaidersView = null;
        target.mRaidersRefresh = null;
    }
}
