/*
 * Renders the home page's looping image carousel as one row of the home list. The delegate claims
 * DataBean rows whose typeId is 1 and inflates a BannerVH that owns a horizontal
 * LooperPageRecyclerView and a circle indicator. On each bind it passes the row's banner list down
 * and sizes the strip from pixel values computed in the constructor. BannerPagerAdapter reports an
 * effectively endless item count and folds positions back onto the real list. Each page holder
 * keeps its bound banner, so a tap can open a column detail or web page and then save a click
 * record through HomeCacheManager.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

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
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.biz.homepage.NewsDetailActivity;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;
import java.util.Locale;

/**
 * 首页轮播委托
 */

public class BannerItemDelegate extends ItemViewDelegate<HomePageBean.DataBean<HomePageBean.BannerBean>, BannerItemDelegate.BannerVH> {

    private int horizontalMargin; // 水平方向margin

    private int indicatorMargin; // 指示器水平方向margin

    private int bannerHeight; // 图片高度

    /**
     * 构造函数
     * @param context context
     */
    public BannerItemDelegate(Context context) {
        // The full banner height is 0.6 of the screen width; on a 1080 px screen, 1080 / 1.6666666
        // rounds to 648 px. Both margins are converted from dp once here and are not recomputed
        // later.
        bannerHeight = Math.round(ScreenUtil.getScreenWidth(context) / 1.6666666F);
        horizontalMargin = Math.round(ScreenUtil.dpToPx(context, 12.0F));
        indicatorMargin = Math.round(ScreenUtil.dpToPx(context, 8.0F));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only DataBean rows with typeId 1 match; the raw cast is used because the generic
        // argument is erased at runtime.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 1;
    }

    @Override
    public BannerVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createBannerViewHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(@NonNull List<?> datas, @NonNull HomePageBean.DataBean<HomePageBean.BannerBean> item, RecyclerView.Adapter adapter, @NonNull BannerVH vh, int position) {
        bindBanner(datas, item, adapter, vh, position);
    }

    /**
     * 绑定DataBean
     * @param datas 列表数据
     * @param item dataBean
     * @param adapter adapter
     * @param vh vh
     * @param position position
     */
    public void bindBanner(List<?> datas, HomePageBean.DataBean<HomePageBean.BannerBean> item, RecyclerView.Adapter adapter, BannerVH vh, int position) {
        // Banners are handed over first; setBanners ignores null and an unchanged list, so
        // rebinding the same row does not reload the pager.
        vh.setBanners(item.getList());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vh.recyclerView.getLayoutParams();
        // With hasMargin the strip is inset on both sides and loses twice the margin in height: at
        // 648 px with a 36 px margin (12 dp at 3x density) it becomes 648 - 72 = 576 px high, with
        // 36 px on each side. Both writes go to the same params object.
        vh.recyclerView.getLayoutParams().height = bannerHeight - (item.isHasMargin() ? horizontalMargin * 2 : 0);
        params.leftMargin = item.isHasMargin() ? horizontalMargin : 0;
        params.rightMargin = item.isHasMargin() ? horizontalMargin : 0;

        FrameLayout.LayoutParams indicatorParams = (FrameLayout.LayoutParams) vh.circleIndicator.getLayoutParams();
        // The indicator keeps its own 8 dp from the right edge in both cases and adds the banner
        // inset when there is one, e.g. 36 + 24 = 60 px at 3x density, so it stays over the inset
        // image.
        indicatorParams.rightMargin = item.isHasMargin() ? horizontalMargin + indicatorMargin : indicatorMargin;
    }

