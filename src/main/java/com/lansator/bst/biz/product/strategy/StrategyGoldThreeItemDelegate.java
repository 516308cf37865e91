/*
 * Shows recommended products whose type is "3" as grid cells of two spans each, and opens the
 * product's detail screen when a cell is tapped. The adapter uses isForViewType to claim items and
 * onCreateViewHolder2 to inflate a GoldVH that receives the delegate's current style.
 * bindViewHolder forwards to bindGoldItem. Each holder is its own click listener and keeps the
 * product last bound to it, so a tap reads the product from the holder rather than from a view
 * tag.
 */
package com.lansator.bst.biz.product.strategy;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

public class StrategyGoldThreeItemDelegate extends ItemViewDelegate {
    /**
     * Used only by Glide in bindGoldItem to tie image loads to this context.
     */
    private Context context;
    /**
     * 普通状态
     */
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_NEW = 1;
    /**
     * Copied into each holder when it is created, so setStyle must come before the adapter creates
     * holders; holders made earlier keep the old value.
     */
    private int style = STYLE_NORMAL;

    public StrategyGoldThreeItemDelegate(Context context) {
        this.context = context;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createGoldVH(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(List source, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindGoldItem(source, (HomePageBean.RecommendProductBean) item, adapter, (GoldVH) holder, position);
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager) {
        // Always 2, whatever the span count. On the six-span grid of StrategyFragment that places
        // three cells per row.
        return 2;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Items of another class are rejected first so the cast is sound. A parent type of "3"
        // excludes an item even if its own type is "3". getType() is then dereferenced, so a
        // product reaching that check must have a non-null type.
        if (!(item instanceof HomePageBean.RecommendProductBean)) return false;
        HomePageBean.RecommendProductBean product = (HomePageBean.RecommendProductBean) item;
        if (TextUtils.equals(product.getParentType(), "3")) return false;
        return product.getType().equals("3");
    }

    /**
     * 创建VH
     */
    public GoldVH createGoldVH(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_product_gold_three_column, parent, false);
        GoldVH vh = new GoldVH(v);
        vh.setStyle(style);
        return vh;
    }

    /**
     * 绑定VH
     */
    public void bindGoldItem(List<?> source, HomePageBean.RecommendProductBean product, RecyclerView.Adapter adapter, GoldVH holder, int position) {
        holder.productNameTv.setText(product.getProductName());
        holder.winInfoTv.setVisibility(TextUtils.isEmpty(product.getWinInfo()) ? View.GONE : View.VISIBLE);
        holder.winInfoTv.setText(product.getWinInfo());
        holder.typeNameTv.setText(product.getTypeName());
        holder.goldIv.setVisibility(product.isGold() ? View.VISIBLE : View.GONE);
        boolean isNew = NumberUtil.toDouble(product.getNewCount()) > 0;
        holder.newGifView.setVisibility(isNew ? View.VISIBLE : View.GONE);

        // The gray shape serves as both placeholder and error image, so a failed load looks like
        // an empty cell.
        Glide
                .with(context)
                .load(product.getImg())
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(holder.logoIv);

        // The holder is the listener, and setProduct replaces its product on every bind, so a
        // recycled cell opens the product it now shows.
        holder.itemView.setOnClickListener(holder);
        holder.setProduct(product);
    }

    static class GoldVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R2.id.logoIv)
        ImageView logoIv;
        @BindView(R2.id.productNameTv)
        TextView productNameTv;
        @BindView(R2.id.winInfoTv)
        TextView winInfoTv;
        @BindView(R2.id.typeNameTv)
        TextView typeNameTv;
        @BindView(R2.id.goldIv)
        ImageView goldIv;
        @BindView(R2.id.newGifView)
        View newGifView;



        /**
         * Null until the first bind; onClick returns early while it is null.
         */
        private HomePageBean.RecommendProductBean product;
        private int style = STYLE_NORMAL;



        public GoldVH(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

        @Override
        public void onClick(View v) {
            if (product == null) return;

            Intent intent = BstProductDetailActivity.createIntent(v.getContext(), NumberUtil.toInt(product.getProductId()));
            // FLAG_ACTIVITY_NEW_TASK is added because the activity is started from the view's
            // context, which need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            String statName = "名家推介-名家推介-攻略-金牌推介-" + product.getProductName();
            if (style == STYLE_NEW)
                statName = "名家推介-名家推介-攻略-金牌推介-" + product.getProductName();

            // Recorded under event id 20206 with the product name appended to a fixed prefix.
            StatisticsManager.recordDefault(v.getContext(), "20206", statName);
        }

        public void setProduct(HomePageBean.RecommendProductBean product) {
            this.product = product;
        }

        public void setStyle(int style) {
            this.style = style;
        }
    }
}
