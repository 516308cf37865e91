/*
 * Item delegate typed for hot comment rows of HotNewsDetailCommentItem. isForViewType answers
 * false for every item, so an adapter holding it never picks it for any row. Binding does nothing.
 */
package com.lansator.bst.biz.homepage.hot.comment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.hot.HotNewsDetailCommentItem;

import java.util.List;

/**
 * 热评
 */

public class HotNewsCommentDelegate extends ItemViewDelegate<HotNewsDetailCommentItem, HotNewsCommentDelegate.HotNewsCommentViewHolder> {
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return false;
    }

    @Override
    public HotNewsCommentViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        return null;
    }

    @Override
    public void bindViewHolder(List<?> items, HotNewsDetailCommentItem data, RecyclerView.Adapter adapter, HotNewsCommentViewHolder holder, int position) {
    }


    /**
     * Holds only the row's root view, with no child view references.
     */
    static class HotNewsCommentViewHolder extends RecyclerView.ViewHolder {

        public HotNewsCommentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
