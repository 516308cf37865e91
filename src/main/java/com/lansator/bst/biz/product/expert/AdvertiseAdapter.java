/*
 * Shows advert images, one full-width ImageView per cell loaded with Glide, and passes taps to an
 * optional listener. With two or more adverts the adapter reports Integer.MAX_VALUE cells and
 * folds each position back into the list with a modulo, so the list seems to scroll without end.
 */
package com.lansator.bst.biz.product.expert;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

/**
 * Function: 广告Adapter
 */

public class AdvertiseAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AdvertiseItem> items;
    private OnAdvertiseClickListener itemClickListener;
    /**
     * Fixed cell height in pixels. It stays 0 with the three-argument constructor, and
     * createImageViewHolder then falls back to MATCH_PARENT.
     */
    private int imageHeight;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImageViewHolder((ImageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent, viewType);
    }

    public AdvertiseAdapter(Context context, List<AdvertiseItem> items, OnAdvertiseClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    public AdvertiseAdapter(Context context, List<AdvertiseItem> items, OnAdvertiseClickListener itemClickListener, int imageHeight) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.imageHeight = imageHeight;
    }

    /**
     * Builds the cell in code rather than inflating a layout, and the ImageView is the holder's
     * itemView. CENTER_CROP fills the cell and trims images whose aspect ratio differs from it.
     */
    public ImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        if (imageHeight != 0) {
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
        } else {
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return new ImageViewHolder(imageView);
    }

    public void bindImageViewHolder(ImageViewHolder viewHolder, int position) {
        // Folds the virtual position into the list: with 3 adverts, position 7 gives 7 % 3 = 1. An
        // empty list never gets here, because getItemCount then returns 0.
        final int realPosition = position % items.size();
        final AdvertiseItem item = items.get(realPosition);
        Glide.with(context).load(item.getFIMG()).crossFade().into(viewHolder.imageView);
        // The listener is replaced on each bind, so a recycled holder reports the advert it now
        // shows. With a null listener a tap does nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onAdvertiseClick(item);
                }
            }
        });
    }

    // more than one item loops endlessly
    @Override
    public int getItemCount() {
        // With exactly one advert the count stays 1, so nothing repeats, and an empty list gives 0
        // cells.
        return items.size() > 1 ? Integer.MAX_VALUE : items.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        ImageViewHolder(ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }

    public interface OnAdvertiseClickListener {
        void onAdvertiseClick(AdvertiseItem item);
    }
}
