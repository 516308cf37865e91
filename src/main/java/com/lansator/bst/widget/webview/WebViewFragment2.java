package com.lansator.bst.widget.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.login.BindMobileActivity;
import com.lansator.bst.biz.product.analysis.pay.PaymentTool;
import com.lansator.bst.common.ui.dialog.BottomSheetListDialog;
import com.lansator.bstapplib.R;
import com.lansator.permission.GrantedCallback;
import com.lansator.permission.PermissionRequest;
import com.lansator.permission.RationaleInterceptor;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ImageFileUtils;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.UriResolver;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.util.SystemUtils;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as PaymentTool's result listener, so a successful payment reloads the page, and as the
 * status layout's retry listener, so the error view's retry reloads it.
 */
public class WebViewFragment2 extends LazyLoadFragment implements PaymentTool.OnPayResultListener, StatusLayoutManager.OnRetryListener {
    /**
     * Bundle key read once in onCreate; newInstance is the only shown way to set it.
     */
    public static final String ARG_URL = "params_url";
    /**
     * Request codes passed to startActivityForResult by the chooser and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 0x10;
    public static final int REQUEST_CAPTURE_IMAGE = 0x20;

    private static final String LOG_TAG = "web";
    /**
     * Base page address without query parameters; buildUrl appends them on every load, and
     * handleBackPress compares it with the WebView's current URL.
     */
    private String url;
    private View rootView;
    /**
     * Stays null until lazyLoad calls initWebView, which is why reloadUrl and onRetry check it.
     */
    private WebView webView;

    private WebPageListener listener;

    private StatusLayoutManager stateLayout;
    private JsBridge jsBridge;
    /**
     * Pending file-chooser callbacks: filePathCallbacks comes from onShowFileChooser,
     * uploadMessage from the older openFileChooser signatures. Each is cleared after being
     * answered once.
     */
    private ValueCallback<Uri[]> filePathCallbacks;
    private ValueCallback<Uri> uploadMessage;

    private PaymentTool paymentTool;
    private FrameLayout container;

    public WebViewFragment2() {
    }

    public static WebViewFragment2 newInstance(String url) {
        WebViewFragment2 fragment = new WebViewFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The payment tool and status layout are built before onCreateView, which depends on
        // stateLayout to wrap the content layout.
        paymentTool = new PaymentTool(getActivity());
        paymentTool.setResultListener(this);
        stateLayout = new StatusLayoutManager.Builder(getActivity()).build();
        stateLayout.setOnRetryListener(this);
        // Requires arguments set by newInstance; with the bare constructor getArguments returns
        // null and this line throws.
        url = getArguments().getString(ARG_URL);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status manager wraps the content layout so it can swap between the web content and
        // its default error view.
        rootView = stateLayout.wrapLayoutDefault(R.layout.fragment_common_web_view);
        this.container = rootView.findViewById(R.id.web_container_layout);
        // Registered here and unregistered in onDestroyView, so login events reach this fragment
        // only while its view exists.
        EventBus.getDefault().register(this);
        return rootView;
    }

