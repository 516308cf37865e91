/*
 * Renders every String item in a delegated RecyclerView adapter as a plain TextView built in code,
 * with no layout file. The view is created once per holder, and binding only swaps the text.
 */
package com.lansator.bst.biz.master.item;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;

import java.util.List;

/**
 * 白色文字标题
 */

public class TextHeaderDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List lst, Object o, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The cast holds because isForViewType accepts only Strings, and createHolder builds the
        // holder.
        bindText(lst, (String) o, adapter, (TextHeaderHolder) holder, position);
    }

    public TextHeaderHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // The single-argument setTextSize takes its value in sp, so this text scales with the
        // user's font size setting.
        textView.setTextSize(12);
        textView.setTextColor(Color.WHITE);
        // The view is set to match its parent in both directions and is centred vertically, so the
        // row size comes from the parent.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return new TextHeaderHolder(textView);
    }

    public void bindText(List<?> lst, String m, RecyclerView.Adapter adapter, TextHeaderHolder holder, int position) {
        holder.textView.setText(m);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any String counts, whatever its content, so plain strings placed in the adapter's list
        // are shown as these headers.
        return item instanceof String;
    }

    static class TextHeaderHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the same object that was passed as the item view, so no lookup is needed when
         * binding.
         */
        private TextView textView;

        public TextHeaderHolder(TextView itemView) {
            super(itemView);
            this.textView = itemView;
        }
    }
}
