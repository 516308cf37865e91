/*
 * Binds a DkActChatFragment's RefreshLayout, root FrameLayout and RecyclerView from its view and
 * clears them in unbind, which may run only once.
 */
package com.lansator.bst.biz.dk.activityChat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class DkActChatFragment_ViewBinding implements Unbinder {
    private DkActChatFragment target;

    @UiThread
    public DkActChatFragment_ViewBinding(DkActChatFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
        // The root FrameLayout is looked up under fl_act_chat_root rather than a name matching the
        // field, so renaming that id in the layout requires changing this line.
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.fl_act_chat_root, "field 'rootFl'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkActChatFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, the fragment holds no reference to the views it was bound to.
        target.refreshLayout = null;
        target.rootFl = null;
        target.recyclerView = null;
    }
}