    public void setListener(WebPageListener listener) {
        this.listener = listener;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The WebView is built on the first lazy load rather than in onCreateView, so a fragment
        // that is never shown never creates or loads a page.
        initWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings settings;

        // Built with the application context so the view does not hold the Activity as its
        // context; it is added to the container from the inflated layout.
        webView = new NestedWebView(getActivity().getApplicationContext());
        settings = webView.getSettings();
        container.addView(webView);

        // All three handlers keep only a weak reference to this fragment, so the WebView's
        // callbacks never keep a destroyed fragment alive.
        webView.setWebViewClient(new PageClient(this));
        webView.setWebChromeClient(new ChromeClient(this));
        webView.setDownloadListener(new DownloadHandler(this));

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccess(false);
        // Every load bypasses the cache, so parameters such as the user credentials in the query
        // always reach the server freshly.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //关闭file标签的file协议功能
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(settings.getMixedContentMode());
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

        }
        jsBridge = new JsBridge(getActivity());
        // Page script reaches the bridge's annotated methods through the global name jsObj.
        webView.addJavascriptInterface(jsBridge, "jsObj");
        webView.loadUrl(buildDefaultUrl());
    }

    private String buildDefaultUrl() {
        return buildUrl(null);
    }

    /**
     * Returns an empty string when the Activity is gone. Otherwise it merges fixed app and device
     * fields, user fields and caller params into one map and appends them to the base url. For
     * example, loadPayUrl passes pay=1, which is added last, so a caller key equal to a default
     * name replaces the default value.
     */
    private String buildUrl(Map<String, String> params) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return "";
        }

        Map<String, Object> param = new ArrayMap<>();
        param.put("Type", "1");
        param.put("way", "Android");
        param.put("nodeId", AppConfig.sportsDomain);
        param.put("version", String.valueOf(SystemUtils.getVersionCode(getActivity())));
        param.put("versionCode", String.valueOf(SystemUtils.getVersionCode(getActivity()))); // versionCode保持一致
        param.put("versionName", String.valueOf(SystemUtils.getVersionName(getActivity()))); // versionName
        param.put("Serial", SystemUtils.getDeviceId(getActivity())); //设备ID
        param.put("device", String.valueOf(AppState.sortMode));//设备类型
        param.put("client", AppConfig.pageSizeCode);// client
        param.put("app", "1");
        param.put("packageChanel", com.umeng.a.a_2.b(getActivity()));// 应用内部通道名
        param.put("lang", AppConfig.language);

        String u = "";
        String memberId = "";
        String name = "";

        UserManager userManager = UserManager.getInstance();
        // A user ID of "0" leaves memberId, cer and memberName as empty strings, so the page
        // always gets these keys, empty when signed out.
        if (!"0".equals(userManager.getUser(getActivity()).getUserId())) {
            User user = userManager.getUser(getActivity());
            u = user.getCryptoCer();
            memberId = user.getMemberId();
            name = user.getMemberName();
        }
        param.put("memberId", memberId);// 登录用户id
        param.put("cer", u);
        param.put("memberName", name); //用户名称

        // The same credential and member ID are sent a second time under the short keys k and u.
        param.put("k", u);
        param.put("u", memberId);

        if (params != null && params.size() > 0) {
            Set<Map.Entry<String, String>> set = params.entrySet();
            for (Map.Entry<String, String> entry : set) {
                param.put(entry.getKey(), entry.getValue());
            }
        }
        String url = WebResourceCache.appendQuery(this.url, param);
        // 只记录基础地址，参数中含有用户凭证
        Logger.info(LOG_TAG, "url:" + this.url);
        return url;
    }


    /**
     * Replaces the base address, then loads it with fresh parameters; before lazyLoad only the
     * address is stored, and initWebView later loads it.
     */
    public void reloadUrl(String url) {
        this.url = url;
        if (webView != null) {
            webView.loadUrl(buildDefaultUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // Runs on the main thread; reloading rebuilds the query, so the page receives the newly
        // signed-in user's credentials.
        onRetry();
    }

    @Override
    public void onRetry() {
        if (webView != null) {
            webView.loadUrl(buildDefaultUrl());
        }
    }

    /**
     * Reloads the page with pay=1 added to the usual parameters. If the signed-in user has no
     * mobile number, it also opens the bind-mobile screen on top.
     */
    private void loadPayUrl() {
        Map<String, String> params = new HashMap<>();
        params.put("pay", "1");

        String url = buildUrl(params);
        webView.loadUrl(url);
        if (TextUtils.isEmpty(UserManager.getInstance().getUser(getActivity()).getMobile())) {
            startActivity(new Intent(getContext(), BindMobileActivity.class));
        }
    }

    /**
     * Returns true when the WebView had history and the back press was handled here. If the
     * current page is the base url itself, the press is passed to the Activity instead of stepping
     * back in history; otherwise the WebView steps back one page. Returns false when there is no
     * history, leaving the press to the caller.
     */
    public boolean handleBackPress() {
        if (webView != null && webView.canGoBack()) {
            if (!TextUtils.isEmpty(url) && TextUtils.equals(url, webView.getUrl())) {
                getActivity().onBackPressed();
            } else {
                webView.goBack();
            }
            return true;
        }
        return false;
    }

    public interface WebPageListener {
        void onProgress(int progress);

        void onTitle(String title);
    }

    /**
     * Forwards page progress and title to the optional WebPageListener and routes file-chooser and
     * alert requests to the fragment, dropping them if the fragment is gone.
     */
    private static class ChromeClient extends WebChromeClient {
        private WeakReference<WebViewFragment2> fragmentRef;

        ChromeClient(WebViewFragment2 fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            WebViewFragment2 fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            if (fragment.listener != null) {
                fragment.listener.onProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);

            WebViewFragment2 fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            if (fragment.listener != null) {
                fragment.listener.onTitle(s);
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            WebViewFragment2 fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            fragment.uploadMessage = uploadMsg;
            fragment.showImageChooser();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            WebViewFragment2 fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            fragment.uploadMessage = uploadMsg;
            fragment.showImageChooser();
        }

        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            WebViewFragment2 fragment = fragmentRef.get();
            if (fragment == null) {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            // Returning true means this client has taken the callback, so it must later receive a
            // value or null, which onActivityResult and cancelFileChooser provide.
            fragment.filePathCallbacks = filePathCallback;
            fragment.showImageChooser();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            WebViewFragment2 fragment = fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null) {
                return super.onJsAlert(view, url, message, result);
            }

            // Every way out of the dialog (back/cancel, the cancel button, the confirm button)
            // completes the JsResult, so the page script waiting on alert() always resumes.
            new AlertDialog.Builder(fragment.getActivity())
                    .setMessage(message)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            result.cancel();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    })
                    .create()
                    .show();
            return true;
        }
    }

    private static class PageClient extends WebViewClient {
        private WeakReference<WebViewFragment2> fragmentRef;

        PageClient(WebViewFragment2 fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The full URL is logged here, including any payment data it carries.
            Logger.info(LOG_TAG, "overrideUrl:" + url);
            WebViewFragment2 fragment = fragmentRef.get();
            if (fragment == null) {
                return false;
            }

            String regex = "protocol://";
            // Any non-protocol URL is loaded in this same view, and true is returned so no
            // external app handles it.
            if (!url.startsWith(regex)) {
                view.loadUrl(url);
                return true;
            }

            String content = url.replaceAll(regex, "");
            String[] paramsArray = content.split("&");


            if (content.contains("JumpPay")) {
                if (paramsArray.length > 0) {
                    for (String param : paramsArray) {
                        // Every OrderId= segment triggers its own payment request, so a link
                        // carrying two order IDs requests both.
                        if (param.startsWith("OrderId=") && content.contains("JumpPay")) {
                            final String OrderId = param.replace("OrderId=", "");

                            fragment.paymentTool.requestPayOrder(OrderId);
                        }
                    }
                }
                // After the order request, the page is reloaded with the default parameters,
                // leaving the protocol URL.
                view.loadUrl(fragment.buildDefaultUrl());
            } else if (content.contains("JumpWxPay")) {
                //微信支付请求
                String[] result = url.split("JumpWxPay&Data=");
                if (result.length < 2) {
                    return false;
                }

                try {
                    JSONObject jsonObject = new JSONObject(result[1]);
                    PayReq req = new PayReq();

                    req.appId = jsonObject.getString("appid");
                    req.partnerId = jsonObject.getString("partnerid");
                    req.prepayId = jsonObject.getString("prepayid");
                    req.nonceStr = jsonObject.getString("noncestr");
                    req.timeStamp = jsonObject.getString("timestamp");
                    req.packageValue = jsonObject.getString("package");
                    req.sign = jsonObject.getString("sign");
                    req.extData = "app data";
                    fragment.paymentTool.sendWxRequest(req);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.verbose(LOG_TAG, "alipay:" + e.getMessage());
                    ToastUtil.with(fragment.getActivity()).show("支付失败, 请重新进入再支付");
                }
            } else if (content.contains("JumpAliPay")) {
                // 支付宝支付请求,先解码
                try {
                    // The whole URL is percent-decoded first, so the Data part reaches PaymentTool
                    // as plain text; an empty or missing Data part is silently ignored.
                    String aliStr = URLDecoder.decode(url, "utf-8");
                    String rStr = "JumpAliPay&Data=";
                    String[] rs = aliStr.split(rStr);
                    if (rs.length > 1 && !TextUtils.isEmpty(rs[1])) {
                        String s = rs[1];
                        fragment.paymentTool.checkPermissionAndPay(s);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    Logger.verbose(LOG_TAG, "alipay:" + e.getMessage());
                    ToastUtil.with(fragment.getActivity()).show("支付失败, 请重新进入再支付");
                }
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            WebViewFragment2 fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            Logger.info(LOG_TAG, "onReceivedError");

            // Any load error switches to the default error view, whose retry calls onRetry.
            fragment.stateLayout.showErrorDefault();
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            WebViewFragment2 fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            //处理对这个需要对资源是否错误进行判断
            if (Build.VERSION_CODES.M == Build.VERSION.SDK_INT && (request != null &&
                    TextUtils.equals(request.getUrl().toString(), fragment.buildDefaultUrl()))) {
                Logger.info(LOG_TAG, "onReceivedHttpError : statusCode --> " + (errorResponse.getStatusCode()));
                fragment.stateLayout.showErrorDefault();
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            WebViewFragment2 fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            Logger.info(LOG_TAG, "onReceivedError : errorCode --> " + errorCode + "  failingUrl:" + failingUrl + "  description" + description);

            fragment.stateLayout.showErrorDefault();
        }

        @Override
        public void onPageStarted(WebView view, String s, Bitmap bitmap) {
            super.onPageStarted(view, s, bitmap);

            WebViewFragment2 fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            Logger.info(LOG_TAG, "onPageStarted");
            // Both page start and finish reset to the content view, clearing an error view left by
            // an earlier failed load.
            fragment.stateLayout.showContent();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.info(LOG_TAG, "onPageFinished");

            WebViewFragment2 fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            fragment.stateLayout.showContent();

        }
    }

    /**
     * Hands any download the page starts to a browser intent instead of downloading inside the
     * app; it is ignored once the fragment is gone.
     */
    private static class DownloadHandler implements DownloadListener {
        private WeakReference<WebViewFragment2> fragmentRef;

        DownloadHandler(WebViewFragment2 fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mineType, long contentLength) {
            if (null == fragmentRef || null == fragmentRef.get()) {
                return;
            }
            WebViewFragment2 fragment = fragmentRef.get();
            Intent download = IntentUtils.createBrowserIntent(fragment.getContext(), url);
            fragment.startActivity(download);
        }
    }


    @Override
    public void onSuccess(int method) {
        // A successful payment reloads the page with pay=1 through loadPayUrl.
        loadPayUrl();
    }

    @Override
    public void onFailure(int errCode) {

    }

    /**
     * Offers two sources, the gallery or the camera, each behind its own runtime permission
     * request. Dismissing the sheet, or reaching the rationale for a denied permission, calls
     * cancelFileChooser so the pending WebView callback is always answered.
     */
    private void showImageChooser() {
        BottomSheetListDialog dialog = new BottomSheetListDialog.Builder(this)
                .setShowCancel(true)
                .addItem("选择图片", new BottomSheetListDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View v, BottomSheetListDialog.Item item) {
                        new PermissionRequest.Builder(getActivity())
                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .setRationaleMessage("您已拒绝读取储存权限，请到设置页面打开所需权限")
                                .setGrantedListener(new GrantedCallback() {
                                    @Override
                                    public void onGranted(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                        Intent photosIntent = new Intent();
                                        photosIntent.setType("image/*");
                                        photosIntent.setAction(Intent.ACTION_PICK);
                                        startActivityForResult(photosIntent, REQUEST_PICK_IMAGE);
                                    }
                                })
                                .setRationaleInterceptor(new RationaleInterceptor() {
                                    @Override
                                    public boolean shouldInterceptRationale(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                        cancelFileChooser();
                                        // Returning false lets the permission library go on to
                                        // show its own rationale message after the pending chooser
                                        // has been cancelled.
                                        return false;
                                    }
                                })
                                .build();
                    }
                })
                .addItem("拍照", new BottomSheetListDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View v, BottomSheetListDialog.Item item) {
                        new PermissionRequest.Builder(getActivity())
                                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .setRationaleMessage("您已拒绝相关权限，请到设置页面打开所需权限")
                                .setGrantedListener(new GrantedCallback() {
                                    @Override
                                    public void onGranted(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                        if (doNotAskAgain) {
                                            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            startActivityForResult(imageCaptureIntent, REQUEST_CAPTURE_IMAGE);
                                        } else {
                                            cancelFileChooser();
                                        }
                                    }
                                })
                                .setRationaleInterceptor(new RationaleInterceptor() {
                                    @Override
                                    public boolean shouldInterceptRationale(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                        cancelFileChooser();
                                        return false;
                                    }
                                })
                                .build();
                    }
                })
                .show();
        if (dialog != null) {
            // Cancelling the sheet itself answers the WebView with null so the page can open a
            // chooser again.
            dialog.setCancelListener(new BottomSheetListDialog.CancelListener() {
                @Override
                public void onCancelled(BottomSheetListDialog dialog) {
                    cancelFileChooser();
                }
            });
        }
    }

    private void cancelFileChooser() {
        // Answers whichever callback is pending with null and clears it; uploadMessage is answered
        // first when both are set, and a second call with nothing pending does nothing.
        if (uploadMessage == null && filePathCallbacks == null) {
            return;
        }

        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        } else {
            filePathCallbacks.onReceiveValue(null);
            filePathCallbacks = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String realFilePath = "";
        // Any result other than RESULT_OK cancels the pending chooser.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                Uri uri = data.getData();
                if (uri == null) {
                    ToastUtil.with(getActivity()).show("图片获取失败, 请检查设备储存权限");
                } else {
                    realFilePath = UriResolver.getRealPath(getActivity(), uri);
                    if (realFilePath == null) {
                        ToastUtil.with(getActivity()).show("图片获取失败, 请检查设备储存权限");
                    }
                }
            } else if (requestCode == REQUEST_CAPTURE_IMAGE) {
                Bundle bundle = data.getExtras();
                // The camera result is read from the "data" extra as a Bitmap and saved under
                // ImageFileUtils.IMAGE_DIR with the name "avatar", so each capture is written to
                // that same name.
                Bitmap bitmap = (Bitmap) bundle.get("data");
                if (bitmap != null) {
                    File avatarFile = ImageFileUtils.saveBitmap(bitmap, ImageFileUtils.IMAGE_DIR, "avatar");
                    realFilePath = avatarFile.getAbsolutePath();
                }
            }

            // The result is still processed even when no chooser is pending, for example after a
            // page reload; it is then dropped here.
            if (uploadMessage == null && filePathCallbacks == null) {
                return;
            }

            if (!TextUtils.isEmpty(realFilePath)) {
                File file = new File(realFilePath);
                Uri fileUri = Uri.fromFile(file);

                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(fileUri);
                    uploadMessage = null;
                } else {
                    filePathCallbacks.onReceiveValue(new Uri[]{fileUri});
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
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is detached with the container's views here, and EventBus delivery stops
        // here too, matching the registration in onCreateView.
        container.removeAllViews();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bridge exists only if lazyLoad ran, hence the null check.
        if (jsBridge != null) {
            jsBridge.onDestroyBridge();
        }
    }
}
