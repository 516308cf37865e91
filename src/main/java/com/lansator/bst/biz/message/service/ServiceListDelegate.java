/*
 * Draws a customer service contact as a compact row with avatar, nickname and unread count, and
 * opens a chat with that contact when tapped. It claims the same ListEntity type as
 * ServiceVerticalDelegate, which is the delegate MessageServiceFragment registers. Creation and
 * binding go through the onCreateViewHolder2 and onBindViewHolder2 overrides into the public
 * helper methods.
 */
package com.lansator.bst.biz.message.service;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.message.MessageChatListInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class ServiceListDelegate extends ItemViewDelegate<MessageChatListInfo.ListEntity, ServiceListDelegate.ServiceListHolder> {

    @Override
    public ServiceListHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createItemHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> list, MessageChatListInfo.ListEntity listEntity, RecyclerView.Adapter adapter, ServiceListHolder holder, int position) {
        bindItem(list, listEntity, adapter, holder, position);
    }

    public ServiceListHolder createItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_message_service_list, parent, false);
        return new ServiceListHolder(view);
    }

    /**
     * The badge appears only for a count above zero: 3 shows "3", while 0 or a negative value
     * hides it. Both branches set visibility because holders are reused. String.valueOf is needed
     * because setText(int) would look up a string resource.
     */
    public void bindItem(List<?> list, MessageChatListInfo.ListEntity item, RecyclerView.Adapter adapter, ServiceListHolder holder, int position){
        ImageLoader.load(item.getAvatar(), holder.avatarIv);
        holder.nameTv.setText(item.getNickname());
        int msgCount = item.getMsgCount();
        if(msgCount > 0){
            holder.msgCountTv.setVisibility(View.VISIBLE);
            holder.msgCountTv.setText(String.valueOf(msgCount));
        } else {
            holder.msgCountTv.setVisibility(View.GONE);
        }
        // Keeps the bound contact for the click handler; it is replaced on every bind, so a
        // recycled row opens the right chat.
        holder.entity = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MessageChatListInfo.ListEntity;
    }

    static class ServiceListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView avatarIv;
        TextView nameTv;
        TextView msgCountTv;

        MessageChatListInfo.ListEntity entity;

        /**
         * Views are found by id here, so these ids must exist in item_message_service_list.
         */
        public ServiceListHolder(View itemView) {
            super(itemView);
            avatarIv = itemView.findViewById(R.id.avatar_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            msgCountTv = itemView.findViewById(R.id.msg_count_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap before the first bind does nothing. Otherwise the chat opens with the
            // contact's uid, using the clicked view's context, so no fragment reference is needed.
            if (entity != null) {
                v.getContext().startActivity(MessageChatActivity.newIntent(v.getContext(), "0", entity.getUid()));
            }
        }
    }
}
