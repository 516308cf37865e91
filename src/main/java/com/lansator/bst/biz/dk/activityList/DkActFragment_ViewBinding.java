/*
 * Binds a DkActFragment's RefreshLayout, RecyclerView and root FrameLayout from its view, and
 * unbind drops all three once.
 */
package com.lansator.bst.biz.dk.activityList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class DkActFragment_ViewBinding implements Unbinder {
    private DkActFragment target;

    @UiThread
    public DkActFragment_ViewBinding(DkActFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
        // The list is looked up under the id recyclerView and the root under root_fl. These differ
        // from DkActChatFragment's recycler_view and fl_act_chat_root, so each fragment needs a
        // layout carrying its own ids.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkActFragment target = this.target;
        // Calling unbind a second time throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.rootFl = null;
    }
}
