/*
 * Lists followed products with a name and a circular logo, and opens the product detail screen
 * when a row's root_ll is tapped. The adapter is its own item-click listener and keeps no state
 * beyond the base adapter's items.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.model.recommend.RecommendSteward;
import com.lansator.sportsapp.util.NumberUtil;

/**
 * 达人 已关注的商品 adapter
 */

public class StewardAttentionProductAdapter extends BaseRecyclerAdapter<StewardAttentionProductAdapter.RecommendStewardVH, RecommendSteward.DataBean.RecommendBean>
        implements BaseRecyclerAdapter.ItemClickListener<StewardAttentionProductAdapter.RecommendStewardVH, RecommendSteward.DataBean.RecommendBean> {
    public StewardAttentionProductAdapter(Context context) {
        super(context);
        // Self-registration routes BaseRecyclerAdapter item clicks to onItemClick below.
        setOnItemClickListener(this);
    }

    @Override
    public RecommendStewardVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recommend_steward_attention_product, parent, false);
        RecommendStewardVH viewHolder = new RecommendStewardVH(view);
        return viewHolder;
    }

    @Override
    public void bindRecommendVH(RecommendStewardVH holder, int position, View.OnClickListener listener) {
        // Holders with no adapter position and null items are skipped, so nothing is bound for
        // them.
        if (holder != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            RecommendSteward.DataBean.RecommendBean bean = getItem(position);
            if (bean == null) return;
            holder.productNameTv.setText(bean.getProductName());

            // The logo loads with a gray circle placeholder shown first.
            ImageLoader.getInstance().load(new ImageRequest.Builder()
                    .placeholder(R.drawable.shape_circle_solid_gray)
                    .url(bean.getImg())
                    .into(holder.productLogoIv)
                    .build());
        }
    }

    @Override
    public void onItemClick(View v, RecommendStewardVH holder, BaseRecyclerAdapter<RecommendStewardVH, RecommendSteward.DataBean.RecommendBean> adapter) {
        // The position is read at click time, so a holder whose item has been removed does
        // nothing.
        if (holder != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            RecommendSteward.DataBean.RecommendBean bean = getItem(holder.getAdapterPosition());
            if (bean == null) return;
            int id = v.getId();
            if (id == R.id.root_ll) {
                // The product id is converted with NumberUtil.toInt before it is put into the
                // detail intent.
                Intent intent = BstProductDetailActivity.createIntent(getContext(), NumberUtil.toInt(bean.getProductId()));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when getContext() is not an
                // Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        }
    }

    public static class RecommendStewardVH extends RecyclerView.ViewHolder {
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.product_logo_iv)
        CircularImageView productLogoIv;

        public RecommendStewardVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
