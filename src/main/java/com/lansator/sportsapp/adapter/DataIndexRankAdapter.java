/*
 * Turns each table entry into three text columns for the shared base's rows built in code (layout
 * id 0).
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.sportsapp.model.DataIndexIntegralModel;

import java.util.List;

/**
 * 数据页球队排名：名次、球队、积分
 */
public class DataIndexRankAdapter extends DataIndexRowAdapter<DataIndexIntegralModel.DataEntity> {

    public DataIndexRankAdapter(Context context, List<DataIndexIntegralModel.DataEntity> dataList) {
        super(context, 0, dataList);
    }

    @Override
    protected String[] columns(DataIndexIntegralModel.DataEntity item, int position) {
        // Rank and score are numbers converted to text; the team name is passed through unchanged.
        return new String[]{String.valueOf(item.getRank()), item.getTeamName(), String.valueOf(item.getScore())};
    }
}
