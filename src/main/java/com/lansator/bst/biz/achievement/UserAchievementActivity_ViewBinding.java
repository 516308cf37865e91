/*
 * Connects UserAchievementActivity's annotated fields and click handler to views inside source.
 * The constructor looks each view up by id and assigns it to the target, failing if a required
 * view is absent or has the wrong type. unbind reverses every step and may run only once.
 */
package com.lansator.bst.biz.achievement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.R;

public class UserAchievementActivity_ViewBinding<T extends UserAchievementActivity> implements Unbinder {

    protected T target;

    private View rewardListView;

    @UiThread
    public UserAchievementActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mUserAchievementRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_achievement_view, "field 'mUserAchievementRecyclerView'", RecyclerView.class);
        target.reward_tool_bar = Utils.findRequiredViewAsType(source, R.id.reward_tool_bar, "field 'reward_tool_bar'", Toolbar.class);

        // Kept in a field so unbind can detach its click listener later.
        rewardListView = Utils.findRequiredView(source, R.id.user_reward_list, "method 'onClick'");

        // The debouncing listener drops rapid repeat taps before forwarding the click to the
        // activity's onClick.
        rewardListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mUserAchievementRecyclerView = null;
        target.reward_tool_bar = null;

        rewardListView.setOnClickListener(null);
        rewardListView = null;

        this.target = null;
    }
}
