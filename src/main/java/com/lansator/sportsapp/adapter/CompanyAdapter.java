/*
 * Renders the company list as rows built in code, whose look depends only on each
 * CompanyModel.DataEntity's isSelected flag. The adapter reads that flag but never changes it. A
 * new selection appears only after the owner updates the entities and refreshes the list. Clicks
 * go to the page's listener with the row as the view.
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

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.CompanyModel;

import java.util.List;

/**
 * 回报率变化页左侧的公司列表：选中的公司白底红字，其余灰底；每行（id ll_companyitem）以公司 id 为 tag，
 * 点击交给页面的 OnClickListener
 */
public class CompanyAdapter extends BaseAdapter {

    /**
     * Colours come in pairs: text and background each have a normal and a selected value, chosen
     * per row in getView.
     */
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_TEXT_SELECTED = 0xFFE53935;
    private static final int COLOR_BG = 0xFFF2F2F2;
    private static final int COLOR_BG_SELECTED = 0xFFFFFFFF;

    private final Context context;
    private final List<CompanyModel.DataEntity> companies;
    private final View.OnClickListener clickListener;

    public CompanyAdapter(Context context, List<CompanyModel.DataEntity> companies, View.OnClickListener clickListener) {
        this.context = context;
        this.companies = companies;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return companies == null ? 0 : companies.size();
    }

    @Override
    public CompanyModel.DataEntity getItem(int position) {
        return companies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        TextView nameTv;
        if (row == null) {
            // This is 12 dp in pixels, and the horizontal padding uses half of it. At density 3.0
            // the row gets 36 px top and bottom and 18 px left and right.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setId(R.id.ll_companyitem);
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding / 2, padding, padding / 2, padding);
            // AbsListView.LayoutParams is the params type a ListView expects for its child rows.
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            nameTv = new TextView(context);
            nameTv.setTextSize(14);
            nameTv.setGravity(Gravity.CENTER);
            row.addView(nameTv);
        } else {
            // A recycled row is assumed to be one built here, with the name view as its only
            // child.
            nameTv = (TextView) row.getChildAt(0);
        }
        CompanyModel.DataEntity company = getItem(position);
        boolean selected = company.isSelected();
        nameTv.setText(company.getCompanyName());
        // Both colours are set on every bind, so a recycled row that was selected goes back to the
        // normal look.
        nameTv.setTextColor(selected ? COLOR_TEXT_SELECTED : COLOR_TEXT);
        row.setBackgroundColor(selected ? COLOR_BG_SELECTED : COLOR_BG);
        // The tag holds the company id, not the position. This lets the listener identify the
        // company without asking the adapter.
        row.setTag(company.getCompanyId());
        row.setOnClickListener(clickListener);
        return row;
    }
}
