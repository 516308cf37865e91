/*
 * Shows the hot-product section of the home page as a horizontal, looping pager of product grids
 * with a dot indicator. isForViewType accepts only DataBean items with type id 14, and
 * bindViewHolder passes the bean's list of product rows to the holder and loads the section icon.
 * The holder wraps each row of two or three products in a RecommendProductWrapper. Its inner
 * adapter routes each wrapper to LpHotProductPageItemDelegate or LpHotProductPage2ItemDelegate by
 * row size. The outer list's RecycledViewPool is handed to the pager, and from there to each
 * page's grid, so all nesting levels draw from one pool.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点推介 首页新版
 */
public class LpHotProductItemDelegate extends ItemViewDelegate<HomePageBean.DataBean<List<HomePageBean.RecommendProductBean>>, LpHotProductItemDelegate.NewHotProductVH> {

    /**
     * Used only to load the section icon.
     */
    private Context context;

    public LpHotProductItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public NewHotProductVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_page_lp_hot_product, parent, false);
        // parent must be a RecyclerView, because its pool is read through a cast. That pool is
        // then shared with the pager built in the holder.
        return new NewHotProductVH(itemView, ((RecyclerView)parent).getRecycledViewPool());
    }

    @Override
    public void bindViewHolder(List<?> items, HomePageBean.DataBean<List<HomePageBean.RecommendProductBean>> bean,
                               RecyclerView.Adapter adapter, NewHotProductVH holder, int pos) {
        holder.setProductRows(bean.getList());

        // The same icon serves as placeholder and error image, so the header shows a default icon
        // while loading or after a failed load.
        Glide.with(context).load(bean.getIcon()).asBitmap().placeholder(R.drawable.index_icon_dwtj).error(R.drawable.index_icon_dwtj).into(holder.hotProductIv);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Type id 14 separates this section from other items of the same DataBean class.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 14;
    }

    @Override
    public int getPrefetchCount() {
        return 1;
    }


    static class NewHotProductVH extends RecyclerView.ViewHolder {

        @BindView(R.id.hot_product_iv)
        ImageView hotProductIv;
        @BindView(R.id.hot_product_rv)
        LooperPageRecyclerView hotProductRv;
        @BindView(R.id.indicator)
        RecyclerViewCircleIndicator indicator;

        DiffDelegateAdapter adapter;

        public NewHotProductVH(View itemView, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();

            // Focus and nested scrolling are turned off so the inner pager neither takes focus nor
            // joins nested scrolling with the outer list.
            hotProductRv.setFocusable(false);
            hotProductRv.setNestedScrollingEnabled(false);

            // More than one page: report a huge count so the pages can loop endlessly
            adapter = new DiffDelegateAdapter(false, null) {
                @Override
                public int getItemCount() {
                    int itemCount = super.getItemCount();
                    // Example: no wrappers gives 0, and one wrapper gives 1, so a single page does
                    // not loop. Two or more wrappers give Integer.MAX_VALUE.
                    return (itemCount == 0) ? 0 : (itemCount > 1 ? Integer.MAX_VALUE : 1);
                }
            };

            // Keys 1100 and 1555 register the three-product and two-product page delegates. Their
            // isForViewType size checks decide which one draws each wrapper.
            adapter.delegateManager.addDelegate(1100, new LpHotProductPageItemDelegate());
            adapter.delegateManager.addDelegate(1555, new LpHotProductPage2ItemDelegate());

            hotProductRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            hotProductRv.setRecycledViewPool(recycledViewPool);
            hotProductRv.setAdapter(adapter);

            // The indicator tracks the pager, but its dot count is set separately in
            // setProductRows rather than taken from the inflated adapter count.
            indicator.attachToRecyclerView(0, hotProductRv);

        }


        /**
         * The last row list applied, compared on each bind so unchanged data is not rebuilt.
         */
        List<List<HomePageBean.RecommendProductBean>> productRows;

        public void setProductRows(List<List<HomePageBean.RecommendProductBean>> items) {

            // A null list leaves the current pages in place. A list that ListUtil.isEqual matches
            // with the last one is skipped, so rebinding the same data does not replace the
            // pager's items.
            if (items == null || ListUtil.isEqual(items, this.productRows)) {
                return;
            }

            this.productRows = items;

            List<HomePageBean.RecommendProductWrapper> wrappers = buildWrappers(items);

            // The indicator gets the real page count. Rows of sizes 3, 2 and 4 give two wrappers
            // and two dots, while the adapter reports Integer.MAX_VALUE.
            indicator.setItemCount(wrappers.size());

            adapter.replaceItems(wrappers);

        }


        private List<HomePageBean.RecommendProductWrapper> buildWrappers(List<List<HomePageBean.RecommendProductBean>> items) {

            List<HomePageBean.RecommendProductWrapper> wrappers = new ArrayList<>();

            if (items == null || items.isEmpty()) {
                return wrappers;
            }

            for (List<HomePageBean.RecommendProductBean> rows : items) {

                // Only rows of two or three products become pages, matching the two page
                // delegates; a row of any other size, an empty one included, is dropped.
                if (rows.size() == 3 || rows.size() == 2) {

                    HomePageBean.RecommendProductWrapper wrapper = new HomePageBean.RecommendProductWrapper();
                    wrapper.setList(rows);

                    wrappers.add(wrapper);
                }


            }

            return wrappers;


        }

    }



}
