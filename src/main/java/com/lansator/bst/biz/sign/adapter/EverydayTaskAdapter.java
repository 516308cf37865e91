/*
 * Binds each daily task to a row of item_every_day_task, showing its image, its info text, its
 * name with the description in brackets, and a status button state_tv. Every row gets its position
 * as a tag on state_tv and the shared click listener, whatever its status. The status code then
 * picks the button's background, label and colour.
 */
package com.lansator.bst.biz.sign.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lansator.bst.model.sign.EverydayTaskModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * 每日任务
 */
public class EverydayTaskAdapter extends SimpleRecyclerAdapter<EverydayTaskModel.DataBean> {
    /**
     * Read at bind time, so rows bound before setClickListener get the initial null value.
     */
    View.OnClickListener clickListener;

    public EverydayTaskAdapter(Context context, List<EverydayTaskModel.DataBean> dataList) {
        super(context, R.layout.item_every_day_task, dataList);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bindItem(ViewHolder holder, EverydayTaskModel.DataBean item) {
        // Name and description are joined as name(desc), e.g. "Run" and "5km" give "Run(5km)".
        holder.loadImage(R.id.image_view, item.getFIMG()).setText(R.id.finfo_tv, item.getFINFO())
                .setText(R.id.ftask_name_tv, item.getFTASKNAME() + "(" + item.getFDESC() + ")")
                .setTag(R.id.state_tv, holder.getPosition()).setOnClickListener(R.id.state_tv, clickListener);
        // Codes 0, 1 and 2 each have their own style. Any other code sets no background, label or
        // colour here.
        if (item.getFRECEIVESTATUS() == 0) { // 前往
            holder.setBackgroundRes(R.id.state_tv, R.drawable.shape_everyday_1).setText(R.id.state_tv, "前往").setTextColor(R.id.state_tv, Color.parseColor("#FF8833"));
        } else if (item.getFRECEIVESTATUS() == 1) { // 领取奖励
            holder.setBackgroundRes(R.id.state_tv, R.drawable.shape_everyday_2).setText(R.id.state_tv, "领取奖励").setTextColor(R.id.state_tv, Color.WHITE);
        } else if (item.getFRECEIVESTATUS() == 2) { // 已完成
            holder.setBackgroundRes(R.id.state_tv, R.drawable.shape_everyday_3).setText(R.id.state_tv, "已完成").setTextColor(R.id.state_tv, Color.parseColor("#FF8833"));
        }
    }
}
