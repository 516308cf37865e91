/*
 * Binds MorningContrastModel rows into a single-layout list. Each row shows its name and a
 * selected state taken from ismSelector. When a click listener has been supplied, the row's top
 * view also carries its model and sends taps to that listener.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.dataActuary.MorningContrastModel;

import java.util.List;

public class MorningContrastAdapter extends SimpleRecyclerAdapter<MorningContrastModel> {
    View.OnClickListener clickListener;

    public MorningContrastAdapter(Context context, int resId, List<MorningContrastModel> list) {
        super(context, resId, list);
    }

    public void setClickListener(View.OnClickListener onClickListener){
        this.clickListener = onClickListener;
    }

    @Override
    public void bindItem(ViewHolder holder, MorningContrastModel data) {
        holder.setText(R.id.item_morning_contrast_tv,data.getName())

                .setSelected(R.id.item_morning_contrast_top_view,data.ismSelector());
        // This is checked on every bind, and setClickListener does not refresh the list, so a
        // listener set after rows are bound only reaches rows bound later.
        if (null != clickListener){
            holder.setTag(R.id.item_morning_contrast_top_view,data)
                    .setOnClickListener(R.id.item_morning_contrast_top_view,clickListener);
        }
    }
}
