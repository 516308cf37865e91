/*
 * Shows the banner carousel row in the activity list. bindItem sets the carousel height and passes
 * the wrapper's banner list to the holder. The holder pages horizontally through
 * DkActNewBannerChildItemDelegate items in a LooperPageRecyclerView. Its circle indicator is sized
 * to the real banner count and not to the adapter's reported count.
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

public class DkActNewBannerItemDelegate extends ItemViewDelegate<DkActivity.BannerWrapper, DkActNewBannerItemDelegate.DkActBannerVH> {
    private Context context;

    /**
     * Height of a 15:4 banner at full screen width: a 1080px screen gives round(1080 / 3.75) =
     * 288px.
     */
    private int bannerHeight;

    public DkActNewBannerItemDelegate(Context context) {
        this.context = context;
        bannerHeight = Math.round(ScreenUtil.getScreenWidth(context) / (15 / 4f));
    }

    @Override
    public DkActBannerVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new DkActBannerVH(inflater.inflate(R.layout.item_dk_act_list_banner, parent, false));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActivity.BannerWrapper;
    }

    @Override
    public void bindItem(List<?> items, DkActivity.BannerWrapper item, RecyclerView.Adapter adapter, DkActBannerVH holder, int position) {

        // The height is applied on every bind, before the banners are set, so the holder's
        // carousel always uses bannerHeight.
        holder.bannerRv.getLayoutParams().height = bannerHeight;
        holder.setBanners(item.getBanner());
    }

    static class DkActBannerVH extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_rv)
        LooperPageRecyclerView bannerRv;
        @BindView(R.id.indicator)
        RecyclerViewCircleIndicator indicator;

        private List<DkActivity.BannerBean> banners;
        DiffDelegateAdapter adapter;


        public DkActBannerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // Endless looping: report a huge count whenever there is at least one item
            adapter = new DiffDelegateAdapter(false, null) {
                @Override
                public int getItemCount() {
                    // Only the reported count changes here, which is why setBanners gives the
                    // indicator the real size separately; an empty list still reports 0.
                    return super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
                }
            };
            // The child delegate is the only one registered, so it binds every carousel page.
            adapter.delegateManager.addDelegate(new DkActNewBannerChildItemDelegate(context));
            // Horizontal, non-reversed layout, so pages run left to right.
            bannerRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            bannerRv.setAdapter(adapter);
            indicator.attachToRecyclerView(0, bannerRv);
        }

        public void setBanners(List<DkActivity.BannerBean> bannerBeans) {
            // A null list keeps the current banners.
            if (bannerBeans == null) {
                return;
            }
            // If ListUtil.isSame finds the list unchanged from the stored one, the indicator and
            // adapter are left untouched.
            if (ListUtil.isSame(bannerBeans, this.banners)) {
                return;
            }
            // Stored so that the next setBanners call has a list to compare against.
            this.banners = bannerBeans;
            // The indicator gets the real banner count, e.g. 3 dots for three banners, while the
            // adapter reports Integer.MAX_VALUE.
            indicator.setItemCount(bannerBeans.size());

            adapter.replaceItems(bannerBeans);

        }
    }
}
