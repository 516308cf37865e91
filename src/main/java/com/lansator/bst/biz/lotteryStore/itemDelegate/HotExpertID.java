/*
 * Shows a list of hot experts as one outer row containing a horizontally scrolling strip of
 * HotExpertChildID cards. The outer adapter takes this delegate for a non-empty list of
 * ExpertsBean. newViewHolder passes the parent list's recycled view pool into the holder so that
 * the inner strip shares it. The holder wires up its own DiffDelegateAdapter, and setExperts
 * pushes a list into it only when the list is new.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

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

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

/**
 * 当旺名家
 */
public class HotExpertID extends ItemViewDelegate<List<LotteryHome.ExpertsBean>, HotExpertID.HotExpertVH> {
    @Override
    public HotExpertVH onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return newViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull List<LotteryHome.ExpertsBean> item, RecyclerView.Adapter adapter, HotExpertVH holder, int position) {
        bindExperts(items, item, adapter, holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only the first element is checked for being an ExpertsBean, and an empty list is
        // rejected before get(0) is reached.
        return item instanceof List && ((List) item).size() > 0 && ((List) item).get(0) instanceof LotteryHome.ExpertsBean;
    }

    public HotExpertVH newViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_guess_hot_expert, parent, false);
        // The parent is cast to RecyclerView, so this delegate must be used inside a RecyclerView
        // or the cast throws ClassCastException. Every inner strip then draws holders from the
        // parent's pool.
        return new HotExpertVH(itemView, ((RecyclerView)parent).getRecycledViewPool());
    }

    /**
     * The expert list is the single outer item. Binding only passes it to the holder.
     */
    public void bindExperts(List<?> expertList, List<LotteryHome.ExpertsBean> expert, RecyclerView.Adapter adapter, HotExpertVH holder, int position) {
        holder.setExperts(expert);

    }


    static class HotExpertVH extends RecyclerView.ViewHolder {

        @BindView(R2.id.hot_product_icon)
        ImageView hotProductIcon;
        @BindView(R2.id.hot_expert_rv)
        RecyclerView recyclerView;

        DiffDelegateAdapter adapter;

        List<LotteryHome.ExpertsBean> experts;

        HotExpertVH(View itemView, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // Nested scrolling is turned off so that the horizontal strip does not pass scroll
            // events to the outer vertical list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);

            adapter = new DiffDelegateAdapter(false, null);


            adapter.delegateManager.addDelegate(2, new HotExpertChildID());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // Sharing the outer pool lets holders created by one strip be reused by another strip,
            // or by the outer list for the same view type.
            recyclerView.setRecycledViewPool(recycledViewPool);

            // 12dp is converted to pixels and rounded. For example, at a density of 3 this gives
            // 36px of transparent space between cards.
            int space = Math.round(ScreenUtil.dpToPx(context,12));
            recyclerView.addItemDecoration(
                    new com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration.Builder(context)
                            .size(space)
                            .colorResId(R.color.transparent)
                            .build());

            recyclerView.setAdapter(adapter);
        }

        void setExperts(List<LotteryHome.ExpertsBean> experts) {
            // A null list is ignored, and the adapter is updated only when ListUtil.isSameList
            // reports a difference from the stored list.
            if (null != experts && !ListUtil.isSameList(experts, this.experts)) {
                this.experts = experts;
                adapter.replaceItems(experts);
            }
        }

    }
}
