/*
 * Shows each assist entry as a single column with its one-based rank, derived from the row
 * position. It passes layout id 0, so the shared base builds the row in code.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.sportsapp.model.DataAssistsOrGoalsModel;

import java.util.List;

/**
 * 数据页助攻榜：每行显示名次（射手/助攻条目模型目前没有字段）
 */
public class DataIndexAssistAdapter extends DataIndexRowAdapter<DataAssistsOrGoalsModel.DataEntity.ListEntity> {

    public DataIndexAssistAdapter(Context context, List<DataAssistsOrGoalsModel.DataEntity.ListEntity> dataList) {
        super(context, 0, dataList);
    }

    @Override
    protected String[] columns(DataAssistsOrGoalsModel.DataEntity.ListEntity item, int position) {
        // The model is not read; position 4 shows "5".
        return new String[]{String.valueOf(position + 1)};
    }
}
