/*
 * Launch screen that decides where the app goes first. onCreate reads the stored BstActivity start
 * info, sets several AppConfig globals from preferences and registers MagicWindow deep-link
 * routes. It then requests READ_PHONE_STATE and calls routeAfterPermissions whether the request is
 * granted or its rationale is intercepted. On a first launch that method opens UserHelpActivity;
 * otherwise it shows a start image already in the disk cache with a countdown, or moves on after
 * one second. Timed steps run through SplashHandler messages and SplashCountDownTimer, which hold
 * only weak references and check that the activity is still alive. Leaving the splash goes through
 * checkYYBThenNavigate, which shows the user guide if it has not been shown and then opens home.
 */
package com.lansator.sportsapp.biz;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.magicwindow.MLink;
import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.MWConfiguration;
import cn.magicwindow.MagicWindowSDK;
import cn.magicwindow.mlink.MLinkCallback;
import cn.magicwindow.mlink.MLinkIntentBuilder;
import cn.magicwindow.mlink.YYBCallback;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.guide.UserGuideActivity;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.permission.GrantedCallback;
import com.lansator.permission.PermissionRequest;
import com.lansator.permission.RationaleInterceptor;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.usercenter.LoginActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.PatchPrefs;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.util.AppStatusUtil;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";

    @BindView(R.id.brand_iv)
    ImageView brandIv;
    @BindView(R.id.rootRl)
    RelativeLayout rootRl;
    @BindView(R.id.splash_ll)
    LinearLayout splashLl;
    @BindView(R.id.splash_iv)
    ImageView splashIv;
    @BindView(R.id.skip_tv)
    TextView skipTv;
    @BindView(R.id.second_tv)
    TextView secondTv;
    @BindView(R.id.skip_ll)
    LinearLayout skipLl;

    private PreferenceStore appPrefs;
    /**
     * Null when nothing is stored; every use below checks it first.
     */
    private BstActivity startInfo;
    private SplashHandler handler;
    private SplashCountDownTimer countDownTimer;
    /**
     * These request codes only need to differ from each other, so that onActivityResult can tell
     * the web page, login and guide results apart.
     */
    private static final int REQUEST_WEB = 200;
    private static final int REQUEST_LOGIN = 0xC9;
    private static final int REQUEST_GUIDE = 0xD1;

    /**
     * Sent by scheduleNextScreen and handled in SplashHandler by calling checkYYBThenNavigate.
     */
    private static final int MSG_TIMEOUT = 201;//定时完成
    private static final int MSG_SHOW_HELP = 202;//显示帮助页面
    /**
     * Sent one second after the start image finishes loading, to reveal the splash layout and
     * start the countdown.
     */
    private static final int MSG_SHOW_SPLASH_IMAGE = 203;//显示启动图片


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.openActivityDurationTrack(false);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        initMagicWindow();
        // Created before the permission request, because every later timed step posts through this
        // handler.
        this.handler = new SplashHandler(this);
        this.appPrefs = PreferenceStore.getInstance(this);

        this.startInfo = this.getStartInfo();
        //读取启动图片，读取广告时长
        int time = 5;//默认倒计时5秒
        if (startInfo != null) {
            int countDown = NumberUtil.toInt(startInfo.getCountdown());
            time = countDown > 0 ? countDown : time;
        }
        // Only created here; it starts in showSplashImage, and skip, image clicks or
        // scheduleNextScreen can cancel it before then.
        countDownTimer = new SplashCountDownTimer(this, time * 1000);

        //应用的语言选择
        AppConfig.selectedId = "" + appPrefs.getInt("language");
        AppConfig.isLoading = AppStatusUtil.isLoading(this);
        // 默认赔率公司，存在则取存储的
        int oddsCompanyId = appPrefs.getInt("defaultoddscompanyid");
        // A stored 0 counts as no saved company, and AppConfig.requestCode keeps its current
        // value.
        if (oddsCompanyId != 0) {
            AppConfig.requestCode = oddsCompanyId;
        }
        //获取屏幕尺寸
        MyApplication.readScreenMetrics(this);

        // Runs last, so preferences, start info and the timer are ready when routing begins.
        this.checkPermissions();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The flags are reapplied on each focus change. On devices below KitKat the system bars
        // are left as they are.
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int options = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    //布局占据全屏，但不隐藏系统栏
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    //隐藏系统栏
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(options);
        }
    }

    private void checkPermissions() {
        // Both the granted callback and the rationale interceptor route onward, so the splash
        // continues whether or not the permission is granted.
        new PermissionRequest.Builder(this)
                .setPermissions(new String[]{Manifest.permission.READ_PHONE_STATE})
                .setGrantedListener(new GrantedCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        routeAfterPermissions();
                    }
                }).setRationaleInterceptor(new RationaleInterceptor() {
                    @Override
                    public boolean shouldInterceptRationale(List<String> permissions, boolean alwaysDenied) {
                        routeAfterPermissions();
                        return true;
                    }
                }).build();
    }


    private void initMagicWindow() {
        MWConfiguration config = new MWConfiguration(this);
        config.setLogEnable(false);
        MagicWindowSDK.initSDK(config);
        MLink.getInstance(this).deferredRouter();
        registerMLinkRoutes(getApplication());
    }

    /**
     * Uses the application context. The default route and the "bindShop" route each get their own
     * callback class below.
     */
    private static void registerMLinkRoutes(Context applicationContext) {
        //注册默认路由回调
        MLinkAPIFactory.createAPI(applicationContext).registerDefault(new HomeLinkCallback());
        //注册自定义路由回调
        MLinkAPIFactory.createAPI(applicationContext).register("bindShop", new ParamSaveCallback());
    }

    /**
     * 权限控件跳转处理
     */
    private void routeAfterPermissions(){
        Logger.info(TAG, "onStart activity");
        //读取是否是第一次打开
        int isFirstOpen = appPrefs.getInt("isfirstopen");
        int type = 0;

        if (isFirstOpen == 0) {
            //设置第一次打开
            appPrefs.putInt("isfirstopen", 1);
            openHelpPage();
        } else {
            File start = null;
            // Only an image that is already in ImageLoader's disk cache is shown. A missing URL or
            // a cache miss leaves start null and moves on after 1000 ms.
            if (this.startInfo != null && !TextUtils.isEmpty(this.startInfo.getStartImg())) {
                String sImageUrl = this.startInfo.getStartImg();
                start = ImageLoader.getInstance().getDiskCache().get(sImageUrl);
            }
            //1表示存在图片缓存
            if (start != null)
                type = 1;

            if (type == 1) {
                this.showStartImage(this.startInfo.getStartImg());
            } else {
                this.scheduleNextScreen(1000);
            }
        }
    }

    private BstActivity getStartInfo() {
        return this.appPrefs.getObject(BstActivity.class);
    }

    /**
     * 根据图片的大小处理布局
     */
    private void showStartImage(final String imageUri) {
        // minHeight is the 16:9 height for the screen width. For width 1080 it is 1920: a
        // 1920-pixel-tall screen hides brandIv, and a 2340-pixel-tall one shows it at 2 * 1080 / 9
        // = 240 pixels high.
        splashLl.setVisibility(View.VISIBLE);
        int screenWidth = ScreenUtil.getScreenWidth(this);
        int minHeight = screenWidth * 16 / 9;
        int currentHeight = ScreenUtil.getScreenHeight(this);

        if (currentHeight <= minHeight) {
            brandIv.setVisibility(View.GONE);
        } else {
            brandIv.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = brandIv.getLayoutParams();
            layoutParams.height = 2 * screenWidth / 9;
            brandIv.setLayoutParams(layoutParams);
        }

        // A failed load skips the countdown and navigates at once, a completed load goes to
        // showLoadedImage, and a cancelled load posts MSG_TIMEOUT with no delay.
        ImageLoader.getInstance().displayImage(imageUri, new ImageViewAware(this.splashIv), buildDisplayOptions(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                checkYYBThenNavigate();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                showLoadedImage(view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                scheduleNextScreen(0);
            }
        });
    }

    /**
     * 使用DisplayImageOptions.Builder()创建DisplayImageOptions
     */
    private DisplayImageOptions buildDisplayOptions() {
        // The transparent shape is shown both while loading and on failure, so no placeholder
        // graphic appears.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.shape_transparent)
                .showImageOnFail(R.drawable.shape_transparent)
                .build();
        return options;
    }

    private void showLoadedImage(View view, Bitmap loadedImage) {
        // Without a bitmap or an ImageView to show it in, the screen moves on after 1000 ms
        // instead of showing the splash.
        if (loadedImage == null || !(view instanceof ImageView)) {
            scheduleNextScreen(1000);
            return;
        }
        // The image fades in over 500 ms; MSG_SHOW_SPLASH_IMAGE follows 1000 ms later to reveal
        // the layout and start the countdown.
        FadeInBitmapDisplayer.animate(view, 500);
        ((ImageView) view).setImageBitmap(loadedImage);

        this.handler.sendEmptyMessageDelayed(MSG_SHOW_SPLASH_IMAGE, 1000);
    }

    /**
     * 显示启动页面
     */
    private void showSplashImage() {
        // countDownTimer is null when skip or an image click cancelled it first, and then no
        // countdown runs.
        rootRl.setVisibility(View.VISIBLE);
        if (this.countDownTimer != null) this.countDownTimer.start();
    }

    /**
     * 显示帮助界面
     */
    private void openHelpPage() {
        // Finishing the splash removes it from the back stack behind the help page.
        Intent intent = new Intent(this, UserHelpActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    /**
     * 安排进入下一个界面
     */
    private void scheduleNextScreen(long delayMillis) {
        // Scheduling is dropped once the activity is finishing or destroyed, so no timeout is
        // queued for a dead screen.
        if (isActivityDestroyed(this)) {
            return;
        }

        // Stops the timer so its onFinish cannot queue a second timeout after this one.
        cancelCountDown();

        // Several timeouts can be queued, for example by a skip click and the timer. The first to
        // fire runs checkYYBThenNavigate, which removes the rest.
        this.handler.sendEmptyMessageDelayed(MSG_TIMEOUT, delayMillis);

    }

    private void checkYYBThenNavigate() {
        this.handler.removeMessages(MSG_TIMEOUT);
        // Both callbacks lead to showGuideOrHome, so the result of the check never changes where
        // the app goes.
        MLinkAPIFactory.createAPI(this).checkYYB(this, new YYBCallback() {
            @Override
            public void onFailed(Context arg0) {
                showGuideOrHome();
            }

            @Override
            public void onSuccess() {
                showGuideOrHome();
            }
        });
    }

    private void showGuideOrHome() {
        // The guide is started for a result; onActivityResult then opens home for REQUEST_GUIDE
        // whatever the result code.
        boolean needShown = !AppStatusUtil.isGuideShown(this);
        if (needShown) {
            Intent intent = new Intent(this, UserGuideActivity.class);
            startActivityForResult(intent, REQUEST_GUIDE);
        } else {
            openHome();
        }
    }

    private void openHome() {
        // Finishing the splash keeps it out of the back stack behind home.
        Intent intent = IntentUtils.createHomeIntent(this);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with JPushInterface.onPause below.
        JPushInterface.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @OnClick({R.id.skip_ll,R.id.splash_iv})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.skip_ll) {//倒计时点击，跳过启动页
            this.scheduleNextScreen(100);
            StatisticHelper.trackEvent(this,"131");
        } else if (id == R.id.splash_iv) {//图片点击
            // An empty or missing start URL makes the image click do nothing. A URL containing
            // "login=1" sends the user to login first, and onActivityResult then opens the web
            // page.
            if (this.startInfo != null && !TextUtils.isEmpty(this.startInfo.getStartUrl())) {
                if (this.startInfo.getStartUrl().contains("login=1")) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    this.startActivityForResult(intent, REQUEST_LOGIN);
                } else {
                    Intent intent = CommonWebActivity.createIntent(this, this.startInfo.getStartUrl(),
                                this.startInfo.getStartTitle());
                    this.startActivityForResult(intent, REQUEST_WEB);
                }
                // Cancelled so the countdown cannot navigate away while the login or web page is
                // open; the flow resumes in onActivityResult.
                cancelCountDown();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All pending messages are removed. paused also makes SplashHandler ignore any message
        // that still arrives after destroy.
        cancelCountDown();
        this.handler.removeCallbacksAndMessages(null);
        this.handler.setPaused(true);
    }

    /**
     * Nulling the field makes repeat calls no-ops and keeps showSplashImage from starting a
     * cancelled timer.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the web page moves on after 100 ms, whatever the result code.
        if (requestCode == REQUEST_WEB) {
            this.scheduleNextScreen(100);
        } else if (requestCode == REQUEST_LOGIN) {
            // Login is followed by the web page for any result code; this intent carries no title,
            // unlike the one in onClick.
            if (this.startInfo != null && !TextUtils.isEmpty(this.startInfo.getStartUrl())) {
                Intent intent = CommonWebActivity.createIntent(this, this.startInfo.getStartUrl());
                this.startActivityForResult(intent, REQUEST_WEB);
            }
        } else if (requestCode == REQUEST_GUIDE) {
            openHome();
        }
    }


    /**
     * 静态SplashHandler，含有到SplashActivity的弱引用
     */
    private static class SplashHandler extends Handler {

        /**
         * A weak reference, so queued delayed messages do not keep a destroyed activity in memory.
         */
        WeakReference<SplashActivity> activityRef;
        private boolean paused = false;

        public SplashHandler(SplashActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        public void setPaused(boolean paused) {
            this.paused = paused;
        }

        @Override
        public void handleMessage(Message msg) {
            // Set in onDestroy; once paused, every message is dropped before any activity call.
            if (this.paused) {
                return;
            }
            switch (msg.what) {
                case MSG_TIMEOUT:
                    //计时时间到，跳到下一个界面
                    if (isReferenceAlive(this.activityRef)) {
                        this.activityRef.get().checkYYBThenNavigate();
                    }
                    break;
                case MSG_SHOW_HELP:
                    //显示帮助界面
                    if (isReferenceAlive(this.activityRef)) {
                        this.activityRef.get().openHelpPage();
                    }
                    break;
                case MSG_SHOW_SPLASH_IMAGE:
                    //显示启动图片
                    if (isReferenceAlive(this.activityRef)) {
                        this.activityRef.get().showSplashImage();
                    }
                    break;
            }
        }
    }

    /**
     * Gives the same outcomes as the inline listener in showStartImage, but reaches the activity
     * only through a weak reference after a liveness check.
     */
    private static class SplashImageListener implements ImageLoadingListener {


        private WeakReference<SplashActivity> activityRef;

        public SplashImageListener(SplashActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onLoadingStarted(String s, View view) {
            Logger.info("start", "loading started");
        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
            if (isReferenceAlive(this.activityRef)) {
                this.activityRef.get().checkYYBThenNavigate();
            }
        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {

            if (isReferenceAlive(this.activityRef)) {
                this.activityRef.get().showLoadedImage(view, bitmap);
            }
        }

        @Override
        public void onLoadingCancelled(String s, View view) {
            if (isReferenceAlive(this.activityRef)) {
                this.activityRef.get().scheduleNextScreen(0);
            }
        }
    }

    /**
     * 判断activity的弱引用是否存活
     *
     * @param activityRef 弱引用
     */
    public static boolean isReferenceAlive(WeakReference<SplashActivity> activityRef) {
        SplashActivity activity;
        // Returns false for a null reference, a cleared reference, or an activity that is
        // finishing or destroyed.
        return activityRef != null && (activity = activityRef.get()) != null && !isActivityDestroyed(activity);
    }

    /**
     * 判断activity是否destroyed
     *
     * @param activity activity
     */
    public static boolean isActivityDestroyed(SplashActivity activity) {
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
        return activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    private static class SplashCountDownTimer extends CountDownTimer {
        WeakReference<SplashActivity> activityRef;

        public SplashCountDownTimer(SplashActivity activity, long time) {
            // Ticks every 1000 ms for the given total time.
            super(time, 1000);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (isReferenceAlive(this.activityRef)) {
                // Integer division truncates, so 4980 ms remaining shows "(4)".
                long second = millisUntilFinished / 1000L;
                this.activityRef.get().secondTv.setText(String.format(Locale.CHINESE, "(%d)", second));
            }
        }

        @Override
        public void onFinish() {
            if (isReferenceAlive(this.activityRef)) {
                // Shows "(0)" at the end, then navigates after 100 ms through the usual timeout
                // path.
                this.activityRef.get().secondTv.setText(String.format(Locale.CHINESE, "(%d)", 0));
                this.activityRef.get().scheduleNextScreen(100);
            }
        }
    }

    private static class HomeLinkCallback implements MLinkCallback {
        @Override
        public void execute(Map<String, String> paramsMap, Uri uri, Context context) {
            // Builds the intent from the link parameters with HomeActivity as the target.
            MLinkIntentBuilder.buildIntent(paramsMap, context, HomeActivity.class);
        }
    }

    /**
     * 将路由回调的参数逐个保存到PatchPrefs中
     */
    private static class ParamSaveCallback implements MLinkCallback {
        @Override
        public void execute(Map<String, String> paramsMap, Uri uri, Context context) {
            // A null map is ignored. Each entry is saved under its own key, so a key saved earlier
            // is overwritten by a later link.
            if (paramsMap != null) {
                for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                    PatchPrefs.saveValue(context, entry.getKey(), entry.getValue());
                }
            }
        }
    }
}
