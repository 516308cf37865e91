/*
 * Binds a RecyclerView of guide entries with an icon, a title, a description, a summary and an
 * optional new-count. Unlike the sibling adapters it holds an Activity, which Glide uses for the
 * icon load and which the click handler passes to LoginChecker and LinkRaidersActivity. Each bind
 * attaches a fresh listener that captures its own entry, so no view tag is used.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.promotionpage.activity.LinkRaidersActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

public class StrategyFinancialAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<RecommendStrategyInfo.RaidersEntity> raiders;

    public StrategyFinancialAdapter(Activity activity, List<RecommendStrategyInfo.RaidersEntity> raiders) {
        this.activity = activity;
        this.raiders = raiders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every position; viewType is not consulted.
        return createContentHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ContentHolder.
        bindContentHolder((ContentHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return raiders.size();
    }

    public ContentHolder createContentHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_strategy_recommend_financial, parent, false);
        return new ContentHolder(view);
    }

    public void bindContentHolder(ContentHolder holder, int position) {
        // Declared final so the anonymous click listener below can capture it.
        final RecommendStrategyInfo.RaidersEntity item = raiders.get(position);
        // Glide.with(activity) ties the load to the activity's lifecycle; the SOURCE strategy
        // caches the downloaded original, fitCenter scales it into the view and crossFade fades it
        // in. Loading into the holder's view replaces any pending load left from a previous entry.
        Glide.with(activity).load(item.getIcon()).diskCacheStrategy(DiskCacheStrategy.SOURCE).fitCenter().crossFade().into(holder.iconIv);
        holder.nameTv.setText(item.getTitle());
        holder.descTv.setText(item.getDesc());
        holder.summaryTv.setText(item.getSummary());
        // GONE collapses the new-count area, so entries without news take less height.
        if (item.hasNew()) {
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(item.getNewCount());
        } else {
            holder.newLayout.setVisibility(View.GONE);
        }
        // A new listener per bind replaces the one a recycled view held, so clicks always open the
        // entry shown now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ensureLoggedIn returns false the click stops here and nothing is opened.
                if (!LoginChecker.ensureLoggedIn(activity)) return;
                // The entry's type is converted with NumberUtil.toInt before being passed with the
                // group id.
                activity.startActivity(LinkRaidersActivity.createIntent(activity, item.getGroupId(), NumberUtil.toInt(item.getType())));
            }
        });
    }

    static class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.summaryTv)
        TextView summaryTv;
        @BindView(R.id.newLayout)
        LinearLayout newLayout;
        @BindView(R.id.newTv)
        TextView newTv;

        /**
         * ButterKnife.bind fills the annotated fields; they stay null until it runs.
         */
        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
