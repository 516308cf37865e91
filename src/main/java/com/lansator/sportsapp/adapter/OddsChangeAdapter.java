/*
 * Lists one company's odds changes as rows of four equal columns built in code: time, home value,
 * a middle column and away value. The middle column depends on style: for "ep" it shows FCONCEDED
 * formatted as a number, and for any other style it shows FCONCEDEDNAME as given. Rows are built
 * once, and only their texts are refilled on reuse.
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

import com.lansator.sportsapp.model.CompanyOddsChangModel;

import java.util.List;
import java.util.Locale;

/**
 * 回报率变化列表：每行 时间 | 主 | 盘口（欧赔 "ep" 为平局赔率，其它玩法为盘口名）| 客
 */
public class OddsChangeAdapter extends BaseAdapter {

    /**
     * Governs both how many columns are created and how many are filled, so texts must hold
     * exactly this many entries.
     */
    private static final int COLUMNS = 4;

    private final Context context;
    /**
     * A null list is treated as empty by getCount.
     */
    private final List<CompanyOddsChangModel.DataEntity> changes;
    private final String style;

    public OddsChangeAdapter(Context context, List<CompanyOddsChangModel.DataEntity> changes, String style) {
        this.context = context;
        this.changes = changes;
        this.style = style;
    }

    @Override
    public int getCount() {
        return changes == null ? 0 : changes.size();
    }

    @Override
    public CompanyOddsChangModel.DataEntity getItem(int position) {
        return changes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            // 8 dp in pixels; density 3.0 gives 24 px above and below.
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(0, padding, 0, padding);
            for (int i = 0; i < COLUMNS; i++) {
                TextView column = new TextView(context);
                column.setGravity(Gravity.CENTER);
                column.setTextSize(13);
                column.setTextColor(0xFF333333);
                row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        CompanyOddsChangModel.DataEntity item = getItem(position);
        // Comparing from the literal side means a null style takes the name branch instead of
        // throwing.
        String middle = "ep".equals(style)
                ? String.format(Locale.CHINESE, "%.2f", item.getFCONCEDED())
                : item.getFCONCEDEDNAME();
        String[] texts = {
                item.getShowTime(),
                String.format(Locale.CHINESE, "%.2f", item.getFHP()),
                middle,
                String.format(Locale.CHINESE, "%.2f", item.getFAP())
        };
        for (int i = 0; i < COLUMNS; i++) {
            ((TextView) row.getChildAt(i)).setText(texts[i]);
        }
        return row;
    }
}
