/*
 * Shows each match's title in a list row and hides the second text view. The optional listType,
 * given only by the four-argument constructor, picks the binding branch in bindItem.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.BstProductInfoItem;

import java.util.List;

public class ProductMatchAdapter extends BaseListAdapter<BstProductInfoItem.MatchListModel> {
	String listType;

	public ProductMatchAdapter(Context context, String listType, int layoutResId, List<BstProductInfoItem.MatchListModel> data) {
		super(context, layoutResId, data);
		this.listType=listType;
	}

	public ProductMatchAdapter(Context context, int layoutResId, List<BstProductInfoItem.MatchListModel> data) {
		super(context, layoutResId, data);
	}

	@Override
	public void bindItem(ViewHolder holder, BstProductInfoItem.MatchListModel item) {
		// Calling equals on the literal is null-safe: the three-argument constructor leaves
		// listType null, and that takes the else branch.
		if("3".equals(listType)){
			holder.setText(R.id.tv_wdmsg_area, item.getMatchTitle())
					.setVisible(R.id.tv_wdmsg,false);
		}else {
			holder.setText(R.id.tv_wdmsg_area, item.getMatchTitle())
					.setVisible(R.id.tv_wdmsg,false);
		}
	}
}
