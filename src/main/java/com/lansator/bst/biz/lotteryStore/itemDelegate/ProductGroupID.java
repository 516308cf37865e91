/*
 * Shows a list of GroupBean packages as one row that holds a horizontally scrolling RecyclerView.
 * Each outer holder builds its own child DiffDelegateAdapter, which draws the entries through
 * ProductGroupChildID, and binding only hands that adapter the list. setGroups skips the refresh
 * when the list is null or when ListUtil.isSameList reports that it matches the list already
 * shown.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

/**
 * Desc 套餐分组（水平RecyclerView）
 */

public class ProductGroupID extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder vh, int position) {
        // The unchecked cast relies on isForViewType having found a GroupBean as the first
        // element.
        bindItem(items, (List<LotteryHome.GroupBean>) data, adapter, (ProductGroupVH) vh, position);
    }

    public ProductGroupVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_guess_product_group, parent, false);
        return new ProductGroupVH(root);
    }

    public void bindItem(List<?> items, List<LotteryHome.GroupBean> data, RecyclerView.Adapter adapter, ProductGroupVH vh, int position) {
        vh.setGroups(data);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Empty lists never match, and only the first element's type is checked, so a list is
        // taken as GroupBean entries based on that one element.
        return data instanceof List
                && ((List) data).size() > 0
                && ((List) data).get(0) instanceof LotteryHome.GroupBean;
    }

    static class ProductGroupVH extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        List<LotteryHome.GroupBean> groups;

        DiffDelegateAdapter childAdapter;

        ProductGroupVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context c = itemView.getContext();

            // With focus and nested scrolling off, the inner horizontal list does not take focus
            // or join the outer list's scrolling.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);

            childAdapter = new DiffDelegateAdapter(false, null);
            // Child entries are registered with the delegate manager under key 7.
            childAdapter.delegateManager.addDelegate(7, new ProductGroupChildID());

            LinearLayoutManager layoutManager = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);

            // 12dp is rounded to whole pixels and used as the width of a transparent divider
            // between cards, e.g. 36px at a density of 3.
            int dim = Math.round(ScreenUtil.dpToPx(c, 12.0F));

            recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration.Builder(c)
                    .size(dim)
                    .colorResId(R.color.transparent)
                    .build());

            recyclerView.setAdapter(childAdapter);
        }

        void setGroups(List<LotteryHome.GroupBean> data) {
            // Returning early avoids replacing the child items when no new list has arrived.
            if (data == null || ListUtil.isSameList(data, groups)) return;
            this.groups = data;
            childAdapter.replaceItems(data);
        }
    }
}