    /**
     * 创建ViewHolder
     * @param inflater inflater
     * @param parent 父容器
     * @param viewType 类型
     * @return vh
     */
    public BannerVH createBannerViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_banner, parent, false);
        return new BannerVH(view);
    }

    /**
     * The pager adapter is created once per holder and reused across binds, which lets setBanners
     * compare new data with what is already shown.
     */
    static class BannerVH extends RecyclerView.ViewHolder {

        @BindView(R.id.banner_rv)
        LooperPageRecyclerView recyclerView;

        @BindView(R.id.circle_indicator)
        RecyclerViewCircleIndicator circleIndicator;

        Context context;

        private BannerPagerAdapter pagerAdapter;

        public BannerVH(View itemView) {
            super(itemView);
            this.context = itemView.getContext();

            ButterKnife.bind(this, itemView);

            // Because the strip cannot take focus and nested scrolling is off, it does not grab
            // focus or pass its scrolling to the enclosing vertical list.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            pagerAdapter = new BannerPagerAdapter(context);
            recyclerView.setAdapter(pagerAdapter);

            circleIndicator.attachToRecyclerView(0, recyclerView);
        }

        public void setBanners(List<HomePageBean.BannerBean> banners) {
            if (banners == null || ListUtil.isSameList(banners, pagerAdapter.getItems())) {
                return;
            }

            // The indicator gets the real banner count, because the adapter's own count is
            // Integer.MAX_VALUE whenever it has items.
            circleIndicator.setItemCount(banners.size());
            pagerAdapter.setItems(banners);
        }
    }

    static class BannerPagerAdapter extends BaseRecyclerAdapter<BannerPagerAdapter.BannerChildVH, HomePageBean.BannerBean> {

        private int imageWidth, imageHeight;

        /**
         * 构造函数
         * @param context context
         */
        public BannerPagerAdapter(Context context) {
            super(context);
            imageWidth = ScreenUtil.getScreenWidth(context);
            // Each bitmap is decoded at a fixed 2.5:1 size based on the screen width; a 1080 px
            // width gives a height of 432 px.
            imageHeight = Math.round(imageWidth / 2.5F);
        }

        @Override
        public BannerChildVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return createChildViewHolder(parent, viewType);
        }

        public BannerChildVH createChildViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.item_home_page_banner_child, parent, false);
            return new BannerChildVH(itemView);
        }

        /**
         * Adapter positions run far past the real list, so each position is folded back with a
         * modulo; with 3 banners, position 7 maps to item 1. An empty list never reaches this
         * point, because getItemCount then reports 0.
         */
        @Override
        public void bindChildViewHolder(BannerChildVH holder, int position, View.OnClickListener listener) {
            // 实际数据条目
            HomePageBean.BannerBean banner = getItem(position % getItems().size());

            // The title block is hidden only when both texts are empty; each text view is then
            // shown or hidden on its own.
            boolean isTitleEmpty = TextUtils.isEmpty(banner.getTitle()) && TextUtils.isEmpty(banner.getSummary());
            holder.titleSummaryLl.setVisibility(isTitleEmpty ? View.GONE : View.VISIBLE);
            holder.titleTv.setText(banner.getTitle());
            holder.contentTv.setText(banner.getSummary());

            holder.titleTv.setVisibility(TextUtils.isEmpty(banner.getTitle()) ? View.GONE : View.VISIBLE);
            holder.contentTv.setVisibility(TextUtils.isEmpty(banner.getSummary()) ? View.GONE : View.VISIBLE);

            Glide.with(getContext()).load(banner.getImg())
                    .asBitmap()
                    .placeholder(R.drawable.shape_solid_gray)
                    .error(R.drawable.shape_solid_gray)
                    .override(imageWidth, imageHeight).into(holder.logoIv);

            // The banner and the holder-as-listener are set on every bind, so a recycled holder
            // opens the banner it currently shows.
            holder.setBanner(banner);
            holder.rootFl.setOnClickListener(holder);
        }

        @Override
        public int getItemCount() {
            // An empty list reports zero pages. Otherwise Integer.MAX_VALUE pages give an
            // effectively endless scroll in both directions of use.
            return getItems().size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        static class BannerChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.root_fl)
            FrameLayout rootFl;

            @BindView(R.id.logo_iv)
            ImageView logoIv;

            @BindView(R.id.title_ll)
            LinearLayout titleSummaryLl;

            @BindView(R.id.title_tv)
            TextView titleTv;

            @BindView(R.id.content_tv)
            TextView contentTv;

            private HomePageBean.BannerBean banner;

            public BannerChildVH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Type 0 opens the column detail for the banner id, and type 1 opens the web page with
             * its url and title. Any other type opens nothing but is still recorded. The record id
             * uses the raw adapter position, not the folded index: position 5 gives "10005" and
             * position 123 gives "100123", since %02d pads only to two digits.
             */
            @Override
            public void onClick(View v) {
                if (banner == null)
                    return;

                switch (banner.getType()) {
                    case 0: // 专栏新闻
                        v.getContext().startActivity(ColumnDetailActivity.createIntent(v.getContext(), banner.getId()));
                        break;
                    case 1: // 网页
                        Intent intent = CommonWebActivity.createIntent(v.getContext(), banner.getUrl(),banner.getTitle());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(intent);
                        break;
                }

                String eId = String.format(Locale.CHINESE, "%s00%02d", 1, getAdapterPosition());
                String eIdName = String.format(Locale.CHINESE, "首页-新闻%d", getAdapterPosition());
                HomeCacheManager.getInstance().save(v.getContext(), eId, eIdName);
            }

            /**
             * 打开新闻详情
             * @param context context
             * @param item 新闻
             */
            private void openNewsDetail(Context context, NewsItem item) {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putParcelable("newsItem", item);
                intent.putExtra("newsItem", bundle);
                context.startActivity(intent);
            }

            public void setBanner(HomePageBean.BannerBean banner) {
                this.banner = banner;
            }

        }
    }
}
