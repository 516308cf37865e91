/*
 * Read-only variant of the cart rows for the checkout view. It uses the cash item layout and the
 * same image, name, attributes, quantity, price, cost-price and total fields, but has no checkbox
 * and no delete control. Recycled rows are reused through a holder stored in the view's tag, and
 * every field is rebound on each call.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ShoppingCart;

import java.util.List;

public class ShoppingCartCashAdapter extends BaseListAdapter {


	public ShoppingCartCashAdapter(Context context, List<ShoppingCart> list) {
		super(context);
		this.items = list;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		CartHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.activity_goodsshoppingcartcash_item, null);
			holder = new CartHolder();
			holder.ivProduct = (ImageView)view.findViewById(R.id.iv_product);
			holder.tvProductName = (TextView)view.findViewById(R.id.tv_productname);
			holder.tvSize = (TextView)view.findViewById(R.id.tv_size);
			holder.tvPrice = (TextView)view.findViewById(R.id.tv_price);
			holder.tvCostPrice = (TextView)view.findViewById(R.id.tv_costprice);
			holder.tvCount = (TextView)view.findViewById(R.id.tv_count);
			holder.tvItemSumPrice = (TextView)view.findViewById(R.id.tv_item_sumprice);
			view.setTag(holder);
		} else {
			holder = (CartHolder)view.getTag();
		}
		
		ShoppingCart s = (ShoppingCart)this.getItems().get(position);
		imageLoader.displayImage(s.getPicPath(), holder.ivProduct, displayOptions);
		holder.tvProductName.setText(s.getFPRODUCTNAME());
		holder.tvSize.setText(s.getFATTRIBUTEVALUES());
		holder.tvCount.setText( "共" + String.valueOf(s.getFQUANTITY()) + "件");
		holder.tvPrice.setText("￥" + String.valueOf(s.getFSALEPRICE()));
		// The struck-through cost price shows only when it differs from the sale price. Otherwise
		// it is hidden, which also clears it from a recycled row.
		if (s.getFCOSTPRICE() != s.getFSALEPRICE()) {
			holder.tvCostPrice.setVisibility(View.VISIBLE);
			holder.tvCostPrice.setText("￥" + s.getFCOSTPRICE());
			holder.tvCostPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		} else {
			holder.tvCostPrice.setVisibility(View.GONE);
		}
		// Total is quantity times unit sale price. For example, 2 items at 50 give "总价:￥100".
		holder.tvItemSumPrice.setText("总价:￥" + s.getFQUANTITY() * s.getFSALEPRICE());

		return view;
	}

	private static class CartHolder {
		ImageView ivProduct;
		TextView tvProductName; TextView tvSize; TextView tvPrice; TextView tvCostPrice; TextView tvCount; TextView tvItemSumPrice;
	}
}
