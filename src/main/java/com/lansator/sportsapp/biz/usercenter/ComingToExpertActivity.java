/*
 * Shows the become-an-expert page in a WebView placed inside a pull-to-refresh container. onCreate
 * builds the page URL from the current user's data, creates and configures the WebView, adds it to
 * the AbPullView, then forces a first refresh. Each refresh reloads the same URL, and the refresh
 * indicator stops when loading reaches 100 percent. Page start and end are reported to
 * MobclickAgent in onResume and onPause.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ab.view.listener.AbOnRefreshListener;
import com.ab.view.pullview.AbPullView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.umeng.analytics.MobclickAgent;

/**
 * 类描述  成为专家
 */
public class ComingToExpertActivity extends
        AbstractActivity {
    private static final String TAG = "ComingToExpertActivity";


    private AbPullView pullView;
    private WebView webView;


    /**
     * Built once in initWebView and reloaded as-is on every pull, so it does not pick up a user
     * change made after onCreate.
     */
    private String url = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coming_to_expert);

        // Order matters: initWebView needs pullView from initViews, and the first refresh in
        // initRefresh needs the WebView and the URL.
        initViews();
        initWebView();
        initRefresh();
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
        setTitle(R.string.usercenter_wyzzj);

        pullView = (AbPullView) findViewById(R.id.mPullView);
        pullView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

    }

    private void initWebView() {
        url = ApiUrls.expertIndexUrl;
        String phpze = "";

        // With no user, or a user without a crypto value, k is sent empty.
        if (AppState.currentUser != null) {
            if (AppState.currentUser.getCryptoCer() != null) {
                phpze = AppState.currentUser.getCryptoCer();
            }
        }
        url = url + "?h=1" + "&k=" + phpze + "&u=" + AppState.getCurrentUserId();

        // eh is the display height minus LoginChecker.dpToPx(this, 50F). For example, a 1920-pixel
        // display where that call gives 150 sends g=1770.
        int eh = getWindowManager().getDefaultDisplay().getHeight() - LoginChecker.dpToPx(ComingToExpertActivity.this, 50F);
        url += "&g=" + eh;

        // Created in code rather than in the layout, and sized to fill the pull container.
        webView = new WebView(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);

        setupMeasureListener();
        configureWebView();

        pullView.addChildView(webView);
    }

    private void initRefresh() {
        pullView.setAbOnRefreshListener(new AbOnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.loadUrl(url);
            }
        });

        //  强制调一次刷新ui加载
        pullView.onFirstRefersh();
    }

    private void setupMeasureListener(){
        ViewTreeObserver viewTreeObserver = pullView.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                int measuredHeight = pullView.getMeasuredHeight();
                int measuredWidth = pullView.getMeasuredWidth();
                return true;
            }
        });
    }


    private void configureWebView(){
        webView.setFocusable(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAppCacheEnabled(true);//缓存
        // LOAD_CACHE_ELSE_NETWORK uses cached content even if it is stale, and goes to the network
        // only when nothing is cached. clearCache(true) just below empties the cache, disk files
        // included, so the first load of each screen comes from the network.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);

        webView.clearCache(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // stopRefresh runs only at full progress, so the indicator stays shown until the
                // page has completely loaded.
                if (newProgress == 100) {
                    pullView.stopRefresh();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.requestFocus();
                //高度
                int height = webView.getHeight();
                int content = webView.getContentHeight();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
