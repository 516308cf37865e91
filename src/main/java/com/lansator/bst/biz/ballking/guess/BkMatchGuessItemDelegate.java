/*
 * Binds one betting match row. The holder fills in the league and start time, the team names, the
 * optional team images and the first odds entry of the first company. It also wires the two odds
 * views to build a BallKingItem for the listener. This delegate takes matches that lack both team
 * images, and the Img subclass takes the rest, so each match maps to exactly one delegate. The
 * listener is read at bind time, so it must be set before rows bind.
 */
package com.lansator.bst.biz.ballking.guess;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.BallKingItem;
import com.lansator.sportsapp.model.LaunchBstModel;

import java.util.List;

/**
 * 球王竞猜的一场比赛：联赛、时间、对阵和第一家公司的让球盘，点主队或客队的赔率下注。
 * 两队都有队徽的比赛由 BkMatchGuessImgItemDelegate 显示。
 */
public class BkMatchGuessItemDelegate extends ItemViewDelegate<LaunchBstModel.MatchListEntity, BkMatchGuessItemDelegate.GuessHolder> {

    /** the bet type of a handicap pick */
    static final String BET_TYPE = "1";

    /**
     * Passed into each bind; null is allowed and makes odds taps do nothing.
     */
    private OnBetClickListener listener;

    public void setListener(OnBetClickListener listener) {
        this.listener = listener;
    }

    @Override
    public GuessHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new GuessHolder(inflater.inflate(R.layout.item_bk_match_guess, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, LaunchBstModel.MatchListEntity match, RecyclerView.Adapter adapter,
                                 GuessHolder holder, int position) {
        holder.bind(match, listener, showsTeamImages());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The complement of BkMatchGuessImgItemDelegate's test, so a match with one empty image
        // URL is shown here without images.
        return item instanceof LaunchBstModel.MatchListEntity && !hasTeamImages((LaunchBstModel.MatchListEntity) item);
    }

    boolean showsTeamImages() {
        return false;
    }

    /**
     * Both URLs must be non-empty; TextUtils.isEmpty treats null as empty, so a missing URL counts
     * as no image.
     */
    static boolean hasTeamImages(LaunchBstModel.MatchListEntity match) {
        return !TextUtils.isEmpty(match.gethTeamImg()) && !TextUtils.isEmpty(match.getaTeamImg());
    }

    public interface OnBetClickListener {
        void onBetClick(BallKingItem item);
    }

    static class GuessHolder extends RecyclerView.ViewHolder {
        final TextView leagueTv;
        final TextView homeTv;
        final TextView awayTv;
        final TextView homeOddsTv;
        final TextView concedeTv;
        final TextView awayOddsTv;
        final ImageView homeIv;
        final ImageView awayIv;

        GuessHolder(View itemView) {
            super(itemView);
            leagueTv = itemView.findViewById(R.id.league_tv);
            homeTv = itemView.findViewById(R.id.home_tv);
            awayTv = itemView.findViewById(R.id.away_tv);
            homeOddsTv = itemView.findViewById(R.id.home_odds_tv);
            concedeTv = itemView.findViewById(R.id.concede_tv);
            awayOddsTv = itemView.findViewById(R.id.away_odds_tv);
            homeIv = itemView.findViewById(R.id.home_iv);
            awayIv = itemView.findViewById(R.id.away_iv);
        }

        void bind(final LaunchBstModel.MatchListEntity match, final OnBetClickListener listener, boolean teamImages) {
            leagueTv.setText(match.getLeagueName() + "  " + match.getStartDateStr());
            homeTv.setText(match.getTeamHName());
            awayTv.setText(match.getTeamAName());
            // Visibility is set on every bind because holders are recycled, and a row that showed
            // images may be reused for a match without them.
            homeIv.setVisibility(teamImages ? View.VISIBLE : View.GONE);
            awayIv.setVisibility(teamImages ? View.VISIBLE : View.GONE);
            if (teamImages) {
                ImageLoader.loadImage(match.gethTeamImg(), homeIv);
                ImageLoader.loadImage(match.getaTeamImg(), awayIv);
            }

            // Only the first company and its first odds entry are shown; a null or empty list at
            // either level falls through to the placeholder branch.
            final LaunchBstModel.CompanysData company = match.getCompanys() == null || match.getCompanys().isEmpty()
                    ? null : match.getCompanys().get(0);
            final LaunchBstModel.CompanysData.OddsListEntity odds = company == null || company.getOddsList() == null
                    || company.getOddsList().isEmpty() ? null : company.getOddsList().get(0);
            // Listeners are cleared here so a recycled holder cannot place a bet with the odds of
            // the match it showed before.
            if (odds == null) {
                homeOddsTv.setText("-");
                concedeTv.setText("");
                awayOddsTv.setText("-");
                homeOddsTv.setOnClickListener(null);
                awayOddsTv.setOnClickListener(null);
                return;
            }
            homeOddsTv.setText(odds.getHOdds());
            concedeTv.setText(odds.getConcede());
            awayOddsTv.setText(odds.getAOdds());
            // Each click builds its item from the values captured at this bind, not from what the
            // views currently show.
            homeOddsTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bet(listener, match, company, odds, 1, "主胜", odds.getHOdds());
                }
            });
            awayOddsTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bet(listener, match, company, odds, 2, "客胜", odds.getAOdds());
                }
            });
        }

        /**
         * @param side 1 for the home side, 2 for the away side
         */
        private static void bet(OnBetClickListener listener, LaunchBstModel.MatchListEntity match,
                                LaunchBstModel.CompanysData company, LaunchBstModel.CompanysData.OddsListEntity odds,
                                int side, String pick, String oddsValue) {
            // No item is built when no listener was set at bind time.
            if (listener == null) {
                return;
            }
            // The note joins the handicap and the pick text with a space, so a concede of "0.5"
            // and a home tap give "0.5 主胜". The label is always BET_TYPE, the value is the side as
            // text ("1" or "2"), and the extra is that side's odds.
            BallKingItem item = new BallKingItem(match, company, odds, side);
            item.setNote(odds.getConcede() + " " + pick);
            item.setLabel(BET_TYPE);
            item.setValue(String.valueOf(side));
            item.setExtra(oddsValue);
            listener.onBetClick(item);
        }
    }
}
