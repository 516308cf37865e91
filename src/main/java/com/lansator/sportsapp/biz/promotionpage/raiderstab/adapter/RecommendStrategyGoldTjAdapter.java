/*
 * Shows FastEntity items in RecyclerView rows that reuse the item_recommend_strategy_gold layout:
 * title, summary, Glide-loaded icon and a count badge. Binding stores each entity as its row tag.
 * A single click listener, built with the adapter, reads the tag back and passes the entity to the
 * FastItemClickListener given to setItemClickListener, if one has been set.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendStrategyGoldTjAdapter extends RecyclerView.Adapter<RecommendStrategyGoldTjAdapter.GoldHolder> {

    private Context context;
    private List<RecommendStrategyInfo.FastEntity> items = new ArrayList<>();
    private int iconSize;

    public RecommendStrategyGoldTjAdapter(Context context, List<RecommendStrategyInfo.FastEntity> items) {
        this.context = context;
        // Held by reference rather than copied, so the caller must notify the adapter after
        // changing this list.
        this.items = items;
        this.iconSize = AbViewUtil.dip2px(context, 60);
    }

    @NonNull
    @Override
    public GoldHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recommend_strategy_gold, parent, false);
        return new GoldHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GoldHolder holder, int position) {
        final RecommendStrategyInfo.FastEntity entity = items.get(position);
        holder.nameTv.setText(entity.getTitle());
        holder.descTv.setText(entity.getSummary());

        // override uses iconSize, computed once in the constructor, so every request asks Glide
        // for the same square bitmap; the placeholder also serves as the error image.
        Glide.with(context).load(entity.getIcon()).diskCacheStrategy(DiskCacheStrategy.SOURCE).fitCenter().placeholder(R.drawable.imgdefault).error(R.drawable.imgdefault).override(iconSize, iconSize).dontAnimate().into(holder.iconIv);

        // Only a count that parses above zero shows the badge, and the text shown is the raw
        // string, not the parsed number.
        if (NumberUtil.toInt(entity.getNewCount()) > 0) {
            holder.msgCountTv.setVisibility(View.VISIBLE);
            holder.msgCountTv.setText(entity.getNewCount());
        } else {
            // Reset on every bind because a recycled holder may still show a badge from an earlier
            // item.
            holder.msgCountTv.setVisibility(View.GONE);
        }

        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The entity is read from the tag at click time, which lets one listener instance
            // serve every row.
            if (v.getTag() != null && v.getTag() instanceof RecommendStrategyInfo.FastEntity) {
                RecommendStrategyInfo.FastEntity entity = (RecommendStrategyInfo.FastEntity) v.getTag();
                // No-op until setItemClickListener receives a non-null listener.
                if (listener != null) listener.onItemClick(entity);
            }
        }
    };

    private FastItemClickListener listener;

    public void setItemClickListener(FastItemClickListener l) {
        this.listener = l;
    }

    public interface FastItemClickListener {
        void onItemClick(RecommendStrategyInfo.FastEntity entity);
    }

    static class GoldHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.descTv)
        TextView descTv;
        @BindView(R.id.msgCountTv)
        TextView msgCountTv;
        @BindView(R.id.iconIv)
        ImageView iconIv;

        public GoldHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
