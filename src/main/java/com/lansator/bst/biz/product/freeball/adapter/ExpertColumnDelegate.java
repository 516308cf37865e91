/*
 * Shows the whole list of experts as one row of the outer list, holding its own horizontal
 * RecyclerView. The outer adapter hands this delegate a List of ExpertListBean. Binding builds an
 * inner DiffDelegateAdapter, which draws each expert with ExpertAreaDelegate.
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
import com.lansator.bst.model.freeArea.FreeAreaNewsModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * 新专业球栏目
 */
public class ExpertColumnDelegate extends ItemViewDelegate<List<FreeAreaNewsModel.DataBean.ExpertListBean>, ViewHolder> {

    Context context;

    public ExpertColumnDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only the first element is inspected, so the delegate claims a list whose first item is
        // an ExpertListBean. An empty list, or one that starts with another type such as
        // AdvertiseItem, is left for other delegates.
        if (item instanceof List){
            List list = (List) item;
            if (list != null && list.size() > 0) {
                return list.get(0) instanceof FreeAreaNewsModel.DataBean.ExpertListBean;
            }
        }
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_famous_column, parent, false);
        return new ViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder2(List<?> items, List<FreeAreaNewsModel.DataBean.ExpertListBean> model, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        bindExpertList(items, model, adapter, holder, position);
    }

    public void bindExpertList(List<?> items, List<FreeAreaNewsModel.DataBean.ExpertListBean> expertList, RecyclerView.Adapter adapter, ViewHolder holder, int position) {

        // Every bind creates a new inner adapter and layout manager, so the row always reflects
        // the list it is given now and carries nothing over from the holder's previous position.
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_famous_recycler_view);
        DiffDelegateAdapter adapter2 = new DiffDelegateAdapter(false,null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter2.delegateManager.addDelegate(new ExpertAreaDelegate(context));
        recyclerView.setAdapter(adapter2);
        // Clearing before appending leaves the inner adapter holding exactly the items of
        // expertList.
        adapter2.clearItems();
        adapter2.appendItems(expertList);
    }
}
