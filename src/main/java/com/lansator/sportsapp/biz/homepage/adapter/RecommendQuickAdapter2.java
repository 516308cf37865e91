/*
 * Shows the home-page quick-entry tiles, each with an image and a badge for new content. Every
 * tile is given a fixed height when its holder is built, derived from half the screen width and a
 * 376:216 ratio. onCreateViewHolder and onBindViewHolder pass the work on to createHolder and
 * bindHolder. Each bound row carries its entry as a tag, which a shared click listener hands to
 * the registered OnQuickClickListener.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.recommend.HomeRecommendInfo;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * <p/>
 * 描述：推荐首页快速入口adapter2
 * <p/>
 */
public class RecommendQuickAdapter2 extends RecyclerView.Adapter {
    /**
     * Only the ratio of these two numbers matters here; they are used to scale the height from the
     * tile width.
     */
    private static final int IMAGE_WIDTH = 376;
    private static final int IMAGE_HEIGHT = 216;

    private Context context;
    private List<HomeRecommendInfo.GroupListEntity> items;
    private OnQuickClickListener listener;

    public RecommendQuickAdapter2(Context context, List<HomeRecommendInfo.GroupListEntity> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnQuickClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((QuickHolder) holder, position);
    }

    public QuickHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_quick2, parent, false);
        return new QuickHolder(view);
    }

    public void bindHolder(QuickHolder holder, int position) {
        HomeRecommendInfo.GroupListEntity item = items.get(position);
        // Glide caches the source image on disk and center-crops it into the tile. The default
        // drawable shows while loading and also on error.
        Glide.with(context)
                .load(item.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .centerCrop()
                .crossFade()
                .placeholder(R.drawable.imgdefault)
                .error(R.drawable.imgdefault)
                .into(holder.imgIv);

        // The badge appears only for a count above zero, and its text comes from getNewCountStr
        // rather than the number itself. Hiding it in the else branch clears a badge left on a
        // recycled row.
        if (item.getNewCount() > 0) {
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(item.getNewCountStr());
        } else {
            holder.newLayout.setVisibility(View.GONE);
        }
        // The tagged entry is what clickListener reads back when the row is tapped.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps on views without a GroupListEntity tag are dropped.
            if (v.getTag() == null || !(v.getTag() instanceof HomeRecommendInfo.GroupListEntity)) {
                return;
            }
            HomeRecommendInfo.GroupListEntity item = (HomeRecommendInfo.GroupListEntity) v.getTag();

            if (listener != null) {
                // Clicks go to onItemClick with the tagged item. They are ignored while no
                // listener is set.
                listener.onItemClick(item);
            }
        }
    };

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class QuickHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.new_layout)
        LinearLayout newLayout;
        @BindView(R.id.new_tv)
        TextView newTv;
        @BindView(R.id.new_iv)
        GifImageView newIv;

        public QuickHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Each tile takes half of the screen width minus 0.5dp. If that subtraction leaves
            // 752px, the tile is 376px wide and 376 * 216 / 376 = 216px high.
            int imageWidth = (ScreenUtil.getScreenWidth(itemView.getContext())
                    - AbViewUtil.dip2px(itemView.getContext(), 0.5f)) / 2;
            int imageHeight = imageWidth * IMAGE_HEIGHT / IMAGE_WIDTH;
            // The height goes on the whole row view, not on the image. This relies on inflate with
            // the parent having already given the row layout params.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = imageHeight;
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Gets the group entry of the tile that was tapped.
     */
    public interface OnQuickClickListener {
        void onItemClick(HomeRecommendInfo.GroupListEntity item);
    }
}
