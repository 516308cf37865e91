package com.lansator.sportsapp.biz;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbStrUtil;
import com.ab.view.progress.AbHorizontalProgressBar;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.match.JsBridge;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PayWebViewActivity extends BasePayActivity {

	/**
	 * Intent extra keys read by initData; createIntent fills only TITLE_EXTRA and URL_EXTRA, so
	 * the others take their defaults there.
	 */
	public static final String TITLE_EXTRA = "title";
	public static final String URL_EXTRA = "url";
	public static final String GROUPDATA_URL_EXTRA = "groupdata_url";
	public static final String PAY_SCENE_EXTRA = "PayScene";
	public static final String GROUP_ID_EXTRA = "groupId ";

	private static final String TAG = "PayWebViewActivity";

	@BindView(R.id.title_tv)
	TextView mTitleTv;
	@BindView(R.id.tool_bar)
	Toolbar mToolBar;
	@BindView(R.id.web_view)
	WebView mWebView;
	@BindView(R.id.horizontalProgressBar)
	AbHorizontalProgressBar mProgressBar;

	/**
	 * Start url after initData has appended login, product and member parameters; JumpPay reloads
	 * it, exposeBridge compares hosts against it and onBackPressed treats it as the first page.
	 */
	private String url;
	private String title;
	private Handler handler;
	private String orderId;
	private String webserviceId;
	private int payScene;
	private View emptyView;
	private String groupId;
	private int productId;

	/**
	 * When true, which is the default if the extra is absent, a pending groupJson overrides the
	 * title, url and product id taken from the intent.
	 */
	boolean useGroupData = true;

	private IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_webview);
		ButterKnife.bind(this);
		wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId);
		setTitleBarVisible(false);
		setStatusBarVisible(false);

		// initWebView must run before initData, because initData loads the url and the clients and
		// the jsObj bridge have to be in place for that first load.
		initWebView();
		initData();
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

	private void initWebView() {
		mWebView.setWebViewClient(new PayWebViewClient());
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				mProgressBar.setProgress(newProgress);
				// The WebView is shown and the progress bar hidden only once loading reaches 100.
				if (newProgress == 100) {
					mWebView.setVisibility(View.VISIBLE);
					mProgressBar.setVisibility(View.GONE);
				}
			}

		});
		initWebSettings();
		setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	private void initWebSettings() {
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDefaultTextEncodingName("utf-8");
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.getSettings().setDisplayZoomControls(false);

		// Attached for the initial load of url; the name jsObj must match the one exposeBridge
		// adds and removes on later navigations.
		mWebView.addJavascriptInterface(new JsBridge(this), "jsObj");
	}

	private BroadcastReceiver payReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Reacts only to the payment broadcast registered in initData and reloads the start
			// url with pay=1 appended, e.g. a url ending in &memberId=7 becomes
			// ...&memberId=7&pay=1.
			if ("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST".equals(intent.getAction())) {
				String payUrl = url + "&pay=1";
				mWebView.loadUrl(payUrl);
			}
		}
	};

	private void initData() {
		title = getIntent().getStringExtra(TITLE_EXTRA);
		url = getIntent().getStringExtra(URL_EXTRA);
		payScene = getIntent().getIntExtra(PAY_SCENE_EXTRA, 0);
		groupId = getIntent().getStringExtra(GROUP_ID_EXTRA);
		useGroupData = getIntent().getBooleanExtra(GROUPDATA_URL_EXTRA, true);

		productId = getIntent().getIntExtra("ProductId", 0);

		// groupJson is cleared only after a full read, so it is applied once; if a key is missing,
		// the JSONException is swallowed and the fields already overwritten keep their new values.
		if (groupJson != null && useGroupData) {
			try {
				title = groupJson.getString("title");
				url = groupJson.getString("url");
				productId = groupJson.getInt("ProductId");
				groupJson = null;
			} catch (JSONException e) {

			}
		}

		webserviceId = getIntent().getStringExtra("webserviceid");
		Logger.info("Url", url);
		if (AbStrUtil.isEmpty(title)) {
			title = "支付";
		}

		mTitleTv.setText(title);

		// Scenes 1 and 2 get only the login parameters; any other scene, including the default 0,
		// also gets product and group, e.g. productId 5 and groupId g1 add
		// &ProductId=5&groupid=g1.
		if (payScene == 1 || payScene == 2) {
			url = url + LoginChecker.buildPostParams(this);
		} else {
			url = url + LoginChecker.buildPostParams(this) + "&ProductId="
					+ productId + "&groupid=" + groupId;
		}

		Logger.info("aaaaa", url);
		// memberId is added only for a logged-in user whose url does not already contain it.
		if (LoginChecker.isLoggedIn() && !url.contains("memberId"))
			url = url + "&memberId=" + AppState.getCurrentUserId();
		Logger.info("aaaa", url);
		mWebView.loadUrl(url);

		// Message 1 calls requestOrder with the orderId field as it stands when the message is
		// handled, so if one JumpPay link carries several OrderId parameters, every queued message
		// sees the last one.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 1:
						requestOrder(orderId);
						break;
					default:
						break;
				}
			}
		};

		// 注册订单支付成刷新页面
		IntentFilter intentFilter = new IntentFilter("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
		registerReceiver(payReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mWebView != null) {
			mWebView.clearView();
		}

		unregisterReceiver(payReceiver);

		if (mWebView == null) return;
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.setVisibility(View.GONE);
		// Destruction is deferred by the zoom controls timeout after the view has been hidden;
		// mWebView is set to null only inside that delayed task.
		long timeout = ViewConfiguration.getZoomControlsTimeout();
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mWebView.destroy();
				mWebView = null;
			}
		}, timeout);
	}

	@Override
	public void onPaySuccess() {
		// siteType 1 updates the sports grade and any other site type updates the Dfw grade; in
		// both, 1 or 2 becomes 3, while 3 or any other value becomes 0.
		if (AppState.currentUser != null) {
			if (AppConfig.siteType == 1) {
				if (AppState.currentUser.getSportsPayGrade().equals("1")
						|| AppState.currentUser.getSportsPayGrade().equals("2"))
					AppState.currentUser.setSportsPayGrade("3");
				else if (AppState.currentUser.getSportsPayGrade().equals("3"))
					AppState.currentUser.setSportsPayGrade("0");
				else
					AppState.currentUser.setSportsPayGrade("0");
			} else {
				if (AppState.currentUser.getDfwPayGrade().equals("1")
						|| AppState.currentUser.getDfwPayGrade().equals("2"))
					AppState.currentUser.setDfwPayGrade("3");
				else if (AppState.currentUser.getDfwPayGrade().equals("3"))
					AppState.currentUser.setDfwPayGrade("0");
				else
					AppState.currentUser.setDfwPayGrade("0");
			}
		}

		// Only a non-empty webserviceId is recorded in selectedIdSet and returns RESULT_OK with
		// the original intent; otherwise no result is set before finish.
		if (!AbStrUtil.isEmpty(webserviceId)) {
			AppState.selectedIdSet.add(webserviceId);
			setResult(RESULT_OK, getIntent());
		}
		AppState.isSensitiveShown = true;
		finish();
	}

	/**
	 * back_ib steps back through web history via onBackPressed, while close_ib calls the base
	 * implementation directly and leaves regardless of history.
	 */
	@OnClick({R.id.back_ib, R.id.close_ib})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back_ib:
				onBackPressed();
				break;
			case R.id.close_ib:
				super.onBackPressed();
				break;
		}
	}

	public class PayWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// A null request becomes an empty string, which handleUrl loads like an ordinary
				// url with the bridge removed.
				String url = request == null ? "" : request.getUrl().toString();
				return handleUrl(view, url);
			} else {
				return super.shouldOverrideUrlLoading(view, request);
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return handleUrl(view, url);
		}
	}

	private boolean handleUrl(WebView view, String url) {
		Logger.info("aaa", "shouldOverrideUrlLoading url:" + url);
		if (url.startsWith("protocol://")) {
			String command = url.replaceAll("protocol://", "");
			String[] params = command.split("&");

			if (command.contains("JumpPay")) {
				if (params != null && params.length > 0) {
					for (int i = 0; i < params.length; i++) {
						if (params[i].startsWith("OrderId=")
								&& command.contains("JumpPay")) {
							orderId = params[i].replace("OrderId=", "");

							Logger.info("aaa", "mOrderId ---> " + orderId);
							handler.sendEmptyMessage(1);
						}
					}
				}

				// The field is qualified because the parameter url shadows it; after a JumpPay the
				// start page is reloaded instead of the protocol link.
				exposeBridge(view, PayWebViewActivity.this.url);
				view.loadUrl(PayWebViewActivity.this.url);
			} else if (command.contains("JumpWxPay")) {
				String wxStr = "JumpWxPay&Data=";

				// The Data payload is cut from the raw, undecoded url and must be a JSON object
				// with appid, partnerid, prepayid, noncestr, timestamp, package and sign; a link
				// without a Data part is consumed without any action.
				String[] strs = url.split(wxStr);

				if (strs.length < 2) {
					return true;
				}

				String jsonStr = strs[1];

				try {
					JSONObject json = new JSONObject(jsonStr);

					PayReq request = new PayReq();
					request.appId = json.getString("appid");
					request.partnerId = json.getString("partnerid");
					request.prepayId = json.getString("prepayid");
					request.nonceStr = json.getString("noncestr");
					request.timeStamp = json.getString("timestamp");
					request.packageValue = json.getString("package");
					request.sign = json.getString("sign");
					request.extData = "app data";
					wxApi.sendReq(request);
				} catch (JSONException e) {
					e.printStackTrace();
					Logger.verbose(TAG, "alipay:" + e.getMessage());
					showToast("支付失败, 请重新进入再支付");
				}
			} else if (command.contains("JumpAliPay")) {
				String aliStr = "JumpAliPay&Data=";
				java.net.URLDecoder deCoder = null;
				try {
					// Unlike the WeChat branch, the whole url is URL-decoded before splitting, so
					// the Alipay payload may arrive percent-encoded; an empty payload is ignored.
					String ddStr = URLDecoder.decode(url, "utf-8");
					String[] strs = ddStr.split(aliStr);

					if (strs.length > 1) {
						String str = strs[1];
						if (!TextUtils.isEmpty(str)) {
							payWithAlipay(str);
						}
					}

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					Logger.verbose(TAG, "alipay:" + e.getMessage());
					showToast("支付失败, 请重新进入再支付");
				}

			}
		} else {
			exposeBridge(view, url);
			view.loadUrl(url);
		}

		return true;
	}

	/** Only pages on the cashier's own host get the jsObj bridge. */
	private void exposeBridge(WebView view, String target) {
		String host = Uri.parse(target).getHost();
		// Hosts are compared case-insensitively, and a target without a host, such as an empty
		// string, always has the bridge removed.
		if (host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
			view.addJavascriptInterface(new JsBridge(this), "jsObj");
		} else {
			view.removeJavascriptInterface("jsObj");
		}
	}

	/***
	 * 拦截返回键
	 */
	@Override
	public void onBackPressed() {
		if (mWebView != null && mWebView.canGoBack()) {
			// Web history is walked back only while the page shown differs from the start url; on
			// the start url the activity closes even if history remains. goBack does not pass
			// through handleUrl, so the bridge is checked here for the previous entry first.
			if (TextUtils.isEmpty(url) || !url.equals(mWebView.getUrl())) {
				WebBackForwardList history = mWebView.copyBackForwardList();
				exposeBridge(mWebView, history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
				mWebView.goBack();
			} else
				super.onBackPressed();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Because only title and url are set, payScene defaults to 0 and useGroupData to true, so
	 * initData appends ProductId=0 and lets any pending groupJson override these values.
	 */
	public static Intent createIntent(Context context, String title, String url) {
		Intent intent = new Intent(context, PayWebViewActivity.class);
		intent.putExtra(TITLE_EXTRA, title);
		intent.putExtra(URL_EXTRA, url);
		return intent;
	}
}
