/*
 * Binds an outer list row whose data is a whole list of welfare items. The row is drawn as a
 * nested vertical RecyclerView with its own DiffDelegateAdapter and UserWelfareItemDelegate. A
 * click goes from the inner item delegate to the view holder, which forwards it to the listener
 * that bindItems copied from this delegate. The holder replaces the inner items only when
 * ListUtil.insideOf returns false for the held and incoming lists.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.user.welfare.UserWelfareItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class UserWelfareDelegate extends ItemViewDelegate<List<UserWelfareItem>, UserWelfareDelegate.WelfareViewHolder> {

    /**
     * Call setListener before rows are bound. A holder bound earlier keeps its old listener until
     * it is bound again.
     */
    private UserWelfareItemDelegate.OnWelfareClickListener listener;

    @Override
    public WelfareViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_welfare_page, parent, false);
        return new UserWelfareDelegate.WelfareViewHolder(view);
    }

    @Override
    public void bindItems(List<?> items, List<UserWelfareItem> data, RecyclerView.Adapter adapter, WelfareViewHolder holder, int position) {
        // The listener is copied on every bind because holders are recycled across positions and
        // are created without one.
        holder.updateItems(data);
        holder.listener = listener;
    }

    // Handles a non-empty list whose first element is a welfare item
    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Only the first element's type is checked, so an empty list is never claimed and later
        // elements are assumed to match.
        return items instanceof List && ((List) items).size() > 0 && ((List) items).get(0) instanceof UserWelfareItem;

    }

    public void setListener(UserWelfareItemDelegate.OnWelfareClickListener listener) {
        this.listener = listener;
    }


    /**
     * The holder implements the click interface so it can register itself with the inner delegate
     * in its constructor, before any outer listener is known.
     */
    static class WelfareViewHolder extends RecyclerView.ViewHolder implements UserWelfareItemDelegate.OnWelfareClickListener {
        private RecyclerView recyclerView;
        private List<UserWelfareItem> items;
        private DiffDelegateAdapter adapter;
        /**
         * This stays null until the first bind, so clicks before then are dropped.
         */
        private UserWelfareItemDelegate.OnWelfareClickListener listener;

        public WelfareViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            recyclerView = itemView.findViewById(R.id.list_rv);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The transparent color with a 12 dp size gives the same spacing as the welfare
            // dialog.
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .size(AbViewUtil.dip2px(context, 12))
                    .color(0)
                    .build());

            adapter = new DiffDelegateAdapter(false, null);
            UserWelfareItemDelegate delegate = new UserWelfareItemDelegate();
            delegate.setClickListener(this);
            adapter.delegateManager.addDelegate(delegate);
            recyclerView.setAdapter(adapter);

        }


        // Refreshes the inner list only when the data has changed
        private void updateItems(List<UserWelfareItem> newList) {
            // A null list keeps whatever is already shown.
            if (newList == null) return;
            // On the first bind items is still null, so insideOf receives null as its first
            // argument.
            boolean same = ListUtil.insideOf(items, newList);
            if (!same) {
                items = newList;
                // The incoming list is held by reference and compared against the next bind.
                adapter.replaceItems(items);
            }
        }

        // Forwards item clicks to the listener set by the outer delegate
        @Override
        public void onWelfareClick(int position, UserWelfareItem item, UserWelfareItemDelegate.WelfareHolder holder) {
            if (listener != null) {
                listener.onWelfareClick(position, item, holder);
            }
        }
    }
}
