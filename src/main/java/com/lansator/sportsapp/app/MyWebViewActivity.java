/*
 * Shows a page in a WebView with a progress bar, taking its title and url from groupJson when that
 * is set, or else from the intent extras. onCreate sets up the view, the progress handling, the
 * settings and the jsObj script bridge, and then reads the title and url. onResume loads the url
 * with session query parameters added. Links to the same host load in place, and links to other
 * hosts are handed to a browser intent.
 */
package com.lansator.sportsapp.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ab.view.progress.AbHorizontalProgressBar;
import com.lansator.R;
import com.lansator.sportsapp.app.logic.ExeHtml;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.util.IntentUtils;

import org.json.JSONException;

public class MyWebViewActivity extends BasePayActivity {
	private final static String TAG = "MyWebViewActivity";
	WebView webView;
	AbHorizontalProgressBar progressBar;
	View progressBarContainer;
	private String title;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mywebview);

		// This sets the webView field, which must be ready before onResume calls loadUrl on it.
		sendPayBroadcast();

		loadIntentData();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page is rebuilt and reloaded on every resume, so it picks up the current user's
		// values each time.
		webView.loadUrl(buildUrl());
		com.umeng.a.g.a("MyWebViewActivity");
		com.umeng.a.g.b(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.a.g.b("MyWebViewActivity");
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
				// The WebView is shown and the progress container hidden only once loading reaches
				// 100.
				if (progress == 100) {
					webView.setVisibility(View.VISIBLE);
					progressBarContainer.setVisibility(View.GONE);
				}
			}

		});

		configureWebSettings();
	}

	private void configureWebSettings() {
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		// Scripts in the loaded page can call ExeHtml under the name jsObj.
		webView.addJavascriptInterface(new ExeHtml(this), "jsObj");
	}

	private void loadIntentData() {
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		// groupJson takes priority over the extras and is cleared after use. If url is missing,
		// title keeps the JSON value, url keeps the extra, and groupJson is not cleared.
		if (groupJson != null) {
			try {
				title = groupJson.getString("title");
				url = groupJson.getString("url");
				groupJson = null;
			} catch (JSONException e) {
			}
		}
		// A title equal to MainActivity.bstTitle hides the title bar instead of showing that
		// title.
		if (title.equals(MainActivity.bstTitle)) {
			setTitleVisible(false);
		} else {
			setTitle(title);
		}
	}

	private String buildUrl() {
		// With no current user, k is sent empty.
		String cryptoCer = "";
		if (UserSession.currentUser != null)
			cryptoCer = UserSession.currentUser.getCryptoCer();
		return url.contains("?") ? (url + "&Type=1&way=Android&nodeId="
				+ AppConstants.getNodeId() + "&k=" + cryptoCer + "&u="
				+ UserSession.getUserId() + "&serial=" + AppUtils.getSerial(this))
				: (url + "?Type=1&way=Android&nodeId=" + AppConstants.getNodeId()
						+ "&k=" + cryptoCer + "&u=" + UserSession.getUserId()
						+ "&serial=" + AppUtils.getSerial(this));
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
			// 站外链接交给浏览器打开, 不在本页带着 jsObj 加载
			String host = Uri.parse(url).getHost();
			// The host is compared, ignoring case, with the activity's own url. A link with no
			// host falls through to the browser branch.
			if (host != null && host.equalsIgnoreCase(Uri.parse(MyWebViewActivity.this.url).getHost())) {
				return false;
			}
			Intent browser = IntentUtils.createBrowserIntent(MyWebViewActivity.this, url);
			if (browser != null) {
				startActivity(browser);
			}
			// Returning true stops the WebView from loading the link, even when no browser intent
			// was created.
			return true;
		}

		@SuppressLint("NewApi")
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view,
				String url) {
			return super.shouldInterceptRequest(view, url);
		}

	}
}
