/*
 * Binds raider product entries to list rows that show an avatar, name, description, count, price
 * and an optional struck-through original price. One buy listener set on the delegate is handed to
 * each holder on bind, together with the bound entity. Each holder routes taps itself: the buy
 * button goes to the listener, and a tap anywhere else on the row opens the product's detail
 * screen. The listener interface lets the hosting screen handle purchases outside the list.
 */
package com.lansator.bst.biz.product.golden.prize.raider;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.golden.GoldenRewardInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class RaiderAdapter extends ItemViewDelegate<GoldenRewardInfo.RaiderEntity, RaiderAdapter.RaiderViewHolder> {
    /**
     * May stay null; holders then ignore buy taps.
     */
    private RaiderBuyListener buyListener;

    /**
     * Only holders bound after this call receive the listener, because it is copied in
     * onBindViewHolder; set it before the adapter is attached so that no row is left without one.
     */
    public void setBuyListener(RaiderBuyListener buyListener) {
        this.buyListener = buyListener;
    }

    @Override
    public RaiderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_golden_top_raider, parent, false);
        return new RaiderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, GoldenRewardInfo.RaiderEntity item, RecyclerView.Adapter adapter, RaiderViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        ImageLoader.load(item.getHeadUrl(), holder.headView);
        holder.nameView.setText(item.getProductName());
        holder.descView.setText(item.getProductDesc());
        holder.numView.setText(item.getNum());
        // The price and the original price go through the same string resource, so they share one
        // unit format.
        holder.priceView.setText(context.getString(R.string.global_price_unit, item.getPrice()));
        // Visibility is set both ways because a recycled holder keeps the state of its previous
        // row; an empty original price hides the view.
        if (TextUtils.isEmpty(item.getOriginalPrice())) {
            holder.originalPriceView.setVisibility(View.GONE);
        } else {
            holder.originalPriceView.setVisibility(View.VISIBLE);
            holder.originalPriceView.setText(context.getString(R.string.global_price_unit, item.getOriginalPrice()));
        }

        holder.raider = item;
        // Copying the listener on each bind lets the static holder reach it without a reference to
        // the adapter.
        holder.buyListener = this.buyListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof GoldenRewardInfo.RaiderEntity;
    }

    static class RaiderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView headView;
        private TextView nameView;
        private TextView descView;
        private TextView fieldView;
        private TextView numView;
        private TextView priceView;
        private TextView originalPriceView;
        private TextView buyView;

        private GoldenRewardInfo.RaiderEntity raider;
        private RaiderBuyListener buyListener;

        public RaiderViewHolder(@NonNull View itemView) {
            super(itemView);

            headView = itemView.findViewById(R.id.head_iv);
            nameView = itemView.findViewById(R.id.name_tv);
            descView = itemView.findViewById(R.id.desc_tv);
            fieldView = itemView.findViewById(R.id.field_tv);
            numView = itemView.findViewById(R.id.num_tv);
            priceView = itemView.findViewById(R.id.price_tv);
            originalPriceView = itemView.findViewById(R.id.ori_price_tv);
            buyView = itemView.findViewById(R.id.buy_tv);

            // setFlags replaces the paint's existing flags with strike-through plus anti-aliasing;
            // this is done once per holder because every bind reuses the same paint.
            originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // The row and the buy button share this holder as their listener, and onClick tells
            // them apart by view id.
            itemView.setOnClickListener(this);
            buyView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps that arrive before the first bind carry no entity and are dropped.
            if (raider == null) {
                return;
            }
            if (v.getId() == R.id.buy_tv) {
                if (buyListener != null) {
                    buyListener.onBuyClick(raider);
                }
            } else {
                // Any click that is not on the buy button came from the row itself, so it opens
                // the detail screen for the bound product id.
                v.getContext().startActivity(BstProductDetailActivity.createIntent(v.getContext(), raider.getProductId()));
            }
        }
    }

    /**
     * Implemented by the hosting screen, which receives the tapped entity.
     */
    public interface RaiderBuyListener {
        void onBuyClick(GoldenRewardInfo.RaiderEntity raider);
    }
}
