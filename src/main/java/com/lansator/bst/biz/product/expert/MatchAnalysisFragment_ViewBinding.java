/*
 * Attaches MatchAnalysisFragment's mRecyclerView to the recyclerView widget of the fragment's
 * layout, and on unbind drops that reference so the fragment holds no view after its layout is
 * gone.
 */
package com.lansator.bst.biz.product.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchAnalysisFragment_ViewBinding implements Unbinder {
    private MatchAnalysisFragment target;

    @UiThread
    public MatchAnalysisFragment_ViewBinding(MatchAnalysisFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchAnalysisFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above instead of nulling the
        // field twice.
        this.target = null;

        target.mRecyclerView = null;
    }
}
