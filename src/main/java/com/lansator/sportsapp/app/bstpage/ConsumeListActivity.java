/*
 * Shows the user's consumption list, a web page loaded into a WebView that sits inside a
 * pull-to-refresh container. initViews wires the container's refresh listener and triggers the
 * first refresh at once. loadPage builds the page URL from the current user's credentials, and the
 * WebView is set up so that every load comes from the network.
 */
package com.lansator.sportsapp.app.bstpage;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ab.view.pullview.AbPullView;
import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ServiceUtil;
import com.lansator.sportsapp.core.UserUtil;
import com.umeng.a.g;

/**
 * 消费清单Activity
 */
public class ConsumeListActivity extends AbstractActivity {
	private final static String TAG = "ConsumeListActivity";

	WebView webView;
	AbPullView pullView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bst_consumelist);
		initViews();
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		/**
		 * 初始化umeng
		 */
		g.a(TAG);
		g.b(this);
	}
	
	@Override
	public void onPause(){
		super.onPause();
		/**
		 * umeng
		 */
		g.b(TAG);
		g.a(this);
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		setTitle(R.string.bst_xfqd);
		// Created in code and added as the pull view's child, rather than declared in the layout.
		webView = new WebView(this);
		configureWebView();
		pullView = (AbPullView) findViewById(R.id.pv_consumelist);
		pullView.addChildView(webView);
		
		//下拉刷新的样式
		pullView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		
		pullView.setPullRefreshEnable(true);
		pullView.setAbOnRefreshListener(new RefreshListener(this));

		// Starts a refresh immediately, so the page loads without a user gesture.
		pullView.onFirstRefersh();
	}

	final void loadPage() {
		// The query carries the user's crypto cer as k, the member id as u, and the device serial.
		String url = UserUtil.consumeListUrl + "?" + "k=" + UserUtil.currentUser.getCryptoCer() + "&u=" + UserUtil.getMemberId() + "&serial=" + ServiceUtil.getSerial(this);
		webView.loadUrl(url);
	}

	/**
	 * 配置WebView
	 */
	private void configureWebView() {
		// JavaScript and DOM storage are enabled for the page's scripts.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		// Web缓存
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// LOAD_NO_CACHE always loads from the network, so every refresh shows current content.
		// clearCache(true) just below also empties the cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 清除Web缓存
		webView.clearCache(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new WebViewClientImpl(this));
		webView.setWebChromeClient(new WebChromeClientImpl(this));
	}
}
