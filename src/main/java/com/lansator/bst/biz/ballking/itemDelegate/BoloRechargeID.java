/*
 * An ItemViewDelegate that creates rows for the bolo coin list from the item_bolo_recharge layout.
 * The adapter calls createViewHolder, which passes to newViewHolder to inflate the row and wrap it
 * in a BoloRechargeVH. That holder's constructor binds its four views through ButterKnife. When
 * the adapter binds, the untyped bindViewHolder casts the holder and forwards to the overload
 * typed for BoloRechargeVH.
 */
package com.lansator.bst.biz.ballking.itemDelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.R;
import com.lansator.adapterDelegate.ItemViewDelegate;

import java.util.List;

/**
 * Description: 博乐币列表项
 */

public class BoloRechargeID extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        return newViewHolder(inflater, parent, type);
    }

    @Override
    public void bindViewHolder(List list, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // Because of the cast, this call resolves to the BoloRechargeVH overload instead of
        // calling itself. A holder from another delegate would throw ClassCastException here.
        bindViewHolder(list, item, adapter, (BoloRechargeVH) viewHolder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return false;
    }

    public BoloRechargeVH newViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_bolo_recharge, parent, false);
        return new BoloRechargeVH(view);
    }

    public void bindViewHolder(List<?> items, Object object, RecyclerView.Adapter adapter, BoloRechargeVH viewHolder, int position) {

    }

    static class BoloRechargeVH extends RecyclerView.ViewHolder {
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.bolo_recharge_name_tv)
        TextView boloRechargeNameTv;
        @BindView(R.id.bolo_count_tv)
        TextView boloCountTv;
        @BindView(R.id.buy_price_tv)
        TextView buyPriceTv;

        public BoloRechargeVH(View itemView) {
            super(itemView);
            // Assigns the four @BindView fields through BoloRechargeID$BoloRechargeVH_ViewBinding,
            // looking each view up inside itemView.
            ButterKnife.bind(this, itemView);

        }

    }
}
