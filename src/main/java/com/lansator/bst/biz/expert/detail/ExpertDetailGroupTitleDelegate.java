/*
 * Shows TitleItem entries as title rows that display the item's key, and reports taps to an
 * optional OnTitleClickListener, passing the item's value as the tag. The delegate holds the
 * listener, and each click handler reads that field when the click happens. Because of that,
 * setListener affects rows that are already bound as well as later ones.
 */
package com.lansator.bst.biz.expert.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Des: 标题Item
 */
public class ExpertDetailGroupTitleDelegate extends ItemViewDelegate {

    /**
     * Null until setListener is called; taps are ignored while it is null.
     */
    private OnTitleClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List list, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindItem(list, (TitleItem) item, adapter, (TitleHolder) holder, position);
    }

    public void setListener(OnTitleClickListener listener) {
        this.listener = listener;
    }

    public TitleHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_expert_detail_group_title, parent, false);
        return new TitleHolder(view);
    }

    public void bindItem(List<?> list, TitleItem item, RecyclerView.Adapter adapter, TitleHolder holder, int position) {
        holder.descView.setText(item.key);
        // A fresh listener is set on every bind, so a recycled holder reports the value of the
        // item bound now, not an earlier one.
        holder.descView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so calling setListener(null) later stops
                // callbacks from rows that are already bound.
                if (listener != null) {
                    listener.onTitleClick(view, item.value);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TitleItem;
    }

    public interface OnTitleClickListener {
        /**
         * tag receives TitleItem.value, while the row displays TitleItem.key.
         */
        void onTitleClick(View view, String tag);
    }

    /**
     * Pairs the displayed text (key) with the tag sent on click (value); both are set once in the
     * constructor.
     */
    public static class TitleItem {
        String key;
        String value;

        public TitleItem(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        TextView descView;

        public TitleHolder(View itemView) {
            super(itemView);
            // Only desc_tv is used: it receives both the text and the click listener, so taps
            // elsewhere in the row do nothing.
            descView = itemView.findViewById(R.id.desc_tv);
        }
    }
}
