/*
 * Renders one expert recommendation tile in the home page's product grid and opens the product
 * detail screen when it is tapped. Binding fills in the type name, product name and win info,
 * shows or hides a red dot based on the new count, and loads the product image through Glide using
 * the Context given at construction. The bound product is kept on the holder, which is also the
 * click listener. A click starts the detail activity and saves an id and label through
 * HomeCacheManager.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;
import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

public class NewHotProductChildItemDelegate extends ItemViewDelegate {
    /**
     * Supplied by the owning grid row from its itemView and used only for Glide.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateNewHotProductChildVH(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindProduct(items, (HomePageBean.RecommendProductBean) data, adapter, (NewHotProductChildVH) holder, position);
    }

    public NewHotProductChildItemDelegate(Context context) {
        this.context = context;
    }

    public NewHotProductChildVH inflateNewHotProductChildVH(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_new_hot_product_child, parent, false);
        Logger.info("TAG", "NewHotProductChildVH");
        return new NewHotProductChildVH(view);
    }

    public void bindProduct(List<?> items, HomePageBean.RecommendProductBean data, RecyclerView.Adapter adapter, NewHotProductChildVH holder, int position) {
        // Hidden for null or empty win info. The text is still set, so a recycled holder never
        // keeps the previous tile's text.
        holder.winInfoTv.setVisibility(TextUtils.isEmpty(data.getWinInfo()) ? View.GONE : View.VISIBLE);
        holder.winInfoTv.setText(data.getWinInfo());
        holder.typeNameTv.setText(data.getTypeName());
        holder.productNameTv.setText(data.getProductName());

        // newCount is parsed as a number and the red dot shows only when it is above zero. For
        // example, "2" shows the dot and "0" hides it.
        boolean hasNewCount = NumberUtil.parseDouble(data.getNewCount()) > 0;
        holder.redDotView.setVisibility(hasNewCount ? View.VISIBLE : View.GONE);

        // A gray shape stands in both while loading and on error, so a recycled tile never shows
        // the previous product's image.
        Glide.with(context).load(data.getImg()).asBitmap()
                .placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray)
                .into(holder.logoIv);

        holder.itemView.setOnClickListener(holder);
        holder.setProduct(data);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Claims every RecommendProductBean, with no type id check.
        return data instanceof HomePageBean.RecommendProductBean;
    }

    @Override
    public int getPrefetchCount() {
        return 6;
    }

    @Override
    public int getMaxRecycledViews() {
        return 8;
    }

    static class NewHotProductChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_logo)
        ImageView logoIv;
        @BindView(R.id.tv_type_name)
        TextView typeNameTv;
        @BindView(R.id.tv_product_name)
        TextView productNameTv;
        @BindView(R.id.tv_win_info)
        TextView winInfoTv;
        @BindView(R.id.tv_new_count)
        GifImageView redDotView;

        /**
         * Set on each bind and read on click. It is null until the first bind.
         */
        private HomePageBean.RecommendProductBean product;

        public NewHotProductChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setProduct(HomePageBean.RecommendProductBean product) {
            this.product = product;
        }

        @Override
        public void onClick(View v) {
            // A click that arrives before any bind is ignored.
            if (product == null) return;

            // The id is parsed as a double and then cast to int, so any fraction is dropped. For
            // example, "1024" becomes 1024.
            Intent intent = BstProductDetailActivity.createIntent(v.getContext(), (int) NumberUtil.parseDouble(product.getProductId()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            // Builds 4, then "00", then the adapter position padded to width 2 with a space. For
            // example, position 3 gives "400 3" and position 12 gives "40012".
            String id = String.format(Locale.CHINESE, "%d00%2d", 4, getAdapterPosition());

            // The label is fixed text followed by the unpadded adapter position. For example,
            // position 3 ends in "-3".
            String label = String.format(Locale.CHINESE, "首页-名家推介-%d", getAdapterPosition());

            HomeCacheManager.getInstance().save(v.getContext(), id, label);
        }
    }
}
