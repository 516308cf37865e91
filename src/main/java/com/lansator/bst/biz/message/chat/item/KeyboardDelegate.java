/*
 * Quick-reply keys in the chat are listed from MessageChatInfo.KeyboardEntity items, showing each
 * key's title. Tapping a key passes the entity's id, not its title, to the TextSender given
 * through setPresenter. The presenter is copied into each holder at bind time.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.message.MessageChatInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 聊天快捷按键
 */

public class KeyboardDelegate extends ItemViewDelegate<MessageChatInfo.KeyboardEntity, KeyboardDelegate.KeyboardHolder> {

    /**
     * Stays null until setPresenter is called. Rows bound before that call keep a null presenter,
     * and their clicks do nothing until they are bound again.
     */
    private TextSender presenter;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    public void setPresenter(TextSender presenter) {
        this.presenter = presenter;
    }

    public KeyboardHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_messge_chat_key, parent, false);
        return new KeyboardHolder(view);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull MessageChatInfo.KeyboardEntity item,
                                  @NonNull RecyclerView.Adapter adapter, @NonNull KeyboardHolder holder, int position) {
        holder.keyText.setText(item.getTitle());
        // Copied on each bind, so a recycled holder uses the current presenter and entity.
        holder.presenter = presenter;
        holder.keyboardEntity = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MessageChatInfo.KeyboardEntity;
    }

    static class KeyboardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView keyText;
        TextSender presenter;
        MessageChatInfo.KeyboardEntity keyboardEntity;

        public KeyboardHolder(View itemView) {
            super(itemView);
            keyText = (TextView) itemView.findViewById(R.id.key_tv);
            keyText.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A click is dropped if the row is not yet bound or has no presenter. Otherwise the
            // key's id is what is sent.
            if (keyboardEntity != null && presenter != null) {
                presenter.sendText(keyboardEntity.getId());
            }
        }
    }
}
