/*
 * Base for screens that take payments. requestOrder starts an order task, and payWithAlipay runs
 * the blocking Alipay call on a new thread and hands the result string through payHandler back to
 * the activity's thread, where a toast reports the status. A separate path reads a pay_result
 * extra in onActivityResult and routes success, fail or cancel to hooks that subclasses can
 * override. Success and onPayFinished both broadcast PAY_BROADCAST_ACTION so other components can
 * react.
 */
package com.lansator.sportsapp.biz;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ab.util.AbStrUtil;
import com.alipay.sdk.app.PayTask;
import com.lansator.sportsapp.biz.pay.alipay.PayResult;
import com.lansator.sportsapp.biz.pay.task.OrderRequestTask;
import com.lansator.sportsapp.core.Logger;

/**
 * 移动支付Activity的父类
 *
 */
public class BasePayActivity extends AbstractActivity {
	public static final String PAY_BROADCAST_ACTION = "com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST";
	private static final String STATUS_SUCCESS = "success";
	private static final String STATUS_FAIL = "fail";
	private static final String STATUS_CANCEL = "cancel";

	public void onPayFailed(){

	}


	/**
	 * Created without a Looper argument on the thread that builds the activity, so handleMessage
	 * runs there and may show toasts. msg.obj must hold the raw result string.
	 */
	Handler payHandler = new Handler() {
		public void handleMessage(Message msg) {
			PayResult payResult = new PayResult((String) msg.obj);
			payResult.getResult();
			String resultStatus = payResult.getResultStatus();
			// resultStatus 为“9000”代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				showToast("支付成功");
			} else {
				// “8000”代表支付结果确认中
				if (TextUtils.equals(resultStatus, "8000")) {
					showToast("支付结果确认中");
				} else {
					// 其他值视为支付失败
					showToast("支付失败");
				}
			}
		}
	};

	public void onPayCancelled() {

	}

	/**
	 * 发起订单请求
	 * @param orderId 订单的ID
	 */
	public void requestOrder(String orderId) {

		new OrderRequestTask(this).execute(orderId);

	}

	/**
	 * 支付宝调起支付入口
	 *
	 * @param orderInfo 商户订单信息
	 */
	public void payWithAlipay(final String orderInfo) {
		// PayTask.pay blocks until the user finishes, so it runs off the UI thread; the thread
		// ends after posting one message.
		new Thread() {
			public void run() {
				PayTask alipay = new PayTask(BasePayActivity.this);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(orderInfo, true);

				Logger.verbose("urlstring", "result = " + result);
				Message msg = new Message();
				msg.what = 0;
				msg.obj = result;
				payHandler.sendMessage(msg);
			}
		}.start();
	}

	public void onPayStarted() {

	}

	public void onPayFinished() {
		sendPayBroadcast();
	}


	/**
	 * 支付成功后调用
	 */
	public void onPaySuccess() {
		sendPayBroadcast();
	}

	/**
	 * 发送支付广播
	 */
	private void sendPayBroadcast() {
		Intent intent = new Intent(PAY_BROADCAST_ACTION);
		sendBroadcast(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A result with no data or no extras is ignored. A pay_result other than the three
		// statuses, which are compared ignoring case, gets no toast and no hook.
		if (data == null) {
			return;
		}

		if (data.getExtras() != null) {
			if (data.getExtras().containsKey("pay_result")) {
				String payResult = data.getExtras().getString("pay_result");
				if (!AbStrUtil.isEmpty(payResult)) {
					if (payResult.equalsIgnoreCase(STATUS_SUCCESS)) {
						showToast(" 支付成功! ");
						onPaySuccess();
					} else if (payResult.equalsIgnoreCase(STATUS_FAIL)) {
						showToast(" 支付失败! ");
						// onPayFailed and onPayCancelled serve as the fail and cancel hooks; both
						// do nothing unless overridden.
						onPayFailed();
					} else if (payResult.equalsIgnoreCase(STATUS_CANCEL)) {
						showToast(" 你已取消了本次订单的支付! ");
						onPayCancelled();
					}
				}
			}
		}

	}
}
