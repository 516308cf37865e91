/*
 * Binds one banner advertisement row. The image is loaded at a fixed size that the constructor
 * computes once from the screen width. A tap opens the advertisement's URL, with its title, in
 * MyWebViewActivity. The binder owns the image size, and the holder stores the bound item for its
 * click handler.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.image.loader.ImageRequestManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.ScreenUtil;

/**
 * <pre>
 *     desc   : 球王争霸顶部轮播图
 * </pre>
 */
public class BannerViewBinder extends ItemBinder {
    private Context context;
    /**
     * Computed once per binder; every banner is decoded at this width and at bannerHeight.
     */
    private int screenWidth;
    private int bannerHeight;

    public BannerViewBinder(Context context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
        // The height is the width divided by 2.5 and rounded; a 1080-pixel-wide screen gives 432.
        bannerHeight = Math.round(screenWidth / 2.5f);
    }

    @NonNull
    @Override
    public BannerVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewRoot) {
        View itemView = inflater.inflate(R.layout.item_ball_king_banner, viewRoot, false);
        return new BannerVH(itemView);
    }

    @Override
    public void bind(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindData((BannerVH) holder, (AdvertiseItem) item);
    }

    public void bindData(@NonNull BannerVH holder, @NonNull AdvertiseItem data) {
        // override asks the loader to size the bitmap to screenWidth by bannerHeight for the image
        // view.
        ImageRequestManager.with(context).load(data.getFIMG())
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .override(screenWidth, bannerHeight)
                .into(holder.imageView);
        // The item is saved so onClick opens the advertisement of this bind, not one from an
        // earlier use of the recycled holder.
        holder.setItem(data);
        holder.itemView.setOnClickListener(holder);
    }

    static class BannerVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.image_view)
        ImageView imageView;

        private Context context;
        private AdvertiseItem item;

        public BannerVH(View itemView) {
            super(itemView);
            // Captured once; this context is used later to start the web view activity.
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // A click before any bind has no item and is ignored.
            if (null != item) {
                Intent intent = MyWebViewActivity.createIntent(context, item.getFTITLE(), item.getFURL());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is
                // not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }

        public void setItem(AdvertiseItem item) {
            this.item = item;
        }
    }
}
