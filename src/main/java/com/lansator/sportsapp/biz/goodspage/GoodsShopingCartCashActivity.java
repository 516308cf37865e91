/*
 * Runs checkout for a list of cart items. The items come either from the shopping cart or are
 * rebuilt from an existing order's items. The screen totals the items, then loads address and
 * payment options for them and shows them. Address and payment are chosen in child activities,
 * whose results update cartCashInfo and selectedPayment. The settlement button first posts the
 * order; once a MobilePayInfo reply is held, later presses go straight to the pay dialog.
 * initViews must run before initData because initData fills the list and total views, and
 * calculateTotal must run before loadCartInfo because it builds productIds for that request.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ShoppingCartCashAdapter;
import com.lansator.sportsapp.biz.BasePayActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.Address;
import com.lansator.sportsapp.model.CartCashInfo;
import com.lansator.sportsapp.model.GoodsAllOrdersItems;
import com.lansator.sportsapp.model.GoodsOrderDetail;
import com.lansator.sportsapp.model.MobileOrder;
import com.lansator.sportsapp.model.MobilePayInfo;
import com.lansator.sportsapp.model.Orders;
import com.lansator.sportsapp.model.Payments;
import com.lansator.sportsapp.model.ShoppingCart;
import com.lansator.sportsapp.widget.PayConfirmDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 购物车-结算
 * @ClassName: GoodsShopingCartCashActivity 
 */
public class GoodsShopingCartCashActivity extends BasePayActivity {
	private static final String TAG = "GoodsShopingCartCashActivity"; 
	
	/**
	 * RESULT_ADDRESS has the same value, 20, as the address list's RESULT_ADDRESS_SELECTED, so an
	 * address picked there is accepted here.
	 */
	public static final int REQUEST_ADDRESS = 10;
	public static final int RESULT_ADDRESS = 20;
	/**
	 * After the payment picker returns, only RESULT_PAYMENT leads to the payment and the useQb
	 * flag being read back.
	 */
	public static final int REQUEST_PAYMENT = 11;
	public static final int RESULT_PAYMENT = 21;
	
	private Button settlementButton;
	
	private TextView sumPriceView;					//合计
	
	private List<ShoppingCart> cartList;
	private ShoppingCartCashAdapter cartAdapter;
	
	private Payments selectedPayment;
	/**
	 * Request body built up in steps: ORDERID in initData when an order is being paid, CARTIDS in
	 * calculateTotal, USERACCOUNT in onActivityResult, and the rest in submitOrder.
	 */
	private MobileOrder mobileOrder;
	
	private CartCashInfo cartCashInfo;
	/**
	 * Stays null until an order post returns a parseable reply; once set, the address and payment
	 * pickers stop opening and settlement goes straight to dispatchPayment.
	 */
	private MobilePayInfo mobilePayInfo;
	
	private Orders order;
	
	private PayConfirmDialog payDialog;
	
