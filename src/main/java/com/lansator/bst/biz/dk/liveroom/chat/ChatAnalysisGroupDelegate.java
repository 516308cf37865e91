/*
 * Shows a list of TjListItem entries as one chat-list row that scrolls sideways. The outer chat
 * adapter hands this delegate any list whose first element is a TjListItem. Each row holder owns
 * its own nested adapter, filled through bindItems, and ChatAnalysisListItemDelegate draws that
 * adapter's items.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.ListUtil;

import java.util.List;

/**
 * 聊天室列表的解析列表
 */

public class ChatAnalysisGroupDelegate extends ItemViewDelegate<List<TjListItem>, ChatAnalysisGroupDelegate.AnalysisHolder> {

    @Override
    public AnalysisHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    public AnalysisHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_chat_analysis, parent, false);
        return new AnalysisHolder(v);
    }

    @Override
    public void bindItem(List<?> items, List<TjListItem> item, RecyclerView.Adapter adapter, AnalysisHolder holder, int position) {
        holder.bindItems(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only the first element is checked, so a mixed list that starts with a TjListItem still
        // matches. An empty list is never matched by this delegate.
        return item instanceof List
                && ((List) item).size() != 0
                && ((List) item).get(0) instanceof TjListItem;
    }

    static class AnalysisHolder extends RecyclerView.ViewHolder {

        DiffDelegateAdapter adapter;
        private List<TjListItem> items;

        public AnalysisHolder(View itemView) {
            super(itemView);
            // The inflated layout's root must be a RecyclerView, or the cast fails. Each holder
            // builds its nested adapter once, so a rebind only swaps the items.
            RecyclerView recyclerView = (RecyclerView) itemView;
            adapter = new DiffDelegateAdapter(false, null);
            adapter.delegateManager.addDelegate(new ChatAnalysisListItemDelegate());
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }

        /**
         * A null list leaves the previous contents on screen. The nested adapter is refilled only
         * when ListUtil.isEqual reports a difference from the last bound list, so the horizontal
         * strip is not reset on every rebind.
         */
        private void bindItems(List<TjListItem> items) {
            if (items == null) {
                return;
            }
            if (!ListUtil.isEqual(items, this.items)) {
                this.items = items;
                adapter.replaceItems(items);
            }
        }
    }
}
