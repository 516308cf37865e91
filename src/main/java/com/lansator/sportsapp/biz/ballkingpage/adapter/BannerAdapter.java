/*
 * Supplies an endless banner of AdvertiseItem entries, bound by BannerViewBinder, by reporting a
 * huge count and folding positions back onto the real list.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;

import com.lansator.sportsapp.adapter.base.MultiTypeAdapter;
import com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder.BannerViewBinder;
import com.lansator.sportsapp.model.AdvertiseItem;

public class BannerAdapter extends MultiTypeAdapter {

    public BannerAdapter(Context context) {
        register(AdvertiseItem.class, new BannerViewBinder(context));
    }

    @Override
    public int getItemCount() {
        return getItems().size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        int realCount = getItems().size();
        // With 3 ads, position 7 maps to ad 1; the zero check avoids a modulo by zero when the
        // list is empty.
        position = realCount == 0 ? 0 : position % realCount;
        return super.getItem(position);
    }
}
