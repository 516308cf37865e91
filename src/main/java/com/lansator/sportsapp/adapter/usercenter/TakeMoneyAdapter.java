/*
 * Shows a row of withdrawal amounts with at most one highlighted. Each MoneyItem's amount is
 * printed with the 元 unit. The row whose position equals selectedPosition gets its TextView
 * selected state set, and setSelectedPosition changes that position and rebinds every row. The
 * RecyclerView.ViewHolder overrides cast and forward to the typed overloads.
 */
package com.lansator.sportsapp.adapter.usercenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;

/**
 * Describe:提现
 */
public class TakeMoneyAdapter extends BaseRecyclerAdapter {

    /**
     * -1 matches no adapter position, so no amount starts selected.
     */
    private int selectedPosition = -1;

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener itemClickListener) {
        // The cast selects the TakeMoneyVH overload instead of re-entering this method.
        bindViewHolder((TakeMoneyVH) holder, position, itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TakeMoneyAdapter(Context context) {
        super(context);
    }

    public TakeMoneyVH createHolder(ViewGroup parent, int viewType) {
        return new TakeMoneyVH(inflater.inflate(R.layout.item_take_money,parent,false));
    }

    public void bindViewHolder(TakeMoneyVH holder, int position, View.OnClickListener itemClickListener) {
        TakeMoneyAdapter.MoneyItem item= (TakeMoneyAdapter.MoneyItem) getItem(position);
        // An amount of 100 shows as "100元"; %d takes the int that getMoney returns.
        holder.moneyTv.setText(String.format("%d元",item.getMoney()));
        // Set on every bind, true or false, so a recycled view does not keep an earlier selection.
        holder.moneyTv.setSelected(selectedPosition==position);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh rebinds every visible row, clearing the old highlight and setting the new
        // one.
        notifyDataSetChanged();
    }

    public static class TakeMoneyVH extends RecyclerView.ViewHolder {

        @BindView(R.id.money_tv)
        TextView moneyTv;

        public TakeMoneyVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Plain holder for one whole-元 amount and a selected flag; the adapter tracks the highlighted
     * row through selectedPosition.
     */
    public static class MoneyItem{
        private int money;
        private boolean selected;

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
