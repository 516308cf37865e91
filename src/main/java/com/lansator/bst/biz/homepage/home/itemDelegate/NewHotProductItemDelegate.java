/*
 * Renders the home page's expert recommendation row: a header icon above a three column grid of
 * product tiles. Each row holder builds its own grid RecyclerView and DiffDelegateAdapter,
 * registers NewHotProductChildItemDelegate for the tiles, and reuses the outer list's recycled
 * view pool. On bind, the row's DataBean supplies the product list, which reaches the grid only
 * when it differs from the last one. The header icon is loaded with a fallback drawable.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;

import java.util.List;

public class NewHotProductItemDelegate extends ItemViewDelegate {
    /**
     * Used only by Glide to load the header icon.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateNewHotProductVH(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindData(items, (HomePageBean.DataBean) data, adapter, (NewHotProductVH) holder, position);
    }

    public NewHotProductItemDelegate(Context context) {
        this.context = context;
    }

    public NewHotProductVH inflateNewHotProductVH(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_new_hot_product, parent, false);
        // parent must be a RecyclerView, otherwise the cast throws ClassCastException. Sharing its
        // pool lets grid tiles be reused alongside the outer list's views.
        return new NewHotProductVH(view, ((RecyclerView) parent).getRecycledViewPool());
    }

    public void bindData(List<?> items, HomePageBean.DataBean<HomePageBean.RecommendProductBean> data, RecyclerView.Adapter adapter, NewHotProductVH holder, int position) {
        // Products and icon are independent. An unchanged or null list leaves the grid as it is
        // while the icon still reloads.
        holder.setProducts(data.getList());

        // The same drawable is used as the placeholder and on error, so a missing or failing URL
        // still shows a header icon.
        Glide.with(context).load(data.getIcon())
                .asBitmap()
                .placeholder(R.drawable.index_icon_dwtj)
                .error(R.drawable.index_icon_dwtj)
                .into(holder.hotProductIv);
    }


    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Claims only DataBean rows whose type id equals 14.
        return data instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) data).getTypeId() == 14;
    }

    @Override
    public int getPrefetchCount() {
        return 1;
    }

    static class NewHotProductVH extends RecyclerView.ViewHolder {
        @BindView(R.id.hot_product_iv)
        ImageView hotProductIv;
        @BindView(R.id.hot_product_rv)
        RecyclerView hotProductRv;

        List<HomePageBean.RecommendProductBean> products;
        DiffDelegateAdapter adapter;
        public NewHotProductVH(View itemView, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // The grid does not take focus or nested-scroll, so scrolling is left to the outer
            // home list.
            hotProductRv.setFocusable(false);
            hotProductRv.setNestedScrollingEnabled(false);
            adapter = new DiffDelegateAdapter(false, null);
            // Tiles are registered under key 1100 and receive this row's context for their image
            // loads.
            adapter.delegateManager.addDelegate(1100,new NewHotProductChildItemDelegate(context));
            // 8 dp is converted to pixels for the current screen and rounded to a whole pixel for
            // the spacing decoration.
            int space = Math.round(ScreenUtil.dpToPx(context, 8.0F));
            hotProductRv.addItemDecoration(new SpaceItemDecoration(space,false,0));
            // Three columns, so the products fill rows of three in list order.
            hotProductRv.setLayoutManager(new GridLayoutManager(context, 3));
            hotProductRv.setRecycledViewPool(recycledViewPool);
            hotProductRv.setAdapter(adapter);
        }

        public void setProducts(List<HomePageBean.RecommendProductBean> products) {
            // A null list is ignored and the current tiles stay. A list equal to the stored one by
            // ListUtil.isEqual is not resubmitted to the adapter.
            if (products == null || ListUtil.isEqual(products, this.products)) return;
            this.products = products;
            adapter.replaceItems(products);
        }
    }
}
