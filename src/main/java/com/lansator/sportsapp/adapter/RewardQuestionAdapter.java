/*
 * Binds reward-tier values into the cells of a SimpleRecyclerAdapter and paints the cell at
 * selectedPosition red and all others dark grey. The host records the chosen tier through
 * setSelectedPosition, which redraws every cell, and receives taps through the listener handed on
 * to setListener.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemClickListener;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.RewardModel;

import java.util.List;

/**
 * 悬赏提问弹窗里的悬赏档位（横向一排）：每格显示档位值，已选的一格红字；点选交给 ItemClickListener
 */
public class RewardQuestionAdapter extends SimpleRecyclerAdapter<RewardModel.DataEntity.ValuesEntity> {

    /**
     * -1 matches no position, so nothing is highlighted until a tier is chosen.
     */
    private int selectedPosition = -1;

    public RewardQuestionAdapter(Context context, int layoutId, List<RewardModel.DataEntity.ValuesEntity> values) {
        super(context, layoutId, values);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        setListener(listener);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full redraw, so the previously highlighted cell is repainted grey as well as the new
        // one turning red.
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(ViewHolder holder, RewardModel.DataEntity.ValuesEntity item) {
        if (item == null) {
            return;
        }
        // Compared with the holder's position, so selectedPosition must index the same list given
        // to the constructor.
        boolean selected = holder.getItemPosition() == selectedPosition;
        holder.setText(R.id.tv_one, item.getId())
                .setTextColor(R.id.tv_one, selected ? 0xFFE53935 : 0xFF333333);
    }
}
