/*
 * Lists companies with their first odds entry and lets the user pick one side of one company. The
 * choice is stored in each CompanysData's checkBoxState. Each row is four equal-width TextViews
 * created in code. On every bind, the two odds columns get fresh click listeners that call select,
 * which rewrites every company's state and redraws. getSelectedCompany returns the first company
 * whose state is not -1. setOverUnder changes only the side labels, not the data.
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

import com.lansator.sportsapp.model.LaunchBstModel;

import java.util.List;

/**
 * 发起推介时的公司赔率选择：每行 公司 | 主/大 赔率 | 盘口 | 客/小 赔率（每家公司只用第一条赔率）。
 * 点主/大一侧把该公司的 checkBoxState 设为 1，点另一侧设为 2；同时只有一家公司处于选中状态（其余为 -1）
 */
public class CompanyOddsAdapter extends BaseAdapter {

    /**
     * checkBoxState values used here: -1 means none, 1 means the home or over side, 2 means the
     * away or under side.
     */
    private static final int STATE_NONE = -1;
    private static final int STATE_HOME = 1;
    private static final int STATE_AWAY = 2;
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFFE53935;

    private final Context context;
    private final List<LaunchBstModel.CompanysData> companies;
    /** true：大小球（显示 大/小）；false：让球（显示 主/客） */
    private boolean overUnder = true;

    public CompanyOddsAdapter(Context context, List<LaunchBstModel.CompanysData> companies) {
        this.context = context;
        this.companies = companies;
    }

    public void setOverUnder(boolean overUnder) {
        this.overUnder = overUnder;
        // Redraws so that visible rows switch their labels at once.
        notifyDataSetChanged();
    }

    /** 已选了一侧赔率的公司；都没选时为 null */
    public LaunchBstModel.CompanysData getSelectedCompany() {
        if (companies == null) {
            return null;
        }
        for (LaunchBstModel.CompanysData company : companies) {
            // Returns the first match in list order. If the model's states already mark several
            // companies, the later ones are not reported.
            if (company.getCheckBoxState() != STATE_NONE) {
                return company;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return companies == null ? 0 : companies.size();
    }

    @Override
    public LaunchBstModel.CompanysData getItem(int position) {
        return companies.get(position);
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
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(0, padding, 0, padding);
            // Children are created in a fixed order: name, home/over odds, handicap, away/under
            // odds. getView addresses them by that index.
            for (int i = 0; i < 4; i++) {
                TextView column = new TextView(context);
                column.setGravity(Gravity.CENTER);
                column.setTextSize(13);
                row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        final LaunchBstModel.CompanysData company = getItem(position);
        List<LaunchBstModel.CompanysData.OddsListEntity> oddsList = company.getOddsList();
        // Only element 0 is shown. A null or empty list gives null, which displays "-" and
        // disables both click targets.
        LaunchBstModel.CompanysData.OddsListEntity odds = oddsList == null || oddsList.isEmpty() ? null : oddsList.get(0);
        int state = company.getCheckBoxState();

        TextView nameTv = (TextView) row.getChildAt(0);
        TextView homeTv = (TextView) row.getChildAt(1);
        TextView concedeTv = (TextView) row.getChildAt(2);
        TextView awayTv = (TextView) row.getChildAt(3);
        // The name and handicap columns are always reset to the normal colour. Only the two odds
        // columns carry the selection colour.
        nameTv.setTextColor(COLOR_TEXT);
        concedeTv.setTextColor(COLOR_TEXT);
        nameTv.setText(company.getCompanyName());
        homeTv.setText((overUnder ? "大 " : "主 ") + (odds == null ? "-" : odds.getHOdds()));
        concedeTv.setText(odds == null ? "-" : odds.getConcedeName());
        awayTv.setText((overUnder ? "小 " : "客 ") + (odds == null ? "-" : odds.getAOdds()));
        homeTv.setTextColor(state == STATE_HOME ? COLOR_SELECTED : COLOR_TEXT);
        awayTv.setTextColor(state == STATE_AWAY ? COLOR_SELECTED : COLOR_TEXT);
        // Passing null removes any listener left over from a recycled row, so a company without
        // odds cannot be selected.
        homeTv.setOnClickListener(odds == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(company, STATE_HOME);
            }
        });
        awayTv.setOnClickListener(odds == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(company, STATE_AWAY);
            }
        });
        return row;
    }

    private void select(LaunchBstModel.CompanysData selected, int state) {
        for (LaunchBstModel.CompanysData company : companies) {
            // Uses an identity comparison, so only the tapped company gets the new state and all
            // others drop to -1. For example, with four companies, tapping the away side of the
            // third gives states -1, -1, 2, -1.
            company.setCheckBoxState(company == selected ? state : STATE_NONE);
        }
        notifyDataSetChanged();
    }
}
