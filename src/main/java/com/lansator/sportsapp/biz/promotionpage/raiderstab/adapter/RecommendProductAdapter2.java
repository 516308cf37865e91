/*
 * Binds a RecyclerView of product cards, each with an image loaded through ImageLoader, a name, a
 * gold badge and an optional new-count. onCreateViewHolder and onBindViewHolder delegate to public
 * create and bind methods, which look up the entry by position. Each card's root view carries its
 * entity in the tag and shares one click listener, which reads the tag back and passes the entity
 * to the OnProductClickListener given through setListener.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;

import java.util.List;

public class RecommendProductAdapter2 extends RecyclerView.Adapter {

    private Context context;
    private List<RecommendStrategyInfo.ExpertTjEntity> products;

    public RecommendProductAdapter2(Context context, List<RecommendStrategyInfo.ExpertTjEntity> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same layout, so viewType is not consulted.
        return createProductHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a ProductHolder for every view type.
        bindProductHolder((ProductHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public ProductHolder createProductHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_product, parent, false);
        return new ProductHolder(view);
    }

    public void bindProductHolder(ProductHolder holder, int position) {
        RecommendStrategyInfo.ExpertTjEntity expertTjEntity = products.get(position);
        // The request targets the holder's image view, so a recycled card gets a fresh request for
        // its new entry.
        ImageLoader.getInstance().load(new ImageRequest.Builder().imageView(holder.imageIv).url(expertTjEntity.getImg()).build());
        holder.nameTv.setText(expertTjEntity.getProductName());
        holder.goldIv.setVisibility(expertTjEntity.isGold() ? View.VISIBLE : View.GONE);
        // The tag is what the shared listener reads on click, so it must be replaced on each bind
        // or a recycled card would report its previous entity.
        holder.itemView.setTag(expertTjEntity);
        if (expertTjEntity.hasNew()) {
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(expertTjEntity.getNewCount());
        } else {
            // INVISIBLE keeps the new-count area's space, so cards keep the same layout with or
            // without new items.
            holder.newLayout.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(clickListener);
    }

    /**
     * Looks up its five child views once when created; binds only assign to them.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {
        ImageView imageIv;
        TextView nameTv;
        ImageView goldIv;
        LinearLayout newLayout;
        TextView newTv;

        ProductHolder(View itemView) {
            super(itemView);
            imageIv = (ImageView) itemView.findViewById(R.id.home_recommend_product_img_iv);
            nameTv = (TextView) itemView.findViewById(R.id.home_recommend_product_name_tv);
            goldIv = (ImageView) itemView.findViewById(R.id.home_recommend_product_gold_iv);
            newLayout = (LinearLayout) itemView.findViewById(R.id.strategy_product_new_layout);
            newTv = (TextView) itemView.findViewById(R.id.strategy_product_new_tv);
        }
    }

    /**
     * Null until setListener is called; clicks before that reach no one.
     */
    private OnProductClickListener listener;

    public void setListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views without an entity tag are ignored, so a click during binding or on a foreign
            // view does nothing.
            if (v.getTag() == null || !(v.getTag() instanceof RecommendStrategyInfo.ExpertTjEntity))
                return;
            RecommendStrategyInfo.ExpertTjEntity entity = (RecommendStrategyInfo.ExpertTjEntity) v.getTag();
            if (listener != null)
                listener.onProductClick(entity);
        }
    };

    public interface OnProductClickListener {
        void onProductClick(RecommendStrategyInfo.ExpertTjEntity entity);
    }
}
