/*
 * Lists strategy groups, each row showing title, description, an order status button and a nested
 * list of that group's experts. A group not yet received shows "全部订购" and forwards a tap to the
 * ResultCallback with the group entity; a received one shows "已订购" with no click. Each bind builds
 * a fresh WinboRaidersInnerAdapter for the nested list, passing the received flag down so inner
 * rows can hide their subscribe section.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.WinboRaidersModle;
import com.lansator.sportsapp.widget.MyListView;

import java.util.List;

/**
 * 盈拔攻略页面适配器
 */
public class WinboRaidersAdapter extends BaseListAdapter {

    private boolean selected = false;

    private Context context;
    /**
     * Reassigned on every getView; it refers only to the row currently being bound.
     */
    private RaidersViewHolder holder;

    public WinboRaidersAdapter(Context context, List<WinboRaidersModle.DataEntity.GroupListEntity> mDatas,ResultCallback callback) {
        super(context);
        this.context = context;
        this.mDatas = mDatas;
        this.callback = callback;

    }
    /**
     * Receives onResult(group, null) when the whole-order button is tapped; when null, the button
     * gets no listener.
     */
    private ResultCallback callback;//全部订购点击回调
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.activity_bst_winbo_raiders_listitem, null);
            holder = new RaidersViewHolder();
            holder.layout = (LinearLayout) convertView.findViewById(R.id.rl_ydmsg);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.descView = (TextView) convertView.findViewById(R.id.tv_title_desc);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
            holder.listView = (MyListView) convertView.findViewById(R.id.listview);
            convertView.setTag(holder);
        } else {
            holder = (RaidersViewHolder) convertView.getTag();
        }
        // mDatas is typed loosely in the base class, so each entry is cast to the group type; the
        // constructor must receive such a list.
        final WinboRaidersModle.DataEntity.GroupListEntity groupListEntity = (WinboRaidersModle.DataEntity.GroupListEntity) mDatas.get(position);
        holder.titleView.setText(groupListEntity.getTitle());
        holder.descView.setText(groupListEntity.getDesc());
        if (groupListEntity.isIsReceive()) {
            holder.statusView.setText("已订购");
            holder.statusView.setBackgroundResource(R.drawable.frame_orange);
            // Clears the listener so a recycled row from an unreceived group stops triggering the
            // callback.
            holder.statusView.setOnClickListener(null);

        } else {
            holder.statusView.setText("全部订购");
            holder.statusView.setBackgroundResource(R.drawable.frame_red);
            if(callback!=null){
                holder.statusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onResult(groupListEntity,null);

                    }
                });

            }
        }

        List<ExpertListData> insidetwo = groupListEntity.getListProuct();
        // Empty or null product lists clear the nested adapter so a recycled row shows no stale
        // experts.
        if(insidetwo!=null&&insidetwo.size()>0) {
            WinboRaidersInnerAdapter innerAdapter = new WinboRaidersInnerAdapter(context, insidetwo,groupListEntity.isIsReceive());
            holder.listView.setAdapter(innerAdapter);
        } else {
            holder.listView.setAdapter(null);
        }


        return convertView;
    }

    private class RaidersViewHolder {
        LinearLayout layout;
        TextView titleView;
        TextView descView;
        TextView statusView;
        MyListView listView;
    }
}
