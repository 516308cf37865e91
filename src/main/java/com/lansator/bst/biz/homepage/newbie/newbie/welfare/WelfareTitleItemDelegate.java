/*
 * Draws the section headers of the welfare list. A WelfareTitleItem carries only a heading string;
 * the delegate inflates a title layout and writes that string into its text view. The fragment
 * adds one header before the welfare section and, when tasks exist, one before the task section.
 */
package com.lansator.bst.biz.homepage.newbie.newbie.welfare;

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
 * 福利项目标题
 */

public class WelfareTitleItemDelegate extends ItemViewDelegate<WelfareTitleItemDelegate.WelfareTitleItem, WelfareTitleItemDelegate.WelfareTitleHolder> {
    @Override
    public WelfareTitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createTitleHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List<?> items, WelfareTitleItem item, RecyclerView.Adapter adapter, WelfareTitleHolder holder, int position) {
        bindTitle(items, item, adapter, holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof WelfareTitleItem;
    }

    public WelfareTitleHolder createTitleHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_newbie_park_welfare_title, parent, false);
        return new WelfareTitleHolder(view);
    }

    public void bindTitle(List<?> items, WelfareTitleItem item, RecyclerView.Adapter adapter, WelfareTitleHolder holder, int position) {
        // The title is set on every bind because a recycled holder may still show the heading of
        // another section.
        holder.titleView.setText(item.getTitle());
    }

    public static class WelfareTitleItem {
        /**
         * Set once through the constructor and never changed, since there is no setter.
         */
        private String title;

        public WelfareTitleItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class WelfareTitleHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        public WelfareTitleHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder, not once per bind, so binding only sets text.
            titleView = itemView.findViewById(R.id.title_tv);
        }
    }
}
