/*
 * Renders a mixed list of match-odds items in a RecyclerView, where each item's runtime class
 * decides its row type. getItemViewType maps a String to a title row, a LogsBean to a timed odds
 * row, a single-match DataBean to a full match card and a DataBeanX to a purchase card. An Integer
 * item is used directly as its view type, which is how the public TYPE_LOADING and TYPE_SPACE
 * constants can sit in the data list. onCreateViewHolder inflates the matching holder, and
 * bindViewHolder fills it by holder class. Tab changes on a match card go to the registered
 * OnPageSelectListener, switch and purchase clicks go to the listener passed to bind, and payload
 * binds refresh only the card's switch.
 */
package com.lansator.sportsapp.adapter.score;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.adapter.dataActuary.ChangeHandicapOddsItemAdapter;
import com.lansator.sportsapp.holder.ErrorItemHolder;
import com.lansator.sportsapp.holder.PlaceholderHolder;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapSingleOdds;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.score.MatchRunOddsLog;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.BuyDataActuaryLayout;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import java.util.List;

/**
 * Items are plain Objects, so the view type, holder class and item class must stay in step across
 * getItemViewType, onCreateViewHolder and bindViewHolder; the bind casts depend on that match.
 */
public class MatchResultOddsAdapter extends BaseRecyclerAdapter<com.aspsine.irecyclerview.IViewHolder, Object> {

    public static final int TYPE_TITLE = 1;        // 标题
    public static final int TYPE_LOADING = 3;      // 加载中
    public static final int TYPE_SPACE = 4;        // 分割线

    private static final int TYPE_CONTENT = 2; // 普通赔率
    private static final int TYPE_CHANGE_ODDS = 5;// 让球大小
    private static final int TYPE_CHANGE_ODDS_BUY = 6;// 让球大小 商品


    private int teamBgColor = 0;
    private int transparentColor = 0;

    private OnPageSelectListener onPageSelectListener;

    /**
     * Both colors are read from resources once, when the adapter is built, rather than on every
     * bind.
     */
    public MatchResultOddsAdapter(Context context) {
        super(context);
        teamBgColor = context.getResources().getColor(R.color.team_bg);
        transparentColor = context.getResources().getColor(R.color.transparent);
    }

