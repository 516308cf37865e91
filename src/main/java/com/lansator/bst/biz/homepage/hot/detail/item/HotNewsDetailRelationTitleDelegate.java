/*
 * Provides a header row that introduces the related-items section of a detail list. A
 * RelationTitleItem placed in the adapter's list marks where the header goes, and this delegate
 * inflates the header layout for it. bindItem writes nothing into the view, so the row appears
 * exactly as the layout defines it.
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

public class HotNewsDetailRelationTitleDelegate extends ItemViewDelegate<HotNewsDetailRelationTitleDelegate.RelationTitleItem, HotNewsDetailRelationTitleDelegate.RelationTitleHolder> {
    @Override
    public RelationTitleHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View v = layoutInflater.inflate(R.layout.item_hot_news_detail_relation_title, viewGroup, false);
        return new RelationTitleHolder(v);
    }

    @Override
    public void bindItem(List<?> items, RelationTitleItem item, RecyclerView.Adapter adapter, RelationTitleHolder viewHolder, int position) {

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matching is by class alone, so every RelationTitleItem in the list becomes this header,
        // whatever its title.
        return item instanceof RelationTitleItem;
    }

    static class RelationTitleHolder extends RecyclerView.ViewHolder {
        public RelationTitleHolder(View v) {
            super(v);
        }
    }

    /**
     * Marker object that is added to the adapter's item list to position the header.
     */
    public static class RelationTitleItem {
        String title;
        public RelationTitleItem(String title){
            this.title = title;
        }
    }
}
