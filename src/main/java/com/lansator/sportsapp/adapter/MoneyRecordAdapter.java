/*
 * Each row is three equal-width, centred columns built in code: time, amount in red, and a third
 * column whose meaning depends on the tab chosen at construction. Rows are reused by child index,
 * and all three texts are rewritten on every bind.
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

import com.lansator.sportsapp.model.MoneyCheckModel;

import java.util.List;

/**
 * 资金记录：每行 时间 | 金额 | 第三列（提现页 tabType 1 为状态：0 处理中、其余已完成；收入页为流水描述）
 */
public class MoneyRecordAdapter extends BaseAdapter {

    /**
     * The tabType value that selects the withdrawal status column.
     */
    private static final int TAB_WITHDRAW = 1;

    private final Context context;
    private final List<MoneyCheckModel.DataEntity> records;
    private final int tabType;

    public MoneyRecordAdapter(Context context, List<MoneyCheckModel.DataEntity> records, int tabType) {
        this.context = context;
        this.records = records;
        this.tabType = tabType;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public MoneyCheckModel.DataEntity getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setPadding(0, padding, 0, padding);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Weight 1 with width 0 on each column splits the row into thirds; index 1, the
            // amount, is red.
            for (int i = 0; i < 3; i++) {
                TextView column = new TextView(context);
                column.setGravity(Gravity.CENTER);
                column.setTextSize(13);
                column.setTextColor(i == 1 ? 0xFFE53935 : 0xFF333333);
                row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        MoneyCheckModel.DataEntity record = getItem(position);
        // On the withdraw tab, status 0 reads 处理中 and every other value, e.g. 2, reads 已完成; any
        // other tab shows the record's description instead.
        String third = tabType == TAB_WITHDRAW
                ? (record.getFSTATUS() == 0 ? "处理中" : "已完成")
                : record.getFDESC();
        ((TextView) row.getChildAt(0)).setText(record.getTime());
        ((TextView) row.getChildAt(1)).setText(record.getFMONEY());
        ((TextView) row.getChildAt(2)).setText(third);
        return row;
    }
}
