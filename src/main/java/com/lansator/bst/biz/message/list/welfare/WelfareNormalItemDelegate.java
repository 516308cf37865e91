/*
 * Shows a welfare-center message that has no image as one RecyclerView row. The adapter picks it
 * through isForViewType, then calls the create and bind overrides, which cast their arguments and
 * hand them to typed helpers. At bind time the listener and the item are copied into the holder,
 * and the holder's click handler reports that item.
 */
package com.lansator.bst.biz.message.list.welfare;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.message.list.MessageListContract;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.message.MessageListItem;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * <p/>
 * 没有图片的福利中心列表条目
 */
public class WelfareNormalItemDelegate extends ItemViewDelegate {
    /**
     * Stays null until setListener is called; rows bound before then never report clicks.
     */
    private MessageListContract.ItemClickListener listener;

    public void setListener(MessageListContract.ItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createNormalViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // These casts hold only because isForViewType accepted the item and createNormalViewHolder
        // built the holder.
        bindNormalItem(items, (MessageListItem) item, adapter, (NormalViewHolder) holder, position);
    }

    public NormalViewHolder createNormalViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_message_welfare_normal_list, parent, false);
        return new NormalViewHolder(view);
    }

    public void bindNormalItem(@NonNull List<?> items, @NonNull MessageListItem item, RecyclerView.Adapter adapter, NormalViewHolder holder, int position) {
        holder.timeView.setText(item.getWelfareTime());
        holder.titleView.setText(item.getTitle());
        // Both branches set visibility, because a recycled row may still be hidden from an item
        // that had no validity text.
        if (TextUtils.isEmpty(item.getActValid())) {
            holder.validView.setVisibility(View.GONE);
        } else {
            holder.validView.setVisibility(View.VISIBLE);
            holder.validView.setText(item.getActValid());
        }
        // Only the small icon is loaded, with no placeholder.
        ImageLoader.load(item.getIcon(), holder.iconView);
        // Refreshed on each bind so a reused holder reports its current item.
        holder.listener =listener;
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only items whose image is empty: for example, an item with an image URL goes to
        // WelfareImgItemDelegate instead.
        return item instanceof MessageListItem && TextUtils.isEmpty(((MessageListItem) item).getImg());
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private TextView timeView;
        private TextView titleView;
        private TextView validView;
        private ImageView iconView;
        MessageListContract.ItemClickListener listener;
        MessageListItem item;

        public NormalViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.time_tv);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            validView = (TextView) itemView.findViewById(R.id.valid_tv);
            iconView = (ImageView) itemView.findViewById(R.id.icon_iv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks on an unbound holder, or one bound with no listener, do nothing.
            if (listener != null && item != null) {
                listener.onItemClick(item);
            }
        }
    }
}
