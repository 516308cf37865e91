/*
 * Binds an outer list row whose data is a list of recommend items, drawn as a nested vertical
 * RecyclerView. The inner DiffDelegateAdapter holds one UserWelfareRecommendDelegate. The row has
 * no click forwarding and no item spacing. The holder swaps in a new list only when
 * ListUtil.insideOf returns false.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.user.welfare.UserWelfareRecommendItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;

import java.util.List;

public class WelfareRecommendDelegate extends ItemViewDelegate<List<UserWelfareRecommendItem>, WelfareRecommendDelegate.RecommendViewHolder> {
    @Override
    public RecommendViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_welfare_recommend_page, parent, false);
        return new RecommendViewHolder(view);
    }

    @Override
    public void bindItems(List<?> items, List<UserWelfareRecommendItem> data, RecyclerView.Adapter adapter, RecommendViewHolder holder, int position) {
        // No listener is passed through here, so clicks in this row are not reported outward.
        holder.updateItems(data);
    }

    // Handles a non-empty list whose first element is a recommend item
    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Only the first element is inspected, so an empty list never matches this delegate.
        return items instanceof List && ((List)items).size()>0 && ((List)items).get(0) instanceof UserWelfareRecommendItem;
    }

    static class RecommendViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView recyclerView;
        private DiffDelegateAdapter adapter;
        private List<UserWelfareRecommendItem> items;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            recyclerView = itemView.findViewById(R.id.list_rv);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Each holder owns its adapter and delegate, which are built once and reused across
            // binds.
            adapter = new DiffDelegateAdapter(false, null);
            UserWelfareRecommendDelegate delegate = new UserWelfareRecommendDelegate();
            adapter.delegateManager.addDelegate(delegate);
            recyclerView.setAdapter(adapter);
        }

        // Refreshes the inner list only when the data has changed
        private void updateItems(List<UserWelfareRecommendItem> list) {
            // The incoming list is the first argument and the held list the second, the reverse of
            // the order in UserWelfareDelegate. On the first bind items is null.
            boolean same = ListUtil.insideOf(list, items);
            if (!same){
                // The list is held by reference so the next bind can be compared against it.
                items = list;
                adapter.replaceItems(items);
            }
        }
    }

}
