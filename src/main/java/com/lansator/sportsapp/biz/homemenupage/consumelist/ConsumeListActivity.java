/*
 * Shows the current user's consume list as a web page inside a pull-to-refresh container. onCreate
 * inflates the layout and builds the views. Each pull, and one automatic refresh at startup, calls
 * loadConsumeList, which loads a URL built from app state into the WebView. The WebChromeClient
 * stops the refresh header once the page reports full progress. onResume and onPause report page
 * start and end to the Umeng analytics agent under TAG.
 */
package com.lansator.sportsapp.biz.homemenupage.consumelist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ab.view.listener.AbOnRefreshListener;
import com.ab.view.pullview.AbPullView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.umeng.analytics.MobclickAgent;

public class ConsumeListActivity extends AbstractActivity {
	private static final String TAG = "ConsumeListActivity";

	private AbPullView pullView;

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bst_consumelist);

		this.initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same TAG, so each visible period is reported
		// as one page view.
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	private void initViews() {
		setTitle(R.string.bst_xfqd);

		// The WebView is created in code rather than taken from the layout, so it is configured by
		// initWebView before it is handed to the pull view as its child.
		webView = new WebView(ConsumeListActivity.this);
		initWebView();

		pullView = (AbPullView) findViewById(R.id.pv_consumelist);
		pullView.addChildView(webView);
		pullView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		pullView.setPullRefreshEnable(true);
		pullView.setAbOnRefreshListener(new AbOnRefreshListener() {
			@Override
			public void onRefresh() {
				loadConsumeList();
			}
		});

		// Fires the refresh listener once, so the first page load takes the same path as a manual
		// pull.
		pullView.onFirstRefersh();
	}

	private void loadConsumeList() {

		// The query carries three values: k from the current user's getCryptoCer, u from the
		// current user id, and serial from the device id. AppState.currentUser must be set before
		// any refresh.
		String url = AppState.comsumeUrl + "?k="
				+ AppState.currentUser.getCryptoCer() + "&u="
				+ AppState.getCurrentUserId() + "&serial="
				+ LoginChecker.getDeviceId(ConsumeListActivity.this);

		webView.loadUrl(url);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {

		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// No cache mode plus clearCache(true) makes every refresh fetch the page from the network
		// instead of showing stored content.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.clearCache(true);

		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here and returning true keeps link navigation inside this
				// WebView.
				webView.loadUrl(url);
				return true;
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// Only 100 ends the refresh, so a load that stops short of full progress leaves
				// the header spinning.
				if (newProgress == 100) {
					pullView.stopRefresh();
				}
			}
		});
	}
}
