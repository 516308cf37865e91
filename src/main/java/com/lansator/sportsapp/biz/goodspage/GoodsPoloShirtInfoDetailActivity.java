/*
 * Shows one goods item's detail page in a WebView. onCreate first builds the views, then reads a
 * serialized GoodsInfosContent from the intent, appends device serial and wifi flags to its URL
 * and loads it, and finally wires the listeners. Every resume fetches the reply count over HTTP
 * and writes it onto the comment button. Links whose host differs from the loaded page's host are
 * sent to an external browser instead of loading in the WebView that exposes jsObj.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.progress.AbHorizontalProgressBar;
import com.lansator.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.match.JsBridge;
import com.lansator.sportsapp.biz.homepage.CommentListActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.util.SystemUtils;
import com.lansator.sportsapp.model.GoodsInfosContent;
import com.lansator.sportsapp.model.NewsCommentCount;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.dialog.CommentDialogs;
import com.umeng.analytics.MobclickAgent;
import com.umeng.a.b.b_2;

/**
 * 商品的详细资料展示页面
 */
public class GoodsPoloShirtInfoDetailActivity extends AbstractActivity {
	/**
	 * Used as the page name for MobclickAgent page start and end tracking.
	 */
	private static final String TAG = "GoodsPoloShirtInfoDetailActivity";

	private View progressContainer;
	private AbHorizontalProgressBar progressBar;
	private WebView webView;
	private Button likeButton;// 赞
	private TextView likeCountView;
	private Button disLikeButton;// 踩
	private TextView disLikeCountView;
	private TextView commentTextView;// 底部栏点击
	private Button commentButton;// 图标

	private String content;// 新闻详情内容
	/**
	 * Holds the goods id; the comment dialog, the comment-list intent and the count query all key
	 * on it.
	 */
	private int newsId;// 新闻id
	private String title;// 标题

	private NewsCommentCount commentCount;

	/**
	 * Full URL after the serial and wifi parameters are appended; its host is what
	 * shouldOverrideUrlLoading compares links against.
	 */
	private String url = "";

	private b_2 statistics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_newsdetail);
		// initViews must run before initData, because initData calls webView.loadUrl on the
		// WebView found here.
		initViews();
		initData();
		bindListeners();
	}

	/**
	 * call back method when activity resumed.
	 */
	@Override
	public void onResume() {
		super.onResume(); // Always call the superclass method first
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
		// Runs on every resume, not only on creation, so the label is fetched again each time the
		// page comes to the front.
		loadCommentCount();// 载入评论数量
	}

	/**
	 * callback method when activity pause.
	 */
	@Override
	public void onPause() {
		super.onPause(); // Always call the superclass method first
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	private void initViews() {
		// 初始化headerview
		setTitle(R.string.infodetail);
		webView = (WebView) findViewById(R.id.mywebview);
		webView.setWebViewClient(new ResourceInterceptClient());
		progressContainer = findViewById(R.id.progress_bar);
		progressBar = (AbHorizontalProgressBar) progressContainer
				.findViewById(R.id.horizontalProgressBar);

		// 评论输入框 头部和点击固定框
		commentTextView = (TextView) findViewById(R.id.tv_fbpl);
		commentButton = (Button) findViewById(R.id.btn_comment);

		// webView的设置
		initWebSettings();

		// 推荐信息
		disLikeCountView = (TextView) findViewById(R.id.tv_cai);
		likeCountView = (TextView) findViewById(R.id.tv_zan);
		disLikeButton = (Button) findViewById(R.id.btn_cai);
		likeButton = (Button) findViewById(R.id.btn_zan);
		// Like and dislike are hidden; their count views are looked up but nothing in this class
		// updates them.
		disLikeButton.setVisibility(View.GONE);// 隐藏按钮
		likeButton.setVisibility(View.GONE);// 隐藏按钮

	}

	private void initData() {
		// 新闻详情的实体类
		GoodsInfosContent goodsInfosContent;
		// Precondition: the intent must carry a bundle named "GoodsInfos" holding the item under
		// the same key, otherwise _bundle is null and this throws.
		Bundle _bundle = this.getIntent().getBundleExtra("GoodsInfos");
		goodsInfosContent = (GoodsInfosContent) _bundle
				.getSerializable("GoodsInfos");

		// 得到地址
		url = goodsInfosContent.getUrl() + "&serial=" + LoginChecker.getDeviceId(this);
		newsId = (int) goodsInfosContent.getId();
		title = goodsInfosContent.getTitle();
		content = goodsInfosContent.getContent();

		if (SystemUtils.isWifiConnected(this)) {// 如果是wifi
			url += "&wifi=1";
		} else {
			url += "&wifi=0";
		}
		webView.loadUrl(url);
		commentCount = new NewsCommentCount();
	}

	private void bindListeners() {
		// 回复评论
		commentTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 底部点击框
				showDialog();
			}
		});

		commentButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 跳转至 评论列表页面
				Intent intent = new Intent(GoodsPoloShirtInfoDetailActivity.this,
						CommentListActivity.class);
				intent.putExtra("newsId", newsId);
				intent.putExtra("activity", "GoodsPoloShirtInfoDetailActivity");
				startActivity(intent);
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				super.onProgressChanged(view, progress);
				progressBar.setProgress(progress);
				// Below 100 only the bar moves; at 100 the page is shown and the whole progress
				// container is hidden.
				if (progress == 100) {
					webView.setVisibility(View.VISIBLE);
					progressContainer.setVisibility(View.GONE);
				}
			}
		});

		// 更多按钮，点击无操作
		setRightImageAction(R.drawable.nav_more,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
	}

	// 弹出评论dialog
	private void showDialog() {
		CommentDialogs.showGoodsCommentDialog(this, R.style.CustomDialog, newsId, 0,null);
	}

	// webView的设置
	private void initWebSettings() {
		webView.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		// Page scripts can call JsBridge through the name jsObj, which is why off-host navigation
		// is kept out of this WebView.
		webView.addJavascriptInterface(new JsBridge(this), "jsObj");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.clearView();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 重载shouldInterceptRequest，直接交给父类处理；站外链接交给浏览器.
	 */
	public class ResourceInterceptClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 站外链接交给浏览器打开, 不在本页带着 jsObj 加载
			String host = Uri.parse(url).getHost();
			// Host match ignores case and returns false so the WebView loads it itself; a URL with
			// no host falls through to the browser branch.
			if (host != null && host.equalsIgnoreCase(Uri.parse(GoodsPoloShirtInfoDetailActivity.this.url).getHost())) {
				return false;
			}
			Intent browser = IntentUtils.createBrowserIntent(GoodsPoloShirtInfoDetailActivity.this, url);
			// If no browser intent is produced nothing opens, but true is still returned so the
			// WebView does not load the link.
			if (browser != null) {
				startActivity(browser);
			}
			return true;
		}

		@SuppressLint("NewApi")
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view,
				String url) {
			return super.shouldInterceptRequest(view, url);
		}
	}

	private void loadCommentCount() {
		// For example, newsId 42 gives salonReplyCountUrl followed by "?newsId=42".
		String _url = ApiUrls.salonReplyCountUrl + "?newsId=" + newsId;
		httpClient.get(_url,
				new AbStringHttpResponseListener() {

					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						// The response body is parsed as an integer, so "12" shows as "12评论"; a
						// non-numeric body makes Integer.valueOf throw.
						commentButton.setText(Integer.valueOf(content)
								+ "评论");
					}

					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
						// On failure the button keeps whatever text it already had.
						super.onFailure(statusCode, content, error);
					}
				});

	}

}
