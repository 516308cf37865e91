/*
 * Binds a popup list of options. The option flagged by isState is drawn in orange with its marker
 * image shown, and every other option is drawn in grey with the marker hidden.
 */
package com.lansator.sportsapp.adapter.usercenter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.usercenter.NewUserCenterPopModel;

import java.util.List;

public class UserPopAdapter extends SimpleRecyclerAdapter<NewUserCenterPopModel> {
    View.OnClickListener itemClickListener;

    public UserPopAdapter(Context context, int layoutResId, List<NewUserCenterPopModel> items,View.OnClickListener itemClickListener) {
        super(context, layoutResId, items);
        this.itemClickListener=itemClickListener;
    }

    @Override
    public void bindItem(ViewHolder holder, NewUserCenterPopModel item) {
        // The row's adapter position is stored as the tag of the clickable container, so the
        // single shared listener can tell which option was tapped.
        holder.setText(R.id.pop_tv,item.getText())
            .setTextColor(R.id.pop_tv, Color.parseColor(item.isState()?"#F29835":"#333333"))
            .setVisible(R.id.user_pop_image,item.isState())
            .setTag(R.id.pop_ll_view,holder.getItemPosition())
            .setOnClickListener(R.id.pop_ll_view,itemClickListener);
    }
}
