/*
 * Recycler adapter over plain strings. Each item inflates item_user_achievement and puts its text
 * into title_tv, with the list handed to SimpleRecyclerAdapter.
 */
package com.lansator.bst.biz.achievement;

import android.content.Context;

import com.lansator.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * 成就墙的一格：每项是一段说明文字
 */
public class AchievementAdapter extends SimpleRecyclerAdapter<String> {

    public AchievementAdapter(Context context, List<String> items) {
        super(context, R.layout.item_user_achievement, items);
    }

    @Override
    public void bindItem(ViewHolder holder, String item) {
        holder.setText(R.id.title_tv, item);
    }
}
