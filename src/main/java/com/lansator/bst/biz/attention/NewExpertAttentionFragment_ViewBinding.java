/*
 * Butter Knife binding that fills NewExpertAttentionFragment's expert RecyclerView, refresh layout
 * and multi-status view from the source view. unbind() clears them again, so the fragment holds no
 * views afterwards.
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

public class NewExpertAttentionFragment_ViewBinding implements Unbinder {
    private NewExpertAttentionFragment target;

    @UiThread
    public NewExpertAttentionFragment_ViewBinding(NewExpertAttentionFragment target, View source) {
        this.target = target;

        target.mExpertAttention = Utils.findRequiredViewAsType(source, R.id.e_expert_attention, "field 'mExpertAttention'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_expert_refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled; a second unbind()
        // finds it null and throws IllegalStateException.
        NewExpertAttentionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExpertAttention = null;
        target.mRefreshLayout = null;
        target.multipleStatusView = null;
    }
}
