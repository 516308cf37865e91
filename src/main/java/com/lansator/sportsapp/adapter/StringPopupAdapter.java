/*
 * Puts each string of the list into the tv_popu view of the given layout; inflation and recycling
 * are left to the generic BaseListAdapter.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class StringPopupAdapter extends BaseListAdapter<String> {
    public StringPopupAdapter(Context context, int layoutId, List<String> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    public void bindItem(ViewHolder holder, String item) {
        holder.setText(R.id.tv_popu,item);
    }
}
