/*
 * Shows a list of ExpertTjBean as one outer list item with a nested six-span grid. Each holder
 * reuses the outer RecyclerView's view pool, and its child adapter holds the three-column and
 * two-column delegates. onBindViewHolder passes the list to setList, which replaces the child
 * items only when the list differs from the last one.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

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

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;

import java.util.List;

public class GoldProductID extends ItemViewDelegate<List<LotteryHome.ExpertTjBean>, GoldProductID.GoldProductVH> {
    @Override
    public boolean isForViewType(@NonNull Object item) {
        // An empty list never matches, and only the first element's type decides.
        return item instanceof List && ((List) item).size() > 0 && ((List) item).get(0) instanceof LotteryHome.ExpertTjBean;
    }

    @Override
    public GoldProductVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_guess_gold_product, parent, false);
        // The parent must be a RecyclerView, and the nested grid then shares its pool.
        return new GoldProductVH(view, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void onBindViewHolder(List<?> items, List<LotteryHome.ExpertTjBean> item, RecyclerView.Adapter adapter, GoldProductVH holder, int position) {
        holder.setList(item);
    }

    static class GoldProductVH extends RecyclerView.ViewHolder {
        @BindView(R.id.gold_product_rv)
        RecyclerView recyclerView;

        @BindView(R.id.hot_product_icon)
        ImageView hotProductIcon;

        List<LotteryHome.ExpertTjBean> currentList;

        DiffDelegateAdapter productAdapter;

        public GoldProductVH(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            Context context = itemView.getContext();
            productAdapter = new DiffDelegateAdapter(false, null);
            // View types 3 and 4 also live in the shared outer pool, so they must not stand for
            // other layouts in any adapter that uses it.
            productAdapter.delegateManager.addDelegate(3, new GoldProductThreeColumnID());
            productAdapter.delegateManager.addDelegate(4, new GoldProductTwoColumnID());
            // Six spans divide evenly into two columns of three spans or three columns of two.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setRecycledViewPool(pool);
            recyclerView.setAdapter(productAdapter);
        }

        void setList(List<LotteryHome.ExpertTjBean> list) {
            // Null and equal lists are ignored, so the current grid stays without a reload.
            if (list == null || ListUtil.isEqual(list, currentList)) {
                return;
            }
            currentList = list;
            productAdapter.replaceItems(list);
        }
    }
}
