/*
 * Recycler adapter over plain strings. Every row inflates item_user_reward and shows its string in
 * title_tv, with the item list passed to SimpleRecyclerAdapter.
 */
package com.lansator.bst.biz.achievement;

import android.content.Context;

import com.lansator.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * 成就奖励列表的一行：每项是一段说明文字
 */
public class RewardAdapter extends SimpleRecyclerAdapter<String> {

    public RewardAdapter(Context context, List<String> items) {
        super(context, R.layout.item_user_reward, items);
    }

    @Override
    public void bindItem(ViewHolder holder, String item) {
        holder.setText(R.id.title_tv, item);
    }
}
