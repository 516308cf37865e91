/*
 * Binds products into item_goods_product rows: the image through the inherited imageLoader, the
 * title, the sale price, and the market price struck through when it differs. getView inflates a
 * row only when none is recycled and leaves all filling to bindProduct. ProductGridAdapter also
 * calls bindProduct for each of its cells, so changes there affect both layouts.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.GoodsTopProducts;

import java.util.List;

/**
 * 商城商品列表（列表模式）：每行图片、名称、售价，市场价不同于售价时划线显示。
 * bindProduct 也供宫格模式（ProductGridAdapter）绑定单个格子
 */
public class ProductListAdapter extends BaseListAdapter {

    public ProductListAdapter(Context context, List<GoodsTopProducts> products) {
        super(context);
        this.items = products;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_goods_product, parent, false);
        }
        bindProduct(convertView, (GoodsTopProducts) getItems().get(position));
        return convertView;
    }

    /** 把商品绑定到一个 item_goods_product 视图上 */
    void bindProduct(View view, GoodsTopProducts product) {
        imageLoader.displayImage(product.getSmallPic(), (ImageView) view.findViewById(R.id.iv_product), displayOptions);
        ((TextView) view.findViewById(R.id.tv_productname)).setText(product.getFTITLE());
        ((TextView) view.findViewById(R.id.tv_price)).setText("￥" + product.getFSALEPRICE());
        TextView marketTv = (TextView) view.findViewById(R.id.tv_costprice);
        if (product.getFMARKETPRICE() != product.getFSALEPRICE()) {
            marketTv.setVisibility(View.VISIBLE);
            marketTv.setText("￥" + product.getFMARKETPRICE());
            // setFlags replaces the paint's whole flag set, so anti-aliasing is passed again
            // alongside strike-through.
            marketTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            // Hidden rather than left as is, so a recycled view does not keep the previous
            // product's market price.
            marketTv.setVisibility(View.GONE);
        }
    }
}
