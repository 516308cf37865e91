/*
 * Binds one recommendation per cell, showing its title and a picture loaded through Glide, and
 * opens the recommendation's link when the picture is tapped. The holder keeps the bound item so
 * its click handler knows which link to open.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.user.welfare.UserWelfareRecommendItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.CircleBorderTransformation;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

public class UserWelfareRecommendDelegate extends ItemViewDelegate<UserWelfareRecommendItem, UserWelfareRecommendDelegate.RecommendHolder> {

    @Override
    public RecommendHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_user_welfare_recommend_list, parent, false);
        return new RecommendHolder(itemView);
    }

    @Override
    public void bindHolder(List<?> items, UserWelfareRecommendItem data, RecyclerView.Adapter adapter, RecommendHolder holder, int position) {
        holder.mTitleTv.setText(data.getTitle());
        Context context = holder.itemView.getContext();
        // The picture is centre-cropped first and then passed to CircleBorderTransformation with
        // 4. The gray shape shows while loading and on failure, and ALL caches both the source and
        // the transformed image on disk.
        Glide.with(context)
                .load(data.getImg())
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context), new CircleBorderTransformation(context, 4)})
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .error(R.drawable.shape_solid_gray)
                .placeholder(R.drawable.shape_solid_gray)
                .crossFade()
                .into(holder.mImageIv);
        // A recycled holder gets the new item here, so a later tap opens the link of what the cell
        // now shows.
        holder.mItem = data;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof UserWelfareRecommendItem;
    }

    static class RecommendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTitleTv;
        private ImageView mImageIv;
        private UserWelfareRecommendItem mItem;

        public RecommendHolder(View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.title_tv);
            mImageIv = itemView.findViewById(R.id.img_iv);
            // Only the picture reacts to taps, not the title.
            mImageIv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Before the first bind mItem is null, so taps do nothing.
            if (mItem != null) {
                IntentUtils.openUrl(v.getContext(), mItem.getUrl());
            }
        }
    }
}
