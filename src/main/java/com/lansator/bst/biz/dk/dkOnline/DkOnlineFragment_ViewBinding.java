/*
 * Binds the root FrameLayout, the main RecyclerView and the RefreshLayout of DkOnlineFragment from
 * its view, and clears them on unbind. The fragment may use these fields only after construction
 * and before unbind.
 */
package com.lansator.bst.biz.dk.dkOnline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class DkOnlineFragment_ViewBinding implements Unbinder {
    private DkOnlineFragment target;

    @UiThread
    public DkOnlineFragment_ViewBinding(DkOnlineFragment target, View source) {
        this.target = target;

        // The lookups run in order. If one fails, IllegalStateException stops construction and the
        // later fields stay unset.
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.rootFl, "field 'rootFl'", FrameLayout.class);
        target.dkOnlineRv = Utils.findRequiredViewAsType(source, R.id.dkOnlineRv, "field 'dkOnlineRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkOnlineFragment target = this.target;
        // A second unbind always throws, because target is nulled on the first call before the
        // fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootFl = null;
        target.dkOnlineRv = null;
        target.refreshLayout = null;
    }
}
