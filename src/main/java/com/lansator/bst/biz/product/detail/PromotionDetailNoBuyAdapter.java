/*
 * Shows a TjsBean whose status is 1 as a date heading above a nested vertical list of its TjBean
 * entries. Each bind builds a new DiffDelegateAdapter with a PromotionNoBuyAdapter delegate,
 * attaches it together with a new LinearLayoutManager, and appends the entries. A per-holder flag
 * makes sure the divider decoration is added only once.
 */
package com.lansator.bst.biz.product.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import com.lansator.bst.model.product.GroupDetailModel;
import com.lansator.bstapplib.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class PromotionDetailNoBuyAdapter extends ItemViewDelegate<GroupDetailModel.TjsBean, PromotionDetailNoBuyAdapter.ViewDataHolder> {

    @Override
    public ViewDataHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_promotion_no_buy, parent, false);
        return new ViewDataHolder(view);
    }

    @Override
    public void bindData(List<?> items, GroupDetailModel.TjsBean tjsBean, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {
        holder.tv_title_date.setText(tjsBean.getDate());
        Context mContext = holder.buy_view_list.getContext();
        List<GroupDetailModel.TjsBean.TjBean> mTj = tjsBean.getTj();
        // A new inner adapter is made on every bind, so a recycled holder shows only the current
        // bean's entries and never adds to the previous list.
        DiffDelegateAdapter mAdapter = new DiffDelegateAdapter(false, null);
        mAdapter.delegateManager.addDelegate(new PromotionNoBuyAdapter());
        holder.buy_view_list.setLayoutManager(new LinearLayoutManager(mContext));
        holder.buy_view_list.setAdapter(mAdapter);
        holder.buy_view_list.setFocusableInTouchMode(false);
        holder.buy_view_list.requestFocus();
        // Item decorations pile up on a RecyclerView. Without this flag, every rebind of a
        // recycled holder would add one more divider.
        if (!holder.dividerAdded) {
            holder.buy_view_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                    .size(1)
                    .color(ContextCompat.getColor(mContext, R.color.gray_comment))
                    .build());
            holder.dividerAdded = true;
        }
        // Entries are appended after the adapter is attached, so the nested list fills right away.
        mAdapter.appendItems(mTj);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Beans with any other status are not claimed here; another delegate must render them or
        // the bean has no matching view type.
        return items instanceof GroupDetailModel.TjsBean && ((GroupDetailModel.TjsBean) items).getStatus() == 1;
    }

    static class ViewDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.buy_view_list)
        RecyclerView buy_view_list;

        @BindView(R.id.tv_title_date)
        TextView tv_title_date;

        /**
         * Starts false for each new holder and stays true once its divider is added.
         */
        boolean dividerAdded;

        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
