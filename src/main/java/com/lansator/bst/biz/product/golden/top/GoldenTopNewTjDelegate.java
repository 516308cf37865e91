/*
 * Renders an upcoming TjListItem row, taking only items whose status equals "0". The row shows a
 * title, an optional confidence line, the match time, and either a lock icon or a read label
 * depending on whether the item is a group buy. Only the read label opens GoldenTjDetailActivity
 * for the bound item's id.
 */
package com.lansator.bst.biz.product.golden.top;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.golden.tjDetail.GoldenTjDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class GoldenTopNewTjDelegate extends ItemViewDelegate<TjListItem, GoldenTopNewTjDelegate.NewTjViewHolder> {

    @Override
    public NewTjViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_golden_top_new_tj, parent, false);
        return new NewTjViewHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // A null status fails this check, so that item goes to GoldenTopHisTjDelegate instead.
        return item instanceof TjListItem && TextUtils.equals(((TjListItem) item).getStatus(), "0");
    }

    @Override
    public void onBindViewHolder(List<?> list, TjListItem item, RecyclerView.Adapter adapter, NewTjViewHolder holder, int position) {
        holder.titleText.setText(item.getTitle());

        // 信心指数
        TjListItem.ConfidenceEntity confidence = item.getConfidence();
        // Without a confidence entity, both the confidence title and the stars are hidden. The
        // other branch sets both VISIBLE again so that a recycled holder does not keep them
        // hidden.
        if (confidence == null) {
            holder.confidenceStarText.setVisibility(View.GONE);
            holder.confidenceTitleText.setVisibility(View.GONE);
        } else {
            holder.confidenceTitleText.setVisibility(View.VISIBLE);
            holder.confidenceStarText.setVisibility(View.VISIBLE);

            holder.confidenceTitleText.setText(confidence.getTitle());
            holder.confidenceStarText.setText(confidence.getStar());
            // The star colour comes from the item's colour string, with 0xffeb3333 passed to
            // SpanUtil.parseColor as the fallback.
            int color = SpanUtil.parseColor(confidence.getColor(), 0xffeb3333);
            holder.confidenceStarText.setTextColor(color);
        }


        holder.timeText.setText(item.getMatchTime());

        // Group-buy items show the read label and hide the lock, and all other items show the lock
        // and hide the label, so the two views are never visible together.
        if (item.isGroupBuy()) {
            holder.lockIcon.setVisibility(View.GONE);
            holder.readText.setVisibility(View.VISIBLE);
        } else {
            holder.lockIcon.setVisibility(View.VISIBLE);
            holder.readText.setVisibility(View.GONE);
        }
        // Stored so the click handler opens the detail for the item currently bound to this
        // recycled holder.
        holder.item = item;
    }

    static class NewTjViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TjListItem item;
        private TextView titleText;
        private TextView confidenceTitleText;
        private TextView confidenceStarText;
        private TextView timeText;
        private ImageView lockIcon;
        private TextView readText;

        public NewTjViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_tv);
            confidenceTitleText = itemView.findViewById(R.id.confidence_title_tv);
            confidenceStarText = itemView.findViewById(R.id.confidence_star_tv);
            timeText = itemView.findViewById(R.id.time_tv);
            readText = itemView.findViewById(R.id.read_tv);
            lockIcon = itemView.findViewById(R.id.lock_iv);
            // Only the read label gets the click listener, and it is GONE for items that are not
            // group buys, so only group-buy rows can open the detail screen.
            readText.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (item != null) {
                v.getContext().startActivity(GoldenTjDetailActivity.newIntent(v.getContext(), item.getId()));
            }
        }
    }
}
