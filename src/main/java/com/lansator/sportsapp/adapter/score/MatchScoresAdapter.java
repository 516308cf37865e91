/*
 * Binds a mixed list of match-score rows for a RecyclerView, where each MatchScoresItem carries
 * its own view type. That type picks both the layout and the binding branch. The type-support
 * object handed to the superclass maps an item's view type to a row type and a layout, and convert
 * then fills the matching holder. The fields listType and mode, set by the host, change text
 * colors, which badges show, and whether the favourite control is displayed and wired. Tapping a
 * match row records a statistics event and opens MatchInfoActivity; the shared click listener
 * serves the favourite areas and the error row.
 */
package com.lansator.sportsapp.adapter.score;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemLoadMoreAdapter;
import com.lansator.sportsapp.adapter.Base.RecyclerItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.List;

public class MatchScoresAdapter extends MultiItemLoadMoreAdapter<MatchScoresItem> {

    /**
     * Row type codes. The same values come back from MatchScoresItem.getViewType() and serve as
     * RecyclerView view types, so they must stay distinct and match the cases in getLayoutId,
     * getItemViewType and convert.
     */
    static final int TYPE_CONTEXT = 0;
    static final int TYPE_DATA = 1;
    static final int TYPE_NULL = 2;
    static final int TYPE_CONTEXT_STYLE_TWO = 3;
    static final int TYPE_ERROR2 = 4;
    static final int TYPE_LOADING2 = 5;

    /**
     * Listener supplied by the host. It is attached to the favourite area of both match-row styles
     * (only when listType is not 2) and to the error row's text view, so one listener receives all
     * of these taps.
     */
    View.OnClickListener clickListener;

    private Callback<View> callback;

    /**
     * List style: 2 hides the favourite button, 6 shows the match date.
     */
    private int listType = 1;
    /**
     * Badge mode, 0 until setMode is called. A value of 1 shows the analysis and pan badges and
     * hides the guess badge; any other value shows the guess badge and hides the pan badge.
     */
    int mode;

    public MatchScoresAdapter(final Context mContext, List<MatchScoresItem> datas, View.OnClickListener click) {
        // The anonymous type support is created inside the super(...) call, before the adapter
        // instance exists. It therefore can only use the static type codes and cannot read
        // listType or mode.
        super(mContext, datas, new RecyclerItemTypeSupport<MatchScoresItem>() {

            @Override
            public int getLayoutId(int viewType) {
                // Any view type outside the six codes falls back to the plain data-row layout.
                int layoutId = R.layout.item_score_data;
                switch (viewType) {
                    case TYPE_CONTEXT:
                        layoutId = R.layout.item_score_context;
                        break;
                    case TYPE_DATA:
                        layoutId = R.layout.item_score_data;
                        break;
                    case TYPE_NULL:
                        layoutId = R.layout.view_null;
                        break;
                    case TYPE_CONTEXT_STYLE_TWO:
                        layoutId = R.layout.item_score_context_style_two;
                        break;
                    case TYPE_ERROR2:
                        layoutId = R.layout.view_error;
                        break;
                    case TYPE_LOADING2:
                        layoutId = R.layout.view_loading;
                        break;
                }
                return layoutId;
            }

            @Override
            public int getItemViewType(int position, MatchScoresItem item) {
                // The six known codes map to themselves. Any other item view type becomes 5
                // (TYPE_LOADING2), so an unexpected item is shown with the loading layout, and
                // convert binds nothing for it.
                int i;
                switch (item.getViewType()) {
                    case TYPE_CONTEXT:
                        i = 0;
                        break;
                    case TYPE_DATA:
                        i = 1;
                        break;
                    case TYPE_NULL:
                        i = 2;
                        break;
                    case TYPE_CONTEXT_STYLE_TWO:
                        i = 3;
                        break;
                    case TYPE_ERROR2:
                        i = 4;
                        break;
                    case TYPE_LOADING2:
                        i = 5;
                        break;

                    default:
                        i = 5;
                        break;
                }
                return i;
            }
        });
        // The listener can only be stored after super(...) returns. It is read later, when rows
        // are bound.
        this.clickListener = click;
    }

