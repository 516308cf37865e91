/*
 * Binds RedRecordFragment's RecyclerView and MultipleStatusView from a root view onto the
 * fragment, and clears both in unbind, which may run only once.
 */
package com.lansator.sportsapp.biz.dklivechatpage.newchatroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

public class RedRecordFragment_ViewBinding implements Unbinder {
    private RedRecordFragment target;

    @UiThread
    public RedRecordFragment_ViewBinding(RedRecordFragment target, View source) {
        this.target = target;

        target.mRedRecyclerview = Utils.findRequiredViewAsType(source, R.id.red_recycler_view, "field 'mRedRecyclerview'", RecyclerView.class);
        // multiple_view must be a MultipleStatusView or a subclass, since findRequiredViewAsType
        // casts to that class and throws otherwise.
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both fields are nulled after target is detached, so the fragment stops holding views
        // from this root.
        target.mRedRecyclerview = null;
        target.mMultipleStatusView = null;
    }
}
