/*
 * Hosts the home screen: setup registers with EventBus and the WeChat API, adds HomeTabFragment,
 * starts StartupManager after three seconds, requests the app version and user info, and routes
 * intent extras. Score pushes arrive as JPushExtraData events and are queued one match per message
 * on MatchScoreHandler. Each then passes quiet-hour, push-switch and followed-match checks in
 * handleScorePush and filterByAttention before notifyGoal alerts the user. Settings fetched by
 * loadUserSettings gate that path, so pushes before the fetch succeeds are dropped. onDestroy
 * undoes the registrations made in initViews.
 */
package com.lansator.sportsapp.biz.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.IntDef;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.text.format.Time;

import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.home.HomeTabFragment;
import com.lansator.bst.image.AppSessionHelper;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.account.ApiCallbacks;
import com.lansator.sportsapp.account.AccountService;
import com.lansator.sportsapp.biz.home.routing.ImChatManager;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.home.routing.RedPacketNoticeHandler;
import com.lansator.sportsapp.biz.home.routing.StartupManager;
import com.lansator.sportsapp.biz.usercenter.LoginActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.model.AppVersion;
import com.lansator.sportsapp.model.AttentionMatchId;
import com.lansator.sportsapp.model.UserSetInfoModel;
import com.lansator.sportsapp.model.evbus.AdPopEvent;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.push.JPushExtraData;
import com.lansator.sportsapp.model.push.MatchScorePushData;
import com.lansator.sportsapp.model.usercenter.UserInfoResult;
import com.lansator.sportsapp.util.ActivityStack;
import com.lansator.sportsapp.util.GoalNotifier;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.update.AppUpdater;
import com.lansator.util.Router;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity1 extends BaseActivity implements ApiCallbacks.UserInfoCallback, ApiCallbacks.AppVersionCallback {
    private static final String TAG = "HomeActivity1";
    private StartupManager tabAdapter;
    private ImChatManager pushManager;
    private RedPacketNoticeHandler statsHelper;
    private AccountService dataRequester;
    /**
     * Passed to AppUpdater once the version check returns 200, so the updater can close this
     * activity through message code 9.
     */
    private DismissHandler dismissHandler;
    private IWXAPI wxApi;
    private Handler uiHandler = new Handler();
    private GoalNotifier goalNotifier;
    /**
     * Read only in filterByAttention; when true every score push alerts, otherwise only followed
     * matches do. It starts as false.
     */
    private boolean notifyAllMatches;
    /**
     * Counts back presses inside the 1500 ms window that resetBackPressTask closes.
     */
    private int backPressCount = 0;
    private Handler scoreHandler;
    /**
     * Followed match ids that filterByAttention compares with each push. As a field it keeps
     * entries added by earlier pushes.
     */
    ArrayList<String> attentionMatchIds=new ArrayList<>();
    private Runnable resetBackPressTask = new Runnable() {
        @Override
        public void run() {
            backPressCount = 0;
        }
    };
    /**
     * Stays null until loadUserSettings gets a status-1 reply, and handleScorePush ignores pushes
     * while it is null.
     */
    private UserSetInfoModel.DataBean userSettings;

    public static final int TAB_INDEX_0 = 0;
    public static final int TAB_INDEX_1 = 1;
    public static final int TAB_INDEX_2 = 2;
    public static final int TAB_INDEX_3 = 3;

    /**
     * With SOURCE retention this only lets lint restrict tab arguments to 0–3. Nothing is checked
     * at runtime.
     */
    @IntDef({TAB_INDEX_0, TAB_INDEX_1, TAB_INDEX_2, TAB_INDEX_3})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabIndex {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        ActivityStack.getInstance().add(this);
        EventBus.getDefault().register(this);
        wxApi = WXAPIFactory.createWXAPI(this.getApplicationContext(), AppConfig.wxAppId, false);
        wxApi.registerApp(AppConfig.wxAppId);
        // Created on the main thread, so score messages are handled on the main looper, where
        // handleScorePush can touch the UI.
        scoreHandler = new MatchScoreHandler(this);

        // Must run before the version and user-info requests below, because it creates
        // dataRequester.
        initFragments();

        // 容错处理,初始化失败时忽略
        try {
            AppSessionHelper.initSession(this);
        } catch (Exception e) {

        }

        //延时3秒后启动
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // StartupManager is built in initFragments, which has run by the time this fires,
                // so tabAdapter is non-null here.
                tabAdapter.start();
            }
        }, 3000);

        dismissHandler = new DismissHandler(this);


        // This reply reaches the version result, which hands dismissHandler to AppUpdater.
        dataRequester.fetchAppVersion(this, TAG, this);
        // Called directly so the user-info check also runs at launch, not only when a
        // sendPlaySuccess event is posted.
        onPlaySuccess(new sendPlaySuccess());
        // 处理intent
        handleIntent(getIntent());

        if (!AbStrUtil.isEmpty(AppState.lastKeyword)) {
            Router.getDefault().open(AppState.lastKeyword, this);
            // Cleared after routing so the pending keyword opens only once, not again on a later
            // launch.
            AppState.lastKeyword = "";
        }

        loadUserSettings();
        goalNotifier = new GoalNotifier();
    }

    private void initFragments() {
        pushManager = new ImChatManager(this);
        statsHelper = new RedPacketNoticeHandler(this);
        dataRequester = new AccountService();

        tabAdapter = new StartupManager(this, getSupportFragmentManager());
        Fragment fragment = new HomeTabFragment();
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.add(R.id.container_layout, fragment).commitAllowingStateLoss();
    }

    private void loadUserSettings() {
        // Skips the request with no user, which leaves userSettings null and score alerts off.
        if (AppState.currentUser == null) {
            return;
        }

        String url = ApiUrls.setInfoGetUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", AppState.getCurrentUserId());
        final AbHttpUtil httpUtil = new AbHttpUtil(this);
        httpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                UserSetInfoModel userSetInfoModel = JsonHelper.fromJson(content, UserSetInfoModel.class);
                // Only status 1 with a non-null data block replaces the settings. A failed or
                // malformed reply keeps the previous value.
                if (userSetInfoModel != null && userSetInfoModel.getStatus() == 1 && userSetInfoModel.getData() != null) {
                    userSettings = userSetInfoModel.getData();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaySuccess(sendPlaySuccess type) {
        if (LoginChecker.isLoggedIn()) {
            // The reply arrives in onResult(int, UserInfoResult), which either confirms the login
            // or logs the user out.
            dataRequester.fetchUserInfo(this, TAG, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdPopEvent(AdPopEvent event) {
        tabAdapter.showActivityPopupIfNeeded();
    }


    @Override
    public void onResult(int state, AppVersion appVersion) {
        // Any state other than 200 skips the update check.
        if (state == 200) {
            AppUpdater updater = new AppUpdater(this, dismissHandler);
            updater.checkUpdate();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private final static String URL_KEY_EXTRA = "intent_url_key";
    private final static String GROUP_ID_EXTRA = "intent_group_id";
    private final static String TAB_INDEX_KEY = "intent_tab_index";

    /**
     * 根据GroupId 访问URL或其他
     */
    public static Intent newIntentForGroup(Context context, int id) {
        Intent intent = new Intent(context, HomeActivity1.class);
        intent.putExtra(GROUP_ID_EXTRA, id);
        return intent;
    }

    /**
     * 加载指定URL
     */
    public static Intent newIntentForUrl(Context context, String url) {
        Intent intent = new Intent(context, HomeActivity1.class);
        intent.putExtra(URL_KEY_EXTRA, url);
        return intent;
    }

    public static Intent newIntentForTab(Context context, @TabIndex int tabIndex) {
        Intent intent = new Intent(context, HomeActivity1.class);
        intent.putExtra(TAB_INDEX_KEY, tabIndex);
        return intent;
    }

    /**
     * Priority is group id, then URL, then tab. -1 and an empty URL mean the extra is absent. Only
     * the first one present is acted on, so an intent with both a group id and a URL routes by
     * group only.
     */
    private void handleIntent(Intent intent) {
        if (intent != null) {
            int groupId = intent.getIntExtra(GROUP_ID_EXTRA, -1);
            final String url = intent.getStringExtra(URL_KEY_EXTRA);
            final int tabIndex = intent.getIntExtra(TAB_INDEX_KEY, -1);
            if (groupId != -1) {
                handleGroupId(groupId);
            } else if (!TextUtils.isEmpty(url)) {
                Router.getDefault().open(url, this);
            } else if (tabIndex != -1) {
                selectTab(tabIndex);
            }
        }
    }


    /**
     * 处理GroupId
     */
    private void handleGroupId(int groupId) {
        // PageRouter gets the first chance. A true result means it opened a page and no tab switch
        // is needed.
        if (PageRouter.getInstance().openPage(groupId, null)) {
            return;
        }

        // Ranges are half-open. For example, 1050 selects tab 0, 2099 selects tab 1, 2100 matches
        // nothing, and 3000 also selects tab 0. Only the exact values 7000 and 8000 map to tabs 2
        // and 3.
        if (groupId >= 1000 && groupId < 1100) {
            selectTab(TAB_INDEX_0);
        }
        else if (groupId >= 2000 && groupId < 2100) {
            selectTab(TAB_INDEX_1);
        }
        else if (groupId >= 3000 && groupId < 3100) {
            selectTab(TAB_INDEX_0);
        }
        else if (groupId == 7000) {
            selectTab(TAB_INDEX_2);
        }
        else if (groupId == 8000) {
            selectTab(TAB_INDEX_3);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushExtraData(JPushExtraData event ) {
        Logger.info("aaaa",event.getMessage());
        // Only "ChangeScore" messages are handled. The content is a JSON list, and each non-null
        // entry is posted as its own message under the "Data" key, which MatchScoreHandler reads
        // back.
        if(TextUtils.equals(event.getMessage(),"ChangeScore"))
        {
            List<MatchScorePushData> data= JsonHelper.parseList(event.getContent(),MatchScorePushData.class);
            Logger.info("aaaa",event.getMessage());
            for(MatchScorePushData pushData:data) {
                if (pushData != null) {
                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Data", pushData);
                    msg.setData(bundle);
                    scoreHandler.sendMessage(msg);
                }
            }
        }
    }


    @Override
    public void onResult(int state, UserInfoResult userInfoResult) {
        // 200 with a body confirms the session. 400 ends it, but only if the user still counts as
        // logged in. Other states are ignored.
        if (state == 200 && userInfoResult != null) {
            EventBus.getDefault().post(new LoginEvent(true));

        } else if (state == 400) {
            if (LoginChecker.isLoggedIn()) {
                if (AppState.currentUser != null) {
                    // Setting the id to "0" is how this logs the user out locally before
                    // LoginEvent(false) is posted.
                    AppState.currentUser.setUserId("0");
                }
                EventBus.getDefault().post(new LoginEvent(false));

                ToastUtil.getInstance(this).show("用户信息已过期");
                Intent intent = new Intent(this, LoginActivity.class);
                // CLEAR_TOP removes any activities above an existing LoginActivity in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);
            }
        }
    }


    /**
     * With no-disturb on, alerts are dropped while the hour is 2 through 8 inclusive, and the push
     * switch is not consulted. For example, 08:59 has hour 8 and is silent, while 09:00 alerts.
     * With no-disturb off, only msgPush == 1 lets the push through.
     */
    private void handleScorePush(MatchScorePushData data) {
        if(null != this.userSettings) {
            Time t = new Time();
            t.setToNow();
            int mHour = t.hour;
            Logger.info("aaaaaa","mHour>>>>"+mHour);
            //免打扰时,2点到8点之间不提示
            if(userSettings.getNoDisturb()==1)
            {
                if((mHour>=2)&&(mHour<=8))
                {
                    Logger.info("aaaa","mHour>>>");
                }
                else{
                    Logger.info("aaaa","pushMsg>>>");
                    filterByAttention(data);

                }
            }else  if(userSettings.getMsgPush()==1)
            {
                filterByAttention(data);
            }

        }
    }


    /**
     * 是否只看关注比赛进行赛选
     */
    private void filterByAttention(MatchScorePushData data) {
        // Both branches match by equality against data.getMid(). The only-attention setting takes
        // precedence over notifyAllMatches.
        if(userSettings.getOnlyAttention()==1)
        {
            Logger.info("aaaa","getOnlyAttention>>>");
            AttentionMatchId attentionMatchId=PreferenceStore.getInstance(this).get(AttentionMatchId.class,"attention_match_id",true);
            if(null!=attentionMatchId&&!TextUtils.isEmpty(attentionMatchId.getData()))
            {
                // The stored attention string is split on the empty pattern, and every piece is
                // appended to attentionMatchIds.
                String[] oddsTypeArr = attentionMatchId.getData().split("");
                attentionMatchIds.addAll(Arrays.asList(oddsTypeArr));
            }
            //只有在关注的推送里面的才进行提示
            for(String DBKeyMatchId:attentionMatchIds)
            {
                if(DBKeyMatchId.equals(data.getMid()))
                {
                    Logger.info("aaaa","matchid>>>");
                    // Runs once for each list entry equal to the match id.
                    notifyGoal(data);
                }
            }

        }else{
            if(notifyAllMatches)
            {
                notifyGoal(data);
            }else{
                AttentionMatchId attentionMatchId=PreferenceStore.getInstance(this).get(AttentionMatchId.class,"attention_match_id",true);

                if(null!=attentionMatchId&&!TextUtils.isEmpty(attentionMatchId.getData()))
                {
                    String[] oddsTypeArr = attentionMatchId.getData().split("");
                    attentionMatchIds.addAll(Arrays.asList(oddsTypeArr));
                }
                //只有在关注的推送里面的才进行提示
                for(String DBKeyMatchId:attentionMatchIds)
                {
                    if(DBKeyMatchId.equals(data.getMid()))
                    {
                        Logger.info("aaaa","matchid>>>");
                        notifyGoal(data);
                    }
                }

            }
        }


    }

    /**
     * 进球提示:按设置播放声音、震动,并显示提示
     */
    private void notifyGoal(MatchScorePushData data) {
        // Sound and vibration follow separate settings, but the GoalNotifier display below always
        // runs once this method is reached.
        if(userSettings.getGoalSound()==1)
        {
            final MediaPlayer mp = MediaPlayer.create(this, R.raw.goal);
            mp.start();
        }


        if(userSettings.getGoalShock()==1)
        {
            long[] vibratePattern = new long[]{200,200,200,300,200,400,200,300};
            Vibrator mVibrator = (Vibrator) getSystemService(this.VIBRATOR_SERVICE);
            if (mVibrator != null)
                mVibrator.vibrate(vibratePattern, -1);
        }
        // bind is called before every show, so the notifier is attached to this activity each
        // time.
        goalNotifier.bind(this);
        goalNotifier.show(data);
    }


    @Override
    public void onBackPressed() {
        // Example: a press at 0 ms sets the count to 1 and shows the toast. A second press at 1000
        // ms reaches 2 and exits. If instead the reset fires at 1500 ms, the next press counts as
        // 1 again.
        backPressCount++;
        if (backPressCount == 1) {
            ToastUtil.getInstance(this).show("再按一次退出程序");
        } else if (backPressCount == 2) {
            // Cancels every pending reset before exiting. The postDelayed below still schedules a
            // new reset afterwards.
            uiHandler.removeCallbacks(resetBackPressTask);
            super.onBackPressed();
        }

        // Each press schedules another reset, and earlier ones are not cancelled. The window is
        // therefore measured from the first press, not the latest.
        uiHandler.postDelayed(resetBackPressTask, 1500);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        EventBus.getDefault().unregister(this);
        // Undoes the setup from initViews and initFragments. EventBus must be unregistered here,
        // or the bus keeps this destroyed activity as a subscriber.
        pushManager.detachListeners();
        statsHelper.unregister();
        if (wxApi != null) {
            wxApi.unregisterApp();
        }
        super.onDestroy();
    }

    /**
     * 这个Handler用于处理一些需要关闭Activity或其他窗口要使用到Context的时候，使用弱引用来防止内存泄露
     *
     */
    private static class DismissHandler extends Handler {
        /**
         * A weak reference lets the activity be collected while messages are still pending. A
         * cleared reference makes messages no-ops.
         */
        private WeakReference<Activity> activityRef;

        private DismissHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 关闭
                case 9:
                    // Finishes only if the activity is still reachable. Every other message code
                    // is ignored.
                    if (activityRef != null && activityRef.get() != null) {
                        activityRef.get().finish();
                    }
                    break;
            }
        }
    }

    /**
     * 这个Handler把比分推送交给Activity处理，使用弱引用来防止内存泄露
     *
     */
    private static class MatchScoreHandler extends Handler {
        private WeakReference<HomeActivity1> activityRef;

        private MatchScoreHandler(HomeActivity1 activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            // Drops the push if the activity has been collected or the message has no bundle.
            HomeActivity1 activity= activityRef.get();
            if(null!=bundle&&null!=activity)
            {
                MatchScorePushData matchScorePushData= (MatchScorePushData) bundle.getSerializable("Data");
                activity.handleScorePush(matchScorePushData);
            }
        }
    }

    private void selectTab(@TabIndex int index) {

    }
}
