/*
 * Binds a News entry as a full-width ad banner row. The row height is scaled from the first ad's
 * size. A looping pager shows every ad through NewsBannerAdapter, and a circle indicator tracks
 * it. The title text follows whichever ad the pager snaps to. The ad list is read from the News on
 * each bind and shared by the adapter and the snap listener.
 */
package com.lansator.bst.biz.homepage.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdItem;
import com.lansator.sportsapp.model.News;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.autoRecyclerView.SnapPositionTracker;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class NewsBannerDelegate extends ItemViewDelegate<News, NewsBannerDelegate.BannerViewHolder> {
    private Context context;
    private AdClickListener adClickListener;

    public NewsBannerDelegate(Context context, AdClickListener adClickListener) {
        this.context = context;
        this.adClickListener = adClickListener;
    }

    @Override
    public BannerViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_news_list_big, parent, false);
        return new BannerViewHolder(itemView);
    }

    @Override
    public void bindHolder(List<?> datas, News news, RecyclerView.Adapter adapter, final BannerViewHolder holder, int position) {
        final List<AdItem> ads = news.getAdList();
        // The first ad sets both the row's aspect ratio and the initial title, so bindHolder needs
        // at least one ad.
        final AdItem item = ads.get(0);

        // The height keeps the first ad's aspect ratio at screen width, multiplying before
        // dividing so integer division loses little. For example, width 1080 with a 750x300 ad
        // gives 1080 * 300 / 750 = 432.
        int height = ScreenUtil.getScreenWidth(context) * item.getFHEIGHT() / item.getFWIDTH();
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.height = height;
        holder.itemView.setLayoutParams(layoutParams);


        // A new adapter is set on every bind, so a recycled row drops the previous item's pages.
        NewsBannerAdapter bannerAdapter = new NewsBannerAdapter(context, ads, adClickListener);
        holder.pager.setAdapter(bannerAdapter);
        // The indicator is given the real ad count, not the adapter's looping item count.
        holder.indicator.attachToRecyclerView(ads.size(), holder.pager);
        holder.titleView.setText(item.getFTITLE());

        holder.pager.setOnSnapPositionListener(new SnapPositionTracker.OnSnapPositionListener() {
            @Override
            public void onSnapPositionChanged(RecyclerView.LayoutManager lm, int position) {
                // Snap positions come from the looping adapter, so they are reduced modulo the ad
                // count to find the ad whose title to show.
                final int selectedPos = position % ads.size();
                final AdItem selectedItem = ads.get(selectedPos);
                holder.titleView.setText(selectedItem.getFTITLE());
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof News;
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {

        LooperPageRecyclerView pager;
        RecyclerViewCircleIndicator indicator;
        TextView titleView;

        BannerViewHolder(View itemView) {
            super(itemView);
            pager = (LooperPageRecyclerView) itemView.findViewById(R.id.pager_rv);
            indicator = (RecyclerViewCircleIndicator) itemView.findViewById(R.id.indicator_rv);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            // The horizontal layout manager is set once per holder, not on each bind.
            pager.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

    }
}
