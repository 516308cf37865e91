/*
 * Shows a home-page row for data items with type id 22 as a vertical, endlessly looping list of
 * prize-news strings. onCreateViewHolder2 builds a ScrollPrizeNewsVH that owns a
 * LooperPageRecyclerView with its own DiffDelegateAdapter, in which PrizeNewsItemDelegate draws
 * each string. On bind, the item's string list goes to setItems, which passes it to the inner
 * adapter only when it differs from the list held before.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class ScrollPrizeNewsItemDelegate extends ItemViewDelegate {
    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindScrollPrizeNews(items, (HomePageBean.DataBean) item, adapter, (ScrollPrizeNewsVH) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.DataBean
                && ((HomePageBean.DataBean) item).getTypeId() == 22;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater layoutInflater, ViewGroup viewGroup, int position) {
        return createScrollPrizeNewsVH(layoutInflater, viewGroup, position);
    }

    public ScrollPrizeNewsVH createScrollPrizeNewsVH(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, int position) {
        View view = layoutInflater.inflate(R.layout.item_home_page_scroll_prize_news, viewGroup, false);
        return new ScrollPrizeNewsVH(view);
    }

    public void bindScrollPrizeNews(@NonNull List<?> items, @NonNull HomePageBean.DataBean<String> item, RecyclerView.Adapter adapter, @NonNull ScrollPrizeNewsVH holder, int position) {
        List<String> recommendProductBeans = item.getList();
        holder.setItems(recommendProductBeans);
    }

    static class ScrollPrizeNewsVH extends RecyclerView.ViewHolder {

        LooperPageRecyclerView recyclerView;
        private final LinearLayoutManager layoutManager;

        DiffDelegateAdapter adapter;

        List<String> items;

        public ScrollPrizeNewsVH(View itemView) {
            super(itemView);
            recyclerView = (LooperPageRecyclerView) itemView.findViewById(R.id.scroll_product_rv);
            // The inner list neither takes focus nor joins nested scrolling with the outer home
            // list.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            // A LinearLayoutManager built with only a context lays out vertically, so the news
            // lines run top to bottom.
            layoutManager = new LinearLayoutManager(itemView.getContext());
            recyclerView.setLayoutManager(layoutManager);

            adapter = new DiffDelegateAdapter(false, null) {
                // report a huge count so the list loops endlessly
                @Override
                public int getItemCount() {
                    int realItemCount = super.getItemCount();
                    // Unlike the expert pager, even a single string reports Integer.MAX_VALUE, so
                    // one line still repeats. For example, 1 real item gives Integer.MAX_VALUE,
                    // while 0 gives 0 and the list stays empty.
                    return realItemCount == 0 ? 0 : Integer.MAX_VALUE;
                }
            };
            // Strings are the only item kind in this list, so the one delegate that claims every
            // String covers all rows.
            adapter.delegateManager.addDelegate(new PrizeNewsItemDelegate());
            recyclerView.setAdapter(adapter);
        }


        private void setItems(List<String> recommendProductBeans) {
            // 相同，不新刷新
            if (ListUtil.isSame(recommendProductBeans, this.items))
                return;
            // The reference is stored so that the next bind of the same list is caught by
            // ListUtil.isSame and skipped.
            this.items = recommendProductBeans;
            adapter.replaceItems(this.items);
        }
    }
}
