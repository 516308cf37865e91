/*
 * Draws a customer service contact in MessageServiceFragment's list with avatar, nickname, unread
 * badge, last-message time and text, and opens a chat with that contact when tapped. The adapter
 * routes ListEntity items here through isForViewType. Binding stores the entity in the holder, and
 * the holder's click handler reads it.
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

public class ServiceVerticalDelegate extends ItemViewDelegate<MessageChatListInfo.ListEntity, ServiceVerticalDelegate.ServiceVerticalHolder> {

    @Override
    public ServiceVerticalHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createItemHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> list, MessageChatListInfo.ListEntity listEntity, RecyclerView.Adapter adapter, ServiceVerticalHolder holder, int position) {
        bindItem(list, listEntity, adapter, holder, position);
    }

    public ServiceVerticalHolder createItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_message_service_vertical_list, parent, false);

        return new ServiceVerticalHolder(view);
    }

    /**
     * Every field, including badge visibility, is rewritten on each bind because holders are
     * recycled. A count of 5 shows "5", while 0 hides the badge.
     */
    public void bindItem(List<?> list, MessageChatListInfo.ListEntity item, RecyclerView.Adapter adapter, ServiceVerticalHolder holder, int position){
        ImageLoader.load(item.getAvatar(), holder.icon);
        holder.titleTv.setText(item.getNickname());
        int msgCount = item.getMsgCount();
        if(msgCount >0){
            holder.msgCountTv.setVisibility(View.VISIBLE);
            // Converted to text first, because setText with an int would treat the value as a
            // resource id.
            holder.msgCountTv.setText(String.valueOf(msgCount));
        } else {
            holder.msgCountTv.setVisibility(View.GONE);
        }
        holder.timeTv.setText(item.getTime());
        holder.contentTv.setText(item.getLastChatMsg());

        // The entity is replaced on every bind, so the click handler always opens the contact
        // currently shown in the row.
        holder.entity = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims the same type as ServiceListDelegate; an adapter decides between the two only by
        // which of them it has registered.
        return item instanceof MessageChatListInfo.ListEntity;
    }

    static class ServiceVerticalHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView icon;
        private TextView msgCountTv;
        private TextView titleTv, timeTv, contentTv;
        private MessageChatListInfo.ListEntity entity;

        /**
         * The ids looked up here must exist in item_message_service_vertical_list.
         */
        public ServiceVerticalHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon_iv);
            msgCountTv = itemView.findViewById(R.id.msg_count_tv);
            titleTv = itemView.findViewById(R.id.title_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
            contentTv = itemView.findViewById(R.id.content_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (entity != null) {
                // The chat screen is started without a request for a result, so closing it sends
                // nothing back to the fragment, and the list changes only through its events.
                v.getContext().startActivity(MessageChatActivity.newIntent(v.getContext(), "0", entity.getUid()));
            }
        }
    }
}
