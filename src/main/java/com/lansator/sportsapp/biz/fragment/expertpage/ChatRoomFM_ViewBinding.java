/*
 * Binds ChatRoomFM's chatroom_recycler and container fields from the source view. unbind nulls
 * them and the target, and throws IllegalStateException on a second call. ChatRoomFM reaches this
 * binding through ButterKnife.bind in onCreateView, before onLazyLoad uses either field.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;

public class ChatRoomFM_ViewBinding<T extends ChatRoomFM> implements Unbinder {
    protected T target;

    @UiThread
    public ChatRoomFM_ViewBinding(T target, View source) {
        this.target = target;

        // Both ids must exist in the view inflated from fragment_chatroom; findRequiredViewAsType
        // throws otherwise.
        target.chatroom_recycler = Utils.findRequiredViewAsType(source, R.id.chatroom_recycler, "field 'chatroom_recycler'", RecyclerView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.chatroom_recycler = null;
        target.container = null;

        this.target = null;
    }
}
