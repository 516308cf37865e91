/*
 * Binds RedRecordModel.DataBean rows into a single-layout list, setting four text views and
 * loading the icon from a URL through the holder's helpers.
 */
package com.lansator.sportsapp.adapter.dkLive;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.dklive.RedRecordModel;

import java.util.List;

public class RedRecordAdapter extends SimpleRecyclerAdapter<RedRecordModel.DataBean> {
    public RedRecordAdapter(Context context, int resId, List<RedRecordModel.DataBean> list) {
        super(context, resId, list);
    }

    @Override
    public void bindItem(ViewHolder holder, RedRecordModel.DataBean data) {
        // getGift fills red_desc and getDesc fills red_type. Each chained setter returns the
        // holder, so all five calls act on the same row.
        holder.setText(R.id.red_date, data.getDate())
                .setText(R.id.red_desc, data.getGift())
                .setText(R.id.red_type, data.getDesc())
                .setText(R.id.red_date_time, data.getTime())
                .setImageUrl(R.id.red_icon, data.getIcon());
    }
}
