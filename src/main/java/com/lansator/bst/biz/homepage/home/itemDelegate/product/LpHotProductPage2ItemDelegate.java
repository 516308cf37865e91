/*
 * Draws one pager page holding exactly two hot products as a two-column grid. isForViewType picks
 * wrappers whose list has two entries, and bindViewHolder forwards that list to the holder. The
 * holder's own DiffDelegateAdapter then renders each product through
 * LpHotProductChildTwoItemDelegate. The grid reuses the RecycledViewPool of the pager it sits in.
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
public class LpHotProductPage2ItemDelegate extends ItemViewDelegate<HomePageBean.RecommendProductWrapper,
        LpHotProductPage2ItemDelegate.LpHotProductPage2VH> {


    public LpHotProductPage2ItemDelegate() {

    }

    @Override
    public LpHotProductPage2VH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_page_lp_hot_product_page2, parent, false);
        // parent is cast to RecyclerView to pass its pool down. When LpHotProductItemDelegate
        // registers this delegate, parent is the looping pager, whose pool came from the outer
        // home list.
        return new LpHotProductPage2VH(itemView, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // A size of exactly two keeps this delegate apart from the three-product page delegate, so
        // each wrapper built by the pager matches just one of them.
        return (item instanceof HomePageBean.RecommendProductWrapper) && ((HomePageBean.RecommendProductWrapper) item).getList().size() == 2;
    }

    @Override
    public void bindViewHolder(List<?> items, HomePageBean.RecommendProductWrapper wrapper,
                            RecyclerView.Adapter adapter, LpHotProductPage2VH holder, int pos) {

        holder.setProducts(wrapper.getList());

    }

    @Override
    public int getPrefetchCount() {
        return 1;
    }


    static class LpHotProductPage2VH extends RecyclerView.ViewHolder {

        DiffDelegateAdapter adapter;

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        LpHotProductPage2VH(View itemView, RecyclerView.RecycledViewPool recycledViewPool) {

            super(itemView);

            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();

            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);

            adapter = new DiffDelegateAdapter(false, null);
            // Key 82 registers the two-column product cell as the only delegate of this grid.
            adapter.delegateManager.addDelegate(82, new LpHotProductChildTwoItemDelegate(context));

            // Two columns and two products give one row per page.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.setRecycledViewPool(recycledViewPool);
            recyclerView.setAdapter(adapter);

        }


        /**
         * The last product list shown, kept so identical rebinds can be skipped.
         */
        List<HomePageBean.RecommendProductBean> products;

        void setProducts(List<HomePageBean.RecommendProductBean> products) {

            // Null leaves the grid as it is, and a list that ListUtil.isEqual matches with the
            // current one causes no replaceItems call.
            if (products == null || ListUtil.isEqual(products, this.products))
                return;

            this.products = products;


            adapter.replaceItems(this.products);
        }
    }


}
