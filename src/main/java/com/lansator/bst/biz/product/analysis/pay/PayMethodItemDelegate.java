/*
 * Renders PayWayItem rows as single-choice payment options and remembers the chosen item's id.
 * While nothing is chosen, the first item bound that is marked default becomes the selection.
 * Tapping a row stores its id and redraws the whole list, so every row recomputes its selected
 * state.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.PayWayItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class PayMethodItemDelegate extends ItemViewDelegate<PayWayItem, PayMethodItemDelegate.WayHolder> {
    /**
     * "-1" means nothing is selected yet; the first default item bound or a tap replaces it.
     */
    private String selectedId = "-1";

    @Override
    public WayHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int type) {
        return createHolder(inflater, parent, type);
    }

    @Override
    public void onBindViewHolder2(List<?> items, PayWayItem item, RecyclerView.Adapter adapter, WayHolder holder, int position) {
        bindWayItem(items, item, adapter, holder, position);
    }

    public String getSelectedId() {
        return selectedId;
    }

    public WayHolder createHolder(LayoutInflater inflater, ViewGroup parent, int type){
        View view = inflater.inflate(R.layout.item_single_pay, parent, false);
        WayHolder holder = new WayHolder(view);

        return holder;
    }

    public void bindWayItem(List<?> items, PayWayItem payWayItem, RecyclerView.Adapter adapter, WayHolder holder, int position) {
        ImageLoader.displayImage(payWayItem.getIcon(), holder.mIconIv);
        holder.mNameTv.setText(payWayItem.getName());
        holder.mRecommendTv.setVisibility(payWayItem.isRecommend() ? View.VISIBLE : View.GONE);

        // 选中的是默认的支付方式
        if (TextUtils.equals(selectedId,"-1") && payWayItem.isDefault()) {
            holder.mSelectIv.setSelected(true);
            selectedId = payWayItem.getId();
        } else {
            holder.mSelectIv.setSelected(TextUtils.equals(selectedId, payWayItem.getId()));
        }

        // Each bind installs a new listener that captures this item and adapter;
        // notifyDataSetChanged then rebinds every row, so the previously chosen row loses its
        // selected state.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = payWayItem.getId();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof PayWayItem;
    }


    /**
     * Holds the four views from item_single_pay, which Butter Knife binds through the annotated
     * ids when the holder is created.
     */
    static class WayHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.recommend_tv)
        TextView mRecommendTv;
        @BindView(R.id.select_iv)
        ImageView mSelectIv;
        public WayHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
