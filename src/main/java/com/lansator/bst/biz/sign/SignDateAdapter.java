/*
 * Renders each calendar cell: padding cells blank, today's unsigned cell as a tap target once
 * enabled, and every other day with its number and a signed mark.
 */
package com.lansator.bst.biz.sign;

import android.content.Context;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.sign.SignModel;

import java.util.Calendar;
import java.util.List;

public class SignDateAdapter extends SimpleRecyclerAdapter<SignModel.DataEntity> {
    /**
     * Stays false until the activity enables it after loading, so before then today's cell shows
     * only its number.
     */
    public boolean signEnabled = false;
    View.OnClickListener clickListener;

    public SignDateAdapter(Context context, View.OnClickListener clickListener, List<SignModel.DataEntity> data) {
        super(context, R.layout.item_new_sign_data, data);
        this.clickListener = clickListener;
    }

    public void setSignEnabled(boolean enabled) {
        this.signEnabled = enabled;
    }

    @Override
    public void bindItem(ViewHolder holder, SignModel.DataEntity data) {
        int position = holder.getPosition();
        int dataDay = Integer.parseInt(data.getDay());
        // Uses the same position and day rules as the activity for the padding cells, e.g. day 29
        // at position 2 is blanked.
        if (position < 7 && dataDay > 20) {
            holder.setText(R.id.date_tv, "").setVisible(R.id.item_sing_image, false);
            return;
        }
        if (position > 20 && dataDay < 15) {
            holder.setText(R.id.date_tv, "").setVisible(R.id.item_sing_image, false);
            return;
        }
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        String s = data.getDay();
        // Drops one leading zero so that "05" compares equal to today's "5".
        int index = s.indexOf("0");
        if (index == 0) {
            StringBuffer sb = new StringBuffer(s);
            sb.replace(index, index + 1, "");
            s = sb.toString();
        }
        // The tag carries the position so the activity can mark the right entry after sign-in.
        if (today.equals(s) && data.getIsSign() == 0 && signEnabled) {
            holder.setText(R.id.date_tv, "");
            holder.setVisible(R.id.item_sing_image, true);
            holder.setImageResource(R.id.item_sing_image, R.drawable.lvqd_icon_jinriqian);
            //签到事件
            holder.setTag(R.id.new_sign_view, position)
                    .setOnClickListener(R.id.new_sign_view, clickListener);
            return;
        }
        holder.setText(R.id.date_tv, data.getDay());
        holder.setImageResource(R.id.item_sing_image, R.drawable.lvqd_icon_yiqian);
        // The signed icon shows only when isSign is 1.
        holder.setVisible(R.id.item_sing_image, data.getIsSign() == 1);
    }
}