    /**
     * Only rows bound after this call see the new mode. Rows already on screen keep their badges
     * until they are rebound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Like setMode, this only affects rows bound afterwards. It also decides whether favourite
     * areas get the shared listener.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Kept for the host; no row of this adapter reports through it yet.
     */
    public void setCallback(Callback<View> callback) {
        this.callback = callback;
    }

    /**
     * Dispatches on the item's own view type, which getItemViewType also used to choose the
     * layout, so the holder's views match the branch taken. TYPE_NULL and TYPE_LOADING2 rows have
     * nothing to bind.
     */
    @Override
    public void convert(ViewHolder holder, final MatchScoresItem item) {
        switch (item.getViewType()) {
            case TYPE_CONTEXT: {
                // The time/status text uses the accent color #FD9D1F for listType 1 and 4. Every
                // other listType, including unknown values, uses #999999.
                switch (listType) {
                    case 1:
                    case 4:
                        holder.setTextColorHex(R.id.score_time_macth_tv, "#FD9D1F");
                        break;
                    case 2:
                        holder.setTextColorHex(R.id.score_time_macth_tv, "#999999");
                        break;
                    case 3:
                        holder.setTextColorHex(R.id.score_time_macth_tv, "#999999");
                        break;
                    default:
                        holder.setTextColorHex(R.id.score_time_macth_tv, "#999999");
                        break;
                }

                String vs;
                // A state id of 1 shows "VS" instead of a score. Any other state builds home-away
                // text, e.g. scores 2 and 1 give "2-1".
                if (item.getFstateid() == 1) {
                    vs = "VS";
                } else {
                    vs = item.getHScore() + "-" + item.getAScore();

                }

                int colorId;
                // Color of the score text: listType 2 always uses red. listType 1 uses grey for
                // "VS" and red for a real score. Every other listType uses grey.
                if (listType == 2) {
                    colorId = Color.parseColor("#FF0000");
                } else if (listType == 1) {
                    colorId = "VS".equals(vs) ? Color.parseColor("#999999") : Color.parseColor("#FF0000");
                } else {
                    colorId = Color.parseColor("#999999");
                }

                if (mode == 1) {
                    holder.setDisplayed(R.id.actuary_image, item.isHasAnalysisTj())
                            .setVisible(R.id.img_tui, item.isHasTJ())
                            .setVisible(R.id.img_pan, item.isHasAnalysis())
                            .setVisible(R.id.img_guess, false);
                } else {
                    holder.setVisible(R.id.img_tui, item.isHasTJ())
                            .setVisible(R.id.img_guess, item.isHasNiu())
                            .setVisible(R.id.img_pan, false);
                }
                // The hasKa badge is set first. The chat-room badge is updated only when there is
                // no hasKa badge.
                holder.setVisible(R.id.img_char_hasKa, item.isHasKa());
                if (!item.isHasKa()){
                    holder.setVisible(R.id.img_char_room, item.isHasChat());
                }

                // Half-time text such as "(1-0)" is shown only when the home half score is
                // non-empty. Ranks are wrapped as "[3]" and hidden when empty. getStyle() must be
                // a string Color.parseColor accepts, such as "#RRGGBB", or parsing throws
                // IllegalArgumentException.
                holder.setTextColor(R.id.score_time_macth_vs_tv, colorId)
                        .setText(R.id.day_tv, listType == 6 ? item.getFstartdateShortDateStr() : "")
                        .setBackground(R.id.score_layout, item.getMatchBg())
                        .setText(R.id.score_time_macth_vs_tv, vs)
                        .setVisible(R.id.hRank, !TextUtils.isEmpty(item.gethRank()))
                        .setVisible(R.id.aRank, !TextUtils.isEmpty(item.getaRank()))
                        .setVisible(R.id.half_vs_tv, !TextUtils.isEmpty(item.getFhhalfscore()))
                        .setText(R.id.half_vs_tv, "(" + item.getFhhalfscore() + "-" + item.getFahalfscore() + ")")
                        .setText(R.id.hRank, "[" + item.gethRank() + "]")
                        .setText(R.id.aRank, "[" + item.getaRank() + "]")
                        .setText(R.id.fap, item.getFap())
                        .setText(R.id.fhp, item.getFhp())
                        .setText(R.id.teamhname_tv, item.getTeamHName())
                        .setText(R.id.teamaname_tv, item.getTeamAName())
                        .setTextColor(R.id.leaguename_tv, Color.parseColor(item.getStyle()))
                        .setText(R.id.leaguename_tv, item.getLeagueName())
                        .setText(R.id.time_tv, item.getFstartdateShortStr())
                        .setText(R.id.fconcededRemark_tv, item.getFconcededRemark())
                        .setText(R.id.score_time_macth_tv, item.getGameTime())
                        .setVisible(R.id.live_tv, item.isHasLive())
                        .setImageResource(R.id.sore_image, item.isAttention() ? R.drawable.score_btn_collection_yellow : R.drawable.score_btn_collection_glay)
                        .setDisplayed(R.id.sore_image, listType != 2)
                        .setOnClickListener(R.id.score_layout, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Each tap on the row first records a statistics event whose text
                                // embeds the league name, then navigates.
                                String content = "首页-比分-点击" + item.getLeagueName() + "下赛事详情";
                                StatisticsManager.recordDefault(context, "10401", content);
                                // Detail type passed to MatchInfoActivity: "5" when the match has
                                // TJ, otherwise "7" when it has analysis, otherwise an empty
                                // string.
                                String type = "";
                                if (item.isHasTJ()) {
                                    type = "5";
                                } else if (item.isHasAnalysis()) {
                                    type = "7";
                                }
                                if (!item.isChatRoom() && listType != 6) {
                                    if (mode == 1) {
                                        context.startActivity(MatchInfoActivity.createIntent(context, String.valueOf(item.getMatchId()), type));

                                    } else {
                                        context.startActivity(MatchInfoActivity.createIntent(context, String.valueOf(item.getMatchId()), type));
                                    }
                                } else {
                                    context.startActivity(MatchInfoActivity.createIntent(context, String.valueOf(item.getMatchId()), type));

                                }
                            }
                        })
                        .setTag(R.id.sore_rl, holder.getItemPosition());
                // The tag set just above stores the adapter position at bind time, so the shared
                // listener can find the item. The listener is attached only when the favourite
                // control is displayed.
                if (listType != 2) {
                    holder.setOnClickListener(R.id.sore_rl, clickListener);
                }

                break;
            }

