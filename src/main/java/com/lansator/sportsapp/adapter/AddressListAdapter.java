/*
 * Shows Address records as rows of the address-item layout and reuses recycled rows through a
 * holder stored in the view's tag. Each row's edit button carries its Address as the button tag,
 * so the one listener shared by all rows can tell which address was tapped.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.Address;

import java.util.List;

public class AddressListAdapter extends BaseListAdapter {

	/**
	 * Set on every row's edit button. It gets no position, so it must read the Address from the
	 * clicked view's tag.
	 */
	private View.OnClickListener clickListener;

	public AddressListAdapter(Context context,
                              List<Address> list,
                              View.OnClickListener listener) {
		super(context);
		this.items = list;
		clickListener = listener;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		AddressHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.activity_goodsshoppingaddress_item, null);
			holder = new AddressHolder();
			holder.tvReceiver = (TextView)view.findViewById(R.id.tv_shr);
			holder.tvPhone = (TextView)view.findViewById(R.id.tv_phone);
			holder.tvAddress = (TextView)view.findViewById(R.id.tv_address);
			holder.btnEdit = (Button)view.findViewById(R.id.btn_edit);
			view.setTag(holder);
		} else {
			holder = (AddressHolder)view.getTag();
		}
		
		Address a = (Address)this.getItems().get(position);
		// The tag and listener are set again on every bind because a recycled button still holds
		// the previous row's Address.
		holder.btnEdit.setTag(a);
		holder.btnEdit.setOnClickListener(clickListener);
		holder.tvReceiver.setText("收货人:" + a.getFNAME());
		holder.tvPhone.setText(a.getFMOBILE());
		holder.tvAddress.setText("地址:" + a.getFADDRESS());

		return view;
	}

	private static class AddressHolder {
		TextView tvReceiver; TextView tvPhone; TextView tvAddress;
		Button btnEdit;
	}
}
