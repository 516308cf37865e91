/*
 * Renders the New Year activity star row. NewYearActInfo.StarEntity items are inflated into the
 * same layout id the red row uses, which has a background and a button image. Binding scales the
 * background, then loads the button image with that scale. Tapping the button opens
 * ProductStarActivity.
 */
package com.lansator.bst.biz.homepage.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.star.ProductStarActivity;
import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class NewYearStarDelegate extends ItemViewDelegate<NewYearActInfo.StarEntity, NewYearStarDelegate.StarViewHolder> {
    @Override
    public StarViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int layoutId) {
        View view = inflater.inflate(R.layout.item_new_year_activity_red, viewGroup, false);
        return new StarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, NewYearActInfo.StarEntity star, RecyclerView.Adapter adapter, StarViewHolder starViewHolder, int position) {
        starViewHolder.bind(star);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewYearActInfo.StarEntity;
    }

    static class StarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        NewYearActInfo.StarEntity entity;
        private ImageView bgImage;
        private ImageView bt1Image;

        public StarViewHolder(View view) {
            super(view);
            bgImage = view.findViewById(R.id.bg_iv);
            bt1Image = view.findViewById(R.id.bt1);
            // The holder is its own click listener and is attached once here, not on each bind,
            // because the click does not depend on the bound entity.
            bt1Image.setOnClickListener(this);
        }

        public void bind(NewYearActInfo.StarEntity star) {
            // Reference check: binding the same entity object twice does not reload the images.
            if (entity != star) {
                this.entity = star;
                float bgScale = NewYearImageHelper.scaleBgImage(bgImage, star);
                NewYearImageHelper.loadScaledImage(bt1Image, star.getBt1(), bgScale, 344, 97, 204, 630);
            }
        }

        @Override
        public void onClick(View view) {
            // The activity is started from the clicked view's context, so the holder keeps no
            // context of its own.
            view.getContext().startActivity(ProductStarActivity.newIntent(view.getContext()));
        }
    }
}
