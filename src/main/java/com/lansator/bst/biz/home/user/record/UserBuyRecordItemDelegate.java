/*
 * Renders one purchase log entry as a row with its date, amount and product name. The untyped
 * create and bind hooks forward to the typed createHolder and bindHolder. isForViewType limits it
 * to UserBuyLogInfo list entries, the rows BuyRecordFragment loads.
 */
package com.lansator.bst.biz.home.user.record;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.account.UserBuyLogInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Des:消费记录
 */
public class UserBuyRecordItemDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    /**
     * The casts rely on the item having passed isForViewType and the holder coming from
     * createHolder; other types make them throw ClassCastException.
     */
    @Override
    public void onBindViewHolder2(List items, final Object o, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindHolder(items, (UserBuyLogInfo.ListEntity) o, adapter, (LogHolder) holder, position);
    }

    public LogHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_user_buy_record, parent, false);
        return new LogHolder(root);
    }

    public void bindHolder(List<?> items, final UserBuyLogInfo.ListEntity data, RecyclerView.Adapter adapter, LogHolder holder, int position) {
        holder.mDateTv.setText(data.getDate());
        holder.mMoneyTv.setText(data.getMoney());
        holder.mNameTv.setText(data.getProductName());
    }

    static class LogHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_tv)
        TextView mDateTv;
        @BindView(R.id.money_tv)
        TextView mMoneyTv;
        @BindView(R.id.name_tv)
        TextView mNameTv;

        public LogHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof UserBuyLogInfo.ListEntity;
    }
}
