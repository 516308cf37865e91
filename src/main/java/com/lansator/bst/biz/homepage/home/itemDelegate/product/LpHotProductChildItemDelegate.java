/*
 * Fills one product cell of the three-column hot-product page and opens that product's detail
 * screen when the cell is tapped. bindViewHolder copies the fields of a RecommendProductBean into
 * the views bound on NewHotProductChildVH. It then hands the same bean to the holder, whose
 * onClick reads it back to build the detail intent and record a statistics event.
 * LpHotProductPageItemDelegate registers this delegate for rows of three products.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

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
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

/**
 * 热点推介 首页新版
 */
public class LpHotProductChildItemDelegate extends ItemViewDelegate<HomePageBean.RecommendProductBean, LpHotProductChildItemDelegate.NewHotProductChildVH> {

    /**
     * Used only for the Glide logo load; clicks use the tapped view's own context instead.
     */
    private Context context;

    public LpHotProductChildItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public NewHotProductChildVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_page_new_hot_product_child, parent, false);
        Logger.info("TAG", "NewHotProductChildVH");
        return new NewHotProductChildVH(itemView);
    }

    @Override
    public void bindViewHolder(List<?> items, HomePageBean.RecommendProductBean product,
                            RecyclerView.Adapter adapter, NewHotProductChildVH holder, int pos) {
        // TextUtils.isEmpty treats null and "" alike, so the win-info line collapses with GONE in
        // both cases and takes no space in the cell.
        holder.winInfoTv.setVisibility(TextUtils.isEmpty(product.getWinInfo()) ? View.GONE:View.VISIBLE);
        holder.winInfoTv.setText(product.getWinInfo());


        holder.typeNameTv.setText(product.getTypeName());
        // Only a type name exactly equal to "竞彩" gets the red badge background; every other value,
        // null included, falls back to blue.
        boolean isRace = TextUtils.equals("竞彩", product.getTypeName());
        holder.typeNameBgIv.setImageResource(isRace ? R.drawable.index_bg_red : R.drawable.index_bg_blue);

        holder.productNameTv.setText(product.getProductName());
        holder.goldIv.setVisibility(product.isGold() ? View.VISIBLE : View.GONE);

        // The new-count string is read as a number, so the red dot shows only for a count above
        // zero: "2" shows it, "0" hides it.
        boolean isNew = NumberUtil.toDouble(product.getNewCount()) > 0;
        holder.redDotView.setVisibility(isNew ? View.VISIBLE : View.GONE);
        // The gray shape serves as both placeholder and error image, so a recycled cell shows gray
        // rather than the previous product's logo while the new one loads or after a failed load.
        Glide.with(context).load(product.getImg()).asBitmap().placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray).into(holder.logoIv);

        // The listener is set on every bind and setProduct swaps in the current bean, so a
        // recycled holder opens the product it now shows.
        holder.itemView.setOnClickListener(holder);
        holder.setProduct(product);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.RecommendProductBean;
    }

    /**
     * One page places three of these cells in a three-column grid.
     */
    @Override
    public int getPrefetchCount() {
        return 3;
    }

    @Override
    public int getMaxRecycledViews() {
        return 9;
    }

    /**
     * Holder that is also its own click listener; product stays null until the first bind, and a
     * tap before that does nothing.
     */
    static class NewHotProductChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.type_name_bg_iv)
        ImageView typeNameBgIv;
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.gold_iv)
        ImageView goldIv;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.new_gif_view)
        View redDotView;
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
            if(this.product == null) {
                return;
            }

            String productId = product.getProductId();
            // The id string goes through a double and is truncated to int, so "1024" becomes
            // 1024.0 and then 1024.
            Intent intent = BstProductDetailActivity.createIntent(v.getContext(), (int) NumberUtil.toDouble(productId));
            // NEW_TASK lets startActivity succeed even when the view's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            // The label ends with the cell's position inside its page grid, e.g. "-2" for the
            // third cell. getAdapterPosition gives -1 when the holder has no current position.
            String addstr2str = "首页-热点-当旺推介-"+getAdapterPosition();
            StatisticsManager.recordDefault(v.getContext(), "10110", addstr2str);
        }

    }

}
