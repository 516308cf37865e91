/*
 * Renders a past TjListItem row with date, optional profit, matchup, match time, tip text and
 * analysis. It takes every TjListItem whose status is not "0", which is the exact complement of
 * GoldenTopNewTjDelegate, so each TjListItem is claimed by exactly one of the two. Tapping
 * anywhere on the row opens GoldenTjDetailActivity for the bound item's id.
 */
package com.lansator.bst.biz.product.golden.top;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.golden.tjDetail.GoldenTjDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public class GoldenTopHisTjDelegate extends ItemViewDelegate<TjListItem, GoldenTopHisTjDelegate.HisTjViewHolder> {

    @Override
    public HisTjViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_golden_top_his_tj, parent, false);
        return new HisTjViewHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // TextUtils.equals is null-safe, so an item whose status is "1" or null both match here
        // rather than in the new-tip delegate.
        return item instanceof TjListItem && !TextUtils.equals(((TjListItem) item).getStatus(), "0");
    }

    @Override
    public void onBindViewHolder(List<?> list, TjListItem item, RecyclerView.Adapter adapter, HisTjViewHolder holder, int position) {
        holder.timeText.setText(item.getDate());

        // TextUtils.isEmpty treats null and "" alike, and the profit view is hidden in both cases.
        // The explicit VISIBLE branch matters because a recycled holder may arrive with the view
        // still GONE.
        if (TextUtils.isEmpty(item.getProfit())) {
            holder.profitText.setVisibility(View.GONE);
        } else {
            holder.profitText.setVisibility(View.VISIBLE);
            holder.profitText.setText(item.getProfit());
        }

        holder.againstText.setText(item.getAgainst());
        holder.matchTimeText.setText(item.getMatchTime());
        holder.tjInfoText.setText(item.getTj());
        holder.analysisText.setText(item.getAnalysis());

        // The holder keeps the item so a tap opens the detail for what the holder currently shows,
        // and rebinding after recycling replaces it.
        holder.item = item;
    }

    static class HisTjViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TjListItem item;
        private FrameLayout titleLayout;
        private TextView timeText;
        private TextView profitText;
        private TextView againstText;
        private LinearLayout matchTimeLayout;
        private TextView matchTimeText;
        private LinearLayout tjInfoLayout;
        private TextView tjInfoText;
        private LinearLayout analysisLayout;
        private TextView analysisText;
        private TextView moreText;

        public HisTjViewHolder(@NonNull View itemView) {
            super(itemView);
            titleLayout = itemView.findViewById(R.id.title_fl);
            timeText = itemView.findViewById(R.id.time_tv);
            profitText = itemView.findViewById(R.id.profit_tv);
            againstText = itemView.findViewById(R.id.against_tv);
            matchTimeLayout = itemView.findViewById(R.id.match_time_ll);
            matchTimeText = itemView.findViewById(R.id.match_time_tv);
            tjInfoLayout = itemView.findViewById(R.id.tj_info_ll);
            tjInfoText = itemView.findViewById(R.id.tj_info_tv);
            analysisLayout = itemView.findViewById(R.id.analysis_ll);
            analysisText = itemView.findViewById(R.id.analysis_tv);
            moreText = itemView.findViewById(R.id.more_tv);
            // The whole row is clickable here, unlike the new-tip row, where only the read label
            // is.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (item != null) {
                v.getContext().startActivity(GoldenTjDetailActivity.newIntent(v.getContext(), item.getId()));
            }
        }
    }
}
