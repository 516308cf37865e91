/*
 * Runs the app's main screen: a drawer layout with a menu fragment on the start side and a main
 * content fragment, plus a header avatar that opens and closes the drawer. onCreate builds the
 * helper managers, registers with EventBus and the WeChat API, starts the patch, version,
 * user-info and settings requests, and routes any launch extras. onDestroy undoes those
 * registrations. Main-thread EventBus subscribers handle login, tab, token and push events by
 * refreshing the header or handing work to the managers. Score-change pushes are queued through a
 * Handler, filtered by the user's notification settings in userSetInfo, and then played as sound,
 * vibration and an overlay.
 */
package com.lansator.sportsapp.biz.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.home.HomeMainFragment;
import com.lansator.bst.biz.homepage.home.SignFloatManager;
import com.lansator.bst.biz.location.LocationHelper;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.common.ApiTokenUpdateEvent;
import com.lansator.bst.model.home.HomeStyleSwitchEvent;
import com.lansator.bst.image.AppSessionHelper;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.account.ApiCallbacks;
import com.lansator.sportsapp.account.AccountService;
import com.lansator.sportsapp.biz.home.routing.ImChatManager;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.home.routing.RedPacketNoticeHandler;
import com.lansator.sportsapp.biz.home.routing.StartupManager;
import com.lansator.sportsapp.biz.homemenupage.HomeNewMenuFragment;
import com.lansator.sportsapp.biz.usercenter.LoginActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.model.AppVersion;
import com.lansator.sportsapp.model.AttentionMatchId;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.PatchInfo;
import com.lansator.sportsapp.model.UserSetInfoModel;
import com.lansator.sportsapp.model.evbus.AdPopEvent;
import com.lansator.sportsapp.model.evbus.HomeTabSwitchEvent;
import com.lansator.sportsapp.model.evbus.HomeToggleDrawerEvent;
import com.lansator.sportsapp.model.evbus.IsPushModel;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.push.JPushExtraData;
import com.lansator.sportsapp.model.push.MatchScorePushData;
import com.lansator.sportsapp.model.usercenter.UserInfoResult;
import com.lansator.sportsapp.util.ActivityStack;
import com.lansator.sportsapp.util.FragmentSwitcher;
import com.lansator.sportsapp.util.GoalNotifier;
import com.lansator.sportsapp.util.OverlayHelper;
import com.lansator.sportsapp.util.PatchUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.update.AppUpdater;
import com.lansator.util.Router;
import com.lansator.permission.GrantedCallback;
import com.lansator.permission.PermissionRequest;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The two onResult overloads receive the user-info lookup and the app-version lookup.
 * AccountService requests both in onCreate, passing this activity as the callback.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener,
        ApiCallbacks.UserInfoCallback, ApiCallbacks.AppVersionCallback {
    private static final String TAG = "HomeActivity";

    /**
     * handleIntent reads these extras in a fixed order: group id, then URL, then tab index. Only
     * the first one present is acted on.
     */
    private static final String URL_KEY_EXTRA = "intent_url_key";
    private static final String GROUP_ID_EXTRA = "intent_group_id";
    private static final String TAB_INDEX_EXTRA = "intent_tab_index";

    private static final int DEFAULT_FLAG = 1;

    /**
     * These are the tab indexes passed to HomeMainFragment.selectTab. navigateToGroup maps group
     * id ranges onto a few of them.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_MESSAGE = 1;
    public static final int TAB_MATCH = 2;
    public static final int TAB_INFO = 3;
    public static final int TAB_FOUR = 4;
    public static final int TAB_FIVE = 5;
    public static final int TAB_SIX = 6;

    public static final int TAB_SEVEN = 7;

    public static final int TAB_EIGHT = 8;

    public static final int TAB_NINE = 9;

    /**
     * Holds the activity only through a weak reference, so a pending message does not keep a
     * finished activity in memory. Any message code other than 9 is ignored.
     */
    private static class WeakActivityHandler extends Handler {
        private WeakReference<Activity> activityRef;

        private WeakActivityHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 更新下载完成后关闭页面
                case 9: {
                    // get() is checked because the activity may already have been collected when
                    // the message arrives.
                    if (activityRef != null && activityRef.get() != null) {
                        activityRef.get().finish();
                    }
                    break;
                }
            }

        }
    }

    /**
     * Source retention means the marker is dropped at compile time. It lists no allowed values, so
     * nothing checks the tab index at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabIndex {
    }

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.header_iv)
    CircleImageView headerIv;

    @BindView(R.id.header_kuang_iv)
    ImageView headBoxIv;

    @BindView(R.id.header_kuang_text)
    TextView headBoxTv;

    @BindView(R.id.header_red_dot_view)
    View headerRedDotView;

    @BindView(R.id.menu_layout)
    FrameLayout menuLayout;

    @BindView(R.id.status_bar_view)
    View statusBarView;


    /**
     * Each factory sets exactly one extra. The extra is read by handleIntent, both on first
     * creation and through onNewIntent.
     */
    public static Intent intentForGroupId(Context context, int groupId) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(GROUP_ID_EXTRA, groupId);
        return intent;
    }

    public static Intent intentForUrl(Context context, String url) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(URL_KEY_EXTRA, url);
        return intent;
    }

    public static Intent intentForTabIndex(Context context, @TabIndex int tabIndex) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(TAB_INDEX_EXTRA, tabIndex);
        return intent;
    }

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        ActivityStack.getInstance().add(this);
        setupStatusBar();
        // The drawer menu is 86% of the screen width, truncated to an int. For example, a 1080 px
        // wide screen gives 928.8, which becomes 928.
        menuLayout.getLayoutParams().width = (int) (ScreenUtil.getScreenWidth(this) * 0.86f);

        //微信
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), AppConfig.wxAppId, false);
        wxApi.registerApp(AppConfig.wxAppId);
        // A failure while setting up the session is only logged, so the rest of onCreate still
        // runs.
        try {
            AppSessionHelper.initSession(this);
        } catch (Exception e) {
            Logger.e(TAG, "jpush set alias exception:" + e.toString());
        }

        // initManagers must run before the next two calls and before fragmentSwitcher is used,
        // because it creates all of those objects.
        initManagers();
        connectManager.attachListeners();
        pushManager.register();

        // An existing fragment in the container is reused if the fragment manager already holds
        // one, for example after the activity is recreated. Otherwise a new instance is made.
        HomeNewMenuFragment menuFragment = (HomeNewMenuFragment) fragmentSwitcher.findFragment(R.id.menu_fragment_container, HomeNewMenuFragment.class, null);
        if (menuFragment == null) {
            menuFragment = new HomeNewMenuFragment();
        }
        mainContentFragment = (HomeMainFragment) fragmentSwitcher.findFragment(R.id.main_content_layout, HomeMainFragment.class, null);
        if (mainContentFragment == null) {
            mainContentFragment = new HomeMainFragment();

        }

        fragmentSwitcher.addFragment(R.id.menu_fragment_container, menuFragment, false);
        fragmentSwitcher.addFragment(R.id.main_content_layout, mainContentFragment, false);
        // Startup popups and sign-in floats wait 3000 ms. This uses the handler field, which is
        // created during field initialization, before onCreate runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupManager.start();
                new SignFloatManager(HomeActivity.this, getSupportFragmentManager()).showFloats();
            }
        }, 3000);
        // Must exist before fetchAppVersion, because its version result hands it to AppUpdater, which
        // can close this page through message 9.
        activityHandler = new WeakActivityHandler(this);
        dataManager.fetchAppVersion(this, TAG, this);
        // A LoginEvent built from the current login state is handed straight to the subscriber.
        // This draws the header once at start without waiting for a posted event.
        onLoginEvent(new LoginEvent(LoginChecker.isLoggedIn()));

        // Calling the subscriber directly fetches user info at startup whenever the user is
        // already logged in.
        onPlaySuccess(new com.lansator.sportsapp.model.evbus.sendPlaySuccess());
        handleIntent(getIntent());

        // A pending keyword is opened once and then cleared, so a later creation does not open it
        // again.
        if (!TextUtils.isEmpty(AppState.lastKeyword)) {
            Router.getDefault().open(AppState.lastKeyword,this);
            AppState.lastKeyword = "";
        }

        // The settings arrive asynchronously. Until they do, onMatchScore drops every score push.
        loadUserSetInfo();
        dialogHelper = new OverlayHelper(this);
        toastView = View.inflate(this,R.layout.toast_mach_view,null);
        alertWindowHelper = new GoalNotifier();

    }

    private WeakActivityHandler activityHandler;
    private AccountService dataManager;
    private ImChatManager connectManager;
    private RedPacketNoticeHandler pushManager;
    private StartupManager popupManager;
    private HomeMainFragment mainContentFragment;

    FragmentSwitcher fragmentSwitcher;

    LocationHelper bstManager;

    @BindView(R.id.header_fl)
    FrameLayout mHeaderFl;

    OverlayHelper dialogHelper;
    View toastView;

    GoalNotifier alertWindowHelper;

    /**
     * Stays null until a settings request succeeds, and is replaced on each later successful
     * reload.
     */
    UserSetInfoModel.DataBean userSetInfo;
    /**
     * Sends a GET with memberId when a user is present. On a null parse, a status other than 1, or
     * missing data, it keeps the previous value.
     */
    private void loadUserSetInfo() {
        if (AppState.currentUser == null) {
            return;
        }
        String url = ApiUrls.setInfoGetUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", AppState.getCurrentUserId());
        AbHttpUtil http = new AbHttpUtil<>(this);
        http.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                UserSetInfoModel userSetInfoModel = JsonHelper.fromJson(content, UserSetInfoModel.class);
                if (userSetInfoModel == null || userSetInfoModel.getStatus() != 1 || userSetInfoModel.getData() == null) {
                    return;
                }
                userSetInfo = userSetInfoModel.getData();
            }
        });
    }

    /**
     * The managers are created in this order, and the patch check runs last.
     */
    private void initManagers() {
        connectManager = new ImChatManager(this);
        pushManager = new RedPacketNoticeHandler(this);
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager());
        dataManager = new AccountService();
        popupManager = new StartupManager(this, getSupportFragmentManager());

        checkPatch();
    }

    /**
     * Because && short-circuits, loadTestPatchFromStorage is called only when read permission is
     * missing. The network request is skipped only if that call also returns true. In every other
     * case, the version, source and channel are posted to the patch URL.
     */
    private void checkPatch() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && PatchUtil.loadTestPatchFromStorage()) {
            return;
        }
        AbRequestParams params = new AbRequestParams();
        params.put("version", MyApplication.getInstance().getVersionName(this));
        params.put("source", AppConfig.sportType);
        params.put("chanel", com.umeng.a.a_2.b(this));
        AbHttpUtil httpUtil = new AbHttpUtil<>(this);
        httpUtil.post(ApiUrls.patchUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.i("aaa", "patch content:" + content);
                PatchInfo info = JsonHelper.fromJson(content, PatchInfo.class);
                // If the response does not parse, no patch is fetched.
                if (info == null)
                    return;
                PatchUtil.fetchPatch(HomeActivity.this, info);
            }
        });
    }

    /**
     * The placeholder view takes the status bar height and is shown only on API 19 and above.
     */
    private void setupStatusBar() {
        boolean enableStatusBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        statusBarView.getLayoutParams().height = ScreenUtil.getStatusBarHeight(this);
        statusBarView.setVisibility(enableStatusBar ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // These steps reverse the registrations made in onCreate. Unregistering from EventBus
        // stops any further events reaching the destroyed activity.
        ActivityStack.getInstance().remove(this);
        EventBus.getDefault().unregister(this);
        connectManager.detachListeners();
        pushManager.unregister();
        if (null != wxApi) {
            wxApi.unregisterApp();
        }
        super.onDestroy();
    }


    /**
     * onCreate also calls this directly, not only EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaySuccess(sendPlaySuccess data) {
        // 如果已经登录，获取用户信息
        if (LoginChecker.isLoggedIn()) {
            dataManager.fetchUserInfo(this, TAG, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitch(HomeTabSwitchEvent event) {
        // Tab index 8 hides the header. Every other index shows it.
        mHeaderFl.setVisibility(event.currentTabIndex == 8 ? View.GONE : View.VISIBLE);
    }

    /**
     * The posted model only acts as a trigger. Its contents are ignored, and the settings are
     * fetched again from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSetInfo(UserSetInfoModel userSetInfoModel) {
        loadUserSetInfo();
    }

    /**
     * A null payload is ignored. A transparent drawable covers both loading and failure.
     * Visibility of the box views is set by onLoginEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadBoxData(IsShowData isShowData) {
        if (isShowData == null) {
            return;
        }
        com.bumptech.glide.Glide.with(this).load(isShowData.getPictureBox())
                .asBitmap()
                .placeholder(R.drawable.shape_transparent)
                .error(R.drawable.shape_transparent)
                .into(headBoxIv);
        headBoxTv.setText(isShowData.getTheme());
    }

    @Override
    public void onResult(int status, UserInfoResult response) {
        // A 200 status with a body posts a login event, which this activity's own onLoginEvent
        // also receives. A 400 status while logged in resets the user id to "0", posts a logout,
        // shows the "user info has expired" toast and opens LoginActivity with CLEAR_TOP. Any
        // other status changes nothing here.
        if (status == 200 && response != null) {
            EventBus.getDefault().post(new LoginEvent(true));
        } else if (status == 400 && LoginChecker.isLoggedIn()) {
            if (AppState.currentUser != null)
                AppState.currentUser.setUserId(0 + "");
            EventBus.getDefault().post(new LoginEvent(false));
            ToastUtil.getInstance(this).show("用户信息已过期");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        // This runs after every branch, so the chat manager always gets the login state as it
        // stands after the handling above.
        connectManager.updateLogin(LoginChecker.isLoggedIn());
    }

    /**
     * 登陆和非登陆状态 更新头像
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // The URL stays empty when logged out or when no user is loaded. The circular drawable is
        // used as both placeholder and error image.
        boolean isLogin = event.isLogin;

        String url = "";
        if (isLogin) {
            url = AppState.currentUser != null ? AppState.currentUser.getIcon() : "";
        }

        com.bumptech.glide.Glide.with(this).load(url)
                .asBitmap()
                .placeholder(R.drawable.circular)
                .error(R.drawable.circular)
                .into(headerIv);
        if (isLogin) {
            if (AppState.currentUser != null) {
                // The red dot shows when the message count is non-empty and parses above zero. For
                // example, "3" shows it, while "0" or an empty string hides it.
                boolean hasMessage = !TextUtils.isEmpty(AppState.currentUser.getMsgCount()) && Integer.parseInt(AppState.currentUser.getMsgCount()) > 0;
                headerRedDotView.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
            }
            // The logged-in guide is requested on every login event that reports a logged-in
            // state.
            popupManager.fetchLoggedInGuide();
        } else {
            headerRedDotView.setVisibility(View.GONE);
        }
        // The avatar frame image and its caption are visible only while logged in.
        headBoxIv.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        headBoxTv.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenUpdate(ApiTokenUpdateEvent event) {
        // EventBus registration at the top of onCreate comes before initManagers, so this guard
        // covers an event delivered in between.
        if (popupManager == null)
            return;
        // Only codes 272 and 273 trigger work. Any other code is ignored.
        if (event.getEvent() == 272) {
            popupManager.requestInitToken();
        } else if (event.getEvent() == 273) {
            popupManager.uploadStatistics();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdPop(AdPopEvent event){
    }

    @Override
    public void onResult(int status, AppVersion response) {
        // Only a 200 result creates the updater. It receives the weak handler, through which it
        // can later finish this activity.
        if (status == 200) {
            new AppUpdater(this, activityHandler).checkUpdate();
        }
    }

    @OnClick({R.id.header_fl})
    public void onClick(View v) {
        // onToggleDrawer never reads its event, so passing null is allowed here.
        if (v.getId() == R.id.header_fl) {
            onToggleDrawer(null);
        }
    }

    /**
     * 打开或关闭侧边栏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToggleDrawer(HomeToggleDrawerEvent event) {
        // The drawer toggles each time. A statistics record is written only when it opens.
        if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.openDrawer(GravityCompat.START);
            //侧边栏-显示用户中心
            StatisticsManager.recordDefault(this, "00000", "侧边栏-显示用户中心");
        } else {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * PageRouter gets the first chance and ends handling if it returns true. Otherwise 1000–1099
     * and 3000–3099 go to the home tab, 2000–2099 to messages, 7000 to info, and 8000 to tab six.
     * For example, 2050 selects TAB_MESSAGE, while 1100 matches nothing and leaves the tab
     * unchanged.
     */
    private void navigateToGroup(int groupId) {
        if (PageRouter.getInstance().openPage(groupId, null)) {
            return;
        } else {
            if (groupId >= 1000 && groupId < 1100) {
                selectTab(TAB_HOME);
            } else if (groupId >= 2000 && groupId < 2100) {
                selectTab(TAB_MESSAGE);
            } else if (groupId >= 3000 && groupId < 3100) {
                selectTab(TAB_HOME);
            } else if (groupId == 7000) {
                selectTab(TAB_INFO);
            } else if (groupId == 8000) {
                selectTab(TAB_SIX);
            }
        }
    }

    /**
     * Does nothing when the main fragment is missing.
     */
    private void selectTab(int tabIndex) {
        if(mainContentFragment != null){
            mainContentFragment.selectTab(tabIndex);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }


    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // -1 means the extra is absent. For example, an intent carrying both group id 7000 and a
        // URL only navigates to the group.
        int groupId = intent.getIntExtra(GROUP_ID_EXTRA, -1);
        String urlKey = intent.getStringExtra(URL_KEY_EXTRA);
        int tabIndex = intent.getIntExtra(TAB_INDEX_EXTRA, -1);

        if (groupId != -1) {
            navigateToGroup(groupId);
        } else if (!TextUtils.isEmpty(urlKey)) {
            Router.getDefault().open(urlKey,this);
        } else if (tabIndex != -1) {
            selectTab(tabIndex);
        }

    }

    /**
     * Counts presses outside the drawer and resets to 0 when resetBackPressTask runs. For example,
     * presses at 0 ms and 1000 ms exit the app. A press at 2000 ms after a single earlier one
     * shows the toast again.
     */
    private int backPressCount = 0;
    private Handler handler = new Handler();
    Runnable resetBackPressTask = new Runnable() {

        @Override
        public void run() {
            backPressCount = 0;
        }
    };

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            backPressCount++;
            switch (backPressCount) {
                case 1:
                    // The first press only shows the "press again to exit" toast.
                    ToastUtil.getInstance(this).show("再按一次退出程序");
                    break;
                case 2:
                    // The pending reset is removed before the normal back handling.
                    handler.removeCallbacks(resetBackPressTask);
                    super.onBackPressed();
                    break;
            }

            // This is posted on every press outside the drawer, including the second, so the count
            // returns to 0 1500 ms after the latest press.
            handler.postDelayed(resetBackPressTask, 1500);
        }
    }

    /**
     * Set from IsPushModel events. When it is true and the only-attention setting is off, every
     * score push passes the attention check.
     */
    boolean isPush;

    /**
     * A reusable list that is cleared and rebuilt from stored preferences on each attention check.
     */
    ArrayList<String> attentionMatchIds = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushModel(IsPushModel isPushModel) {
        isPush = isPushModel.isPush();
    }

    /**
     * 接收极光推送的比分变化消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJPushExtra(JPushExtraData jPushExtraData) {
        Logger.i("aaaa", jPushExtraData.getMessage());
        // Only "ChangeScore" messages go on. Each non-null parsed item is wrapped in a Bundle
        // under "Data" and sent to matchScoreHandler. Each score is therefore handled in its own
        // later looper message, not inside this subscriber.
        if (!TextUtils.equals(jPushExtraData.getMessage(), "ChangeScore")) {
            return;
        }
        List<MatchScorePushData> datas = JsonHelper.parseList(jPushExtraData.getContent(), MatchScorePushData.class);

        Logger.i("aaaa", jPushExtraData.getMessage());
        // 解析list调用 model处理
        for (MatchScorePushData data : datas) {
            if (data != null) {
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putSerializable("Data", data);
                message.setData(bundle);
                matchScoreHandler.sendMessage(message);
            }
        }
    }

    /**
     * Created with the no-argument constructor during activity construction, so it runs on the
     * main looper. It unpacks the "Data" entry and passes it to onMatchScore.
     */
    Handler matchScoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data;
            MatchScorePushData matchScorePushData;
            if ((data = msg.getData()) != null) {
                matchScorePushData = (MatchScorePushData) data.getSerializable("Data");
                onMatchScore(matchScorePushData);
            }
        }
    };

    private void onMatchScore(MatchScorePushData data) {

        // All pushes are dropped while the settings are not yet loaded.
        if (userSetInfo == null)
            return;
        /**
         * ---->总按钮 ---->每天请求时间 --->声音
         *                    震动
         */
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        int mHour = t.hour;
        Logger.i("aaaaaa", "mHour>>>>" + mHour);

        // With no-disturb on, hours 2 through 8 inclusive are silent: 8:59 is dropped, but 9:00
        // passes. Outside that window the push goes on whatever msgPush is. With no-disturb off,
        // only msgPush equal to 1 lets it through.
        if (userSetInfo.getNoDisturb() == 1) {
            if (mHour >= 2 && mHour <= 8) {
                Logger.i("aaaa", "mHour>>>");
                return;
            }
            Logger.i("aaaa", "pushMsg>>>");
            checkAttention(data);
        } else if (userSetInfo.getMsgPush() == 1) {
            checkAttention(data);
        }
    }


    /**
     * With only-attention on, a push notifies only if its mid appears in the stored attention
     * list. With it off, isPush true notifies every push, and otherwise the same list check
     * applies.
     */
    private void checkAttention(final MatchScorePushData data) {
        /**
         * 0->------>是否关注--------------> 声音
         *                               震动
         */

        if (userSetInfo.getOnlyAttention() == 1) {
            Logger.i("aaaa", "getOnlyAttention>>>");
            //只关注的比赛ID
            AttentionMatchId attentionId = PreferenceStore.getInstance(this).get(AttentionMatchId.class, "attention_match_id", true);
            attentionMatchIds.clear();
            if (attentionId != null && !TextUtils.isEmpty(attentionId.getData())) {
                String idsText = attentionId.getData();
                String[] idStrs = idsText.split("");
                for (int i = 0; i < idStrs.length; i++) {
                    attentionMatchIds.add(idStrs[i]);
                }
            }
            for (String matchId : attentionMatchIds) {
                if (matchId.equals(data.getMid())) {
                    Logger.i("aaaa", "matchid>>>");
                    notifyGoal(data);
                }
            }


        } else {
            if (isPush) {
                notifyGoal(data);
            } else {
                AttentionMatchId attentionId = PreferenceStore.getInstance(this).get(AttentionMatchId.class, "attention_match_id", true);
                attentionMatchIds.clear();
                if (attentionId != null && !TextUtils.isEmpty(attentionId.getData())) {
                    String idsText = attentionId.getData();
                    String[] idStrs = idsText.split("");
                    for (int i = 0; i < idStrs.length; i++) {
                        attentionMatchIds.add(idStrs[i]);
                    }
                }
                for (String matchId : attentionMatchIds) {
                    if (matchId.equals(data.getMid())) {
                        Logger.i("aaaa", "matchid>>>");
                        notifyGoal(data);
                    }
                }
            }
        }
    }

    private void notifyGoal(MatchScorePushData data) {
        // Sound plays only when goalSound is 1.
        if (userSetInfo.getGoalSound() == 1) {
            MediaPlayer mp = MediaPlayer.create(this, R.raw.goal);
            if (mp != null) {
                mp.start();
            }
        }


        if (userSetInfo.getGoalShock() == 1) {
            // Under the Android Vibrator pattern format, the first value is a delay and the rest
            // alternate on and off. That gives a 200 ms wait, then on 200, off 200, on 300, off
            // 200, on 400, off 200, on 300: 2000 ms in total.
            long[] pattern = {200, 200, 200, 300, 200, 400, 200, 300};
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(pattern, -1); // -1 ——> 不重复， i ——> 从i个元素开始重复
        }

        // Sound and vibration above have already run. Only the overlay is skipped when the
        // activity is finishing, or destroyed on API 17 and above, where isDestroyed exists.
        if (isFinishing()) {
            return;
        }
        // A final copy lets the anonymous permission callback capture the push data.
        final MatchScorePushData finalData = data;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && isDestroyed()){
            return;
        }
        // Asks for overlay permission. Only once it is granted is the notifier bound to this
        // activity and asked to show the score.
        new PermissionRequest.Builder(this).setPermissions(
                new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW})
                .setGrantedListener(new GrantedCallback() {
                    @Override
                    public void onGranted(List<String> successList, boolean allGranted) {
                        alertWindowHelper.bind(HomeActivity.this);
                        alertWindowHelper.show(finalData);
                    }
                })
                .build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStyleSwitch(HomeStyleSwitchEvent event) {
        // Replaces the main content container with the same fragment instance that is already
        // held.
        fragmentSwitcher.replaceFragment(R.id.main_content_layout, mainContentFragment);
    }
}
