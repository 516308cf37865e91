/*
 * Adapter delegate that shows one recharge package per row: icon, amount and price. A tap on the
 * price is reported to the listener set on the delegate. bindItem copies that listener and the
 * bound entity into the holder, and the holder's click handler reports that entity.
 */
package com.lansator.bst.biz.discovery.recharge;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.discovery.BoleRechargeListInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class BoleRechargeItemDelegate extends ItemViewDelegate<BoleRechargeListInfo.ListEntity, BoleRechargeItemDelegate.ItemHolder> {
    /**
     * Shared by all holders. Set it before rows bind, because bindItem copies it into each holder
     * at bind time.
     */
    private ItemClickListener listener;

    @Override
    public ItemHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bole_recharge_list, parent, false);
        return new ItemHolder(view);
    }

    interface ItemClickListener {
        void onEntityClicked(BoleRechargeListInfo.ListEntity entity);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(List<?> items, BoleRechargeListInfo.ListEntity entity, RecyclerView.Adapter adapter, ItemHolder holder, int position) {
        ImageLoader.getInstance().load(entity.getIcon(), holder.mIconIv);

        Context context = holder.itemView.getContext();
        // The amount is formatted with the game_money_unit_format string resource, and the price
        // with a fixed currency pattern around getMoney.
        holder.mNumTv.setText(context.getString(R.string.game_money_unit_format, entity.getNum()));
        holder.mPriceTv.setText(String.format("¥ %s元", entity.getMoney()));
        // Rebinding a recycled holder overwrites both fields, so a click always reports the entity
        // currently shown.
        holder.listener = this.listener;
        holder.entity = entity;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // This delegate handles ListEntity items only.
        return item instanceof BoleRechargeListInfo.ListEntity;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.num_tv)
        TextView mNumTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        private ItemClickListener listener;
        private BoleRechargeListInfo.ListEntity entity;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.price_tv)
        public void onViewClicked() {
            // A holder that has never been bound has a null entity and ignores clicks.
            if (listener != null && entity != null) {
                listener.onEntityClicked(entity);
            }
        }
    }
}
