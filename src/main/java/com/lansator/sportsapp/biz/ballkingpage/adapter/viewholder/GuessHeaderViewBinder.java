/*
 * Binds one match row of a betting list: start time, team names and the first company's odds,
 * split by entry type into two odds rows and a single-game section that can be switched between
 * two variants. bindMatch sorts that company's odds entries, fills the views, then hands the
 * company, the chosen entries, the adapter and the listener to the view holder, which keeps them
 * until the next bind. Tapping an odds cell stores the cell's view id in the match and rebinds the
 * row to redraw the highlight, then builds a BallKingItem for OnBetClickListener.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.BallKingItem;
import com.lansator.sportsapp.biz.ballkingpage.ui.DanGuanPop;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.TriangleView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class GuessHeaderViewBinder extends ItemViewDelegate<LaunchBstModel.MatchListEntity, RecyclerView.ViewHolder> {

    /**
     * Values compared with an odds entry's type in bindMatch: "an" fills the size views, "ou" the
     * odds views labelled 大/小, and "cp" and "cpRq" are the two variants of the single-game cells.
     */
    private static final String TYPE_AN = "an";
    private static final String TYPE_OU = "ou";
    private static final String TYPE_CP = "cp";
    private static final String TYPE_CP_RQ = "cpRq";

    /**
     * Pattern is month-day plus 24-hour time with no year; one instance belongs to the binder and
     * is reused for every row.
     */
    private SimpleDateFormat dateFormat;

    public interface OnBetClickListener {
        void onBetClick(BallKingItem item);
    }

    /**
     * Read on each bind, because bindMatch copies it into the holder. A listener set after a row
     * is bound reaches that row only once it is bound again.
     */
    public OnBetClickListener listener;
    /**
     * This is the adapter the holder notifies after clicks. The adapter passed to bindViewHolder
     * is not used for that.
     */
    private RecyclerView.Adapter adapter;

    public GuessHeaderViewBinder(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINESE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent,
                                                      int viewType) {
        return createHeaderViewHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(@NonNull List<?> list,
                               @NonNull LaunchBstModel.MatchListEntity matchListEntity,
                               RecyclerView.Adapter adapter,
                               @NonNull RecyclerView.ViewHolder holder,
                               int position) {
        // The cast holds because onCreateViewHolder2 only creates GuessHeaderVH.
        bindMatch(list, matchListEntity, adapter, (GuessHeaderVH) holder, position);
    }

    public GuessHeaderVH createHeaderViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_guess_header, parent, false);
        return new GuessHeaderVH(view);
    }

    public void bindMatch(@NonNull List<?> list,
                          final LaunchBstModel.MatchListEntity item,
                          RecyclerView.Adapter adapter,
                          @NonNull final GuessHeaderVH holder,
                          int position) {
        // Boolean tag that this row type always sets to true, for other code to read.
        holder.itemView.setTag(true);
        holder.timeTv.setText(dateFormat.format(item.getStartDate()));

        holder.homeNameTv.setText(item.getTeamHName());
        holder.awayNameTv.setText(item.getTeamAName());
        // 显示让球、大小和单关，只显示第一个公司的
        LaunchBstModel.CompanysData.OddsListEntity sizeEntity = null;
        LaunchBstModel.CompanysData.OddsListEntity oddsEntity = null;
        LaunchBstModel.CompanysData.OddsListEntity dgShowEntity = null;
        LaunchBstModel.CompanysData.OddsListEntity dgHideEntity = null;
        LaunchBstModel.CompanysData company = null;
        // With a null or empty company list, or a first company without odds, all four entries and
        // company stay null. The two odds rows are then cleared and the single-game section is
        // hidden.
        List<LaunchBstModel.CompanysData> companys = item.getCompanys();
        if (companys != null && !companys.isEmpty()) {
            company = companys.get(0);
            List<LaunchBstModel.CompanysData.OddsListEntity> oddsList = company.getOddsList();
            if (oddsList != null && !oddsList.isEmpty()) {
                for (LaunchBstModel.CompanysData.OddsListEntity model : oddsList) {
                    // Each entry is routed by its type string. When two entries share a type the
                    // later one wins, and entries of any other type are ignored.
                    switch (model.getType()) {
                        case TYPE_AN:
                            sizeEntity = model;
                            break;
                        case TYPE_OU:
                            oddsEntity = model;
                            break;
                        case TYPE_CP:
                            dgShowEntity = model;
                            break;
                        case TYPE_CP_RQ:
                            dgHideEntity = model;
                            break;
                    }
                }
            }
        }

        // When no entry of this type exists, the row's texts are cleared.
        if (null != sizeEntity) {
            holder.sizeTv.setText(sizeEntity.getConcede());
            holder.homeSizeTv.setText(sizeEntity.getHOdds());
            holder.awaySizeTv.setText(sizeEntity.getAOdds());
        } else {
            holder.sizeTv.setText("");
            holder.homeSizeTv.setText("");
            holder.awaySizeTv.setText("");
        }

        if (null != oddsEntity) {
            holder.oddsTv.setText(oddsEntity.getConcede());
            // The 大 and 小 prefixes are display text only. buildBetInfo reads the raw odds from the
            // entry, not from these labels.
            holder.homeOddsTv.setText("大" + oddsEntity.getHOdds());
            holder.awayOddsTv.setText("小" + oddsEntity.getAOdds());
        } else {
            holder.oddsTv.setText("");
            holder.homeOddsTv.setText("");
            holder.awayOddsTv.setText("");
        }

        // showDg picks the variant: true shows the cp entry and false the cpRq entry. If the
        // chosen entry is missing, bindDanGuan is skipped and the cells keep text from a previous
        // bind, but the check below then hides the section.
        boolean isShow = item.isShowDg();
        if (isShow && dgShowEntity != null) {
            bindDanGuan(holder, dgShowEntity);
        }
        if (!isShow && dgHideEntity != null) {
            bindDanGuan(holder, dgHideEntity);
        }

        // The section and its title show only when both variants exist. If either one is missing,
        // the whole single-game area is gone.
        boolean hasDgAndRq = dgShowEntity != null && dgHideEntity != null;
        holder.dgLayout.setVisibility(hasDgAndRq ? View.VISIBLE : View.GONE);
        holder.dgTitleLayout.setVisibility(hasDgAndRq ? View.VISIBLE : View.GONE);
        // The title follows the flag rather than the entries: 单关 for the cp variant, 让球 for cpRq.
        holder.dgTitleTv.setText(item.isShowDg() ? "单关" : "让球");

        // Overwrites a recycled holder's old entries, even with null. buildBetInfo relies on these
        // values when a cell is tapped, so they must be set on every bind.
        holder.setCompany(company);
        holder.setOdds(sizeEntity, oddsEntity, dgShowEntity, dgHideEntity);
        holder.bind(this.adapter, item, listener);
        // Runs last so the highlight matches the model, even on a recycled holder that had another
        // cell selected.
        updateSelectedOdds(holder, item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof LaunchBstModel.MatchListEntity;
    }

    // 选中玩法
    private void updateSelectedOdds(@NonNull GuessHeaderVH holder, @NonNull LaunchBstModel.MatchListEntity item) {
        // Only the cell whose view id equals the stored id is selected, and all others are
        // cleared. The stored id 0, written on a variant switch, matches none of these cells.
        int selectedTvId = item.getSelectedOddsTvId();
        holder.homeSizeTv.setSelected(holder.homeSizeTv.getId() == selectedTvId);
        holder.awaySizeTv.setSelected(holder.awaySizeTv.getId() == selectedTvId);
        holder.homeOddsTv.setSelected(holder.homeOddsTv.getId() == selectedTvId);
        holder.awayOddsTv.setSelected(holder.awayOddsTv.getId() == selectedTvId);
        holder.homeDgTv.setSelected(holder.homeDgTv.getId() == selectedTvId);
        holder.awayDgTv.setSelected(holder.awayDgTv.getId() == selectedTvId);
        holder.drawDgTv.setSelected(holder.drawDgTv.getId() == selectedTvId);
    }

    /**
     * Fills the single-game cells from one entry: its concede value in the header cell, plus
     * labelled home, away and draw odds. For example, hOdds "1.85" gives "主胜1.85".
     */
    private void bindDanGuan(@NonNull GuessHeaderVH holder,
                             LaunchBstModel.CompanysData.OddsListEntity model) {
        holder.dgTv.setText(model.getConcede());
        holder.homeDgTv.setText("主胜" + model.getHOdds());
        holder.awayDgTv.setText("客胜" + model.getAOdds());
        holder.drawDgTv.setText("平" + model.getDOdds());
    }

    /**
     * Holds one row's views plus the data of its latest bind, and handles both the odds taps and
     * the variant popup itself.
     */
    static class GuessHeaderVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.home_name_tv)
        TextView homeNameTv;
        @BindView(R.id.away_name_tv)
        TextView awayNameTv;
        @BindView(R.id.size_tv)
        TextView sizeTv;
        @BindView(R.id.home_size_tv)
        TextView homeSizeTv;
        @BindView(R.id.away_size_tv)
        TextView awaySizeTv;
        @BindView(R.id.odds_tv)
        TextView oddsTv;
        @BindView(R.id.home_odds_tv)
        TextView homeOddsTv;
        @BindView(R.id.away_odds_tv)
        TextView awayOddsTv;

        @BindView(R.id.dan_guan_tv)
        TextView dgTv;
        @BindView(R.id.home_dg_tv)
        TextView homeDgTv;
        @BindView(R.id.away_dg_tv)
        TextView awayDgTv;
        @BindView(R.id.dg_title_ll)
        LinearLayout dgTitleLayout;
        @BindView(R.id.dg_ll)
        LinearLayout dgLayout;
        @BindView(R.id.dg_title_tv)
        TextView dgTitleTv;
        @BindView(R.id.draw_dg_tv)
        TextView drawDgTv;
        @BindView(R.id.triangle_view)
        TriangleView triangleView;

        /**
         * The seven tappable odds cells. The constructor registers the holder as their click
         * listener once, so binds never reattach it.
         */
        private TextView[] allOddsViews;


        public GuessHeaderVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            allOddsViews = new TextView[]{homeSizeTv, awaySizeTv, homeOddsTv, awayOddsTv, homeDgTv, awayDgTv, drawDgTv};
            for (TextView tv : allOddsViews)
                tv.setOnClickListener(this);
            // Only the title layout is registered besides the odds cells. Clicks with the
            // dan_guan_tv and odds_tv ids reach onClick only through a listener set elsewhere,
            // such as the one handed to the popup.
            dgTitleLayout.setOnClickListener(this);
        }

        //region 胜负盘切换
        private DanGuanPop danGuanPop;

        @Override
        public void onClick(final View v) {
            int id = v.getId();
            if (id == R.id.dg_title_ll) {
                if (danGuanPop == null) {
                    // The popup width is the title layout's width plus 24dp. It is fixed at the
                    // first click and not recomputed afterwards.
                    int marginLeft = (int) ScreenUtil.dip2px(v.getContext(), 24f);
                    danGuanPop = new DanGuanPop(v.getContext(), v.getWidth() + marginLeft);
                }

                danGuanPop.setClickListener(this);
                danGuanPop.showAsDropDown(v);
                // The dismiss listener sets the triangle back to direction 2 however the popup
                // closes, including the dismiss() calls in the two branches below.
                danGuanPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        triangleView.setDirection(2);
                    }
                });
                triangleView.setDirection(2);
            } else if (id == R.id.dan_guan_tv) {
                // The selection is cleared only when the mode actually changes. After a switch,
                // the same three cells show the other variant's odds, so a kept id would highlight
                // a different bet.
                if (!match.isShowDg()) {
                    match.setSelectedOddsTvId(0);
                }
                match.setShowDg(true);
                triangleView.setDirection(4);
                // The rebind redraws the single-game cells from the new flag, and
                // updateSelectedOdds applies the cleared selection.
                adapter.notifyItemChanged(getAdapterPosition());
                danGuanPop.dismiss();
            } else if (id == R.id.odds_tv) {
                // Mirror of the branch above, for switching to the cpRq variant.
                if (match.isShowDg()) {
                    match.setSelectedOddsTvId(0);
                }
                match.setShowDg(false);
                triangleView.setDirection(4);
                adapter.notifyItemChanged(getAdapterPosition());
                danGuanPop.dismiss();
            } else if (id == R.id.home_size_tv // 主-让球
                    || id == R.id.away_size_tv // 客-让球
                    || id == R.id.home_odds_tv // 大
                    || id == R.id.away_odds_tv // 小
                    || id == R.id.home_dg_tv   // 主胜
                    || id == R.id.away_dg_tv   // 客胜
                    || id == R.id.draw_dg_tv) { // 平
                // The selection is stored and redrawn first, so the highlight appears even when no
                // listener is set or no bet can be built.
                match.setSelectedOddsTvId(v.getId());
                adapter.notifyItemChanged(getAdapterPosition());

                if (match == null || match.getCompanys() == null || match.getCompanys().isEmpty()) {
                    return;
                }

                // A bet is built only when a listener is present. A cell whose entry was missing
                // at bind gets a null entity, and then no callback is made.
                if (null != listener) {
                    BetInfo betInfo = buildBetInfo(v.getId());

                    if (betInfo.getOddsEntity() == null) {
                        return;
                    }

                    // Uses the first company, as bindMatch does. Note, value, label and extra all
                    // come from buildBetInfo.
                    BallKingItem item = new BallKingItem(match, match.getCompanys().get(0), betInfo.getOddsEntity(), 1);
                    item.setNote(betInfo.getTitle());
                    item.setValue(betInfo.getParams());
                    item.setLabel(betInfo.getType());
                    item.setExtra(betInfo.getOddsValue());
                    listener.onBetClick(item);
                }
            }
        }

        /**
         * Maps a cell id to bet data using the entries from the last bind. params is
         * "side,odds,source": side is 1 for home or 大, -1 for away or 小, and 0 for draw. source is
         * the company name for the two upper rows and the literal 竞彩 for single-game cells, so
         * home size odds "0.95" give "1,0.95,<company name>". type is "6", "5" or "1" by row. If
         * the needed entry is null, every field keeps its empty default.
         */
        private BetInfo buildBetInfo(int id) {
            BetInfo betInfo = new BetInfo();
            String title = "";
            LaunchBstModel.CompanysData.OddsListEntity oddsEntity = null;
            String type = "";
            String oddsValue = "";

            StringBuilder valueBS = new StringBuilder();

            if (id == R.id.home_size_tv && sizeEntity != null) {
                oddsEntity = sizeEntity;
                title = "主" + oddsEntity.getHOdds();
                valueBS.append("1").append(",").append(oddsEntity.getHOdds()).append(",").append(company.getCompanyName());
                type = "6";
                oddsValue = oddsEntity.getHOdds();
            } else if (id == R.id.away_size_tv && sizeEntity != null) {
                oddsEntity = sizeEntity;
                title = "客" + oddsEntity.getAOdds();
                valueBS.append("-1").append(",").append(oddsEntity.getAOdds()).append(",").append(company.getCompanyName());
                type = "6";
                oddsValue = oddsEntity.getAOdds();
            } else if (id == R.id.home_odds_tv && this.oddsEntity != null) {
                oddsEntity = this.oddsEntity;
                title = "大" + oddsEntity.getHOdds();
                valueBS.append("1").append(",").append(oddsEntity.getHOdds()).append(",").append(company.getCompanyName());
                type = "5";
                oddsValue = oddsEntity.getHOdds();
            } else if (id == R.id.away_odds_tv && this.oddsEntity != null) {
                oddsEntity = this.oddsEntity;
                title = "小" + oddsEntity.getAOdds();
                valueBS.append("-1").append(",").append(oddsEntity.getAOdds()).append(",").append(company.getCompanyName());
                type = "5";
                oddsValue = oddsEntity.getAOdds();
            } else if (id == R.id.home_dg_tv) {
                // Single-game cells read the variant the row shows now. Under cp the title's
                // bracket holds "0"; under cpRq it holds the entry's concede, so concede "-1" with
                // hOdds "1.85" gives "主胜(-1)1.85".
                boolean isDg = match.isShowDg();
                LaunchBstModel.CompanysData.OddsListEntity entity = isDg ? this.dgShowEntity : dgHideEntity;
                if (entity != null) {
                    oddsEntity = entity;
                    title = String.format("主胜(%s)%s", isDg ? "0" : oddsEntity.getConcede(), oddsEntity.getHOdds());
                    valueBS.append("1").append(",").append(oddsEntity.getHOdds()).append(",").append("竞彩");
                    type = "1";
                    oddsValue = oddsEntity.getHOdds();
                }
            } else if (id == R.id.away_dg_tv) {
                boolean isDg = match.isShowDg();
                LaunchBstModel.CompanysData.OddsListEntity entity = isDg ? this.dgShowEntity : dgHideEntity;
                if (entity != null) {
                    oddsEntity = entity;
                    title = String.format("客胜(%s)%s", isDg ? "0" : oddsEntity.getConcede(), oddsEntity.getAOdds());
                    valueBS.append("-1").append(",").append(oddsEntity.getAOdds()).append(",").append("竞彩");
                    type = "1";
                    oddsValue = oddsEntity.getAOdds();
                }
            } else if (id == R.id.draw_dg_tv) {
                boolean isDg = match.isShowDg();
                LaunchBstModel.CompanysData.OddsListEntity entity = isDg ? this.dgShowEntity : dgHideEntity;
                if (entity != null) {
                    oddsEntity = entity;
                    title = String.format("平(%s)%s", isDg ? "0" : oddsEntity.getConcede(), oddsEntity.getDOdds());
                    valueBS.append("0").append(",").append(oddsEntity.getDOdds()).append(",").append("竞彩");
                    type = "1";
                    oddsValue = oddsEntity.getDOdds();
                }
            }


            betInfo.setOddsEntity(oddsEntity);
            betInfo.setTitle(title);
            betInfo.setParams(valueBS.toString());
            betInfo.setType(type);
            betInfo.setOddsValue(oddsValue);
            return betInfo;
        }

        /**
         * Set by bindMatch on every bind and read only by buildBetInfo. It is null when the match
         * had no companies.
         */
        private LaunchBstModel.CompanysData company;
        LaunchBstModel.CompanysData.OddsListEntity sizeEntity;
        LaunchBstModel.CompanysData.OddsListEntity oddsEntity;
        LaunchBstModel.CompanysData.OddsListEntity dgShowEntity;
        LaunchBstModel.CompanysData.OddsListEntity dgHideEntity;

        /**
         * Captured by bind(). onClick uses these, so a tap acts on the match from the holder's
         * latest bind.
         */
        private OnBetClickListener listener;
        private LaunchBstModel.MatchListEntity match;
        private RecyclerView.Adapter adapter;

        public void bind(RecyclerView.Adapter adapter, LaunchBstModel.MatchListEntity match, OnBetClickListener listener) {
            this.listener = listener;
            this.adapter = adapter;
            this.match = match;
        }

        public void setOdds(LaunchBstModel.CompanysData.OddsListEntity sizeEntity,
                            LaunchBstModel.CompanysData.OddsListEntity oddsEntity,
                            LaunchBstModel.CompanysData.OddsListEntity dgShowEntity,
                            LaunchBstModel.CompanysData.OddsListEntity dgHideEntity) {
            this.sizeEntity = sizeEntity;
            this.oddsEntity = oddsEntity;
            this.dgShowEntity = dgShowEntity;
            this.dgHideEntity = dgHideEntity;

        }

        public void setCompany(LaunchBstModel.CompanysData company) {
            this.company = company;
        }
    }

    /**
     * Carries the values buildBetInfo derives for one tapped cell. onClick copies them into the
     * BallKingItem.
     */
    private static class BetInfo {
        private String type;
        private LaunchBstModel.CompanysData.OddsListEntity oddsEntity;
        private String title;
        private String params;
        private boolean active;
        private String oddsValue; // 赔率

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public LaunchBstModel.CompanysData.OddsListEntity getOddsEntity() {
            return oddsEntity;
        }

        public void setOddsEntity(LaunchBstModel.CompanysData.OddsListEntity oddsEntity) {
            this.oddsEntity = oddsEntity;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public String getOddsValue() {
            return oddsValue;
        }

        public void setOddsValue(String oddsValue) {
            this.oddsValue = oddsValue;
        }
    }

    //endregion 胜负盘切换

    public void setListener(OnBetClickListener listener) {
        // Same effect as assigning the public field. It takes hold for a row at that row's next
        // bind.
        this.listener = listener;
    }
}
