/*
 * Binds the expert promotion fragment's pull-to-refresh frame, list and status view from its root
 * view, and unbind nulls them.
 */
package com.lansator.sportsapp.biz.dklivechatpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ExpertPromotionFragment_ViewBinding implements Unbinder {
    private ExpertPromotionFragment target;

    @UiThread
    public ExpertPromotionFragment_ViewBinding(ExpertPromotionFragment target, View source) {
        this.target = target;

        // PtrFrameLayout is the pull-to-refresh container from the in.srain.cube ptr library; all
        // three views must be inside source, or construction throws.
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.expertRv, "field 'mRecyclerView'", RecyclerView.class);
        // MultipleStatusView is the app's own widget, and the id expert_promotion_status must
        // refer to one.
        target.mExpertMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.expert_promotion_status, "field 'mExpertMultipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertPromotionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this the fragment's three view fields are null, and a second unbind throws.
        this.target = null;

        target.mPtrFrameLayout = null;
        target.mRecyclerView = null;
        target.mExpertMultipleStatusView = null;
    }
}
