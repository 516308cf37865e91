/*
 * Draws and binds one expert row of type NewbieParkItem inside a delegate-based RecyclerView
 * adapter. isForViewType claims the item, onCreateViewHolder2 inflates the row layout, and
 * onBindViewHolder casts and passes on to bindItem. bindItem fills the text and image views and
 * hides optional win labels when they are empty. It then stores the item and the delegate's click
 * listener on the holder, which forwards row taps.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.newbie.NewbieParkItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * 新手专区专家列表条目
 */

public class NewbieParkItemDelegate extends ItemViewDelegate {

    /**
     * Copied into each holder at bind time, so changing it affects only rows bound afterwards.
     */
    private ItemClickListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts hold because the adapter routes here only items that pass isForViewType, and
        // the holder comes from createHolder.
        bindItem(items, (NewbieParkItem) item, adapter, (ItemHolder) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewbieParkItem;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public ItemHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_newbie_park_list, parent, false);
        return new ItemHolder(view);
    }

    public void bindItem(List<?> items, NewbieParkItem item, RecyclerView.Adapter adapter, ItemHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ImageLoader.loadImage(item.getHeadImg(), holder.mImgIv);
        holder.mExpertNameTv.setText(item.getExpertName());
        holder.mDescTv.setText(item.getExpertDesc());
        // An empty or null title hides the view entirely, so a recycled row never shows a stale
        // value.
        if (TextUtils.isEmpty(item.getWinWeekTitle())) {
            holder.mWinInfoTv.setVisibility(View.GONE);
        } else {
            holder.mWinInfoTv.setVisibility(View.VISIBLE);
            holder.mWinInfoTv.setText(item.getWinWeekTitle());
        }

        if (TextUtils.isEmpty(item.getWinInfo())) {
            holder.mWinStreakTv.setVisibility(View.GONE);
        } else {
            holder.mWinStreakTv.setVisibility(View.VISIBLE);
            holder.mWinStreakTv.setText(item.getWinInfo());
        }

        // The win rate, title and other info are always shown, even when empty.
        holder.mWinRateTv.setText(item.getWinWeek());

        holder.mTitleTv.setText(item.getTitle());
        // The price goes through a format string resource, so the currency wording comes from
        // resources.
        holder.mPriceTv.setText(context.getString(R.string.global_price_unit, item.getPrice()));
        holder.mTimeTv.setText(item.getOtherInfo());

        // The holder keeps the bound item and listener so its click handler can report which row
        // was tapped.
        holder.item = item;
        holder.clickListener = itemClickListener;
    }

    static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_iv)
        CircleImageView mImgIv;
        @BindView(R.id.expert_name_tv)
        TextView mExpertNameTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.win_info_tv)
        TextView mWinInfoTv;
        @BindView(R.id.win_streak_tv)
        TextView mWinStreakTv;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;

        /**
         * Both fields stay null until the first bind.
         */
        NewbieParkItem item;
        ItemClickListener clickListener;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One listener is set per holder when it is created, and rebinding only swaps the item
            // it reports.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps before the first bind, or with no listener set, are ignored.
            if (item != null && clickListener != null) {
                clickListener.onItemClick(item);
            }
        }
    }

    /**
     * Package-private, so only callers in this package can receive row clicks.
     */
    interface ItemClickListener {
        void onItemClick(NewbieParkItem item);
    }
}
