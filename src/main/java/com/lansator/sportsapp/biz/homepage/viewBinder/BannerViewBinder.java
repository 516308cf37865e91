/*
 * Supplies the home banner: a full-width horizontal carousel whose height is the screen width
 * divided by 2.5. BannerVH owns a paging RecyclerView, its pager adapter and a dot indicator.
 * bindBanners() swaps in a new list only when its contents changed. The pager adapter reports an
 * effectively endless count and maps each position back with a modulo, so paging can go on in
 * either direction. A tapped page opens a news-detail screen (type 0) or a web page (type 1), then
 * records statistics.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.biz.homepage.NewsDetailActivity;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.Date;
import java.util.List;

/**
 * desc   : 首页banner的ViewBinder
 */

public class BannerViewBinder extends ItemBinder<HomePageData.BannerWrapper, BannerViewBinder.BannerVH> {
    /**
     * For example, a 1080 px wide screen gives Math.round(1080 / 2.5f) = 432 px.
     */
    private int bannerHeight;

    public BannerViewBinder(Context context) {
        bannerHeight = Math.round(ScreenUtil.getScreenWidth(context) / 2.5f);
    }

    @NonNull
    @Override
    public BannerVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createBannerViewHolder(inflater, parent);
    }

    @Override
    public void bind(@NonNull BannerVH holder, @NonNull HomePageData.BannerWrapper item) {
        bindBanner(holder, item);
    }

    @Override
    public int getViewType() {
        // The home grid reads this value as the span size, so the banner takes all 6 columns.
        return 6;
    }


    @Override
    public boolean areItemsTheSame(@NonNull HomePageData.BannerWrapper oldItem, @NonNull HomePageData.BannerWrapper newItem) {
        // Two wrappers count as the same item when their banner lists match by
        // ListUtil.isSameList.
        return isSameContent(oldItem, newItem);
    }

    @NonNull
    public BannerVH createBannerViewHolder(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_page_banner, parent, false);
        BannerVH viewHolder = new BannerVH(view);
        // The height is set before the holder is used, so every banner row has the fixed ratio.
        viewHolder.recyclerView.getLayoutParams().height = bannerHeight;

        return viewHolder;
    }

    public boolean isSameContent(@NonNull HomePageData.BannerWrapper oldData,
                                 @NonNull HomePageData.BannerWrapper newData) {
        return ListUtil.isSameList(oldData.getList(), newData.getList());
    }

    public void bindBanner(@NonNull BannerVH holder, @NonNull HomePageData.BannerWrapper bannerWrapper) {
        holder.bindBanners(bannerWrapper.getList());
    }

    static class BannerPagerAdapter extends BaseRecyclerAdapter<BannerPagerAdapter.BannerChildVH, HomePageData.BannerBean> {
        private int pageWidth, pageHeight;

        @Override
        public void bindItem(BannerChildVH holder, int position, View.OnClickListener onClickListener) {
            bindChild(holder, position, onClickListener);
        }

        @Override
        public BannerChildVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return createChildViewHolder(parent, viewType);
        }

        public BannerPagerAdapter(Context context) {
            super(context);
            pageWidth = ScreenUtil.getScreenWidth(context);
            // Page size is passed to Glide's override(), so images are decoded at the full-width
            // banner size.
            pageHeight = Math.round(pageWidth / 2.5f);
        }

        @NonNull
        public BannerChildVH createChildViewHolder(@NonNull ViewGroup parent, int type) {
            View itemView = inflater.inflate(R.layout.item_home_page_banner_child, parent, false);
            BannerChildVH childVH = new BannerChildVH(itemView);
            return childVH;
        }

        public void bindChild(BannerChildVH vh, int position, View.OnClickListener onClickListener) {
            // Positions run far beyond the list, so the modulo maps them back. For example, with 4
            // banners, position 2001 shows item 1.
            HomePageData.BannerBean bannerBean = getItem(position % getList().size());

            // Same rule as the promo card: the text block is hidden only when both title and
            // summary are empty.
            boolean hasNoText = TextUtils.isEmpty(bannerBean.getTitle()) &&
                    TextUtils.isEmpty(bannerBean.getSummary());
            vh.titleSummaryLl.setVisibility(hasNoText ? View.GONE : View.VISIBLE);
            vh.titleTv.setText(bannerBean.getTitle());
            vh.contentTv.setText(bannerBean.getSummary());

            //加载Logo
            Glide.with(getContext()).load(bannerBean.getImg()).asBitmap().placeholder(R.drawable.shape_solid_gray)
                    .error(R.drawable.shape_solid_gray).override(pageWidth, pageHeight).into(vh.logoIv);
            vh.setBean(bannerBean);
            vh.rootFl.setOnClickListener(vh);
        }

        @Override
        public int getItemCount() {
            // An empty list reports no pages. Any other list reports Integer.MAX_VALUE, so paging
            // seems endless.
            return getList().size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        static class BannerChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.root_fl)
            FrameLayout rootFl;
            @BindView(R.id.logo_iv)
            ImageView logoIv;

            @BindView(R.id.title_summary_ll)
            LinearLayout titleSummaryLl;
            @BindView(R.id.title_tv)
            TextView titleTv;
            @BindView(R.id.content_tv)
            TextView contentTv;

            private HomePageData.BannerBean bean;

            public BannerChildVH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void setBean(HomePageData.BannerBean bean) {
                this.bean = bean;
            }

            @Override
            public void onClick(View v) {
                if (null == bean) {
                    return;
                }

                // Type 0 builds a NewsItem from the banner, stamped with the current time and a
                // fixed source name, and opens the detail screen. Type 1 opens the URL in a web
                // page with the banner title. Any other type does not navigate, but its statistics
                // are still saved.
                switch (NumberUtil.toInt(bean.getType())) {
                    case 0:
                        NewsItem newsItem = new NewsItem();
                        newsItem.setId(NumberUtil.toInt(bean.getId()));
                        newsItem.setTitle(bean.getTitle());
                        newsItem.setUrl(bean.getUrl());
                        newsItem.setImg(bean.getImg());
                        newsItem.setFSUMMARY(bean.getSummary());
                        newsItem.setPostTime(new Date());
                        newsItem.setSource("示例体育站");
                        openNewsDetail(v.getContext(), newsItem);
                        break;
                    case 1:
                        Intent intent = CommonWebActivity.createIntent(v.getContext(), bean.getUrl(), bean.getTitle());
                        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the view's
                        // context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(intent);
                        break;
                    default:
                        break;
                }

                HomeCacheManager.getInstance().save(v.getContext(),
                        bean.getStatisticsType(),
                        bean.getStatisticsDesc());
            }

            private void openNewsDetail(Context context, NewsItem newsItem) {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                // The NewsItem goes inside a Bundle stored under "newsItem", and that Bundle is
                // stored under "newsItem" again. The reader has to unwrap both levels with this
                // key.
                bundle.putSerializable("newsItem", newsItem);
                intent.putExtra("newsItem", bundle);
                context.startActivity(intent);
            }
        }
    }

    static class BannerVH extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_rv)
        LooperPageRecyclerView recyclerView;
        @BindView(R.id.circle_indicator)
        RecyclerViewCircleIndicator circleIndicator;

        private BannerPagerAdapter pagerAdapter;
        Context context;

        public BannerVH(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);

            // These settings keep the banner from taking focus and from joining nested scrolling
            // with the outer feed.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            pagerAdapter = new BannerPagerAdapter(context);
            recyclerView.setAdapter(pagerAdapter);
            // The indicator is attached once per holder; its dot count is updated in
            // bindBanners().
            circleIndicator.attachToRecyclerView(0, recyclerView);
        }

        public void bindBanners(List<HomePageData.BannerBean> bannerList) {
            // A null list or one equal to the current list returns early. Rebinding the same
            // banners therefore keeps the current page instead of jumping back.
            if (null == bannerList || ListUtil.isSameList(bannerList, pagerAdapter.getList())) {
                return;
            }
            // Order: the dot count is set before the data, then the pager jumps to a position far
            // from both ends.
            circleIndicator.setItemCount(bannerList.size());
            pagerAdapter.setData(bannerList);
            // Starting at size × 500 leaves room to swipe backwards, and the position is a
            // multiple of the size, so it opens on the first banner. For example, 4 banners start
            // at position 2000, which maps to item 0.
            recyclerView.scrollToPosition(bannerList.size() * 500);
        }
    }
}
