/*
 * Shows the item passed in the launching Intent as a web page in a WebView, with comment and share
 * actions. onCreate builds the views, then loadData reads the item, builds the page URL, loads it
 * and prepares the share service, and only then are the click and progress listeners attached.
 * Every onResume asks the server for the item's comment count using the id that loadData stored.
 * Links to the page's own host open inside the WebView, and any other link is handed to an
 * external browser.
 */
package com.lansator.sportsapp.app.goodspage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.ab.view.progress.AbHorizontalProgressBar;
import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.app.logic.ExeHtml;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.NetworkChecker;
import com.lansator.sportsapp.model.GoodsInfosContent;
import com.lansator.sportsapp.model.NewsCommentCount;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.dialog.CommentDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class GoodsPoloShirtInfoDetailActivity  extends AbstractActivity {
    /**
     * Also used as the analytics page name in onResume and onPause, so the start and end events
     * pair up under one name.
     */
    private static final String TAG = "GoodsPoloShirtInfoDetailActivity";

    WebView webView;
    AbHorizontalProgressBar progressBar;
    View progressBarContainer;
    Button commentButton;
    private String title;
    /**
     * Starts empty and becomes the full page URL in loadData. It is both the WebView's address and
     * the shared link, and its host decides which links stay in the WebView.
     */
    private String shareUrl = "";
    private String content;
    private UMSocialService shareService;
    private TextView commentView;
    private Button caiButton;
    private Button zanButton;
    private TextView zanCountView;
    private TextView caiCountView;

    /**
     * Set from the item's id in loadData and used for the comment-count request and the comment
     * dialog; it is 0 until loadData runs.
     */
    int newsId;
    private NewsCommentCount commentCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: loadData uses the WebView created in initViews, and setListeners needs
        // the comment views to exist first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsdetail);
        initViews();
        loadData();
        setListeners();
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        // Also runs right after onCreate, so newsId is already set; repeating it on each resume
        // refreshes the count when the user comes back from another screen.
        loadComments();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    private void initViews() {
        setTitle(R.string.infodetail);
        webView = (WebView) findViewById(R.id.mywebview);
        webView.setWebViewClient(new InterceptWebViewClient());
        progressBarContainer =   findViewById(R.id.progress_bar);
        progressBar = (AbHorizontalProgressBar) progressBarContainer.findViewById(R.id.horizontalProgressBar);

        commentView = (TextView) findViewById(R.id.tv_fbpl);
        commentButton = (Button) findViewById(R.id.btn_comment);

        initWebSettings();

        caiCountView = (TextView) findViewById(R.id.tv_cai);
        zanCountView = (TextView) findViewById(R.id.tv_zan);

        caiButton = (Button) findViewById(R.id.btn_cai);
        zanButton = (Button) findViewById(R.id.btn_zan);
        // The cai and zan buttons are hidden on this page, while their count views are still
        // looked up.
        caiButton.setVisibility(View.GONE);
        zanButton.setVisibility(View.GONE);
    }

    private void loadData() {
        // Precondition: the Intent must hold a Bundle under "GoodsInfos" that contains a
        // GoodsInfosContent under the same key, or the next lines throw a NullPointerException.
        Bundle rootBundle = getIntent().getBundleExtra("GoodsInfos");
        GoodsInfosContent content = (GoodsInfosContent) rootBundle
                .getSerializable("GoodsInfos");
        // Example: host/item?id=7 with serial S1 on Wi-Fi becomes host/item?id=7&serial=S1&wifi=1.
        shareUrl = content.getUrl() + "&serial=" + AppUtils.getSerial(this);
        newsId =  (int) content.getId();
        this.title = content.getTitle();
        this.content = content.getContent();
        NetworkChecker networkChecker = new NetworkChecker(this);
        if (networkChecker.isWifiConnected()) {
            shareUrl += "&wifi=1";
        } else {
            shareUrl += "&wifi=0";
        }
        webView.loadUrl(shareUrl);
        // Called here so that shareService exists before share() or onActivityResult can use it.
        initShare();
        commentCount = new NewsCommentCount();
    }

    private void setListeners() {
        commentView.setOnClickListener(new LoadGoldBuyCallback(this));
        commentButton.setOnClickListener(new GoldBuyItemClickListener(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        setRightImage(R.drawable.nav_more,new ShareInfoResponseHandler(this));
    }

    /**
     * Not private, so other classes in this package can open the comment dialog for the current
     * newsId.
     */
    final void showDialog() {
        CommentDialog.showCommentDialog(this, R.style.CustomDialog, newsId, 0, null);
    }

    private void initWebSettings() {
        // Wide viewport together with overview mode makes the page start zoomed out to fit the
        // screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // JavaScript is enabled above so that page scripts can reach ExeHtml under the name jsObj.
        webView.addJavascriptInterface(new ExeHtml(this), "jsObj");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Runs after super.onDestroy, and only when the WebView was created.
            webView.clearView();
        }
    }

    private void initShare() {
        shareService = UMServiceFactory
                .getUMSocialService("com.umeng.share");

        shareService.c().a(new com.umeng.socialize.sso.j());
        shareService.c().a(new com.umeng.socialize.sso.l());
        shareService.c().a(
                new com.umeng.socialize.sso.c(this, "YOUR_RENREN_APP_ID",
                        "YOUR_RENREN_API_KEY"));

        // 微信分享参数设置
        new UMWXHandler(this, AppConstants.WEIXIN_APP_ID,
                AppConstants.WEIXIN_APP_SECRET).i();
        UMWXHandler weixinSsoHandler = new UMWXHandler(this,
                AppConstants.WEIXIN_APP_ID, AppConstants.WEIXIN_APP_SECRET);
        weixinSsoHandler.d(true);
        weixinSsoHandler.i();
    }

    /**
     * Each content object built below carries the same title, body text and shareUrl.
     */
    final void share() {
        // 屏蔽人人网、豆瓣
        shareService.c().b(SHARE_MEDIA.RENREN,
                SHARE_MEDIA.DOUBAN);

        // 按照指定顺序显示分享的平台
        shareService.c().c(SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA,
                SHARE_MEDIA.TENCENT);
        // The string is the title, then two spaces, then the link.
        shareService.a(title + "  " + shareUrl);
        // 设置微信好友分享内容
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.d(content);
        weixinContent.a(title);
        weixinContent.b(shareUrl);
        shareService.a(weixinContent);

        // 设置微信朋友圈分享内容
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.b(shareUrl);
        circleMedia.d(content);
        circleMedia.a(title);
        shareService.a(circleMedia);

        shareService.a(this, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is forwarded only when its requestCode finds a registered handler; any other
        // result is ignored here.
        UMSsoHandler ssoHandler = shareService.c().a(requestCode);
        if (ssoHandler != null) {
            ssoHandler.a(requestCode, resultCode, data);
        }
    }

    private void loadComments() {
        // The query is newsId followed directly by the shared common parameters, and the response
        // goes to the RegisterClickListener callback.
        String url = ApiUrls.NEWS_COMMENT_COUNT_URL + "?newsId="+newsId+ AppUtils.getCommonParams(this);
        httpUtil.get(url,  new RegisterClickListener(this));
    }

    /**
     * 自定义WebViewClient
     *
     */
    public class InterceptWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 站外链接交给浏览器打开, 不在本页带着 jsObj 加载
            String host = Uri.parse(url).getHost();
            // The host comparison ignores case, so A.com and a.com both stay in the WebView;
            // returning false lets the WebView load the link itself.
            if (host != null && host.equalsIgnoreCase(Uri.parse(shareUrl).getHost())) {
                return false;
            }
            // A URL with no host, such as a tel: link, also takes this path.
            Intent browser = IntentUtils.createBrowserIntent(GoodsPoloShirtInfoDetailActivity.this, url);
            if (browser != null) {
                startActivity(browser);
            }
            // Returns true even when no browser Intent was made, so the WebView never loads an
            // off-site URL.
            return true;
        }

        @SuppressLint("NewApi")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Passes every request through unchanged; the SuppressLint covers this method needing
            // a newer API level.
            return super.shouldInterceptRequest(view, url);
        }
    }




}
