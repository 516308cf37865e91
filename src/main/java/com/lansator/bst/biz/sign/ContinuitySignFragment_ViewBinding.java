/*
 * Looks up the list and the status view of ContinuitySignFragment by ID and stores them in its
 * fields. unbind nulls both and throws if the binding was already cleared.
 */
package com.lansator.bst.biz.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

public class ContinuitySignFragment_ViewBinding implements Unbinder {
    private ContinuitySignFragment target;

    @UiThread
    public ContinuitySignFragment_ViewBinding(ContinuitySignFragment target, View source) {
        this.target = target;

        // Both lookups are typed, so the layout must hold a RecyclerView and a MultipleStatusView
        // at these IDs, or construction throws with the quoted field text.
        target.mContinuityRecyclerView = Utils.findRequiredViewAsType(source, R.id.Continuity_RecyclerView, "field 'mContinuityRecyclerView'", RecyclerView.class);
        target.Continuity_MultipleStatusView = Utils.findRequiredViewAsType(source, R.id.Continuity_MultipleStatusView, "field 'Continuity_MultipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContinuitySignFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContinuityRecyclerView = null;
        target.Continuity_MultipleStatusView = null;
    }
}
