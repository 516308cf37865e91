/*
 * Renders system message rows in the message list and reports row clicks. isForViewType accepts
 * each MessageListItem except those of type "5". The untyped adapter hooks cast their arguments
 * and forward to createHolder and bindItem. Each bind copies the item and the listener into the
 * holder, so the holder's click handler can pass that item on.
 */
package com.lansator.bst.biz.message.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.message.MessageListItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class MessageSystemItemDelegate extends ItemViewDelegate {

    private MessageListContract.ItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts rely on isForViewType having accepted the item and on createHolder having
        // built the holder.
        bindItem(items, (MessageListItem) item, adapter, (MsgHolder) holder, position);
    }

    public void setListener(MessageListContract.ItemClickListener listener) {
        this.listener = listener;
    }

    public MsgHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_message_center_sys, parent, false);
        return new MsgHolder(root);
    }

    public void bindItem(List<?> items, MessageListItem item, RecyclerView.Adapter adapter, MsgHolder holder, int position) {
        ImageLoader.load(item.getIcon(), holder.mIconIv);

        holder.mTitleTv.setText(item.getTitle());
        holder.mDescTv.setText(item.getDesc());
        holder.mContentTv.setText(item.getContent());
        holder.mTimeTv.setText(item.getShowTime());
        // The item is stored on the holder because holders are recycled, and a click must report
        // the row currently shown.
        holder.item = item;
        // Read rows are drawn in the selected state of the selector background set on the next
        // line.
        holder.itemView.setSelected(item.isRead());
        holder.itemView.setBackgroundResource(R.drawable.selector_solid_white_gray);
        // The listener is copied on each bind, so a later setListener call only reaches rows bound
        // after it.
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof MessageListItem) {
            // 类型为5的消息不由该代理处理
            return !TextUtils.equals(((MessageListItem) item).getType(), "5");
        }
        return false;
    }

    /**
     * Holds the row views bound by ButterKnife and the last bound item. The whole row acts as the
     * click target.
     */
    static class MsgHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private MessageListContract.ItemClickListener listener;

        @BindView(R.id.dot_view)
        View mDotView;

        @BindView(R.id.time_tv)
        TextView mTimeTv;

        @BindView(R.id.icon_iv)
        ImageView mIconIv;

        @BindView(R.id.title_tv)
        TextView mTitleTv;

        @BindView(R.id.desc_tv)
        TextView mDescTv;

        @BindView(R.id.content_tv)
        TextView mContentTv;

        private MessageListItem item;

        public MsgHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
            root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks that arrive before the first bind, or when no listener is set, are dropped.
            if (item == null) {
                return;
            }

            if (listener == null) {
                return;
            }

            listener.onItemClick(item);
        }
    }
}
