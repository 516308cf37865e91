/*
 * Binds league standings rows. A column header block is shown only on the first row, and the
 * header text passed at construction decides whether LeagueRowStyler tints the row. Each row then
 * gets the team's rank, logo, match counts, goals and points.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.DataIndexIntegralModel;
import com.lansator.sportsapp.util.LeagueRowStyler;

import java.util.List;

public class IntegralAdapter extends ItemRecyclerAdapter<DataIndexIntegralModel.DataEntity> {

	 String headerText;
	 Context context;
	
	public IntegralAdapter(Context mContext, int mLayoutId,List<DataIndexIntegralModel.DataEntity> mData,String text) {
		super(mContext, mLayoutId, mData);
		context = mContext;
		headerText = text;
	}

	@Override
	public void convert(ViewHolder holder,final DataIndexIntegralModel.DataEntity entity) {
		// Only position 0 shows ll_topview, so the header appears once above the first team. The
		// else branch hides it again when a view is reused.
		if(holder.getItemPosition()==0){
			holder.setVisible(R.id.ll_topview, true) ;
		}else{
			holder.setVisible(R.id.ll_topview, false) ;
		}
		// With a null header text no row styling is applied, and rows keep their layout colors.
		if(headerText!=null){
			LeagueRowStyler.applyItemColors(holder, data, R.id.ll_integralcontext, headerText);
		}
		// Numbers become text by appending an empty string. The goal and fumble values are joined
		// by a slash, so 12 and 7 give 12/7. The logo view is hidden when LoginChecker.isEmpty
		// reports the image value empty.
		holder.setText(R.id.tv_index,entity.getRank()+"")
		.setVisible(R.id.tv_teamLogo, !LoginChecker.isEmpty(entity.getTeamImg()))
		.setImageUrl(R.id.tv_teamLogo,entity.getTeamImg())
		.setText(R.id.TeamName, entity.getTeamName())
		.setText(R.id.MatchTotal, entity.getMatchCount()+"")
		.setText(R.id.MatchWinTotal, entity.getWinCount()+"")
		.setText(R.id.MatchDrawTotal, entity.getDrawCount()+"")
		.setText(R.id.MatchLossTotal, entity.getLostCount()+"")
		.setText(R.id.GoalsTotal,  entity.getGoal()+"/"+entity.getFumble())
		.setText(R.id.POINTSTotal, entity.getScore()+"");
	}
}
