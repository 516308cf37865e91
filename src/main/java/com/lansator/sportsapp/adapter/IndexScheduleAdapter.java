/*
 * Fills a list row with a match's start time and its home and away team names, using the base list
 * adapter's view holder and writing a log entry on each bind.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.DataIndexsScheduleModel;

import java.util.List;

public class IndexScheduleAdapter extends  BaseListAdapter<DataIndexsScheduleModel.MatchListEntity>{

	public IndexScheduleAdapter(Context context, int layoutId,List<DataIndexsScheduleModel.MatchListEntity> data) {
		super(context, layoutId, data);
	}

	@Override
	public void bindItem(ViewHolder holder, DataIndexsScheduleModel.MatchListEntity entity) {
		// Runs once per bound row, so this log entry repeats as the list scrolls.
		Logger.info("aaa", "DataIndexScheduleSubAdapter....");
		holder.setText(R.id.tv_MatchTime, entity.getMatchTime())
		      .setText(R.id.tv_HTeamName,entity.getHTeamName())
		      .setText(R.id.tv_ATeamName, entity.getATeamName());
	}

}
