/*
 * Shows the member's saved addresses in a pull-to-refresh list and opens the edit screen for one
 * of them. onCreate binds the views before initData, which attaches an adapter over the shared
 * addressList and starts the first refresh. loadAddresses requests the list by member id, and a
 * successful edit result starts another refresh.
 */
package com.lansator.sportsapp.app.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ab.view.pullview.AbPullListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.AddressAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.Address;
import com.lansator.sportsapp.model.AddressPaymentList;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收货地址列表页面
 * 
 */
public class GoodsShoppingAddressActivity extends AbstractActivity implements View.OnClickListener {

	private LinearLayout addAddressLayout; // 添加地址的布局
	private AbPullListView addressListView = null;

	public static final int REQUEST_EDIT_ADDRESS = 10;
	public static final int RESULT_EDIT_ADDRESS = 20;

	/**
	 * Shared with the adapter, so it is changed in place and never reassigned after initData.
	 */
	List<Address> addressList;

	private AddressAdapter addressAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goodsshoppingaddress);
		setTitle(R.string.title_goodsshoppingaddress);
		
		initViews();
		initData();
	}
	
	private void initViews() {
		addAddressLayout = (LinearLayout) findViewById(R.id.ll_addaddress);
		addAddressLayout.setOnClickListener(new AddAddressClickListener(this));
		
		addressListView = (AbPullListView) findViewById(R.id.mListView);
		// Only pull-down refresh is enabled; there is no paging, so one request returns the whole
		// list.
		addressListView.setPullRefreshEnable(true);
		addressListView.setPullLoadEnable(false);
		addressListView.setDivider(null);
		addressListView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		addressListView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		addressListView.setAbOnListViewListener(new AddressRefreshListener(this));
		addressListView.setOnItemClickListener(new AddressItemClickListener(this));
	}
	
	private void initData() {
		
		addressList = new ArrayList<Address>();
		addressAdapter = new AddressAdapter(this, addressList, this);
		addressListView.setAdapter(addressAdapter);
		addressListView.onFirstRefersh();
	}
	
	final void loadAddresses() {
		
		String url = ApiUrls.ADDRESS_LIST;
		url += "?memberid=" + UserSession.getMemberId();
		url += AppUtils.getCommonParams(this);
		httpUtil.get(url, new AddressListCallback(this));
	}

	private void onAddressListLoaded(AddressPaymentList result) {
		// A null or empty result keeps the previous entries; either way the adapter is notified
		// and the refresh spinner stops.
		if(result!=null&&result.getAddress().size()>0){
			addressList.clear();
			addressList.addAll(result.getAddress());
		}
		addressAdapter.notifyDataSetChanged();
		
		addressListView.stopRefresh();
	}

	private void openEditAddress(Address address) {
		Intent intent = new Intent(this, GoodsEditAddressActivity.class);
		// The address is wrapped in a Bundle stored under the extra "Address", the same key used
		// for the serializable inside it.
		Bundle b = new Bundle();
		b.putSerializable("Address", address);
		intent.putExtra("Address", b);

		startActivityForResult(intent, REQUEST_EDIT_ADDRESS);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_EDIT_ADDRESS:
			if (resultCode == RESULT_EDIT_ADDRESS) {
				// A successful edit reloads the whole list by running the first-refresh cycle
				// again.
				addressListView.onFirstRefersh();
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}	
	
	/**
	 * ListView的RowView点击事件
	 */
	@Override
	public void onClick(View v) {

		// The activity is passed to the adapter as the row click listener, and each edit button's
		// tag holds its Address.
		switch (v.getId()) {
		case R.id.btn_edit:
			openEditAddress((Address) v.getTag());
			break;
		}
	}

}
