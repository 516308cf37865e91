/*
 * Shows a title row in the hot-news detail comment section as one RecyclerView item type.
 * isForViewType claims CommentTitleItem objects, and onCreateViewHolder2 inflates the title layout
 * into a CommentTitleHolder. onBindViewHolder casts the generic item and holder and forwards them
 * to bindItem. bindItem sets the text and picks the background and text colours from the item's
 * highlighted flag.
 */
package com.lansator.bst.biz.homepage.hot.detail.item;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 热点详情 评论模块 标题部分
 */
public class HotCommentTitleDelegate extends ItemViewDelegate {


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull List payloads, @NonNull Object viewData, @NonNull RecyclerView.Adapter adapter, @NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts hold because the adapter only routes items here after isForViewType accepted
        // them, and holders come from createHolder.
        bindItem(payloads, (CommentTitleItem) viewData, adapter, (CommentTitleHolder) holder, position);
    }

    public CommentTitleHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_hot_news_detail_comment_title, parent, false);
        return new CommentTitleHolder(view);
    }

    public void bindItem(@NonNull List<?> payloads, @NonNull CommentTitleItem item, @NonNull RecyclerView.Adapter adapter, @NonNull CommentTitleHolder holder, int position) {
        Context context = holder.itemView.getContext();
        holder.titleView.setText(item.text);
        // Both branches set the background and the text colour. A recycled holder that last showed
        // a highlighted title is therefore fully reset when it shows a plain one, and the reverse.
        if (item.highlighted) {
            int light = ContextCompat.getColor(context, R.color.light_red);
            holder.itemView.setBackgroundColor(light);

            int mainColor = ContextCompat.getColor(context, R.color.main_color);
            holder.titleView.setTextColor(mainColor);
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);

            int color = ContextCompat.getColor(context, R.color.text_color_2);
            holder.titleView.setTextColor(color);
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof CommentTitleItem;
    }

    /**
     * Carries the data for one title row. The delegate reads the package-private fields directly,
     * and the constructor is the only place that sets them here.
     */
    public static class CommentTitleItem {
        String text;
        boolean highlighted;

        public CommentTitleItem(String text, boolean highlighted) {
            this.text = text;
            this.highlighted = highlighted;
        }
    }

    static class CommentTitleHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public CommentTitleHolder(View itemView) {
            super(itemView);

            // title_tv is looked up once per holder, so each bind only writes to the cached
            // TextView.
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
        }
    }
}
