/*
 * Shows one FieldEntity as a "count场/price" row in a delegate-based RecyclerView adapter and
 * passes row taps to an optional listener. createViewHolder inflates the row layout, bindData
 * fills the text and attaches a fresh click handler on each bind, and isForViewType claims only
 * FieldEntity items.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Des:场次
 **/

public class FieldAdapter extends ItemViewDelegate<NewBstProductDetail.FieldEntity, FieldAdapter.FieldViewHolder> {
    /**
     * Optional; while it is null, taps on a row do nothing.
     */
    private FieldClickListener listener;

    public void setListener(FieldClickListener listener) {
        this.listener = listener;
    }

    @Override
    public FieldViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_detail_head_field, parent, false);
        return new FieldViewHolder(view);
    }

    @Override
    public void bindData(List<?> items, final NewBstProductDetail.FieldEntity model, final RecyclerView.Adapter adapter, FieldViewHolder holder, int position) {
        // The price is first wrapped by the global_price_unit string resource and then joined with
        // the count; for example, num 3 and a formatted price P give "3场/P".
        String price = holder.itemView.getContext().getString(R.string.global_price_unit, model.getPrice());
        String text = String.format("%s场/%s", model.getNum(), price);
        holder.nameView.setText(text);

        // The listener is read when the click happens, not when the row binds, so setListener also
        // takes effect for rows that are already bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFieldClick(model);
                }
            }
        });
    }

    /**
     * Chosen by type alone, so every FieldEntity in the list is drawn by this delegate.
     */
    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof NewBstProductDetail.FieldEntity;
    }

    static class FieldViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        public FieldViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.field_tv);
        }
    }

    public interface FieldClickListener {
        void onFieldClick(NewBstProductDetail.FieldEntity entity);
    }
}
