/*
 * Draws one day group of tips for a promotion package, showing its date and a nested list of tip
 * entries rendered by PromotionBuyAdapter. It claims only day groups with status 0. Each bind
 * builds a new adapter for the nested RecyclerView and fills it with that day's tips. The click
 * listener from the constructor is passed to every nested row's price button. The divider is added
 * only once per holder, tracked by dividerAdded.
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

import java.util.List;

public class PromotionDetailBuyAdapter extends ItemViewDelegate<GroupDetailModel.TjsBean, PromotionDetailBuyAdapter.ViewDataHolder> {

    /**
     * Passed unchanged into each nested PromotionBuyAdapter, so price clicks land on the listener
     * given here.
     */
    View.OnClickListener clickListener;

    public PromotionDetailBuyAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;

    }

    @Override
    public ViewDataHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_promotion_buy, parent, false);
        return new ViewDataHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> items, final GroupDetailModel.TjsBean data, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {
        holder.date_tv.setText(data.getDate());//日期赋值

        Context mContext = holder.buy_view_list.getContext();
        //适配器
        DiffDelegateAdapter recyclerAdapter = new DiffDelegateAdapter(false, null);
        recyclerAdapter.delegateManager.addDelegate(new PromotionBuyAdapter(clickListener));
        holder.buy_view_list.setLayoutManager(new LinearLayoutManager(mContext));
        holder.buy_view_list.setAdapter(recyclerAdapter);
        holder.buy_view_list.setFocusableInTouchMode(false);
        holder.buy_view_list.requestFocus();
        //添加分割线
        if (!holder.dividerAdded) {
            holder.buy_view_list.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(mContext)
                    .size(1).color(ContextCompat.getColor(mContext, R.color.orange_yellow)).build());
            holder.dividerAdded = true;
        }
        recyclerAdapter.appendItems(data.getTj());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {

        // Only day groups with status 0 are drawn by this delegate.
        return item instanceof GroupDetailModel.TjsBean && ((GroupDetailModel.TjsBean) item).getStatus() == 0;
    }


    static class ViewDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.buy_view_list)
        RecyclerView buy_view_list;//列表

        @BindView(R.id.date_tv)
        TextView date_tv;//日期

        /**
         * False for a new holder and set to true after the first bind adds the divider.
         */
        boolean dividerAdded;


        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
