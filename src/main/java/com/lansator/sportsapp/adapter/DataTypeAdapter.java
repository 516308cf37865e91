/*
 * Shows each string of the list in the tv_popu_datatype text view of a row built from the layout
 * id given to the constructor, with row creation and view lookup left to BaseListAdapter and its
 * ViewHolder.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * 
 * @description 弹出选项列表Adapter
 *
 */
public class DataTypeAdapter extends BaseListAdapter<String> {

	public DataTypeAdapter(Context context, int mLayoutId, List<String> list) {
		super(context, mLayoutId, list);
	}

	@Override
	public void bindItem(ViewHolder holder, String t) {
		holder.setText(R.id.tv_popu_datatype, t);
	}

}
