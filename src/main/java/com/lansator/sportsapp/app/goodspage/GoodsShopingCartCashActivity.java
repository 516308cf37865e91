/*
 * Builds the checkout screen for a set of cart items and turns it into either an order submission
 * or a repeat payment. loadData takes the item list from one of three sources: an order detail, a
 * serialized cart, or the inherited groupJson. computeTotal then sums the prices and builds the
 * comma-separated productIds and cart ids, and requestCartCash fetches checkout info for those
 * products. Address and payment choices come back through onActivityResult and are written into
 * the shared MobileOrder and cartCashInfo. submitOrder then either validates and posts the order
 * or, once payInfo holds data, shows the pay dialog.
 */
package com.lansator.sportsapp.app.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.lansator.R;
import com.lansator.sportsapp.adapter.CartAdapter;
import com.lansator.sportsapp.app.BasePayActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.JsonUtil;
import com.lansator.sportsapp.core.ToastUtils;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.Address;
import com.lansator.sportsapp.model.CartCashInfo;
import com.lansator.sportsapp.model.GoodsAllOrdersItems;
import com.lansator.sportsapp.model.GoodsOrderDetail;
import com.lansator.sportsapp.model.MobileOrder;
import com.lansator.sportsapp.model.MobilePayInfo;
import com.lansator.sportsapp.model.Orders;
import com.lansator.sportsapp.model.Payments;
import com.lansator.sportsapp.model.ShoppingCart;
import com.lansator.sportsapp.widget.PayDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

//数据构建规则，first，判断来源页面，根据来源页面构建cartlist
//second，构建productIds,便于请求数据



public class GoodsShopingCartCashActivity extends BasePayActivity{

	private static final String TAG="GoodsShopingCartCashActivity";
	
	/**
	 * The REQUEST codes are passed to startActivityForResult, and onActivityResult accepts only
	 * the matching RESULT codes; it ignores any other result code.
	 */
	public static final int REQUEST_ADDRESS = 10;
	public static final int RESULT_ADDRESS = 20;
	public static final int REQUEST_PAYMENT = 11;
	public static final int RESULT_PAYMENT = 21;

	private RelativeLayout addressLayout; // 收货地址的布局
	private TextView tvNoAddress;
	private TextView tvConsignee; // 收货人
	private TextView tvPhone; // 收货人电话
	private TextView tvAddress; // 地址
	
	private ListView goodsList; // 购买商品列表
	
	private EditText remarkEdit; // 标注
	
	private LinearLayout paymentLayout; // 付款方式的布局
	private TextView tvPayment; // 付款方式	

	
	/**
	 * Shared order object: loadData creates it, computeTotal sets its cart ids, onActivityResult
	 * sets the account flag, and placeOrder fills in the rest before posting it as JSON.
	 */
	private MobileOrder order; //下单使用
	

	private TextView tvSumPrice;
	
	private Button btnSettlement;
	
	private PayDialog payDialog;
	
	Payments payment; // 付款方式
	Orders orders;

	private List<ShoppingCart> cartItems;
	CartCashInfo cartCashInfo; // 用于保存结算时需要用到的参数
	MobilePayInfo payInfo; // 重新支付时需要用到的数据
	
	private List<ShoppingCart> cartList;
	private CartAdapter cartAdapter;

	GoodsOrderDetail orderDetail;
	boolean useQb;
	
	private String source; //标记来源页面
	
	/**
	 * Starts empty so computeTotal can tell the first id from later ones; it is appended to the
	 * checkout request URL without encoding.
	 */
	private String productIds=""; //请求结算页面需要传的参数，多个商品用逗号隔开
	/**
	 * computeTotal adds to this without resetting it, and loadData calls computeTotal once per
	 * activity instance.
	 */
	double totalPrice=0d;
	int orderType=0;//下单时候的参数，来自订单详情页时为1

	/*********************************************************************************************************************************/
	 
