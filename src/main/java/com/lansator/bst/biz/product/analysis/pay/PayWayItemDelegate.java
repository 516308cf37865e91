/*
 * Lists payment methods with one id marked selected; the constructor supplies the first selection,
 * and a tap on a row changes it. A tap updates selectedId, refreshes every row, and then reports
 * the item to the OnPayWayClickListener in a posted runnable. SelectPayWayDialog learns the user's
 * choice this way.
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

public class PayWayItemDelegate extends ItemViewDelegate<PayWayItem, PayWayItemDelegate.WayHolder> {

    private OnPayWayClickListener listener;
    /**
     * May be null or match no item, in which case no row shows as selected.
     */
    private String selectedId;

    @Override
    public WayHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int type) {
        return createHolder(inflater, parent, type);
    }

    @Override
    public void onBindViewHolder2(List<?> items, PayWayItem item, RecyclerView.Adapter adapter, WayHolder holder, int position) {
        bindWayItem(items, item, adapter, holder, position);
    }

    public PayWayItemDelegate(String selectedId, OnPayWayClickListener listener){
        this.selectedId = selectedId;
        this.listener = listener;
    }


    public WayHolder createHolder(LayoutInflater inflater, ViewGroup parent, int type){
        View view = inflater.inflate(R.layout.item_select_pay_way, parent, false);
        WayHolder holder = new WayHolder(view);

        return holder;
    }

    public void bindWayItem(List<?> items, PayWayItem payWayItem, RecyclerView.Adapter adapter, WayHolder holder, int position) {
        // A non-empty remote icon url wins; otherwise a non-zero drawable resource is used; with
        // neither, the image view is left as it was.
        if(!TextUtils.isEmpty(payWayItem.getIcon())){
            ImageLoader.getInstance().loadDefault(payWayItem.getIcon(), holder.mIconIv);
        }else if(payWayItem.getResId() != 0){
            holder.mIconIv.setImageResource(payWayItem.getResId());
        }
        holder.mWayTv.setText(payWayItem.getName());
        // The selected state is set on the text view; no separate indicator view exists in this
        // holder.
        holder.mWayTv.setSelected(TextUtils.equals(selectedId, payWayItem.getId()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = payWayItem.getId();
                adapter.notifyDataSetChanged();

                // Posting puts the callback after the current click handling, behind the refresh
                // that notifyDataSetChanged queues. The listener in SelectPayWayDialog dismisses
                // the dialog.
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if(listener != null){
                            listener.onPayWayClick(payWayItem);
                        }
                    }
                });
            }
        });
    }

    public String getSelectedId() {
        return selectedId;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return  item instanceof PayWayItem;
    }

    /**
     * Package-private callback; SelectPayWayDialog implements it and passes itself to the
     * constructor.
     */
    interface OnPayWayClickListener {
        /**
         * 支付方式点击
         * @param item
         */
        void onPayWayClick(PayWayItem item);
    }

    static class WayHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.way_tv)
        TextView mWayTv;

        WayHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
