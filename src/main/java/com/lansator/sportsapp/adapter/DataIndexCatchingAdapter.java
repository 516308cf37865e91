/*
 * Maps each CatchingModel to four text columns for the shared row base. It uses the caller's
 * layout id, where 0 means a row built in code.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.sportsapp.model.CatchingModel;

import java.util.List;

/**
 * 数据页扑救榜：名次、球员、球队、扑救数
 */
public class DataIndexCatchingAdapter extends DataIndexRowAdapter<CatchingModel> {

    public DataIndexCatchingAdapter(Context context, int layoutId, List<CatchingModel> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected String[] columns(CatchingModel item, int position) {
        // The array order sets the on-screen column order, left to right.
        return new String[]{item.getRank(), item.getPlayerName(), item.getTeamName(), item.getCount()};
    }
}
