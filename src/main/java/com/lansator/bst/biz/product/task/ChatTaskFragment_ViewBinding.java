/*
 * Wires the chat task fragment's RecyclerView and its emoji_tv text view to the fragment's fields
 * once the layout exists. unbind nulls them so the fragment does not retain destroyed views.
 */
package com.lansator.bst.biz.product.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ChatTaskFragment_ViewBinding implements Unbinder {
    private ChatTaskFragment target;

    @UiThread
    public ChatTaskFragment_ViewBinding(ChatTaskFragment target, View source) {
        this.target = target;

        // The lookup searches the whole source view and throws if the id is absent or is not a
        // RecyclerView.
        target.mChatTaskRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_task_recyclerView, "field 'mChatTaskRecyclerView'", RecyclerView.class);
        target.emoji_tv = Utils.findRequiredViewAsType(source, R.id.emoji_tv, "field 'emoji_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatTaskFragment target = this.target;
        // Fails if unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChatTaskRecyclerView = null;
        target.emoji_tv = null;
    }
}
