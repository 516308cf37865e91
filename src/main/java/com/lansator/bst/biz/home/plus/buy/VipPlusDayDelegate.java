/*
 * Renders each price option as a day-count row and tracks which row is selected. The selected id
 * is kept in the delegate, not in the items. While no id is set, the first row bound becomes
 * selected. A tap stores the tapped id, rebinds the whole list so the highlight moves, and then
 * reports the entity to the listener.
 */
package com.lansator.bst.biz.home.plus.buy;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.plus.VipPlusApplyInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class VipPlusDayDelegate extends ItemViewDelegate<VipPlusApplyInfo.PricesEntity, VipPlusDayDelegate.DayViewHolder> {

    /**
     * One id is shared by every row; while it is empty or null, no row has been chosen yet.
     */
    private String            selectedId;
    private DaySelectListener listener;

    public void setListener(DaySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public DayViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_plus_apply_day, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void bindHolder(@NonNull List<?> items, final VipPlusApplyInfo.PricesEntity item, final RecyclerView.Adapter adapter, DayViewHolder holder, int position) {
        // Claims the selection for the first item bound, which in a freshly shown list is position
        // 0.
        if (TextUtils.isEmpty(selectedId)) {
            selectedId = item.getId();
        }

        // For example, a day value of 30 is shown as "30天".
        holder.dayText.setText(String.format("%s天", item.getDay()));
        // The selected flag drives the row's selector state, so exactly the row whose id matches
        // is highlighted.
        holder.dayText.setSelected(TextUtils.equals(selectedId, item.getId()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedId = item.getId();
                // A full refresh is used because both the old and the new selected rows must be
                // redrawn.
                adapter.notifyDataSetChanged();

                // The listener is optional; without one, a tap only moves the highlight.
                if (listener != null) {
                    listener.onPriceSelected(item);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipPlusApplyInfo.PricesEntity;
    }

    public interface DaySelectListener {
        void onPriceSelected(VipPlusApplyInfo.PricesEntity item);
    }

    /**
     * Caches the day text view at creation, so binding does not search the layout again.
     */
    static class DayViewHolder extends RecyclerView.ViewHolder {
        TextView dayText;

        public DayViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.day_tv);
        }
    }
}
