/*
 * Shows each entry as one column with its one-based position. It uses the caller's layout id,
 * where 0 means a row built in code.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.sportsapp.model.RoadModel;

import java.util.List;

/**
 * 数据页盘路榜：每行显示名次（盘路数据模型目前没有字段）
 */
public class DataIndexRoadAdapter extends DataIndexRowAdapter<RoadModel> {

    public DataIndexRoadAdapter(Context context, int layoutId, List<RoadModel> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected String[] columns(RoadModel item, int position) {
        // The model is not read at all.
        return new String[]{String.valueOf(position + 1)};
    }
}
