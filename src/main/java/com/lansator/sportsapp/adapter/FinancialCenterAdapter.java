/*
 * Shows each center entry as a fixed-height, centered TextView, and forwards a tap on it, with the
 * entry bound there, to the listener set through setItemClickListener. The listener is read at
 * click time, so it may be set before or after binding; while it is null, taps do nothing.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.sportsapp.model.financial.FinancialCenter;

import java.util.List;

/**
 * 理财中心的入口宫格：每格显示入口名称，点一格交给 ItemClickListener（由页面决定打开链接还是原生页面）
 */
public class FinancialCenterAdapter extends RecyclerView.Adapter<FinancialCenterAdapter.CenterVH> {

    public interface ItemClickListener {
        void onItemClick(FinancialCenter item);
    }

    private final Context context;
    private final List<FinancialCenter> items;
    private ItemClickListener itemClickListener;

    public FinancialCenterAdapter(Context context, List<FinancialCenter> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public CenterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // 72dp in pixels: at density 2.0, each cell is 144 px tall.
        int height = (int) (72 * context.getResources().getDisplayMetrics().density);
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setTextColor(0xFF333333);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new CenterVH(textView);
    }

    @Override
    public void onBindViewHolder(final CenterVH holder, int position) {
        final FinancialCenter item = items.get(position);
        holder.nameTv.setText(item.getName());
        // A new click listener is set on every bind, capturing the item just bound, so a recycled
        // view reports its current entry, not a former one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return items == null ? 0 : items.size();
    }

    static class CenterVH extends RecyclerView.ViewHolder {
        /**
         * The same object as itemView, kept typed for bind.
         */
        final TextView nameTv;

        CenterVH(TextView itemView) {
            super(itemView);
            nameTv = itemView;
        }
    }
}
