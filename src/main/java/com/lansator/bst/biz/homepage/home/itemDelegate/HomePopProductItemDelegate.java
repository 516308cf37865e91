/*
 * Renders a popular-product entry in a multi-type list. isForViewType claims HomePopProductItem
 * objects, onCreateViewHolder inflates the row once per holder, and onBindViewHolder fills it on
 * each bind. The holder keeps the last bound item and opens the product detail screen from it on
 * click.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePopProductItem;

import java.util.List;

/**
 * 首页-人气商品：头像、产品名、简介、战绩，有新推荐时显示角标；点击进入产品详情
 */
public class HomePopProductItemDelegate extends ItemViewDelegate<HomePopProductItem, HomePopProductItemDelegate.ProductHolder> {

    @Override
    public ProductHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ProductHolder(inflater.inflate(R.layout.item_home_pop_product, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePopProductItem item, RecyclerView.Adapter adapter, ProductHolder holder, int position) {
        // Stored so the click handler opens the product now shown, even after the holder is
        // recycled for another position.
        holder.item = item;
        ImageLoader.loadCircle(holder.headIv.getContext(), item.getHeadUrl(), holder.headIv);
        holder.nameTv.setText(item.getProductName());
        holder.descTv.setText(item.getProductDesc());
        holder.winTv.setText(item.getWinInfo());
        // The badge shows only when the item has new content that is not yet read; for example,
        // hasNew true and isNewRead true hides it. Setting GONE in the other case also clears a
        // badge left by the holder's previous item.
        holder.newTv.setVisibility(item.hasNew() && !item.isNewRead() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePopProductItem;
    }

    static class ProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView headIv;
        final TextView nameTv;
        final TextView descTv;
        final TextView winTv;
        final TextView newTv;
        /**
         * Null until the first bind.
         */
        HomePopProductItem item;

        ProductHolder(View itemView) {
            super(itemView);
            headIv = itemView.findViewById(R.id.head_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            descTv = itemView.findViewById(R.id.desc_tv);
            winTv = itemView.findViewById(R.id.win_tv);
            newTv = itemView.findViewById(R.id.new_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks before any bind are ignored.
            if (item != null) {
                Context context = v.getContext();
                context.startActivity(BstProductDetailActivity.createIntent(context, item.getProductId()));
            }
        }
    }
}
