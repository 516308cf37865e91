/*
 * Draws a section header row for a list of matches. The row's item is one of three state strings.
 * bindItem matches the string to a header label, and only the in-progress state shows the "more"
 * view.
 */
package com.lansator.bst.biz.attention.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * 添加比赛状态
 */

public class MatchStateDelegate extends ItemViewDelegate<String, ViewHolder> {
    /**
     * Callers put these exact strings into the list to mark where each section starts. bindItem
     * matches them with a string switch.
     */
    public static final String STATE_BEFORE = "match_before";
    public static final String STATE_START = "match_start";
    public static final String STATE_END = "match_end";
    Context context;

    public MatchStateDelegate(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_match_state, parent, false);

        return new ViewHolder(context, view);
    }

    @Override
    public void bindItem(@NonNull List<?> items, @NonNull String item, @NonNull RecyclerView.Adapter adapter, @NonNull ViewHolder holder, int position) {
        // A string that matches none of the three constants falls through every case. The recycled
        // holder then keeps whatever label and "more" visibility it showed before.
        switch (item) {

            // Only the in-progress header turns the "more" view on. The other two set it hidden,
            // so a recycled holder does not carry it over.
            case STATE_START:
                holder.setText(R.id.match_state_tv, "进行中的赛事")
                        .setVisible(R.id.match_state_more, true);
                break;
            case STATE_BEFORE:
                holder.setText(R.id.match_state_tv, "未开始的赛事")
                        .setVisible(R.id.match_state_more, false);
                break;
            case STATE_END:
                holder.setText(R.id.match_state_tv, "已结束的赛事")
                        .setVisible(R.id.match_state_more, false);
                break;
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims any String item, not just the three state constants. That leaves no other
        // delegate in the same adapter able to take String items.
        return item instanceof String;
    }
}
