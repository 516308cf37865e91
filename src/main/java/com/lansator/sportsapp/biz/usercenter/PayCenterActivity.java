/*
 * Shows a list of gold packages fetched from the server, lets the user pick one, and places an
 * order for the selected package. onCreate finds the views, starts the list request and then
 * attaches the listeners. The chosen package's FID travels as the payid tag on the buy button: it
 * is set when the list arrives and again on each item click. A buy click builds a MobileOrder from
 * that tag, the pay-type tag and the current user, posts it, and hands the returned pay info to
 * payWithAlipay.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.R;
import com.lansator.sportsapp.adapter.GoldBuyAdapter;
import com.lansator.sportsapp.biz.BasePayActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppData;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonParser;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.GoldBuy;
import com.lansator.sportsapp.model.GoldBuyItem;
import com.lansator.sportsapp.model.MobileOrder;
import com.lansator.sportsapp.model.MobilePayInfo;

import java.util.ArrayList;
import java.util.List;

public class PayCenterActivity extends BasePayActivity{

	private static final String TAG = "PayCenterActivity";
	
	private GoldBuy goldBuy;
	/**
	 * Backing list shared by the adapter and both listeners; it is cleared and refilled in place,
	 * so the adapter keeps the same reference.
	 */
	private List<GoldBuyItem> goldBuyItems;
	private GoldBuyAdapter goldBuyAdapter;
	
	private MobileOrder mobileOrder;
	private MobilePayInfo mobilePayInfo;
	
	private ListView orderListView;
	private ImageButton buyButton;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paycent);
		initViews();
		// Needs orderListView and buyButton from initViews; the list request it starts answers
		// asynchronously, possibly after the listeners are attached.
		initList();
		initListeners();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(TAG);
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd(TAG);
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	
	/**
	 * 初始化界面
	 */
	private void initViews(){
		setTitle(R.string.goldpay);
		orderListView=(ListView) findViewById(R.id.lv_orders);
		buyButton=(ImageButton)findViewById(R.id.imgbtn_buy);
		// Pay-type tag, read back and parsed as an int in the buy click handler; every order from
		// this screen carries 4.
		buyButton.setTag(R.id.gold_tag_shoppingpaytype,4);
	}
	
	/**
	 * 初始化列表
	 */
	private void initList(){
		goldBuyItems=new ArrayList<GoldBuyItem>();
		goldBuyAdapter=new GoldBuyAdapter(this, goldBuyItems);
		orderListView.setAdapter(goldBuyAdapter);
		// Also stored as the list's tag, so code holding only the ListView can reach the adapter.
		orderListView.setTag(goldBuyAdapter);
		
		loadGoldBuy();
	}
	
	/**
	 * 读取可购买项
	 */
	private void loadGoldBuy(){
		// The query carries the node id and the source code, and the reply is parsed as GoldBuy.
		String url=ApiUrls.goldBuyListUrl+"?nodeId="+AppConfig.getNodeId()+"&app="+AppConfig.sourceCode;
		
		httpClient.get(url,new AbStringHttpResponseListener() {
			
			@Override
			public void onSuccess(int statusCode, String content) {
				goldBuy=JsonParser.fromJson(content, GoldBuy.class);
				// If parsing yields null, the list stays empty and no payid tag is set, so a buy
				// click returns early.
				if(goldBuy!=null){
					showGoldBuyItems();
				}
			}
			
			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				
				// On failure the base listener's handling runs and the list is left empty.
				super.onFailure(statusCode, content, error);
			}
		});
	}
	
	/**
	 * 列表显示可购买项
	 */
	private void showGoldBuyItems(){
		if(goldBuyItems!=null)
			goldBuyItems.clear();
		
		goldBuyItems.addAll(goldBuy.getData());
		// The first package is preselected, so the button has a payid as soon as any item exists;
		// with three items returned, item 0 is checked and its FID is tagged.
		if(goldBuyItems.size()>0){
			goldBuyItems.get(0).setIsChecked(true);
			buyButton.setTag(R.id.gold_tag_payid, goldBuyItems.get(0).getFID());
		}
		goldBuyAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 初始化监听器 
	 */
	private void initListeners(){
		// 列表项点击监听器
		orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				GoldBuyItem item=goldBuyItems.get(position);
				// Clicking the already checked item changes nothing; otherwise all items are
				// unchecked before this one is checked, keeping a single selection, and its FID
				// moves onto the button.
				if(!item.getIsChecked()){
					clearCheckedItems();
					item.setIsChecked(true);
					buyButton.setTag(R.id.gold_tag_payid, item.getFID());
					goldBuyAdapter.notifyDataSetChanged();
				}
				
			}
			
		});
		
		// 购买按钮监听器
		buyButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				mobileOrder=new MobileOrder();
				// toString then parseInt turns the Integer tag 4 into the int 4.
				int payType=Integer.parseInt(v.getTag(R.id.gold_tag_shoppingpaytype).toString());
				// The payid tag is set by showGoldBuyItems or by an item click. Without it there
				// is nothing to order.
				Object payIdTag=v.getTag(R.id.gold_tag_payid);
				if(payIdTag==null)
					return;
				String payId=payIdTag.toString();
				
				mobileOrder.setFMEMBERID(AppState.getMemberId());
				mobileOrder.setFSHIPPINGPAYTYPE(payType);
				// Without a logged-in user, the name and the cer fall back to empty strings, while
				// the member id still comes from AppState.
				if(AppState.currentUser!=null)
					mobileOrder.setMemberName(AppState.currentUser.getMemberName());
				else
					mobileOrder.setMemberName("");
				mobileOrder.setPayId(payId);
				mobileOrder.setPayType("Android");
				mobileOrder.setNodeId(AppConfig.getNodeId());
				mobileOrder.setApp(AppConfig.appName);
				
				String url = ApiUrls.addOrdersUrl;
				AbRequestParams httpParams = new AbRequestParams();
				// The order goes as a JSON string under mobileorder with order type 5, along with
				// the cer, source code, app version code and device id.
				httpParams.put("mobileorder", JsonParser.toJson(mobileOrder));
				httpParams.put("ordertype", "5");
				
				httpParams.put("cer", AppState.currentUser!=null ? AppState.currentUser.getCryptoCer() : "");
				httpParams.put("source", String.valueOf(AppConfig.sourceCode));
				httpParams.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(PayCenterActivity.this)));
				httpParams.put("Serial", LoginChecker.getDeviceId(PayCenterActivity.this));
				
				httpClient.post(url, httpParams, new AbStringHttpResponseListener() {
					@Override
					public void onSuccess(int statusCode, String content) {
						mobilePayInfo=JsonParser.fromJson(content,MobilePayInfo.class);
						// A null parse means the reply held no usable MobilePayInfo, so the user
						// sees a failure toast instead of a payment.
						if(mobilePayInfo!=null)
							payWithAlipay(mobilePayInfo.getPayInfo());
						else
							ToastUtil.show(PayCenterActivity.this, R.string.ffokfailtoorder, Toast.LENGTH_SHORT);
					}
					
					@Override
					public void onFailure(int statusCode, String content, Throwable error) {
						ErrorToaster.showError(PayCenterActivity.this, error);
					}
					
					@Override
					public void onStart(){
						// The progress dialog spans from the request's start to its finish,
						// whether it succeeds or fails.
						showProgressDialog();
					}
					
					@Override
					public void onFinish(){
						dismissProgressDialog();
					}

				});
			}
			
		});
	}
	
	/**
	 * 清除订单项选中
	 */
	private void clearCheckedItems(){
		for(GoldBuyItem item:goldBuyItems){
			item.setIsChecked(false);
		}
	}

	@Override
	public void onPaySuccess() {
		// Records the completed payment in a shared AppData flag for other screens to read.
		AppData.paySucceeded=true;
	}
	
}
