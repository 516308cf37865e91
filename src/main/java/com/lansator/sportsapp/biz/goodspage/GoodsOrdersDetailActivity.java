/*
 * Shows one shop order fetched from the server by the id in the intent, and offers pay and cancel
 * actions when the order allows them. onCreate binds the views and starts the request; on a parsed
 * reply showOrderDetail fills the header, address, payment method and item list, and only then are
 * the pay and cancel buttons given this activity as click listener. Paying hands the whole order
 * detail to the cash screen; cancelling calls the server and, on status "1", returns to the order
 * list. Page views are reported to Umeng analytics between onResume and onPause.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.GoodsItemAdapter;
import com.lansator.sportsapp.biz.BasePayActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.GoodsAllOrdersItems;
import com.lansator.sportsapp.model.GoodsCancelMallOrder;
import com.lansator.sportsapp.model.GoodsOrderDetail;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrdersDetailActivity extends BasePayActivity implements View.OnClickListener{
	private static final String TAG="GoodsOrdersDetailActivity";
	/**
	 * 订单号
	 */
	private long orderId;
	private TextView orderAmount;
	/**
	 * 订单编号
	 */
	private TextView orderNumView;
	/**
	 * 订单状态
	 */
	private TextView orderState;
	/**
	 * 下单日期
	 */
	private TextView orderDate;
	/**
	 * 去支付按钮
	 */
	private Button orderPay;
	/**
	 * 取消订单按钮
	 */
	private Button orderCancel;
	private ListView productList;
	private GoodsItemAdapter pListAdapter;
	/**
	 * 收货人
	 */
	private TextView receiver;
	/**
	 * 联系电话
	 */
	private TextView receiveNum;
	/**
	 * 收货地址
	 */
	private TextView receiveAddr;
	/**
	 * 支付方式
	 */
	private TextView payType;
	private GoodsOrderDetail goodsOrderDetail;
	private GoodsCancelMallOrder goodsCancelMallOrder;
	/**
	 * Backing list handed to pListAdapter in bindOrderViews; rows appear once the order items are
	 * added to it.
	 */
	private List<GoodsAllOrdersItems> goodsAllOrdersItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_order_detail);
		bindOrderViews();
		loadOrderFromIntent();

	}
	@Override
	public void onResume() {
		super.onResume();
		// Page start here and page end in onPause are both keyed by TAG, so each visit to this
		// screen is tracked as one page view.
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}
	private void bindOrderViews() {
		setTitle(R.string.orders_detail);
		goodsAllOrdersItems =new ArrayList<GoodsAllOrdersItems>();
		/**
		 * 绑定订单信息
		 */
		orderNumView=(TextView)findViewById(R.id.tv_orderNum);
		orderState=(TextView)findViewById(R.id.tv_orderState);
		orderDate=(TextView)findViewById(R.id.tv_orederDate);
		orderAmount=(TextView)findViewById(R.id.tv_orederAmount);

		orderPay=(Button)findViewById(R.id.bt_ordermespay);
		orderCancel=(Button)findViewById(R.id.bt_ordermescancel);
		/**
		 * 绑定商品列表
		 */
		productList=(ListView)findViewById(R.id.lv_productList);
		pListAdapter=new GoodsItemAdapter(this, goodsAllOrdersItems);
		productList.setAdapter(pListAdapter);
		productList.setTag(pListAdapter);
		/**
		 * 绑定收货人信息
		 */
		receiver=(TextView)findViewById(R.id.tv_receiver);
		receiveNum=(TextView)findViewById(R.id.tv_receiveNum);
		receiveAddr=(TextView)findViewById(R.id.tv_receiverAddr);
		/**
		 * 支付方式
		 */
		payType=(TextView)findViewById(R.id.tv_paytpye);
	}

	private void loadOrderFromIntent() {

		Intent intent = getIntent();
		// A missing extra yields 0, which is still sent as the order id.
		orderId = intent.getLongExtra("OrderId", 0);

		fetchOrderDetail();
	}

	private void fetchOrderDetail() {


		String url = ApiUrls.getOrderUrl+"?memberid="+AppState.getCurrentUserId()
				+"&orderid="+orderId;


		httpClient.get(url, new AbStringHttpResponseListener() {

			@Override
			public void onSuccess(int statusCode, String content) {

				// When parsing yields null the screen stays empty and no message is shown.
				goodsOrderDetail = JsonHelper.fromJson(content, GoodsOrderDetail.class);

				if(goodsOrderDetail !=null)
				{
					showOrderDetail();
				}
			}

			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onFinish() {
				dismissProgressDialog();
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				ErrorToaster.showError(GoodsOrdersDetailActivity.this, error);
			}
		});
	}

	private void showOrderDetail() {
		orderNumView.setText(goodsOrderDetail.getNo());

		orderState.setText(goodsOrderDetail.getStatusName());
		// Formats the order date as year/month/day hour:minute.
		orderDate.setText(DateFormat.format("yyyy/MM/dd HH:mm", goodsOrderDetail.getDate()).toString());
		// The total is shown with a currency sign prefixed.
		orderAmount.setText("\uffe5"+String.valueOf(goodsOrderDetail.getPayTotal()));
		// The buttons get this activity as listener only when shown, so onClick sees pay or cancel
		// only for orders that allow them.
		if(goodsOrderDetail.isCanPay())
		{
			orderPay.setVisibility(View.VISIBLE);
			orderPay.setText("付款");
			orderPay.setOnClickListener(this);
		}
		else
		{
			orderPay.setVisibility(View.GONE);
		}

		if(goodsOrderDetail.isCanCancel())
		{
			orderCancel.setVisibility(View.VISIBLE);
			orderCancel.setText("取消订单");
			orderCancel.setOnClickListener(this);
		}
		else
		{
			orderCancel.setVisibility(View.GONE);
		}

		// Reads getAddress() and getPayType() from the reply without null checks; the address line
		// joins region and street with no separator.
		receiver.setText(goodsOrderDetail.getAddress().getFNAME());

		receiveNum.setText(goodsOrderDetail.getAddress().getFMOBILE());

		receiveAddr.setText(goodsOrderDetail.getAddress().getFSHIPPINGREGION()+goodsOrderDetail.getAddress().getFADDRESS());

		payType.setText(goodsOrderDetail.getPayType().getFPAYMENTNAME());

		System.out.println("goodsOrderDetail.getOrderItems()="+goodsOrderDetail.getOrderItems().size());
		// Appended to the list the adapter holds, so the product rows come from this detail.
		goodsAllOrdersItems.addAll(goodsOrderDetail.getOrderItems());

		LoginChecker.fitListHeight(productList);

	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if(viewId == R.id.bt_ordermespay)
		{
			goToPay();
		}
		else if(viewId == R.id.bt_ordermescancel)
		{
			cancelOrder();
		}
	}

	/**
	 * 取消订单
	 */
	private void cancelOrder() {
		// Without a logged-in user a cancel tap does nothing, since the user's crypto certificate
		// is needed in the query.
		if(AppState.currentUser ==null)
		{
			return;
		}

		String url = ApiUrls.cancelMallOrderUrl+"?memberid="+AppState.getCurrentUserId() +"&orderid="+orderId
				+"&cer="+AppState.currentUser.getCryptoCer();

		httpClient.get(url, new AbStringHttpResponseListener() {

			@Override
			public void onSuccess(int statusCode, String content) {
				goodsCancelMallOrder = JsonHelper.fromJson(content, GoodsCancelMallOrder.class);
				if(goodsCancelMallOrder !=null)
				{
					// Only status "1" counts as cancelled; finish() does not end this method, so
					// the order list is still started after it.
					if(goodsCancelMallOrder.getStatus().equals("1"))
					{
						ToastUtil.showToast(GoodsOrdersDetailActivity.this, "订单已取消", Toast.LENGTH_LONG);
						finish();
						Intent intent=new Intent(GoodsOrdersDetailActivity.this,GoodsAllOrdersListActivity.class);
						startActivity(intent);
					}
					else
					{
						ToastUtil.showToast(GoodsOrdersDetailActivity.this, "订单取消失败 Msg="+goodsCancelMallOrder.getMsg(),
								Toast.LENGTH_LONG);
					}
				}
			}

			// Failures use only the listener's default handling, with no message from this screen.
			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				super.onFailure(statusCode, content, error);
			}
		});
	}

	private void goToPay() {

		//订单内容
		Bundle bundle = new Bundle();

		// Passes the whole GoodsOrderDetail as a serializable in a bundle under "payGoodsOrders",
		// plus this activity's name under "activity", then finishes so that back does not return
		// to this detail.
		Intent intent=new Intent(GoodsOrdersDetailActivity.this,GoodsShopingCartCashActivity.class);
		bundle.putSerializable("payGoodsOrders",goodsOrderDetail );
		intent.putExtra("activity", "GoodsOrdersDetailActivity");
		intent.putExtra("payGoodsOrders", bundle);
		startActivity(intent);
		finish();
	}
}
