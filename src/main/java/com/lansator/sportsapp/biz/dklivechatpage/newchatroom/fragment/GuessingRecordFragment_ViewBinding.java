/*
 * Binds GuessingRecordFragment's mRecordRecycler to the guessing_record_recycler RecyclerView in
 * the given root and clears it in unbind. A missing or mistyped view makes the constructor throw.
 */
package com.lansator.sportsapp.biz.dklivechatpage.newchatroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GuessingRecordFragment_ViewBinding implements Unbinder {
    private GuessingRecordFragment target;

    @UiThread
    public GuessingRecordFragment_ViewBinding(GuessingRecordFragment target, View source) {
        this.target = target;

        target.mRecordRecycler = Utils.findRequiredViewAsType(source, R.id.guessing_record_recycler, "field 'mRecordRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessingRecordFragment target = this.target;
        // Unbind works once: the first call nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecordRecycler = null;
    }
}
