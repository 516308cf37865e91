/*
 * Butter Knife binding for AttentionMatchFragment. The constructor finds the status view, the
 * match RecyclerView and the refresh layout in the source view and stores them in the fragment's
 * fields, and unbind() nulls those fields. Binding is one-shot: unbind() clears the target first,
 * so a repeated call throws.
 */
package com.lansator.bst.biz.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class AttentionMatchFragment_ViewBinding implements Unbinder {
    private AttentionMatchFragment target;

    @UiThread
    public AttentionMatchFragment_ViewBinding(AttentionMatchFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, so a layout change surfaces here at bind time.
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
        target.mUserMatchRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_user_match_recyclerView, "field 'mUserMatchRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttentionMatchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleStatusView = null;
        target.mUserMatchRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
