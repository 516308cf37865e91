/*
 * Renders one match score row in a RecyclerView built from adapter delegates. isForViewType claims
 * MatchScoresItem objects, onCreateViewHolder2 inflates the row into the shared base ViewHolder,
 * and onBindViewHolder2 casts its arguments and hands off to bindScore. bindScore derives colors
 * and the score text from the item together with two fields, currentTab and mode, then fills the
 * views through the holder's chained setters. Taps on the favourite icon go to an optional
 * OnScoreClickListener with the bound position. Taps on the row log a statistics event and open
 * MatchInfoActivity for the match.
 */
package com.lansator.bst.biz.home.user;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.List;

public class MatchScoreDelegate extends ItemViewDelegate {
    /**
     * Used by the row click handler both to record statistics and to start MatchInfoActivity.
     */
    Context context;

    public MatchScoreDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MatchScoresItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindScore(items,(MatchScoresItem) item,adapter,(ViewHolder) holder,position);
    }


    public ViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_score_context, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    public void bindScore(List<?> items, MatchScoresItem item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        // Tabs 1 and 4 paint the game time orange; every other tab, 2 and 3 included, uses the
        // same gray.
        if (currentTab == 1 || currentTab == 4) {
            holder.setTextColorHex(R.id.score_time_macth_tv, "#FD9D1F");//比赛时间，颜色控制
        } else if (currentTab == 2) {
            holder.setTextColorHex(R.id.score_time_macth_tv, "#999999");//比赛时间

        } else if (currentTab == 3) {
            holder.setTextColorHex(R.id.score_time_macth_tv, "#999999");//比赛时间
        } else {
            holder.setTextColorHex(R.id.score_time_macth_tv, "#999999");//比赛时间
        }

        String matchResult;
        // Fstateid 1 shows the placeholder "VS"; any other state joins home and away scores with a
        // dash, e.g. 2 and 1 give "2-1".
        if (item.getFstateid() == 1) {
            matchResult = "VS";
        } else {
            matchResult = item.getHScore() + "-" + item.getAScore();//比分
        }

        // Score color: tab 2 is red, tab 1 is gray while the text is "VS" and red once a score
        // shows, and other tabs are gray. The "VS" test depends on matchResult being set just
        // above.
        int score_time_tv = 0;
        if (currentTab == 2) {
            score_time_tv = Color.parseColor("#FF0000");
        } else if (currentTab == 1) {
            if ("VS".equals(matchResult)) {
                score_time_tv = Color.parseColor("#999999");
            } else {
                score_time_tv = Color.parseColor("#FF0000");
            }
        } else {
            score_time_tv = Color.parseColor("#999999");
        }

        // Mode 1 shows the actuary, tip and analysis icons from the item's flags; any other value,
        // including the default 0, shows only the tip icon and hides the analysis icon.
        if (mode == 1) {
            boolean hasAnalysisTj = item.isHasAnalysisTj();
            holder.setVisibility(R.id.actuary_image, hasAnalysisTj)
                    .setVisible(R.id.img_tui, item.isHasTJ())
                    .setVisible(R.id.img_pan, item.isHasAnalysis());
        } else {
            holder.setVisible(R.id.img_tui, item.isHasTJ())
                    .setVisible(R.id.img_pan, false);
        }

        holder.setVisible(R.id.img_char_hasKa, item.isHasKa());
        // The chat-room icon is updated only when the Ka icon is hidden.
        if (!item.isHasKa()) {
            holder.setVisible(R.id.img_char_room, item.isHasChat());
        }

        // The half score shows only when the home half score is non-empty and reads like "(1-0)";
        // ranks are wrapped in brackets, e.g. "[3]". The league color comes from
        // Color.parseColor(item.getStyle()), which throws IllegalArgumentException on a string it
        // cannot parse. day_tv gets the short date only on tab 6, and the favourite icon is hidden
        // on tab 2.
        holder
                .setTextColor(R.id.score_time_macth_vs_tv, score_time_tv)
                .setText(R.id.day_tv, currentTab == 6 ? item.getFstartdateShortDateStr() : "")
                .setBackground(R.id.score_layout, item.getMatchBg())
                .setText(R.id.score_time_macth_vs_tv, matchResult)
                .setVisible(R.id.hRank, !TextUtils.isEmpty(item.gethRank()))
                .setVisible(R.id.aRank, !TextUtils.isEmpty(item.getaRank()))
                .setVisible(R.id.half_vs_tv, !TextUtils.isEmpty(item.getFhhalfscore()))//半场比分
                .setText(R.id.half_vs_tv, "(" + item.getFhhalfscore() + "-" + item.getFahalfscore() + ")")//半场比分
                .setText(R.id.hRank, "[" + item.gethRank() + "]")
                .setText(R.id.aRank, "[" + item.getaRank() + "]")
                .setText(R.id.fap, item.getFap())
                .setText(R.id.fhp, item.getFhp())
                .setText(R.id.teamhname_tv, item.getTeamHName())//左边球队名称
                .setText(R.id.teamaname_tv, item.getTeamAName())//右边球队名称
                .setTextColor(R.id.leaguename_tv, Color.parseColor(item.getStyle()))
                .setText(R.id.leaguename_tv, item.getLeagueName())//联赛名称
                .setText(R.id.time_tv, item.getFstartdateShortStr())//日期
                .setText(R.id.fconcededRemark_tv, item.getFconcededRemark())
                .setText(R.id.score_time_macth_tv, item.getGameTime())//比赛时间
                .setVisible(R.id.live_tv, item.isHasLive())
                .setImageResource(R.id.sore_image, item.isAttention() ? R.drawable.score_btn_collection_yellow : R.drawable.score_btn_collection_glay)
                .setVisibility(R.id.sore_image, currentTab == 2 ? false : true)
                .setOnClickListener(R.id.sore_image, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the one captured when this row was bound; without a listener
                        // the tap does nothing.
                        if ( listener != null) {
                            listener.onScoreClick(position, item);
                        }
                    }
                })
                .setOnClickListener(R.id.score_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs event 10401 with a label naming the league before navigating.
                        StringBuilder builder = new StringBuilder();
                        builder.append("首页-比分-点击").append(item.getLeagueName()).append("下赛事详情");//用户行为统计

                        StatisticsManager.recordDefault(context, "10401", builder.toString());

                        // Bottom tab for the detail screen: "5" when the match has a tip,
                        // otherwise "7" when it has analysis, otherwise empty.
                        String bottomTab_value = "";
                        if (item.isHasTJ()) {
                            bottomTab_value = "5";
                        } else if (item.isHasAnalysis()) {
                            bottomTab_value = "7";
                        }

                        // Each branch starts MatchInfoActivity with the match id as a string and
                        // the chosen bottom tab.
                        if (item.isChatRoom() || currentTab == 6) {
                            context.startActivity(MatchInfoActivity.createIntent(context, String.valueOf(item.getMatchId()), bottomTab_value));
                        } else {
                            if (mode == 1) {
                                context.startActivity(MatchInfoActivity.createIntent(context, String.valueOf(item.getMatchId()), bottomTab_value));
                            } else {
                                context.startActivity(MatchInfoActivity.createIntent(context, String.valueOf(item.getMatchId()), bottomTab_value));
                            }
                        }
                    }
                })
                .setTag(R.id.sore_rl, holder.getItemPosition());
    }


    /**
     * Package-visible display mode read by bindScore; 1 enables the analysis icons, and it is 0
     * until set.
     */
    int mode;

    /**
     * Drives colors and visibility in bindScore; it starts at 1, and the values 1, 2, 4 and 6 each
     * change the output.
     */
    private int currentTab = 1;//当前类别

    /**
     * Optional receiver for favourite-icon taps; it is checked for null on each tap.
     */
    private OnScoreClickListener listener;

    public void setListener(OnScoreClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position and the item of the row whose favourite icon was tapped.
     */
    public interface OnScoreClickListener {
        void onScoreClick(int position, MatchScoresItem item);
    }
}
