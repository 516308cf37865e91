/*
 * Attaches one chat task list row's icon, name, task count, prize and state views to
 * ChatTaskListAdapter.ViewDataHolder, and detaches them again on unbind. The holder's fields are
 * usable only between construction and unbind; after unbind they are null.
 */
package com.lansator.bst.biz.product.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ChatTaskListAdapter$ViewDataHolder_ViewBinding implements Unbinder {
    private ChatTaskListAdapter.ViewDataHolder target;

    @UiThread
    public ChatTaskListAdapter$ViewDataHolder_ViewBinding(ChatTaskListAdapter.ViewDataHolder target, View source) {
        this.target = target;

        // Lookups run in field order. If one fails, the fields bound before it stay set and the
        // rest stay untouched.
        target.chat_task_icon = Utils.findRequiredViewAsType(source, R.id.chat_task_icon, "field 'chat_task_icon'", ImageView.class);
        target.chat_task_name_tv = Utils.findRequiredViewAsType(source, R.id.chat_task_name_tv, "field 'chat_task_name_tv'", TextView.class);
        target.task_count_tv = Utils.findRequiredViewAsType(source, R.id.task_count_tv, "field 'task_count_tv'", TextView.class);
        target.prize_tv = Utils.findRequiredViewAsType(source, R.id.prize_tv, "field 'prize_tv'", TextView.class);
        target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatTaskListAdapter.ViewDataHolder target = this.target;
        // Throws on a second unbind of this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All five fields are cleared, matching exactly the five set in the constructor.
        target.chat_task_icon = null;
        target.chat_task_name_tv = null;
        target.task_count_tv = null;
        target.prize_tv = null;
        target.state_tv = null;
    }
}
