/*
 * Sets up the whole app process when it starts: the third-party SDKs (sharing, chat, push, image
 * loading, live streaming, analytics, one-tap login), the shared request parameters for both HTTP
 * stacks, and the route table that turns "/group/..." and "/page/..." paths into activity
 * launches. onCreate runs these steps in a fixed order and publishes the static instance and
 * appContext that the rest of the app reads. The request interceptors rebuild their parameter set
 * on every call from AppConfig, AppState, the package info and the logged-in User, so they always
 * send current values. The class also holds the current user, exits the app, and pins the font
 * scale to its default.
 */
package com.lansator.sportsapp.core;

import com.lansator.sportsapp.util.PreferenceStore;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.support.multidex.MultiDexApplication;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.HttpInterceptor;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.lansator.api.ApiClient;
import com.lansator.api.ApiConfig;
import com.lansator.api.CommonParamsInterceptor;
import com.lansator.bst.biz.account.UserInfoActivity;
import com.lansator.bst.biz.dk.detailed.DKDetailActivity;
import com.lansator.bst.biz.dk.photowall.DkPhotoWallActivity;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.biz.homepage.newbie.NewbieParkActivity;
import com.lansator.bst.biz.homepage.vipWorld.VipWorldActivity;
import com.lansator.bst.biz.lotteryStore.NearStoreActivity;
import com.lansator.bst.biz.master.analysis.MasterAnalysisDetailActivity;
import com.lansator.bst.biz.master.match.MasterMatchDetailActivity;
import com.lansator.bst.biz.master.rank.MasterRankActivity;
import com.lansator.bst.biz.master.user.MasterUserActivity;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.biz.match.hotList.HotMatchListActivity;
import com.lansator.bst.biz.message.list.MessageListActivity;
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.carefree.ProductCarefreeActivity;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.product.hot.HotProductActivity;
import com.lansator.bst.biz.product.logicians.LogiciansActivity;
import com.lansator.bst.biz.product.newVip.newbie.ProductNewbieActivity;
import com.lansator.bst.biz.product.quick.QuickWinActivity;
import com.lansator.bst.biz.share.ShareActivity;
import com.lansator.bst.common.crash.ErrorHandler;
import com.lansator.bst.common.crash.ErrorInfo;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.SettingsActivity;
import com.lansator.sportsapp.biz.ask.QuestionDetailActivity;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.activity.FinancialMenuActivity;
import com.lansator.sportsapp.biz.bstpage.AddAttentionActivity;
import com.lansator.sportsapp.biz.bstpage.BstAttentionSettingsActivity;
import com.lansator.sportsapp.biz.bstpage.ExpertQuestionListActivity;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsAllOrdersListActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsDetailActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsEditAddressActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsOrdersDetailActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsShopingCartActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsShopingCartCashActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsShoppingAddressActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsViewActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.homemenupage.consumelist.ConsumeListActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.homepage.AddNewsModulesActivity;
import com.lansator.sportsapp.biz.homepage.CommentListActivity;
import com.lansator.sportsapp.biz.homepage.NewsDetailActivity;
import com.lansator.sportsapp.biz.homepage.score.odds.OddsCompanySettingActivity;
import com.lansator.sportsapp.biz.lottery.LotterySmallInvestActivity;
import com.lansator.sportsapp.biz.matchpage.LanguageSettingsActivity;
import com.lansator.sportsapp.biz.matchpage.LeagueFilterActivity;
import com.lansator.sportsapp.biz.product.FinancialPackageActivity;
import com.lansator.sportsapp.biz.promotionpage.activity.GoldFinancialActivity;
import com.lansator.sportsapp.biz.usercenter.LoginActivity;
import com.lansator.sportsapp.biz.usercenter.RegisterActivity;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.chat.ChatManager;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.lansator.sportsapp.util.PatchUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.statistic.StatisticDataManager;
import com.lansator.util.Router;
import com.lansator.wxapi.TokenStore;
import com.selvalio.live.UEasyStreaming;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能：应用程序
 */
public class MyApplication extends MultiDexApplication {
    /**
     * Filled only by readScreenMetrics; they stay 0 until some Activity has called it.
     */
    @Deprecated
    public static int screenWidth, screenHeight;
    @Deprecated
    public static float screenDensity;
    //全局APP上下文对象
    public static Context appContext;

