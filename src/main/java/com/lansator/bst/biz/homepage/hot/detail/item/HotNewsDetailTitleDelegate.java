/*
 * Renders a header row with a title and a subtitle. A TitleItem carries the two strings. The
 * holder looks up both text views once, and bindItem copies the strings into them on each bind.
 * Any TitleItem in the list is handled here.
 */
package com.lansator.bst.biz.homepage.hot.detail.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class HotNewsDetailTitleDelegate extends ItemViewDelegate<HotNewsDetailTitleDelegate.TitleItem, HotNewsDetailTitleDelegate.TitleHolder> {

    @Override
    public TitleHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View v = layoutInflater.inflate(R.layout.item_hot_news_detail_title, viewGroup, false);
        return new TitleHolder(v);
    }

    @Override
    public void bindItem(List<?> items, TitleItem item, RecyclerView.Adapter adapter, TitleHolder viewHolder, int position) {
        // Both views are overwritten on every bind, so a recycled holder never keeps the text of
        // its previous item. A null string displays as empty text.
        viewHolder.titleTv.setText(item.title);
        viewHolder.subtitleTv.setText(item.subtitle);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matching is by type alone, so each TitleItem becomes one of these rows.
        return item instanceof TitleItem;
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView subtitleTv;
        public TitleHolder(View v) {
            super(v);
            // The lookups run once per holder, not on every bind.
            titleTv = v.findViewById(R.id.title_tv);
            subtitleTv = v.findViewById(R.id.subtitle_tv);
        }
    }

    public static class TitleItem {
        String title;
        String subtitle;
        public TitleItem(String title, String subtitle){
            this.title = title;
            this.subtitle = subtitle;
        }
    }
}
