/*
 * Renders VipAreaInfo.LotterysEntity items as text rows with a title and a summary, inside an
 * adapter built from item delegates. The adapter selects this delegate through isForViewType,
 * creates rows with onCreateViewHolder2 and fills them with onBindViewHolder2. Binding stores the
 * entity in the row tag, and one shared click listener reads the tag to report the group id and
 * record statistics.
 */
package com.lansator.bst.biz.product.vip;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class VIPLotteryItemDelegate extends ItemViewDelegate {
    private GroupClickListener listener;

    /**
     * No Context is kept here. The click handler takes its Context from the clicked view.
     */
    public VIPLotteryItemDelegate(GroupClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only info and holder are used. The tag and the listener are set again on each bind so that
     * recycled rows follow their current entity.
     */
    public void bind(List<?> items, VipAreaInfo.LotterysEntity info, RecyclerView.Adapter adapter, LotteryHolder holder, int position) {
        holder.mTitleTv.setText(info.getTitle());
        holder.mSummaryTv.setText(info.getSummary());
        holder.itemView.setTag(info);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipAreaInfo.LotterysEntity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts rely on the adapter calling this only after isForViewType accepted the item
        // and with a LotteryHolder.
        bind(items, (VipAreaInfo.LotterysEntity) item, adapter, (LotteryHolder) holder, position);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof VipAreaInfo.LotterysEntity) {
                VipAreaInfo.LotterysEntity entity = (VipAreaInfo.LotterysEntity) v.getTag();
                // Both the callback and the statistics call are skipped when listener is null.
                if (listener != null) {
                    listener.onGroupClick(entity.getGroupId());
                    // The event name is a fixed prefix plus the title, and it is recorded under
                    // code "20005" using the clicked view's context.
                    String eventName = "名家专栏-vip专区-点击竞彩高赔复合-" + entity.getTitle();
                    StatisticsManager.recordDefault(v.getContext(), "20005", eventName);
                }
            }
        }
    };

    static class LotteryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView mTitleTv;

        @BindView(R.id.summary_tv)
        TextView mSummaryTv;

        LotteryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    public LotteryHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_product_vip_lottery, parent, false);
        return new LotteryHolder(v);
    }
}
