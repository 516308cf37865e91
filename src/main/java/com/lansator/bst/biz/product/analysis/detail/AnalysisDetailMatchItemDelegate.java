/*
 * Shows one match of a recommendation detail as a RecyclerView row. isForViewType accepts
 * MatchEntity items, and onCreateViewHolder inflates the row and caches its views in a
 * MatchHolder. onBindViewHolder then writes the league, week and time, the two teams, the
 * play-type name, and one text row per odds entry.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;

import java.util.List;

/**
 * 推荐详情里的一场比赛：联赛、场次、时间、对阵，以及推荐的玩法和赔率
 */
public class AnalysisDetailMatchItemDelegate extends ItemViewDelegate<TjDetailInfo.MatchEntity, AnalysisDetailMatchItemDelegate.MatchHolder> {

    @Override
    public MatchHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new MatchHolder(inflater.inflate(R.layout.item_analysis_detail_match, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, TjDetailInfo.MatchEntity item, RecyclerView.Adapter adapter, MatchHolder holder, int position) {
        // Only the non-empty parts are joined, so a missing week still gives two parts separated
        // by a single space with no gap.
        holder.matchInfoTv.setText(join(item.getLeague(), item.getWeek(), item.getTime()));
        holder.teamsTv.setText(item.getHTeam() + " VS " + item.getATeam());

        // Holders are reused across rows, so odds views from the previously bound match are
        // removed first; without this they would pile up.
        holder.oddsLl.removeAllViews();
        TjDetailInfo.CpEntity cp = item.getCp();
        // This runs before the early return so that a match without cp still clears play-type text
        // left over from a reused row.
        holder.playTypeTv.setText(cp == null ? "" : cp.getTypeName());
        if (cp == null || cp.getOdds() == null) {
            return;
        }
        for (TjDetailInfo.CpOddsEntity odds : cp.getOdds()) {
            holder.oddsLl.addView(oddsView(holder.oddsLl, cp.getType(), odds));
        }
    }

    /**
     * type 0: 胜平负赔率; type 1: 让球; type 2: 推荐选项
     */
    private static TextView oddsView(ViewGroup parent, String type, TjDetailInfo.CpOddsEntity odds) {
        // A null or unknown type falls through to the win/draw/lose text, because TextUtils.equals
        // treats null as unequal to "1" and "2".
        String text;
        if (TextUtils.equals(type, "1")) {
            text = "让球 " + odds.getRq();
        } else if (TextUtils.equals(type, "2")) {
            text = TextUtils.join(" ", odds.getSelect());
        } else {
            text = "胜 " + odds.getHp() + "  平 " + odds.getCp() + "  负 " + odds.getAp();
        }
        // Each odds row is a new full-width, centred TextView built in code rather than inflated,
        // so all of its styling lives here.
        TextView tv = new TextView(parent.getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_color_1));
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    /**
     * Null and empty parts are skipped; for example, join("A", null, "", "B") returns "A B", and
     * all-empty input returns an empty string.
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TjDetailInfo.MatchEntity;
    }

    static class MatchHolder extends RecyclerView.ViewHolder {
        final TextView matchInfoTv;
        final TextView teamsTv;
        final TextView playTypeTv;
        final LinearLayout oddsLl;

        /**
         * The views are found once here, so each bind only sets text.
         */
        MatchHolder(View itemView) {
            super(itemView);
            matchInfoTv = itemView.findViewById(R.id.match_info_tv);
            teamsTv = itemView.findViewById(R.id.teams_tv);
            playTypeTv = itemView.findViewById(R.id.play_type_tv);
            oddsLl = itemView.findViewById(R.id.odds_ll);
        }
    }
}
