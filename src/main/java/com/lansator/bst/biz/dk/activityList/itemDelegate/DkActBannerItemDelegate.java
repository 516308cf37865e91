/*
 * Renders a DkActivity.BannerWrapper row as a horizontal, endlessly scrolling strip of banners
 * with a circle indicator. The row height follows the screen width and is computed once in the
 * constructor. Each holder creates its inner adapter once. setBanners swaps in a new list only
 * when it differs from the last one, and sets the indicator to the real number of banners while
 * the adapter reports a looping count.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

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
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class DkActBannerItemDelegate extends ItemViewDelegate<DkActivity.BannerWrapper, DkActBannerItemDelegate.DkActBannerVH> {

    private int bannerHeight;

    public DkActBannerItemDelegate(Context context) {
        this.context = context;
        // Screen width divided by 3.75, rounded; 1080 pixels gives 288.
        bannerHeight = Math.round(ScreenUtil.getScreenWidth(context) / 3.75f);
    }

    private Context context;

    @Override
    public DkActBannerVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_dk_act_list_banner, parent, false);
        return new DkActBannerVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> dataList, DkActivity.BannerWrapper item, RecyclerView.Adapter adapter, DkActBannerVH holder, int position) {
        // The height is set on every bind, before the banners are passed on.
        holder.bannerRv.getLayoutParams().height = bannerHeight;
        holder.setBanners(item.getBanner());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActivity.BannerWrapper;
    }

    static class DkActBannerVH extends RecyclerView.ViewHolder {

        @BindView(R.id.indicator)
        RecyclerViewCircleIndicator indicator;
        @BindView(R.id.banner_rv)
        LooperPageRecyclerView bannerRv;

        DiffDelegateAdapter bannerAdapter;
        private List<DkActivity.BannerBean> banners;

        public DkActBannerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // Endless looping: report a huge count whenever there is any data
            bannerAdapter = new DiffDelegateAdapter(false, null) {
                @Override
                public int getItemCount() {
                    // An empty adapter still reports 0, so without banners the strip shows nothing
                    // instead of an endless run of positions.
                    return super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
                }
            };
            // Child tiles are drawn by DkActNewBannerChildItemDelegate.
            bannerAdapter.delegateManager.addDelegate(new DkActNewBannerChildItemDelegate(context));
            bannerRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            bannerRv.setAdapter(bannerAdapter);
            // The indicator is attached once; setBanners updates its count.
            indicator.attachToRecyclerView(0, bannerRv);
        }

        public void setBanners(List<DkActivity.BannerBean> banners) {
            // A null list, or one that isSameList finds equal to the stored list, leaves the strip
            // as it is.
            if (null == banners||(ListUtil.isSameList(banners,this.banners))) {
                return;
            }
            this.banners = banners;
            indicator.setItemCount(banners.size());
            bannerAdapter.replaceItems(banners);
        }
    }
}
