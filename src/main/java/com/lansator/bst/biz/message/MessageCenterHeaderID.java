/*
 * Shows the message-center categories as icon-and-name items and remembers which one was clicked
 * last. Each bind highlights the item whose type equals selectedType. A click stores that item's
 * type, rebinds the whole adapter so the old highlight goes and the new one appears, and then
 * informs the OnColumnClickListener. The selection lives in this delegate and changes only through
 * clicks, never through binding.
 */
package com.lansator.bst.biz.message;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.message.MessageIndexInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 消息中心顶部的分类：图标加名称，点击切换分类并记下选中的类型
 */
public class MessageCenterHeaderID extends ItemViewDelegate<MessageIndexInfo.ColumnsEntity, MessageCenterHeaderID.ColumnHolder> {

    private OnColumnClickListener listener;
    /**
     * Compared with each column's type via TextUtils.equals; while it is null, no column with a
     * non-null type is highlighted.
     */
    private String selectedType;

    public void setOnColumnClickListener(OnColumnClickListener listener) {
        this.listener = listener;
    }

    /** the type of the column clicked last, null before any click */
    public String getSelectedType() {
        return selectedType;
    }

    @Override
    public ColumnHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ColumnHolder(inflater.inflate(R.layout.item_message_center_column, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, final MessageIndexInfo.ColumnsEntity item, final RecyclerView.Adapter adapter,
                                 ColumnHolder holder, int position) {
        holder.nameTv.setText(item.getName());
        ImageLoader.loadImage(holder.iconIv.getContext(), item.getIcon(), holder.iconIv);
        // Example: with selectedType "2", the column of type "2" is drawn selected in main_color
        // and the others in text_color_2.
        boolean selected = TextUtils.equals(item.getType(), selectedType);
        holder.itemView.setSelected(selected);
        holder.nameTv.setTextColor(ContextCompat.getColor(holder.nameTv.getContext(),
                selected ? R.color.main_color : R.color.text_color_2));
        // A fresh listener is set on every bind so that it captures the item now shown in this
        // reused view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = item.getType();
                // Rebinds every item, not only the two whose state changed, since the delegate
                // keeps no position for the previous selection.
                adapter.notifyDataSetChanged();
                // Runs after the new type is stored, so getSelectedType already returns the
                // clicked type inside onColumnClick.
                if (listener != null) {
                    listener.onColumnClick(item);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MessageIndexInfo.ColumnsEntity;
    }

    static class ColumnHolder extends RecyclerView.ViewHolder {
        final ImageView iconIv;
        final TextView nameTv;

        ColumnHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.icon_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
        }
    }

    public interface OnColumnClickListener {
        void onColumnClick(MessageIndexInfo.ColumnsEntity entity);
    }
}
