/*
 * Lists price tiers in a popup, each with its cost and level, and colors each row by whether the
 * tier can be selected. It extends this package's BaseListAdapter, using its context and dataList
 * fields, and builds rows by hand with a view holder.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.launchBstPriceModle;

import java.util.List;

public class LaunchBstPriceAdapter extends BaseListAdapter {
    private PriceViewHolder holder;

    public LaunchBstPriceAdapter(Context context, List<launchBstPriceModle.DataEntity> dataList) {
        super(context);
        this.dataList = dataList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new PriceViewHolder();
            convertView = View.inflate(context, R.layout.launchbst_popwind_money, null);
            holder.llRoot = (LinearLayout) convertView.findViewById(R.id.li_root);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
            holder.tvLevel = (TextView) convertView.findViewById(R.id.tv_level);
            convertView.setTag(holder);
        } else {
            holder = (PriceViewHolder) convertView.getTag();
        }

        launchBstPriceModle.DataEntity dataEntity = (launchBstPriceModle.DataEntity) dataList.get(position);
        // Zero and negative prices both show as 免费; price 30 shows "30V币", and level 2 shows
        // "(LV2)".
        if (dataEntity.getPrice() > 0) {
            holder.tvMoney.setText(dataEntity.getPrice() + "V币");
        } else {
            holder.tvMoney.setText("免费");
        }
        holder.tvLevel.setText("(LV" + dataEntity.getLevel() + ")");
        // Selectable tiers get green and the others gray. Only position 0 can get green_solid_top,
        // and only the last position can get gray_solid_bottom. A non-selectable first row gets
        // the plain gray color, and a selectable last row the plain green color.
        if (dataEntity.getCanSelect()) {
            if (position == 0) {
                holder.llRoot.setBackgroundResource(R.drawable.green_solid_top);
            } else {
                holder.llRoot.setBackgroundResource(R.color.tongyonggreen);
            }
        } else {
            if (position == dataList.size() - 1) {
                holder.llRoot.setBackgroundResource(R.drawable.gray_solid_bottom);
            } else {
                holder.llRoot.setBackgroundResource(R.color.gray_line);
            }
        }
        return convertView;
    }

    private class PriceViewHolder {
        LinearLayout llRoot;
        TextView tvMoney;
        TextView tvLevel;
    }
}
