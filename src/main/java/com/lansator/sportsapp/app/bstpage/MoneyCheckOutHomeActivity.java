/*
 * Shows the balance passed in the "money" extra, hosts a MoneyHomeFragment below it, and lets the
 * user send a withdrawal request. onCreate fills moneyText from the extra before calling
 * initViews, because initViews reads that text to decide whether the checkout button is shown.
 * Clicking the button opens a dialog that hands its three input fields to CheckoutSubmitListener.
 * submitCheckout posts the amount, WeChat id and mobile, with the session member id and
 * certificate, to the checkout endpoint and passes the reply to CheckoutCallback.
 */
package com.lansator.sportsapp.app.bstpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.http.AbRequestParams;
import com.ab.util.AbStrUtil;
import com.lansator.R;
import com.lansator.sportsapp.app.fragment.money.MoneyHomeFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.umeng.analytics.MobclickAgent;

public class MoneyCheckOutHomeActivity extends BstPayBaseActivity implements View.OnClickListener {
	/**
	 * Intent extra key for the balance, passed as a String. If the extra is missing, the balance
	 * text is empty and initViews hides the checkout button.
	 */
	public static final String EXTRA_MONEY = "money";
	/**
	 * Used as the page name in the MobclickAgent page start and end calls.
	 */
	private static final String TAG = "MoneyCheckOutHomeActivity";
	private TextView checkoutButton;
	TextView moneyText;
	AlertDialogBuilder dialog;
	MoneyHomeFragment myFragment;
	private FragmentTransaction transaction;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String money = intent.getStringExtra(EXTRA_MONEY);
		setContentView(R.layout.activity_money_checkout);
		setTitle("提现");
		moneyText = (TextView) findViewById(R.id.tv_money_number);
		moneyText.setText(money);
		checkoutButton = (TextView) findViewById(R.id.tv_new_checkout);
		checkoutButton.setOnClickListener(this);
		// Must run after moneyText.setText, since initViews decides visibility from the text now
		// on screen.
		initViews();
		// A new MoneyHomeFragment is added to realtabcontent only on a fresh start; a recreated
		// activity reuses the restored one.
		if (savedInstanceState == null) {
			transaction = this.getSupportFragmentManager().beginTransaction();
			myFragment = new MoneyHomeFragment();
			transaction.add(R.id.realtabcontent, myFragment, "moneyHome");
			transaction.commit();
		}
	}


	/**
	 * The check compares strings, not numbers. An empty text or exactly "0" hides the button. Any
	 * other text, such as "0.00", leaves it visible.
	 */
	final void initViews() {
		String userMoney = moneyText.getText().toString();
		if (AbStrUtil.isEmpty(userMoney) || "0".equals(userMoney)) {
			checkoutButton.setVisibility(View.GONE);
		} else {
			checkoutButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// 友盟统计
		MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onPause() {
		super.onPause();
		// 友盟统计
		MobclickAgent.onPageEnd(TAG);
	}

	@Override
	public void onClick(View v) {
		// Only the checkout button has a case here. Clicks from any other view id do nothing.
		switch (v.getId()) {
			case R.id.tv_new_checkout:
				showCheckoutDialog();
				break;
		}
	}

	private void showCheckoutDialog() {
		View contentView = View.inflate(this, R.layout.check_money_dialog_view, null);
		final EditText moneyEt = (EditText) contentView.findViewById(R.id.et_money);
		final EditText weixinEt = (EditText) contentView.findViewById(R.id.et_weixin);
		final EditText phoneEt = (EditText) contentView.findViewById(R.id.et_phone);
		// The field holds the most recent dialog, and each click builds a new one.
		dialog = new AlertDialogBuilder(this).builder();
		// The positive listener gets the EditText views rather than their text, so it can read
		// what the user typed when the button is pressed. setCancelable(false) means the dialog
		// closes only through its buttons.
		dialog.setTitle("请输入提现信息").setViewVisible(true).setCancelable(false).setView(contentView).setNegativeButton("取消", null).setPositiveButton("确定", new CheckoutSubmitListener(this,moneyEt, weixinEt, phoneEt), false).show();
	}


	/**
	 * All three values are sent as given, with no checks in this method. memberId becomes a String
	 * by concatenation with "". UserSession.user is dereferenced, so a session user must be set
	 * before this runs.
	 */
	private void submitCheckout(String money, String wx, String userPhone) {
		String url = ApiUrls.MONEY_CHECKOUT;
		AbRequestParams params = new AbRequestParams();
		params.put("memberId", "" + UserSession.user.getUserId());
		params.put("money", money);
		params.put("weChat", wx);
		params.put("mobile", userPhone);
		params.put("cer", UserSession.user.getCryptoCer());
		httpUtil.post(url, params, new CheckoutCallback(this));
	}

}
