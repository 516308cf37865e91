/*
 * Defines one row type for the weekly product list. createViewHolder inflates the row layout into
 * a plain holder, isForViewType answers whether an item belongs to this delegate, and bindItem
 * receives the item list, the ProductListItem, the adapter, the holder and the position to fill
 * the row. The annotated view fields name parts of the row layout, such as the avatar, name,
 * win-rate trend view and the current and original prices.
 */
package com.lansator.bst.biz.product.week;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * <p><b>Package:</b> com.lansator.bst.biz.product.week </p>
 * <p><b>ClassName:</b> ProductWeekItemDelegate </p>
 */

public class ProductWeekItemDelegate extends ItemViewDelegate<ProductListItem, ProductWeekItemDelegate.ProductWeekViewHolder> {
    @BindView(R.id.select_iv)
    ImageView mSelectIv;
    //头像
    @BindView(R.id.img_iv)
    ImageView mImgIv;
    //姓名
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.count_tv)
    TextView mCountTv;
    //胜率走势
    @BindView(R.id.trend_view)
    RecommendWinTrendView mTrendView;
    @BindView(R.id.near_ll)
    LinearLayout mNearLl;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.ori_price_tv)
    TextView mOriPriceTv;

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return false;
    }

    /**
     * Passing the parent with attachToRoot false gives the row the RecyclerView's layout params
     * without attaching it. The RecyclerView attaches the row itself when it lays it out.
     */
    @Override
    public ProductWeekViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_week_list, parent, false);
        return new ProductWeekViewHolder(view);
    }

    @Override
    public void bindItem(List<?> items, ProductListItem item, RecyclerView.Adapter adapter, ProductWeekViewHolder holder, int position) {

    }

    /**
     * The holder keeps only the inflated row view and stores no references to child views.
     */
    static class ProductWeekViewHolder extends RecyclerView.ViewHolder {

        public ProductWeekViewHolder(View itemView) {
            super(itemView);
        }
    }
}
