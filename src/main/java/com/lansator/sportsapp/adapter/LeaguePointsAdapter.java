/*
 * Fills a league standings list whose rows are reused through a tag-held view holder. Two team ids
 * passed at construction pick a red or blue row background; other teams get white. The rank column
 * shows the row position plus one. The goals column turns "a:b" into "a/b".
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.PointsFMModel;

import java.util.List;

/**
 * Des:联赛积分列表Adapter
 */

public class LeaguePointsAdapter extends BaseListAdapter {
    /**
     * Kept as a field and reassigned on every getView call. It always refers to the holder of the
     * row being bound.
     */
    private ViewHolder holder;
    private long redTeamId; //红色背景的ID
    private long blueTeamId;//蓝色背景的ID

   /**
    * The list is stored in the inherited dataList. redID and blueID are compared against each
    * row's getTeamRId.
    */
   public LeaguePointsAdapter(Context context, List<PointsFMModel.JiFenListEntity> dataList, long redID, long blueID) {
        super(context);
        this.dataList = dataList;
        this.redTeamId = redID;
        this.blueTeamId = blueID;
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated and its views cached in the tag only when no recycled view is
        // offered.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_fragmen_league_points, null);
            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.li_root);

            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.teamText = (TextView) convertView.findViewById(R.id.tv_ball_team);
            holder.matchCountText = (TextView) convertView.findViewById(R.id.tv_match_numner);
            holder.winText = (TextView) convertView.findViewById(R.id.tv_win);
            holder.drawText = (TextView) convertView.findViewById(R.id.tv_pin);
            holder.lossText = (TextView) convertView.findViewById(R.id.tv_fu);
            holder.goalsText = (TextView) convertView.findViewById(R.id.tv_go_lost);
            holder.pointsText = (TextView) convertView.findViewById(R.id.tv_points);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //积分列表数据
        PointsFMModel.JiFenListEntity item = (PointsFMModel.JiFenListEntity) dataList.get(position);

        // Red is checked first, so if both ids match the same team, its row is red.
        if (redTeamId == item.getTeamRId()) {
            holder.rootLayout.setBackgroundResource(R.color.red_score);
        } else if (blueTeamId == item.getTeamRId()) {
            holder.rootLayout.setBackgroundResource(R.color.actionsheet_match_blue) ;
        } else {
            holder.rootLayout.setBackgroundResource(R.color.white);
        }
        //设置角标序号
        holder.nameText.setText(""+(position+1));
        // The rank number is the list position, so the incoming list must already be in standings
        // order.
        holder.teamText.setText(item.getTeamName());
        holder.matchCountText.setText(item.getMatchTotal());
        holder.winText.setText(item.getMatchWinTotal());
        holder.drawText.setText(item.getMatchDrawTotal());
        holder.lossText.setText(item.getMatchLossTotal());
        // Goals "3:1" display as "3/1". A null or colon-free value is passed to setText unchanged.
        if (item.getGoalsTotal() != null && item.getGoalsTotal().contains(":")) {
            holder.goalsText.setText(item.getGoalsTotal().replace(":", "/"));
        } else {
            holder.goalsText.setText(item.getGoalsTotal());
        }
        holder.pointsText.setText(item.getPOINTSTotal());
        return convertView;
    }

    private class ViewHolder {
        LinearLayout rootLayout;
        TextView nameText;
        TextView teamText;
        TextView matchCountText;
        TextView winText;
        TextView drawText;
        TextView lossText;
        TextView goalsText;
        TextView pointsText;
    }


}
