/*
 * Renders one list row holding a nested four-column grid of filter choices and passes the choice
 * the user picks up to a listener held by the delegate. The outer delegate claims list items that
 * are non-empty lists of FilterBean, builds a FilterHolder that owns an inner DiffDelegateAdapter
 * with a ProductFilterID delegate, and on each bind hands the filters and listener to the holder.
 * A selection flows from the inner delegate to the holder, which records the id and forwards it to
 * the listener.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;

import java.util.List;

public class LotteryFilterItemDelegate extends ItemViewDelegate<List<LotteryHome.FilterBean>, LotteryFilterItemDelegate.FilterHolder> {

    /**
     * Copied into the holder on every bind, so it must be set before rows bind for selections to
     * reach it; null means selections are only recorded in the holder.
     */
    private ProductFilterID.OnFilterSelectedListener mListener;

    @Override
    public FilterHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<LotteryHome.FilterBean> item, RecyclerView.Adapter adapter, FilterHolder holder, int position) {
        bindFilters(items, item, adapter, holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only the first element is checked, and an empty list is never claimed, so a list of
        // other types that happens to start with a FilterBean would still match.
        if (item instanceof List) {
            List list = (List) item;
            return (list.size() > 0 && (list.get(0) instanceof LotteryHome.FilterBean));
        }
        return false;
    }

    public void setListener(ProductFilterID.OnFilterSelectedListener listener) {
        mListener = listener;
    }

    public FilterHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType){
        View v = inflater.inflate(R.layout.item_lottery_product_filter, parent, false);
        // Sharing the outer RecyclerView's pool lets the inner grid reuse views recycled
        // elsewhere; a parent that is not a RecyclerView gives null and the grid keeps its own
        // pool.
        RecyclerView.RecycledViewPool recyclerViewPool = parent instanceof RecyclerView ? ((RecyclerView) parent).getRecycledViewPool() : null;
        return new FilterHolder(v, recyclerViewPool);
    }

    public void bindFilters(List<?> items, List<LotteryHome.FilterBean> item, RecyclerView.Adapter adapter, FilterHolder holder, int position) {
        holder.setFilters(item);
        holder.setListener(mListener);
    }

    /**
     * Acts as the inner delegate's listener, so it sits between the grid cells and the listener
     * supplied at bind time.
     */
    static class FilterHolder extends RecyclerView.ViewHolder implements ProductFilterID.OnFilterSelectedListener{
        RecyclerView filterRecycler;
        DiffDelegateAdapter adapter;
        List<LotteryHome.FilterBean> filters;
        ProductFilterID.OnFilterSelectedListener listener;
        String selectedText;

        FilterHolder(View itemView, RecyclerView.RecycledViewPool recyclerViewPool) {
            super(itemView);
            filterRecycler = (RecyclerView) itemView.findViewById(R.id.filter_rv);
            Context context = itemView.getContext();

            filterRecycler.setVisibility(View.VISIBLE);
            filterRecycler.setLayoutManager(new GridLayoutManager(context, 4));
            if (recyclerViewPool != null){
                filterRecycler.setRecycledViewPool(recyclerViewPool);
            }
            // Turned off so the grid inside the scrolling outer list does not scroll or fling on
            // its own.
            filterRecycler.setNestedScrollingEnabled(false);

            adapter = new DiffDelegateAdapter(false, null);
            ProductFilterID filterIDDelegate = new ProductFilterID();
            adapter.delegateManager.addDelegate(filterIDDelegate);
            filterIDDelegate.setListener(this);
            filterRecycler.setAdapter(adapter);
        }

        public void setFilters(List<LotteryHome.FilterBean> filters) {
            // The inner adapter is replaced only on the first bind or when ListUtil.isSame reports
            // a different list, so rebinding the same filters does not reset the grid.
            if (this.filters == null || !ListUtil.isSame(filters, this.filters)) {
                this.filters = filters;
                adapter.replaceItems(filters);
            }
        }

        public void setListener(ProductFilterID.OnFilterSelectedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onFilterSelected(View view, String id) {
            // The id is stored even when no listener is set.
            selectedText = id;
            if (this.listener != null){
                this.listener.onFilterSelected(view, id);
            }
        }
    }
}
