/*
 * Shows one online expert as an avatar and a name and reports taps on the row to an
 * ExpertClickListener. bindExpert fills the views and stores both the expert and the delegate's
 * current listener on the holder. The holder's click handler is installed once in its constructor
 * and forwards that stored expert.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.message.ChatOnlineExpertsInfo;
import com.lansator.bstapplib.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 在线专家item
 */
public class ExpertOnlineDelegate extends ItemViewDelegate {

    /**
     * Passed to holders at bind time, so a change here affects a holder only once it is bound
     * again.
     */
    private ExpertClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return newHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindExpert(items, (ChatOnlineExpertsInfo.ExpertEntity) item, adapter, (ExpertHolder) holder, position);
    }

    public void setListener(ExpertClickListener listener) {
        this.listener = listener;
    }

    public ExpertHolder newHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_message_chat_group_expert_online, parent, false);
        return new ExpertHolder(view);
    }

    /**
     * items, adapter and position are unused here, and only the expert and the holder matter.
     */
    public void bindExpert(List<?> items, ChatOnlineExpertsInfo.ExpertEntity expert, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        ImageLoader.displayAvatar(expert.getIcon(),
                holder.iconIv
        );
        holder.nameTv.setText(expert.getName());

        // These are set on every bind so that a recycled holder reports the expert it now shows,
        // not the one it showed before.
        holder.listener = listener;
        holder.expert = expert;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ChatOnlineExpertsInfo.ExpertEntity;
    }

    public static class ExpertHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CircleImageView iconIv;
        TextView nameTv;

        ExpertClickListener listener;
        ChatOnlineExpertsInfo.ExpertEntity expert;

        public ExpertHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.icon_iv);
            nameTv = itemView.findViewById(R.id.name_tv);

            // Registered only once, so what a tap reports depends on the fields stored by the
            // latest bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps made before the first bind, or with no listener set, are ignored.
            if (listener != null && expert != null) {
                listener.onExpertClick(expert);
            }
        }
    }

    public interface ExpertClickListener {
        void onExpertClick(ChatOnlineExpertsInfo.ExpertEntity expert);
    }
}
