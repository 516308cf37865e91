/*
 * Shows reward amounts as text with a unit suffix and highlights one selected position.
 * RewardFragment reads getSelectedPosition to choose the amount it sends.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.model.redpkgpool.RedPoolRewardAmount;

import java.util.Locale;

public class RedPoolRewardAdapter extends BaseRecyclerAdapter<RedPoolRewardAdapter.RedPoolRewardVH, RedPoolRewardAmount.DataEntity> {
    private String unit;
    /**
     * Starts at 0, so the first amount is highlighted and returned as the selection before any
     * tap.
     */
    private int selectedPos;

    public RedPoolRewardAdapter(Context context, String unit) {
        super(context);
        this.unit = unit;
    }

    @Override
    public RedPoolRewardVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_red_pool_reward_amount, parent, false);
        RedPoolRewardVH viewHolder = new RedPoolRewardVH(view);
        return viewHolder;
    }

    @Override
    public void bindRecommendVH(RedPoolRewardVH holder, int position, View.OnClickListener listener) {
        RedPoolRewardAmount.DataEntity entity = getItem(position);
        // For example, an amount of 10 with the unit "V" shows "10V".
        holder.amountTv.setText(String.format(Locale.CHINESE, "%d%s", entity.getMoney(), unit));

        // Only the row at selectedPos gets the selected state; every other row has it cleared on
        // rebind.
        holder.amountTv.setSelected(position == selectedPos);
    }

    public int getSelectedPosition() {
        return selectedPos;
    }

    public void setSelectedPosition(int selectedPos) {
        this.selectedPos = selectedPos;
        // Rebinds every row because the previously selected row also has to lose its highlight.
        notifyDataSetChanged();
    }

    public static class RedPoolRewardVH extends RecyclerView.ViewHolder {
        @BindView(R.id.amount_tv)
        TextView amountTv;

        public RedPoolRewardVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