    @Override
    public com.aspsine.irecyclerview.IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns -1 for a null or unrecognised item, which matches no case here.
        switch (viewType) {
            case TYPE_TITLE:
                return new OddsTitleVH(inflater.inflate(R.layout.item_match_result_odds_type, parent, false));
            case TYPE_CONTENT:
                return new OddsVH(inflater.inflate(R.layout.item_match_result_odds_content, parent, false));
            case TYPE_LOADING:
                return new ErrorItemHolder(getContext());
            case TYPE_SPACE:
                return new SpaceVH(inflater.inflate(R.layout.item_match_result_odds_space, parent, false));
            case TYPE_CHANGE_ODDS:
                return new ChangeMatchOddsVH(inflater.inflate(R.layout.item_match_result_change_match_odds, parent, false));
            case TYPE_CHANGE_ODDS_BUY:
                return new ChangeMatchOddsBuyVH(inflater.inflate(R.layout.item_match_result_change_match_odds_buy, parent, false));
        }
        // Unknown types, including -1, get a PlaceholderHolder; no branch of bindViewHolder
        // matches it, so it is never filled.
        return new PlaceholderHolder(getContext());
    }

    @Override
    public void bindViewHolder(com.aspsine.irecyclerview.IViewHolder holder, int position, View.OnClickListener listener) {
        // A null holder or item returns before anything is bound, so a recycled holder keeps what
        // it last showed. Loading, space and placeholder holders also fall through every branch
        // unchanged.
        if (holder == null) return;
        // 数据关联
        Object item = getItem(position);
        if (item == null) return;
        if (holder instanceof OddsTitleVH) {
            OddsTitleVH vh = (OddsTitleVH) holder;
            String title = (String) getItem(position);
            vh.oddsTypeTv.setText(title);
        } else if (holder instanceof OddsVH) {
            OddsVH vh = (OddsVH) holder;

            MatchRunOddsLog.DataBean.LogsBean oddsVm = (MatchRunOddsLog.DataBean.LogsBean) getItem(position);
            // The game time gets an apostrophe appended, so a time of 45 is shown as 45'.
            vh.timeTv.setText(String.format("%s'", oddsVm.getGameTime()));
            try {
                // The color string's "0x" prefix is swapped for "#" so Color.parseColor accepts
                // it, e.g. "0xRRGGBB" becomes "#RRGGBB". Any exception, including one from a null
                // color, is caught, and the background keeps its previous value.
                int color = Color.parseColor(oddsVm.getColor().replace("0x", "#"));
                vh.timeTv.setBackgroundColor(color);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // The two scores are joined with a dash, so 2 and 1 show as "2-1".
            vh.scoreTv.setText(String.format("%s-%s", oddsVm.gethScore(), oddsVm.getaScore()));

            // The kp cells take the three First values. The js cells below take Hp, Cp and Ap in
            // the same left-to-right order.
            vh.kpTv1.setText(oddsVm.gethFirstp());
            vh.kpTv2.setText(oddsVm.getcFirstp());
            vh.kpTv3.setText(oddsVm.getaFirstp());

            vh.jsTv1.setText(oddsVm.getHp());
            vh.jsTv2.setText(oddsVm.getCp());
            vh.jsTv3.setText(oddsVm.getAp());

        } else if (holder instanceof ChangeMatchOddsVH) {
            ChangeMatchOddsVH vh = (ChangeMatchOddsVH) holder;
            // Only a DataBean item is bound here. Any other item leaves the card untouched.
            if (item instanceof ChangeHandicapSingleOdds.DataBeanX.DataBean) {
                ChangeHandicapSingleOdds.DataBeanX.DataBean odds = (ChangeHandicapSingleOdds.DataBeanX.DataBean) item;
                try {
                    // A bad or missing style color is ignored, so the divider keeps whatever color
                    // it had before.
                    vh.leftDivider.setBackgroundColor(Color.parseColor(odds.getFstyle()));
                } catch (Exception ignored) {
                }
                // The pan list goes to the holder's horizontal inner adapter, replacing the rows
                // it showed before.
                vh.setPanList(odds.getPanList());

                // The same switch is also updated by the payload bind, which changes nothing else
                // on the card.
                vh.switchView.setOpened(odds.isHasPush());

                String startTime = odds.getFstartdateStr();
                vh.startTimeTv.setText(startTime);
                vh.leagueTv.setText(odds.getFleaguename());
                vh.homeTeamNameTv.setText(odds.getFteamhname());
                vh.awayTeamNameTv.setText(odds.getFteamaname());
                // Any status other than exactly "未", including null, counts as started. A started
                // match shows "h-a" in the title, while "未" shows "VS". The separate score cells
                // are filled in either case.
                boolean isStart = !TextUtils.equals("未", odds.getStatus());
                vh.titleScoreTv.setText(isStart ? String.format("%s-%s", odds.getHscore(), odds.getAscore()) : "VS");
                vh.hScoreTv.setText(odds.getHscore());
                vh.aScoreTv.setText(odds.getAscore());

                // hMax, hMin, aMax and aMin each fill a row of three cells with the bean's Hp, Cp
                // and Ap.
                ChangeHandicapSingleOdds.DataBeanX.DataBean.HaBean homeMax = odds.gethMax();
                // A missing max or min bean clears those three cells.
                if (homeMax != null) {
                    vh.hmaxHpTv.setText(homeMax.getHp());
                    vh.hmaxCpTv.setText(homeMax.getCp());
                    vh.hmaxApTv.setText(homeMax.getAp());
                } else {
                    vh.hmaxHpTv.setText("");
                    vh.hmaxCpTv.setText("");
                    vh.hmaxApTv.setText("");
                }
                ChangeHandicapSingleOdds.DataBeanX.DataBean.HaBean homeMin = odds.gethMin();
                if (homeMin != null) {
                    vh.hminHpTv.setText(homeMin.getHp());
                    vh.hminCpTv.setText(homeMin.getCp());
                    vh.hminApTv.setText(homeMin.getAp());
                } else {
                    vh.hminHpTv.setText("");
                    vh.hminCpTv.setText("");
                    vh.hminApTv.setText("");
                }
                ChangeHandicapSingleOdds.DataBeanX.DataBean.HaBean awayMax = odds.getaMax();
                if (awayMax != null) {
                    vh.amaxHpTv.setText(awayMax.getHp());
                    vh.amaxCpTv.setText(awayMax.getCp());
                    vh.amaxApTv.setText(awayMax.getAp());
                } else {
                    vh.amaxHpTv.setText("");
                    vh.amaxCpTv.setText("");
                    vh.amaxApTv.setText("");
                }
                ChangeHandicapSingleOdds.DataBeanX.DataBean.HaBean awayMin = odds.getaMin();
                if (awayMin != null) {
                    vh.aminHpTv.setText(awayMin.getHp());
                    vh.aminCpTv.setText(awayMin.getCp());
                    vh.aminApTv.setText(awayMin.getAp());
                } else {
                    vh.aminHpTv.setText("");
                    vh.aminCpTv.setText("");
                    vh.aminApTv.setText("");
                }
                // A new listener is set on every bind and replaces the one from the holder's
                // previous item. The adapter's listener field is read when a tab is picked, so a
                // listener registered later still receives the event.
                vh.pagerTitle.setOnPageSelectListener(new PagerTitleStrip.OnPageSelectListener() {
                    @Override
                    public void onPageSelected(int pos) {
                        if (onPageSelectListener != null) {
                            onPageSelectListener.onPageSelected(pos, vh, MatchResultOddsAdapter.this);
                        }
                    }
                });
                // Switch clicks go to the listener supplied by the caller of bindViewHolder, not
                // to this adapter.
                vh.switchView.setOnClickListener(listener);
            }
        } else if (holder instanceof ChangeMatchOddsBuyVH) {
            ChangeMatchOddsBuyVH vh = (ChangeMatchOddsBuyVH) holder;
            // The click listener is attached before the item check, so the purchase layout is
            // clickable even when the item is not a DataBeanX.
            vh.buyLl.setOnClickListener(listener);

            if (item instanceof ChangeHandicapSingleOdds.DataBeanX) {
                ChangeHandicapSingleOdds.DataBeanX odds = (ChangeHandicapSingleOdds.DataBeanX) item;
                DataActuaryBuyInfo buyInfo = odds.getBuyInfo();
                if (buyInfo != null) {
                    // A null or empty image URL leaves the layout's current image in place.
                    if (!TextUtils.isEmpty(buyInfo.getImg()))
                        vh.buyLl.setImageUrl(buyInfo.getImg());
                }
            }

        }
    }

    @Override
    public void bindViewHolder(com.aspsine.irecyclerview.IViewHolder holder, int pos, View.OnClickListener listener, List<Object> payloads) {
        // With payloads present, the full bind is skipped.
        if (payloads == null || payloads.isEmpty()) {
            // If there are no payloads, we do a regular bind
            super.bindViewHolder(holder, pos, listener, payloads);
        } else {
            if (holder == null) return;
            // Only the first payload is used, and it must itself be a DataBean. Its push flag is
            // copied to the switch, and every other view keeps its current content. Payloads sent
            // to any other holder type are ignored.
            if (holder instanceof ChangeMatchOddsVH) {
                ChangeMatchOddsVH vh = (ChangeMatchOddsVH) holder;
                Object item = payloads.get(0);
                if (item == null) return;
                if (item instanceof ChangeHandicapSingleOdds.DataBeanX.DataBean) {
                    ChangeHandicapSingleOdds.DataBeanX.DataBean odds = (ChangeHandicapSingleOdds.DataBeanX.DataBean) item;
                    vh.switchView.setOpened(odds.isHasPush());

                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The order of the checks below decides the row type. A null item or an unmatched class
        // gives -1, which becomes a PlaceholderHolder.
        Object object = getItem(position);
        if (object == null) return -1;
        if (object instanceof String) return TYPE_TITLE;
        if (object instanceof MatchRunOddsLog.DataBean.LogsBean) return TYPE_CONTENT;
        // The Integer's own value is returned, so it must equal one of the TYPE_ constants for
        // onCreateViewHolder to build a real holder.
        if (object instanceof Integer) return (int) object;
        if (object instanceof ChangeHandicapSingleOdds.DataBeanX.DataBean) return TYPE_CHANGE_ODDS;
        if (object instanceof ChangeHandicapSingleOdds.DataBeanX) return TYPE_CHANGE_ODDS_BUY;
        return -1;
    }


    /**
     * Title row holding one text view, filled from a String item.
     */
    public static class OddsTitleVH extends com.aspsine.irecyclerview.IViewHolder {
        @BindView(R.id.odds_type_tv)
        TextView oddsTypeTv;

        public OddsTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Odds row with a time cell, a score cell and two rows of three values. ButterKnife binds the
     * fields from the inflated item view.
     */
    public static class OddsVH extends com.aspsine.irecyclerview.IViewHolder {
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.score_tv)
        TextView scoreTv;
        @BindView(R.id.kp_tv1)
        TextView kpTv1;
        @BindView(R.id.kp_tv2)
        TextView kpTv2;
        @BindView(R.id.kp_tv3)
        TextView kpTv3;
        @BindView(R.id.js_tv1)
        TextView jsTv1;
        @BindView(R.id.js_tv2)
        TextView jsTv2;
        @BindView(R.id.js_tv3)
        TextView jsTv3;

        public OddsVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Spacer row. It binds no views and nothing is ever bound into it.
     */
    private static class SpaceVH extends com.aspsine.irecyclerview.IViewHolder {

        SpaceVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Match card holding team, score and max/min cells, an inner horizontal list of pan rows and a
     * two-tab strip. The adapter reads switchView and calls setPanList from outside.
     */
    public static class ChangeMatchOddsVH extends com.aspsine.irecyclerview.IViewHolder {
        @BindView(R.id.left_divider)
        View leftDivider;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.h_time_tv)
        TextView hTimeTv;
        @BindView(R.id.a_time_tv)
        TextView aTimeTv;
        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.home_team_name_tv)
        TextView homeTeamNameTv;
        @BindView(R.id.title_score_tv)
        TextView titleScoreTv;
        @BindView(R.id.away_team_name_tv)
        TextView awayTeamNameTv;
        @BindView(R.id.switch_view)
        public SwitchView switchView;
        @BindView(R.id.h_score_tv)
        TextView hScoreTv;
        @BindView(R.id.a_score_tv)
        TextView aScoreTv;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.hmax_hp_tv)
        TextView hmaxHpTv;
        @BindView(R.id.hmax_cp_tv)
        TextView hmaxCpTv;
        @BindView(R.id.hmax_ap_tv)
        TextView hmaxApTv;
        @BindView(R.id.hmin_hp_tv)
        TextView hminHpTv;
        @BindView(R.id.hmin_cp_tv)
        TextView hminCpTv;
        @BindView(R.id.hmin_ap_tv)
        TextView hminApTv;
        @BindView(R.id.amax_hp_tv)
        TextView amaxHpTv;
        @BindView(R.id.amax_cp_tv)
        TextView amaxCpTv;
        @BindView(R.id.amax_ap_tv)
        TextView amaxApTv;
        @BindView(R.id.amin_hp_tv)
        TextView aminHpTv;
        @BindView(R.id.amin_cp_tv)
        TextView aminCpTv;
        @BindView(R.id.amin_ap_tv)
        TextView aminApTv;
        @BindView(R.id.pager_title)
        PagerTitleStrip pagerTitle;
        private ChangeHandicapOddsItemAdapter panAdapter;

        /**
         * The inner list, layout manager and tab strip are set up once per holder, not per bind. A
         * recycled card therefore keeps whichever tab was last selected.
         */
        ChangeMatchOddsVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            panAdapter = new ChangeHandicapOddsItemAdapter(itemView.getContext());

            LinearLayoutManager lm = new LinearLayoutManager(itemView.getContext());
            lm.setOrientation(LinearLayoutManager.HORIZONTAL);

            recyclerView.setLayoutManager(lm);
            recyclerView.setAdapter(panAdapter);

            // The strip gets two tabs, starts on tab 0 and cannot be deselected.
            pagerTitle.setCanCancelState(false);
            pagerTitle.setTitles(new String[]{"让球", "大小"});
            pagerTitle.setCurrentTab(0);
            // The strip is sized to half the screen width, e.g. 540 px on a 1080 px wide screen.
            // The layout params already exist because the row was inflated against its parent.
            pagerTitle.getLayoutParams().width = (int) (ScreenUtil.getScreenWidth(itemView.getContext()) * 0.5f);
        }

        /**
         * panAdapter is created in the constructor, so the null check only matters if it is
         * cleared later.
         */
        public void setPanList(List<ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> panList) {
            if (panAdapter != null) panAdapter.setData(panList);
        }
    }

    /**
     * Purchase card whose buy layout shows an image and receives clicks.
     */
    static class ChangeMatchOddsBuyVH extends com.aspsine.irecyclerview.IViewHolder {
        @BindView(R.id.buy_ll)
        BuyDataActuaryLayout buyLl;

        public ChangeMatchOddsBuyVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores a single listener for all cards. Passing null stops tab events from being forwarded.
     */
    public void setOnPageSelectListener(OnPageSelectListener onPageSelectListener) {
        this.onPageSelectListener = onPageSelectListener;
    }

    /**
     * Receives the tab index, the card whose strip changed and this adapter, so the handler can
     * update that specific card.
     */
    public interface OnPageSelectListener {
        void onPageSelected(int pos, ChangeMatchOddsVH holder, MatchResultOddsAdapter adapter);
    }
}
