/*
 * Adds a fixed header row to the hot-news detail list that needs no data. HotCommentTitleHotItem
 * has no fields, so the row's appearance comes entirely from the inflated layout. isForViewType
 * matches instances of that empty type, onCreateViewHolder2 inflates the layout, and bindItem does
 * nothing.
 */
package com.lansator.bst.biz.homepage.hot.detail.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class HotCommentTitleHotDelegate extends ItemViewDelegate {


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull List payloads, @NonNull Object viewData, @NonNull RecyclerView.Adapter adapter, @NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(payloads, (HotCommentTitleHotItem) viewData, adapter, (HotCommentTitleHotHolder) holder, position);
    }

    public HotCommentTitleHotHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_hot_news_detail_comment_title_hot, parent, false);
        return new HotCommentTitleHotHolder(view);
    }

    /**
     * Left empty because the row has no per-item content. A recycled holder therefore has nothing
     * to reset.
     */
    public void bindItem(@NonNull List<?> payloads, @NonNull HotCommentTitleHotItem viewData, @NonNull RecyclerView.Adapter adapter, @NonNull HotCommentTitleHotHolder holder, int position) {

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HotCommentTitleHotItem;
    }


    /**
     * Used only as a type marker: placing any instance in the adapter's list selects this delegate
     * for that position.
     */
    public static class HotCommentTitleHotItem {
    }

    static final class HotCommentTitleHotHolder extends RecyclerView.ViewHolder {

        public HotCommentTitleHotHolder(View itemView) {
            super(itemView);
        }
    }
}
