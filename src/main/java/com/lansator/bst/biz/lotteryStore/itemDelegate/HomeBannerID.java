/*
 * Shows a list of home banners as a horizontally scrolling strip inside a single outer list row.
 * The outer adapter selects this delegate for a non-empty list of HomeBanner. Each holder builds
 * its own DiffDelegateAdapter, registers a HomeBannerChildID to draw each banner, and attaches the
 * adapter to a LooperPageRecyclerView. On bind the list is passed to setBanners, which replaces
 * the inner adapter's items only when the list has changed.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.guess.HomeBanner;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * 首页banner
 */
public class HomeBannerID extends ItemViewDelegate<List<HomeBanner>, HomeBannerID.HomeBannerVH> {

    @Override
    public HomeBannerVH onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return newViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull List<HomeBanner> item, RecyclerView.Adapter adapter, HomeBannerVH holder, int position) {
        bindBanners(items, item, adapter, holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Empty lists never match because size is checked first, and only the first element's type
        // is tested. A list that starts with a HomeBanner is taken even if later elements are of
        // other types.
        return item instanceof List && ((List) item).size() > 0 && ((List) item).get(0) instanceof HomeBanner;
    }

    public HomeBannerID() {
    }

    public HomeBannerVH newViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_guess_home_banner, parent, false);
        return new HomeBannerVH(itemView);
    }

    /**
     * The whole banner list is one outer item. Binding only hands it to the holder, and the holder
     * owns everything inside the strip.
     */
    public void bindBanners(List<?> bannerList, List<HomeBanner> expert, RecyclerView.Adapter adapter, HomeBannerVH holder, int position) {
        holder.setBanners(expert);

    }


    static class HomeBannerVH extends RecyclerView.ViewHolder {

        @BindView(R2.id.recycler_view)
        LooperPageRecyclerView recyclerView;

        /**
         * Each outer holder owns its own inner adapter, so recycled outer rows keep their inner
         * items until setBanners replaces them.
         */
        DiffDelegateAdapter adapter;

        /**
         * The last list given to the adapter, kept so setBanners can skip rebinding when it
         * receives the same list again.
         */
        List<HomeBanner> banners;

        HomeBannerVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();

            // The inner list is made non-focusable and has nested scrolling turned off. It scrolls
            // only horizontally, so this keeps it from taking part in the outer vertical scroll.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);

            adapter = new DiffDelegateAdapter(false, null);


            // The child delegate is built with this context because its constructor reads the
            // screen width from it.
            adapter.delegateManager.addDelegate(6, new HomeBannerChildID(context));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        void setBanners(List<HomeBanner> banners) {
            // A null list is ignored. When ListUtil.isSameList reports the new list matches the
            // stored one, the inner adapter is left alone.
            if (null != banners && !ListUtil.isSameList(this.banners, banners)) {
                this.banners = banners;
                adapter.replaceItems(banners);
            }
        }

    }
}
