/*
 * Fills each popup row with the expert name and head image from the item's author, passing the
 * icon drawable as the default image argument; inflation and recycling come from the generic
 * BaseListAdapter.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;

import java.util.List;

public class ExpertLivePopupAdapter extends BaseListAdapter<ExpertLiveDetailItem> {

    public ExpertLivePopupAdapter(Context context, int layoutId, List<ExpertLiveDetailItem> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    public void bindItem(ViewHolder holder, ExpertLiveDetailItem data) {
       holder.setText(R.id.tv_popu, data.getAuthor().getExpertName())
               .setImageUrl(R.id.iv_expert_icon, data.getAuthor().getHeadImg(), R.drawable.icon);

    }

}
