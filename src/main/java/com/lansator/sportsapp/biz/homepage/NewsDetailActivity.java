/*
 * Shows a news article in a WebView, with a comment bar under it, a share action in the title bar
 * and full-screen video support. onCreate binds the views, configures the WebView and a JavaScript
 * bridge, builds the article URL from the passed NewsItem plus the device serial and a wifi flag,
 * then attaches the WebView clients and click handlers. The comment count is fetched through
 * httpClient on every resume and after each posted comment, and written into tvTellNum. The custom
 * Chrome client and onKeyDown share customView, which is non-null while full-screen video is
 * shown, so Back leaves that mode first. Leaving through the title button or Back returns the
 * NewsItem with result code 20.
 */
package com.lansator.sportsapp.biz.homepage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.progress.AbHorizontalProgressBar;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.bstpage.ReplyListActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.match.JsBridge;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.util.SystemUtils;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.database.NewsItemManager;
import com.lansator.sportsapp.model.NewsCommentCount;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.model.NewsReplyModel;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

/**
 * 新闻或资讯的详情页面
 */
public class NewsDetailActivity extends AbstractActivity {

    /**
     * Used as the page name for MobclickAgent page start and end tracking.
     */
    private static final String TAG = "NewsDetailActivity";
    @BindView(R.id.mywebview)
    WebView mywebview;
    @BindView(R.id.horizontalProgressBar)
    AbHorizontalProgressBar horizontalProgressBar;
    @BindView(R.id.ll_webview)
    RelativeLayout llWebview;
    @BindView(R.id.customfullView)
    FrameLayout customfullView;
    /**
     * The full-screen view handed over by onShowCustomView; it is non-null exactly while
     * full-screen video is shown, which onKeyDown relies on.
     */
    private View customView;
    private NewsItem newsItem;
    private NewsCommentCount commentCount;
    /**
     * Kept so onHideCustomView can tell the WebView that its custom view has been hidden.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private JsBridge jsInterface;
    private ShareHelper helper;
    /**
     * Held as a field so onKeyDown can call onHideCustomView directly when Back is pressed in full
     * screen.
     */
    private CustomWebChromeClient chromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsdetail);
        // Must run before bindViews, because it fills mywebview and the other @BindView fields
        // that the following methods use.
        ButterKnife.bind(this);

        bindViews();
        // Order matters: initWebSettings registers the JS interface before initData calls loadUrl,
        // and initData creates chromeClient, which bindListeners then attaches to the WebView.
        initData();
        bindListeners();
    }

    private void bindViews() {
        setTitle(R.string.title_newsdetail);
        initWebSettings();
    }

    private void initData() {
        chromeClient = new CustomWebChromeClient();
        helper = new ShareHelper(this);
        // The item comes from a bundle extra stored under the key "newsItem".
        newsItem = (NewsItem) getIntent().getBundleExtra("newsItem").getParcelable("newsItem");
        // Fallback: when groupJson is set and the intent carried no item, the item is parsed from
        // groupData and groupJson is cleared so the fallback runs once; with no item from either
        // source the method returns before any page load or share action.
        if (groupJson != null && newsItem == null) {
            newsItem = JsonHelper.fromJson(groupData, NewsItem.class);
            groupJson = null;
        } else {
            if (newsItem == null) {
                return;
            }
        }
        String url;
        // The parameters are appended with "&", so the item URL must already hold a query; for
        // example "…?id=5" becomes "…?id=5&serial=<device id>&wifi=1" on Wi-Fi and ends in
        // "&wifi=0" otherwise.
        url = newsItem.getUrl() + "&serial=" + LoginChecker.getDeviceId(this);

        if (SystemUtils.isWifiConnected(this)){
            url = url + "&wifi=" + "1";
        }else{
            url = url + "&wifi=" + "0";
        }
        Logger.info("aa", url);
        mywebview.loadUrl(url);
        setRightImageAction(R.drawable.icon_chat_room_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing uses the item's own URL, without the serial and wifi parameters added
                // for loading.
                ShareFragment fragment = ShareFragment.newInstance(newsItem.getTitle(), newsItem.getFSUMMARY(), newsItem.getImg(), newsItem.getUrl());
                // commitAllowingStateLoss lets the share fragment be added even after the activity
                // state has been saved, at the cost of not restoring it.
                getSupportFragmentManager().beginTransaction().add(fragment, "share").commitAllowingStateLoss();
            }
        });

        commentCount = new NewsCommentCount();
    }

    private void bindListeners() {
        mywebview.setWebViewClient(new InterceptWebViewClient());
        mywebview.setWebChromeClient(chromeClient);
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backCallback();
            }
        });

        //bst讨论这部分
        tvTell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commenting needs a logged-in user; when the check fails, no popup is opened.
                if (!LoginChecker.ensureLoggedIn(NewsDetailActivity.this)) {
                    return;
                }
                View view = View.inflate(NewsDetailActivity.this, R.layout.popupwindow_input, null);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the width and
                // wraps the input row's height.
                replyPopup = new PopupWindow(view, -1, -2);
                //设置可获得焦点
                replyPopup.setFocusable(true);
                replyPopup.setOutsideTouchable(true);

                // A background drawable is needed on older platform versions for outside touches
                // and Back to dismiss the popup.
                replyPopup.setBackgroundDrawable(new BitmapDrawable());
                // ADJUST_RESIZE keeps the input popup above the soft keyboard.
                replyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                replyPopup.showAtLocation(mywebview, Gravity.BOTTOM, 0, 0);
                final EditText et = (EditText) view.findViewById(R.id.et_input);
                final TextView tvPost = (TextView) view.findViewById(R.id.tv_post);

                InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Opens the keyboard at once so the user can type without tapping the field.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The post button is enabled only while there is text; clearing the field
                        // disables it again.
                        tvPost.setEnabled(s.length() > 0);
                    }
                });


                tvPost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup stays open until postComment gets a successful response and
                        // dismisses it.
                        postComment(et.getText().toString());
                    }
                });
            }
        });
        // Shared by the comment icon and the count; opens the reply list with the item's id,
        // title, source and formatted post time.
        View.OnClickListener comRightClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewsDetailActivity.this, ReplyListActivity.class);
                intent.putExtra("id", newsItem.getId());
                intent.putExtra("title", newsItem.getTitle());
                intent.putExtra("source", newsItem.getSource());
                // The post time is turned into a millisecond string for DateUtil.formatTimestamp.
                intent.putExtra("posttime", DateUtil.formatTimestamp(newsItem.getPostTime().getTime() + "", null));

                startActivity(intent);
            }
        };

        ivTell.setOnClickListener(comRightClick);
        tvTellNum.setOnClickListener(comRightClick);
    }

    /**
     * The latest comment popup; a new one is created on each tap of tvTell, and postComment
     * dismisses it.
     */
    private PopupWindow replyPopup;

    private void postComment(String comment) {
        // The comment is sent as a GET query; nickname and content are Uri-encoded so spaces or
        // "&" in them do not split the query, while the other values are appended as they are.
        String url = "https://news.example/news.php?s=news/CommentComment" +
                "&Type=0&NickName=" + Uri.encode(MyApplication.getCurrentUser().getNickName()) +
                "&uid=" + MyApplication.getCurrentUser().getUserId() +
                "&app=1&v=" + LoginChecker.getVersionName(this) +
                "&serial=" + LoginChecker.getDeviceId(this) +
                "&Id=" + newsItem.getId() +
                "&Content=" + Uri.encode(comment) +
                "&HeadImgUrl=" + MyApplication.getCurrentUser().getIcon();

        Log.e("aa", url);
        showProgressDialog();
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // On success the count is reloaded so the new comment shows up in tvTellNum, then
                // the dialog and popup close; the response body is not examined.
                loadComments();
                dismissProgressDialog();
                if (replyPopup != null && replyPopup.isShowing()) {
                    replyPopup.dismiss();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // On failure only the dialog closes, leaving the popup and its typed text in place
                // for another try.
                dismissProgressDialog();
            }
        });
    }

    /**
     * 自定义WebChromeClient类，加载webview时需要用到
     */
    class CustomWebChromeClient extends WebChromeClient {
        /**
         * Inflated on first request and reused for later videos.
         */
        private View loadingView;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress runs from 0 to 100; the bar is hidden once the page reports 100.
            horizontalProgressBar.setProgress(newProgress);
            if (newProgress >= 100) {
                horizontalProgressBar.setVisibility(View.GONE);
            }
        }

        /**
         * Enters full-screen video: locks landscape, keeps the screen on, hides the title bar and
         * the WebView container, and places the player view in customfullView.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            /** 设置横屏 */
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            /** 保持屏幕常亮 */
            getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

            setTitleBarVisible(false);

            // Stored so onHideCustomView can remove it and onKeyDown can tell that full screen is
            // active.
            customView = view;
            llWebview.setVisibility(View.GONE);
            customfullView.setVisibility(View.VISIBLE);
            customfullView.addView(view);
            customViewCallback = callback;
        }

        /**
         * Reverses onShowCustomView; it relies on customViewCallback having been set there, and
         * onKeyDown calls it only while customView is non-null.
         */
        @Override
        public void onHideCustomView() {

            /** 设置竖屏 */
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            /** 取消屏幕常亮 */
            getWindow().getAttributes().flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

            setTitleBarVisible(true);

            customfullView.setVisibility(View.GONE);
            llWebview.setVisibility(View.VISIBLE);
            mywebview.setVisibility(View.VISIBLE);
            customViewCallback.onCustomViewHidden();
            customfullView.removeView(customView);
            // Clearing customView makes the next Back press navigate the page instead of leaving
            // full screen.
            customView = null;
        }

        @Override
        public View getVideoLoadingProgressView() {
            if (loadingView == null) {
                loadingView = LayoutInflater.from(NewsDetailActivity.this).inflate(R.layout.video_progress, null);
            }
            return loadingView;
        }
    }


    /**
     * 自定义WebViewClient类
     */
    public class InterceptWebViewClient extends WebViewClient {
        /**
         * Setting any WebViewClient makes links open inside this WebView instead of an external
         * browser; requests themselves go to the default handling.
         */
        @SuppressLint("NewApi")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }
    }



    /**
     * 返回：回传新闻数据并关闭页面
     */
    protected void backCallback() {
        // The item is returned in a bundle under the same "newsItem" key with result code 20, so
        // the caller can read back changes such as a like.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsItem", newsItem);
        intent.putExtra("newsItem", bundle);
        setResult(20, intent);
        finish();
        Logger.info("aa", "NewsDetailActivity.backCallback()");
    }

    /**
     * 监听手机物理键盘
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, in priority order: leave full screen, then step back in
        // the page history, then close through backCallback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                chromeClient.onHideCustomView();
                return true;
            }
            if (customView == null && mywebview.canGoBack()) {
                mywebview.goBack();
                return true;
            } else {
                backCallback();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化WebSettings
     */
    private void initWebSettings() {
        // Wide viewport plus overview mode fit the page to the screen width.
        mywebview.getSettings().setUseWideViewPort(true);
        mywebview.getSettings().setLoadWithOverviewMode(true);
        mywebview.getSettings().setJavaScriptEnabled(true);
        mywebview.getSettings().setDefaultTextEncodingName("utf-8");
        jsInterface = new JsBridge(this);
        // The bridge is exposed to page scripts as window.jsObj, which only works because
        // JavaScript is enabled above.
        mywebview.addJavascriptInterface(jsInterface, "jsObj");
    }


    @Override
    protected void onPause() {
        super.onPause();
        // When the activity is finishing, loading a blank page stops any playing audio or video
        // before destruction.
        if (isFinishing()) {
            mywebview.loadUrl("about:blank");
        }
        // Pauses the WebView through reflection, ignoring any failure.
        invokeWebViewMethod("onPause");
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        // Refreshing here updates the count after returning from ReplyListActivity or any other
        // screen.
        loadComments();
    }


    /**
     * Reads the comment count for the current item; without an item it does nothing, and on a
     * failed request or a null parse the shown count stays as it was.
     */
    private void loadComments() {
        if (newsItem == null) {
            return;
        }
        // Same identifying query as postComment, without the content and head image.
        String url = "https://news.example/news.php?s=news/getComments&Type=0" +
                "&NickName=" + Uri.encode(MyApplication.getCurrentUser().getNickName()) +
                "&uid=" + MyApplication.getCurrentUser().getUserId() +
                "&app=1&v=" + LoginChecker.getVersionName(this) +
                "&serial=" + LoginChecker.getDeviceId(this) +
                "&Id=" + newsItem.getId();
        Log.e("aa", url);

        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                NewsReplyModel mode = JsonHelper.fromJson(content, NewsReplyModel.class);
                if (mode != null)
                    tvTellNum.setText(mode.getCount() + "");
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 通过反射调用WebView的onPause,onResume，兼容不同的sdk
     */
    private void invokeWebViewMethod(String methodName) {
        // mywebview is null after onDestroy, so later calls just return.
        if (mywebview == null)
            return;
        // Looks up the public no-argument WebView method by name and invokes it; any of the three
        // reflection failures is swallowed and the call has no effect.
        try {
            WebView.class
                    .getMethod(methodName)
                    .invoke(mywebview);
        } catch (NoSuchMethodException e) {
            return;
        } catch (IllegalAccessException e) {
            return;
        } catch (InvocationTargetException e) {
            return;
        }
    }

    /**
     * Fetches the comment count from ApiUrls.newsCommentCountUrl for this item's id and replaces
     * commentCount with the parsed result.
     */
    private void loadCommentCount() {
        String url = ApiUrls.newsCommentCountUrl + "?newsId=" + newsItem.getId();
        Log.e("aa", url);

        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                commentCount = JsonHelper.fromJson(content, NewsCommentCount.class);
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }
        });
    }

    /**
     * Posts a like for the item; a response body of exactly "true" marks the item with
     * setHadCaiOrZan(1) and saves it locally, any other body shows a failure toast.
     */
    private void likeNews() {
        String url = ApiUrls.approveOrNegativeUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("newsId", String.valueOf(newsItem.getId()));
        params.put("type", String.valueOf(1));
        params.put("App", String.valueOf(AppConfig.sportType));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(this)));
        params.put("Serial", LoginChecker.getDeviceId(this));

        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                if (content.equals("true")) {
                    newsItem.setHadCaiOrZan(1);
                    NewsItemManager.getInstance(NewsDetailActivity.this).save(newsItem);
                    ToastUtil.showToast(NewsDetailActivity.this, "赞成功", Toast.LENGTH_LONG);
                } else {
                    ToastUtil.showToast(NewsDetailActivity.this, "提交失败", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog is shown in onStart and dismissed in onFinish, so it closes
                // after success and failure alike.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }


    @Override
    public void onDestroy() {
        // Tears down the bridge popups, detaches both clients and destroys the WebView, then nulls
        // the field so invokeWebViewMethod stops touching it.
        super.onDestroy();
        if (jsInterface != null) {
            jsInterface.closePopups();
            jsInterface = null;
            Logger.info("aa", "closeWebView.exeHtml = null");
        }
        mywebview.setWebChromeClient(null);
        mywebview.setWebViewClient(null);
        mywebview.removeAllViews();
        // Destroyed only after its clients and child views are removed.
        mywebview.destroy();
        mywebview = null;

        if (chromeClient != null) {
            chromeClient = null;
        }

        Logger.info("aa", "NewsDetailActivity.onDestroy()");
        System.gc();
    }

    /**
     * 创建Intent
     */
    public static Intent createIntent(Context context, HomePageBean.NewsBean newsBean) {

        // Builds a NewsItem from the home-page bean: the id is parsed to long and narrowed to int,
        // the source is fixed text, the post time is the current time and the summary is the type
        // name.
        NewsItem newsItem = new NewsItem();
        newsItem.setId((int) NumberUtil.toLong(newsBean.getId()));
        newsItem.setTitle(newsBean.getTitle());
        newsItem.setUrl(newsBean.getUrl());
        newsItem.setImg(newsBean.getImg());
        newsItem.setSource("示例资讯");
        newsItem.setPostTime(new Date());
        newsItem.setFSUMMARY(newsBean.getTypeName());

        Intent intent = new Intent(context, NewsDetailActivity.class);
        // NEW_TASK lets callers start this page from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // The item is stored inside a bundle under "newsItem", the same extra key initData reads.
        bundle.putSerializable("newsItem", newsItem);
        intent.putExtra("newsItem", bundle);
        return intent;
    }

    /**
     * tvTell opens the comment popup, while ivTell and tvTellNum open the reply list, and
     * tvTellNum also shows the count.
     */
    @BindView(R.id.tv_tell)
    TextView tvTell;
    @BindView(R.id.iv_tell)
    ImageView ivTell;
    @BindView(R.id.tv_tell_num)
    TextView tvTellNum;
}
