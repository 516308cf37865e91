/*
 * An ItemViewDelegate that builds header rows for a RecyclerView adapter from the
 * item_bolo_recharge_header layout. The adapter calls createViewHolder, which passes to
 * newViewHolder to inflate the row and wrap it in a BoloRechargeHeaderVH. That holder's
 * constructor fills its logo, title, summary and price views through ButterKnife. When the adapter
 * binds, the untyped bindViewHolder casts the holder and forwards to the overload typed for
 * BoloRechargeHeaderVH.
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
 * Description: 购买博乐币列表头
 */

public class BoloRechargeHeaderID extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        return newViewHolder(inflater, parent, type);
    }

    @Override
    public void bindViewHolder(List list, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // The cast makes Java pick the overload that takes BoloRechargeHeaderVH, so this call does
        // not recurse. The cast holds because createViewHolder here only produces that type.
        bindViewHolder(list, item, adapter, (BoloRechargeHeaderVH) viewHolder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return false;
    }

    public BoloRechargeHeaderVH newViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        // Passing false leaves the row unattached so the RecyclerView can add it itself, while the
        // row still takes the parent's layout params.
        View view = inflater.inflate(R.layout.item_bolo_recharge_header, parent, false);
        return new BoloRechargeHeaderVH(view);
    }

    public void bindViewHolder(List<?> items, Object object, RecyclerView.Adapter adapter, BoloRechargeHeaderVH viewHolder, int position) {

    }

    static class BoloRechargeHeaderVH extends RecyclerView.ViewHolder {

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;
        @BindView(R.id.buy_price_tv)
        TextView buyPriceTv;

        public BoloRechargeHeaderVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
