/*
 * Assigns UserRewardListActivity's RecyclerView and Toolbar fields from views found by id in
 * source, throwing if either is missing or of the wrong type. unbind nulls both fields and the
 * target; since target is then null, a second call throws IllegalStateException.
 */
package com.lansator.bst.biz.achievement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;

public class UserRewardListActivity_ViewBinding<T extends UserRewardListActivity> implements Unbinder {

    protected T target;

    @UiThread
    public UserRewardListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Both views must already be in the content layout set before ButterKnife.bind runs.
        target.mRewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.reward_view, "field 'mRewardRecyclerView'", RecyclerView.class);
        target.reward_tool_bar = Utils.findRequiredViewAsType(source, R.id.reward_tool_bar, "field 'reward_tool_bar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRewardRecyclerView = null;
        target.reward_tool_bar = null;
        this.target = null;
    }
}
