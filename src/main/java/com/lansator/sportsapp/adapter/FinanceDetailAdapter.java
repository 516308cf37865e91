/*
 * Turns each day object into one list row built in code: a grey header with the day, weekday and
 * total score, followed by one text line per operation log. Rows are rebuilt on every getView
 * call, so each row's number of children follows its own log list.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.sportsapp.model.BstFinancialDetailDatas;
import com.lansator.sportsapp.model.BstFinancialDetailUserOptLogs;

import java.util.List;

/**
 * 理财流水详情：每天一组，组头是 日期 星期 和当天总分，下面逐条列出操作记录（时间、推介、比赛、结果）
 */
public class FinanceDetailAdapter extends BaseAdapter {

    private final Context context;
    private final List<BstFinancialDetailDatas> days;

    public FinanceDetailAdapter(Context context, List<BstFinancialDetailDatas> days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return days == null ? 0 : days.size();
    }

    @Override
    public BstFinancialDetailDatas getItem(int position) {
        // Expects a non-null list and an index in range; getView relies on it.
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 10dp in pixels: at density 2.0 that is 20 px on every side of the header, and 20 px
        // sideways and 10 px vertically around each log line.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        // Rows inside an AbsListView need its LayoutParams; this one takes the full width and a
        // height from its content.
        group.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        BstFinancialDetailDatas day = getItem(position);
        TextView header = text(day.getDay() + "  " + day.getWeekDay() + "    总分：" + day.getTotalScore(), 14, 0xFF333333);
        header.setBackgroundColor(0xFFF2F2F2);
        header.setPadding(padding, padding, padding, padding);
        group.addView(header);

        List<BstFinancialDetailUserOptLogs> logs = day.getUserOptLogs();
        // With no logs, the day shows only its header.
        if (logs != null) {
            for (BstFinancialDetailUserOptLogs log : logs) {
                // Each log takes two lines: time and product name, then match and result.
                TextView line = text(log.getTime() + "  " + log.getProductName() + "\n"
                        + log.getMatch() + "  " + log.getResult(), 13, 0xFF666666);
                line.setPadding(padding, padding / 2, padding, padding / 2);
                group.addView(line);
            }
        }
        return group;
    }

    private TextView text(String value, int sizeSp, int color) {
        TextView textView = new TextView(context);
        textView.setText(value);
        textView.setTextSize(sizeSp);
        textView.setTextColor(color);
        return textView;
    }
}
