/*
 * Feeds a looping image banner: each page is an ImageView showing one AdItem picture, and taps go
 * to the AdClickListener.
 */
package com.lansator.bst.biz.homepage.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdItem;

import java.util.List;

class NewsBannerAdapter extends RecyclerView.Adapter<NewsBannerAdapter.BannerImageHolder> {
    private List<AdItem> ads;
    private Context context;
    private AdClickListener listener;

    NewsBannerAdapter(Context context, List<AdItem> ads, AdClickListener listener) {
        this.context = context;
        this.ads = ads;
        this.listener = listener;
    }

    @Override
    public BannerImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The page view is built in code rather than inflated. It fills the pager cell and
        // center-crops, and the holder keeps it as its image.
        ImageView itemView = new ImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        itemView.setLayoutParams(params);
        itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BannerImageHolder holder, int position) {
        // the item count can exceed the list size, so wrap the position
        final AdItem item = ads.get(position % ads.size());

        Glide.with(context).load(item.getFIMG()).error(R.drawable.imgdefaultb)
                .placeholder(R.drawable.imgdefaultb).crossFade()
                .into(holder.image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with a null one, taps do nothing.
                if (listener != null) {
                    listener.onAdClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With two or more ads the count is Integer.MAX_VALUE, so the pager can keep scrolling,
        // and positions are wrapped with modulo. For example, with 3 ads, position 7 gives 7 % 3 =
        // 1, the second ad. One ad gives a single page. An empty list gives zero pages, so the
        // modulo never runs against a size of zero.
        return ads.size() > 1 ? Integer.MAX_VALUE : ads.size();
    }

    static class BannerImageHolder extends RecyclerView.ViewHolder {
        ImageView image;

        BannerImageHolder(ImageView itemView) {
            super(itemView);
            image = itemView;
        }
    }
}
