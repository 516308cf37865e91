/*
 * Renders RaidersEntity items inside a delegate-based RecyclerView adapter. Each row gets the
 * raider's icon, title and summary. The delegate itself is the single click listener for every
 * row: bindRaider stores the entity as the row's tag, and onClick reads it back and forwards it to
 * the registered OnRaiderClickListener.
 */
package com.lansator.bst.biz.product.strategy;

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

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.StrategyInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class StrategyRaidersFunctionDelegate extends ItemViewDelegate implements View.OnClickListener {
    private Context context;
    private OnRaiderClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createRaiderHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts rely on isForViewType having matched a RaidersEntity and on the holder having
        // come from createRaiderHolder.
        bindRaider(items, (StrategyInfo.RaidersEntity) item, adapter, (RaiderHolder) holder, position);
    }

    public StrategyRaidersFunctionDelegate(Context context) {
        this.context = context;
    }

    /**
     * The listener can be set at any time; onClick checks it for null, so clicks made before it is
     * set do nothing.
     */
    public void setOnRaiderClickListener(OnRaiderClickListener listener) {
        this.listener = listener;
    }

    public RaiderHolder createRaiderHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_product_strategy_raider_function, parent, false);
        return new RaiderHolder(v);
    }

    public void bindRaider(List<?> items, StrategyInfo.RaidersEntity raider, RecyclerView.Adapter adapter, RaiderHolder holder, int position) {
        ImageLoader.load(context, raider.getIcon(),holder.iconIv);
        holder.titleTv.setText(raider.getTitle());
        holder.summaryTv.setText(raider.getSummary());
        // The tag is rewritten on each bind so a recycled row reports the entity it currently
        // shows.
        holder.itemView.setTag(raider);
        holder.itemView.setOnClickListener(this);
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof StrategyInfo.RaidersEntity;
    }

    @Override
    public void onClick(View v) {
        // Only views whose tag holds a RaidersEntity, as set in bindRaider, are forwarded to the
        // listener.
        if(v.getTag()!=null&&(v.getTag() instanceof StrategyInfo.RaidersEntity)){
            if(listener!=null){
                listener.onRaiderClick((StrategyInfo.RaidersEntity) v.getTag());
            }
        }
    }

    static class RaiderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;

        public RaiderHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields from itemView here, before any bind uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
