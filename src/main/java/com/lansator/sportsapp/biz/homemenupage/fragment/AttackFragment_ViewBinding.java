/*
 * Hooks AttackFragment's list and its pull-to-refresh container to views found in the fragment's
 * layout, and clears both on unbind. The constructor must run before the fragment touches either
 * field. unbind may run only once and leaves both fields null.
 */
package com.lansator.sportsapp.biz.homemenupage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class AttackFragment_ViewBinding implements Unbinder {
    private AttackFragment target;

    @UiThread
    public AttackFragment_ViewBinding(AttackFragment target, View source) {
        this.target = target;

        target.attack_recycer = Utils.findRequiredViewAsType(source, R.id.attack_recycer, "field 'attack_recycer'", RecyclerView.class);
        // mPtrFrameLayout must be a PtrFrameLayout in the layout; a missing id or a view of
        // another class throws during construction.
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttackFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.attack_recycer = null;
        target.mPtrFrameLayout = null;
    }
}
