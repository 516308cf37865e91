/*
 * Chat message rows are drawn by delegates built for either the current user's side or the other
 * side, and this abstract base holds that choice. The side flag picks the row layout in
 * getLayoutRes and decides in isForViewType which MessageData rows the delegate claims. Subclasses
 * add their own show-type check on top of super.isForViewType, using getExtData and
 * matchesShowType. They call super.onBindViewHolder2 first so that holder.bind runs before they
 * fill in their own views.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

/**
 * 此类管理消息是我发的还是他人发的
 *
 */

public abstract class BaseChatDelegate<VH extends ChatMessageHolder>
        extends ItemViewDelegate<MessageData, VH> {
    /**
     * Fixed at construction; it chooses both the layout and the sender filter.
     */
    private boolean isMine;

    public BaseChatDelegate(boolean isMine) {
        this.isMine = isMine;
    }

    protected int getLayoutRes() {
        return isMine ? R.layout.item_message_chat_me : R.layout.item_message_chat_other;
    }

    /**
     * Because && binds tighter than ||, this reads (sender is the current user && isMine) ||
     * !isMine. A mine-side delegate only claims messages whose uid equals
     * AppState.getCurrentUserId(). An other-side delegate claims every message with ExtData, the
     * current user's own included. Either way a null ExtData is rejected.
     */
    private boolean isOwnMessage(MessageData item) {
        return item.getExtData() != null &&
                (TextUtils.equals(AppState.getCurrentUserId(), item.getUid()) && isMine || !isMine);
    }

    @Override
    public void onBindViewHolder2(List<?> items, MessageData item, RecyclerView.Adapter adapter, VH holder, int position) {
        holder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MessageData && isOwnMessage((MessageData) item);
    }

    public ExtData getExtData(Object item) {
        ExtData extData = null;
        if (item instanceof MessageData) {
            extData = ((MessageData) item).getExtData();
        }
        return extData;
    }

    /**
     * Returns false for anything that is not a MessageData or that has no ExtData, so callers need
     * no null check of their own.
     */
    public boolean matchesShowType(Object item, int showType) {
        if (item instanceof MessageData) {
            ExtData extData = ((MessageData) item).getExtData();
            return extData != null && showType == extData.getShowType();
        }
        return false;
    }

    public boolean isMine() {
        return isMine;
    }
}
