/*
 * Base for payment screens. It starts an asynchronous pay URL request or a pay thread, then turns
 * the payment result from onActivityResult into a toast and a hook. A success result and onPayDone
 * both broadcast PAY_BROADCAST_ACTION so registered screens can refresh. onPayFail, onPayCancel
 * and onPayDefault are empty hooks for subclasses.
 */
package com.lansator.sportsapp.app;

import android.content.Intent;
import android.os.Handler;

import com.ab.util.AbStrUtil;
import com.lansator.sportsapp.app.pay.task.PayUrlTask;

/**
 * 支付页面basepayactivity，供其它activity继承。 定义了支付结束后的广播， 其它继承此类的activity
 * 注册此广播接收者且建议在onDestroy中注销广播接收者 实现广播的数据解析和界面刷新
 * 
 */

public class BasePayActivity extends AbstractActivity {

	public static final String PAY_BROADCAST_ACTION = "com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST";

	Handler handler = new PayHandler(this);

	/**
	 * @Description: 支付url请求
	 */
	public void requestPayUrl(String url) {
		// The task runs asynchronously with this activity as its owner.
		new PayUrlTask(this)
				.execute(url);
	}

	/**
	 * @Description: 进行支付操作
	 */
	public void startPayThread(String json) {
		new PayThread(this, json).start();
	}

	/**
	 * 订单支付结果通知接收
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Without data there is no result, and the method returns before the superclass call.
		if (data == null) {
			return;
		}
		/*
		 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 */
		String str = data.getExtras().getString("pay_result");
		// Matching ignores case; an empty or unknown result shows nothing. Example: "SUCCESS"
		// shows the success toast and sends the broadcast through initViews.
		if (!AbStrUtil.isEmpty(str)) {
				if (str.equalsIgnoreCase(SUCCESS_STATUS)) {
					showToast(" 支付成功! ");
					// 支付成功后发广播提醒注册广播接收的activity
					initViews();
				} else if (str.equalsIgnoreCase(FAIL_STATUS)) {
					showToast(" 支付失败! ");
					onPayFail();
				} else if (str.equalsIgnoreCase(CANCEL_STATUS)) {
					showToast(" 你已取消了本次订单的支付! ");
					onPayCancel();
				}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * @Description: 发出广播，通知需要通过此广播更新数据的activity和fragment重新刷新界面
	 */
	public void initViews() {
		// 支付成功后发广播提醒注册广播接收的activity
		sendPayBroadcast();
	}

	/**
	 * @Description: 支付失败后默认操作
	 */
	public void onPayFail() {
		
	}

	/**
	 * @Description: 支付取消后默认操作
	 */
	public void onPayCancel() {
		
	}

	/**
	 * @Description: 默认支付成功后默认操作
	 */
	public void onPayDone() {
		
		sendPayBroadcast();
	}

	/**
	 * @Description: 默认空操作
	 */
	public void onPayDefault() {
	}
	

	/**
	 * 订单支付成功后发送广播
	 */
	private void sendPayBroadcast() {
		// 支付成功后发广播提醒注册广播接收的activity
		Intent broadIntent = new Intent(PAY_BROADCAST_ACTION);
		// The broadcast carries no extras, so receivers only learn that a payment finished.
		this.sendBroadcast(broadIntent);
	}

	/********************************** Constants **********************************/

	private static final String SUCCESS_STATUS  =   "success";

	private static final String FAIL_STATUS = "fail";

	private static final String CANCEL_STATUS = "cancel";

}
