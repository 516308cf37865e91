/*
 * Renders each purchasable field as a grid cell showing its price and match count, and tracks
 * which field was tapped. bindField marks a cell selected when its fid equals the stored
 * selectedFid. A tap updates that id, notifies the listener and refreshes the whole adapter, so
 * the highlight moves to the tapped field.
 */
package com.lansator.bst.biz.product.buyCenter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.ProductFieldListItem;

import java.util.List;

/**
 * 款项adapter
 */

public class ProductFieldDelegate extends ItemViewDelegate {

    private OnFieldSelectedListener listener;
    /**
     * Fid of the last tapped field, shared by every row this delegate binds.
     */
    private String selectedFid = "";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return createFieldHolder(layoutInflater,viewGroup,viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindField(items, (ProductFieldListItem) item, adapter, (FieldViewHolder) holder, position);
    }

    public void setOnFieldSelectedListener(OnFieldSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 创建款项holder
     */
    public FieldViewHolder createFieldHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_buy_center_field, parent, false);
        return new FieldViewHolder(view);
    }

    /**
     * 绑定款项数据
     */
    public void bindField(List<?> items, final ProductFieldListItem field, final RecyclerView.Adapter adapter, FieldViewHolder holder, int position) {
        String priceStr = holder.priceTv.getContext().getString(R.string.global_price_unit, field.getPrice());
        holder.priceTv.setText(priceStr);
        // The count gets a "场" suffix; for example, 5 becomes "5场".
        holder.numTv.setText(String.format("%s场", field.getNum()));
        holder.itemView.setSelected(TextUtils.equals(field.getFid(), selectedFid));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedFid = field.getFid();
                if (listener != null) {
                    listener.onFieldSelected(field);
                }
                // A full refresh is needed because the previously selected cell, wherever it sits,
                // must be rebound to clear its highlight.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only ProductFieldListItem items are routed to this delegate, which is what makes the
        // casts in onBindViewHolder hold.
        return item instanceof ProductFieldListItem;
    }

    public interface OnFieldSelectedListener{
        void onFieldSelected(ProductFieldListItem field);
    }

    static class FieldViewHolder extends RecyclerView.ViewHolder {
        TextView numTv;
        TextView priceTv;

        public FieldViewHolder(View view) {
            super(view);
            numTv = (TextView) view.findViewById(R.id.num_tv);
            priceTv = (TextView) view.findViewById(R.id.price_tv);
        }
    }
}
