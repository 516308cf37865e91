/*
 * Binds league-table rows from a fixed XML layout. Each view is set by id through the chained
 * ViewHolder setters, and the team logo is loaded from its URL.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.DataIndexIntegralModel;

import java.util.List;

/**
 * 数据页积分榜：名次、队徽、球队、场次、胜/平/负、进/失球、积分
 */
public class DataIndexIntegralAdapter extends SimpleRecyclerAdapter<DataIndexIntegralModel.DataEntity> {

    public DataIndexIntegralAdapter(Context context, List<DataIndexIntegralModel.DataEntity> dataList) {
        super(context, R.layout.dataindex_content_integralstyle_item, dataList);
    }

    @Override
    public void bindItem(ViewHolder holder, DataIndexIntegralModel.DataEntity item) {
        // A null entry skips binding, so the row keeps whatever it showed before.
        if (item == null) {
            return;
        }
        // Numbers are converted to strings before display. Goals show as scored/conceded, so 25
        // and 12 give "25/12".
        holder.setText(R.id.tv_index, String.valueOf(item.getRank()))
                .setText(R.id.TeamName, item.getTeamName())
                .setText(R.id.MatchTotal, String.valueOf(item.getMatchCount()))
                .setText(R.id.MatchWinTotal, String.valueOf(item.getWinCount()))
                .setText(R.id.MatchDrawTotal, String.valueOf(item.getDrawCount()))
                .setText(R.id.MatchLossTotal, String.valueOf(item.getLostCount()))
                .setText(R.id.GoalsTotal, item.getGoal() + "/" + item.getFumble())
                .setText(R.id.POINTSTotal, String.valueOf(item.getScore()))
                .setImageUrl(R.id.tv_teamLogo, item.getTeamImg());
    }
}
