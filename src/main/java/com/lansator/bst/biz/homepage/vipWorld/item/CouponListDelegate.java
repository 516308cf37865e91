/*
 * Renders a list of coupons as one row holding a horizontal RecyclerView of CouponListItemDelegate
 * cells with 10 dp gaps. The outer item is the List itself, so isForViewType inspects its contents
 * before claiming it. Each holder is the listener of its inner delegate and relays coupon clicks,
 * with their position, to the listener set on it at bind time.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.newbie.item.CouponItemListener;
import com.lansator.bst.biz.homepage.newbie.item.CouponListItemDelegate;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;

import java.util.List;

/**
 * Description :会长世界-优惠券列表
 */
public class CouponListDelegate extends ItemViewDelegate<List<CouponListItem>, CouponListDelegate.CouponListViewHolder> {

    private CouponItemListener listener;

    public void setListener(CouponItemListener listener) {
        this.listener = listener;
    }

    @Override
    public CouponListViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_vip_world_coupon, parent, false);
        return new CouponListViewHolder(itemView);
    }

    @Override
    public void bindItem(List<?> items, List<CouponListItem> item, RecyclerView.Adapter adapter, CouponListViewHolder holder, int position) {
        // The listener is assigned before setItems, though clicks read it only when they happen.
        holder.listener = listener;
        holder.setItems(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Generic types are erased at runtime, so the check looks at the first element. An empty
        // list is never claimed, and a list whose first element is a CouponListItem is claimed
        // whatever its later elements are.
        boolean b = false;
        if (item instanceof List) {
            List list = (List) item;
            if (list.size() > 0) {
                b = list.get(0) instanceof CouponListItem;
            }
        }
        return b;
    }

    static class CouponListViewHolder extends RecyclerView.ViewHolder implements CouponItemListener {
        com.lansator.adapterDelegate.DiffDelegateAdapter adapter;
        List<CouponListItem> items;

        CouponItemListener listener;

        CouponListViewHolder(View itemView) {
            super(itemView);

            RecyclerView recyclerView = itemView.findViewById(R.id.coupon_rv);
            Context context = itemView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Color 0 is a fully transparent ARGB value, so the divider only adds 10 dp of space
            // between coupons.
            RecyclerView.ItemDecoration decoration = new com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration.Builder(context)
                    .size(AbViewUtil.dip2px(context, 10)).color(0).build();
            recyclerView.addItemDecoration(decoration);

            adapter = new DiffDelegateAdapter(false, null);
            CouponListItemDelegate delegate = new CouponListItemDelegate();
            delegate.setClickListener(this);
            adapter.delegateManager.addDelegate(delegate);
            // Unlike the column and privilege rows, the adapter is attached here once rather than
            // on each new list.
            recyclerView.setAdapter(adapter);
        }

        void setItems(List<CouponListItem> newItems) {
            // Rebinding a list that ListUtil.isEqual judges equal skips replaceItems and leaves
            // the inner list untouched.
            if (ListUtil.isEqual(newItems, this.items)) return;

            this.items = newItems;
            adapter.replaceItems(newItems);
        }

        /**
         * Turns the inner delegate's onCouponClick into the outer listener's onItemClick, passing
         * the item and its position in the coupon row unchanged.
         */
        @Override
        public void onCouponClick(CouponListItem item, int position) {
            if (listener != null) {
                listener.onItemClick(item, position);
            }
        }
    }

}
