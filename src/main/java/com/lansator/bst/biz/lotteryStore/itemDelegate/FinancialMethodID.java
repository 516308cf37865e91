/*
 * Shows a whole list of RaidersBean as one outer list item that holds a nested two-column grid.
 * onCreateViewHolder gives each holder the outer RecyclerView's view pool. The holder builds a
 * child adapter with FinancialMethodChildID, and onBindViewHolder hands the list to setList, which
 * replaces the child items only when the list has changed.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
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
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;

import java.util.List;

/**
 * 理财攻略item
 */
public class FinancialMethodID extends ItemViewDelegate<List<LotteryHome.RaidersBean>, FinancialMethodID.FinancialMethodVH> {
    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only the first element is checked, so an empty list never matches and a list is claimed
        // by its first element's type.
        return item instanceof List && ((List) item).size() > 0 && ((List) item).get(0) instanceof LotteryHome.RaidersBean;
    }

    @Override
    public FinancialMethodVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_guess_financial_methoed, parent, false);
        // The cast requires the parent to be a RecyclerView; sharing its pool lets child rows
        // reuse holders across the nested grids.
        return new FinancialMethodVH(view, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void onBindViewHolder(List<?> items, List<LotteryHome.RaidersBean> item, RecyclerView.Adapter adapter, FinancialMethodVH holder, int position) {
        holder.setList(item);
    }

    static class FinancialMethodVH extends RecyclerView.ViewHolder {
        @BindView(R.id.financial_method_rv)
        RecyclerView recyclerView;

        @BindView(R.id.hot_product_icon)
        ImageView hotProductIcon;

        DiffDelegateAdapter childAdapter;
        List<LotteryHome.RaidersBean> currentList;

        FinancialMethodVH(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // The inner grid does not scroll on its own, because the outer list moves it, and it
            // does not take focus.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            childAdapter = new DiffDelegateAdapter(false, null);
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            recyclerView.setLayoutManager(manager);
            // Registered as view type 1; because the pool is shared with the outer list, that
            // number must mean the same layout in every adapter using the pool.
            childAdapter.delegateManager.addDelegate(1, new FinancialMethodChildID());
            recyclerView.setRecycledViewPool(pool);
            // A 0.5 dp line width rounded to whole pixels; for example, if dpToPx returns 1.5,
            // Math.round gives 2.
            int dividerSize = Math.round(ScreenUtil.dpToPx(context, 0.5f));
            Resources res = context.getResources();
            @ColorInt int color = ResourcesCompat.getColor(res, R.color.light_gray, null);
            SpaceItemDecoration itemDecoration = new SpaceItemDecoration(dividerSize, false, color);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(childAdapter);
        }

        void setList(List<LotteryHome.RaidersBean> list) {
            // Skips null and any list that ListUtil considers equal to the last one shown, so
            // rebinding the same data does not reset the grid.
            if (list == null || ListUtil.isEqual(list, currentList)) {
                return;
            }
            currentList = list;
            childAdapter.replaceItems(list);
        }
    }
}
