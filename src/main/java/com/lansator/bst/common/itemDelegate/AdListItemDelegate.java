/*
 * Renders a list of AdvertiseItem as one row: a horizontal RecyclerView that snaps one page at a
 * time and is fed by AdvertiseAdapter. The delegate creates the pager and hands its own position
 * string to the holder, which sizes the pager on each bind from the first advert and listens for
 * clicks. The position must be set before binding, since bind copies it into the holder.
 */
package com.lansator.bst.common.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.expert.AdvertiseAdapter;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

/**
 * A row of adverts, one item being the whole list of AdvertiseItem: the images page sideways, and
 * a tap opens the advert's URL. With an ad position set, each tap is also recorded under it.
 */
public class AdListItemDelegate extends ItemViewDelegate<List<AdvertiseItem>, AdListItemDelegate.AdHolder> {

    /**
     * Empty by default, which turns off event tracking in onAdvertiseClick; calling setPosition
     * after rows are bound only reaches holders that are bound again.
     */
    private String position = "";

    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Checks only the first element, and in doing so guarantees that bind can read ads.get(0)
        // without an empty-list failure.
        return item instanceof List && !((List) item).isEmpty() && ((List) item).get(0) instanceof AdvertiseItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        RecyclerView pager = new RecyclerView(parent.getContext());
        pager.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        pager.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // PagerSnapHelper makes each fling stop with one advert aligned, which gives the sideways
        // paging.
        new PagerSnapHelper().attachToRecyclerView(pager);
        return new AdHolder(pager);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<AdvertiseItem> ads, RecyclerView.Adapter adapter, AdHolder holder, int position) {
        // Passes the delegate's ad position, not the adapter position parameter that shares its
        // name.
        holder.bind(ads, this.position);
    }

    static class AdHolder extends RecyclerView.ViewHolder implements AdvertiseAdapter.OnAdvertiseClickListener {
        private final RecyclerView pager;
        private String position;

        AdHolder(RecyclerView pager) {
            super(pager);
            this.pager = pager;
        }

        void bind(List<AdvertiseItem> ads, String position) {
            this.position = position;
            Context context = pager.getContext();
            // Height follows the first advert's proportions, 200/750 of the width without them.
            AdvertiseItem first = ads.get(0);
            int width = ScreenUtil.getScreenWidth(context);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) pager.getLayoutParams();
            // Example: a 1080-pixel screen and a first advert of 750 by 300 give 1080*300/750 =
            // 432 pixels; integer division truncates any remainder.
            lp.height = first.getFWIDTH() > 0 ? width * first.getFHEIGHT() / first.getFWIDTH() : width * 200 / 750;
            pager.setLayoutParams(lp);
            // A new adapter on every bind, so a recycled holder shows the new list rather than the
            // old one.
            pager.setAdapter(new AdvertiseAdapter(context, ads, this));
        }

        @Override
        public void onAdvertiseClick(AdvertiseItem item) {
            Context context = pager.getContext();
            if (!TextUtils.isEmpty(position)) {
                StatisticHelper.trackEvent(context, position, item.getId());
            }
            if (!TextUtils.isEmpty(item.getFURL())) {
                IntentUtils.openUrl(context, item.getFURL());
            }
        }
    }
}
