/*
 * Renders a DkActivity.NewBannerWrapper row, the advertisement row that DkActFragment adds on the
 * first page, as a vertical grid of tiles drawn by DkActBannerChildItemDelegate. The holder builds
 * a new adapter and grid layout manager each time the list changes, because the column count
 * depends on how many items there are. A bind with the same list does no work.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.util.ListUtil;

import java.util.List;

public class DkActBannerNewItemDelegate extends ItemViewDelegate<DkActivity.NewBannerWrapper, DkActBannerNewItemDelegate.DkActBannerVH> {

    public DkActBannerNewItemDelegate(Context context) {
        this.context = context;
    }

    private Context context;

    @Override
    public DkActBannerVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_new_dk_act_list_banner, parent, false);
        return new DkActBannerVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> dataList, DkActivity.NewBannerWrapper item, RecyclerView.Adapter adapter, DkActBannerVH holder, int position) {
        holder.setBanners(item.getBanner());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActivity.NewBannerWrapper;
    }

    static class DkActBannerVH extends RecyclerView.ViewHolder {

        @BindView(R.id.banner_recycler_view)
        RecyclerView banner_recycler_view;

        DiffDelegateAdapter bannerAdapter;
        /**
         * List shown last, compared in setBanners to skip rebuilding the grid.
         */
        private List<AdvertiseItem> banners;
        Context context;

        public DkActBannerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        public void setBanners(List<AdvertiseItem> banners) {
            // Null or empty lists return early, so the holder keeps whatever it showed before; an
            // unchanged list also returns here.
            if ((null == banners || banners.size() <= 0)|| (ListUtil.isSameList(banners, this.banners))) {
                return;
            }
            this.banners = banners;
            // A new adapter is made for each change, together with a new layout manager for the
            // new column count.
            bannerAdapter = new DiffDelegateAdapter(false, null);
            // Example: 2 items give 2 columns in one row, and 5 items give 3 columns over two
            // rows.
            int size = banners.size();
            // At most three columns
            int span = size > 3 ? 3 : size;
            bannerAdapter.delegateManager.addDelegate(new DkActBannerChildItemDelegate(context));
            banner_recycler_view.setLayoutManager(new GridLayoutManager(context,span,GridLayoutManager.VERTICAL,false));
            banner_recycler_view.setAdapter(bannerAdapter);
            bannerAdapter.replaceItems(banners);
        }
    }
}
