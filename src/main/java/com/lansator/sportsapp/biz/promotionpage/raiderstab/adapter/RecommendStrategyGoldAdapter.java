/*
 * Fills RecyclerView rows from a list of GoldEntity items. Each row shows a title, a summary, a
 * Glide-loaded icon and an optional count badge. GoldHolder binds the row's views through
 * ButterKnife, and onBindViewHolder fills them and stores the entity as the row tag. One shared
 * click listener reads that tag back and hands the entity to the GoldItemClickListener set through
 * setItemClickListener.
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

public class RecommendStrategyGoldAdapter extends RecyclerView.Adapter<RecommendStrategyGoldAdapter.GoldHolder> {

    private Context context;
    private List<RecommendStrategyInfo.GoldEntity> items = new ArrayList<>();
    /**
     * Icon edge in pixels, converted once from 60 through AbViewUtil.dip2px and given to Glide's
     * override so every icon is decoded at the same square size.
     */
    private int iconSize;

    public RecommendStrategyGoldAdapter(Context context, List<RecommendStrategyInfo.GoldEntity> items) {
        this.context = context;
        // The caller's list replaces the empty default and is kept by reference, not copied, so
        // the caller must notify the adapter after changing it.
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
        final RecommendStrategyInfo.GoldEntity entity = items.get(position);
        holder.nameTv.setText(entity.getTitle());
        holder.descTv.setText(entity.getSummary());

        // SOURCE keeps the downloaded original on disk, imgdefault covers both loading and
        // failure, and dontAnimate avoids a fade when a recycled row swaps images.
        Glide.with(context).load(entity.getIcon()).diskCacheStrategy(DiskCacheStrategy.SOURCE).fitCenter().placeholder(R.drawable.imgdefault).error(R.drawable.imgdefault).override(iconSize, iconSize).dontAnimate().into(holder.iconIv);

        // The count is a string that is parsed only for this test and then shown as given, so "3"
        // shows a badge reading 3 while "0" hides it.
        if (NumberUtil.toInt(entity.getNewCount()) > 0) {
            holder.msgCountTv.setVisibility(View.VISIBLE);
            holder.msgCountTv.setText(entity.getNewCount());
        } else {
            // Needed because holders are recycled; otherwise a row reused from a badged item would
            // keep the old count.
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
            if (v.getTag() != null && v.getTag() instanceof RecommendStrategyInfo.GoldEntity) {
                RecommendStrategyInfo.GoldEntity entity = (RecommendStrategyInfo.GoldEntity) v.getTag();
                // Clicks do nothing until a non-null listener is set; the entity comes from the
                // tag, so a recycled row reports the item it currently shows.
                if (listener != null) listener.onItemClick(entity);
            }
        }
    };

    private GoldItemClickListener listener;

    public void setItemClickListener(GoldItemClickListener l) {
        this.listener = l;
    }

    public interface GoldItemClickListener {
        void onItemClick(RecommendStrategyInfo.GoldEntity entity);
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
