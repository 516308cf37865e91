/*
 * Binds MasterPromotionFragment's list, pull-to-refresh container and empty-data text from a root
 * view onto the fragment's fields, and clears them in unbind. The constructor must run on the UI
 * thread with a root that contains all three ids, and unbind may be called only once.
 */
package com.lansator.sportsapp.biz.dklivechatpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MasterPromotionFragment_ViewBinding implements Unbinder {
    private MasterPromotionFragment target;

    @UiThread
    public MasterPromotionFragment_ViewBinding(MasterPromotionFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given type, and the
        // message names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.null_data = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'null_data'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterPromotionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mPtrFrameLayout = null;
        target.null_data = null;
    }
}
