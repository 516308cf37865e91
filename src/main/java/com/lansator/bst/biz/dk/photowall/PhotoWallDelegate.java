/*
 * Renders PhotoWallData items inside a delegate-based adapter as two-column photo cards whose
 * image height follows the photo's aspect ratio. Tapping a card's image opens ImageBrowserActivity
 * on that photo's URL with a scale-up transition from the tapped view. Unlike PhotoWallAdapter, it
 * uses the plain half screen width and also sets the width of the whole item view.
 */
package com.lansator.bst.biz.dk.photowall;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.model.dkactvity.PhotoWallData;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class PhotoWallDelegate extends ItemViewDelegate<PhotoWallData, PhotoWallDelegate.DelegateViewHolder> {

    private int halfWidth;
    private Context context;

    public PhotoWallDelegate(Context context) {
        this.context = context;
        // No margin is taken off, so a 1080px screen gives 540px per card.
        halfWidth =  ScreenUtil.getScreenWidth(context) / 2;
    }

    @Override
    public DelegateViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_dk_photo_wall, parent, false);
        return new DelegateViewHolder(itemView);
    }

    @Override
    public void bindItem(List<?> items, final PhotoWallData data, RecyclerView.Adapter adapter, DelegateViewHolder holder, int position) {
        // Integer maths with the multiplication first: a 600x900 photo on a 540px card gets 540 *
        // 900 / 600 = 810px, and any result is then capped at twice the width, 1080px.
        int height = halfWidth * data.getHeightVal() / data.getWidthVal();
        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        layoutParams.width = halfWidth;
        layoutParams.height = Math.min(height, halfWidth * 2);
        holder.imageView.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams itemLayoutParams = holder.itemView.getLayoutParams();
        itemLayoutParams.width = halfWidth;
        holder.itemView.setLayoutParams(itemLayoutParams);
        Glide.with(context).load(data.getUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).fitCenter().placeholder(R.drawable.imgdefault)
                .error(R.drawable.imgdefault)
                .dontAnimate().into(holder.imageView);
        holder.titleView.setText(data.getMiaoshu());
        // The listener is set again on each bind and replaces the one from the card's previous
        // item, so a recycled holder opens the URL of the item it now shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation grows from the tapped view's top-left corner over its full
                // measured size.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(v, 0, 0
                        , v.getMeasuredWidth(), v.getMeasuredHeight());
                Intent intent = ImageBrowserActivity.createIntent(context, data.getUrl());
                ActivityCompat.startActivity(context, intent, options.toBundle());
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof PhotoWallData;
    }

    static class DelegateViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleView;

        DelegateViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_iv);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);

        }
    }
}
