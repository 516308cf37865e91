/*
 * Renders the row for an open entity with the shared red-style layout: a background sized to the
 * screen width and one button placed on the same scale. The adapter sends matching items to
 * bindViewHolder, which casts them and calls the holder's bind. The button opens
 * ProductStarActivity on tab "1", without reading the bound entity.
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

/**
 * Description :{@link NewYearActInfo.OpenEntity} 栏目
 */
public class OpenAdapterDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createOpenViewHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts rely on isForViewType having accepted the item for this delegate; an item of
        // another type here would throw a ClassCastException.
        bindOpenItem(items, (NewYearActInfo.OpenEntity) item, adapter, (OpenViewHolder) holder, position);
    }

    public OpenViewHolder createOpenViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_year_activity_red, parent, false);
        return new OpenViewHolder(view);
    }

    public void bindOpenItem(List<?> items, NewYearActInfo.OpenEntity item, RecyclerView.Adapter adapter, OpenViewHolder holder, int position) {
        holder.bind(item);
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewYearActInfo.OpenEntity;
    }

    static class OpenViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView bgImage;
        private ImageView button1Image;

        NewYearActInfo.OpenEntity openEntity;

        public OpenViewHolder(View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.bg_iv);
            button1Image = itemView.findViewById(R.id.bt1);

            button1Image.setOnClickListener(this);
        }

        public void bind(NewYearActInfo.OpenEntity item) {
            // For the same instance, bind returns early and keeps the images already loaded.
            if (openEntity == item) {
                return;
            }

            openEntity = item;

            float scale = NewYearImageHelper.scaleBgImage(bgImage, item);
            // Placed at design left 206, top 968, two design units higher than the Fa row's
            // button; at a scale of 1.44 that is left 297, top 1394.
            NewYearImageHelper.loadScaledImage(button1Image, item.getBt1(), scale, 344, 97, 206, 968);
        }

        @Override
        public void onClick(View v) {
            v.getContext().startActivity(ProductStarActivity.newIntentForTab(v.getContext(), "1"));
        }
    }
}
