/*
 * Connects ExplosionFragment to the RecyclerView, the MultipleStatusView and the hot_tv text found
 * in its root view, and disconnects them in unbind. Binding must come after the layout is
 * inflated, and unbind may run only once.
 */
package com.lansator.bst.biz.product.hot.explosion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

public class ExplosionFragment_ViewBinding implements Unbinder {
    private ExplosionFragment target;

    @UiThread
    public ExplosionFragment_ViewBinding(ExplosionFragment target, View source) {
        this.target = target;

        // The string argument only labels the field in the exception thrown when rv_data is
        // missing or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRecyclerView'", RecyclerView.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.hot_tv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'hot_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExplosionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Later calls see null here and throw.
        this.target = null;

        target.mRecyclerView = null;
        target.mMultipleStatusView = null;
        target.hot_tv = null;
    }
}
