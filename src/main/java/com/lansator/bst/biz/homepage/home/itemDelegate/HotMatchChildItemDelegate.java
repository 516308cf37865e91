/*
 * Binds one hot-match card showing league and time, both teams with icons, odds and handicap text,
 * a today-focus badge and an optional recommendation count. HotMatchItemDelegate registers this
 * delegate inside its horizontal pager. Each bindData fills the views and stores the bean on the
 * holder. Tapping the card opens MatchInfoActivity for the stored match and records a statistics
 * event labelled with the holder's adapter position. isForViewType accepts every HotMatchBean,
 * whatever its analysis flag.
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

public class HotMatchChildItemDelegate extends ItemViewDelegate<HomePageBean.HotMatchBean,HotMatchChildItemDelegate.HotMatchChildVH> {

    @NonNull
    @Override
    public HotMatchChildVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_hot_match_page,parent,false);
        Logger.info("TAG", "HotMatchChildVH");
        return new HotMatchChildVH(itemView);
    }

    @Override
    public void bindData(List<?> items, @NonNull HomePageBean.HotMatchBean hotMatch, RecyclerView.Adapter adapter, @NonNull HotMatchChildVH vh, int position) {
        // Two spaces separate the league name and the formatted time, so league "A" at "20:00"
        // becomes "A  20:00".
        vh.leagueTimeTv.setText(String.format("%s  %s", hotMatch.getLeagueName(), hotMatch.getFormatMatchTime()));
        vh.isHotTv.setVisibility(hotMatch.isIsTodayFocus() ? View.VISIBLE : View.GONE);
        vh.homeTeamTv.setText(hotMatch.getTeamHomeName());
        vh.homeOddsTv.setText(hotMatch.getHomeOdd());
        vh.concedeTv.setText(hotMatch.getConcede());
        vh.awayOddsTv.setText(hotMatch.getAwayOdd());
        // The count label appears only for matches with analysis, and its text is the product
        // count followed by a fixed suffix.
        if (hotMatch.hasAnalysis()) {
            vh.productCountTv.setVisibility(View.VISIBLE);
            vh.productCountTv.setText(String.format("%s位名家推介", hotMatch.getProductCount()));
        }else {
            vh.productCountTv.setVisibility(View.GONE);
        }
        // This check runs after the analysis branch, so a product count of exactly "0" hides the
        // label even when hasAnalysis is true. A null count or a value such as "00" fails the
        // equality test, so this check leaves the label as it was.
        if (TextUtils.equals("0",hotMatch.getProductCount())) {
            vh.productCountTv.setVisibility(View.GONE);
        }
        vh.awayTeamTv.setText(hotMatch.getTeamAwayName());
        loadIcon(vh.homeTeamIv, hotMatch.getTeamHomeIcon());
        loadIcon(vh.awayTeamIv, hotMatch.getTeamAwayIcon());
        // The holder is its own listener, and it is reassigned on every bind. setMatch below
        // supplies the bean that onClick reads.
        vh.itemView.setOnClickListener(vh);
        vh.setMatch(hotMatch);
    }

    /**
     * Both team icons share one default drawable, used as placeholder and as error image.
     */
    private void loadIcon(ImageView iv, String url) {
        Glide.with(iv.getContext())
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.ic_home_match_default_img)
                .error(R.drawable.ic_home_match_default_img)
                .into(iv);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.HotMatchBean;
    }

    @Override
    public int getPrefetchCount() {
        return 1;
    }

    static class HotMatchChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.league_time_tv)
        TextView leagueTimeTv;
        @BindView(R.id.is_hot_tv)
        TextView isHotTv;
        @BindView(R.id.home_team_iv)
        ImageView homeTeamIv;
        @BindView(R.id.home_team_tv)
        TextView homeTeamTv;
        @BindView(R.id.home_odds_tv)
        TextView homeOddsTv;
        @BindView(R.id.concede_tv)
        TextView concedeTv;
        @BindView(R.id.away_odds_tv)
        TextView awayOddsTv;
        @BindView(R.id.away_team_iv)
        ImageView awayTeamIv;
        @BindView(R.id.away_team_tv)
        TextView awayTeamTv;
        @BindView(R.id.product_count_tv)
        TextView productCountTv;
        private HomePageBean.HotMatchBean match;

        public HotMatchChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            // A holder that has not been bound yet has no match, so its clicks do nothing.
            if (match == null)
                return;
            // "5" is passed as the match type only when the match has analysis; otherwise an empty
            // string is passed.
            String matchType = match.hasAnalysis()?"5":"";
            Intent intent = MatchInfoActivity.createIntent(view.getContext(),match.getMatchId(),matchType);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even if the view's context is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
            // getAdapterPosition returns the holder's current adapter position, or
            // RecyclerView.NO_POSITION (-1) when it has none. The label therefore ends in
            // something like "-2" or "-1".
            String suffix = "-"+getAdapterPosition();
            String be = "首页-热点-热门比赛"+suffix;
            StatisticsManager.recordDefault(view.getContext(), "10103",be);
        }

        public void setMatch(HomePageBean.HotMatchBean match) {
            this.match = match;
        }
    }
}
