/*
 * Shows one news article in a WebView. The NewsItem arrives serialized in the launching Intent's
 * "newsItem" bundle. Its URL is extended with the device serial and a wifi flag and then loaded,
 * with an ExeHtml bridge exposed to the page's JavaScript. A like button posts to the server once
 * and saves the item through NewsDao, the same DAO the like state is read from on the next open.
 * The inner chrome client swaps the page for a landscape full-screen container when the page asks
 * for a custom view. Back is routed first to that view, then to WebView history, then to finishing
 * with the item as the result.
 */
package com.lansator.sportsapp.app.homepage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.progress.AbHorizontalProgressBar;
import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.app.logic.ExeHtml;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppContext;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.JsonUtil;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.PayHelper;
import com.lansator.sportsapp.core.ToastUtils;
import com.lansator.sportsapp.db.NewsDao;
import com.lansator.sportsapp.model.NewsCommentCount;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.widget.dialog.CommentDialog;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NewsDetailActivity extends AbstractActivity {

	private static final String TAG = "NewsDetailActivity";
	/**
	 * Like state read from NewsDao in initData: 1 means liked, any other value means not liked,
	 * and null leaves the button in its layout default.
	 */
	private Integer zanState;

	/* 自由切换显示评语bar */
	private View commentBar;
	/* 新闻详情item */
	NewsItem newsItem;
	/* 新闻评论数item */
	NewsCommentCount commentCount;
	/* 是否点赞 */
	boolean hasZan;
	private LinearLayout dianzuanLayout;
	private TextView dianzuanText;
	private ImageView dianzuanIcon;
	private TextView weixinTextOne;
	private TextView weixinTextTwo;
	/* WebView */
	private WebView webView;
	private LinearLayout webViewContainer;
	/* 支持横屏显示webView部分 */
	private FrameLayout fullscreenContainer;
	/**
	 * View handed over by onShowCustomView while full-screen is active; non-null means
	 * full-screen, which onKeyDown checks before anything else.
	 */
	private View customView;
	/**
	 * Callback that must be told when the full-screen view goes away, kept until onHideCustomView
	 * uses it.
	 */
	private WebChromeClient.CustomViewCallback customViewCallback;
	/* 进度条部分 */
	private View progressBarContainer;
	private AbHorizontalProgressBar progressBar;
	/* js交互类 */
	private ExeHtml jsBridge;
	private MyWebViewChromeClient chromeClient;
	PayHelper shareHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. findViews assigns and configures the WebView before initData calls
		// loadUrl. initData creates chromeClient before initListeners attaches it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newsdetail);
		findViews();
		initData();
		initListeners();
	}

	private void findViews() {
		setTitle(R.string.title_newsdetail);
		webView = (WebView) findViewById(R.id.mywebview);
		webViewContainer = (LinearLayout) findViewById(R.id.ll_webview);
		fullscreenContainer = (FrameLayout) findViewById(R.id.customfullView);
		commentBar = findViewById(R.id.comment_bar);
		progressBarContainer = findViewById(R.id.progress_bar);
		// The bar is looked up inside its container because onProgressChanged hides the whole
		// container, not just the bar.
		progressBar = (AbHorizontalProgressBar) progressBarContainer.findViewById(R.id.horizontalProgressBar);
		// Runs before initData so JavaScript and the jsObj bridge are already set when the URL is
		// loaded.
		configWebView();
		dianzuanLayout = (LinearLayout) findViewById(R.id.li_dianzuan);
		dianzuanText = (TextView) findViewById(R.id.tv_dianzuan);
		dianzuanIcon = (ImageView) findViewById(R.id.iv_dianzuan);
		weixinTextOne = (TextView) findViewById(R.id.tv_weixin_1);
		weixinTextTwo = (TextView) findViewById(R.id.tv_weixin_2);
	}

	private void initData() {
		chromeClient = new MyWebViewChromeClient();
		shareHelper = new PayHelper(this);
		// The launcher is expected to put a Bundle under "newsItem" holding the item under the
		// same key; initViews hands it back in the same shape.
		Bundle bundle = getIntent().getBundleExtra("newsItem");
		newsItem = (NewsItem) bundle.getSerializable("newsItem");
		// With no passed item but groupJson set (both groupJson and groupData are inherited), the
		// item is parsed from groupData, and groupJson is cleared afterwards.
		if (groupJson != null && newsItem == null) {
			newsItem = JsonUtil.parseObject(groupData, NewsItem.class);
			groupJson = null;
		} else if (newsItem == null) {
			// With no item from either source, nothing is loaded and neither the share button nor
			// the like state is set up.
			return;
		}

		// Parameters are appended with "&", so the item URL must already carry a query string; for
		// example "...?id=5" becomes "...?id=5&serial=S&wifi=1" on Wi-Fi.
		String url = newsItem.getUrl() + "&serial=" + AppUtils.getSerial(this);
		AppContext appContext = new AppContext(this);
		if (appContext.isWifiConnected()) {
			url = url + "&wifi=1";
		} else {
			url = url + "&wifi=0";
		}
		Logger.debug("aa", url);
		webView.loadUrl(url);
		// Sharing uses the item's plain URL, without the serial and wifi parameters added above.
		setRightImage(R.drawable.nav_share, new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (shareHelper != null) {

					shareHelper.share(newsItem.getTitle(), newsItem.getImg(), newsItem.getFSUMMARY(), newsItem.getUrl());
				}

			}
		});

		commentCount = new NewsCommentCount();
		zanState = NewsDao.getInstance(this).getZanState(newsItem.getId());
		if (zanState != null) {
			// zanState is known to be non-null here, so comparing it with 1 unboxes without risk
			// of a null unboxing.
			if (zanState == 1) {
				hasZan = true;
			} else {
				hasZan = false;
			}
			updateZanView(hasZan);
		}
	}

	private void initListeners() {
		webView.setWebViewClient(new MyWebviewCient());
		webView.setWebChromeClient(chromeClient);
		// The title bar's left control ends the screen the same way as the last Back case in
		// onKeyDown.
		leftText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				initViews();
			}
		});

		dianzuanLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Posting happens only while not liked; once hasZan is true, taps do nothing and
				// there is no unlike path.
				if (!hasZan) {
					postZan();
				}
			}
		});
		weixinTextOne.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (shareHelper != null) {
					shareHelper.shareToWeixin(newsItem.getTitle(), newsItem.getImg(), newsItem.getFSUMMARY(), newsItem.getUrl());
				}
			}
		});

		weixinTextTwo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (shareHelper != null) {
					shareHelper.shareToWeixinMoments(newsItem.getTitle(), newsItem.getImg(), newsItem.getFSUMMARY(), newsItem.getUrl());
				}
			}
		});
	}

	protected void initViews() {
		// Returns newsItem, possibly with its like flag updated by postZan, to the caller under
		// result code 20, then finishes.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("newsItem", newsItem);
		intent.putExtra("newsItem", bundle);
		NewsDetailActivity.this.setResult(20, intent);
		NewsDetailActivity.this.finish();
		Logger.debug("aa", "NewsDetailActivity.backCallback()");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed by returning true; every other key goes to the default handling.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
			// Back first leaves full-screen video, before any page history is walked.
			if (customView != null) { // 横屏显示一部分webView
				chromeClient.onHideCustomView();
			} else if (customView == null && webView.canGoBack()) { // 只加载webView，如果存在历史记录做后退操作
				// Page history comes second, so Back steps through visited pages before leaving
				// the screen.
				webView.goBack();
			} else { // 就退出finish()当前的Activity
				initViews();
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private void showCommentDialog() {
		// Nothing is shown when no item was loaded.
		if (newsItem != null) {
			CommentDialog.show(this, R.style.CustomDialog, newsItem.getId(), newsItem.getFGOLDTYPE(), null);
		}
	}

	private void configWebView() {
		// A wide viewport combined with overview mode lets the page lay out at its own width and
		// zoom out to fit the screen.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		jsBridge = new ExeHtml(this);
		// The bridge is reachable from page scripts as jsObj; onDestroy calls closePopups on it
		// and drops the reference.
		webView.addJavascriptInterface(jsBridge, "jsObj");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// When the activity is leaving, the page is replaced by a blank one so its content,
		// including any playing media, stops before teardown.
		if (isFinishing()) {
			webView.loadUrl("about:blank");
		}
		// Pauses the WebView through the reflection helper below, which does nothing once webView
		// is null.
		callWebViewMethod("onPause");
		MobclickAgent.onPageEnd("NewsDetailActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		callWebViewMethod("onResume");
		MobclickAgent.onPageStart("NewsDetailActivity");
		MobclickAgent.onResume(this);
	}

	/**
	 * 通过反射调用WebView的无参方法，失败时忽略
	 */
	private void callWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// getMethod finds only public, no-argument methods, including inherited ones.
				// Lookup and invocation failures fall into the empty catches, so the lifecycle
				// call continues either way.
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * 载入评论数，利用json
	 */
	private void loadCommentCount() {
		// Asks for the comment count of this news id. The caller must ensure newsItem is non-null.
		String url = ApiUrls.COMMENT_COUNT_URL + "?newsId=" + newsItem.getId() + AppUtils.getCommonParams(this);
		httpUtil.get(url, new AbStringHttpResponseListener() {

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				// The parsed result replaces commentCount, so a response that fails to parse
				// leaves it null rather than the empty instance from initData.
				commentCount = JsonUtil.parseObject(content, NewsCommentCount.class);
				if (commentCount != null) {
				}
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				super.onFailure(statusCode, content, error);
			}

		});
	}

	/**
	 * post数据，并且根据结果修改样式
	 */
	final void postZan() {
		String postUrl = ApiUrls.ZAN_OR_CAI_URL;
		AbRequestParams params = new AbRequestParams();
		params.put("newsId", String.valueOf(newsItem.getId()));
		// This screen only ever sends type 1; it has no dislike or clear request.
		params.put("type", String.valueOf(1));
		params.put("App", String.valueOf(AppConstants.APP_ID));
		params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(NewsDetailActivity.this)));
		params.put("Serial", AppUtils.getSerial(NewsDetailActivity.this));
		httpUtil.post(postUrl, params, new AbStringHttpResponseListener() {

			@Override
			public void onStart() {
				super.onStart();
				// The progress dialog shown in onStart is closed in onFinish, whatever the
				// outcome.
				showProgressDialog();
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				// Only a body of exactly "true" counts as success. Any other body shows the
				// failure toast and leaves hasZan and the stored item unchanged.
				if (content.equals("true")) {
					hasZan = true;
					// The item is saved with hadCaiOrZan set to 1 through NewsDao, the DAO
					// initData reads the like state from. The updated newsItem is also what
					// initViews returns to the caller.
					newsItem.setHadCaiOrZan(1);
					NewsDao.getInstance(NewsDetailActivity.this).saveNewsItem(newsItem);
					ToastUtils.show(NewsDetailActivity.this, "赞成功", Toast.LENGTH_LONG);
					updateZanView(hasZan);
				} else {
					ToastUtils.show(NewsDetailActivity.this, "提交失败", Toast.LENGTH_LONG);

				}
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				// A transport failure only runs the default handler; no toast is shown and the
				// like state stays unchanged.
				super.onFailure(statusCode, content, error);
			}

			@Override
			public void onFinish() {
				super.onFinish();
				dismissProgressDialog();
			}

		});

	}

	/**
	 * 根据是否已赞切换点赞按钮的样式
	 */
	final void updateZanView(boolean zanSelected) {
		// The views are looked up again by the same ids findViews used, so this also works when
		// called from initData before any click.
		dianzuanLayout = (LinearLayout) findViewById(R.id.li_dianzuan);
		dianzuanText = (TextView) findViewById(R.id.tv_dianzuan);
		dianzuanIcon = (ImageView) findViewById(R.id.iv_dianzuan);
		// The liked style uses a green background with a white label and icon; the unliked style
		// reverses this.
		if (zanSelected) {
			dianzuanLayout.setBackgroundResource(R.color.tongyonggreen);
			dianzuanText.setTextColor(getResources().getColor(R.color.white));
			dianzuanText.setText("已赞");
			dianzuanIcon.setBackgroundResource(R.drawable.newsdetail_xing_w);
		} else {
			dianzuanLayout.setBackgroundResource(R.color.white);
			dianzuanText.setTextColor(getResources().getColor(R.color.home_page_bottom_title));
			dianzuanText.setText("点赞");
			dianzuanIcon.setBackgroundResource(R.drawable.newsdetail_xing_b);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The bridge is closed before the WebView is destroyed so its popups are shut while the
		// page still exists.
		if (jsBridge != null) {
			jsBridge.closePopups();
			jsBridge = null;
			Logger.debug("aa", "closeWebView.exeHtml = null");
		}
		// The clients are detached before destroy so no further page callbacks reach this finished
		// activity.
		webView.setWebChromeClient(null);
		webView.setWebViewClient(null);
		webView.removeAllViews();
		webView.destroy();
		// Cleared so callWebViewMethod's null check skips any later reflective call.
		webView = null;
		if (chromeClient != null) {
			chromeClient = null;
		}
		if (shareHelper != null) {
			shareHelper.release();
		}
		Logger.debug("aa", "NewsDetailActivity.onDestroy()");
		// Requests a garbage collection after the WebView is released; the VM may ignore it.
		System.gc();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (shareHelper != null) {
			// Results are forwarded so the share helper can finish flows it started from this
			// activity.
			shareHelper.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 支持video控件的chromeClient
	 */
	class MyWebViewChromeClient extends WebChromeClient {
		/**
		 * Inflated on first request and reused for every later video.
		 */
		private View mVideoProgressView;

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			progressBar.setProgress(newProgress);
			// The first progress above zero reveals the WebView and hides the progress container
			// for good.
			if (newProgress > 0) {
				webView.setVisibility(View.VISIBLE);
				progressBarContainer.setVisibility(View.GONE);
			}
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			// Enters full-screen: it forces landscape, keeps the screen on by editing the window's
			// attribute flags in place, and hides the title and comment bar. The page's view is
			// then moved into the full-screen container.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			setTitleVisible(false);
			commentBar.setVisibility(View.GONE);
			customView = view;
			webViewContainer.setVisibility(View.GONE);
			fullscreenContainer.setVisibility(View.VISIBLE);
			fullscreenContainer.addView(view);
			customViewCallback = callback;
		}

		@Override
		public void onHideCustomView() {
			// Undoes onShowCustomView step by step. It forces portrait rather than restoring the
			// previous orientation.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			getWindow().getAttributes().flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			setTitleVisible(true);
			commentBar.setVisibility(View.VISIBLE);
			fullscreenContainer.setVisibility(View.GONE);
			webViewContainer.setVisibility(View.VISIBLE);
			webView.setVisibility(View.VISIBLE);
			// This informs the WebView that its custom view is gone. It depends on
			// customViewCallback having been set by onShowCustomView.
			customViewCallback.onCustomViewHidden();
			fullscreenContainer.removeView(customView);
			// Clearing customView sends the next Back press to page history again.
			customView = null;
		}

		@Override
		public View getVideoLoadingProgressView() {
			if (mVideoProgressView == null) {
				LayoutInflater inflater = LayoutInflater.from(NewsDetailActivity.this);
				mVideoProgressView = inflater.inflate(R.layout.video_progress, null);
			}
			return mVideoProgressView;
		}
	}

	public class MyWebviewCient extends WebViewClient {
		@Override
		@SuppressLint("NewApi")
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			// Defers to the default, so no request is intercepted or altered.
			return super.shouldInterceptRequest(view, url);
		}
	}
}
