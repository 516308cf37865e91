/*
 * Shows recommended products in a RecyclerView, one inflated card per product with an image, a
 * name and a gold badge, and forwards taps to an optional listener. bindProduct stores the product
 * in the row's tag and attaches one shared click listener, which reads the product back from the
 * tag. This means no new listener object is created per row. The row count is the plain list size,
 * with no wrapping.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.model.recommend.HomeRecommendInfo;

import java.util.List;

/**
 * 推荐产品列表
 */
public class RecommendProductAdapter2 extends RecyclerView.Adapter {

    private Context context;
    /**
     * May stay null; it is checked on each click, so taps made before setListener is called, or
     * while no listener is set, do nothing.
     */
    private OnProductClickListener listener;
    private List<HomeRecommendInfo.ComplexTjProductEntity> products;

    public RecommendProductAdapter2(Context context, List<HomeRecommendInfo.ComplexTjProductEntity> products) {
        this.context = context;
        this.products = products;
    }

    public void setListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    public ProductViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_product, parent, false);
        return new ProductViewHolder(view);
    }

    public void bindProduct(ProductViewHolder holder, int position) {
        HomeRecommendInfo.ComplexTjProductEntity product = products.get(position);
        // The image goes through the shared ImageLoader instance, with a request naming the target
        // view and the product's image URL.
        ImageLoader.getInstance().load(new ImageRequest.Builder()
                .imageView(holder.image)
                .url(product.getImg())
                .build());

        holder.name.setText(product.getProductName());
        // Both branches set visibility, so a recycled row that showed the badge loses it when it
        // is bound to a non-gold product.
        holder.goldIcon.setVisibility(product.isGold() ? View.VISIBLE : View.GONE);
        holder.itemView.setTag(product);
        holder.itemView.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tag that is missing or holds anything other than a product ends the click without
            // calling the listener.
            if (v.getTag() == null || !(v.getTag() instanceof HomeRecommendInfo.ComplexTjProductEntity)) {
                return;
            }
            HomeRecommendInfo.ComplexTjProductEntity product = (HomeRecommendInfo.ComplexTjProductEntity) v.getTag();
            if (listener != null) listener.onProductClick(product);
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProduct((ProductViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name;
        ImageView goldIcon;

        ProductViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.home_recommend_product_img_iv);
            name = (TextView) view.findViewById(R.id.home_recommend_product_name_tv);
            goldIcon = (ImageView) view.findViewById(R.id.home_recommend_product_gold_iv);
        }
    }

    public interface OnProductClickListener {
        void onProductClick(HomeRecommendInfo.ComplexTjProductEntity product);
    }
}
