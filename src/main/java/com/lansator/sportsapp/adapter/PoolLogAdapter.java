/*
 * Serves a list of pool log entries, kept in the inherited dataList, to a list view as one
 * item_pool_log row per entry.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.redpkgpool.RedPkgPoolDetail;

import java.util.List;

/**
 * 红包池的投入记录，每条一行
 */
public class PoolLogAdapter extends BaseListAdapter<RedPkgPoolDetail.DataEntity.PoolLogEntity> {

    public PoolLogAdapter(Context context, List<RedPkgPoolDetail.DataEntity.PoolLogEntity> poolLog) {
        super(context);
        this.dataList = poolLog;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating against parent with attachToRoot false keeps the layout root's params while
        // leaving attachment to the list.
        return convertView != null ? convertView : inflater.inflate(R.layout.item_pool_log, parent, false);
    }
}
