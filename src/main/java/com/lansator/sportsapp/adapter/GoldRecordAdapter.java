/*
 * Shows gold transaction records in a ListView, one row per GoldRecordItem with its description,
 * gold amount and current gold balance. Rows are recycled through a holder kept in the view tag,
 * and the item list and inflater come from BaseListAdapter.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.GoldRecordItem;

import java.util.List;

public class GoldRecordAdapter extends BaseListAdapter {

	public GoldRecordAdapter(Context context, List<GoldRecordItem> items)
	{
		super(context);
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The item is read before the recycle check; the cast relies on items holding only
		// GoldRecordItem objects.
		GoldRecordItem goldRecordItem = (GoldRecordItem) this.getItems().get(position);
		
		GoldRecordViewHolder holder = null;
		if(convertView == null){
			// Inflated only for a fresh row; the three view lookups are stored in the holder so
			// recycled rows skip findViewById.
			convertView = inflater.inflate(R.layout.activity_goldrecord_item, null);
			
			holder = new GoldRecordViewHolder();
			
			holder.descText = (TextView)convertView.findViewById(R.id.tv_desc);
			holder.goldText = (TextView)convertView.findViewById(R.id.tv_gold);
            holder.curGoldText = (TextView)convertView.findViewById(R.id.tv_curgold);

			convertView.setTag(holder);
		}else{
			holder = (GoldRecordViewHolder)convertView.getTag();
		}
		
		holder.descText.setText(goldRecordItem.getFDESC());
		// String.valueOf turns the values into text. If these getters return int, passing them
		// straight to setText would select the overload that looks up a string resource id.
		holder.goldText.setText(String.valueOf(goldRecordItem.getFGOLD()));
        holder.curGoldText.setText(String.valueOf(goldRecordItem.getFCURGOLD()));
		
		return convertView;
	}
	
	
	private static class GoldRecordViewHolder
	{
		TextView descText;		//描述
		TextView goldText;		//金币数
        TextView curGoldText;		//当前金币数
	}
}
