/*
 * Binds each consecutive sign-in reward entry to a row of item_continutiy_sign, showing its
 * progress and one of three claim states. The state comes from two flags, canReceive and
 * isReceive, which are checked in three separate if blocks. Only the claimable state writes the
 * row position as a tag on receive_tv and attaches the listener given to setClickListener. The
 * listener is read at bind time, so it must be set before rows are bound for them to use it.
 */
package com.lansator.bst.biz.sign.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lansator.bst.model.sign.SerialSignInModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * 连续签到
 */
public class ContinuitySignAdapter extends SimpleRecyclerAdapter<SerialSignInModel.DataBean.ListBean> {
    /**
     * Null until setClickListener is called, and shared by every claimable row.
     */
    View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ContinuitySignAdapter(Context context, List<SerialSignInModel.DataBean.ListBean> dataList) {
        super(context, R.layout.item_continutiy_sign, dataList);
    }

    @Override
    public void bindItem(ViewHolder holder, SerialSignInModel.DataBean.ListBean item) {
        // Progress is appended in brackets, e.g. desc "Sign in" with nowDay 3 and needDay 7 gives
        // "Sign in(3/7)".
        holder.setText(R.id.sign_desc_tv, item.getDesc() + "(" + item.getNowDay() + "/" + item.getNeedDay() + ")")
                .setText(R.id.continuity_info, item.getInfo());
        // Already claimed: grey text, the second background and chest image, and the label 已完成.
        if (!item.isCanReceive() && item.isIsReceive()) {
            holder.setTextColor(R.id.receive_tv, Color.parseColor("#666666")).setBackgroundRes(R.id.receive_tv, R.drawable.shape_continutiy_two_bg)
                    .setImageResource(R.id.continuity_image, R.drawable.lvqd_icon_baoxiang_3).setText(R.id.receive_tv, "已完成");
        }
        // Claimable: only this state tags receive_tv with the position, so the single shared
        // listener has the index of the clicked row.
        if (item.isCanReceive() && !item.isIsReceive()) {
            holder.setBackgroundRes(R.id.receive_tv, R.drawable.shape_continutiy_end_bg)
                    .setImageResource(R.id.continuity_image, R.drawable.lvqd_icon_baoxiang_2).setTextColor(R.id.receive_tv, Color.WHITE)
                    .setText(R.id.receive_tv, "领取奖励").setTag(R.id.receive_tv, holder.getPosition()).
                    setOnClickListener(R.id.receive_tv, clickListener);
        }
        // Not yet reached: grey label 待完成. When both flags are true, none of the three blocks
        // runs.
        if (!item.isCanReceive() && !item.isIsReceive()) {
            holder.setBackgroundRes(R.id.receive_tv, R.drawable.shape_continutiy_bg).
                    setTextColor(R.id.receive_tv, Color.parseColor("#666666"))
                    .setImageResource(R.id.continuity_image, R.drawable.lvqd_icon_baoxiang_1)
                    .setText(R.id.receive_tv, "待完成");
        }
    }
}
