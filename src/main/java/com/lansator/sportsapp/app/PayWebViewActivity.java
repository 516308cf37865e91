package com.lansator.sportsapp.app;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ab.util.AbStrUtil;
import com.ab.view.progress.AbHorizontalProgressBar;
import com.lansator.R;
import com.lansator.sportsapp.app.logic.ExeHtml;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.UserSession;

import org.json.JSONException;

public class PayWebViewActivity extends BasePayActivity {
	private final static String TAG = "PayWebViewActivity";
	WebView webView;
	AbHorizontalProgressBar progressBar;
	View progressBarContainer;
	private String title;
	private String url;
	private String webServiceId;
	/**
	 * Written by shouldOverrideUrlLoading and read later by handler2 when it calls requestPayUrl.
	 */
	String orderId;
	/**
	 * Main-thread handler that queues requestPayUrl to run after the link callback has returned.
	 */
	private Handler handler2;
	/**
	 * Defaults to 0 when the intent has no ProductId extra, and is appended to url as &ProductId=.
	 */
	private int productId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mywebview);
		sendPayBroadcast();
		loadIntentData();
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.a.g.a("PayWebViewActivity");
		com.umeng.a.g.b(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.a.g.b("PayWebViewActivity");
		com.umeng.a.g.a(this);
	}

	private void sendPayBroadcast() {
		webView = (WebView) findViewById(R.id.mywebview);
		webView.setWebViewClient(new MyWebviewCient());

		progressBarContainer = findViewById(R.id.progress_bar);
		progressBar = (AbHorizontalProgressBar) progressBarContainer
				.findViewById(R.id.horizontalProgressBar);

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				super.onProgressChanged(view, progress);
				progressBar.setProgress(progress);
				if (progress == 100) {
					webView.setVisibility(View.VISIBLE);
					progressBarContainer.setVisibility(View.GONE);
				}
			}

		});

		configureWebSettings();
	}

	private void configureWebSettings() {
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.addJavascriptInterface(new ExeHtml(this), "jsObj");
	}

	private void loadIntentData() {
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		productId = getIntent().getIntExtra("ProductId", 0);
		if (groupJson != null) {
			try {
				title = groupJson.getString("title");
				url = groupJson.getString("url");
				productId = groupJson.getInt("ProductId");
				groupJson = null;
			} catch (JSONException e) {
			}
		}
		// Read from the intent only, even when groupJson supplied the other values.
		webServiceId = getIntent().getStringExtra("webserviceid");
		// An empty or missing title falls back to the fixed payment title.
		if (AbStrUtil.isEmpty(title))
			title = "支付";
		setTitle(title);

		// The parameters from AppUtils.getUrlParams come first, then ProductId; with productId 7
		// the address ends in &ProductId=7. The result stays in url, which later serves as both
		// the return address and the host reference for loadInView.
		url += AppUtils.getUrlParams(this) + "&ProductId=" + productId;
		System.out.println("murl =" + url);
		// Loads once here rather than on resume, so coming back to this screen does not restart
		// the payment page.
		webView.loadUrl(url);
		// handler2 is assigned before onCreate returns, so it exists by the time later page
		// navigation reaches shouldOverrideUrlLoading.
		handler2 = new Handler() {

			@Override
			public void handleMessage(Message message) {
				// Only what == 1 is handled. It uses orderId as that field stands when the message
				// is processed, not when it was sent.
				if (message.what == 1) {
					requestPayUrl(orderId);
				}
			}

		};
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		if (webView != null) {
			webView.clearView();
		}
	}

	public class MyWebviewCient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("protocol://")) {
				url = url.replaceAll("protocol://", "");
				String[] ss = url.split("&");
				if (ss != null && ss.length > 0) {
					for (int i = 0; i < ss.length; i++) {
						if (ss[i].startsWith("OrderId=")) {
							if (url.contains("JumpPay")) {
								orderId = ss[i].replace("OrderId=", "");
								handler2.sendEmptyMessage(1);
							}
						}
					}
				}
				// After a command, the view returns to the start address held in the activity's
				// url field, not the url parameter that shadows it.
				loadInView(view, PayWebViewActivity.this.url);
			} else {
				loadInView(view, url);
			}
			// Returns true in both branches: loadInView has already loaded the target, so the
			// default navigation is suppressed.
			return true;
		}
	}

	/**
	 * Attaches the jsObj bridge when the target's host matches the start address host, ignoring
	 * case, and removes it otherwise. A target with no host loses the bridge.
	 */
	private void loadInView(WebView view, String target) {
		String host = Uri.parse(target).getHost();
		if (host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
			view.addJavascriptInterface(new ExeHtml(this), "jsObj");
		} else {
			view.removeJavascriptInterface("jsObj");
		}
		view.loadUrl(target);
	}

	@Override
	public void initViews() {
		// Does nothing to the grades without a logged-in user. appType 1 updates the sports pay
		// grade; any other value updates the Dfw grade. Grade 1 or 2 becomes 3, and every other
		// value, 3 included, becomes 0.
		if (UserSession.currentUser != null) {
			if (AppConstants.appType == 1) {
				if ((UserSession.currentUser.getSportsPayGrade().equals("1"))
						|| (UserSession.currentUser.getSportsPayGrade().equals("2")))
					UserSession.currentUser.setSportsPayGrade("3");
				else if (UserSession.currentUser.getSportsPayGrade().equals("3"))
					UserSession.currentUser.setSportsPayGrade("0");
				else
					UserSession.currentUser.setSportsPayGrade("0");
			} else {
				if ((UserSession.currentUser.getDfwPayGrade().equals("1"))
						|| (UserSession.currentUser.getDfwPayGrade().equals("2")))
					UserSession.currentUser.setDfwPayGrade("3");
				else if (UserSession.currentUser.getDfwPayGrade().equals("3"))
					UserSession.currentUser.setDfwPayGrade("0");
				else
					UserSession.currentUser.setDfwPayGrade("0");
			}
		}
		// Only a non-empty webServiceId is recorded as paid and reported to the caller with
		// RESULT_OK and the original intent. Otherwise no result is set.
		if (!AbStrUtil.isEmpty(webServiceId)) {
			UserSession.paidServiceIds.add(webServiceId);
			setResult(RESULT_OK, getIntent());
		}
		// Set on every call, whatever the grades or service id were, just before the screen
		// closes.
		UserSession.payStateChanged = true;
		finish();
	}
}