            case TYPE_DATA: {
                // Date header rows carry only the times text.
                holder.setText(R.id.machdata_tv, item.getTimes());
                break;
            }
            case TYPE_NULL: {
                break;
            }
            case TYPE_CONTEXT_STYLE_TWO: {

                // This switch has no default branch. For listTypes outside 1 to 4, the state text
                // color is not set here.
                switch (listType) {
                    case 1:
                    case 4:
                        holder.setTextColorHex(R.id.mach_state_tv, "#FD9D1F");
                        break;
                    case 2:
                        holder.setTextColorHex(R.id.mach_state_tv, "#999999");
                        break;
                    case 3:
                        holder.setTextColorHex(R.id.mach_state_tv, "#999999");
                        break;
                }
                // With mode 1, the TJ and analysis badges follow the item. With any other mode,
                // both are hidden.
                if (mode == 1) {
                    holder.setVisible(R.id.img_tui, item.isHasTJ())
                            .setVisible(R.id.img_pan, item.isHasAnalysis());
                } else {
                    holder.setVisible(R.id.img_tui, false).setVisible(R.id.img_pan, false);
                }

                // This style puts the full-time scores in two separate views rather than one "h-a"
                // string. The fap/fhp values are hidden when exactly "0", and the second
                // concession remark shows only when getRqDisplay() is "1".
                holder.setText(R.id.teamhname_tv, item.getTeamHName())
                        .setBackground(R.id.score_layout, item.getMatchBg())
                        .setVisible(R.id.hRank_tv, !TextUtils.isEmpty(item.gethRank()))/*主队排名*/
                        .setVisible(R.id.aRank_tv, !TextUtils.isEmpty(item.getaRank()))/*客队排名*/
                        .setVisible(R.id.half_towvs_tv, !TextUtils.isEmpty(item.getFhhalfscore()))/*半场比分*/
                        .setText(R.id.half_towvs_tv, "(" + item.getFhhalfscore() + "-" + item.getFahalfscore() + ")")/*半场比分*/
                        .setText(R.id.hRank_tv, "[" + item.gethRank() + "]")/*主队排名*/
                        .setText(R.id.aRank_tv, "[" + item.getaRank() + "]")/*客队排名*/
                        .setText(R.id.teamaname_tv, item.getTeamAName())
                        .setTextColor(R.id.leaguename_tv, Color.parseColor(item.getStyle()))
                        .setText(R.id.leaguename_tv, item.getLeagueName())
                        .setText(R.id.time_tv, item.getFstartdateShortStr())
                        .setText(R.id.score_teamh_tv, item.getHScore())/*主队全场比分*/
                        .setText(R.id.score_teama_tv, item.getAScore())/*客队全场比分*/
                        .setText(R.id.fap_tv, item.getFap())
                        .setText(R.id.fhp_tv, item.getFhp())
                        .setDisplayed(R.id.fap_tv, !"0".equals(item.getFap()))
                        .setDisplayed(R.id.fhp_tv, !"0".equals(item.getFhp()))
                        .setText(R.id.fconcededRemark_tv, item.getFconcededRemark())
                        .setText(R.id.fconcededRemark_two_tv, item.getFconcededRemark())/*让球数*/
                        .setDisplayed(R.id.fconcededRemark_two_tv, "1".equals(item.getRqDisplay()))
                        .setText(R.id.mach_state_tv, item.getGameTime())
                        .setVisible(R.id.live_tv, item.isHasLive())
                        .setImageResource(R.id.sore_image, item.isAttention() ? R.drawable.score_btn_collection_yellow : R.drawable.score_btn_collection_glay)
                        .setDisplayed(R.id.sore_image, listType != 2)
                        .setOnClickListener(R.id.score_layout, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String content = "首页-比分-点击" + item.getLeagueName() + "下赛事详情";
                                StatisticsManager.recordDefault(context, "10401", content);
                                // Regular rows (not a chat room and listType not 6) pass "5" if
                                // the match has TJ and "7" otherwise. Chat-room rows and listType
                                // 6 pass "1".
                                if (!item.isChatRoom() && listType != 6) {
                                    if (mode == 1) {
                                        context.startActivity(MatchInfoActivity.createIntent(context, item.getMatchId() + "", item.isHasTJ() ? "5" : "7"));

                                    } else {
                                        context.startActivity(MatchInfoActivity.createIntent(context, item.getMatchId() + "", item.isHasTJ() ? "5" : "7"));
                                    }
                                } else {
                                    context.startActivity(MatchInfoActivity.createIntent(context, item.getMatchId() + "", "1"));
                                }
                            }
                        })
                        .setTag(R.id.soretwo_rl, holder.getItemPosition());
                // Same wiring as the first style: the position tag lets the shared listener locate
                // the item. A listener is attached only when the favourite control is displayed.
                if (listType != 2) {
                    holder.setOnClickListener(R.id.soretwo_rl, clickListener);
                }
                break;
            }
            case TYPE_ERROR2: {
                // Error-text taps go to the same listener as favourite taps, so the host tells
                // them apart by the clicked view's id.
                holder.setOnClickListener(R.id.default_load_error_text, clickListener);
                break;
            }
        }
    }
}