    /**
     * Activities that exitApp finishes. onCreate replaces this list, so anything added before
     * onCreate runs is dropped.
     */
    public ArrayList<Activity> activities = new ArrayList<Activity>();

    /**
     * 创建ImageLoader 加载网络图片到内存
     */
    public static void initImageLoader(Context context) {
        // Cache directory chosen by Universal Image Loader's StorageUtils for this context; the
        // unlimited disk cache below stores its files here.
        File cacheDir = com.nostra13.universalimageloader.utils.StorageUtils.getCacheDirectory(context);
        // Three loader threads, FIFO order and one cached size per image; 8 * 1024 * 1024 gives an
        // 8 MB LRU memory cache.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
                context)
                .threadPoolSize(3)
                .threadPriority(4)
                .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(8 * 1024 * 1024))
                .memoryCacheSize(10 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir))
                .diskCacheSize(50 * 1024 * 1024).diskCacheFileCount(100)
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator()).imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(context))
                .defaultDisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions.createSimple());
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.writeDebugLogs().build());
        // Runs only after the global ImageLoader has been initialised on the line above.
        ImageLoaderManager.getInstance().init();
    }

    /**
     * Needs an Activity because it reads that Activity's WindowManager. It overwrites the static
     * screen fields, so the last caller's display wins.
     */
    public static void readScreenMetrics(Activity activity) {
        // Display.getWidth and getHeight give the pixel size of the default display for the
        // current orientation.
        Display dm = activity.getWindowManager().getDefaultDisplay();
        screenWidth = dm.getWidth();
        screenHeight = dm.getHeight();
        DisplayMetrics dm2 = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm2);
        // Density is the scale from dp to pixels; for example, 3.0 means 100 dp covers 300 px.
        screenDensity = dm2.density;
    }

    /**
     * Reads the user through UserManager every time, passing the application instance, and does
     * not return the static currentUser field. It works only after onCreate has set instance.
     */
    public static User getCurrentUser() {
        return UserManager.getInstance().getUser(getInstance());
    }

    /**
     * Persists the given user under "user_info". Passing null does not delete anything: a blank
     * User is written to that file and saved through UserManager instead. It needs instance, so it
     * must not be called before onCreate.
     */
    public static void setCurrentUser(User user) {
        currentUser = user;
        if (user != null)
            ImageFileUtils.saveObject(instance, currentUser, "user_info");
        else {
            ImageFileUtils.saveObject(instance, new User(), "user_info");
            UserManager.getInstance().saveUser(instance, new User());
        }
    }

    /**
     * Written by setCurrentUser. getCurrentUser never reads it.
     */
    private static User currentUser;
    /**
     * Maps a numeric route id to the activity it opens; initRoutes fills it and the "/group"
     * interceptors read it.
     */
    private Map<Integer, Class<? extends Activity>> routeMap;
    /**
     * Set in onCreate. Until then getInstance returns null.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // The social-platform settings below are static and take effect before any share or login
        // screen can open.
        super.onCreate();
        Config.REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
        PlatformConfig.setWeixin(AppConfig.wxAppId, AppConfig.wxAppSecret);
        PlatformConfig.setSinaWeibo(AppConfig.partnerId, AppConfig.thirdPartyKey);
        PlatformConfig.setQQZone(AppConfig.qqAppId, AppConfig.secretKey);

        /**
         * 环信
         */
        initChat();
        // Both HTTP stacks get their common-parameter interceptors before any screen can send a
        // request.
        initHttpInterceptor();
        // The interceptors use MyApplication.this rather than instance, so they can be built
        // before instance is assigned two lines down.
        initNetwork();

        StatisticDataManager.setEnabled(false);

        // appContext and instance are assigned here. Any code that runs before this line sees them
        // as null.
        appContext = this;
        instance = this;
        // Starts a fresh list in place of the one from the field initialiser.
        activities = new ArrayList<Activity>();

        // 初始化热更新功能
        PatchUtil.init(getApplicationContext());
        // 初始化ImageLoader
        initImageLoader(getApplicationContext());
        // 初始化jpush
        JPushInterface.setDebugMode(false);
        // Init runs first, so initPush can set tags and the notification builder afterwards.
        JPushInterface.init(this);

        // Registers the notification look used for JPush messages.
        initPush();

        // Builds routeMap and registers the Router patterns. Router links cannot be handled before
        // this point.
        initRoutes();

        // Must come after instance is set, because getCurrentUser passes getInstance() to
        // UserManager.
        AppState.currentUser = getCurrentUser();
        // Loads the stored IsShowData object from PreferenceStore into shared state.
        AppState.showData = PreferenceStore.getInstance(this).get(IsShowData.class);

        //直播
        UEasyStreaming.initStreaming("YOUR_LIVE_PUBLISH_KEY");
        // Passes this context and the number 24 * 60 * 60 = 86400 to the streaming SDK's config
        // sync.
        UEasyStreaming.syncMobileConfig(this, 24 * 60 * 60);
        com.umeng.analytics.MobclickAgent.setDebugMode(false);
        // Umeng analytics is asked to record uncaught exceptions.
        com.umeng.analytics.MobclickAgent.setCatchUncaughtExceptions(true);

        //一键登录
        initOneKeyLogin();
    }

    /**
     * 初始化异常监听
     */
    private void initErrorHandler() {
        // Builds an ErrorHandler with logging and catch-all turned on. Each captured error's
        // ErrorInfo is only printed to the log.
        ErrorHandler.install(new ErrorHandler.Builder(this)
                .setEnabled(true)
                .setLogEnabled(true)
                .setCatchAll(true)
                .setListener(new ErrorHandler.Listener() {
                    @Override
                    public void onError(ErrorInfo info) {
                        info.printStackTrace();
                    }
                })
                .build());
    }

    /**
     * Registers the context and AppConfig tokens first, sets the carrier logos and hides the help
     * button, and calls init last so the SDK starts with those settings.
     */
    private void initOneKeyLogin() {
        OneKeyLoginManager.getInstance().set(getApplicationContext(), AppConfig.sessionToken, AppConfig.deviceToken);//初始化
        OneKeyLoginManager.getInstance().setCTCCImgLogo(R.drawable.icon);
        OneKeyLoginManager.getInstance().setCMCCImgLogo("icon");
        OneKeyLoginManager.getInstance().setCUCCImgLogo(R.drawable.icon);
        OneKeyLoginManager.getInstance().setShowHelpBtn(false);
        OneKeyLoginManager.getInstance().init();
    }

    /**
     * Android runs Application.onCreate once in every process the app starts. This method returns
     * early unless the current process name equals the package name, so the chat client and its
     * message listener are set up only once, in the main process. The rest of onCreate still runs
     * in the other processes.
     */
    private void initChat() {
        int pid = android.os.Process.myPid();
        // Null when the pid is not in the running-process list; that case also skips chat init.
        String processAppName = getProcessName(pid);
        // 只在以包名命名的主进程中初始化环信SDK
        if (processAppName == null
                || !processAppName.equalsIgnoreCase(getPackageName())) {
            return;
        }
        EMOptions options = new EMOptions();
        // 添加好友时需要验证
        options.setAcceptInvitationAlways(false);
        // Init has to come before the listener is registered, because ChatManager registers
        // against the initialised client.
        EMClient.getInstance().init(this, options);// 调用init方法
        // 注册一个监听消息的listener
        ChatManager.getInstance().registerMessageListener();
    }

    private void initHttpInterceptor() {
        // Installed as a static field, so it applies to every AbHttpUtil request made from here
        // on.
        AbHttpUtil.sInterceptor = new HttpInterceptor() {

            @Override
            public boolean onRequest(String url, AbRequestParams params) {
                params.put("client", AppConfig.pageSizeCode);
                params.put("device", String.valueOf(AppState.sortMode));
                params.put("nodeId", AppConfig.sportsDomain);
                // The version code goes out twice, as "version" and "versionCode". Package info is
                // read three times per request.
                params.put("version", String.valueOf(KeyboardUtil.getPackageInfo(MyApplication.this).versionCode));
                params.put("versionCode", String.valueOf(KeyboardUtil.getPackageInfo(MyApplication.this).versionCode));
                params.put("versionName", KeyboardUtil.getPackageInfo(MyApplication.this).versionName);
                params.put("serial", LoginChecker.getDeviceId(MyApplication.this));
                params.put("app", AppConfig.sportType);
                params.put("packageChanel", com.umeng.a.a_2.b(MyApplication.this));
                String uid = "0", cer = "", uname = "";
                if (LoginChecker.isLoggedIn()) {
                    User user = MyApplication.getCurrentUser();
                    uid = user.getMemberId();
                    cer = user.getCryptoCer();
                    uname = user.getMemberName();
                }
                params.put("memberId", uid);
                params.put("memberName", uname);
                params.put("cer", cer);
                params.put("lang", AppConfig.selectedId);
                params.put("st", AppState.isSensitiveData() ? "1" : "0");
                // A "source" value set by the caller is kept; "Android" is only a fallback.
                if (!params.containsKey("source")) {
                    params.put("source", "Android");
                }
                return false;
            }

            @Override
            public boolean onResponse(boolean success, String response) {
                Logger.info("aaa", "response:" + response);
                return false;
            }

            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Logger.info("aaa", "  url:" + originalRequest.url());

                return chain.proceed(originalRequest);
            }
        };
    }

    private void initNetwork() {
        // Supplies the same field set as initHttpInterceptor, this time as headers for ApiClient,
        // plus a separate params map.
        CommonParamsInterceptor interceptor = new CommonParamsInterceptor() {

            @Override
            protected Map<String, String> getHeaders() {
                Map<String, String> headers = new ParamMap<>();
                headers.put("client", AppConfig.pageSizeCode);
                headers.put("device", String.valueOf(AppState.sortMode));
                headers.put("nodeId", AppConfig.sportsDomain);
                headers.put("version", String.valueOf(KeyboardUtil.getPackageInfo(MyApplication.this).versionCode));
                headers.put("versionCode", String.valueOf(KeyboardUtil.getPackageInfo(MyApplication.this).versionCode));
                headers.put("versionName", KeyboardUtil.getPackageInfo(MyApplication.this).versionName);
                headers.put("serial", LoginChecker.getDeviceId(MyApplication.this));
                headers.put("app", AppConfig.sportType);
                headers.put("packageChanel", com.umeng.a.a_2.b(MyApplication.this));
                String memId = "0", mName = "", cer = "";
                if (LoginChecker.isLoggedIn()) {
                    User user = MyApplication.getCurrentUser();
                    memId = user.getMemberId();
                    mName = user.getMemberName();
                    cer = user.getCryptoCer();
                }
                headers.put("memberId", memId);
                headers.put("memberName", mName);
                headers.put("cer", cer);
                headers.put("st", AppState.isSensitiveData() ? "1" : "0");
                headers.put("lang", AppConfig.selectedId);
                if (!headers.containsKey("source")) {
                    headers.put("source", "Android");
                }
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new ParamMap<>();
                String token = TokenStore.getToken(MyApplication.this);
                if (!TextUtils.isEmpty(token)) {
                    params.put("TOKEN", token);
                }
                return params;
            }
        };
        ApiConfig.setDebug(false);
        ApiClient.setInterceptor(interceptor);
        // RxJava 2 sends errors that can no longer be delivered to this global handler. Without
        // one it throws them to the thread's uncaught-exception handler, which usually crashes the
        // app. Here the message is only logged.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.verbose("rx ex", throwable.getMessage());
            }
        });
    }

    /**
     * Walks the running-process list and returns the name of the entry whose pid matches. It
     * returns null when none matches.
     */
    private String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo localRunningAppProcessInfo;
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = this.getPackageManager();
        while (i.hasNext()) {
            localRunningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) (i
                    .next());
            try {
                if (localRunningAppProcessInfo.pid == pid) {
                    return localRunningAppProcessInfo.processName;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }


    /**
     * 获得程序的版本号
     *
     * @return
     */
    public String getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获得程序的版本名
     *
     * @return
     */
    public String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 退出应用程序
     */
    public void exitApp() {
        // Finishes every tracked activity, stops AppState.mainService if one is set, then kills
        // the process. The catch kills the process too, so the app ends even if a finish or
        // stopSelf call throws.
        try {
            if (activities != null) {
                for (Activity activity : activities) {
                    activity.finish();
                }
            }

            if (AppState.mainService != null) AppState.mainService.stopSelf();
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private void initPush() {
        // Sets the JPush tag "1" before the notification builder is configured.
        LoginChecker.setJPushTags("1", getApplicationContext());
        //push消息的通知栏样式
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(getApplicationContext());
        builder.statusBarDrawable = getPushIconRes();
        // The same builder is registered under id 2 and as the default, so both kinds of
        // notification use the same small icon.
        JPushInterface.setPushNotificationBuilder(2, builder);
        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    private int getPushIconRes() {
        // From Lollipop on, Android draws status-bar icons as a white silhouette of their alpha
        // channel, so a separate small notification icon is used there. Older versions use the
        // normal app icon.
        boolean useWhite = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        if (useWhite) {
            return R.drawable.icon_notification_small;
        } else {
            return R.drawable.icon;
        }
    }

    private void initRoutes() {
        // Ids are grouped by thousands. Ids that begin a group (1000, 2000, 3000, 8000) are caught
        // by the range checks in the "/group" interceptors and go to openHomeGroup before this map
        // is read. Of the HomeActivity entries, only 4000 is ever launched straight from the map.
        routeMap = new ArrayMap<>();
        //首页
        routeMap.put(1000, HomeActivity.class);//首页
        routeMap.put(1100, NewsDetailActivity.class);//新闻详情
        routeMap.put(1200, CommentListActivity.class);//评论列表
        routeMap.put(1300, SettingsActivity.class);//设置页面
        routeMap.put(1400, AddNewsModulesActivity.class);//添加新闻模块
        routeMap.put(1500, ColumnDetailActivity.class);//专栏详情
        routeMap.put(1600, ProductCarefreeActivity.class);//无忧会员
        routeMap.put(1700, ProductNewbieActivity.class);//新手专区
        routeMap.put(1800, AIInfoActivity.class);//人工智能
        // Ids 1101 to 1108 are at least 1100, so they fall outside the 1000 to 1099 home range and
        // are looked up in this map.
        routeMap.put(1101, ProductFreeActivity.class);//免费赛事
        routeMap.put(1102, ShareActivity.class);//分享
        routeMap.put(1103, HotProductActivity.class);//热门推荐产品
        routeMap.put(1105, LogiciansActivity.class);//名嘴推荐
        routeMap.put(1106, NewbieParkActivity.class);//新手乐园
        routeMap.put(1107, VipWorldActivity.class);//vip世界
        routeMap.put(1108, QuickWinActivity.class);//速赢界面
        //会员
        routeMap.put(2000, HomeActivity.class);//会员首页
        routeMap.put(2100, BstProductDetailActivity.class);//产品详情
        routeMap.put(2101, AnalysisDetailActivity.class);//分析详情
        routeMap.put(2102, PackageDetailActivity.class);//套餐、组合详情
        routeMap.put(2200, AddAttentionActivity.class);//添加关注
        routeMap.put(2300, BstAttentionSettingsActivity.class);//设置关注通知
        routeMap.put(2400, ConsumeListActivity.class);//消费记录列表
        routeMap.put(2500, ExpertDetailActivity.class);//名嘴详情
        routeMap.put(2600, FinancialPackageActivity.class);//财神套餐
        routeMap.put(2700, FinancialMenuActivity.class);//资金排行
        routeMap.put(2800, GoldFinancialActivity.class);//金币生活
        routeMap.put(2900, LotterySmallInvestActivity.class);//虚拟足彩
        //比分
        routeMap.put(3000, HomeActivity.class);//比分首页
        routeMap.put(3100, MatchInfoActivity.class);//比赛详情
        routeMap.put(3200, OddsCompanySettingActivity.class);//赔率设置
        routeMap.put(3300, HintActivity.class);//提醒设置
        routeMap.put(3400, LanguageSettingsActivity.class);//语言设置
        routeMap.put(3500, LeagueFilterActivity.class);//赛事过滤
        routeMap.put(3600, HotMatchListActivity.class);//热门赛事界面
        routeMap.put(3601, QuestionDetailActivity.class);//名嘴问答详情
        routeMap.put(3602, ExpertQuestionListActivity.class);//名嘴问答列表
        routeMap.put(3700, NearStoreActivity.class);//附近门店

        //商城
        routeMap.put(4000, HomeActivity.class);//商城首页
        routeMap.put(4001, GoodsDetailActivity.class);//商品详情
        routeMap.put(4002, GoodsShopingCartActivity.class);//购物车
        routeMap.put(4003, GoodsViewActivity.class);//浏览
        routeMap.put(4004, GoodsAllOrdersListActivity.class);//全部订单
        routeMap.put(4005, GoodsOrdersDetailActivity.class);//单个订单详情
        routeMap.put(4006, GoodsShopingCartCashActivity.class);//结算中心
        routeMap.put(4007, GoodsShoppingAddressActivity.class);//收货地址
        routeMap.put(4008, GoodsEditAddressActivity.class);//编辑收货地址
        //个人中心
        routeMap.put(5000, NewUserCenterActivity.class);//用户中心
        routeMap.put(5009, OtherUserCenterActivity.class);//别人的用户中心
        routeMap.put(5001, LoginActivity.class);//登录
        routeMap.put(5002, RegisterActivity.class);//注册
        // Four id entries 5003, 5004, 5006 and 5007 all open CommonWebActivity; the intent's
        // groupId extra is the only difference between them.
        routeMap.put(5003, CommonWebActivity.class);//网页
        routeMap.put(5004, CommonWebActivity.class);//网页
        routeMap.put(5006, CommonWebActivity.class);//网页
        routeMap.put(5007, CommonWebActivity.class);//网页
        routeMap.put(5008, UserInfoActivity.class);//修改个人信息

        //其他
        routeMap.put(6000, CommonWebActivity.class);//普通网页
        routeMap.put(6100, MessageListActivity.class);//消息列表
        //名帅赛
        routeMap.put(8000, HomeActivity.class);//名帅赛首页
        routeMap.put(8100, MasterRankActivity.class);//名帅赛排行榜
        routeMap.put(8200, MasterMatchDetailActivity.class);//名帅赛比赛详情
        routeMap.put(8300, MasterAnalysisDetailActivity.class);//名帅赛分析详情
        routeMap.put(8400, MasterUserActivity.class);//名帅赛红人堂

        //直播间
        routeMap.put(7001, DKLiveActivity.class);//直播间
        routeMap.put(9000, DKDetailActivity.class);//详情页
        routeMap.put(9001, DkPhotoWallActivity.class);//显示图片界面
        // The Router gets the application context, and it is the application context that starts
        // the activities below, so every launch adds FLAG_ACTIVITY_NEW_TASK.
        Router.getDefault().setContext(getApplicationContext());
        // Handles "/group/<id>". Ids 1000 to 1099, 2000 to 2099, 3000 to 3099, exactly 7000 or
        // 8000, and anything from 10000 up open a home tab. Any other id opens its routeMap
        // activity with groupId as a string extra, and an id not in the map does nothing. For
        // example, 1050 goes to the home tab, 1100 opens NewsDetailActivity, and 4500 is ignored.
        Router.getDefault().registerInterceptor(
                "/group/:groupId",
                new Router.RouteInterceptor() {
                    @Override
                    public void intercept(Map<String, String> params) {
                        // groupId is a string from the path and is parsed to an int here.
                        Integer id = Integer.parseInt(params.get("groupId"));
                        //首页
                        if (id >= 1000 && id < 1100) {
                            openHomeGroup(id);
                            return;
                        }
                        //会员
                        if (id >= 2000 && id < 2100) {
                            openHomeGroup(id);
                            return;
                        }
                        //比分
                        if (id >= 3000 && id < 3100) {
                            openHomeGroup(id);
                            return;
                        }
                        //名帅赛
                        if (id == 8000) {
                            openHomeGroup(id);
                            return;
                        }
                        //直播间
                        if (id == 7000) {
                            openHomeGroup(id);
                            return;
                        }
                        if (id >= 10000) {
                            openHomeGroup(id);
                            return;
                        }
                        // 7000 is not in routeMap, so only the check above can route it.
                        if (!routeMap.containsKey(id)) return;
                        Intent intent = new Intent(
                                getApplicationContext(),
                                routeMap.get(id)
                        );
                        intent.putExtra("groupId", params.get("groupId"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(intent);
                    }
                }
        );
        // Handles "/group/<id>/<data>", with the same id rules as the one-segment pattern. For a
        // mapped id, data is URL-decoded, passed through SpanUtil.decode, then URL-decoded again,
        // and sent as the "groupData" extra along with groupId.
        Router.getDefault().registerInterceptor(
                "/group/:groupId/:data",
                new Router.RouteInterceptor() {
                    @Override
                    public void intercept(Map<String, String> params) {
                        Integer id = Integer.parseInt(params.get("groupId"));
                        if (id >= 1000 && id < 1100) {
                            openHomeGroup(id);
                            return;
                        }
                        if (id >= 2000 && id < 2100) {
                            openHomeGroup(id);
                            return;
                        }
                        if (id >= 3000 && id < 3100) {
                            openHomeGroup(id);
                            return;
                        }
                        //直播间
                        if (id == 7000) {
                            openHomeGroup(id);
                            return;
                        }
                        if (id == 8000) {
                            openHomeGroup(id);
                            return;
                        }
                        if (id >= 10000) {
                            openHomeGroup(id);
                            return;
                        }
                        if (!routeMap.containsKey(id)) return;
                        Intent intent = new Intent(
                                getApplicationContext(),
                                routeMap.get(id)
                        );
                        try {
                            // URLDecoder throws IllegalArgumentException on a bad percent sequence
                            // such as "%zz". The catch below then drops the launch, so nothing
                            // opens.
                            intent.putExtra("groupData", URLDecoder.decode(SpanUtil.decode(URLDecoder.decode(params.get("data"), "UTF-8")), "UTF-8"));
                            intent.putExtra("groupId", params.get("groupId"));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplicationContext().startActivity(intent);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
        //class:类名 path
        Router.getDefault().registerInterceptor(
                "/group/:groupId/:className/:data",
                new Router.RouteInterceptor() {
                    @Override
                    public void intercept(Map<String, String> params) {
                        String className = params.get("className");
                        Class<?> activityClass;
                        try {
                            // Passing false loads the class without running its static
                            // initialisers, so merely naming a class here runs none of its code.
                            activityClass = Class.forName(className, false, getClassLoader());
                            // Only Activity subclasses go on.
                            if (!Activity.class.isAssignableFrom(activityClass)) return;
                            Intent intent = new Intent(appContext, activityClass);
                            // Stops when IntentUtils.queryActivities finds no match for this
                            // explicit intent.
                            if (IntentUtils.queryActivities(appContext, intent).isEmpty()) return;
                            try {
                                intent.putExtra("groupData", URLDecoder.decode(SpanUtil.decode(URLDecoder.decode(params.get("data"), "UTF-8")), "UTF-8"));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
        // Handles "/page/<className>/<data>". Unlike the group pattern, the class name is itself
        // URL-decoded and then passed through SpanUtil.decode before it is loaded, and the data is
        // decoded as in the other patterns.
        Router.getDefault().registerInterceptor(
                "/page/:className/:data",
                new Router.RouteInterceptor() {
                    @Override
                    public void intercept(Map<String, String> params) {
                        String className = params.get("className");
                        // An empty class segment ends the route before any loading.
                        if (TextUtils.isEmpty(className)) return;
                        Class<?> activityClass;
                        try {
                            activityClass = Activity.class;
                            // This one-argument Class.forName also runs the class's static
                            // initialisers, and it does so before the Activity check below.
                            Class<?> cls1 = Class.forName(
                                    SpanUtil.decode(
                                            URLDecoder.decode(className, "UTF-8")
                                    )
                            );
                            if (activityClass.isAssignableFrom(cls1)) {
                                Intent intent = new Intent(appContext, cls1);
                                List<ResolveInfo> resolveInfoList = IntentUtils.queryActivities(appContext, intent);
                                // Stops when IntentUtils.queryActivities finds no match for the
                                // class.
                                if (resolveInfoList.isEmpty()) return;
                                try {
                                    intent.putExtra("groupData", URLDecoder.decode(SpanUtil.decode(URLDecoder.decode(params.get("data"), "UTF-8")), "UTF-8"));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );

    }


    /**
     * 打开哪个首页
     *
     * @param id 一级路由id
     */
    private void openHomeGroup(int id) {
        // HomeActivity builds the intent for the given top-level id. NEW_TASK is needed because
        // the start comes from the application context.
        Intent intent = HomeActivity.intentForGroupId(getApplicationContext(), id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A font scale other than 1 means the user changed the system text size. Calling
        // getResources resets it before the superclass passes the change on.
        if (newConfig.fontScale != 1) {
            //非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {//还原字体大小
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }
}
