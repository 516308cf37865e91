/*
 * Binds expert list entries into rows by chaining setters on the base ViewHolder: the image from
 * its URL, the product name as the title, then the description and source texts.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.model.ExpertListData;

import java.util.List;

public class ExpertListAdapter2 extends BaseListAdapter<ExpertListData> {

    public ExpertListAdapter2(Context context, int layoutId, List<ExpertListData> items) {
        super(context, layoutId, items);
    }

    @Override
    public void bindItem(com.lansator.sportsapp.adapter.Base.ViewHolder viewHolder, ExpertListData item) {
        // Each setter returns the holder, so the four bindings run in order on the same row.
        viewHolder.setImageUrl(R.id.itemsIcon, item.getImgUrl())
                .setText(R.id.tv_title, item.getProductName())
                .setText(R.id.itemsText, item.getDescribe())
                .setText(R.id.tv_source, item.getSource());
    }
}
