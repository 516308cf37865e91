/*
 * Renders each DiscoveryIndexInfo.SaleListEntity as a fixed-width tile with an image and a name,
 * and opens the product detail screen on tap. isForViewType selects this delegate by type, and
 * onCreateViewHolder and onBindViewHolder forward to createHolder and bindSale. bindSale stores
 * the entity on the holder, and the holder's click listener reads it back to build the intent.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.goodspage.GoodsDetailActivity;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

/**
 * 商城相关
 */
public class SaleDelegate extends ItemViewDelegate<DiscoveryIndexInfo.SaleListEntity, SaleDelegate.SaleHolder> {

    @Override
    public SaleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List<?> items, DiscoveryIndexInfo.SaleListEntity item, RecyclerView.Adapter adapter, SaleHolder viewHolder, int position) {
        bindSale(items, item, adapter, viewHolder, position);
    }

    public SaleHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_discovery_hot_sale, parent, false);
        return new SaleHolder(v);
    }

    public void bindSale(List<?> items, DiscoveryIndexInfo.SaleListEntity item, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, SaleHolder vh, int position) {
        ImageLoader.load(item.getImg(), vh.image);
        vh.name.setText(item.getName());
        // onClick reads this field, so a tap always refers to the item bound last.
        vh.sale = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoveryIndexInfo.SaleListEntity;
    }

    static class SaleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image;
        TextView name;

        DiscoveryIndexInfo.SaleListEntity sale;

        /**
         * The tile width is set once here, when the row is created, and not on each bind.
         */
        public SaleHolder(final View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_iv);
            name = (TextView) itemView.findViewById(R.id.name_tv);

            itemView.setOnClickListener(this);

            // Three items per screen width
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Uses integer division, so a 1080 px wide screen gives 360 px per tile, and a 1081 px
            // screen also gives 360.
            params.width = ScreenUtil.getScreenWidth(itemView.getContext()) / 3;
            itemView.setLayoutParams(params);
        }

        @Override
        public void onClick(View v) {
            // Taps that come before the first bind are ignored.
            if(sale != null){
                Context context = v.getContext();
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                // The string id is converted by NumberUtil.toInt and passed as an int extra named
                // "productId".
                intent.putExtra("productId", NumberUtil.toInt(sale.getId()));
                context.startActivity(intent);
            }
        }
    }
}
