/*
 * Shows one row per company with two checkboxes around that company's odds, plus a middle text,
 * and tracks at most one selected company and side. getView binds each row from the first entry of
 * the company's odds list and wires both checkboxes to checkedStates. Each tap rewrites that map
 * and redraws the list, so the map, not the checkbox views, holds the selection. getCheckedCompany
 * reads the map back, copies the chosen side onto the company object and returns it.
 * setUseBigSmall switches the header labels on the first row.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.LaunchBstModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BstCompanyAdapter extends BaseAdapter {
    /**
     * Holds the holder of the row being bound; each getView call reassigns it, so it means nothing
     * outside a single call.
     */
    private CompanyViewHolder holder;
    private List<LaunchBstModel.CompanysData> companies;
    private Context context;
    /**
     * Read only while binding the first row: true gives the 大球/小球 labels, false the 主队/客队 labels,
     * so a change shows after the next redraw.
     */
    private boolean useBigSmall = true;

    /**
     * key为公司id value为状态值
     */
    private HashMap<Integer, Integer> checkedStates = new HashMap<Integer, Integer>();

    public void setUseBigSmall(boolean useBigSmall) {
        this.useBigSmall = useBigSmall;
    }

    public BstCompanyAdapter(Context context, List<LaunchBstModel.CompanysData> companies) {
        this.context = context;
        this.companies = companies;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of calling size on
        // null.
        if (companies != null) {
            return companies.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return companies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Child views are looked up only for a freshly inflated row; a recycled row brings its
        // holder back through the view tag.
        if (convertView == null) {
            holder = new CompanyViewHolder();
            convertView = View.inflate(context, R.layout.launch_bst_last_item, null);
            holder.tvNameLeft = (TextView) convertView.findViewById(R.id.tv_name_left);
            holder.tvNameRight = (TextView) convertView.findViewById(R.id.tv_name_rigth);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.chBig = (CheckBox) convertView.findViewById(R.id.ch_big);
            holder.tvPankou = (TextView) convertView.findViewById(R.id.ch_pankou);
            holder.chSmall = (CheckBox) convertView.findViewById(R.id.ch_small);
            holder.llStyle = (LinearLayout) convertView.findViewById(R.id.li_style);
            convertView.setTag(holder);
        } else {
            holder = (CompanyViewHolder) convertView.getTag();
        }
        final LaunchBstModel.CompanysData datas = companies.get(position);
        // Only position 0 shows the column header; every other row hides it with GONE so it takes
        // no space.
        if (position == 0) {
            holder.llStyle.setVisibility(View.VISIBLE);
            if (useBigSmall) {
                holder.tvNameLeft.setText("大球");
                holder.tvNameRight.setText("小球");
            } else {
                holder.tvNameLeft.setText("主队");
                holder.tvNameRight.setText("客队");
            }
        } else {
            holder.llStyle.setVisibility(View.GONE);
        }
        final int companyId = datas.getCompanyId();
        holder.tvName.setText(datas.getCompanyName());
        // Only the first odds entry of each company is shown and can be picked.
        final LaunchBstModel.CompanysData.OddsListEntity item = datas.getOddsList().get(0);
        if (item != null) {
            holder.chBig.setText(item.getHOdds());
            holder.tvPankou.setText(item.getConcede());
            holder.chSmall.setText(item.getAOdds());
            // Listeners are set again on each bind so a recycled row acts on the company now at
            // its position, captured in the final companyId.
            holder.chBig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing first keeps the selection to one company: value 1 marks the left
                    // box, 2 the right box. If the tap unchecked the box, nothing is put back and
                    // the selection becomes empty. Example: {7=1}, then a tap on company 9's right
                    // box gives {9=2}.
                    checkedStates.clear();
                    CheckBox checkBox = (CheckBox) v;
                    if (checkBox.isChecked()) {
                        checkedStates.put(companyId, 1);
                    }
                    // Redraws so any row checked before is unchecked from the map.
                    notifyDataSetChanged();
                }
            });
            holder.chSmall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkedStates.clear();
                    CheckBox checkBox = (CheckBox) v;
                    if (checkBox.isChecked()) {
                        checkedStates.put(companyId, 2);
                    }
                    notifyDataSetChanged();
                }
            });
            // When an odds entry exists, both boxes are set from the map on every bind, so a
            // recycled row cannot keep another company's tick; a missing key maps to -1, which
            // unchecks both.
            Integer checkState;
            if (checkedStates.containsKey(companyId)) {
                checkState = checkedStates.get(companyId);
            } else {
                checkState = -1;
            }
            if (checkState == 1) {
                holder.chBig.setChecked(true);
                holder.chSmall.setChecked(false);
            } else if (checkState == 2) {
                holder.chBig.setChecked(false);
                holder.chSmall.setChecked(true);
            } else {
                holder.chBig.setChecked(false);
                holder.chSmall.setChecked(false);
            }
        }

        return convertView;
    }

    private class CompanyViewHolder {
        TextView tvName;
        TextView tvNameLeft;
        TextView tvNameRight;
        CheckBox chBig;
        CheckBox chSmall;
        TextView tvPankou;
        LinearLayout llStyle;
    }

    // 获得选中的公司
    public LaunchBstModel.CompanysData getCheckedCompany() {
        // Returns the first company whose map value is 1 or more, after storing that value on it
        // with setCheckBoxState. It returns null when nothing is picked or no company in the list
        // has the stored id. Example: {9=2} with company 9 at index 3 gives index 3, state 2.
        Set<Map.Entry<Integer, Integer>> entrySet = checkedStates.entrySet();
        Iterator<Map.Entry<Integer, Integer>> iter = entrySet.iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, Integer> entry = iter.next();
            Integer key = entry.getKey();
            Integer val = entry.getValue();
            // Values below 1 count as no choice and are skipped.
            if (val < 1) {
                continue;
            }
            for (int i = 0; i < companies.size(); i++) {
                if (key == companies.get(i).getCompanyId()) {
                    companies.get(i).setCheckBoxState(val);
                    return companies.get(i);
                }
            }
        }
        return null;
    }
}
