/*
 * Shows the expert entries of a strategy page in a delegate-based RecyclerView adapter and opens
 * an expert's detail page when one is tapped. The adapter uses isForViewType to pick the items
 * that belong here. It then calls onCreateViewHolder2 to inflate a holder and bindViewHolder,
 * which casts and forwards to bindExpert. bindExpert stores the bound entity as the row view's
 * tag, and one shared click listener reads that tag back. That listener uses the constructor's
 * context both for navigation and for statistics.
 */
package com.lansator.bst.biz.product.strategy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.StrategyInfo;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.bst.image.ImageLoader;

import java.util.List;

public class StrategyExpertDelegate extends ItemViewDelegate {
    /**
     * Used by the click listener both to start the detail activity and to record statistics, so it
     * must be a context that can start activities.
     */
    private Context context;

    public StrategyExpertDelegate(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createExpertHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(List source, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts hold because the adapter routes here only items that passed isForViewType and
        // holders made by onCreateViewHolder2.
        bindExpert(source, (StrategyInfo.ExpertsEntity) item, adapter, (ExpertHolder) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof StrategyInfo.ExpertsEntity;
    }

    /**
     * 创建VH
     */
    public ExpertHolder createExpertHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_product_strategy_expert, parent, false);
        return new ExpertHolder(v);
    }

    /**
     * 绑定VH
     */
    public void bindExpert(List<?> source, StrategyInfo.ExpertsEntity item, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        ImageLoader.getInstance().displayAutoSize(item.getImg(), holder.avatarIv);
        holder.nameTv.setText(item.getName());
        holder.descTv.setText(item.getDesc());
        // The tag carries the entity to the shared listener, so a click needs no position lookup.
        // Each bind overwrites the tag, so a recycled row always resolves to the item it currently
        // shows.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(clickListener);

        // A new count takes priority: when present the win line is hidden whatever its text.
        // Otherwise the win line shows only for non-empty text and the new badge is hidden. Both
        // branches set both views, because a recycled holder keeps the visibility left by its
        // previous item.
        if (item.hasNew()) {
            holder.winCountTv.setVisibility(View.GONE);
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(item.getNewCount());
        } else {
            holder.winCountTv.setVisibility(TextUtils.isEmpty(item.getWinInfo()) ? View.GONE : View.VISIBLE);
            holder.winCountTv.setText(item.getWinInfo());
            holder.newLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Views are looked up once per holder through ButterKnife by R2 ids, so each bind only assigns
     * content.
     */
    static class ExpertHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.avatarIv)
        RoundedImageView avatarIv;
        @BindView(R2.id.nameTv)
        TextView nameTv;
        @BindView(R2.id.descTv)
        TextView descTv;
        @BindView(R2.id.winCountTv)
        TextView winCountTv;
        @BindView(R2.id.newTv)
        TextView newTv;
        @BindView(R2.id.newLayout)
        LinearLayout newLayout;

        public ExpertHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * One listener shared by every row. It ignores views whose tag is missing or of another type,
     * so only rows bound by bindExpert react.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() == null || !(v.getTag() instanceof StrategyInfo.ExpertsEntity))
                return;
            StrategyInfo.ExpertsEntity expert = (StrategyInfo.ExpertsEntity) v.getTag();
            context.startActivity(ExpertDetailActivity.start(context, expert.getExpertId()));

            // The statistic label is a fixed prefix followed by the expert's name, recorded under
            // event id 20204.
            String statName = "名家推介-名家推介-攻略-当旺名家-" + expert.getName();
            StatisticsManager.recordDefault(context, "20204", statName);
        }
    };
}
