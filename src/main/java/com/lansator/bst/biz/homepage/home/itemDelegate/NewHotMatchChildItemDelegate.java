/*
 * Renders one hot match card inside the home page's horizontal hot match carousel and opens the
 * match detail screen when the card is tapped. onCreateViewHolder2 inflates the card layout and
 * ButterKnife binds its views. onBindViewHolder2 casts the item to HotMatchBean and fills in the
 * league and time, teams, odds, handicap, expert count and both team logos. Binding also stores
 * the match on the holder and sets the holder as the card's click listener, so a click always
 * reads the match that was bound last. isForViewType claims only matches that report no analysis.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

public class NewHotMatchChildItemDelegate extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateHotMatchChildVH(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindHotMatch(items, (HomePageBean.HotMatchBean) data, adapter, (HotMatchChildVH) holder, position);
    }

    public HotMatchChildVH inflateHotMatchChildVH(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_hot_match_page, parent, false);
        Logger.info("TAG", "HotMatchChildVH");
        return new HotMatchChildVH(view);
    }

    public void bindHotMatch(List<?> items, HomePageBean.HotMatchBean data, RecyclerView.Adapter adapter, HotMatchChildVH holder, int position) {
        // League name and formatted time share one line with two spaces between them. For example,
        // league "A" at "20:00" shows "A  20:00".
        holder.leagueTimeTv.setText(String.format("%s  %s", data.getLeagueName(), data.getFormatMatchTime()));
        // GONE rather than INVISIBLE, so the flag takes no space on matches that are not today's
        // focus.
        holder.isHotTv.setVisibility(data.isIsTodayFocus() ? View.VISIBLE : View.GONE);
        holder.homeTeamTv.setText(data.getTeamHomeName());
        holder.homeOddsTv.setText(data.getHomeOdd());

        holder.concedeTv.setText(data.getConcede());

        holder.awayOddsTv.setText(data.getAwayOdd());

        // This branch sets the text and a first visibility. The TextUtils check after it runs last
        // and decides the final visibility.
        if (data.hasAnalysis()) {
            holder.productCountTv.setVisibility(View.VISIBLE);
            // The count is placed before the fixed suffix text. For example, a count of "3"
            // renders as "3" followed by that suffix.
            holder.productCountTv.setText(String.format("%s位名家推介", data.getProductCount()));
        } else {
            holder.productCountTv.setVisibility(View.GONE);
        }
        // Whatever the branch above decided, the count ends up hidden only when it is exactly the
        // string "0". Any other value, including null, leaves it visible.
        holder.productCountTv.setVisibility(TextUtils.equals("0", data.getProductCount()) ? View.GONE : View.VISIBLE);

        holder.awayTeamTv.setText(data.getTeamAwayName());

        // Both logos go through loadImage, so a missing or failing URL shows the default match
        // image instead of the previous card's logo.
        loadImage(holder.homeTeamIv, data.getTeamHomeIcon());
        loadImage(holder.awayTeamIv, data.getTeamAwayIcon());

        // The listener is reassigned on every bind. It is the holder itself, and the holder reads
        // the match passed to setMatch just after.
        holder.itemView.setOnClickListener(holder);
        holder.setMatch(data);
    }

    /**
     * Loads the URL as a bitmap using the view's own context. The same default drawable is used as
     * the placeholder while loading and on load error.
     */
    private void loadImage(ImageView iv, String url) {
        Glide.with(iv.getContext())
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.ic_home_match_default_img)
                .error(R.drawable.ic_home_match_default_img)
                .into(iv);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Only HotMatchBean items without analysis are routed to this card. Other items in the
        // same list fall to the other delegates registered there.
        return data instanceof HomePageBean.HotMatchBean && !((HomePageBean.HotMatchBean) data).hasAnalysis();
    }

    @Override
    public int getPrefetchCount() {
        return 1;
    }

    static class HotMatchChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.home_billboard_league_time_tv)
        TextView leagueTimeTv;
        @BindView(R.id.home_billboard_is_hot_tv)
        TextView isHotTv;
        @BindView(R.id.home_billboard_home_team_tv)
        TextView homeTeamTv;
        @BindView(R.id.home_billboard_home_odds_tv)
        TextView homeOddsTv;
        @BindView(R.id.home_billboard_concede_tv)
        TextView concedeTv;
        @BindView(R.id.home_billboard_away_odds_tv)
        TextView awayOddsTv;
        @BindView(R.id.home_product_count_tv)
        TextView productCountTv;
        @BindView(R.id.home_billboard_away_team_tv)
        TextView awayTeamTv;
        @BindView(R.id.home_billboard_home_team_iv)
        ImageView homeTeamIv;
        @BindView(R.id.home_billboard_away_team_iv)
        ImageView awayTeamIv;

        /**
         * Assigned on every bind and read on click. It is null until the first bind.
         */
        private HomePageBean.HotMatchBean match;

        public HotMatchChildVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // A click that arrives before any bind is ignored.
            if (match == null) return;
            // The type is "5" for matches with analysis and empty otherwise. Matches routed here
            // by isForViewType have no analysis, so this path passes an empty type.
            String matchType = match.hasAnalysis() ? "5" : "";
            Intent intent = MatchInfoActivity.createIntent(v.getContext(), match.getMatchId(), matchType);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            // The label is fixed text followed by getAdapterPosition(). That value is the position
            // in the carousel's adapter and can be NO_POSITION (-1) while the holder is being
            // removed.
            String label = "首页-热点-热门比赛-" + getAdapterPosition();
            StatisticsManager.recordDefault(v.getContext(), "10103", label);
        }

        public void setMatch(HomePageBean.HotMatchBean match) {
            this.match = match;
        }
    }
}