	/**
	 * 
	 * {@link #loadData()} 加载购物车列表，如果是其他页面，需要参数传递 </br>
	 * 购物车数据：cartList <br/>
	 * 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goodsshoppingcartcash);
		setTitle(R.string.title_goodsshoppingcartcash);
		
		// Binds the views and click listeners; it must run before loadData, which fills goodsList
		// and tvSumPrice.
		sendPayBroadcast();
		
		loadData();
	}

	
	@Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onPageStart("GoodsShopingCartCashActivity"); // 统计页面
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		MobclickAgent.onPageEnd("GoodsShopingCartCashActivity");
		MobclickAgent.onPause(this);
	}
	
	/**
	 * 初始化控件
	 */
	private void sendPayBroadcast() {
		// 收货地址
		addressLayout = (RelativeLayout) findViewById(R.id.rl_address);
		addressLayout.setOnClickListener(new AddressEntryClickListener(this));
		tvNoAddress=(TextView) findViewById(R.id.tv_zwshxx);
		tvConsignee = (TextView) findViewById(R.id.tv_shr);
		tvPhone = (TextView) findViewById(R.id.tv_phone);
		tvAddress = (TextView) findViewById(R.id.tv_address);
		
		// 购物清单
		goodsList = (ListView) findViewById(R.id.lv_goodslist);
		
		// 标注
		remarkEdit = (EditText) findViewById(R.id.et_remark);
		
		// 付款方式
		paymentLayout = (LinearLayout) findViewById(R.id.ll_payment);
		paymentLayout.setOnClickListener(new PaymentClickListener(this));
		tvPayment = (TextView) findViewById(R.id.tv_payment);
		
		btnSettlement=(Button) findViewById(R.id.btn_settlement);
		btnSettlement.setOnClickListener(new SettlementClickListener(this));
		
		tvSumPrice=(TextView) findViewById(R.id.tv_sumprice);
	}

	/**
	 * 根据来源页面构建本页面需要的购物车列表
	 */
	private void loadData() {

		order=new MobileOrder();
		
		// 显示来源于订单信息列表
		source = getIntent().getStringExtra("activity");
		// An order detail source rebuilds the list from that order's items, marks the order as
		// type 1 and reuses the existing order id.
		if (source != null&&source.equals("GoodsOrdersDetailActivity")) {
			
			orderDetail = (GoodsOrderDetail) getIntent().getBundleExtra("payGoodsOrders").getSerializable("payGoodsOrders");
			cartList=buildCartItems(orderDetail.getOrderItems());
			orderType=1;
			order.setORDERID(orderDetail.getId());
		} else {
			
			// Otherwise the list comes from a serialized cart bundle or, failing that, from the
			// "OrderItems" array of groupJson; a JSON failure leaves cartList null.
			Bundle bundle=getIntent().getBundleExtra("shoppingCart");
			if(bundle!=null){
				cartList=(List<ShoppingCart>) bundle.getSerializable("shoppingCart");
			}else {
				if(groupJson!=null){
					
					try {
						cartList=JsonUtil.parseList(groupJson.get("OrderItems").toString(), ShoppingCart.class);
					} catch (JSONException e) {
						// 解析失败时保持列表为空
					}
					
				}
			}

		}
		
		// A null list from any source becomes an empty one, so the adapter and computeTotal still
		// run and productIds stays empty.
		if(cartList==null){
			cartList=new ArrayList<ShoppingCart>();
		}
		
		cartAdapter=new CartAdapter(this, cartList);
		goodsList.setAdapter(cartAdapter); // 购物车列表
		AppUtils.setListViewHeight(goodsList);
		
		//计算总结算金额，同时构建productIds
		computeTotal();
		// 请求后台，获取结算信息
		requestCartCash();
	}
	/**
	 * 根据来源页面特殊情况构建cartList
	 * @param items
	 * @return
	 */
	private List<ShoppingCart> buildCartItems(
			List<GoodsAllOrdersItems> items) {
		// Copies the picture, name, attributes, quantity and sale price from each order item and
		// stores the item's market price as the cost price; product and cart ids are not set.
		cartItems=new ArrayList<ShoppingCart>();
		for(int i=0;i<items.size();i++){
			ShoppingCart cartItem=new ShoppingCart();
			cartItem.setPicPath(items.get(i).getFPICPATH());
			cartItem.setFPRODUCTNAME(items.get(i).getFPRODUCTNAME());
			cartItem.setFATTRIBUTEVALUES(items.get(i).getFATTRIBUTEVALUES());
			cartItem.setFQUANTITY(items.get(i).getFQUANTITY());
			cartItem.setFSALEPRICE(items.get(i).getFSALEPRICE());
			cartItem.setFCOSTPRICE(items.get(i).getFMARKETPRICE());
			cartItems.add(cartItem);
		}
		return cartItems;
	}
	/**
	 * 请求结算信息
	 */
	private void requestCartCash() {
		String url = ApiUrls.CART_CASH_INFO;
		// The member id, the comma-separated productIds and the common parameters are appended
		// directly to the URL, and CartCashCallback handles the response.
		url += "?memberId=" + UserSession.getMemberId();
		url +="&productIds="+productIds;
		url += AppUtils.getCommonParams(this);
		// 请求数据
		httpUtil.get(url, new CartCashCallback(this));
	}
	/**
	 * 刷新地址
	 */
	final void refreshAddress(){
		// With no checkout info or no address, the three address fields are hidden and the "no
		// address" label is shown; otherwise it is the reverse.
		if (cartCashInfo == null || cartCashInfo.getAddress() == null) {
			tvConsignee.setVisibility(View.GONE);
			tvPhone.setVisibility(View.GONE);
			tvAddress.setVisibility(View.GONE);
			tvNoAddress.setVisibility(View.VISIBLE);
		} else {
			tvConsignee.setVisibility(View.VISIBLE);
			tvConsignee.setText("收货人:"+cartCashInfo.getAddress().getFNAME());
			tvPhone.setVisibility(View.VISIBLE);
			tvPhone.setText(cartCashInfo.getAddress().getFMOBILE());
			tvAddress.setVisibility(View.VISIBLE);
			tvAddress.setText("地址:"+cartCashInfo.getAddress().getFADDRESS());
			tvNoAddress.setVisibility(View.GONE);
		}
	}
	/**
	 * 计算总价，同时构建productIds和cartids
	 */
	private void computeTotal(){
		
		String cartIds="";

		// Example: carts with sale price 12.5 × quantity 2 and 30 × quantity 1, product ids 7 and
		// 9, and cart ids 3 and 4 give totalPrice 55.0, productIds "7,9" and cartIds "3,4".
		for (ShoppingCart cart : cartList) {
			totalPrice+=cart.getFSALEPRICE()*cart.getFQUANTITY();
			//productIds在这里构建
			if(productIds.equals("")){
				productIds=String.valueOf(cart.getFPRODUCTID());
			}else{
				productIds+=","+String.valueOf(cart.getFPRODUCTID());
			}
			//cartids在这里构建
			if(cartIds.equals("")){
				cartIds=String.valueOf(cart.getId());
			}else{
				cartIds+=","+String.valueOf(cart.getId());
			}
		}
		order.setCARTIDS(cartIds);
		// String.valueOf on a double always prints a decimal part, so a total of 55 shows as
		// "55.0".
		tvSumPrice.setText((String.valueOf(totalPrice)));
	}
	
