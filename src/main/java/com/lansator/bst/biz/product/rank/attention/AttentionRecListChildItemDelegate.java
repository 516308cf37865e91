/*
 * Draws one recommended expert, with avatar and name, in a child list. A tap opens the product
 * detail for that expert's productId. The holder keeps the bound item so that its click listener,
 * attached once, always acts on the current row.
 */
package com.lansator.bst.biz.product.rank.attention;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.expert.rank.ExpertRankExpertItem;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * <p>
 * 专家排行榜-推荐专家列表item类型
 */

public class AttentionRecListChildItemDelegate extends ItemViewDelegate<ExpertRankExpertItem, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return newExpertViewHolder(inflater, parent, viewType);
    }

    /**
     * The cast is valid because onCreateViewHolder2 only creates ExpertVH.
     */
    @Override
    public void onBindViewHolder2(List<?> datas, ExpertRankExpertItem item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindExpert(datas, item, adapter, (ExpertVH) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ExpertRankExpertItem;
    }

    public ExpertVH newExpertViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_page_expert_list_child, parent, false);
        return new ExpertVH(itemView);
    }

    /**
     * The item is stored on the holder for the click handler. The new-count badge is always hidden
     * in this list.
     */
    public void bindExpert(List<?> datas, ExpertRankExpertItem item,
                           RecyclerView.Adapter adapter, ExpertVH holder, int position) {
        ImageLoader.displayAvatar(item.getHead(), holder.mImgIv);
        holder.item = item;
        holder.mNameTv.setText(item.getExpertName());

        holder.mNewCountTv.setVisibility(View.GONE);
    }

    /**
     * A single listener per holder is enough, because onClick reads item at click time and
     * recycled rows therefore open the item bound to them now.
     */
    static class ExpertVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        ExpertRankExpertItem item;

        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.new_count_tv)
        TextView mNewCountTv;

        ExpertVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // item stays null until the first bind, so a click before that does nothing.
            if (item != null) {
                v.getContext().startActivity(BstProductDetailActivity.createIntent(v.getContext(), item.getProductId()));
            }
        }
    }
}
