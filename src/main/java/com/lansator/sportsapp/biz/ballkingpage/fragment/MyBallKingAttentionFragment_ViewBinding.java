/*
 * Assigns the fragment's IRecyclerView and root FrameLayout from the given root view by id,
 * throwing IllegalStateException if either is missing or of another type, and nulls both in
 * unbind, which throws if called twice.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;

public class MyBallKingAttentionFragment_ViewBinding implements Unbinder {
    private MyBallKingAttentionFragment target;

    @UiThread
    public MyBallKingAttentionFragment_ViewBinding(MyBallKingAttentionFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ir_recycler_view, "field 'recyclerView'", IRecyclerView.class);
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first marks the binding as cleared, which is what makes a second unbind
        // fail.
        MyBallKingAttentionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rootFl = null;
    }
}