	/**
	 * 提交订单
	 */
	final void submitOrder() {
		
		// payInfo is null for a fresh checkout; a non-null value means the order already exists
		// and only the payment is repeated.
		if (payInfo == null) { // 正常下单
			placeOrder(orderType);
		} else {
			showPayDialogIfNeeded(); // 重新支付
		}
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case REQUEST_ADDRESS:
			if (resultCode == RESULT_ADDRESS) {
				// The address arrives as a Serializable inside a bundle extra, both keyed
				// "Address"; it is applied only once checkout info has loaded, and is dropped
				// otherwise.
				Address address = (Address) data.getBundleExtra("Address").getSerializable("Address");
				if (address != null&&cartCashInfo!=null) {
					cartCashInfo.setAddress(address);
					refreshAddress();
				}
			}
			break;

		case REQUEST_PAYMENT:
			if (resultCode == RESULT_PAYMENT) {
				Payments py = (Payments) data.getBundleExtra("Payments").getSerializable("Payments");
				if (py != null) {
					payment = py;
					refreshPayment();
				}
				// The balance flag is read even when no Payments object came back, and defaults to
				// false when the extra is absent.
				useQb = data.getBooleanExtra("UseQB", false);
				order.setUSERACCOUNT(useQb);
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	final void refreshPayment(){
		if(payment != null){
			tvPayment.setText(payment.getFPAYMENTNAME());
		}
	}
	
	
	/**
	 * 
	 * 检查地址、付款方式和标注后提交订单
	 * 
	 * @param type 下单类型
	 */
	private void placeOrder(int type) {
		// Checks run in this order: address, payment method, remark length. The first failure
		// shows its toast and stops. A remark of 100 characters passes and one of 101 is rejected.
		if (cartCashInfo == null || cartCashInfo.getAddress() == null) {
			ToastUtils.show(GoodsShopingCartCashActivity.this, R.string.goodsshoppingcartcash_tip1, Toast.LENGTH_SHORT);
			return;
		}
		if (payment == null) {
			ToastUtils.show(GoodsShopingCartCashActivity.this, R.string.goodsshoppingcartcash_tip2, Toast.LENGTH_SHORT);
			return;
		}
		if (remarkEdit.getText().toString().length() > 100) {
			ToastUtils.show(GoodsShopingCartCashActivity.this, R.string.ffokmark_hint, Toast.LENGTH_SHORT);
			return;
		}
		// An Orders object, when present, replaces any order id set in loadData.
		if(orders != null){
			order.setORDERID(orders.getId());
		}
		order.setTYPE(type);
		order.setMARK(remarkEdit.getText().toString());
		order.setADDRESSID(cartCashInfo.getAddress().getId());
		order.setFMEMBERID(UserSession.getMemberId());
		order.setFSHIPPINGTYPE(AppConstants.SHIPPING_TYPE);
		order.setFSHIPPINGPAYTYPE(payment.getId());

		String url = ApiUrls.SUBMIT_ORDER;
		AbRequestParams params = new AbRequestParams();
		params.put("mobileorder", JsonUtil.toJson(order));
		// The ordertype form field is always "0"; the order's own TYPE field carries the type
		// argument.
		params.put("ordertype", "0");
		params.put("app", String.valueOf(AppConstants.APP_ID));
		params.put("Serial", AppUtils.getSerial(this));

		httpUtil.post(url, params, new OrderSubmitCallback(this));
	}
	
	final void showPayDialogIfNeeded() {
		// Every pay type ends in the dialog; type 3 also shows a notice toast first.
		if (payInfo.getShippingPayType() == 1 || payInfo.getShippingPayType() == 2) {
			showPayDialog();
		} else if (payInfo.getShippingPayType() == 3) {
			ToastUtils.show(GoodsShopingCartCashActivity.this, R.string.ffokhdfkorder, Toast.LENGTH_SHORT);
			showPayDialog();
		} else {
			showPayDialog();
		}
	}
	
	private void showPayDialog() {
		// Two instances of the same listener class serve both dialog callbacks; each dispatches on
		// the clicked view's id.
		payDialog = new PayDialog(this, new CartDialogClickListener(), new CartDialogClickListener(), payInfo);
		payDialog.setCancelable(false);
		payDialog.show();
		// The width is applied after show(), once the dialog window exists, which stretches the
		// dialog to the full screen width.
		Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = payDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
		p.width = d.getWidth(); // 宽度设置为屏幕
		payDialog.getWindow().setAttributes(p);
	}

	private void payByType() {

		System.out.println("mobilePayInfo.getPayInfo()=" + payInfo.getPayInfo());
		// Only types 2 and 4 act: type 2 starts the pay thread with the pay info string, and type
		// 4 requests a pay URL with it; any other type does nothing.
		switch (payInfo.getShippingPayType()) {
		case 2:
			startPayThread(payInfo.getPayInfo());
			break;

		case 4:
			requestPayUrl(payInfo.getPayInfo());
			break;

		default:
			break;
		}
	}
	
	private class CartDialogClickListener implements View.OnClickListener{
		@Override
		public void onClick(View paramView) {
			switch (paramView.getId()) {
			// Closing dismisses and clears the dialog, then calls onResume directly, which repeats
			// the analytics page-start calls.
			case R.id.ll_close: // 关闭对话框
				if (payDialog != null) {
					payDialog.dismiss();
					payDialog = null;
					
					onResume();
				}
				break;

			case R.id.btn_buy: // 去支付
				payByType();
				break;

			default:
				break;
			}
		}
	}


	/**
	 * When payment completes, the checkout screen closes.
	 */
	@Override
	public void onPayDone() {
		finish();
	}


	/**
	 * This override of initViews also just closes the screen.
	 */
	@Override
	public void initViews() {
		finish();
	}
	


}
