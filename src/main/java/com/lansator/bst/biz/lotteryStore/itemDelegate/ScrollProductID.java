/*
 * Shows a list of NewTjBean entries as one row containing a LooperPageRecyclerView, and each entry
 * is drawn by ScrollProductChildID. The holder owns a child DiffDelegateAdapter whose item count
 * is raised to Integer.MAX_VALUE once it has data, which gives the looping list room to keep
 * scrolling. Binding only passes the list to setItems. setItems ignores null and any list that
 * ListUtil.isSameList reports as unchanged.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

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
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * Desc 滚动推荐
 */

public class ScrollProductID extends ItemViewDelegate {


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder vh, int position) {
        // The unchecked cast relies on isForViewType having found a NewTjBean as the first
        // element.
        bindItem(items, (List<LotteryHome.NewTjBean>) data, adapter, (ScrollTJVH) vh, position);
    }

    public ScrollTJVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_guess_scroll_product, parent, false);
        return new ScrollTJVH(root);
    }

    public void bindItem(List<?> items, List<LotteryHome.NewTjBean> data, RecyclerView.Adapter adapter, ScrollTJVH vh, int position) {

        vh.setItems(data);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Empty lists never match, and only element 0 is checked, so a list is taken as NewTjBean
        // entries based on its first item.
        return data instanceof List &&
                ((List) data).size() > 0 &&
                (((List) data).get(0)) instanceof LotteryHome.NewTjBean;
    }

    static
    class ScrollTJVH extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        LooperPageRecyclerView recyclerView;

        LinearLayoutManager layoutManager;

        List<LotteryHome.NewTjBean> items;

        private DiffDelegateAdapter childAdapter;

        public ScrollTJVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // With focus and nested scrolling off, the inner list does not take focus or join the
            // outer list's scrolling.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);

            // LinearLayoutManager's default orientation is vertical, so the entries stack and
            // scroll up and down.
            layoutManager = new LinearLayoutManager(itemView.getContext());
            recyclerView.setLayoutManager(layoutManager);

            childAdapter = new DiffDelegateAdapter(false, null) {
                // 有数据时返回极大数量，实现循环滚动
                @Override
                public int getItemCount() {
                    // An empty adapter reports 0, so nothing is drawn. With, say, 4 entries it
                    // reports Integer.MAX_VALUE positions instead of 4.
                    return super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
                }
            };
            // Child entries are registered with the delegate manager under key 5.
            childAdapter.delegateManager.addDelegate(5, new ScrollProductChildID());
            recyclerView.setAdapter(childAdapter);
        }

        public void setItems(List<LotteryHome.NewTjBean> data) {

            // Returning early avoids replacing the child items when the same list is bound again.
            if (data == null || ListUtil.isSameList(data, items)) return;

            this.items = data;

            childAdapter.replaceItems(data);
        }
    }
}
