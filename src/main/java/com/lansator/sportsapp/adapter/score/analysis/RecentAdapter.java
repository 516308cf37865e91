/*
 * Binds a recent-results list of match records and Integer markers, colouring text by outcome. The
 * constructor stores the keywords and builds colorMap from six outcome characters to red, green or
 * blue. bindViewHolder fills a RecentVH from a RecentRecord.DataBean and uses getScoreColors and
 * matchesKeyword to colour only keyword team names. It then uses colorMap again to colour the
 * handicap texts. Each holder remembers its default text colours so a recycled row is reset before
 * new colours apply.
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.holder.BlankViewHolder;
import com.lansator.sportsapp.holder.ErrorViewHolder;
import com.lansator.sportsapp.model.score.RecentRecord;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Describe:近期战绩
 */

public class RecentAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, Object> {

    /**
     * Maps single outcome characters to resolved colour ints: 赢 and 大 to red, 输 and 小 to green, 平
     * and 走 to blue. All six keys are present after construction, which lets getScoreColors unbox
     * the get results directly.
     */
    private HashMap<String, Integer> colorMap;
    /**
     * Team names to highlight, passed as varargs; when null or empty, no team name is recoloured.
     */
    private String[] keywords;

    public RecentAdapter(Context context, String... keywords) {
        super(context);

        this.keywords = keywords;

        colorMap = new HashMap<>();
        colorMap.put("赢", context.getResources().getColor(R.color.red));
        colorMap.put("大", context.getResources().getColor(R.color.red));
        colorMap.put("输", context.getResources().getColor(R.color.green));
        colorMap.put("小", context.getResources().getColor(R.color.green));
        colorMap.put("平", context.getResources().getColor(R.color.blue));
        colorMap.put("走", context.getResources().getColor(R.color.blue));
    }

    private static final int TYPE_RECORD = 1;
    /**
     * Integer items get this type and an ErrorViewHolder with nothing bound.
     */
    public static final int TYPE_INTEGER = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Codes other than 1 and 2, including the -1 from getItemViewType, produce a
        // BlankViewHolder.
        switch (viewType) {
            case TYPE_RECORD:
                return new RecentVH(inflater.inflate(R.layout.item_mr_analysis_record_content, parent, false));
            case TYPE_INTEGER:
                return new ErrorViewHolder(getContext());
            default:
                return new BlankViewHolder(getContext());
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener mOnItemClickListener) {
        if (holder == null) return;
        if (holder instanceof RecentVH) {
            RecentVH vh = (RecentVH) holder;
            Object object = getItem(position);
            // Guards the cast, so a RecentVH paired with any other item keeps whatever it showed
            // before.
            if (object == null || !(object instanceof RecentRecord.DataBean))
                return;
            RecentRecord.DataBean dataBean = (RecentRecord.DataBean) object;

            // Date and weekday are stacked on two lines in one TextView.
            vh.timeTv.setText(String.format("%s\n%s", dataBean.getDate(), dataBean.getDay()));
            vh.leagueTv.setText(dataBean.getCompetition());
            vh.homeTeamTv.setText(dataBean.getHomeTeam());
            // getScoreText falls back to "0:0", so the score view is never left empty.
            vh.scoreTv.setText(Html.fromHtml(getScoreText(dataBean)));
            vh.awayTeamTv.setText(dataBean.getAwayTeam());

            // Only team names matching a keyword take a win, draw or lose colour. Other team names
            // show their default colour.
            vh.homeTeamTv.setTextColor(vh.homeTeamColors);
            vh.awayTeamTv.setTextColor(vh.awayTeamColors);
            // Colours come back as [home, away] from the score difference. The result is null when
            // the score list does not hold exactly two entries, and then both names keep the
            // defaults just restored.
            int[] scoreColors = getScoreColors(dataBean);
            if (scoreColors != null && scoreColors.length == 2) {
                // A home team "AB" matches a keyword "ABC", because matchesKeyword also accepts a
                // name found inside a keyword.
                if (matchesKeyword(dataBean.getHomeTeam()))
                    vh.homeTeamTv.setTextColor(scoreColors[0]);
                if (matchesKeyword(dataBean.getAwayTeam()))
                    vh.awayTeamTv.setTextColor(scoreColors[1]);
            }

            vh.handicapTv.setText(dataBean.getHandicap());
            vh.handicapDescTv.setText(dataBean.getHandicap_desc());

            // Only a description that is exactly a colorMap key recolours the handicap texts. Any
            // other value shows their default colour.
            vh.handicapTv.setTextColor(vh.handicapColors);
            vh.handicapDescTv.setTextColor(vh.handicapDescColors);
            if (!TextUtils.isEmpty(dataBean.getHandicap_desc())) {
                Integer integer = colorMap.get(dataBean.getHandicap_desc());
                if (integer != null) {
                    vh.handicapTv.setTextColor(integer);
                    vh.handicapDescTv.setTextColor(integer);
                }
            }


        }
    }

