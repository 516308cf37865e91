/*
 * Binds a ballMatchFragment's schedule RecyclerView from its root view and releases it on unbind.
 * Its header holder has a binding of its own, so this one covers only m_schedule_list.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ballMatchFragment_ViewBinding implements Unbinder {
    private ballMatchFragment target;

    @UiThread
    public ballMatchFragment_ViewBinding(ballMatchFragment target, View source) {
        this.target = target;

        target.mScheduleList = Utils.findRequiredViewAsType(source, R.id.m_schedule_list, "field 'mScheduleList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ballMatchFragment target = this.target;
        // Calling unbind twice throws here because the first call nulls the stored fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScheduleList = null;
    }
}
