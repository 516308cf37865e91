/*
 * Shows raider entries and hands taps to an OnRaiderClickListener instead of navigating itself.
 * The adapter uses isForViewType to claim items, onCreateViewHolder2 to inflate a RaiderHolder,
 * and bindRaiderItem to bind it. bindRaiderItem stores the entity as the row's tag and sets this
 * delegate as the click listener. onClick reads the tag back and forwards it, so the listener
 * given to setListener decides where a tap leads.
 */
package com.lansator.bst.biz.product.strategy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.StrategyInfo;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;

import java.util.List;

/**
 * Describe：攻略-理财攻略
 */
public class StrategyRaidersDelegate extends ItemViewDelegate implements View.OnClickListener {

    private Context context;
    /**
     * May stay null, in which case taps are dropped without effect.
     */
    private OnRaiderClickListener listener;

    public StrategyRaidersDelegate(Context context) {
        this.context = context;
    }

    public void setListener(OnRaiderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createRaiderHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(List source, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts hold because only items passing isForViewType and holders from
        // onCreateViewHolder2 arrive here.
        bindRaiderItem(source, (StrategyInfo.RaidersEntity) item, adapter, (RaiderHolder) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof StrategyInfo.RaidersEntity;
    }

    /**
     * 创建VH
     */
    public RaiderHolder createRaiderHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_product_strategy_raider, parent, false);
        return new RaiderHolder(v);
    }

    /**
     * 绑定VH
     */
    public void bindRaiderItem(List<?> source, StrategyInfo.RaidersEntity item, RecyclerView.Adapter adapter, RaiderHolder holder, int position) {
        // Icons load through ImageLoader with the context passed to the constructor.
        ImageLoader.loadImage(context, item.getIcon(), holder.iconIv);
        holder.titleTv.setText(item.getTitle());
        holder.summaryTv.setText(item.getSummary());
        // Both branches set the new layout's visibility, so a recycled row never keeps a badge
        // from its previous item.
        if (item.hasNew()) {
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(item.getNewCount());
        } else {
            holder.newLayout.setVisibility(View.GONE);
        }
        // The entity rides on the tag so one onClick on this delegate serves every row, and each
        // bind refreshes it for recycled rows.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views without a RaidersEntity tag are ignored, which also makes the cast below sound.
        if (view.getTag() == null || !(view.getTag() instanceof StrategyInfo.RaidersEntity)) return;

        if (listener != null) {
            listener.onRaiderClick((StrategyInfo.RaidersEntity) view.getTag());
        }
    }

    /**
     * Views are looked up once per holder through ButterKnife by R2 ids, so each bind only assigns
     * content.
     */
    static class RaiderHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iconIv)
        ImageView iconIv;
        @BindView(R2.id.titleTv)
        TextView titleTv;
        @BindView(R2.id.summaryTv)
        TextView summaryTv;
        @BindView(R2.id.newTv)
        TextView newTv;
        @BindView(R2.id.newLayout)
        LinearLayout newLayout;

        RaiderHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
