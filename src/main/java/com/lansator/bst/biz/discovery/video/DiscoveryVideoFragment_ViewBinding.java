/*
 * Attaches a DiscoveryVideoFragment to the RecyclerView list and RefreshLayout found in the
 * fragment's root view, and detaches them in unbind. Binding happens once, at construction. unbind
 * may follow at most once, and the fragment fields are null afterwards.
 */
package com.lansator.bst.biz.discovery.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class DiscoveryVideoFragment_ViewBinding implements Unbinder {
    private DiscoveryVideoFragment target;

    @UiThread
    public DiscoveryVideoFragment_ViewBinding(DiscoveryVideoFragment target, View source) {
        this.target = target;

        target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
        // refresh_layout must resolve to a RefreshLayout or a subclass of it, otherwise the lookup
        // throws.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListRv = null;
        target.mRefreshLayout = null;
    }
}
