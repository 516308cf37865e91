/*
 * Lists each company's odds for a match in four equal columns built in code, each cell showing the
 * opening value above the current one. Rows are built once and refilled on reuse. Tapping a row
 * starts MatchDetailChangOddsActivity with the match, that row's company id and the playType this
 * adapter was given.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.sportsapp.biz.matchpage.MatchDetailChangOddsActivity;
import com.lansator.sportsapp.model.MatchDetailRateModel;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.List;
import java.util.Locale;

/**
 * 比赛赔率列表：每行 公司 | 主 | 盘口（亚盘/大小球）或平（欧赔）| 客，每格上行初盘、下行即时盘；
 * 点一行打开该公司在这场比赛的回报率变化
 */
public class RateListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * May be null, which getCount treats as an empty list.
     */
    private final List<MatchDetailRateModel.DataEntity> rates;
    private final MatchScoresItem matchItem;
    /**
     * Passed on unchanged as STYLE_EXTRA; the row layout here does not vary with it.
     */
    private final String playType;

    public RateListAdapter(Context context, List<MatchDetailRateModel.DataEntity> rates, MatchScoresItem matchItem, String playType) {
        this.context = context;
        this.rates = rates;
        this.matchItem = matchItem;
        this.playType = playType;
    }

    @Override
    public int getCount() {
        return rates == null ? 0 : rates.size();
    }

    @Override
    public MatchDetailRateModel.DataEntity getItem(int position) {
        return rates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            // Converts 8 dp to pixels: at density 2.0 this is 16 px of padding above and below.
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, padding, 0, padding);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            for (int i = 0; i < 4; i++) {
                TextView column = new TextView(context);
                column.setGravity(Gravity.CENTER);
                column.setTextSize(13);
                column.setTextColor(0xFF333333);
                // Width 0 with weight 1 splits the row into four equal columns, whatever the text
                // length.
                row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        // Final so the listener created below captures this row's entry. The listener is replaced
        // on each bind, so a recycled row never opens the company it showed before.
        final MatchDetailRateModel.DataEntity rate = getItem(position);
        ((TextView) row.getChildAt(0)).setText(rate.getFODDCOMPANYNAME());
        ((TextView) row.getChildAt(1)).setText(pair(rate.getFFIRSTHP(), rate.getFHP()));
        ((TextView) row.getChildAt(2)).setText(pair(rate.getFFIRSTCONCEDED(), rate.getFCONCEDED()));
        ((TextView) row.getChildAt(3)).setText(pair(rate.getFFIRSTAP(), rate.getFAP()));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MatchDetailChangOddsActivity.class);
                intent.putExtra(MatchDetailChangOddsActivity.MATCH_DATA_EXTRA, matchItem);
                intent.putExtra(MatchDetailChangOddsActivity.COMPANY_ID_EXTRA, rate.getFCOMPANYID());
                intent.putExtra(MatchDetailChangOddsActivity.STYLE_EXTRA, playType);
                context.startActivity(intent);
            }
        });
        return row;
    }

    /**
     * Joins the opening and current values on two lines with two decimals each: 1.95 and 2.0 give
     * "1.95\n2.00". Locale.CHINESE keeps a dot as the decimal separator whatever the device
     * locale.
     */
    private static String pair(double first, double current) {
        return String.format(Locale.CHINESE, "%.2f\n%.2f", first, current);
    }
}
