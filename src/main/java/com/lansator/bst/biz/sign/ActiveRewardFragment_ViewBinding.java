/*
 * Binds the status view, reward list, inner container and speed_tv of ActiveRewardFragment from
 * its root view, and nulls all four in unbind, which throws if called a second time.
 */
package com.lansator.bst.biz.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

public class ActiveRewardFragment_ViewBinding implements Unbinder {
    private ActiveRewardFragment target;

    @UiThread
    public ActiveRewardFragment_ViewBinding(ActiveRewardFragment target, View source) {
        this.target = target;

        // The IDs here are mixed-case, such as Active_MultipleStatusView and Active_RecyclerView,
        // and linear_view is looked up under innerView. Field names alone therefore do not locate
        // the layout entries.
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.Active_MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mActiveRewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.Active_RecyclerView, "field 'mActiveRewardRecyclerView'", RecyclerView.class);
        target.linear_view = Utils.findRequiredViewAsType(source, R.id.innerView, "field 'linear_view'", LinearLayout.class);
        target.speed_tv = Utils.findRequiredViewAsType(source, R.id.speed_tv, "field 'speed_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActiveRewardFragment target = this.target;
        // The target is cleared before the fields, which makes unbind one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMultipleStatusView = null;
        target.mActiveRewardRecyclerView = null;
        target.linear_view = null;
        target.speed_tv = null;
    }
}
