/*
 * Binds PhotoWallData items to two-column photo cards in a plain RecyclerView adapter. Each card's
 * image is sized from the photo's own aspect ratio and loaded with Glide, and its caption comes
 * from getMiaoshu. The card width is worked out once in the constructor and reused for every bind.
 */
package com.lansator.bst.biz.dk.photowall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ab.util.AbViewUtil;
import com.lansator.bst.model.dkactvity.PhotoWallData;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class PhotoWallAdapter extends RecyclerView.Adapter {
    private List<PhotoWallData> photos;
    private int itemWidth;
    private Context context;

    public PhotoWallAdapter(Context context, List<PhotoWallData> photos) {
        this.context = context;
        this.photos = photos;
        // Half of the screen width after 16dp is taken off: a 1080px screen at 3x density loses
        // 48px, giving (1080 - 48) / 2 = 516px per card.
        itemWidth = (ScreenUtil.getScreenWidth(context) - AbViewUtil.dip2px(context, 16.0F)) / 2 ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoto((PhotoWallViewHolder) holder, position);
    }

    public PhotoWallViewHolder createPhotoViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_dk_photo_wall, parent, false);
        return new PhotoWallViewHolder(itemView);
    }

    public void bindPhoto(PhotoWallViewHolder holder, int position) {
        PhotoWallData data = photos.get(position);
        // Multiplying before dividing keeps integer precision: an 800x600 photo on a 516px card
        // gets 516 * 600 / 800 = 387px.
        int height = itemWidth * data.getHeightVal() / data.getWidthVal();
        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        layoutParams.width = itemWidth;
        // Tall photos are capped at twice the card width, so a 400x2000 photo gets 1032px instead
        // of 2580px.
        layoutParams.height = Math.min(height, itemWidth * 2);
        holder.imageView.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams titleLayoutParams = holder.titleView.getLayoutParams();
        titleLayoutParams.width = itemWidth;
        holder.titleView.setLayoutParams(titleLayoutParams);
        // SOURCE keeps the downloaded original in the disk cache. The default drawable shows both
        // while loading and on failure, and dontAnimate skips the fade-in.
        Glide.with(context).load(data.getUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).fitCenter().placeholder(R.drawable.imgdefault)
                .error(R.drawable.imgdefault)
                .dontAnimate().into(holder.imageView);
        holder.titleView.setText(data.getMiaoshu());
    }



    @Override
    public int getItemCount() {
        return photos.size();
    }

    static class PhotoWallViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView titleView;


        PhotoWallViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_iv);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
        }
    }
}
