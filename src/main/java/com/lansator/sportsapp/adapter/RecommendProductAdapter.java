/*
 * Binds a list of WeekHotProduct to RecyclerView rows showing name, description and a logo loaded
 * with Glide. Row clicks are forwarded to an optional OnProductClickListener set through
 * setOnProductClickListener; with none set, a click does nothing. The list is stored as passed, so
 * getItemCount reflects the caller's list.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.financial.WeekHotProduct;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

/**
 * 热门推荐产品 RecyclerView Adapter
 */

public class RecommendProductAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<WeekHotProduct> products;
    private OnProductClickListener listener;

    public RecommendProductAdapter(Activity activity, List<WeekHotProduct> products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    public RecommendProductVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take RecyclerView layout
        // params without being added to the parent here.
        View root = LayoutInflater.from(activity).inflate(R.layout.item_recommend_product,
                parent, false);
        return new RecommendProductVH(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendProductAdapter.RecommendProductVH vh = (RecommendProductVH) holder;
        // The public bindViewHolder does the binding, so it can also be called directly with a
        // typed holder.
        bindViewHolder(vh, position);
    }

    public void bindViewHolder(final RecommendProductVH vh, int position) {
        final WeekHotProduct product = products.get(position);
        vh.nameTv.setText(product.getProductName());
        vh.detailTv.setText(product.getDescribe());

        // The logo is requested as a bitmap resized to 65 by 80 dp converted to pixels and
        // centre-cropped; the same default drawable shows while loading and on failure.
        com.bumptech.glide.Glide.with(activity).load(product.getImgUrl())
                .asBitmap()
                .placeholder(R.drawable.imgdefault)//占位符
                .error(R.drawable.imgdefault)
                .override((int) ScreenUtil.dip2px(activity, 65f), (int) ScreenUtil.dip2px(activity, 80f))
                .centerCrop()
                .into(vh.logoIv);

        // The product is captured per bind, so a recycled row reports the product from its latest
        // bind.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onProductClick(product);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }


    public static class RecommendProductVH extends RecyclerView.ViewHolder {
        @BindView(R.id.logo_iv)
        ImageView logoIv;

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.detail_tv)
        TextView detailTv;

        public RecommendProductVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The listener is read at click time, so it may be set or replaced after rows are already
     * bound.
     */
    public void setOnProductClickListener(OnProductClickListener l) {
        this.listener = l;
    }

    public interface OnProductClickListener {
        void onProductClick(WeekHotProduct product);
    }
}
