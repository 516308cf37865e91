package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.match.JsBridge;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewFragment extends LazyLoadFragment {


    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Created in initWebView and shared with JsBridge; the JumpPay branch sends message 1 through
     * it.
     */
    private Handler handler;

    public static final String PARAMS_URL = "params_url";

    /**
     * When true, the first load waits for lazyLoad instead of happening in onActivityCreated.
     */
    public static final String PARAMS_IS_VP = "params_is_vp";

    private IWXAPI wxApi;

    private static final String WXAPPID = "YOUR_WX_APP_ID";

    private StatusLayoutManager statusView;

    /**
     * Holds the last address actually loaded, parameters included. The JumpPay branch reloads it,
     * and onReceivedHttpError compares failing requests against it.
     */
    private String url = "";

    private String mOrderId;

    private JsBridge jsBridge;

    private boolean isViewPager = false;

    public WebViewFragment() {

    }

    public static WebViewFragment newInstance(String url) {
        return newInstance(url, false);
    }

    public static WebViewFragment newInstance(String url, boolean isViewPager) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_URL, url);
        bundle.putBoolean(PARAMS_IS_VP, isViewPager);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        url = bundle.getString(PARAMS_URL);
        isViewPager = bundle.getBoolean(PARAMS_IS_VP);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // wrapLayoutDefault inflates the page layout inside the status wrapper, so ButterKnife has
        // to bind against the view it returns.
        statusView = new StatusLayoutManager.Builder(getActivity()).build();
        statusView.setOnRetryListener(new StatusLayoutManager.OnRetryListener() {
            @Override
            public void onRetry() {
                loadUrl();
            }
        });
        View view = statusView.wrapLayoutDefault(R.layout.fragment_game_web);
        ButterKnife.bind(this, view);
        initWebView();
        return view;
    }

    private void initWebView() {
        // This WeChat client is created with WXAPPID and is separate from the one in
        // SelectPayDialog.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), WXAPPID);
        handler = new Handler();
        Logger.info("aaa", "url:" + url);
        final WebViewClient wc = new PayWebViewClient();
        mWebView.setWebViewClient(wc);
        mWebView.setWebChromeClient(new WebChromeClient());
        configWebSettings();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void configWebSettings() {
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // With caching off, every loadUrl fetches the page fresh, so a reload after a payment
        // shows the server's current page.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        jsBridge = new JsBridge(getActivity(),handler);
        // Pages reach the bridge under the JavaScript name jsObj; the bridge receives the activity
        // and the shared handler.
        mWebView.addJavascriptInterface(jsBridge, "jsObj");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewPager pages load in lazyLoad instead, so pages that are not yet visible don't fetch
        // early.
        if (!isViewPager) {
            loadUrl();
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if (isViewPager) loadUrl();
    }

    /**
     * The address is rebuilt from the arguments every time, so retries and reloads don't stack
     * parameters onto an already extended url. Without a current user, k is empty and u is "0".
     */
    private void loadUrl() {
        String cryptoCer = "";
        String memberId = "0";
        if (AppState.currentUser != null) {
            cryptoCer = AppState.currentUser.getCryptoCer();
            memberId = AppState.currentUser.getMemberId();
        }
        url = getArguments().getString(PARAMS_URL);
        if (TextUtils.isEmpty(url)) {
            statusView.showError("页面加载失败");
            return;
        }
        // An address that already has a query gets buildPostParams' output and one without gets
        // buildUrlParams'; the fixed Type, way, nodeId, k and u parameters are appended after
        // either.
        if (url.contains("?")) {
            url += LoginChecker.buildPostParams(getActivity());
        } else {
            url += LoginChecker.buildUrlParams(getActivity());
        }
        url = url + "&Type=1&way=Android&nodeId=" + AppConfig.getSiteDomain() + "&k=" + cryptoCer + "&u=" + memberId;
        // the login credentials after "&k=" are kept out of the log
        Logger.info("aaa", "url:" + url.substring(0, url.lastIndexOf("&k=")));
        mWebView.loadUrl(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaySuccess(sendPlaySuccess event) {
        if (LoginChecker.isLoggedIn()) loadUrl();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public class PayWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.info("aaa", "shouldOverrideUrlLoading url:" + url);
            if (url.startsWith("protocol://")) {
                String replaceOrder = url.replaceAll("protocol://", "");
                String[] split = replaceOrder.split("&");
                if (replaceOrder.contains("JumpPay")) {// 支付回调
                    if (split != null && split.length > 0) {
                        for (int i = 0; i < split.length; i++) {
                            if (split[i].startsWith("OrderId=")) {
                                if (replaceOrder.contains("JumpPay")) {// 支付回调
                                    mOrderId = split[i].replace("OrderId=", "");
                                    Logger.info("aaa", "mOrderId ---> " + mOrderId);
                                    handler.sendEmptyMessage(1);
                                }
                            }
                        }
                    }
                    // This is the outer url field, not this method's parameter, so after a JumpPay
                    // link the page reloads to the fragment's own address.
                    view.loadUrl(WebViewFragment.this.url);
                } else if (replaceOrder.contains("JumpWxPay")) {// 微信支付
                    // The JSON is whatever follows "JumpWxPay&Data=" in the raw, undecoded link. A
                    // parse error or a missing key is only printed, and no payment request is
                    // sent.
                    String[] wxPayData = url.split("JumpWxPay&Data=");
                    try {
                        JSONObject jsonObject = new JSONObject(wxPayData[1]);
                        PayReq req = new PayReq();
                        req.appId = jsonObject.getString("appid");
                        req.partnerId = jsonObject.getString("partnerid");
                        req.prepayId = jsonObject.getString("prepayid");
                        req.nonceStr = jsonObject.getString("noncestr");
                        req.timeStamp = jsonObject.getString("timestamp");
                        req.packageValue = jsonObject.getString("package");
                        req.sign = jsonObject.getString("sign");
                        req.extData = "app data";
                        wxApi.sendReq(req);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (replaceOrder.contains("JumpAliPay")) {
                    String decode = "";
                    try {
                        // The whole link is decoded before splitting. If decoding fails, decode
                        // stays empty, the split yields one element, and the length check skips
                        // the rest.
                        decode = URLDecoder.decode(url, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String[] alipayData = decode.split("JumpAliPay&Data=");
                    if (alipayData.length > 1) {
                        if (!TextUtils.isEmpty(alipayData[1])) {
                            String aliData = alipayData[1];
                        }
                    }
                }

            } else {
                view.loadUrl(url);
            }

            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            statusView.showErrorDefault();
            Logger.info("aaa", "onReceivedError");
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Reported only on API level M exactly, and only when the failing request is the page
            // address itself, so errors on images or scripts don't replace the page.
            if (Build.VERSION_CODES.M == Build.VERSION.SDK_INT) {
                if (request != null && TextUtils.equals(request.getUrl().toString(), url)) {
                    statusView.showErrorDefault();
                    Logger.info("aaa", "onReceivedHttpError : statusCode --> " + errorResponse.getStatusCode());
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This older callback signature also shows the default error view, so an error
            // reported through either signature ends in the same state.
            super.onReceivedError(view, errorCode, description, failingUrl);
            statusView.showErrorDefault();
            Logger.info("aaa", "onReceivedError : errorCode --> " + errorCode + "  failingUrl:" + failingUrl + "  description" + description);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.info("aaa", "onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.info("aaa", "onPageFinished");
            // Every finished page switches back to content, which is how a successful retry clears
            // the error view.
            statusView.showContent();
        }
    }
}
