/*
 * Draws one pager page holding exactly three hot products as a three-column grid. isForViewType
 * picks wrappers whose list has three entries, and bindViewHolder forwards that list to the
 * holder. The holder's own DiffDelegateAdapter then renders each product through
 * LpHotProductChildItemDelegate. The grid reuses the RecycledViewPool of the pager it sits in.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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

import java.util.List;

/**
 * 热点推介 首页新版
 */
public class LpHotProductPageItemDelegate extends ItemViewDelegate<HomePageBean.RecommendProductWrapper, LpHotProductPageItemDelegate.LpHotProductPageVH> {


    public LpHotProductPageItemDelegate() {

    }

    @Override
    public LpHotProductPageVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_page_lp_hot_product_page, parent, false);
        // The cast requires a RecyclerView parent. Under LpHotProductItemDelegate that parent is
        // the pager, whose pool is the outer list's, so the grid cells share it too.
        return new LpHotProductPageVH(itemView, ((RecyclerView)parent).getRecycledViewPool());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // A size of exactly three separates this delegate from the two-product page delegate.
        return (item instanceof HomePageBean.RecommendProductWrapper) && ((HomePageBean.RecommendProductWrapper) item).getList().size() == 3;
    }

    @Override
    public void bindViewHolder(List<?> items, HomePageBean.RecommendProductWrapper wrapper,
                            RecyclerView.Adapter adapter, LpHotProductPageVH holder, int pos) {

        holder.setProducts(wrapper.getList());

    }

    @Override
    public int getPrefetchCount() {
        return 1;
    }


    static class LpHotProductPageVH extends RecyclerView.ViewHolder {

        DiffDelegateAdapter adapter;

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        LpHotProductPageVH(View itemView, RecyclerView.RecycledViewPool recycledViewPool) {

            super(itemView);

            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();

            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);

            adapter = new DiffDelegateAdapter(false, null);
            // Key 81 registers the three-column product cell as the only delegate of this grid.
            adapter.delegateManager.addDelegate(81, new LpHotProductChildItemDelegate(context));

            // Three columns and three products give one row per page.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setRecycledViewPool(recycledViewPool);
            recyclerView.setAdapter(adapter);

        }


        /**
         * The last product list shown, kept so identical rebinds can be skipped.
         */
        List<HomePageBean.RecommendProductBean> products;

        void setProducts(List<HomePageBean.RecommendProductBean> products) {

            // Null keeps the current cells, and a list that ListUtil.isEqual finds equal to the
            // stored one skips replaceItems.
            if (products == null || ListUtil.isEqual(products, this.products))
                return;

            this.products = products;


            adapter.replaceItems(this.products);
        }
    }


}
