/*
 * Binds top tab entries into recycler rows. The text is always the same grey, and only the
 * background of the row container rl_view changes with the entry's selectIndex flag.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Color;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.DataIndexTopModel;

import java.util.List;

public class IndexTopAdapter extends SimpleRecyclerAdapter<DataIndexTopModel.DataEntity> {

	public IndexTopAdapter(Context mContext, int mLayoutId,List<DataIndexTopModel.DataEntity> mData) {
		super(mContext, mLayoutId, mData);
	}

	@Override
	public void bindItem(ViewHolder holder,DataIndexTopModel.DataEntity entity) {
		int textColors = Color.parseColor("#6D6D6D");
		// The background goes on rl_view rather than on the text view, so the whole row container
		// shows the selection.
		int back = entity.selectIndex?R.drawable.dataindextop_back:R.drawable.dataindex_top_defultback;
		holder.setTextColor(R.id.tv_top,textColors)
			  .setBackgroundRes(R.id.rl_view,back)
              .setText(R.id.tv_top, entity.getName());
	}
}
