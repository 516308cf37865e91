/*
 * Renders one row per company for a match's big-odds data. Each row has a header with the league
 * colour, start time, teams and, while the match is running, a score line. Below it sit a grid of
 * pan items, the home and away ranges coloured by sign, and a time label. The grid's minimum cell
 * count comes from `maxPanCount`, the longest pan list in the current data, computed on the first
 * bind and then cached. After the list is replaced, `updateMaxPanCount(true)` must be called to
 * refresh it. Tapping the title row opens the compare screen with the row's bean and the type
 * given to `setCompareType`.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.biz.actuarypage.bigindextab.BigOddsCompareActivity;
import com.lansator.sportsapp.model.dataActuary.BigOdds;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.GridLayout;

import java.util.List;

public class BigOddsAdapter extends BaseRecyclerAdapter<BigOddsAdapter.BigOddsVH, BigOdds.DataBeanX.DataBean> implements BaseRecyclerAdapter.ItemClickListener<BigOddsAdapter.BigOddsVH, BigOdds.DataBeanX.DataBean> {
    /**
     * Passed unchanged to the compare screen on a title tap; it stays 0 until `setCompareType` is
     * called.
     */
    private int compareType;

    /**
     * Cached size of the longest pan list across all items; 0 means not yet computed, so the next
     * unforced `updateMaxPanCount` call recomputes it.
     */
    private int maxPanCount;

    public BigOddsAdapter(Context context) {
        super(context);

        // The adapter is its own item-click listener, so clicks routed by the base adapter reach
        // `onItemClick` below.
        setItemClickListener(this);
    }

    public void setCompareType(int compareType) {
        this.compareType = compareType;
    }

    private int resolveColor(int color) {
        return getContext().getResources().getColor(color);
    }

    /**
     * Picks a colour from the sign of the parsed odds: 0 gives the primary text colour, a positive
     * value red and a negative one green. For example "0.25" is red and "-0.1" is green.
     */
    private int oddsColor(String odds) {
        double d = NumberUtil.toDouble(odds);
        return d == 0 ? resolveColor(R.color.primary_text_color) : resolveColor(d > 0 ? R.color.red : R.color.data_analysis_green);
    }

    @Override
    public BigOddsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_big_odds, parent, false);
        return new BigOddsVH(v);
    }

    @Override
    public void bindViewHolder(BigOddsVH holder, int position, View.OnClickListener listener) {
        // A holder with no adapter position is detached or being removed, so there is nothing to
        // bind.
        if (holder == null || holder.getIAdapterPosition() == RecyclerView.NO_POSITION) return;

        // Reads the holder's current adapter position rather than the passed one, so the item
        // fetched matches where the row sits now.
        position = holder.getIAdapterPosition();
        BigOdds.DataBeanX.DataBean dataBean = getItem(position);
        if (dataBean == null) return;

        bindHeader(dataBean, holder);

        holder.companyTv.setText(dataBean.getCompany());


        holder.titleRl.setOnClickListener(listener);


        // Unforced, so the maximum is only computed on the first bind that finds data; later binds
        // reuse the cached value.
        updateMaxPanCount(false);
        // Each row's grid reserves the same minimum number of cells. Example: rows with 3 and 5
        // pans both get a minimum of 5.
        holder.gridLayout.setMinChildCount(maxPanCount);
        // A new pan adapter is built on every bind, so the grid always reflects this row's pan
        // list.
        BigOddsPanAdapter panAdapter = new BigOddsPanAdapter(getContext(), dataBean.getPanList());
        holder.gridLayout.setAdapter(panAdapter);

        holder.handicapTv.setText("");
        holder.homeOddsTv.setText(dataBean.getHRange());
        holder.homeOddsTv.setTextColor(oddsColor(dataBean.getHRange()));
        holder.concedePointTv.setText(dataBean.getCasc());
        holder.awayOddsTv.setText(dataBean.getARange());
        holder.awayOddsTv.setTextColor(oddsColor(dataBean.getARange()));

        holder.timeTv.setText(dataBean.getFstartdateStr());

        // The last row hides its bottom divider; every other row shows it.
        boolean last = position == getList().size() - 1;
        holder.bottomDivider.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    /**
     * Scans every item's pan list, counting a null list as 0, and keeps the largest size. Sizes
     * [2, null, 4] give 4. It returns early if a value is cached and `force` is false, or if the
     * list is null or empty; in that case the old value is left as it is.
     */
    public void updateMaxPanCount(boolean force) {
        if (maxPanCount != 0 && !force) return;

        List<BigOdds.DataBeanX.DataBean> list = getList();
        if (list == null || list.isEmpty()) return;

        int max = 0;
        for (BigOdds.DataBeanX.DataBean bean : list) {
            List<BigOdds.DataBeanX.DataBean.PanListBean> panList = bean.getPanList();
            int size = panList == null ? 0 : panList.size();
            if (max < size) max = size;
        }

        maxPanCount = max;
    }

    private void bindHeader(BigOdds.DataBeanX.DataBean dataBean, BigOddsVH holder) {
        // `Fstyle` is parsed as a colour string. If it is null or malformed, the parse throws, the
        // exception is swallowed, and both views keep whatever colour they already had.
        try {
            holder.leftDivider.setBackgroundColor(Color.parseColor(dataBean.getFstyle()));
            holder.leagueTv.setTextColor(Color.parseColor(dataBean.getFstyle()));
        } catch (Exception ignored) {
        }
        holder.startTimeTv.setText(dataBean.getFstartdateStr());
        holder.leagueTv.setText(dataBean.getFleaguename());
        holder.homeTeamNameTv.setText(dataBean.getFteamhname());
        holder.awayTeamNameTv.setText(dataBean.getFteamaname());

        // The score line is filled only for a running match and cleared otherwise, so a recycled
        // row never shows a stale score.
        holder.titleScoreTv.setText(dataBean.isIsRun() ? String.format("", dataBean.getHscore(), dataBean.getAscore()) : "");

    }

    @Override
    public void onItemClick(View v, BigOddsVH holder, BaseRecyclerAdapter<BigOddsVH, BigOdds.DataBeanX.DataBean> adapter) {
        // Only the title row is given the click listener in `bindViewHolder`, so it is the only id
        // handled here.
        if (v.getId() == R.id.title_rl) {
            BigOdds.DataBeanX.DataBean bean = getItem(holder.getIAdapterPosition());
            if (bean == null) return;

            Intent intent = BigOddsCompareActivity.createIntent(getContext(), bean, compareType);
            // `FLAG_ACTIVITY_NEW_TASK` lets `startActivity` work when the adapter's context is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    /**
     * Holds the row's views, bound by ButterKnife. The fields stay package-visible because
     * ButterKnife cannot inject into private fields.
     */
    static class BigOddsVH extends IViewHolder {

        @BindView(R.id.left_divider)
        View leftDivider;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.home_team_name_tv)
        TextView homeTeamNameTv;
        @BindView(R.id.title_score_tv)
        TextView titleScoreTv;
        @BindView(R.id.away_team_name_tv)
        TextView awayTeamNameTv;
        @BindView(R.id.title_rl)
        RelativeLayout titleRl;
        @BindView(R.id.time_league_ll)
        LinearLayout timeLeagueLl;
        @BindView(R.id.company_tv)
        TextView companyTv;
        @BindView(R.id.grid_layout)
        GridLayout gridLayout;
        @BindView(R.id.handicap_tv)
        TextView handicapTv;
        @BindView(R.id.home_odds_tv)
        TextView homeOddsTv;
        @BindView(R.id.concede_point_tv)
        TextView concedePointTv;
        @BindView(R.id.away_odds_tv)
        TextView awayOddsTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.bottom_divider)
        View bottomDivider;

        public BigOddsVH(View itemView) {
            super(itemView);

            // Binding runs after `super` has stored `itemView`, filling every `@BindView` field
            // from the inflated `item_big_odds` layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
