/*
 * Hosts a web page inside a pull-to-refresh container, with links to gold records and a popup for
 * ways to earn gold. onCreate builds the views, then builds the WebView, then wires listeners. The
 * WebView must be added to pullView before onFirstRefersh runs, because every refresh calls
 * loadUrl on webUrl. The page URL carries the user's certificate, member id, usable height and
 * device id as query parameters. Reaching 100% progress ends the refresh. Choosing a popup item
 * dismisses the popup and opens the matching screen.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.view.listener.AbOnRefreshListener;
import com.ab.view.pullview.AbPullView;
import com.lansator.R;
import com.lansator.sportsapp.core.AppData;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.widget.SelectorPopup;
import com.lansator.sportsapp.widget.PopupFactories;
import com.umeng.analytics.MobclickAgent;

public class GuessPkMatchActivity extends AbActivity implements
        SelectorPopup.OnPopupItemClickListener {
	
	private static final String TAG = "GuessPkMatchActivity";
	public static String fromType = "1";
	
	private ImageView backImage;
	private TextView getGoldText;
	private TextView goldRecordText;
	private AbPullView pullView;
	private WebView webView;
	private String webUrl = "";
	private SelectorPopup goldPopup;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guess_pk_match);
		
		initViews();

		initWebView();

		initListeners();
	}
	
	@Override
	public void onResume() {
		super.onResume();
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
		backImage = (ImageView) findViewById(R.id.iv_back);
		getGoldText = (TextView) findViewById(R.id.getgold_textview);
		goldRecordText = (TextView) findViewById(R.id.goldrecord_textview);
		pullView = (AbPullView) findViewById(R.id.mPullView);

		// Paint.setFlags replaces the whole flag set, so underline becomes the only paint flag on
		// these two labels.
		getGoldText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		goldRecordText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		pullView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
	}

	private void initWebView() {
		webUrl = AppData.guessUrl;
		webUrl = "http://app.example/AppExpert/index";
		
		String cer = "";
		if (AppState.currentUser != null && AppState.currentUser.getCryptoCer() != null) {
			cer = AppState.currentUser.getCryptoCer();
		}
		// g is the display height minus LoginChecker.dpToPx(this, 50.0F). For example, a 1920 px
		// display and a return of 150 give g=1770. cer is empty when there is no user or
		// certificate.
		webUrl += "?h=1&k="+cer+"&u="+AppState.getMemberId()+"&g="+((getWindowManager().getDefaultDisplay().getHeight()-LoginChecker.dpToPx(this, 50.0F)))+"&serial="+LoginChecker.getDeviceId(this);
		System.out.println("webUrl="+webUrl.substring(0, webUrl.indexOf('?')));
		// The WebView is built in code and sized to fill its parent before being given to
		// pullView.
		webView = new WebView(this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		webView.setLayoutParams(params);

		watchPullViewLayout();

		configureWebView();

		// Configured before it is added, so its clients are in place before the first refresh
		// loads the page.
		pullView.addChildView(webView);

		// 获取金币选择弹窗
		goldPopup = PopupFactories.createGoldPopup(this, this);
	}

	private void initListeners() {
		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		pullView.setAbOnRefreshListener(new AbOnRefreshListener() {
			@Override
			public void onRefresh() {

				// Each pull reloads the full webUrl with its query; the spinner stops in
				// onProgressChanged rather than here.
				webView.loadUrl(webUrl);
			}
		});
		// Comes after the refresh listener is set, so an initial refresh has a listener to reach.
		pullView.onFirstRefersh();

		goldRecordText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 跳转到金币纪录界面
				Intent intent = new Intent(GuessPkMatchActivity.this,
						GoldRecordActivity.class);
				startActivity(intent);
			}
		});
		getGoldText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 显示或隐藏获取金币弹窗
				if (!goldPopup.isShowing()) {
					// Anchored below the "get gold" label; a second tap on the label hides it
					// again.
					goldPopup.showAsDropDown(getGoldText);
				} else {
					goldPopup.dismiss();
				}
			}
		});
	}

	private void watchPullViewLayout() {
		pullView.getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {

					@Override
					public boolean onPreDraw() {
						@SuppressWarnings("unused")
						int height = pullView.getMeasuredHeight();
						@SuppressWarnings("unused")
						int width = pullView.getMeasuredWidth();
						return true;
					}
				});
	}

	private void configureWebView() {
		webView.setFocusable(true);
		webView.getSettings().setAppCacheEnabled(true);
		// LOAD_CACHE_ELSE_NETWORK serves cached copies even when they are stale. The
		// clearCache(true) that follows empties that cache once, at setup.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setJavaScriptEnabled(true); 
        webView.getSettings().setPluginState(WebSettings.PluginState.ON); 
        webView.getSettings().setBuiltInZoomControls(true); 
        webView.getSettings().setDomStorageEnabled(true);
        webView.clearCache(true);
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);

				// Progress 100 is the only point that ends the pull-refresh animation, and it
				// applies to the first load and to every pull.
				if (newProgress == 100) {
					pullView.stopRefresh();
				}
			}
		});

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL in this same view and returning true keeps navigation from links
				// inside the app rather than handing it to another app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				// Gives the page focus once each load finishes, so it receives key input.
				webView.requestFocus();
				webView.getHeight();
				webView.getContentHeight();
			}
		});
	}

	@Override
	public void onPopupItemClick(int id) {
		
		Intent intent = null;
		// Maps each of the three popup rows to its target screen; any other id leaves intent null.
		switch (id) {
		case R.id.earngold_answer_rel:
			// 答题赚金币
			intent = new Intent(this, AnswerToRadQueActivity.class);
			break;
		case R.id.earngold_pay_rel:
			// 会员付费
			intent = new Intent(this, PayCenterActivity.class);
			break;
		case R.id.earngold_invite_rel:
			// 邀请有礼
			intent = new Intent(this, ShareToOthersActivity.class);
			break;
		default:
			break;
		}
		
		// The popup is dismissed before navigating, so it is not left open when the user returns.
		if (goldPopup.isShowing()) {
			goldPopup.dismiss();
		}
		
		startActivity(intent);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
}
