/*
 * Maps each ShootingModel to six text columns for the shared row base, using the caller's layout
 * id.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.sportsapp.model.ShootingModel;

import java.util.List;

/**
 * 数据页射门榜：名次、球员、球队、射门、射正、进球
 */
public class DataIndexShootingAdapter extends DataIndexRowAdapter<ShootingModel> {

    public DataIndexShootingAdapter(Context context, int layoutId, List<ShootingModel> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected String[] columns(ShootingModel item, int position) {
        // Tagged columns already present in an inflated layout receive these six texts in this
        // order.
        return new String[]{item.getRank(), item.getPlayerName(), item.getTeamName(), item.getShots(), item.getShotsOnTarget(), item.getGoals()};
    }
}
