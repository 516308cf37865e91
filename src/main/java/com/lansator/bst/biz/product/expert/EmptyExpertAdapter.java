/*
 * An adapter that reports zero items, so a RecyclerView using it shows nothing.
 */
package com.lansator.bst.biz.product.expert;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 空适配器 不显示任何条目
 */
public class EmptyExpertAdapter extends RecyclerView.Adapter<EmptyExpertAdapter.EmptyHolder> {


    @Override
    public EmptyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(EmptyHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With a count of zero, RecyclerView has no positions to fill, so it does not call the two
        // holder methods above.
        return 0;
    }

    static class EmptyHolder extends RecyclerView.ViewHolder{

        public EmptyHolder(View itemView) {
            super(itemView);

        }
    }
}
