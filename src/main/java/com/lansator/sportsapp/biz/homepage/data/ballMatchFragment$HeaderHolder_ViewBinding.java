/*
 * Binds a ballMatchFragment.HeaderHolder's two TextViews and a nested RecyclerView from its header
 * view, and nulls them on unbind. Binding must happen once per holder, before its fields are used;
 * unbind may follow at most once.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ballMatchFragment$HeaderHolder_ViewBinding implements Unbinder {
    private ballMatchFragment.HeaderHolder target;

    @UiThread
    public ballMatchFragment$HeaderHolder_ViewBinding(ballMatchFragment.HeaderHolder target, View source) {
        this.target = target;

        target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        // mMatchList is looked up in the same header root as the two TextViews, so the header
        // layout must contain m_match_list.
        target.mMatchList = Utils.findRequiredViewAsType(source, R.id.m_match_list, "field 'mMatchList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ballMatchFragment.HeaderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTeacher = null;
        target.tvCity = null;
        target.mMatchList = null;
    }
}
