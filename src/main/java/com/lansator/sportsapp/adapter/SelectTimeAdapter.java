/*
 * Lists time options as text rows and shows the img_select icon only on the row whose position
 * equals selectedIndex.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class SelectTimeAdapter  extends BaseListAdapter<String> {

     /**
      * Starts at 0, so the first option is marked until another index is set.
      */
     int selectedIndex = 0;

	public SelectTimeAdapter(Context mContext, int mLayoutId,List<String> mData) {
		super(mContext, mLayoutId, mData);
	}

	/**
	 * Stores the index only; rows change on their next bind, and an index outside the list marks
	 * no row.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	@Override
	public void bindItem(ViewHolder holder,String item) {
		if(this.selectedIndex==holder.getItemPosition()){
			holder.setVisible(R.id.img_select, true) ;
		}else{
			holder.setVisible(R.id.img_select, false) ;}
		
		holder.setText(R.id.tv_time, item);
	}
}
