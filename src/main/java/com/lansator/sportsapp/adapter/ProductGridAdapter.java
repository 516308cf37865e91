/*
 * Lays out the products two per row by packing pairs into each list row. getCount turns the
 * product count into a row count, and getView maps row p to products 2p and 2p+1, filling each
 * cell through the inherited bindProduct. Each visible cell carries its product as its tag, so the
 * page's single click listener can tell which one was tapped.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.GoodsTopProducts;

import java.util.List;

/**
 * 商城商品列表（宫格模式）：每行并排两件商品；每个格子以商品为 tag，点击交给页面的 OnClickListener
 */
public class ProductGridAdapter extends ProductListAdapter {

    private static final int COLUMNS = 2;

    private final View.OnClickListener clickListener;

    public ProductGridAdapter(Context context, List<GoodsTopProducts> products, View.OnClickListener clickListener) {
        super(context, products);
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        int size = getItems() == null ? 0 : getItems().size();
        // Ceiling division: 5 products give (5 + 1) / 2 = 3 rows, 4 give 2, and 0 give 0.
        return (size + COLUMNS - 1) / COLUMNS;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            for (int i = 0; i < COLUMNS; i++) {
                // Both cells are built once per row and kept; later binds only refill them.
                View cell = inflater.inflate(R.layout.item_goods_product, row, false);
                row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        List<?> products = getItems();
        for (int i = 0; i < COLUMNS; i++) {
            View cell = row.getChildAt(i);
            // For row 2 of 5 products, index is 4 for the left cell and 5 for the right, which is
            // past the end.
            int index = position * COLUMNS + i;
            if (index < products.size()) {
                GoodsTopProducts product = (GoodsTopProducts) products.get(index);
                cell.setVisibility(View.VISIBLE);
                bindProduct(cell, product);
                cell.setTag(product);
                cell.setOnClickListener(clickListener);
            } else {
                // INVISIBLE rather than GONE keeps the empty cell's weight, so a lone last product
                // stays half width. Clearing the listener stops taps on the blank space.
                cell.setVisibility(View.INVISIBLE);
                cell.setOnClickListener(null);
            }
        }
        return row;
    }
}
