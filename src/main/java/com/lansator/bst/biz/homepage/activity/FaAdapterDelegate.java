/*
 * Renders the row for a Fa entity, using the same red-style layout as the consume and open rows: a
 * background and a single button. The adapter routes the items whose isForViewType check passes to
 * bindViewHolder, which casts them and passes them to the holder's bind. bind scales the
 * background to the screen width and lays out the button at design position 206, 970 on that
 * scale. Clicking the button opens ProductStarActivity on tab "0", whatever entity is bound.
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
 * Description :{@link NewYearActInfo.FaEntity} 栏目
 */
public class FaAdapterDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createFaViewHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindFaItem(items, (NewYearActInfo.FaEntity) item, adapter, (FaViewHolder) holder, position);
    }

    public FaViewHolder createFaViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_year_activity_red, parent, false);
        return new FaViewHolder(view);
    }

    public void bindFaItem(List<?> items, NewYearActInfo.FaEntity item, RecyclerView.Adapter adapter, FaViewHolder holder, int position) {
        holder.bind(item);
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewYearActInfo.FaEntity;
    }

    static class FaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView bgImage;
        private ImageView button1Image;

        NewYearActInfo.FaEntity faEntity;

        public FaViewHolder(View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.bg_iv);
            button1Image = itemView.findViewById(R.id.bt1);

            button1Image.setOnClickListener(this);
        }

        public void bind(NewYearActInfo.FaEntity item) {
            // Rebinding the identical instance returns early; only a new object reloads the
            // images.
            if (faEntity == item) {
                return;
            }

            faEntity = item;

            float scale = NewYearImageHelper.scaleBgImage(bgImage, item);
            // The 344 by 97 button at left 206, top 970 is multiplied by the scale; at a scale of
            // 1.44 it becomes 496 by 140 at left 297, top 1397.
            NewYearImageHelper.loadScaledImage(button1Image, item.getBt1(), scale, 344, 97, 206, 970);
        }

        @Override
        public void onClick(View v) {
            v.getContext().startActivity(ProductStarActivity.newIntentForTab(v.getContext(), "0"));
        }
    }
}
