/*
 * A RecyclerView adapter that shows each suggestion as one padded TextView, which is also the
 * holder's whole item view. onBindViewHolder prefixes the text with its one-based number.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.sportsapp.model.financial.FinancialSuggest;

import java.util.List;

/**
 * 理财报告里的"分析报告提示"：逐条显示建议，前面加序号（1. 2. …）
 */
public class FinancialAttentionAdapter extends RecyclerView.Adapter<FinancialAttentionAdapter.SuggestVH> {

    private final Context context;
    private final List<FinancialSuggest> suggests;

    public FinancialAttentionAdapter(Context context, List<FinancialSuggest> suggests) {
        this.context = context;
        this.suggests = suggests;
    }

    @Override
    public SuggestVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // 12dp in pixels on the sides and half of that above and below: at density 2.0, 24 px and
        // 12 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView textView = new TextView(context);
        textView.setTextSize(13);
        textView.setTextColor(0xFF666666);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SuggestVH(textView);
    }

    @Override
    public void onBindViewHolder(SuggestVH holder, int position) {
        // Position 0 shows "1. " plus the content. Numbers follow position, so they change only
        // when rows are rebound.
        holder.contentTv.setText((position + 1) + ". " + suggests.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return suggests == null ? 0 : suggests.size();
    }

    static class SuggestVH extends RecyclerView.ViewHolder {
        /**
         * The same object as itemView, kept typed to skip a cast on bind.
         */
        final TextView contentTv;

        SuggestVH(TextView itemView) {
            super(itemView);
            contentTv = itemView;
        }
    }
}
