/*
 * Lists reward amounts as selectable text views and tracks a single selection by item id. Tapping
 * an amount stores its id and redraws every row, so the rows whose id matches show the selected
 * state. getSelectedId returns the empty string until something is tapped.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bst.model.home.column.ColumnDetailProductInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class RewardPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    /**
     * Kept as the caller's own list, so changes the caller makes show up after the next refresh.
     */
    private List<ColumnDetailProductInfo.ListEntity> items;

    /**
     * Empty means no selection. If two items share an id, both of them appear selected.
     */
    private String selectedId="";

    public RewardPriceAdapter(Context context, List<ColumnDetailProductInfo.ListEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PriceHolder createHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_column_reward_price, parent, false);
        return new PriceHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PriceHolder) holder, position);
    }

    public void bindHolder(PriceHolder holder, final int position) {
        final ColumnDetailProductInfo.ListEntity item=items.get(position);
        holder.moneyTv.setText(item.getMoney());
        // Recomputed on every bind, so a recycled view drops any stale highlight.
        holder.moneyTv.setSelected(TextUtils.equals(item.getId(),selectedId));
        holder.moneyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId=item.getId();
                // A full refresh is needed because the previously selected row, wherever it sits,
                // must lose its highlight.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public String getSelectedId() {
        return selectedId;
    }

    static class PriceHolder extends RecyclerView.ViewHolder {
        TextView moneyTv;

        PriceHolder(View itemView) {
            super(itemView);
            // The inflated item_column_reward_price root must be a TextView, or this cast throws.
            moneyTv=(TextView)itemView;
        }
    }

}
