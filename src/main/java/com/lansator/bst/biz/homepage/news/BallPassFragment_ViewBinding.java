/*
 * Binds the list view and the status view of a BallPassFragment from its inflated layout, and
 * releases them on unbind. The constructor must run before unbind. unbind works only once: a
 * second call throws because target is already null.
 */
package com.lansator.bst.biz.homepage.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

public class BallPassFragment_ViewBinding implements Unbinder {
    private BallPassFragment target;

    @UiThread
    public BallPassFragment_ViewBinding(BallPassFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has another type, so the layout must
        // hold both views.
        target.BallPassRecyclerView = Utils.findRequiredViewAsType(source, R.id.ball_pass_RecyclerView, "field 'BallPassRecyclerView'", RecyclerView.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BallPassFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.BallPassRecyclerView = null;
        target.mMultipleStatusView = null;
    }
}