    /**
     * Returns true when the text equals a non-empty keyword or occurs inside one.
     * TextUtils.indexOf(keyword, text) searches for text within keyword, not the reverse. Empty
     * keywords are skipped, and a null or empty keyword array matches nothing.
     */
    private boolean matchesKeyword(String text) {
        if (keywords == null || keywords.length <= 0) return false;

        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) continue;
            if (TextUtils.equals(keyword, text) || TextUtils.indexOf(keyword, text) != -1)
                return true;
        }
        return false;
    }

    /**
     * Compares the two scores as NumberUtil.toInt reads them. With ["2", "1"] the difference is 1,
     * so home gets the 赢 colour (red) and away the 输 colour (green). Equal scores give both the 平
     * colour (blue), and a negative difference swaps red and green.
     */
    private int[] getScoreColors(RecentRecord.DataBean dataBean) {
        List<String> scores = dataBean.getScore();
        if (scores != null && scores.size() == 2) {
            String homeScore = scores.get(0);
            String awayScore = scores.get(1);

            int homeColor;
            int awayColor;
            int result = NumberUtil.toInt(homeScore) - NumberUtil.toInt(awayScore);
            if (result > 0) {
                homeColor = colorMap.get("赢");
                awayColor = colorMap.get("输");
            } else if (result == 0) {
                homeColor = colorMap.get("平");
                awayColor = colorMap.get("平");
            } else {
                homeColor = colorMap.get("输");
                awayColor = colorMap.get("赢");
            }

            return new int[]{homeColor, awayColor};
        }
        return null;
    }

    @NonNull
    private String getScoreText(RecentRecord.DataBean dataBean) {
        String score = "";
        List<String> scores = dataBean.getScore();
        if (scores != null && scores.size() == 2) {
            score = score + scores.get(0);
            score = score + ":";
            score = score + scores.get(1);
        }
        if (TextUtils.isEmpty(score)) score = "0:0";
        return score;
    }

    @Override
    public int getItemViewType(int position) {
        // Integer is checked before the record class; null or any other class gives -1, which
        // onCreateViewHolder turns into a blank row.
        Object bean = getItem(position);
        if (bean == null) return -1;
        if (bean instanceof Integer) return TYPE_INTEGER;
        else if (bean instanceof RecentRecord.DataBean) return TYPE_RECORD;
        else return -1;
    }

    public static class RecentVH extends RecyclerView.ViewHolder {
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.home_team_tv)
        TextView homeTeamTv;
        @BindView(R.id.score_tv)
        TextView scoreTv;
        @BindView(R.id.away_team_tv)
        TextView awayTeamTv;
        @BindView(R.id.handicap_tv)
        TextView handicapTv;
        @BindView(R.id.handicap_desc_tv)
        TextView handicapDescTv;
        /**
         * Default text colour lists, captured before any binding, so bindViewHolder can restore
         * them on recycled rows that an earlier bind recoloured.
         */
        ColorStateList homeTeamColors, awayTeamColors, handicapColors, handicapDescColors;

        public RecentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read right after ButterKnife.bind, once the views are found, so the values come from
            // the inflated layout.
            homeTeamColors = homeTeamTv.getTextColors();
            awayTeamColors = awayTeamTv.getTextColors();
            handicapColors = handicapTv.getTextColors();
            handicapDescColors = handicapDescTv.getTextColors();
        }
    }

}
