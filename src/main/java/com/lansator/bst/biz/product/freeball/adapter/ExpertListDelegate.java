/*
 * Shows a list of MoreListBean entries as a single row that holds a horizontal RecyclerView, and
 * PromotionDelegate draws each entry. isForViewType claims the whole List as one item, so the
 * outer adapter passes the list itself to onBindViewHolder2. bindExpertList then builds a new
 * inner DiffDelegateAdapter and loads the list into it.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.freeArea.FindFreeAnalysisMatchListModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class ExpertListDelegate extends ItemViewDelegate {
    /**
     * Passed to the inner layout manager, to the view holder and to each PromotionDelegate it
     * creates.
     */
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup container, int viewType) {
        return createViewHolder(inflater, container, viewType);
    }

    @Override
    public void onBindViewHolder2(List list, Object listBean, RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // Here listBean is the whole list, not one element, so it is cast to List and handed on
        // unchanged.
        bindExpertList(list, (List) listBean, adapter, (ViewHolder) viewHolder, position);
    }


    public ExpertListDelegate(Context context) {
        this.context = context;
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        View itemView = inflater.inflate(R.layout.item_pay_expert_delegate, container, false);
        return new ViewHolder(context, itemView);
    }

    /**
     * Each bind creates a new inner adapter and delegate and attaches them, replacing the adapter
     * a recycled row had. clearItems then appendItems loads the current list into the new adapter.
     */
    public void bindExpertList(List<?> items, List<FindFreeAnalysisMatchListModel.DataBean.MoreListBean> item, RecyclerView.Adapter adapter, ViewHolder viewHolder, int position) {
        DiffDelegateAdapter mAdapter = new DiffDelegateAdapter(false, null);
        RecyclerView lotteryRecyclerView = viewHolder.getView(R.id.expert_recycler_view);
        lotteryRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mAdapter.delegateManager.addDelegate(new PromotionDelegate(context));
        lotteryRecyclerView.setAdapter(mAdapter);
        mAdapter.clearItems();
        mAdapter.appendItems(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // only non-empty lists whose first element is a MoreListBean
        if (item instanceof List) {
            List list = (List) item;
            // An empty list returns false because there is no element to inspect. Elements after
            // the first are not checked.
            if (list != null && list.size() > 0) {
                return list.get(0) instanceof FindFreeAnalysisMatchListModel.DataBean.MoreListBean;
            }
        }

        return false;
    }
}
