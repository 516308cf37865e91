/*
 * Shows a home-page row for data items with type id 8 as a vertical, endlessly looping list of
 * recommendation entries. onCreateViewHolder2 builds a ScrollTJVH whose LooperPageRecyclerView has
 * a private DiffDelegateAdapter, which uses ScrollProductChildItemDelegate for each entry. On
 * bind, the item's list goes to setItems, which hands it to the inner adapter only when it differs
 * from the last list stored.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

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
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class ScrollProductItemDelegate extends ItemViewDelegate {
    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindScrollTJ(items, (HomePageBean.DataBean) item, adapter, (ScrollTJVH) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.DataBean
                && ((HomePageBean.DataBean) item).getTypeId() == 8;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater layoutInflater, ViewGroup viewGroup, int position) {
        return createScrollTJVH(layoutInflater, viewGroup, position);
    }

    public ScrollTJVH createScrollTJVH(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, int position) {
        View view = layoutInflater.inflate(R.layout.item_home_page_scroll_product, viewGroup, false);
        return new ScrollTJVH(view);
    }

    public void bindScrollTJ(@NonNull List<?> items, @NonNull HomePageBean.DataBean<HomePageBean.ScrollRecommendProductBean> item, RecyclerView.Adapter adapter, @NonNull ScrollTJVH holder, int position) {
        List<HomePageBean.ScrollRecommendProductBean> recommendProductBeans = item.getList();
        holder.setItems(recommendProductBeans);
    }

    static class ScrollTJVH extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        LooperPageRecyclerView recyclerView;

        LinearLayoutManager layoutManager;

        private DiffDelegateAdapter adapter;

        List<HomePageBean.ScrollRecommendProductBean> items;

        public ScrollTJVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The inner list neither takes focus nor joins nested scrolling with the outer home
            // list.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            // A LinearLayoutManager built with only a context lays out vertically.
            layoutManager = new LinearLayoutManager(itemView.getContext());
            recyclerView.setLayoutManager(layoutManager);

            adapter = new DiffDelegateAdapter(false, null) {
                // report a huge count so the list loops endlessly
                @Override
                public int getItemCount() {
                    int realItemCount = super.getItemCount();
                    // Any non-empty list reports Integer.MAX_VALUE, so rows keep coming; for
                    // example, 5 entries still give Integer.MAX_VALUE. An empty list gives 0 and
                    // shows nothing.
                    return realItemCount == 0 ? 0 : Integer.MAX_VALUE;
                }
            };
            // Only this child delegate is registered, matching the ScrollRecommendProductBean list
            // that setItems passes in.
            adapter.delegateManager.addDelegate(new ScrollProductChildItemDelegate());
            recyclerView.setAdapter(adapter);
        }

        public void setItems(List<HomePageBean.ScrollRecommendProductBean> items) {
            // 相同，不新刷新
            if (ListUtil.isSame(items, this.items)) return;
            // The reference is kept so that a later bind with the same list skips replaceItems.
            this.items = items;
            adapter.replaceItems(this.items);
        }
    }
}
