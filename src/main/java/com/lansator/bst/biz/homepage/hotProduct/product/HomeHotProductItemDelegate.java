/*
 * Renders one hot-match row for DiffDelegateAdapter. isForViewType claims HomeHotProductMatchItem
 * objects, createHolder inflates the row, and onBindViewHolder copies the item's fields into the
 * holder's views. The holder keeps the bound item, so a tap on the row opens MatchInfoActivity for
 * that match's id.
 */
package com.lansator.bst.biz.homepage.hotProduct.product;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.hot.HomeHotProductMatchItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 首页热门赛事
 */


public class HomeHotProductItemDelegate extends ItemViewDelegate<HomeHotProductMatchItem, HomeHotProductItemDelegate.MatchHolder> {


    @NonNull
    @Override
    public MatchHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so that its layout params are applied.
        View itemView = inflater.inflate(R.layout.item_home_hot_product_match, parent, false);
        return new MatchHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull HomeHotProductMatchItem item, RecyclerView.Adapter adapter, @NonNull MatchHolder holder, int position) {
        holder.mStatusTv.setText(item.getStatus());
        holder.mLeagueTv.setText(item.getLeague());
        holder.mLeagueTv.setTextColor(item.getLeagueColor(holder.mLeagueTv.getContext()));

        holder.mHostTv.setText(item.getHName());
        holder.mVsTv.setText(item.getScore());
        ImageLoader.load(item.getHIcon(), holder.mHostIv);

        holder.mAwayTv.setText(item.getAName());
        ImageLoader.load(item.getAIcon(), holder.mAwayIv);

        holder.mTimeTv.setText(item.getMatchTime());

        // NumberUtil.parseInt turns the count string into a number. Only a value above zero, such
        // as "3", shows the count view, while "0" or less hides it. Both branches set visibility
        // because a recycled holder may still carry the state of an earlier row.
        if (NumberUtil.parseInt(item.getNum()) > 0) {
            holder.mTjCountTv.setVisibility(View.VISIBLE);
            holder.mTjCountTv.setText(String.format("", item.getNum()));

        } else {
            holder.mTjCountTv.setVisibility(View.GONE);
        }

        // Stored so that the click handler opens the match this recycled holder is showing now,
        // not one from an earlier bind.
        holder.matchItem = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomeHotProductMatchItem;
    }

    static class MatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.status_tv)
        TextView mStatusTv;
        @BindView(R.id.league_tv)
        TextView mLeagueTv;
        @BindView(R.id.host_iv)
        CircleImageView mHostIv;
        @BindView(R.id.host_tv)
        TextView mHostTv;
        @BindView(R.id.vs_tv)
        TextView mVsTv;
        @BindView(R.id.away_iv)
        CircleImageView mAwayIv;
        @BindView(R.id.away_tv)
        TextView mAwayTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.tj_count_tv)
        TextView mTjCountTv;

        HomeHotProductMatchItem matchItem;

        public MatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The whole row is the click target, and this holder's onClick handles it.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row tapped before its first bind has no item, so the tap does nothing.
            if (matchItem == null) return;

            Intent intent = MatchInfoActivity.createIntent(v.getContext(), matchItem.getMatchId(), "5");

            v.getContext().startActivity(intent);
        }
    }
}
