/*
 * Binds dynamicFragment's RecyclerView from its root view and nulls it on unbind; unbind may run
 * only once, and a repeat throws.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class dynamicFragment_ViewBinding implements Unbinder {
    private dynamicFragment target;

    @UiThread
    public dynamicFragment_ViewBinding(dynamicFragment target, View source) {
        this.target = target;

        // Unlike ballManFragment, the field mRecycView here is found by the id m_recyc_view, so
        // the two fragments' layouts use different ids.
        target.mRecycView = Utils.findRequiredViewAsType(source, R.id.m_recyc_view, "field 'mRecycView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        dynamicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycView = null;
    }
}
