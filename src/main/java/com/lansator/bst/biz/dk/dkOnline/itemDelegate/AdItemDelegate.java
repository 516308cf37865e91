/*
 * Shows a non-empty list of advertisements as one RecyclerView row: a horizontal looping pager
 * with a circle indicator beneath it. isForViewType accepts the list, and the create and bind
 * overrides forward to createAdVH and bindAds, which hand the list to AdViewHolder. The holder
 * first sizes its container from the screen width with a fixed ratio. On each bind it resizes the
 * container from the first ad's own width and height, builds a new pager adapter, and opens an
 * ad's URL when that ad is tapped.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.expert.AdvertiseAdapter;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class AdItemDelegate extends ItemViewDelegate<List<AdvertiseItem>, RecyclerView.ViewHolder> {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only the first element is type-checked, so a list whose later elements are of other
        // types still matches. An empty list is rejected here, which keeps advertiseItems.get(0)
        // in bindAdvertises from failing.
        return item instanceof List
                && ((List) item).size() > 0
                && ((List) item).get(0) instanceof AdvertiseItem;
    }

    public AdViewHolder createAdVH(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dk_online_ad_layout, parent, false);
        return new AdViewHolder(view);
    }

    public void bindAds(List<?> items, List<AdvertiseItem> item, RecyclerView.Adapter adapter, AdViewHolder holder, int position) {
        holder.bindAdvertises(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return createAdVH(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> items, List<AdvertiseItem> item, RecyclerView.Adapter adapter, @NonNull RecyclerView.ViewHolder holder, int position) {
        bindAds(items, item, adapter, (AdViewHolder) holder, position);
    }

    static class AdViewHolder extends RecyclerView.ViewHolder implements AdvertiseAdapter.OnAdvertiseClickListener {
        FrameLayout container;
        LooperPageRecyclerView pager;
        RecyclerViewCircleIndicator indicator;

        public AdViewHolder(View itemView) {
            super(itemView);
            container = (FrameLayout) itemView;
            pager = (LooperPageRecyclerView) itemView.findViewById(R.id.ad_rv);
            indicator = (RecyclerViewCircleIndicator) itemView.findViewById(R.id.ad_indicator_rv);

            // This is the default height, 200/750 of the screen width, with the multiplication
            // done before the integer division. For example, a 1080 px wide screen gives 1080 *
            // 200 / 750 = 288 px.
            int adHeight = ScreenUtil.getScreenWidth(itemView.getContext()) * 200 / 750;
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.height = adHeight;
            container.setLayoutParams(layoutParams);
        }

        public void bindAdvertises(List<AdvertiseItem> advertiseItems) {
            AdvertiseItem item = advertiseItems.get(0);
            // The first ad's size drives the height only when its width is positive, which also
            // avoids a division by zero. Otherwise the height already on the container stays as it
            // is. For example, an ad of 750 x 300 on a 1080 px screen gives 1080 * 300 / 750 = 432
            // px.
            if (item.getFWIDTH() > 0) {
                int adHeight = ScreenUtil.getScreenWidth(container.getContext()) * item.getFHEIGHT() / item.getFWIDTH();

                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                layoutParams.height = adHeight;
                container.setLayoutParams(layoutParams);

            }

            // Each bind installs a fresh layout manager and adapter for the current list, and the
            // indicator receives the item count so it can draw one dot per ad.
            pager.setLayoutManager(new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false));
            AdvertiseAdapter advertiseAdapter = new AdvertiseAdapter(container.getContext(), advertiseItems, this);
            pager.setAdapter(advertiseAdapter);
            indicator.attachToRecyclerView(advertiseItems.size(), pager);

        }

        @Override
        public void onAdvertiseClick(AdvertiseItem item) {
            // A tap on an ad with a null or empty URL does nothing.
            if (!TextUtils.isEmpty(item.getFURL())) {
                IntentUtils.openUrl(container.getContext(), item.getFURL());
            }
        }
    }
}
