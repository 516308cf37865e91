/*
 * Binds group chat entries (MessageGroupListInfo.ListEntity) into rows of
 * item_message_center_group for a delegate-based adapter. isForViewType claims those items,
 * onCreateViewHolder2 inflates through createHolder, and onBindViewHolder casts and forwards to
 * bindItem. bindItem fills the row and hands the holder both the entity and the current listener,
 * so a tap on the row reports that group through the listener given to setItemClickListener.
 */
package com.lansator.bst.biz.message.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.message.MessageGroupListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

/**
 * Describe: 群聊
 */
public class MessageGroupItemDelegate extends ItemViewDelegate {

    /**
     * Copied into each holder at bind time, so setting it after rows are bound affects only rows
     * bound afterwards.
     */
    private MessageListContract.GroupClickListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List datas, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts hold because isForViewType accepts only ListEntity and createHolder always
        // builds a ListHolder.
        bindItem(datas, (MessageGroupListInfo.ListEntity) item, adapter, (ListHolder) holder, position);
    }

    public void setItemClickListener(MessageListContract.GroupClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ListHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_message_center_group, parent, false);
        return new ListHolder(root);
    }

    public void bindItem(List<?> items, MessageGroupListInfo.ListEntity data, RecyclerView.Adapter adapter, ListHolder holder, int position) {
        // The gray shape is shown as the placeholder while the icon loads.
        ImageLoader.display(data.getIcon(), holder.mImgIv, R.drawable.shape_solid_gray);
        holder.mTitleTv.setText(data.getTitle());
        holder.mDescTv.setText(data.getDesc());

        // The participant count is shown only when it is non-empty and converts to a non-zero int:
        // "12" shows "12人参与", while "" or "0" hides the view.
        if (!TextUtils.isEmpty(data.getNum()) && NumberUtil.toInt(data.getNum()) != 0) {
            holder.mNumTv.setVisibility(View.VISIBLE);
            holder.mNumTv.setText(String.format("%s人参与", data.getNum()));
        } else {
            holder.mNumTv.setVisibility(View.GONE);
        }
        // Counts above 99 are capped: 5 shows "5", 150 shows "99+", and 0 or less hides the badge.
        if (data.getNewMsgCount() > 0) {
            holder.mMsgCountTv.setVisibility(View.VISIBLE);
            String countText = String.valueOf(data.getNewMsgCount());
            if (data.getNewMsgCount() > 99) {
                countText = "99+";
            }
            holder.mMsgCountTv.setText(countText);
        } else {
            holder.mMsgCountTv.setVisibility(View.GONE);
        }

        // Each optional view is set to VISIBLE or GONE explicitly because a recycled holder still
        // carries the previous row's visibility and text.
        if (TextUtils.isEmpty(data.getContentStr())) {
            holder.mContentTv.setVisibility(View.GONE);
        } else {
            holder.mContentTv.setVisibility(View.VISIBLE);
            holder.mContentTv.setText(data.getContentStr());
        }

        // Same rule as the participant count: the online block appears only for a non-empty value
        // that converts to a non-zero int.
        if (!TextUtils.isEmpty(data.getOnline()) && NumberUtil.toInt(data.getOnline()) != 0) {
            holder.mOnlineLl.setVisibility(View.VISIBLE);
            holder.mOnlineTv.setText(data.getOnline());
        } else {
            holder.mOnlineLl.setVisibility(View.GONE);
        }

        // Set last; onClick reads these fields to report the tap.
        holder.entity = data;
        holder.listener = itemClickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MessageGroupListInfo.ListEntity;
    }


    static class ListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.num_tv)
        TextView mNumTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.online_ll)
        LinearLayout mOnlineLl;
        @BindView(R.id.online_tv)
        TextView mOnlineTv;
        @BindView(R.id.content_tv)
        TextView mContentTv;
        @BindView(R.id.msg_count_tv)
        TextView mMsgCountTv;
        MessageGroupListInfo.ListEntity entity;
        private MessageListContract.GroupClickListener listener;

        /**
         * Views are bound once per holder, and the whole row is made clickable.
         */
        public ListHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);

            root.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap before the first bind, or with no listener set, is ignored.
            if (entity != null && listener != null) {
                listener.onGroupClick(entity);
            }
        }
    }
}
