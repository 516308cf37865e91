/*
 * Shows ranked financial entries as rows of three columns: rank, a middle block with the name and
 * a stats line, and the score. The constructor resolves the period label once. getView builds a
 * row only when convertView is null and then fills it by child index, so the build order and the
 * binding indexes must match.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.sportsapp.model.BstFinancialListInfo;

import java.util.List;
import java.util.Locale;

/**
 * 推介排行的理财榜：每行 名次 | 理财名称和统计（周期内场次、总投入、回报率）| 收益分
 */
public class FinanceListAdapter extends BaseAdapter {

    /**
     * Indexed by period - 1, so period 2 gives 两周.
     */
    private static final String[] PERIOD_NAMES = {"一周", "两周", "一月"};

    private final Context context;
    private final List<BstFinancialListInfo> items;
    private final String periodName;

    /** period 从 1 开始：1 一周，2 两周，3 一月 */
    public FinanceListAdapter(Context context, int period, List<BstFinancialListInfo> items) {
        this.context = context;
        this.items = items;
        // Any period outside 1..3, such as 0 or 4, leaves an empty label, and the stats line then
        // starts with a space.
        this.periodName = period >= 1 && period <= PERIOD_NAMES.length ? PERIOD_NAMES[period - 1] : "";
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public BstFinancialListInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            // 12dp in pixels, also used times three as the rank column width: at density 3.0 that
            // is 36 px of padding and a 108 px rank column.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(padding, padding, padding, padding);
            row.addView(text(16, 0xFFE53935, Gravity.CENTER), new LinearLayout.LayoutParams(padding * 3, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout middle = new LinearLayout(context);
            middle.setOrientation(LinearLayout.VERTICAL);
            middle.addView(text(15, 0xFF333333, Gravity.LEFT));
            middle.addView(text(12, 0xFF999999, Gravity.LEFT));
            // Width 0 with weight 1 lets the middle block take all the space the rank and score
            // columns leave.
            row.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(text(15, 0xFFE53935, Gravity.RIGHT));
        }
        BstFinancialListInfo info = getItem(position);
        // Children 0, 1 and 2 are rank, middle and score, in the order added above. Rank is
        // position + 1, so the first row shows 1. Example stats: 一周, 8, 300 and 15 give "一周 8场
        // 投入300V  回报率15%"; %% prints the percent sign, and each %d needs an integer value.
        LinearLayout middle = (LinearLayout) row.getChildAt(1);
        ((TextView) row.getChildAt(0)).setText(String.valueOf(position + 1));
        ((TextView) middle.getChildAt(0)).setText(info.getFNAME());
        ((TextView) middle.getChildAt(1)).setText(String.format(Locale.CHINESE, "%s %d场  投入%dV  回报率%d%%",
                periodName, info.getFCOUNT(), info.getFTOTAL(), info.getFRATE()));
        ((TextView) row.getChildAt(2)).setText(String.valueOf(info.getFSCORE()));
        return row;
    }

    private TextView text(int sizeSp, int color, int gravity) {
        TextView textView = new TextView(context);
        textView.setTextSize(sizeSp);
        textView.setTextColor(color);
        textView.setGravity(gravity);
        return textView;
    }
}
