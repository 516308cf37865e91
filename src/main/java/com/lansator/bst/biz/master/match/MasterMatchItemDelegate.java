/*
 * Renders MasterMatchItem rows in a delegate-based RecyclerView adapter, and opens the match
 * detail screen when a row is tapped. The adapter picks this delegate through isForViewType. It
 * then calls onCreateViewHolder2 and onBindViewHolder2, which forward to the public
 * createMatchHolder and bindMatchItem. Binding fills the row's views and stores the item on the
 * holder, and the holder's click handler reads that stored item to build the detail intent.
 */
package com.lansator.bst.biz.master.match;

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
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.master.MasterMatchItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class MasterMatchItemDelegate extends ItemViewDelegate<MasterMatchItem, MasterMatchItemDelegate.MatchHolder> {

    @Override
    public MatchHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createMatchHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> items, MasterMatchItem item, RecyclerView.Adapter adapter, MatchHolder holder, int position) {
        bindMatchItem(items, item, adapter, holder, position);
    }

    /**
     * The parent is passed so layout params resolve, but attachToRoot is false because
     * RecyclerView attaches the row itself.
     */
    public MatchHolder createMatchHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_master_match_list, parent, false);
        return new MatchHolder(view);
    }

    public void bindMatchItem(List<?> items, MasterMatchItem item, RecyclerView.Adapter adapter, MatchHolder holder, int position) {
        String content = String.format("", item.getLeague(), item.getMatchTime());
        holder.mLeagueTimeTv.setText(content);
        // GONE rather than INVISIBLE, so the hot label gives up its space when the match is not
        // hot.
        holder.mIsHotTv.setVisibility(item.isIsHot() ? View.VISIBLE : View.GONE);
        ImageLoader.load(item.getHImg(), holder.mHomeTeamIv);
        holder.mHomeTeamTv.setText(item.getHTeam());
        ImageLoader.load(item.getAImg(), holder.mAwayTeamIv);
        holder.mAwayTeamTv.setText(item.getATeam());
        holder.mProductCount.setText(item.getTjInfo());
        // The item is stored last, and each rebind replaces it, so a recycled holder opens the
        // match it currently shows.
        holder.mItem = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Selection depends on the runtime type alone; no field of the item is checked.
        return item instanceof MasterMatchItem;
    }

    static class MatchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.league_time_tv)
        TextView mLeagueTimeTv;
        @BindView(R.id.is_hot_tv)
        TextView mIsHotTv;
        @BindView(R.id.home_team_iv)
        ImageView mHomeTeamIv;
        @BindView(R.id.home_team_tv)
        TextView mHomeTeamTv;
        @BindView(R.id.product_count)
        TextView mProductCount;
        @BindView(R.id.away_team_iv)
        ImageView mAwayTeamIv;
        @BindView(R.id.away_team_tv)
        TextView mAwayTeamTv;

        /**
         * Null until the first bind; onClick reads it to get the match id.
         */
        private MasterMatchItem mItem;

        public MatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_ll)
        public void onClick(View view) {
            // Ignores a click that arrives before the holder has been bound to any item.
            if (mItem == null) {
                return;
            }

            Context context = view.getContext();
            // The clicked view's context both builds the intent and starts the activity, so the
            // holder keeps no context of its own.
            context.startActivity(MasterMatchDetailActivity.newIntent(context, mItem.getMatchId()));
        }
    }
}
