/*
 * Builds one single-column row per item showing its one-based position. Layout id 0 makes the base
 * build the row in code.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.sportsapp.model.DataIndexModel;

import java.util.List;

/**
 * 数据页指标列表（指标模型目前没有字段，每行只显示序号）
 */
public class DataIndexAdapter extends DataIndexRowAdapter<DataIndexModel> {

    public DataIndexAdapter(Context context, List<DataIndexModel> dataList) {
        super(context, 0, dataList);
    }

    @Override
    protected String[] columns(DataIndexModel item, int position) {
        // Position 0 shows "1".
        return new String[]{String.valueOf(position + 1)};
    }
}
