/*
 * Binds coupon rows for a RecyclerView delegate adapter. createViewHolder inflates the coupon row
 * layout and caches its six text views. bindViewHolder copies the item's text fields into those
 * views and styles the status button from the item's status. Each bind also stores the current
 * item and the delegate's listener on the holder, so a tap on the status view reports that item
 * and its adapter position to whatever was passed to setItemClickListener.
 */
package com.lansator.bst.biz.product.golden.prize.coupon;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.newbie.item.CouponItemListener;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class CouponDelegate extends ItemViewDelegate<CouponListItem, CouponDelegate.CouponViewHolder> {
    /**
     * Copied into each holder at bind time, so set it before rows bind; a holder bound while this
     * is null ignores taps.
     */
    private CouponItemListener itemClickListener;

    public void setItemClickListener(CouponItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public CouponViewHolder createViewHolder(LayoutInflater inflater, ViewGroup container, int type) {
        // attachToRoot is false because RecyclerView attaches the row itself; the container only
        // supplies layout params.
        View view = inflater.inflate(R.layout.item_golden_top_coupon, container, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void bindViewHolder(List<?> list, CouponListItem item,
                               RecyclerView.Adapter adapter, CouponViewHolder holder, int position) {
        holder.amountView.setText(item.getAmount());
        holder.titleView.setText(item.getTitle());
        holder.conditionView.setText(item.getCondition());
        holder.rangeView.setText(item.getRange());
        holder.validView.setText(item.getValid());

        // "0": not yet claimed, "1": claimed but unused, "2": used
        switch (item.getStatus()) {
            // Unclaimed and claimed-but-unused coupons both stay enabled and unselected so taps
            // reach onClick; only the label differs.
            case "0":
                holder.statusView.setEnabled(true);
                holder.statusView.setSelected(false);
                holder.statusView.setText("立即领取");
                break;
            case "1":
                holder.statusView.setSelected(false);
                holder.statusView.setEnabled(true);
                holder.statusView.setText("立即使用");
                break;
            // A used coupon is marked selected and disabled, so a tap on it fires no click and
            // never reaches the listener.
            case "2":
                holder.statusView.setSelected(true);
                holder.statusView.setEnabled(false);
                holder.statusView.setText("已使用");
                break;
        }

        // Overwritten on every bind because holders are recycled; without this a tap would report
        // the coupon this row showed before.
        holder.item = item;
        holder.listener = itemClickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only CouponListItem instances, so this delegate takes no other item type in a
        // shared adapter.
        return item instanceof CouponListItem;
    }

    static class CouponViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView amountView;
        private TextView titleView;
        private TextView rangeView;
        private TextView conditionView;
        private TextView statusView;
        private TextView validView;

        CouponListItem item;
        private CouponItemListener listener;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);

            amountView = itemView.findViewById(R.id.amount_tv);
            titleView = itemView.findViewById(R.id.title_tv);
            rangeView = itemView.findViewById(R.id.range_tv);
            conditionView = itemView.findViewById(R.id.condition_tv);
            validView = itemView.findViewById(R.id.valid_tv);
            statusView = itemView.findViewById(R.id.status_tv);

            statusView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both are null until the first bind. getAdapterPosition can be NO_POSITION (-1) while
            // the adapter has pending changes.
            if (listener != null && item != null) {
                listener.onCouponClick(item, getAdapterPosition());
            }
        }
    }
}
