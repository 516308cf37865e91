/*
 * Supplies the rows of a payment-method list inside a delegate-based RecyclerView adapter.
 * isForViewType claims PayWayItem objects, onCreateViewHolder2 inflates a row and caches its views
 * in a PayWayViewHolder, and onBindViewHolder fills in the name, the icon and, only when it is
 * positive, the remaining balance. A tap on a row hands its PayWayItem to the listener set through
 * setListener.
 */
package com.lansator.bst.biz.product.analysis.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.PayWayItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

/**
 * 解单时选择支付方式的Adapter
 */
public class PayMethodAdapter extends ItemViewDelegate {

    private PayWayClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts rely on isForViewType having already accepted this data as a PayWayItem, and
        // on the holder coming from createViewHolder.
        bindItem(items, (PayWayItem) data, adapter, (PayWayViewHolder) holder, position);
    }

    public void setListener(PayWayClickListener listener) {
        this.listener = listener;
    }

    public interface PayWayClickListener{
        void onPayWaySelected(PayWayItem item);
    }

    public PayWayViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sen_select_pay_method, parent, false);
        return new PayWayViewHolder(view);
    }

    public void bindItem(List<?> items, final PayWayItem item, RecyclerView.Adapter adapter, PayWayViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        holder.nameView.setText(item.getName());
        ImageLoader.load(item.getIcon(), holder.iconView, 0);
        // The balance shows only when surplus is non-empty and parses above zero: "12.5" is shown
        // through the global_price_unit string, while "", "0" or "-3" hide the view. Both branches
        // set the visibility because recycled rows keep the state of the previous item.
        if (!TextUtils.isEmpty(item.getSurplus()) && NumberUtil.parseDouble(item.getSurplus()) > 0) {
            holder.moneyView.setVisibility(View.VISIBLE);
            holder.moneyView.setText(context.getString(R.string.global_price_unit, item.getSurplus()));
        } else {
            holder.moneyView.setVisibility(View.GONE);
        }

        // A new click listener is set on every bind so it captures the item bound now, and the
        // adapter's listener is read at tap time, so a later setListener still takes effect on
        // rows that are already bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PayMethodAdapter.this.listener != null) {
                    listener.onPayWaySelected(item);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof PayWayItem;
    }

    /**
     * Caches the three views of a row so binding does not search the view tree each time.
     */
    static class PayWayViewHolder extends RecyclerView.ViewHolder{

        private ImageView iconView;
        private TextView nameView;
        private TextView moneyView;

        public PayWayViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.icon_iv);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
            moneyView = (TextView) itemView.findViewById(R.id.money_tv);
        }
    }

}
