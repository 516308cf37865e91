package com.lansator.sportsapp.biz;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.view.progress.AbHorizontalProgressBar;
import com.lansator.bst.common.ui.dialog.BottomSheetListDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.match.JsBridge;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ImageFileUtils;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.UriResolver;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BasePayActivity provides requestOrder, payWithAlipay and the onPaySuccess hook; this activity is
 * handed to JsBridge as its share listener, so onShareDone runs when the bridge reports a finished
 * share.
 */
public class MyWebViewActivity extends BasePayActivity implements JsBridge.ShareListener {
    private static final String TAG = "MyWebViewActivity";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.horizontalProgressBar)
    AbHorizontalProgressBar mProgressBar;

    @BindView(R.id.content_layout)
    FrameLayout mContentLayout;
    /**
     * Both start empty and are replaced in parseIntent; url is the base for buildPageUrl and the
     * reference for the same-host check, back navigation and the main-page HTTP error check.
     */
    private String title = "";
    private String url = "";
    private Handler handler;
    /**
     * Created only in parseIntent; a message with what == 1 runs requestOrder with the current
     * orderId.
     */
    private Handler payHandler;
    private String orderId;
    /**
     * Makes onResume load the page only once, so returning from the gallery, camera or a payment
     * keeps the current page.
     */
    private boolean firstLoad = true;
    private JsBridge jsBridge;
    /**
     * The two request codes tell onActivityResult whether the result is a gallery pick or a camera
     * capture.
     */
    public static final int REQUEST_PICK_IMAGE = 0x100;
    public static final int REQUEST_CAPTURE_IMAGE = 0x101;
    /**
     * The single-Uri callback comes from the openFileChooser overloads and the array callback from
     * onShowFileChooser; each is answered with a value or null and then cleared.
     */
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathCallbacks;
    private View customView;


    private StatusLayoutManager statusLayoutManager;

    private IWXAPI wxApi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retry listener reloads the built page URL after a load error.
        statusLayoutManager = new StatusLayoutManager.Builder(this)
                .build();
        statusLayoutManager.setOnRetryListener(new StatusLayoutManager.OnRetryListener() {
            @Override
            public void onRetry() {
            if(!TextUtils.isEmpty(buildPageUrl())){


                mWebView.loadUrl(buildPageUrl());
            }
               }
        });
        setContentView(R.layout.activity_common_webview);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because mContentLayout is null until the views are bound.
        statusLayoutManager.wrapView(mContentLayout,true);
        setTitleBarVisible(false);
        setStatusBarVisible(false);

        // Created before initView, because configureWebSettings passes this handler to the
        // JsBridge constructor.
        handler = new Handler();

        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId);
        initView();
        // Runs after initView because it writes to mTitleTv and mToolBar; the page itself only
        // loads in onResume, by which point url has been set.
        parseIntent();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            mWebView.loadUrl(buildPageUrl());
            // Paired with onPageEnd in onDestroy so analytics track this page for as long as the
            // activity lives.
            com.umeng.analytics.MobclickAgent.onPageStart(TAG);
            firstLoad = false;
        }
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    private void initView() {
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setDownloadListener(downloadListener);
        configureWebSettings();
    }

    /**
     * Downloads never happen inside the WebView; the download URL goes straight to a browser
     * intent.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // 链接跳转到浏览器, 由浏览器处理下载
            startActivity(IntentUtils.createBrowserIntent(MyWebViewActivity.this, url));
        }
    };

    private WebChromeClient chromeClient = new WebChromeClient() {

        // At 100 the WebView is shown and the bar hidden; nothing here shows the bar again for
        // later loads.
        @Override
        public void onProgressChanged(WebView view, int i) {
            super.onProgressChanged(view, i);
            mProgressBar.setProgress(i);
            if(i==100){
                mWebView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String s) {
            super.onReceivedTitle(view, s);
            // The page's own title is used only when no title was passed; for example,
            // createIntent(context, url) passes "", so the document title is shown.
            if(TextUtils.isEmpty(title)){
                mTitleTv.setText(s);
            }
        }

        // Neither overload has @Override; older WebView releases look them up by signature.
        // acceptType and capture are ignored, and the image chooser is always shown.
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            filePathCallback = uploadMsg;
            showImageChooser();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            filePathCallback = uploadMsg;
            showImageChooser();
        }

        // Returning true promises the WebView that filePathCallbacks will be invoked later, either
        // with the chosen image or with null.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            filePathCallbacks = filePathCallback;
            showImageChooser();
            return true;
        }
    };

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void configureWebSettings() {
        // JavaScript and DOM storage are enabled so the page can run and call JsBridge through the
        // name "jsObj"; LOAD_NO_CACHE makes each load fetch fresh content.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDomStorageEnabled(true);
        jsBridge = new JsBridge(this, handler);
        jsBridge.setShareListener(this);
        mWebView.addJavascriptInterface(jsBridge, "jsObj");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
        }

    }

    private void parseIntent() {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        // Turns a missing title extra into "" so the later title.equals call cannot dereference
        // null.
        title = DateFormatter.valueOrDefault(title, "");
        url = getIntent().getStringExtra(EXTRA_URL);

        // 以groupJson为准
        if (groupJson != null) {
            // If getString("url") throws after the title was read, the title stays replaced, url
            // keeps the extra's value and groupJson is not cleared; on success it is nulled so it
            // applies only once.
            try {
                title = groupJson.getString("title");
                url = groupJson.getString("url");
                groupJson = null;
            } catch (JSONException e) {
            }
        }
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("")) {
                // For the BST_ACTIVITY title the toolbar is hidden entirely; for any other title
                // the given text is shown.
                if (title.equals(MainActivity.BST_ACTIVITY)){
                    setTitleBarVisible(false);
                    mToolBar.setVisibility(View.GONE);

                }else{
                    mTitleTv.setText(title);
                }

            }
        }
        payHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        requestOrder(orderId);
                        break;
                }
            }
        };
    }

    /**
     * Joins the parameters with '&' when url already has a '?', otherwise with '?'. For example, a
     * logged-out user and "page?a=1" give "page?a=1&Type=1&way=Android&nodeId=<domain>&k=&u=0"
     * followed by the login post parameters.
     */
    private String buildPageUrl() {
        String cryCer = "";
        String memberId = "0";
        if (AppState.currentUser != null) {
            cryCer = AppState.currentUser.getCryptoCer();
            memberId = AppState.currentUser.getMemberId();
        }
        String pageUrl;
        if (!TextUtils.isEmpty(url) && url.contains("?")) {
            pageUrl = url + "&Type=1&way=Android&nodeId=" + AppConfig.getSiteDomain() + "&k=" + cryCer + "&u=" + memberId + LoginChecker.buildPostParams(this);
        } else {
            pageUrl = url + "?Type=1&way=Android&nodeId=" + AppConfig.getSiteDomain() + "&k=" + cryCer + "&u=" + memberId + LoginChecker.buildPostParams(this);
        }
        // Logs the raw url, not the built pageUrl.
        Logger.info("aa", "openWeb->" + url);
        return pageUrl;
    }

    /**
     * Runs on the main thread; after a sendPlaySuccess event it reloads the page, rebuilding the
     * URL so it carries the logged-in user's current credentials.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendPlaySuccess(sendPlaySuccess evBus) {
        if (LoginChecker.isLoggedIn()){

            mWebView.loadUrl(buildPageUrl());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.umeng.analytics.MobclickAgent.onPageEnd(TAG);
        // The WebView is hidden, and destroy is delayed by the zoom-controls timeout; afterwards
        // mWebView is null, which is why onShareDone and onBackPressed check for null.
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.setVisibility(View.GONE);
        // 延迟销毁webView
        long mDelay = ViewConfiguration.getZoomControlsTimeout();
        Handler mDestroyWebViewHandler = new Handler();
        mDestroyWebViewHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWebView.destroy();
                mWebView = null;
            }
        },mDelay);

    }
    /**
     * The grade depends on siteType: 1 uses the sports grade, any other value the Dfw grade. "1"
     * or "2" become "3", and every other value, "3" included, becomes "0". After that the
     * sensitive flag is set and the activity closes.
     */
    @Override
    public void onPaySuccess() {
        if (AppState.currentUser!=null){
            if (AppConfig.siteType == 1){
                if (AppState.currentUser.getSportsPayGrade().equals("1") || AppState.currentUser.getSportsPayGrade().equals("2")) {
                    AppState.currentUser.setSportsPayGrade("3");
                }else if (AppState.currentUser.getSportsPayGrade().equals("3")) {
                    AppState.currentUser.setSportsPayGrade("0");
                }else{
                    AppState.currentUser.setSportsPayGrade("0");
                }
            }else{
                if (AppState.currentUser.getDfwPayGrade().equals("1") || AppState.currentUser.getDfwPayGrade().equals("2")) {
                    AppState.currentUser.setDfwPayGrade("3");
                }else if (AppState.currentUser.getDfwPayGrade().equals("3")) {
                    AppState.currentUser.setDfwPayGrade("0");
                }else{
                    AppState.currentUser.setDfwPayGrade("0");
                }
            }
        }
        AppState.isSensitiveShown = true;
        finish();
    }

    /**
     * back_ib goes through the overridden onBackPressed, so it steps back in web history; close_ib
     * calls the base version and leaves the activity at once.
     */
    @OnClick({R.id.back_ib, R.id.close_ib})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_ib) {
            onBackPressed();
        } else if (id == R.id.close_ib) {
            super.onBackPressed();
        }
    }
    @Override
    public void onShareDone() {
        if (mWebView!=null){
            // Tells the page the share finished by calling its shareSucess function.
            mWebView.loadUrl("javascript:shareSucess()");
        }
    }
    private void showImageChooser() {
        BottomSheetListDialog bottomSheetListDialog = new BottomSheetListDialog.Builder(this)
                .setShowCancel(true)
                .addItem("图库", new BottomSheetListDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BottomSheetListDialog.Item item) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_PICK);
                        startActivityForResult(intent, REQUEST_PICK_IMAGE);
                    }
                })
                .addItem("拍照", new BottomSheetListDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BottomSheetListDialog.Item item) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
                    }
                })
                .show();

        // Cancelling the sheet answers the pending WebView callback with null.
        if (bottomSheetListDialog != null) {
            bottomSheetListDialog.setCancelListener(new BottomSheetListDialog.CancelListener() {
                @Override
                public void onCancelled(BottomSheetListDialog dialog) {
                    cancelFileChooser();
                }
            });
        }
    }

    private void cancelFileChooser() {
        // Only one callback is answered per call, and the single-Uri one takes priority if both
        // are set.
        if (filePathCallback != null || filePathCallbacks != null) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            } else {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imgPath = "";
        // A non-OK result, such as the user backing out of the gallery, goes to cancelFileChooser.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    // 选择相册照片
                    Uri imgUri = data.getData();
                    // A missing Uri or unresolved path shows a toast and leaves imgPath empty or
                    // null, which makes the check below cancel the chooser.
                    if (imgUri == null) {
                        ToastUtil.getInstance(this).show("图片获取失败, 请检查设备储存权限");
                        break;
                    }
                    imgPath = UriResolver.getPath(this, imgUri);
                    if (imgPath == null) {
                        ToastUtil.getInstance(this).show("图片获取失败, 请检查设备储存权限");
                    }
                    break;
                case REQUEST_CAPTURE_IMAGE:
                    // 拍照照片
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    if (bitmap != null) {
                        File imgFile = ImageFileUtils.saveBitmap(bitmap, ImageFileUtils.IMAGE_DIR, "avatar");
                        imgPath = imgFile.getAbsolutePath();
                    }
                    break;
            }
            // No page is waiting for a file, so the picked image is not used.
            if (filePathCallback == null && filePathCallbacks == null) {
                return;
            }

            if (!TextUtils.isEmpty(imgPath)) {
                File imgFile = new File(imgPath);
                Uri imgUri = Uri.fromFile(imgFile);
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(imgUri);
                    filePathCallback = null;
                } else {
                    // The array callback receives a one-element array holding the file Uri.
                    filePathCallbacks.onReceiveValue(new Uri[]{imgUri});
                    filePathCallbacks = null;
                }
            } else {
                cancelFileChooser();
            }
        } else {
            cancelFileChooser();
        }
    }


    @Override
    public void onBackPressed() {
        // Web history is used only when the status layout is in state 0 and the WebView can go
        // back; on the page whose URL equals the raw url, back leaves the activity instead.
        if (mWebView != null && mWebView.canGoBack() && statusLayoutManager.getState() == 0) {
            if (TextUtils.isEmpty(url) || !url.equals(mWebView.getUrl())) {
                mWebView.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }


    public static Intent createIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    /**
     * Passes an empty title, so onReceivedTitle fills the title bar from the page.
     */
    public static Intent createIntent(Context context, String url) {
        return createIntent(context, "", url);
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.info(TAG, "aaa:" + url);
            // host is taken before the protocol check and is used only for the same-host
            // comparison.
            String host = Uri.parse(url).getHost();
            if (url.startsWith("protocol://")) {
                // 支付
                String webUrl = url.replaceAll("protocol://", "");

                String[] p = webUrl.split("&");
                if (webUrl.contains("JumpPay")) {
                    if (p != null && p.length > 0) {
                        for (int i = 0; i < p.length; i++) {
                            if (p[i].startsWith("OrderId=") && webUrl.contains("JumpPay")) {
                                orderId = p[i].replace("OrderId=", "");
                                Logger.info("aaa", "mOrderId ---> " + orderId);
                                // The order request goes through payHandler rather than being
                                // called directly; each OrderId segment posts one message.
                                payHandler.sendEmptyMessage(1);
                            }
                        }
                    }
                    // After a JumpPay link the WebView reloads the activity's raw url, without the
                    // parameters that buildPageUrl adds.
                    view.loadUrl(MyWebViewActivity.this.url);
                } else if (webUrl.contains("JumpWxPay")) {
                    // 进行微信支付  protocol://JumpWxPay&Data=
                    String[] result = url.split("JumpWxPay&Data=");
                    // The raw link is split without URL decoding, and the remainder is parsed as
                    // JSON holding the WeChat fields; with fewer than two parts the method returns
                    // false and the WebView loads the link itself.
                    if (result.length < 2) return false;
                    try {
                        JSONObject json = new JSONObject(result[1]);

                        PayReq req = new PayReq();
                        req.appId = json.getString("appid");
                        req.partnerId = json.getString("partnerid");
                        req.prepayId = json.getString("prepayid");
                        req.nonceStr = json.getString("noncestr");
                        req.timeStamp = json.getString("timestamp");
                        req.packageValue = json.getString("package");
                        req.sign = json.getString("sign");
                        req.extData = "app data"; // optional
                        wxApi.sendReq(req);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.verbose(TAG, "alipay:" + e.getMessage());
                        showToast("支付失败, 请重新进入再支付");
                    }
                } else if (webUrl.contains("JumpAliPay")) {
                    // 进行支付宝支付  protocol://JumpAliPay&Data=
                    // 需要先urldecode
                    try {
                        // Unlike WeChat, the whole link is URL-decoded before splitting, and only
                        // non-empty order data reaches payWithAlipay.
                        String webData = URLDecoder.decode(url, "utf-8");
                        String[] result = webData.split("JumpAliPay&Data=");
                        if (result.length > 1 && !TextUtils.isEmpty(result[1])) {
                            final String orderData = result[1];
                            MyWebViewActivity.this.payWithAlipay(orderData);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        Logger.verbose(TAG, "alipay:" + e.getMessage());
                        showToast("支付失败, 请重新进入再支付");
                    }
                }
            } else if (host != null && host.equalsIgnoreCase(Uri.parse(MyWebViewActivity.this.url).getHost())) {
                view.loadUrl(url);
            } else {
                // 站外链接交给浏览器打开, 不在本页带着 jsObj 和支付协议加载
                Intent browser = IntentUtils.createBrowserIntent(MyWebViewActivity.this, url);
                // If no browser intent is produced, nothing happens, and true is still returned so
                // the WebView doesn't load the link.
                if (browser != null) {
                    startActivity(browser);
                }
            }
            // Returning true means every intercepted navigation happens only through the explicit
            // loadUrl calls above.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.info("aaa", "onPageStarted");
            //正在加载中
            statusLayoutManager.showContent();

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.info("aaa", "onPageFinished");
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures replace the page with the error view; failed sub-resources
            // are just logged.
            if (request != null && request.isForMainFrame()) {
                statusLayoutManager.showErrorDefault();
            }
            Logger.info("aaa","onReceivedError");


        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Acts only when the SDK is exactly M, and only when the failing request's URL equals
            // the activity's url field.
            if (android.os.Build.VERSION_CODES.M == Build.VERSION.SDK_INT) {
                if (request != null) {
                    //仅处理主页面的错误
                    if (TextUtils.equals(request.getUrl().toString(), url)) {
                        statusLayoutManager.showErrorDefault();

                        Logger.info("aaa","onReceivedHttpError : statusCode --> " + errorResponse.getStatusCode());

                    }
                }

            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // This older callback shows the error view for every reported failure, with no
            // main-frame filter.
            statusLayoutManager.showErrorDefault();

            Logger.info("aaa","onReceivedError : errorCode --> " + errorCode + "  failingUrl:" + failingUrl + "  description" + description);
        }
    }
}
