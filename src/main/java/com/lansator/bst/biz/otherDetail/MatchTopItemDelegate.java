/*
 * Supplies the top row of the match-analysis list. It accepts any String item, inflates a fixed
 * layout, and binds no data into it.
 */
package com.lansator.bst.biz.otherDetail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class MatchTopItemDelegate extends ItemViewDelegate {


    public class TopViewHolder extends RecyclerView.ViewHolder {

        public TopViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createTopViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The String cast is guaranteed by isForViewType. Any other item type would throw here.
        bindTopItem(items, (String) item, adapter, (TopViewHolder) holder, position);
    }

    public TopViewHolder createTopViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_match_analysis_detail_top, parent, false);
        return new TopViewHolder(view);
    }


    /**
     * The row's content comes entirely from its layout, so both the string and the position are
     * left unused.
     */
    public void bindTopItem(@NonNull List<?> items, @NonNull String s, RecyclerView.Adapter adapter, TopViewHolder holder, int position) {

    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Every String in the adapter's list is drawn with this delegate, whatever its text.
        return item instanceof String;
    }
}
