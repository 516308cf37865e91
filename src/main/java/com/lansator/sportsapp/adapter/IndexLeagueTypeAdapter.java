/*
 * Binds each league type entry into a recycler row, styling the single text view tv_top from the
 * entry's select flag: white text on the selected background when set, grey text on the default
 * background otherwise.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Color;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.DataIndexTopsModel;

import java.util.List;

public class IndexLeagueTypeAdapter  extends SimpleRecyclerAdapter<DataIndexTopsModel.DataEntity.LeagueListEntity.TypeListEntity> {

	public IndexLeagueTypeAdapter(Context mContext, int mLayoutId,List<DataIndexTopsModel.DataEntity.LeagueListEntity.TypeListEntity> mData) {
		super(mContext, mLayoutId, mData);
	}

	@Override
	public void bindItem(ViewHolder holder,DataIndexTopsModel.DataEntity.LeagueListEntity.TypeListEntity entity) {
		// Color and background are recomputed on every bind, so a reused row never keeps the
		// selected look of an earlier entry.
		int textColors = entity.select?Color.parseColor("#FFFFFF"):Color.parseColor("#6D6D6D");
		int back = entity.select?R.drawable.dataindex_toptv_back:R.drawable.dataindex_top_defultback;
		holder.setTextColor(R.id.tv_top,textColors)
			  .setBackgroundRes(R.id.tv_top,back)
              .setText(R.id.tv_top, entity.getName());
	}
}
