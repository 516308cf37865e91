/*
 * Binds the fragment's mRecyclerView from the given root view and nulls it in unbind. A second
 * unbind throws because the target reference is already cleared.
 */
package com.lansator.bst.biz.scheme.list.detail.buylog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SchemeBuyLogFragment_ViewBinding implements Unbinder {
    private SchemeBuyLogFragment target;

    @UiThread
    public SchemeBuyLogFragment_ViewBinding(SchemeBuyLogFragment target, View source) {
        this.target = target;

        // Fails with an exception naming mRecyclerView if the layout has no RecyclerView under
        // this ID.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchemeBuyLogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
