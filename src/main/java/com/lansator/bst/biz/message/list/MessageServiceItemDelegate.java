/*
 * Binds customer chat entries (MessageChatListInfo.ListEntity) into rows of
 * item_message_center_service for a delegate-based adapter. isForViewType claims those items,
 * onCreateViewHolder2 and onBindViewHolder forward to createHolder and bindItem, and the holder
 * reports taps through the ChatClickListener given to setListener.
 */
package com.lansator.bst.biz.message.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import com.lansator.bst.model.message.MessageChatListInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Describe: 服务列表
 */
public class MessageServiceItemDelegate extends ItemViewDelegate {
    /**
     * Copied into each holder at bind time, so a listener set later reaches only rows bound
     * afterwards.
     */
    private ChatClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List datas, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts hold because isForViewType accepts only these entries and createHolder always
        // builds a GroupHolder.
        bindItem(datas, (MessageChatListInfo.ListEntity) item, adapter, (GroupHolder) holder, position);
    }

    public void setListener(ChatClickListener listener) {
        this.listener = listener;
    }

    public GroupHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_message_center_service, parent, false);
        return new GroupHolder(root);
    }

    public void bindItem(List<?> items, MessageChatListInfo.ListEntity data, RecyclerView.Adapter adapter, GroupHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ImageLoader.load(data.getAvatar(), holder.mIconIv);
        holder.mTitleTv.setText(data.getNickname());
        holder.mDescTv.setText(data.getRemark());
        // The content line is cleared on every bind so a recycled row shows no leftover text.
        holder.mContentTv.setText("");

        // The count is shown without a cap, so 150 shows "150"; a count of 0 or less hides the
        // badge.
        int msgCount = data.getMsgCount();
        if (msgCount > 0) {
            holder.mMsgCountTv.setVisibility(View.VISIBLE);
            holder.mMsgCountTv.setText(String.valueOf(msgCount));
        } else {
            holder.mMsgCountTv.setVisibility(View.GONE);
        }
        holder.mTimeTv.setText(data.getTime());

        int textColor;
        // Type "1" colors the title and description with main_color; any other value, including
        // null, uses text_color_1.
        if (TextUtils.equals(data.getType(), "1")) {
            textColor = ContextCompat.getColor(context, R.color.main_color);
        } else {
            textColor = ContextCompat.getColor(context, R.color.text_color_1);
        }
        holder.mTitleTv.setTextColor(textColor);
        holder.mDescTv.setTextColor(textColor);

        // Set last; onClick reads these fields to report the tap.
        holder.entity = data;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MessageChatListInfo.ListEntity;
    }

    static class GroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.content_tv)
        TextView mContentTv;
        @BindView(R.id.msg_count_tv)
        TextView mMsgCountTv;
        MessageChatListInfo.ListEntity entity;
        private ChatClickListener listener;

        public GroupHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);

            root.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            view.getContext();

            // Only the listener is checked, so the entity is passed exactly as bound, which is
            // null if the row is tapped before its first bind.
            if (listener != null) {
                listener.onGroupClick(entity);
            }
        }
    }
}
