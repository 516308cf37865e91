/*
 * Fills a row of a caller-chosen layout with the center and content text of each
 * BallKingOtherItem.
 */
package com.lansator.sportsapp.adapter.ballKingOther;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.ballkingpage.other.MatchPromotionEntity;

import java.util.List;

public class BallKingOtherAdapter extends BaseListAdapter<MatchPromotionEntity.BallKingOtherItem> {
    public BallKingOtherAdapter(Context context, int itemLayoutResId, List<MatchPromotionEntity.BallKingOtherItem> data) {
        super(context, itemLayoutResId, data);
    }

    /**
     * Every bind sets tv_center and tv_content, so the layout given to the constructor must
     * contain both ids.
     */
    @Override
	public void bindItem(ViewHolder holder, MatchPromotionEntity.BallKingOtherItem item) {
		holder.setText(R.id.tv_center, item.getCenter())
				.setText(R.id.tv_content, item.getContent())
				;
	}
}