	private String productIds = "";					//购物车的productId拼接
	/**
	 * calculateTotal adds to this rather than resetting it, so it holds the item total only when
	 * that method runs once from 0; after a successful submit it holds the amount the server
	 * returned.
	 */
	private double sumPrice = 0.00;					//订单总额
	private List<ShoppingCart> convertedCartList;
	private boolean useQb; 							//	是否使用全部钱包
	private String fromActivity;
	/**
	 * 0 for cart checkout, 1 for paying an existing order; submitOrder sends it as the order TYPE.
	 */
	private int orderMode = 0;
	private GoodsOrderDetail orderDetail; 			//支付购物订单
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_goodsshoppingcartcash);
		setTitle(R.string.title_goodsshoppingcartcash);
		
		initViews();
		
		initData();
	}

	private RelativeLayout addressLayout;
	private TextView noAddressView;
	private TextView receiverView;
	private TextView phoneView;
	private TextView addressView;
	private ListView goodsListView;
	private EditText remarkEdit;
	private LinearLayout paymentLayout;
	private TextView paymentView;
	
	@Override
	public void onResume() {
		super.onResume();
		
		com.umeng.analytics.MobclickAgent.onPageStart("GoodsShopingCartCashActivity");
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("GoodsShopingCartCashActivity");
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	
	private void initViews() {
		addressLayout = (RelativeLayout)findViewById(R.id.rl_address);
		addressLayout.setOnClickListener(new View.OnClickListener() {  
            @Override
            public void onClick(View v) {
            	// The address can only be changed for a cart checkout that has not been submitted;
            	// when an order is being paid, its own address is used.
            	if(orderMode != 1 && mobilePayInfo == null){ 	//不是支付订单的状态
            		Intent intent = new Intent(GoodsShopingCartCashActivity.this,GoodsShoppingAddressActivity.class);
            		startActivityForResult(intent, REQUEST_ADDRESS);
            	}
            }  
        });
		
		noAddressView = (TextView)findViewById(R.id.tv_zwshxx);
		receiverView = (TextView)findViewById(R.id.tv_shr);
		phoneView = (TextView)findViewById(R.id.tv_phone);
		addressView = (TextView)findViewById(R.id.tv_address);

		goodsListView = (ListView)findViewById(R.id.lv_goodslist);
		
		remarkEdit = (EditText)findViewById(R.id.et_remark);
		
		paymentLayout = (LinearLayout)findViewById(R.id.ll_payment);
		paymentLayout.setOnClickListener(new View.OnClickListener() {  
            @Override
            public void onClick(View v) {
            	// The picker opens only before submit and only if checkout info listed at least
            	// one payment; the current choice, balance, total and useQb go along so the picker
            	// can show them.
            	if(mobilePayInfo == null){
            		if(cartCashInfo != null && cartCashInfo.getPayments().size()>0){
            			Intent intent = new Intent(GoodsShopingCartCashActivity.this,GoodsPayMentsActivity.class);
            			Bundle bundle = new Bundle();  
            			bundle.putSerializable("PayMents", (Serializable) cartCashInfo.getPayments());
            			intent.putExtra("PayMents", bundle);
            			if(selectedPayment != null){
            				intent.putExtra("CurPayId", selectedPayment.getId());
            			}
            			intent.putExtra("Balance", cartCashInfo.getBalance());
            			intent.putExtra("SumPrice", sumPrice);
            			intent.putExtra("UserQB", useQb);
                		startActivityForResult(intent, REQUEST_PAYMENT);
            		}else{
            			ToastUtil.show(GoodsShopingCartCashActivity.this, R.string.goods_nopayments, Toast.LENGTH_SHORT);
            		}
            	}
            }  
        });
		
		paymentView = (TextView)findViewById(R.id.tv_payment);
		
		settlementButton = (Button)findViewById(R.id.btn_settlement);
		settlementButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSettlementClick();
			}
		});
		
		sumPriceView = (TextView)findViewById(R.id.tv_sumprice);
	}
	
	@SuppressWarnings("unchecked")
	private void initData() {
		mobileOrder = new MobileOrder();
		
		fromActivity = getIntent().getStringExtra("activity");
		// Paying an existing order: its items are converted for display, and ORDERID is preset so
		// the post refers to that order.
		if(fromActivity != null && fromActivity.equals("GoodsOrdersDetailActivity")){
			Bundle bundle = getIntent().getBundleExtra("payGoodsOrders");
			orderDetail = (GoodsOrderDetail)bundle.getSerializable("payGoodsOrders");
			cartList = convertCartItems(orderDetail.getOrderItems());
			orderMode = 1;
			mobileOrder.setORDERID(orderDetail.getId());
		}else{
			// Cart checkout takes the passed bundle first and otherwise parses "OrderItems" from
			// groupJson; a JSON error is swallowed, leaving cartList null.
			Bundle bundle = getIntent().getBundleExtra("shoppingCart");
			if(bundle != null){
				cartList = (List<ShoppingCart>)bundle.getSerializable("shoppingCart");
			}else if(groupJson != null){
				try {
					cartList = JsonHelper.parseList(groupJson.get("OrderItems").toString(), ShoppingCart.class);
				} catch (JSONException e) {
				}
			}
		}
		
		// An empty list keeps the adapter and calculateTotal working; with no items the total is 0
		// and productIds stays empty.
		if(cartList == null){
			cartList = new ArrayList<ShoppingCart>();
		}
		
		cartAdapter = new ShoppingCartCashAdapter(this, cartList);
		goodsListView.setAdapter(cartAdapter);
		
		LoginChecker.fitListHeight(goodsListView);
		
		calculateTotal();
		loadCartInfo();
	}
	
	/**
	 * Copies display fields, quantity and sale price from each order item, with the market price
	 * stored as FCOSTPRICE; product id and cart id are not set on the new entries.
	 */
	private List<ShoppingCart> convertCartItems(List<GoodsAllOrdersItems> orderItems){
		convertedCartList = new ArrayList<ShoppingCart>();
		for(int i=0;i<orderItems.size();i++){
        	ShoppingCart shoppingcartModel = new ShoppingCart();
        	shoppingcartModel.setPicPath(orderItems.get(i).getFPICPATH());
        	shoppingcartModel.setFPRODUCTNAME(orderItems.get(i).getFPRODUCTNAME());
        	shoppingcartModel.setFATTRIBUTEVALUES(orderItems.get(i).getFATTRIBUTEVALUES());
        	shoppingcartModel.setFQUANTITY(orderItems.get(i).getFQUANTITY());
        	shoppingcartModel.setFSALEPRICE(orderItems.get(i).getFSALEPRICE());
        	shoppingcartModel.setFCOSTPRICE(orderItems.get(i).getFMARKETPRICE());
        	convertedCartList.add(shoppingcartModel);
        }
		return convertedCartList;
	}
	
	private void loadCartInfo() {
		// productIds comes from calculateTotal, which must already have run.
		String url =  ApiUrls.checkoutInfoUrl + "?memberId="+ AppState.getCurrentUserId() + "&productIds=" + productIds;
		httpClient.get(url, new AbStringHttpResponseListener() {		
			@Override
			public void onStart() {
				showProgressDialog();
			}
			
			@Override
			public void onSuccess(int statusCode, String content) {
				cartCashInfo = JsonHelper.fromJson(content, CartCashInfo.class);
				
				// Index 0 preselects the first payment; when paying an order, the payment whose id
				// equals the order's pay type is chosen instead, and if none matches the first one
				// stays.
				int curIndex = 0;
				if(orderMode == 1){
					if(cartCashInfo != null){
						// The order's own address replaces whatever the server returned, so the
						// shown address and the ADDRESSID sent later match the order.
						cartCashInfo.setAddress(orderDetail.getAddress());
					}
					if(cartCashInfo != null && cartCashInfo.getPayments().size()>0){
						for (int i=0; i < cartCashInfo.getPayments().size(); i++) {
							if (cartCashInfo.getPayments().get(i).getId() == orderDetail.getPayType().getId()) {
								curIndex = i;
								break;
							}
						}
					}
				}
				
				refreshAddressView();
				if(cartCashInfo != null && cartCashInfo.getPayments().size()>0){
					selectedPayment = cartCashInfo.getPayments().get(curIndex);
					refreshPaymentView();
				}
			}
			
			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				ErrorToaster.showError(GoodsShopingCartCashActivity.this, error);
			}
			
			@Override
			public void onFinish() {
				dismissProgressDialog();
			}
		});
	}

	/**
	 * Shows the three address lines when an address is known; otherwise it shows only the
	 * no-address text.
	 */
	private void refreshAddressView(){
		if(cartCashInfo != null && cartCashInfo.getAddress() != null){
			receiverView.setVisibility(View.VISIBLE);
			receiverView.setText("收货人:" + cartCashInfo.getAddress().getFNAME());
			
			phoneView.setVisibility(View.VISIBLE);
			phoneView.setText(cartCashInfo.getAddress().getFMOBILE());
			
			addressView.setVisibility(View.VISIBLE);
			addressView.setText("地址:" + cartCashInfo.getAddress().getFADDRESS());
			
			noAddressView.setVisibility(View.GONE);
			
		}else{
			receiverView.setVisibility(View.GONE);
			phoneView.setVisibility(View.GONE);
			addressView.setVisibility(View.GONE);
			
			noAddressView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Example: items priced 12.5 × 2 and 5.0 × 1 with product ids 7 and 9 and cart ids 3 and 4
	 * give sumPrice 30.0, productIds "7,9" and cartIds "3,4"; the total text shows "30.0".
	 */
	private void calculateTotal() {
		String cartIds = "";

		for(ShoppingCart model :cartList ){
			sumPrice += model.getFSALEPRICE()*model.getFQUANTITY();
			if(productIds.equals("")){
				productIds = String.valueOf(model.getFPRODUCTID());
			}else{
				productIds += ("," + String.valueOf(model.getFPRODUCTID()));
			}

			if(cartIds.equals("")){
				cartIds = String.valueOf(model.getId());
			}else{
				cartIds += ("," + String.valueOf(model.getId()));
			}
		}
		
		mobileOrder.setCARTIDS(cartIds);
		
		sumPriceView.setText(String.valueOf(sumPrice));
	}
	
	private void onSettlementClick() {
		// Before submit this posts the order; after a successful post a second press reopens the
		// pay dialog without posting again.
		if(mobilePayInfo == null){
			submitOrder(orderMode);
		}else{
			dispatchPayment();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
		case REQUEST_ADDRESS:
			if (resultCode == RESULT_ADDRESS){
				// The address arrives as a serialized Address inside a bundle, both under the key
				// "Address". It is dropped if checkout info has not loaded yet, since the address
				// is stored on cartCashInfo.
				Address address = (Address)data.getBundleExtra("Address").getSerializable("Address");
				if(address != null && cartCashInfo != null){
					cartCashInfo.setAddress(address);
					refreshAddressView();
				}
			}
			break;
		case REQUEST_PAYMENT:
			if (resultCode == RESULT_PAYMENT){
				Payments payment = (Payments)data.getBundleExtra("Payments").getSerializable("Payments");
				if(payment != null){
					selectedPayment = payment;
					refreshPaymentView();
				}
				
				// Read on every RESULT_PAYMENT, even when no payment came back, and copied into
				// the order at once.
				this.useQb = data.getBooleanExtra("UseQB", false);
				mobileOrder.setUSERACCOUNT(this.useQb);
			}
			break;
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void refreshPaymentView(){
		if(selectedPayment != null)
			paymentView.setText(selectedPayment.getFPAYMENTNAME());
	}
	
	/**
	 * Checks run in order: an address, then a payment, then a remark of at most 100 characters;
	 * the first failure shows its toast and nothing is posted.
	 */
	private void submitOrder(int type) {
		if(cartCashInfo == null || cartCashInfo.getAddress() == null){
			ToastUtil.show(GoodsShopingCartCashActivity.this, R.string.goodsshoppingcartcash_tip1, Toast.LENGTH_SHORT);
			return ;
		}

		if(this.selectedPayment == null){
			ToastUtil.show(GoodsShopingCartCashActivity.this, R.string.goodsshoppingcartcash_tip2, Toast.LENGTH_SHORT);
			return ;
		}
		
		if(remarkEdit.getText().toString().length()>100){ //留言
			ToastUtil.show(GoodsShopingCartCashActivity.this, R.string.ffokmark_hint, Toast.LENGTH_SHORT);
			return ;
		}
		
		if(order != null){
			mobileOrder.setORDERID(order.getId());
		}
		
		// type is orderMode, which tells cart settlement apart from paying an existing order.
		mobileOrder.setTYPE(type);					//区分购物车结算与订单结算
		mobileOrder.setMARK(remarkEdit.getText().toString());
		mobileOrder.setADDRESSID(cartCashInfo.getAddress().getId());

		mobileOrder.setFMEMBERID(AppState.getCurrentUserId());
		mobileOrder.setFSHIPPINGTYPE(AppConfig.versionCode);
		mobileOrder.setFSHIPPINGPAYTYPE(this.selectedPayment.getId());

		String url = ApiUrls.addOrdersUrl;
		AbRequestParams params = new AbRequestParams();
		// The whole order goes as one JSON string field, with a fixed ordertype of "0", the app's
		// sport type and the device id.
		params.put("mobileorder", JsonHelper.toJson(mobileOrder));
		params.put("ordertype", "0");
		params.put("app", String.valueOf(AppConfig.sportType));
		params.put("Serial", LoginChecker.getDeviceId(this));
		
		httpClient.post(url, params, new AbStringHttpResponseListener() {
			@Override
			public void onStart() {
				showProgressDialog();
			}
			
			@Override
			public void onSuccess(int statusCode, String content) {
				mobilePayInfo = JsonHelper.fromJson(content, MobilePayInfo.class);
				if (mobilePayInfo != null){
					// Result "1" is success. A sum of 0.00 means nothing is left to pay, so the
					// shipping price is shown and the screen closes. Otherwise the server's sum
					// replaces sumPrice and the pay dialog opens. Any other result shows the
					// server's message and closes the screen.
					if(mobilePayInfo.getResult().equals("1")){
						if(mobilePayInfo.getSumPrice() == 0.00){
							String msg = getResources().getString(R.string.ffoksuccessQB) + mobilePayInfo.getShippingPrice() + "元";
							ToastUtil.showText(GoodsShopingCartCashActivity.this, msg, Toast.LENGTH_SHORT);
							GoodsShopingCartCashActivity.this.finish();
						}else{
							sumPrice = mobilePayInfo.getSumPrice();
							dispatchPayment();
						}
					}else{
						ToastUtil.showText(GoodsShopingCartCashActivity.this, mobilePayInfo.getErrorMsg(), Toast.LENGTH_SHORT);
						GoodsShopingCartCashActivity.this.finish();
					}
				} else {
					// An unparseable reply leaves mobilePayInfo null, so the screen stays open and
					// the next press posts again.
					ToastUtil.show(GoodsShopingCartCashActivity.this, R.string.ffokfailtoorder, Toast.LENGTH_SHORT);
				}
			}
			
			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				ErrorToaster.showError(GoodsShopingCartCashActivity.this, error);
			}
			
			@Override
			public void onFinish() {
				dismissProgressDialog();
			}
			
		});
	}
	
	private void dispatchPayment() {
		// Every branch opens the pay dialog; pay type 3 only adds a toast before it.
		if(mobilePayInfo.getShippingPayType() == 1 ||
		   mobilePayInfo.getShippingPayType() == 2) {
			showPayDialog();
		} else if (mobilePayInfo.getShippingPayType() == 3){
			ToastUtil.show(this, R.string.ffokhdfkorder, Toast.LENGTH_SHORT);
			showPayDialog();
		} else {
			showPayDialog();
		}
	}
	
	private void showPayDialog() {
		// The dialog gets two separate listener instances, one per argument, and cannot be
		// cancelled, so only its close view dismisses it.
		payDialog = new PayConfirmDialog(this,
				new PayDialogClickListener(), new PayDialogClickListener(),
				mobilePayInfo);
		payDialog.setCancelable(false);
		payDialog.show();
		// 设置宽度
		Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		// The width is changed on the dialog window's current attributes to the full screen width.
		android.view.WindowManager.LayoutParams p = payDialog.getWindow()
				.getAttributes(); // 获取对话框当前的参数值
		p.width = d.getWidth(); // 宽度设置为屏幕宽度
		payDialog.getWindow().setAttributes(p); // 设置生效
	}

	private class PayDialogClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The buy button starts payment; the close view drops the dialog and calls onResume to
			// report the page start again.
			int id = v.getId();
			if (id == R.id.btn_buy) {
				onPayClick();
			} else if (id == R.id.ll_close && payDialog != null) {
				payDialog.dismiss();
				payDialog = null;
				onResume();
			}
		}
	}
	private void onPayClick() {
		Logger.info("pay", "mobilePayInfo.getPayInfo()="
				+ mobilePayInfo.getPayInfo());
		// Pay type 2 calls payWithAlipay and type 4 calls requestOrder, each with the server's
		// payInfo string; any other type does nothing when buy is pressed.
		switch (mobilePayInfo.getShippingPayType()) {
		case 2:
			payWithAlipay(mobilePayInfo.getPayInfo());
			break;
		case 4:
			requestOrder(mobilePayInfo.getPayInfo());
		default:
			break;
		}
	}

	@Override
	public void onPayFinished() {
		finish();
	}
	
	@Override
	public void onPaySuccess() {
		finish();
	}
}
