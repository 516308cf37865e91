/*
 * Binds one promoted product per row: its image, name, type name, an optional gold badge and an
 * optional new-count badge. Tapping the row opens the product detail page. Holders are created as
 * ProductHolder, whose child views are bound by annotation, and the adapter-facing bind method
 * casts the generic holder back to that type.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.column.ColumnDetailProductInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

public class ColumnProductDelegate extends ItemViewDelegate<ColumnDetailProductInfo.ProductsEntity, RecyclerView.ViewHolder> {
    private Context context;

    public ColumnProductDelegate(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    public ProductHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_column_product, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder2(List<?> datas, ColumnDetailProductInfo.ProductsEntity item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindProduct(datas, item, adapter, (ProductHolder) holder, position);
    }

    public void bindProduct(List<?> datas, final ColumnDetailProductInfo.ProductsEntity item, RecyclerView.Adapter adapter, ProductHolder viewHolder, int position) {
        ImageLoader.load(context, item.getHead_url(), viewHolder.imgIv);
        viewHolder.nameTv.setText(item.getProduct_name());
        viewHolder.typeTv.setText(item.getProduct_typename());
        // GONE rather than INVISIBLE, so a hidden badge takes no space. Both badges get an
        // explicit visibility on every bind because recycled holders would otherwise keep the
        // previous item's state.
        viewHolder.goldIv.setVisibility(item.isGold() ? View.VISIBLE : View.GONE);
        if (item.hasNew()) {
            viewHolder.newLayout.setVisibility(View.VISIBLE);
            viewHolder.newTv.setText(item.getNew_count());
        } else viewHolder.newLayout.setVisibility(View.GONE);
        // A new listener is created on each bind and captures the current item, so a recycled row
        // opens the product it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id arrives as a string and is passed through NumberUtil.parse before
                // the intent is built.
                context.startActivity(BstProductDetailActivity.createIntent(context,
                        NumberUtil.parse(item.getProduct_id())));
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ColumnDetailProductInfo.ProductsEntity;
    }

    /**
     * Each annotated field is filled by ButterKnife.bind in the constructor, so a missing id in
     * item_column_product fails when the holder is created.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.gold_iv)
        ImageView goldIv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.new_tv)
        TextView newTv;
        @BindView(R.id.new_layout)
        LinearLayout newLayout;

        ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
