/*
 * Shows one banner image at full screen width and opens the banner's URL when it is tapped. The
 * screen width and a default banner height are worked out once in the constructor. bindBanner then
 * replaces that height with one derived from the banner's own width and height whenever both are
 * positive. The bound banner is stored on the holder so that onClick can read its URL.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.guess.HomeBanner;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

/**
 * 首页banner
 */
public class HomeBannerChildID extends ItemViewDelegate<HomeBanner, HomeBannerChildID.HomeBannerChildVH> {

    /**
     * This width is read once at construction and is not refreshed later.
     */
    int screenWidth;
    /**
     * The height is kept between binds. A banner without a usable size gets the last height
     * computed, which starts as the constructor default.
     */
    private int bannerHeight;

    @Override
    public HomeBannerChildVH onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return newViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull HomeBanner item, RecyclerView.Adapter adapter, HomeBannerChildVH holder, int position) {
        bindBanner(items, item, adapter, holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any HomeBanner item matches, with no further condition.
        return item instanceof HomeBanner;
    }

    public HomeBannerChildID(Context context) {
        this.screenWidth = ScreenUtil.getScreenWidth(context);
        // The default height is the width divided by 9.375 and rounded. For example, a width of
        // 1080 gives 115.2, which rounds to 115.
        this.bannerHeight = Math.round(screenWidth / 9.375F);
    }

    public HomeBannerChildVH newViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_guess_banner_child, parent, false);
        return new HomeBannerChildVH(itemView);
    }

    @SuppressWarnings("all")
    public void bindBanner(List<?> bannerList, HomeBanner bannerItem, RecyclerView.Adapter adapter, HomeBannerChildVH holder, int position) {
        // The ratio is used only when both sides are positive, which also keeps the code from
        // dividing by a zero height.
        if (bannerItem.getHeight() > 0 && bannerItem.getWidth() > 0) {
            // The ratio is width over height. For example, a 750×250 banner gives a ratio of 3,
            // and a 1080 screen width then gives a height of 360.
            float wh = (float) (bannerItem.getWidth() / bannerItem.getHeight());
            bannerHeight = Math.round(screenWidth / wh);
        }
        // The height is written into the layout params before the image loads, so the ImageView
        // already has the banner's proportions.
        holder.bannerIv.getLayoutParams().height = bannerHeight;

        ImageLoader.getInstance().display(bannerItem.getImg(), holder.bannerIv);

        holder.setBanner(bannerItem);
        holder.itemView.setOnClickListener(holder);
    }


    static class HomeBannerChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R2.id.banner_iv)
        ImageView bannerIv;

        private HomeBanner banner;

        public HomeBannerChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            // With no banner bound there is no URL to open, so the tap is ignored.
            if (null == banner) {
                return;
            }

            IntentUtils.openUrl(view.getContext(), banner.getUrl());
        }

        public void setBanner(HomeBanner banner) {
            this.banner = banner;
        }
    }
}
