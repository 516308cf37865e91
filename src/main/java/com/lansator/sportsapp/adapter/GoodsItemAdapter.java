/*
 * Read-only list of order lines. getView inflates the checkout row layout once per recycled view
 * and caches its widgets in an ItemHolder kept as the view tag. It then writes image, name, spec,
 * count, prices and a line total from the GoodsAllOrdersItems at that position. The list reaches
 * the base class's items field through the constructor.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.GoodsAllOrdersItems;

import java.util.List;

/**
 * 订单详情里的商品列表（只读）：图片、名称、规格、售价（市场价不同时划线显示）、件数和小计，
 * 行样式同结算页的 ShoppingCartCashAdapter
 */
public class GoodsItemAdapter extends BaseListAdapter {

    public GoodsItemAdapter(Context context, List<GoodsAllOrdersItems> list) {
        super(context);
        this.items = list;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ItemHolder holder;
        if (view == null) {
            // Inflated with no parent, so the layout root's own layout params are not applied and
            // the list supplies its own.
            view = inflater.inflate(R.layout.activity_goodsshoppingcartcash_item, null);
            holder = new ItemHolder();
            holder.ivProduct = (ImageView) view.findViewById(R.id.iv_product);
            holder.tvProductName = (TextView) view.findViewById(R.id.tv_productname);
            holder.tvSize = (TextView) view.findViewById(R.id.tv_size);
            holder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
            holder.tvMarketPrice = (TextView) view.findViewById(R.id.tv_costprice);
            holder.tvCount = (TextView) view.findViewById(R.id.tv_count);
            holder.tvItemSumPrice = (TextView) view.findViewById(R.id.tv_item_sumprice);
            view.setTag(holder);
        } else {
            holder = (ItemHolder) view.getTag();
        }

        GoodsAllOrdersItems item = (GoodsAllOrdersItems) this.getItems().get(position);
        imageLoader.displayImage(item.getFPICPATH(), holder.ivProduct, displayOptions);
        holder.tvProductName.setText(item.getFPRODUCTNAME());
        holder.tvSize.setText(item.getFATTRIBUTEVALUES());
        holder.tvCount.setText("共" + item.getFQUANTITY() + "件");
        holder.tvPrice.setText("￥" + item.getFSALEPRICE());
        // The market price is shown struck through when it differs from the sale price, and hidden
        // otherwise. The else branch is needed because a recycled view may still show another
        // line's market price.
        if (item.getFMARKETPRICE() != item.getFSALEPRICE()) {
            holder.tvMarketPrice.setVisibility(View.VISIBLE);
            holder.tvMarketPrice.setText("￥" + item.getFMARKETPRICE());
            // setFlags replaces the paint's flags with exactly strike-through plus anti-alias.
            holder.tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.tvMarketPrice.setVisibility(View.GONE);
        }
        // The line total is quantity times sale price; 2 items at 15 show the product 30 after the
        // prefix, printed in the number type's own string form.
        holder.tvItemSumPrice.setText("总价:￥" + item.getFQUANTITY() * item.getFSALEPRICE());
        return view;
    }

    /**
     * Widget cache stored in the row's tag, so findViewById runs only when a row is first
     * inflated.
     */
    private static class ItemHolder {
        ImageView ivProduct;
        TextView tvProductName;
        TextView tvSize;
        TextView tvPrice;
        TextView tvMarketPrice;
        TextView tvCount;
        TextView tvItemSumPrice;
    }
}
