/*
 * Renders one recharge log entry as a row with its date and payment info. The adapter's untyped
 * create and bind hooks forward to the typed createHolder and bindHolder. isForViewType claims
 * only OverageRecord log entries, the type ChargeRecordFragment passes in.
 */
package com.lansator.bst.biz.home.user.record;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.usercenter.OverageRecord;

import java.util.List;

/**
 * Des:充值记录item delegate
 */
public class ChargeRecordItemDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    /**
     * The casts hold only when the item passed isForViewType and the holder came from
     * createHolder; anything else throws ClassCastException.
     */
    @Override
    public void onBindViewHolder2(List items, final Object o, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindHolder(items, (OverageRecord.DataBean.LogBean) o, adapter, (ChargeRecordHolder) holder, position);
    }


    public ChargeRecordHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_user_charge_record, parent, false);
        return new ChargeRecordHolder(root);
    }

    public void bindHolder(List<?> items, final OverageRecord.DataBean.LogBean data, RecyclerView.Adapter adapter, ChargeRecordHolder holder, int position) {
        holder.dateTv.setText(data.getDate());
        holder.infoTv.setText(data.getPayInfo());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return  item instanceof OverageRecord.DataBean.LogBean;
    }

    /**
     * Caches both text views at creation so each bind only sets text and repeats no findViewById
     * lookups.
     */
    static class ChargeRecordHolder extends RecyclerView.ViewHolder {
        TextView dateTv;
        TextView infoTv;
        public ChargeRecordHolder(View itemView) {
            super(itemView);
            dateTv = itemView.findViewById(R.id.date_tv);
            infoTv = itemView.findViewById(R.id.info_tv);
        }
    }
}
