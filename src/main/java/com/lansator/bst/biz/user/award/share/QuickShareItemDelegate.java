/*
 * Shows ProductListItem entries as share rows for a delegate-based RecyclerView adapter.
 * isForViewType claims these items, onCreateViewHolder2 inflates the row, and bindProduct fills in
 * the avatar, name, gold badge, a secondary line and the description. Each bind stores the item
 * and the delegate's current listener in the holder, so a tap on the share text reports that row's
 * product.
 */
package com.lansator.bst.biz.user.award.share;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class QuickShareItemDelegate extends ItemViewDelegate {

    private OnProductClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        return createProductHolder(inflater, viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // Both casts depend on isForViewType having accepted the item and on the holder having
        // come from createProductHolder.
        bindProduct(items, (ProductListItem) item, adapter, (ProductHolder) holder, position);
    }

    public void setListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    public ProductHolder createProductHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_quick_share_list, parent, false);
        return new ProductHolder(view);
    }

    public void bindProduct(List<?> items, ProductListItem item, RecyclerView.Adapter adapter, ProductHolder holder, int position) {
        holder.product = item;
        // The listener is copied on each bind, so setListener must run before rows are bound for
        // their clicks to be delivered.
        holder.listener = this.listener;

        ImageLoader.load(item.getHeadUrl(), holder.mImgIv, 2, R.drawable.shape_solid_gray);
        holder.mNameTv.setText(item.getProductName());

        // INVISIBLE, unlike GONE, keeps the badge's space, so the row layout stays the same for
        // gold and non-gold products.
        holder.mGoldIv.setVisibility(item.isGold() ? View.VISIBLE : View.INVISIBLE);
        // The secondary line shows the win info if it is non-empty, otherwise the type name,
        // otherwise nothing. For example, winInfo "" with typename "X" shows "X", and both empty
        // hides the view. Each branch sets visibility, so a recycled row never keeps its old
        // state.
        if (TextUtils.isEmpty(item.getWinInfo())) {
            if (TextUtils.isEmpty(item.getProductTypename())) {
                holder.mWinCountTv.setVisibility(View.GONE);
            } else {
                holder.mWinCountTv.setVisibility(View.VISIBLE);
                holder.mWinCountTv.setText(item.getProductTypename());
            }
        } else {
            holder.mWinCountTv.setVisibility(View.VISIBLE);
            holder.mWinCountTv.setText(item.getWinInfo());
        }
        holder.mDescTv.setText(item.getProductDesc());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductListItem;
    }

    /**
     * The interface is package-private, so only classes in this package, such as
     * QuickShareFragment, can implement it.
     */
    interface OnProductClickListener {
        void onProductClick(ProductListItem product);
    }

    /**
     * Holds the row's views, which ButterKnife.bind fills, plus the product and listener from the
     * most recent bind.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_iv)
        ImageView mImgIv;

        @BindView(R.id.gold_iv)
        ImageView mGoldIv;

        @BindView(R.id.name_tv)
        TextView mNameTv;

        @BindView(R.id.win_count_tv)
        TextView mWinCountTv;

        @BindView(R.id.desc_tv)
        TextView mDescTv;

        @BindView(R.id.info_layout)
        LinearLayout mInfoLayout;

        @BindView(R.id.share_tv)
        TextView mShareTv;

        ProductListItem product;
        OnProductClickListener listener;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.share_tv)
        public void onClick() {
            // Taps are ignored before the first bind and while no listener is set.
            if (listener != null && product != null) {
                listener.onProductClick(product);
            }
        }
    }
}
