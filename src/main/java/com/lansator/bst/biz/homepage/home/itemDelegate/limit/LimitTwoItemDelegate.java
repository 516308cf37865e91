/*
 * Binds one page of the pager: a list of one or two LimitBean entries shown as two images side by
 * side. Tapping an image opens its entry's link. When created, the holder fixes its own height
 * from the screen width. Images load through Glide with center crop and rounded corners, and each
 * entry's URL is stored in the image's content description, which onClick reads back to decide
 * what to open. Binding the same list again is skipped.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.limit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.image.transform.RoundCornerTransform;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * <p>限免位两个图片样式 </p>
 */

public class LimitTwoItemDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object datas, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindList(items, ((List<HomePageBean.LimitBean>) datas), adapter, ((TwoItemHolder) holder), position);
    }

    public TwoItemHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_limit_two, parent, false);
        return new TwoItemHolder(view);
    }

    public void bindList(List<?> items, List<HomePageBean.LimitBean> limits, RecyclerView.Adapter adapter, TwoItemHolder holder, int position) {
        holder.setLimits(limits);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Accepts any non-empty List whose first element is a LimitBean, which is the shape of the
        // page lists built by HomeLimitItemDelegate. Rejecting empty lists guarantees bindImages
        // an element at index 0.
        return item instanceof List
                && ((List) item).size() > 0
                && ((List) item).get(0) instanceof HomePageBean.LimitBean;
    }

    static final class TwoItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView img1Iv;
        private ImageView img2Iv;
        /**
         * Each image's width-to-height ratio of 168:60 is used to derive the row height from half
         * the usable screen width.
         */
        private static final int RATIO_WIDTH = 168;
        private static final int RATIO_HEIGHT = 60;
        private List<HomePageBean.LimitBean> limits;

        public TwoItemHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            img1Iv = ((ImageView) itemView.findViewById(R.id.img1_iv));
            img2Iv = ((ImageView) itemView.findViewById(R.id.img2_iv));
            // Usable width is the screen width minus 42dp, and each image takes half of it. For
            // example, a 1080 px screen where dip2px yields 126 gives 954, halved to 477. The
            // height is then 477 * 60 / 168 = 170 px after integer division.
            int screenWidth = ScreenUtil.getScreenWidth(context) - AbViewUtil.dip2px(context, 42.0F);
            int imageWidth = screenWidth / 2;
            // The view was inflated with a parent but not attached, so its root already carries
            // layout params that can be resized here.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.height = imageWidth * RATIO_HEIGHT / RATIO_WIDTH;
            itemView.setLayoutParams(params);

            img1Iv.setOnClickListener(this);
            img2Iv.setOnClickListener(this);
         }

        public void setLimits(List<HomePageBean.LimitBean> limits) {
            if (!ListUtil.isSameList(this.limits, limits)) {
                this.limits = limits;
                bindImages();
            }
        }

        private void bindImages() {
            HomePageBean.LimitBean bean1 = limits.get(0);
            loadImage(bean1.getImg(), img1Iv);
            img1Iv.setContentDescription(bean1.getUrl());

            // With a single entry, the second image is made invisible rather than gone, so it
            // keeps its space. Its description is cleared so a tap on it does nothing.
            if (limits.size() > 1) {
                HomePageBean.LimitBean bean2 = limits.get(1);
                img2Iv.setVisibility(View.VISIBLE);
                loadImage(bean2.getImg(), img2Iv);
                img2Iv.setContentDescription(bean2.getUrl());
            } else {
                img2Iv.setVisibility(View.INVISIBLE);
                img2Iv.setContentDescription("");
            }
        }

        private void loadImage(String url, ImageView iv) {
            Context context = iv.getContext();
            Glide.with(context).load(url)
                    .transform(new BitmapTransformation[]{new CenterCrop(context), new RoundCornerTransform(context,2)})
                    .error(0)
                    .placeholder(0)
                    .crossFade()
                    .into(iv);
        }

        @Override
        public void onClick(View v) {
            String url = ((ImageView) v).getContentDescription().toString();
            // An empty description comes from the unused slot of a one-entry page or from an entry
            // with an empty URL, and the tap is ignored.
            if (TextUtils.isEmpty(url)) {
                return;
            }

             IntentUtils.openUrl(v.getContext(), url);
        }
    }
}
