/*
 * Lists the member's saved addresses, loaded from the addresses endpoint into a pull-to-refresh
 * list, and returns the tapped one to the caller. The Address is sent serialized inside a bundle
 * under "Address", with result 20. The add row opens the edit screen with a null address. Clicks
 * on btn_edit views reach this activity's onClick, which opens the edit screen with the Address
 * held in the view's tag. A result of 20 from the edit screen reloads the list.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.AddressListAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.Address;
import com.lansator.sportsapp.model.AddressPaymentList;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表
 * @ClassName: GoodsShoppingAddressActivity 
 */
public class GoodsShoppingAddressActivity extends AbstractActivity
		implements View.OnClickListener {
	/**
	 * RESULT_ADDRESS_SELECTED has the same value, 20, that the checkout screen expects as
	 * RESULT_ADDRESS.
	 */
	public static final int REQUEST_EDIT_ADDRESS = 10;
	public static final int RESULT_ADDRESS_SELECTED = 20;

	private LinearLayout addAddressLayout;
	private AbPullListView addressListView = null;

	private List<Address> addressList;
	private AddressListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_goodsshoppingaddress);
		setTitle(R.string.title_goodsshoppingaddress);
		initViews();

		initList();
	}

	private void initViews() {
		addAddressLayout = (LinearLayout) findViewById(R.id.ll_addaddress);
		addAddressLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openEditAddress(null);
			}

		});

		addressListView = (AbPullListView) findViewById(R.id.mListView);
		addressListView.setPullRefreshEnable(true);
		// Load-more is off; a refresh and a load-more would both reload the whole list anyway.
		addressListView.setPullLoadEnable(false);
		addressListView.setDivider(null);

		addressListView
				.getHeaderView()
				.setHeaderProgressBarDrawable(
						GoodsShoppingAddressActivity.this.getResources()
								.getDrawable(R.drawable.progress_circular));
		addressListView
				.getFooterView()
				.setFooterProgressBarDrawable(
						GoodsShoppingAddressActivity.this.getResources()
								.getDrawable(R.drawable.progress_circular));

		addressListView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				loadAddresses();
			}

			@Override
			public void onLoadMore() {
				loadAddresses();
			}
		});

		addressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> paramAdapterView,
					View paramView, int position, long paramLong) {
				// position 0 is the pull-to-refresh header
				if (position > 0) {
					// Subtract one so that list row 1 maps to addressList index 0.
					Address address = addressList.get(position - 1);
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("Address", address);
					intent.putExtra("Address", bundle);
					setResult(RESULT_ADDRESS_SELECTED, intent);
					finish();
				}
			}
		});
	}

	private void initList() {
		addressList = new ArrayList<Address>();
		// The adapter gets this activity as its click listener, which routes row edit-button
		// clicks to onClick.
		adapter = new AddressListAdapter(this, addressList, this);

		addressListView.setAdapter(adapter);

		addressListView.onFirstRefersh();
	}

	private void loadAddresses() {
		String url = ApiUrls.addressesUrl + "?memberid="
				+ AppState.getCurrentUserId();
		httpClient.get(url, new AbStringHttpResponseListener() {

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				AddressPaymentList addressPaymentList = JsonHelper.fromJson(
						content, AddressPaymentList.class);
				showAddresses(addressPaymentList);
			}

			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
				ErrorToaster.showError(GoodsShoppingAddressActivity.this, error);
			}

			@Override
			public void onFinish() {
			}

		});
	}

	private void showAddresses(AddressPaymentList addressPaymentList) {
		// A missing reply or one with no addresses keeps the current entries, while the list is
		// still redrawn and the refresh indicator stopped.
		if (addressPaymentList != null && addressPaymentList.getAddress().size() > 0) {
			addressList.clear();
			addressList.addAll(addressPaymentList.getAddress());
		}
		
		adapter.notifyDataSetChanged();
		addressListView.stopRefresh();
	}

	private void openEditAddress(Address address) {
		Intent intent = new Intent(this, GoodsEditAddressActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("Address", address);
		intent.putExtra("Address", bundle);
		startActivityForResult(intent, REQUEST_EDIT_ADDRESS);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_EDIT_ADDRESS:
			// The literal 20 is the edit screen's success result; the list then reloads to show
			// the change.
			if (resultCode == 20) {
				addressListView.onFirstRefersh();
			}
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// Only edit-button clicks are handled; the tag is cast to Address without a check.
		if (v.getId() == R.id.btn_edit) {
			Address address = (Address) v.getTag();
			openEditAddress(address);
		}
	}
}
