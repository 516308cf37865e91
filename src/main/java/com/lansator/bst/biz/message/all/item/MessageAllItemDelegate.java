/*
 * Draws one message-category row for MessageAllFragment's adapter: icon, title, time, description
 * and an unread badge. The adapter asks isForViewType which objects this delegate handles. It then
 * reaches createItemHolder and bindItem through the onCreateViewHolder2 and onBindViewHolder2
 * overrides. The fragment's click listener is copied into each holder at bind time, and the holder
 * forwards a tap together with the item it was last bound to.
 */
package com.lansator.bst.biz.message.all.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.message.MessageAllListInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 消息列表item代理
 */
public class MessageAllItemDelegate extends ItemViewDelegate<MessageAllListInfo.MessageItem, MessageAllItemDelegate.ItemHolder> {

    private OnItemClickListener listener;

    @Override
    public ItemHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createItemHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> list, MessageAllListInfo.MessageItem item, RecyclerView.Adapter adapter, ItemHolder holder, int position) {
        bindItem(list, item, adapter, holder, position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ItemHolder createItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_message_all_list, parent, false);
        return new ItemHolder(view);
    }

    /**
     * Holders are recycled, so every field is written on each bind. This includes the badge
     * visibility in both branches, so a row that showed a badge does not keep it for an item
     * without new messages.
     */
    public void bindItem(List<?> list, MessageAllListInfo.MessageItem item, RecyclerView.Adapter adapter, ItemHolder holder, int position) {
        ImageLoader.load(item.getIcon(), holder.mIconIv);
        holder.mTitleTv.setText(item.getTitle());
        holder.mTimeTv.setText(item.getShowTime());
        holder.mDescTv.setText(item.getDescStr());
        if (item.hasNewMsg()) {
            holder.mMsgCountTv.setVisibility(View.VISIBLE);
            holder.mMsgCountTv.setText(item.getNum());
        } else {
            holder.mMsgCountTv.setVisibility(View.GONE);
        }
        // The background is reset on every bind to the selector drawable, which gives
        // pressed-state feedback on the clickable row.
        holder.itemView.setBackgroundResource(R.drawable.selector_solid_white_gray);
        // The listener is copied during bind, so setListener must be called before rows are bound
        // for taps to reach the fragment.
        holder.listener = this.listener;
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only MessageItem instances are sent here; any other object in the adapter list needs
        // another delegate.
        return item instanceof MessageAllListInfo.MessageItem;
    }

    public interface OnItemClickListener {
        void onItemClick(MessageAllListInfo.MessageItem item);
    }

    static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.msg_count_tv)
        TextView mMsgCountTv;

        MessageAllListInfo.MessageItem item;
        OnItemClickListener listener;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap before the first bind, or while no listener is set, is ignored.
            if (this.listener != null && this.item != null) {
                this.listener.onItemClick(this.item);
            }
        }
    }
}
