/*
 * Shows the head-to-head history for a match as section titles followed by match rows, all from
 * one untyped list. ListBean items become titles with win/draw/loss counts, percentages and a
 * three-part bar. MatchListBean items become result rows whose team names are colored by outcome.
 * Integer items become an error placeholder, and anything else becomes a blank row.
 * getItemViewType picks the type from the item's class, onCreateViewHolder inflates it, and
 * bindViewHolder casts the item back to that class.
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.holder.BlankViewHolder;
import com.lansator.sportsapp.holder.ErrorViewHolder;
import com.lansator.sportsapp.model.score.MatchAnalysisHis;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.ThreeProgress;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HisAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, Object> {

    private static final int TYPE_CONTENT = 1;
    public static final int TYPE_PLACEHOLDER = 2;
    private static final int TYPE_TITLE = 3;

    /**
     * Parses match times written as yyyy-MM-dd. SimpleDateFormat is lenient by default, so a day
     * past the end of its month rolls over into the next month instead of failing.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
    /**
     * Outcome colors keyed by the sign of the score difference: 1 is a win (red), 0 a draw (blue),
     * -1 a loss (green).
     */
    private SparseIntArray colorMap = new SparseIntArray();

    public HisAdapter(Context context) {
        super(context);

        this.colorMap.put(1, context.getResources().getColor(R.color.red));
        this.colorMap.put(0, context.getResources().getColor(R.color.blue));
        this.colorMap.put(-1, context.getResources().getColor(R.color.green));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case TYPE_CONTENT:
                v = inflater.inflate(R.layout.item_mr_analysis_his_content, parent, false);
                return new HisContentVH(v);
            case TYPE_TITLE:
                v = inflater.inflate(R.layout.item_mr_analysis_his_title, parent, false);
                return new HisTitleVH(v);
            case TYPE_PLACEHOLDER:
                return new ErrorViewHolder(getContext());
            default:
                return new BlankViewHolder(getContext());
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener listener) {
        if (null == holder) return;
        if (holder instanceof HisContentVH) {
            HisContentVH vh = (HisContentVH) holder;
            // This cast relies on getItemViewType having returned TYPE_CONTENT for the same item
            // class.
            MatchAnalysisHis.DataBean.ListBean.MatchListBean bean = (MatchAnalysisHis.DataBean.ListBean.MatchListBean) getItem(position);
            vh.timeTv.setText(formatMatchTime(bean.getMatchTime()));
            vh.homeTeamNameTv.setText(bean.getHname());
            vh.awayTeamNameTv.setText(bean.getAname());
            vh.leagueTv.setText(bean.getLeagueName());
            vh.scoreTv.setText(String.format("%s : %s", bean.getHScore(), bean.getAScore()));
            // The score difference picks the colors. For 3 : 1 the difference is 2, so the home
            // name gets the win color and the away name the loss color. Equal scores give both
            // names the draw color.
            int i = NumberUtil.toInt(bean.getHScore()) - NumberUtil.toInt(bean.getAScore());
            if (i > 0) {
                vh.homeTeamNameTv.setTextColor(colorMap.get(1));
                vh.awayTeamNameTv.setTextColor(colorMap.get(-1));
            } else if (i == 0) {
                vh.homeTeamNameTv.setTextColor(colorMap.get(0));
                vh.awayTeamNameTv.setTextColor(colorMap.get(0));
            } else {
                vh.homeTeamNameTv.setTextColor(colorMap.get(-1));
                vh.awayTeamNameTv.setTextColor(colorMap.get(1));
            }
        } else if (holder instanceof HisTitleVH) {
            HisTitleVH vh = (HisTitleVH) holder;
            MatchAnalysisHis.DataBean.ListBean bean = (MatchAnalysisHis.DataBean.ListBean) getItem(position);
            vh.hisHomeTeamTv.setText(bean.getHname());
            vh.hisAwayTeamTv.setText(bean.getAname());
            // The counts are read as floats so the percentages divide without integer truncation.
            // For example, 5 wins, 3 draws and 2 losses give t = 10 and 50%, 30%, 20%. Because
            // %.0f rounds each value, the three can sum to 99, e.g. 1, 1, 1 gives 33% each.
            float h = (float) NumberUtil.toDouble(bean.getHWin());
            float d = (float) NumberUtil.toDouble(bean.getDraw());
            float a = (float) NumberUtil.toDouble(bean.getAWin());
            float t = h + d + a;
            // The t > 0 check makes all-zero counts show "0%" rather than dividing by zero.
            vh.hisSuccessTv.setText(String.format("%s胜(%s%%)", bean.getHWin(), t > 0 ? String.format(Locale.CHINESE, "%.0f", h * 100 / t) : "0"));
            vh.hisFlatTv.setText(String.format("%s平(%s%%)", bean.getDraw(), t > 0 ? String.format(Locale.CHINESE, "%.0f", d * 100 / t) : "0"));
            vh.hisFailureTv.setText(String.format("%s负(%s%%)", bean.getAWin(), t > 0 ? String.format(Locale.CHINESE, "%.0f", a * 100 / t) : "0"));

            // The bar gets the total first, then the home, draw and away parts in that order.
            vh.progress.setValues(t, h, d, a);
        }
    }

    /**
     * Turns a yyyy-MM-dd time into month-day over year, "MM-dd\nyyyy". Calendar months start at 0,
     * hence m + 1. If the text cannot be parsed, it is returned unchanged.
     */
    private String formatMatchTime(String t){
        try {
            Date date = dateFormat.parse(t);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int y = c.get(Calendar.YEAR);
            int m = c.get(Calendar.MONTH);
            int d = c.get(Calendar.DAY_OF_MONTH);
            return String.format(Locale.CHINESE, "%02d", m + 1) + "-" + String.format(Locale.CHINESE, "%02d", d) + "\n" + y;
        } catch (ParseException e) {
            e.printStackTrace();
            return t;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object o = getItem(position);
        if (null == o) {
            return -1;
        } else if (o instanceof Integer) {
            return TYPE_PLACEHOLDER;
        } else if (o instanceof MatchAnalysisHis.DataBean.ListBean) {
            return TYPE_TITLE;
        } else if (o instanceof MatchAnalysisHis.DataBean.ListBean.MatchListBean) {
            return TYPE_CONTENT;
        } else {

            return -1;
        }
    }

    /**
     * Holder for one past-match row. Its fields are bound by ButterKnife, so they cannot be
     * private.
     */
    public static class HisContentVH extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_time)
        TextView timeTv;
        @BindView(R.id.txt_league)
        TextView leagueTv;
        @BindView(R.id.txt_homeTeam)
        TextView homeTeamNameTv;
        @BindView(R.id.txt_score)
        TextView scoreTv;
        @BindView(R.id.txt_awayTeam)
        TextView awayTeamNameTv;

        public HisContentVH(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holder for a section title with the win/draw/loss texts and the ThreeProgress bar. Its
     * fields are bound by ButterKnife, so they cannot be private.
     */
    public static class HisTitleVH extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_his_homeTeamName)
        TextView hisHomeTeamTv;
        @BindView(R.id.txt_his_awayTeamName)
        TextView hisAwayTeamTv;
        @BindView(R.id.txt_his_success)
        TextView hisSuccessTv;
        @BindView(R.id.txt_his_flat)
        TextView hisFlatTv;
        @BindView(R.id.txt_his_failure)
        TextView hisFailureTv;
        @BindView(R.id.progress)
        ThreeProgress progress;

        HisTitleVH(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
