/*
 * Shows the home-page banner section (a DataBean with type id 13) as a GradientViewPager whose
 * height is derived from the screen width. bindItem passes the banners to the holder and installs
 * a click listener that opens a column detail page for type 0 or a web page for type 1, then
 * records statistics. The holder builds a new BannerChildAdapter only when it gets a different
 * non-null list. That adapter fills each page's cover, icon, title and summary, using placeholder
 * drawables while loading and on failure.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.NewsDetailActivity;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ViewFinder;
import com.lansator.sportsapp.widget.GradientViewPager;

import java.util.List;

/**
 * 类描述：首页轮播图,渐变Banner，类型13
 */

public class NewBannerItemDelegate extends ItemViewDelegate<HomePageBean.DataBean<HomePageBean.BannerBean>, NewBannerItemDelegate.BannerVH> {
    /**
     * Computed once in the constructor from the screen width. On a 1080 px screen, 1080 /
     * 1.6666666 is about 648.00002, which rounds to 648 px.
     */
    private int bannerHeight;

    public NewBannerItemDelegate(Context context) {
        bannerHeight = Math.round(ScreenUtil.getScreenWidth(context) / 1.6666666f);
    }

    @Override
    public BannerVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View root = inflater.inflate(R.layout.item_home_page_gradient_banner, parent, false);
        return new BannerVH(root);
    }

    @Override
    public void bindItem(List<?> items, HomePageBean.DataBean<HomePageBean.BannerBean> item, RecyclerView.Adapter adapter, BannerVH holder, int position) {
        final List<HomePageBean.BannerBean> banners = item.getList();
        holder.bindBanners(banners);
        // Reapplied on every bind because the holder may be recycled.
        holder.viewPager.getLayoutParams().height = bannerHeight;
        // A new listener is set on each bind. It captures this item's banner list, and
        // realPosition indexes that list directly.
        holder.viewPager.setOnItemClickListener(new GradientViewPager.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int realPosition) {
                HomePageBean.BannerBean banner = banners.get(realPosition);
                if (banner == null) {
                    return;
                }
                // Types other than 0 and 1 open nothing but still fall through to the statistics
                // call.
                switch (banner.getType()) {
                    //APP跳转
                    case 0:
                        NewsItem newsItem = new NewsItem();
                        // Only the banner id is passed to the column detail page.
                        view.getContext().startActivity(ColumnDetailActivity.newIntent(view.getContext(),banner.getId()));
                        break;
                    case 1:
                        Intent intent = CommonWebActivity.createIntent(view.getContext(), banner.getUrl(), banner.getTitle());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);
                        break;
                }
                // Concatenation turns a null title into the text "null".
                String title = "" + banner.getTitle();
                StatisticsManager.recordDefault(view.getContext(), "10113", title);
            }
        });
    }

    /**
     * The NewsItem is wrapped in a Bundle under the key "newsItem", and that Bundle is put as an
     * extra under the same key. A receiver must therefore read the Bundle first, then the
     * parcelable inside it.
     */
    private void openNewsDetail(Context context, NewsItem newsItem) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putParcelable("newsItem", newsItem);
        intent.putExtra("newsItem", bundle);
        context.startActivity(intent);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.DataBean
                && (((HomePageBean.DataBean) item).getTypeId()) == 13;
    }

    static class BannerVH extends RecyclerView.ViewHolder {

        @BindView(R.id.view_pager)
        GradientViewPager viewPager;

        List<HomePageBean.BannerBean> banners;

        public BannerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindBanners(List<HomePageBean.BannerBean> banners) {
            // A null list is ignored, leaving the previous adapter and pages in place.
            if (banners == null || ListUtil.isSame(banners, this.banners)) {
                return;
            }
            this.banners = banners;
            // Pages are rebuilt only when the list changes, so rebinding the same list keeps the
            // pager's state.
            viewPager.setAdapter(new BannerChildAdapter(banners));
        }

    }

    /**
     * Supplies pages to GradientViewPager: it inflates a blank page in createView, then fills it
     * by real position in bindView.
     */
    static class BannerChildAdapter implements GradientViewPager.ItemAdapter {

        private List<HomePageBean.BannerBean> banners;

        public BannerChildAdapter(List<HomePageBean.BannerBean> banners) {
            this.banners = banners;
        }

        @Override
        public View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_gradient_banner_child, parent, false);
        }

        @Override
        public void bindView(View view, int realPosition) {
            // A position past the end of the list leaves the page unfilled.
            if (realPosition >= banners.size()) {
                return;
            }
            HomePageBean.BannerBean banner = banners.get(realPosition);
            if (banner == null) {
                return;
            }
            Context context = view.getContext();
            if (context == null) {
                return;
            }
            ImageView coverIv = (ImageView) ViewFinder.find(view, R.id.cover_iv);
            ImageView iconIv = (ImageView) ViewFinder.find(view, R.id.icon_iv);
            TextView titleTv = (TextView) ViewFinder.find(view, R.id.title_tv);
            TextView summaryTv = (TextView) ViewFinder.find(view, R.id.summary_tv);

            // The cover shows a gray placeholder and the icon a transparent one; each placeholder
            // doubles as its error image.
            loadImage(context, banner.getImg(), coverIv, R.drawable.shape_solid_gray);
            loadImage(context, banner.getIcon(), iconIv, R.drawable.shape_solid_trasparent);

            titleTv.setText(banner.getTitle());
            summaryTv.setText(banner.getSummary());
        }

        private void loadImage(Context context, String url, ImageView imageView, int defaultImg) {
            // asBitmap makes Glide decode the URL as a single still bitmap.
            Glide.with(context).load(url).asBitmap().placeholder(defaultImg).error(defaultImg).into(imageView);
        }

        @Override
        public int getCount() {
            // The list is never null here, because bindBanners skips null lists before this
            // adapter is created.
            return banners.size();
        }
    }
}
