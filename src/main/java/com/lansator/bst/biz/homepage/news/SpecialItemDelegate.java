/*
 * Renders news items of view type 4 as feature rows showing FTITLE, an image and FSUMMARY. Taps
 * are forwarded to a NewsItemClickListener through the item stored in the row's tag. There are no
 * labels or expand state, so each bind only overwrites the three views and the tag.
 */
package com.lansator.bst.biz.homepage.news;

import android.content.Context;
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
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.CircleBorderTransformation;
import com.lansator.sportsapp.model.NewsItem;

import java.util.List;

/**
 * 专题
 */

public class SpecialItemDelegate extends ItemViewDelegate<NewsItem, SpecialItemDelegate.SpecialHolder> implements View.OnClickListener {
    /**
     * Used for Glide requests in loadImage.
     */
    private Context context;

    /**
     * May be null, in which case row taps are ignored.
     */
    private NewsItemClickListener listener;

    public SpecialItemDelegate(Context context, NewsItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public SpecialHolder createItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_news_list_special, parent, false);
        return new SpecialHolder(view);
    }

    @Override
    public void bindItem(List<?> list, NewsItem item, RecyclerView.Adapter adapter, SpecialHolder holder, int position) {
        // Reads FTITLE and FSUMMARY, unlike the other delegates, which read getTitle and
        // getSource.
        holder.specialTitleTv.setText(item.getFTITLE());
        loadImage(item.getImg(), holder.imgIv);
        holder.specialDescTv.setText(item.getFSUMMARY());
        // The tag carries the item to onClick, so one listener instance serves every row.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
    }

    /**
     * Centre-crops the image, then applies CircleBorderTransformation with 4. The imgdefault
     * drawable covers both loading and failure.
     */
    private void loadImage(String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(context),
                        new CircleBorderTransformation(context, 4)
                })
                .error(R.drawable.imgdefault)
                .placeholder(R.drawable.imgdefault)
                .crossFade()
                .into(imageView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims only view type 4 among NewsItems.
        return item instanceof NewsItem && ((NewsItem) item).getViewType() == 4;
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped when the tag is not a NewsItem or no listener was given.
        if (v.getTag() != null && v.getTag() instanceof NewsItem && listener != null)
            listener.onItemClick((NewsItem) v.getTag());
    }

    /**
     * Holds the three views, which ButterKnife binds from item_news_list_special.
     */
    static class SpecialHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.special_title_tv)
        TextView specialTitleTv;
        @BindView(R.id.special_desc_tv)
        TextView specialDescTv;
        @BindView(R.id.img_iv)
        ImageView imgIv;

        SpecialHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
