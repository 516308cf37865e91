/*
 * Shows count identical rows from item_red_package_count; nothing is bound per position, so only
 * the number of rows changes.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;

/**
 * 红包数量
 */
public class RedPackageCountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set only in the constructor, so showing a different count needs a new adapter.
     */
    private int count;

    public RedPackageCountAdapter(int count) {
        this.count = count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_package_count, parent, false);
        RecyclerView.ViewHolder viewHolder = new CountViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A count of 0 shows an empty list.
        return count;
    }

    public static class CountViewHolder extends RecyclerView.ViewHolder {

        public CountViewHolder(View itemView) {
            super(itemView);
        }
    }
}
