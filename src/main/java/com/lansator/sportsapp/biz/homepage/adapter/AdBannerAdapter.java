/*
 * Shows ad images as full-size, center-cropped ImageViews and passes taps to an optional listener.
 * With two or more ads, getItemCount reports Integer.MAX_VALUE and bindAd folds each position back
 * into the list with a modulo, so scrolling never reaches an end; with zero or one ad the count is
 * the real size. The RecyclerView callbacks only delegate to createHolder and bindAd.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdItem;

import java.util.List;

public class AdBannerAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AdItem> ads;

    /**
     * Read when a tap happens, not when the row is bound, so a listener set after binding still
     * receives taps; while null, taps are ignored.
     */
    private OnAdClickListener listener;

    public AdBannerAdapter(Context context, List<AdItem> ads) {
        this.context = context;
        this.ads = ads;
    }

    public void setListener(OnAdClickListener listener) {
        this.listener = listener;
    }

    public AdViewHolder createHolder(ViewGroup parent, int viewType) {
        ImageView ad = new ImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ad.setLayoutParams(params);
        ad.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new AdViewHolder(ad);
    }

    public void bindAd(AdViewHolder holder, int position) {
        // Maps the virtual position back into the list, e.g. with 3 ads position 7 becomes 1;
        // because getItemCount returns 0 for an empty list, this modulo is never taken by zero.
        position = position % ads.size();
        final AdItem ad = ads.get(position);
        Glide.with(context).load(ad.getFIMG()).centerCrop().error(R.drawable.imgdefaultb).placeholder(R.drawable.imgdefaultb).crossFade().into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick(ad);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAd((AdViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return ads.size() < 2 ? ads.size() : Integer.MAX_VALUE;
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public AdViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView;
        }
    }

    public interface OnAdClickListener {
        void onAdClick(AdItem ad);
    }

}
