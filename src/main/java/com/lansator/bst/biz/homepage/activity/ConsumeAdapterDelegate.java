/*
 * Renders one list row for a consume entity, for a delegate adapter that picks a delegate by
 * asking isForViewType about each item. onCreateViewHolder2 inflates the shared red-style row
 * layout and wraps it in a holder. bindViewHolder casts the item and holder and hands them to the
 * holder's bind, which sizes the background to the screen width and places the single button on
 * the same scale. Tapping the button calls the page router with 11000 and then starts
 * HomeActivity, without reading the bound entity.
 */
package com.lansator.bst.biz.homepage.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.routing.PageRouter;

import java.util.List;

/**
 * Description :消费栏目
 */
public class ConsumeAdapterDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createConsumeViewHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts hold only because the adapter routes here the items for which isForViewType
        // returned true; an item of any other type would throw a ClassCastException.
        bindConsumeItem(items, (NewYearActInfo.ConsumeEntity) item, adapter, (ConsumeViewHolder) holder, position);
    }

    public ConsumeViewHolder createConsumeViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_year_activity_red, parent, false);
        return new ConsumeViewHolder(view);
    }

    public void bindConsumeItem(List<?> items, NewYearActInfo.ConsumeEntity item, RecyclerView.Adapter adapter, ConsumeViewHolder holder, int position) {
        holder.bind(item);
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewYearActInfo.ConsumeEntity;
    }

    static class ConsumeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView bgImage;
        private ImageView button1Image;

        NewYearActInfo.ConsumeEntity consumeEntity;

        public ConsumeViewHolder(View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.bg_iv);
            button1Image = itemView.findViewById(R.id.bt1);

            button1Image.setOnClickListener(this);
        }

        public void bind(NewYearActInfo.ConsumeEntity item) {
            // Rebinding the very same instance returns early, so the images are not reloaded on
            // repeat binds; a different instance with equal content is still rebound.
            if (consumeEntity == item) {
                return;
            }

            consumeEntity = item;

            float scale = NewYearImageHelper.scaleBgImage(bgImage, item);
            NewYearImageHelper.loadScaledImage(button1Image, item.getBt1(), scale, 344, 97, 205, 628);
        }

        @Override
        public void onClick(View v) {
            PageRouter.getInstance().openPage(11000,null);
            v.getContext().startActivity(new Intent(v.getContext(), HomeActivity.class));
        }
    }
}
