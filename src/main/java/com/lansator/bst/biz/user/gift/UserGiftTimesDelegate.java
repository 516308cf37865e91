/*
 * Renders each UserGiftTimesItem as a row with a name and a description, and turns a tap on the
 * row into navigation. The adapter's delegates manager calls isForViewType to route items here.
 * onCreateViewHolder inflates the row and onBindViewHolder fills the texts and stores the item in
 * the holder. The holder's click listener then reads that stored item: a non-empty URL is opened,
 * otherwise the item's type picks one of two product screens.
 */
package com.lansator.bst.biz.user.gift;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.product.star.ProductStarActivity;
import com.lansator.bst.model.user.UserGiftTimesItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

public class UserGiftTimesDelegate extends ItemViewDelegate<UserGiftTimesItem, UserGiftTimesDelegate.UserGiftTimesHolder> {
    @Override
    public UserGiftTimesHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_user_gift_times, parent, false);
        return new UserGiftTimesHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, UserGiftTimesItem item, RecyclerView.Adapter adapter, UserGiftTimesHolder holder, int position) {
        holder.nameTv.setText(item.getProductName());
        holder.descTv.setText(item.getDesc());
        // The click handler reads this field, so it must be set on every bind; otherwise a
        // recycled holder would act on the row it showed before.
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only UserGiftTimesItem instances are claimed, so other item classes in the same adapter
        // go to other delegates.
        return item instanceof UserGiftTimesItem;
    }

    static class UserGiftTimesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        UserGiftTimesItem item;

        TextView nameTv;
        TextView descTv;

        public UserGiftTimesHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            descTv = itemView.findViewById(R.id.desc_tv);
            // The listener is attached once per holder, not per bind; it depends on item being
            // refreshed in onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignores taps on a holder that has not been bound yet.
            if (item != null) {
                Context context = v.getContext();
                // A URL takes precedence over the type, so the type is consulted only when the URL
                // is null or empty.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    IntentUtils.openUrl(context, item.getUrl());
                } else {
                    // Type "2" opens the star product screen and "1" opens the detail screen for
                    // the item's product id; any other value does nothing. getType() must be
                    // non-null here, since a switch on a null String throws NullPointerException.
                    switch (item.getType()) {
                        case "2":
                            context.startActivity(new Intent(context, ProductStarActivity.class));
                            break;
                        case "1":
                            context.startActivity(BstProductDetailActivity.createIntent(
                                    context, item.getProductId()));
                            break;
                    }
                }
            }
        }
    }
}
