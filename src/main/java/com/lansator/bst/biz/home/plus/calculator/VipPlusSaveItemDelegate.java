/*
 * Renders each savings entry of the calculator dialog as a row with a title and an amount, and is
 * chosen for any SaveItemEntity in the list.
 */
package com.lansator.bst.biz.home.plus.calculator;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.plus.VipPlusCalculatorInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class VipPlusSaveItemDelegate extends ItemViewDelegate<VipPlusCalculatorInfo.SaveItemEntity, VipPlusSaveItemDelegate.SaveItemViewHolder> {
    @Override
    public SaveItemViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_plus_calculator, parent, false);
        return new SaveItemViewHolder(view);
    }

    @Override
    public void bindHolder(@NonNull List<?> items, VipPlusCalculatorInfo.SaveItemEntity item, RecyclerView.Adapter adapter, SaveItemViewHolder holder, int position) {
        holder.titleText.setText(item.getTitle());
        holder.moneyText.setText(item.getMoney());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only SaveItemEntity items match, so other item types in the list need another delegate.
        return item instanceof VipPlusCalculatorInfo.SaveItemEntity;
    }

    /**
     * Caches both text views at creation, so binding does not search the layout again.
     */
    static class SaveItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, moneyText;

        public SaveItemViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_tv);
            moneyText = itemView.findViewById(R.id.money_tv);
        }
    }
}
