/*
 * Binds vitality reward tiers to rows of item_active_reward, showing the description, the needed
 * amount and a claim button tv_Receive. Binding runs in two passes. A first chain sets text and
 * enabled from the claimable test, which needs canReceive true and isReceive false. Then one of
 * three branches overrides the text, background and enabled state for its flag pair. Every row
 * gets its position tag and the listener, but only the claimable row is left enabled.
 */
package com.lansator.bst.biz.sign.adapter;

import android.content.Context;
import android.view.View;

import com.lansator.bst.model.sign.GetVitalityModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * 活跃度奖励
 */
public class RewardAdapter extends SimpleRecyclerAdapter<GetVitalityModel.DataBean.ListBean> {
    View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public RewardAdapter(Context context, List<GetVitalityModel.DataBean.ListBean> dataList) {
        super(context, R.layout.item_active_reward, dataList);
    }

    @Override
    public void bindItem(ViewHolder holder, GetVitalityModel.DataBean.ListBean item) {
        // Concatenating with "" turns the needed value into text for setText.
        holder.setText(R.id.desc_tv, item.getDesc()).setText(R.id.need_tv, item.getNeed() + "")
                .setText(R.id.tv_Receive, item.isCanReceive() && !item.isIsReceive() ? "领取奖励" : "待完成")
                .setEnabled(R.id.tv_Receive, item.isCanReceive() && !item.isIsReceive())
                .setTag(R.id.tv_Receive, holder.getPosition()).setOnClickListener(R.id.tv_Receive, clickListener);

        // Only the claimable state gets the enabled selector background. When both flags are true,
        // no branch runs, and the first chain's disabled 待完成 label stands with no background set
        // here.
        if (item.isCanReceive() && !item.isIsReceive()) {
            holder.setText(R.id.tv_Receive, "领取奖励").setBackgroundRes(R.id.tv_Receive, R.drawable.selector_receive_bg)
                    .setEnabled(R.id.tv_Receive, true);
        } else if (!item.isCanReceive() && item.isIsReceive()) {
            // Claimed rows get the plain shape background and stay disabled.
            holder.setText(R.id.tv_Receive, "已完成").setBackgroundRes(R.id.tv_Receive, R.drawable.shape_receive_bg)
                    .setEnabled(R.id.tv_Receive, false);
        } else if (!item.isCanReceive() && !item.isIsReceive()) {
            holder.setText(R.id.tv_Receive, "待完成").setBackgroundRes(R.id.tv_Receive, R.drawable.selector_receive_bg)
                    .setEnabled(R.id.tv_Receive, false);
        }
    }
}
