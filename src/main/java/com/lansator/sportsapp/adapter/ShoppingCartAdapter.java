/*
 * Shows the shopping cart with one row per ShoppingCart item: image, name, attributes, quantity,
 * unit price, struck-out cost price and line total. Deletion and selection go to listeners
 * supplied by the caller. The delete view carries the item id as its tag and the checkbox carries
 * the row position as its tag, so the shared listeners can find the item they act on.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ShoppingCart;

import java.util.List;

public class ShoppingCartAdapter extends BaseListAdapter {

	/**
	 * Shared by every row's delete view. It reads the Long item id from the clicked view's tag.
	 */
	private View.OnClickListener clickListener;
	/**
	 * Shared by every row's checkbox. It reads the Integer position from the checkbox tag.
	 */
	private CompoundButton.OnCheckedChangeListener checkedListener;

	public ShoppingCartAdapter(Context context,
                               List<ShoppingCart> list,
                               View.OnClickListener listener,
                               CompoundButton.OnCheckedChangeListener checklistener) {
		super(context);
		this.items = list;
		clickListener = listener;
		checkedListener = checklistener;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		final CartCheckHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.activity_goodsshoppingcart_item, null);
			holder = new CartCheckHolder();
			holder.llCheck = (LinearLayout)view.findViewById(R.id.ll_check);
			holder.cbIsChecked = (CheckBox)view.findViewById(R.id.cb_ischecked);
			holder.ivProduct = (ImageView)view.findViewById(R.id.iv_product);
			holder.tvProductName = (TextView)view.findViewById(R.id.tv_productname);
			holder.tvSize = (TextView)view.findViewById(R.id.tv_size);
			holder.tvPrice = (TextView)view.findViewById(R.id.tv_price);
			holder.tvCostPrice = (TextView)view.findViewById(R.id.tv_costprice);
			holder.tvCount = (TextView)view.findViewById(R.id.tv_count);
			holder.tvItemSumPrice = (TextView)view.findViewById(R.id.tv_item_sumprice);
			holder.tvDelete = (TextView)view.findViewById(R.id.tv_delete);
			view.setTag(holder);
		} else {
			holder = (CartCheckHolder)view.getTag();
		}
		
		ShoppingCart s = (ShoppingCart)this.getItems().get(position);
		imageLoader.displayImage(s.getPicPath(), holder.ivProduct, displayOptions);
		holder.tvProductName.setText(s.getFPRODUCTNAME());
		holder.tvSize.setText(s.getFATTRIBUTEVALUES());
		holder.tvCount.setText("共" + String.valueOf(s.getFQUANTITY()) + "件");
		holder.tvPrice.setText("￥" + String.valueOf(s.getFSALEPRICE()));
		// The cost price shows only when it differs from the sale price. For example, cost 120 and
		// sale 99 show "￥99" and a struck-through "￥120".
		if (s.getFCOSTPRICE() != s.getFSALEPRICE()) {
			holder.tvCostPrice.setVisibility(View.VISIBLE);
			holder.tvCostPrice.setText("￥" + s.getFCOSTPRICE());
			// setFlags replaces the paint's flags with exactly strike-through and anti-alias.
			holder.tvCostPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		} else {
			holder.tvCostPrice.setVisibility(View.GONE);
		}
		// Line total is quantity times sale price. For example, 3 items at 99 give "总价:￥297".
		holder.tvItemSumPrice.setText("总价:￥" + s.getFQUANTITY() * s.getFSALEPRICE());
		
		holder.tvDelete.setTag(Long.valueOf(s.getId()));
		holder.tvDelete.setOnClickListener(clickListener);
		// Tapping anywhere in the check area toggles the box, which then fires checkedListener as
		// a direct tap would.
		holder.llCheck.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg) {
				holder.cbIsChecked.setChecked(!holder.cbIsChecked.isChecked());
			}
		});

		// The listener is detached before restoring isBuy, so that binding a recycled row does not
		// report a change for the wrong item. The position tag is also refreshed before the
		// listener is reattached.
		holder.cbIsChecked.setOnCheckedChangeListener(null);
		holder.cbIsChecked.setChecked(s.getIsBuy());
		holder.cbIsChecked.setTag(Integer.valueOf(position));
		holder.cbIsChecked.setOnCheckedChangeListener(checkedListener); 

		return view;
	}

	private static class CartCheckHolder {
		LinearLayout llCheck;
		CheckBox cbIsChecked;
		ImageView ivProduct;
		TextView tvProductName; TextView tvSize; TextView tvPrice; TextView tvCostPrice; TextView tvCount; TextView tvItemSumPrice;
		TextView tvDelete;
	}
}
