/*
 * Draws a titled row holding a horizontal list of recommended experts. It claims any non-empty
 * list whose first element is an ExpertRankExpertItem. The holder builds a child
 * DiffDelegateAdapter with AttentionRecListChildItemDelegate, which draws each expert.
 */
package com.lansator.bst.biz.product.rank.attention;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.product.expert.rank.ExpertRankExpertItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;

import java.util.List;

/**
 * <p>
 * 专家排行榜-推荐专家列表item类型
 */

public class AttentionRecListItemDelegate extends ItemViewDelegate<List<?>, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return newExpertHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> datas, List<?> item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The unchecked cast relies on isForViewType, which checks only the first element, so
        // later elements are assumed to be of the same type.
        bindExpertList(datas, (List<ExpertRankExpertItem>) item, adapter, (ExpertHolder) holder, position);
    }

    /**
     * An empty list returns false, so no empty recommendation row is drawn. For example,
     * [ExpertRankExpertItem, …] matches and [] does not.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof List && ((List) item).size() > 0
                && ((List) item).get(0) instanceof ExpertRankExpertItem) {
            return true;
        }

        return false;
    }

    public ExpertHolder newExpertHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_expert_rank_attention_expert_list, parent, false);
        // The cast assumes this delegate is only used inside a RecyclerView.
        return new ExpertHolder(itemView, ((RecyclerView) parent).getRecycledViewPool());
    }

    public void bindExpertList(List<?> datas, List<ExpertRankExpertItem> experts,
                               RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        // The title is fixed text, "为你推荐", and does not depend on the data.
        holder.mTitleTv.setText("为你推荐");
        holder.setExperts(experts);
    }

    static class ExpertHolder extends RecyclerView.ViewHolder {
        private DiffDelegateAdapter childAdapter;
        private List<ExpertRankExpertItem> experts;

        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.expert_rv)
        RecyclerView mExpertRv;

        ExpertHolder(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null or equal list leaves the current child list as it is. Any other list rebuilds the
         * layout manager and a fresh child adapter before replacing the items.
         */
        public void setExperts(List<ExpertRankExpertItem> experts) {
            // Skip rebinding when the same list is set again
            if (experts == null || ListUtil.isEqual(experts, this.experts)) {
                return;
            }

            this.experts = experts;
            mExpertRv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // With nested scrolling off, the horizontal child list does not take part in the outer
            // list's nested scrolling.
            mExpertRv.setNestedScrollingEnabled(false);

            childAdapter = new DiffDelegateAdapter(false, null);
            childAdapter.delegateManager.addDelegate(new AttentionRecListChildItemDelegate());
            mExpertRv.setAdapter(childAdapter);
            // The items are set after the adapter is attached, so the child list shows them at
            // once.
            childAdapter.replaceItems(experts);
        }
    }
}
