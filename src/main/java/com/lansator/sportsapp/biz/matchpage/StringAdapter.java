/*
 * Adapter for plain string rows: it passes context, row layout and list to SimpleRecyclerAdapter,
 * and bindItem writes each string into the row's id_info text view.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class StringAdapter extends SimpleRecyclerAdapter<String> {


    public StringAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void bindItem(ViewHolder holder, String item) {
        holder.setText(R.id.id_info, item);
    }

}
