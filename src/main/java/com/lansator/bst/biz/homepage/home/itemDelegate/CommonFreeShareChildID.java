/*
 * Renders one entry of the home page's share-center, hot-product and free-product list and routes
 * taps by the entry's string type. Binding loads the icon and tag image through ImageLoader and
 * the background through Glide. It also fills in the title, subtitle and summary, toggles the
 * new-item dot, and hands the entry to the holder, which is also its click listener.
 * CommonFreeShareID's nested list registers this class as its only delegate.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.product.hot.HotProductActivity;
import com.lansator.bst.biz.share.ShareActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

public class CommonFreeShareChildID extends ItemViewDelegate<HomePageBean.NewCommonShare, CommonFreeShareChildID.CommonShareChildVH> {
    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any NewCommonShare matches without a type check, so the type field matters only when the
        // entry is clicked.
        return item instanceof HomePageBean.NewCommonShare;
    }

    @Override
    public CommonShareChildVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createShareChildViewHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(@NonNull List<?> datas, @NonNull HomePageBean.NewCommonShare item, RecyclerView.Adapter adapter, @NonNull CommonShareChildVH vh, int position) {
        bindShareChild(datas, item, adapter, vh, position);
    }

    /**
     * 创建ViewHolder
     *
     * @param inflater inflater
     * @param parent   父容器
     * @param viewType 类型
     * @return vh
     */
    public CommonShareChildVH createShareChildViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_free_product_child, parent, false);

        return new CommonShareChildVH(view);
    }

    /**
     * 绑定
     *
     * @param datas    datas
     * @param item     share
     * @param adapter  adapter
     * @param vh       vh
     * @param position pos
     */
    public void bindShareChild(List<?> datas, HomePageBean.NewCommonShare item, RecyclerView.Adapter adapter, CommonShareChildVH vh, int position) {
        // The icon and tag image go through ImageLoader. The background uses Glide directly with
        // DiskCacheStrategy.SOURCE, which keeps the original downloaded data in the disk cache,
        // and the same gray shape for placeholder and error.
        ImageLoader.getInstance().loadImage(item.getIcon(), vh.logoIv);
        ImageLoader.getInstance().loadImage(item.getTagImg(), vh.tagImgIv);
        Glide.with(vh.bgImgIv.getContext()).load(item.getBgImg()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.shape_solid_gray).placeholder(R.drawable.shape_solid_gray).into(vh.bgImgIv);

        vh.titleTv.setText(item.getTitle());
        vh.tagTv.setText(item.getSubTitle());
        vh.summaryTv.setText(item.getSummary());

        vh.redDotView.setVisibility(NumberUtil.toDouble(item.getNewCount()) > 0.0 ? View.VISIBLE : View.GONE);
        // The entry and listener are set on every bind, so a recycled holder acts on the entry it
        // currently shows.
        vh.setShare(item);
        vh.itemView.setOnClickListener(vh);
    }

    /**
     * ChildViewHolder
     */
    static class CommonShareChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.logo_iv)
        ImageView logoIv;

        @BindView(R.id.tag_img_iv)
        ImageView tagImgIv;

        @BindView(R.id.bg_img_iv)
        ImageView bgImgIv;

        @BindView(R.id.title_tv)
        TextView titleTv;

        @BindView(R.id.tag_tv)
        TextView tagTv;

        @BindView(R.id.summary_tv)
        TextView summaryTv;

        @BindView(R.id.view_red_dot)
        View redDotView;

        private HomePageBean.NewCommonShare share;

        public CommonShareChildVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * 设置Share
         *
         * @param share share
         */
        public void setShare(HomePageBean.NewCommonShare share) {
            this.share = share;
        }

        /**
         * Item点击
         *
         * @param v v
         */
        @Override
        public void onClick(View v) {
            if (share == null)
                return;

            Context context = v.getContext();
            // Types are compared as strings; a type other than "1", "2" or "3" does nothing on
            // tap.
            switch (share.getType()) {
                case "1":  //晒单中心
                    // Type "1" needs a signed-in user. When the context is an Activity and
                    // ensureLoggedIn returns false, the tap stops here. With any other context the
                    // check is skipped.
                    if (context instanceof Activity && !LoginChecker.ensureLoggedIn(((Activity) context))) {
                        return;
                    }

                    Intent shareIntent = new Intent(context, ShareActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an
                    // Activity.
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(shareIntent);
                    break;
                case "2": // 爆品
                    Intent intent = new Intent(context, HotProductActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                    // Types "2" and "3" use the same event id "10117" and differ only by label.
                    // Type "1" records nothing.
                    StatisticsManager.recordDefault(context, "10117", "首页-热点-爆品攻略");
                    break;
                case "3": // 免费
                    Intent mIntent = new Intent(context, ProductFreeActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);

                    StatisticsManager.recordDefault(context, "10117", "首页-热点-免费专区");
                    break;

            }
        }
    }
}
