/*
 * Hosts the app's main tabbed screen. It swaps four tab fragments in and out of one container,
 * reshapes the title bar for each tab, and draws the side drawer's account panel from
 * AppState.currentUser. Bottom-tab clicks, deep-link intents, the static handler and EventBus
 * events all end up in onClick, showTab and showFragment. That keeps the channel field, the
 * selected tab view and currentFragment in step. A later server refresh writes fresh account
 * fields into the shared user and redraws the drawer. onCreate registers this activity with
 * EventBus and adds the chat-room listener, and onDestroy undoes both.
 */
package com.lansator.sportsapp.biz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.common.im.listener.ChatRoomChangeAdapter;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.lansator.bst.biz.account.UserInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.DialogMenuAdapter;
import com.lansator.sportsapp.adapter.ItemClickAdapter;
import com.lansator.sportsapp.api.ClickLogApi;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.ask.fragment.BoleLiveFragment;
import com.lansator.sportsapp.biz.ballkingpage.fragment.GameCenterFragment;
import com.lansator.sportsapp.biz.bstpage.FinancialCenterActivity;
import com.lansator.sportsapp.biz.homemenupage.consumelist.ConsumeListActivity;
import com.lansator.sportsapp.biz.homemenupage.fragment.RecommendClubActivity;
import com.lansator.sportsapp.biz.homemenupage.set.FeedbackActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.homepage.PromotionActivity;
import com.lansator.sportsapp.biz.homepage.ui.HomePageFragment;
import com.lansator.sportsapp.biz.promotionpage.RecommendFragment;
import com.lansator.sportsapp.biz.usercenter.LoginActivity;
import com.lansator.sportsapp.biz.usercenter.UserAccountActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.AppVersion;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.model.DialogItem;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.DrawerState;
import com.lansator.sportsapp.model.evbus.HomeSwitch;
import com.lansator.sportsapp.model.evbus.LeagueFilterData;
import com.lansator.sportsapp.model.evbus.MatchData;
import com.lansator.sportsapp.model.evbus.NotificationHome;
import com.lansator.sportsapp.model.evbus.ReceiveMessageNoteEvent;
import com.lansator.sportsapp.model.evbus.SwitchTabEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.main.RedPage;
import com.lansator.sportsapp.model.socket.AppBroadcastModel;
import com.lansator.sportsapp.service.BstMainService;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.DragLayoutViewPager;
import com.lansator.sportsapp.widget.MainContentLayout;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;
import com.lansator.sportsapp.widget.dialog.AlertDialog;
import com.lansator.sportsapp.widget.update.AppUpdater;
import com.lansator.util.Router;
import com.testin.agent.TestinAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

@Deprecated
public class MainActivity extends AbstractActivity implements View.OnClickListener, ItemClickAdapter.OnItemClickListener {
    /**
     * Assigned a new handler in every onCreate, so it points at the most recently created
     * instance. Each message's what code is routed through handleJump.
     */
    public static Handler sHandler;
    public static String BST_ACTIVITY = "BstActivtiy";
    private static final String TAG = "MainActivity";
    /**
     * Extra key holding a view id. onNewIntent looks that view up and feeds it to onClick, and
     * newIntent fills it from a tab number.
     */
    public static final String PARAMS_CLICK_ID = "params_click_id";
    /**
     * Passed to showTab in onSwitchTabEvent, so it selects the title layout of case 3, the one
     * paired with GameCenterFragment, not the home layout.
     */
    public static final int TAB_HOME_INDEX = 3;
    /**
     * Of these mode values, MODE_1 is read in onClick as the threshold on newsIndex: on the home
     * channel, a newsIndex above 1 opens the live menu from the spinner.
     */
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_10 = 10;
    public static final int MODE_11 = 11;
    /**
     * onActivityResult acts on the filter screen only when the request code is REQUEST_FILTER and
     * the result code is RESULT_FILTER.
     */
    public static final int REQUEST_FILTER = 1003;//条件过滤界面
    public static final int RESULT_FILTER = 1012;//条件过滤界面返回。
    /**
     * Compared with the channel field, which showTab sets to the tab position 0..3. showTabAction
     * instead takes CHANNEL_1..CHANNEL_4 as a 1-based tab number and indexes its arrays with
     * channel - 1.
     */
    public static final int CHANNEL_ALL = 0;
    public static final int CHANNEL_1 = 1;
    public static final int CHANNEL_2 = 2;
    public static final int CHANNEL_3 = 3;
    public static final int CHANNEL_4 = 4;

    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;


    /**
     * Receives the drawer in initDrawer through setDragLayout.
     */
    @BindView(R.id.mainContent)
    MainContentLayout mainContent;

    /**
     * Inflated again on every showMenuDialog call and handed to the cover layout.
     */
    private View menuView;
    /**
     * Inflated once in onCreate and passed to every showLiveMenu call, so each live menu reuses
     * the same view.
     */
    View popupView;

    /**
     * 侧滑菜单控件
     */
    @BindView(R.id.ivUser) CircleImageView ivUser;
    /**
     * Shown only when AppState.bstActivity carries a non-empty mall image URL (see loadMallImage).
     */
    @BindView(R.id.ivGoods) ImageView ivGoods;
    @BindView(R.id.ib_login) CircleImageView ib_login;
    @BindView(R.id.tv_username) TextView tv_username;
    @BindView(R.id.img_v) ImageView img_v;
    @BindView(R.id.tv_id) TextView tv_id;
    @BindView(R.id.member_name) TextView member_name;
    @BindView(R.id.member_dj) TextView member_dj;
    @BindView(R.id.li_member_dj_layout) LinearLayout li_member_dj_layout;
    /**
     * Made INVISIBLE while logged in and GONE otherwise; a click opens user info after the login
     * check.
     */
    @BindView(R.id.tv_chane_data) TextView tv_chane_data;
    @BindView(R.id.member_money) TextView member_money;
    /**
     * Shows the overage and the cash coupons joined into one string by onMoreClick.
     */
    @BindView(R.id.member_goldmoney) TextView member_goldmoney;
    @BindView(R.id.tv_phone) TextView tv_phone;
    @BindView(R.id.tv_www) TextView tv_www;
    @BindView(R.id.tv_version) TextView tv_version;
    /**
     * The side drawer. Its drag listener posts DrawerState events, and setDrawerDragEnabled
     * toggles dragging.
     */
    @BindView(R.id.drawer_layout)
    DragLayoutViewPager drawerLayout;
    @BindView(R.id.title_layout) RelativeLayout titleLayout;
    @BindView(R.id.view_is) View view_is;
    @BindView(R.id.tv_promotion) TextView tv_promotion;
    @BindView(R.id.home_user) LinearLayout home_user;
    @BindView(R.id.home_title_name) TextView home_title_name; //中间文字
    @BindView(R.id.home_title_live_ll) LinearLayout liveTitleLayout; //在线，约问tab容器
    @BindView(R.id.home_title_live_tv) TextView titleLiveTv; //在线tab
    @BindView(R.id.home_title_ask_tv) TextView titleAskTv; //约问tab
    @BindView(R.id.iv_icon_live_title) ImageView ivTitleIcon; //标题左侧图标
    @BindView(R.id.spinnerid) LinearLayout spinner;//左侧按钮
    @BindView(R.id.iv_Date) ImageView ivDate; //标题右侧图标
    @BindView(R.id.li_picker_view) LinearLayout liPickerView;

    @BindView(R.id.iv_create_evvevel) ImageView ivCreateEvvevel;
    @BindView(R.id.li_promotion) LinearLayout li_promotion; //名家推介


    /**
     * Visible only when logged in with GameCenterFragment current (updateScoreVisibility). showTab
     * hides it on tabs 0 to 2.
     */
    @BindView(R.id.home_score_layout) LinearLayout mScoreLayout; //用户积分布局
    @BindView(R.id.user_score_tv) TextView mScoreTv; //用户积分TV

    /**
     * Fades with the drawer's slide offset. It is shown only when the user's message count is
     * non-empty and not "0".
     */
    @BindView(R.id.dot_newmsg) View mNewMsgView; //消息中心提示点
    @BindView(R.id.dot_userphone) View mSigView; //中奖提示点

    @BindView(R.id.tv_msg_number) TextView msgNumberTv; //消息提示数量TV
    @BindView(R.id.iv_title_sec_icon) ImageView ivTitleSecIcon; //标题右侧二级图标

    /**
     * Toggled together with the message count views in onMoreClick.
     */
    @BindView(R.id.financial_center_new_iv)
    GifImageView mFinancialNewIv;// 理财中心新消息提示

    /**
     * Written by onMoreClick from the sports or dfw account, depending on siteType. The
     * score-layout click parses it with Double.parseDouble.
     */
    String memberBalance = "";
    /**
     * 当前显示的tab
     */
    private int tabIndex;
    /**
     * 侧栏关闭后是否切换首页
     */
    boolean shouldOpenHome;
    /**
     * Null until loadRedPage succeeds. It decides whether the home spinner is shown and which URL
     * the red map opens.
     */
    RedPage redPage;

    /**
     * 当前选择的fragment
     */
    private Fragment currentFragment;
    /**
     * 各tab是否还未显示过活动的tab action
     */
    private boolean[] tabTipShownLive = {true, true, true, true};
    /**
     * Guards the live branch of showTabAction. It starts false and showTabAction only reads it.
     */
    private boolean hasTabAction = false;
    //判断当前选中的tab
    private View selectedTabView;
    /**
     * 各tab是否还未显示过用户的tab action
     */
    private boolean[] tabTipShownWeb = {true, true, true, true};

    private int[] tabIcons = {R.drawable.home_page_selector, R.drawable.bolo_page_selector,
            R.drawable.trans_bg, R.drawable.bst_page_selector,
            R.drawable.cattle_page_selector};

    /**
     * Indexed by pay grade minus one: grade 1 maps to element 0. Grades 3 and 4 share the same
     * label.
     */
    private String[] memberLevelNames = {"体验级", "会员级", "VIP级", "VIP级", "白金级"};
    /**
     * 当前频道
     */
    private int channel = AppConfig.loginState;
    /**
     * 用于筛选记录的联赛和地区id
     */
    private String leagueIds = "";
    private String areaIds = "";
    private int lotteryType = 0;


    /**
     * Set from outside through setSpinnerIndex and setNewsIndex, and read back by the menus and
     * pickers opened in onClick.
     */
    private int spinnerIndex = 0;
    private int newsIndex = 0;
    /**
     * Reset to 0 in onCreate and updated from channel in onPause.
     */
    private int lastChannel = 0;//上次显示的频道
    private int lastSpinnerIndex = 0;//上次显示的spinnerIndex
    /**
     * 1 selects the live-chat title tab and 2 the ask tab. showTab case 1 reads it to keep the ask
     * icon when returning to that tab.
     */
    private int titleTab = 1;

    /**
     * Added to the chat room manager in onCreate and removed in onDestroy. Only the member-exit
     * callback does real work.
     */
    private EMChatRoomChangeListener chatRoomListener = new ChatRoomChangeAdapter(){
        @Override
        public void onMemberJoined(String roomId, String userName) {
            Logger.info(TAG,"onMemberJoined,roomId="+roomId+"--userName="+userName);
        }

        @Override
        public void onMemberExited(String roomId, String roomName, String userName) {
            Logger.info(TAG,"onMemberExited,roomId="+roomId+"--userName="+userName);
            // Passes on every exit. leaveBroadcastRoom rejoins only when the current user leaves
            // their own broadcast room.
            leaveBroadcastRoom(roomId,userName);
        }

        @Override
        public void onChatRoomDestroyed(String roomId, String roomName) {

        }
    };

    /**
     * Gives other code access to the drawer, for opening, closing or changing drag.
     */
    public DragLayoutViewPager getDrawerLayout() {
        return drawerLayout;
    }

    /**
     * 返回联赛id
     *
     * @return
     */
    public String getLeagueIds() {
        return leagueIds;
    }

    /**
     * 返回区域id
     *
     * @return
     */
    public String getAreaIds() {
        return areaIds;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        /*隐藏父类title*/
        setTitleBarVisible(false);
        applyStatusBarPadding(titleLayout);

        registerChatRoomListener();


        // A no-argument Handler binds to the creating thread's looper, here the main thread, so
        // handleJump and its view work run on the UI thread.
        sHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 跳转
                handleJump(msg.what);
            }
        };
        //菜单项
        popupView = View.inflate(this, R.layout.home_popup, null);
        initDrawer();

        // A keyword left in AppState is opened once through Router and then cleared, so a later
        // onCreate does not open it again.
        if (!AbStrUtil.isEmpty(AppState.lastKeyword)) {
            Router.getDefault().open(AppState.lastKeyword, this);
            AppState.lastKeyword = "";
        }
        AppState.cachedBitmap = null;
        //更新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchAppVersion();
            }
        }, 100);
        //商城图标
        loadMallImage();
        //主服务
        startService(new Intent(this, BstMainService.class));
        // Simulates a click on the home tab, so the activity always starts on HomePageFragment
        // with the home title. redPage is still null here because loadRedPage runs later, so the
        // home spinner stays hidden on this first showing.
        lastChannel = 0;
        lastSpinnerIndex = 0;
        bindBottomClicks();
        onClick(findViewById(R.id.tv_home_bottom));
        // Matches the initial titleTab of 1 by marking the live-chat title tab selected.
        initTitleTabs();

        //红包地图
        loadRedPage();

    }

    /**
     * Never returns null: before loadRedPage succeeds, callers get an empty RedPage.
     */
    public RedPage getRedPage() {
        return redPage == null ? new RedPage() : redPage;
    }

    /**
     * Asynchronous. On success it only stores the parsed result; the title bar picks it up the
     * next time showTab(0) runs.
     */
    private void loadRedPage() {
        String url = ApiUrls.redMapUrl;
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                redPage = JsonHelper.fromJson(content, RedPage.class);


            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void initTitleTabs() {
        titleLiveTv.setSelected(true);
        titleAskTv.setSelected(false);
    }

    /**
     * All four bottom tabs share this activity's onClick, which tells them apart by view id.
     */
    private void bindBottomClicks() {
        findViewById(R.id.tv_home_bottom).setOnClickListener(this);
        findViewById(R.id.tv_live).setOnClickListener(this);
        findViewById(R.id.tv_but_promotion).setOnClickListener(this);
        findViewById(R.id.tv_cattle).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        onNoop();
        updateScoreVisibility();
        if (AppState.isSensitiveShown) {
            // Cleared before the refresh so the refresh fires once per flag.
            AppState.isSensitiveShown = false;
            onSendPlaySuccess(new sendPlaySuccess());
        }

        onMoreClick();

        if (AppState.isNotified) {
            AppState.isNotified = false;

            // Fills AppState.bstActivity with a default BstActivity only when none exists, so
            // later reads such as showTab see an object.
            if (null == AppState.bstActivity) {
                AppState.bstActivity = new BstActivity();
            }
        }

        com.umeng.analytics.MobclickAgent.onPageStart("MainActivity");
        com.umeng.analytics.MobclickAgent.onResume(this);
        TestinAgent.onResume(this);
    }

    /**
     * Needs both conditions: logged in and the game center fragment current. Otherwise the layout
     * is GONE.
     */
    private void updateScoreVisibility() {
        if (LoginChecker.isLoggedIn() && currentFragment instanceof GameCenterFragment) {
            mScoreLayout.setVisibility(View.VISIBLE);
        } else {
            mScoreLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        com.umeng.analytics.MobclickAgent.onPageEnd("MainActivity");
        com.umeng.analytics.MobclickAgent.onPause(this);
        TestinAgent.onStop(this);
        // Remembers the channel on screen when leaving the activity.
        lastChannel = channel;
    }

    /**
     * Ties the drawer to the content layout and turns drawer events into EventBus posts. A pending
     * home switch runs only after the drawer has fully closed.
     */
    private void initDrawer() {
        mainContent.setDragLayout(drawerLayout);

        drawerLayout.setOnLayoutDragingListener(new DragLayoutViewPager.OnDragListener() {
            @Override
            public void onDrawerOpened() {
                EventBus.getDefault().post(new DrawerState(true));
            }

            @Override
            public void onDrawerClosed() {
                EventBus.getDefault().post(new DrawerState(false));
                if (shouldOpenHome) {
                    shouldOpenHome = false;
                    EventBus.getDefault().post(new HomeSwitch(true));
                }
            }

            @Override
            public void onDrawerSlide(float slideOffset) {
                // The avatar and the message dot fade as the drawer opens. For example, an offset
                // of 0.25 gives alpha 0.75, and an offset of 1 gives alpha 0.
                float realOffset = 1 - slideOffset;
                com.nineoldandroids.view.ViewHelper.setAlpha(home_user, realOffset);
                com.nineoldandroids.view.ViewHelper.setAlpha(mNewMsgView, realOffset);
            }
        });

        // Tapping the avatar block opens the drawer.
        home_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.open();
            }
        });
    }

    /**
     * 显示tab action
     *
     * @param channel
     */
    private void showTabAction(int channel) {
        // 如果当前用户有提示动作
        if (AppState.currentUser != null) {
            // 且第一次加载
            if (tabTipShownWeb[channel - 1]) {
                // 显示
                openAction(AppState.currentUser.getWebAction(), channel);
                // Cleared after opening, so each tab shows the user's web action at most once per
                // activity instance.
                tabTipShownWeb[channel - 1] = false;
            }
        }

        // Same once-per-tab rule for the live action. It only opens when hasTabAction is true.
        if (hasTabAction && tabTipShownLive[channel - 1]) {
            openAction(AppState.bstActivity, channel);
            tabTipShownLive[channel - 1] = false;
        }
    }


    /**
     * 结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the filter screen, request code 2 and request code 3. Super and the share SDK
        // then receive every result, whatever branch ran.
        switch (requestCode) {
            case REQUEST_FILTER:
                if (resultCode == RESULT_FILTER) {

                    // Falls back to index 2 and matchindex 0 when the extras are missing. These
                    // locals shadow the fields of the same names, so the values travel only inside
                    // the posted LeagueFilterData. The activity's own spinnerIndex and newsIndex
                    // stay as they were.
                    int spinnerIndex = data.getIntExtra("index", 2);
                    int newsIndex = data.getIntExtra("matchindex", 0);
                    leagueIds = data.getStringExtra("leagueids");
                    areaIds = data.getStringExtra("areaids");
                    lotteryType = data.getIntExtra("lotteyType", 0);
                    //过滤界面
                    LeagueFilterData leagueFilterData = new LeagueFilterData(spinnerIndex, leagueIds, areaIds, lotteryType, newsIndex);
                    EventBus.getDefault().post(leagueFilterData);

                }
                break;
            // Runs for any result code. It posts the current newsIndex field paired with 99.
            case 2:
                LeagueFilterData leagueFilterData = new LeagueFilterData(newsIndex, 99);
                EventBus.getDefault().post(leagueFilterData);
                break;
            // Request code 3 comes from the financial center click. On return the account is
            // reloaded from the server.
            case 3:
                onSendPlaySuccess(new sendPlaySuccess());
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to the share SDK, which may need it for its own login or
        // share flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's down event is intercepted, and it is always consumed. An open cover
        // layout is closed first; otherwise an exit confirmation is shown, and confirming exits
        // through MyApplication.exitApp.
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getCoverLayout().getVisibility() == View.VISIBLE) {
                toggleCoverAnimated();
                return true;
            }
            new AlertDialogBuilder(this)
                    .builder()
                    .setTitle(getResources().getString(R.string.exitdialog_title))
                    .setMsg(getResources().getString(R.string.exitdialog_msg))
                    .setPositiveButton(getResources().getString(R.string.logindialog_sure), new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ((MyApplication) getApplication()).exitApp();
                        }

                    })
                    .setNegativeButton(getResources().getString(R.string.logindialog_cancel), null)
                    .show();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Queries the version endpoint with a fixed brandId of 0 and stores the parsed result in
     * AppState.appVersion. The update dialog starts only when parsing yields an object, and no
     * failure handler is set.
     */
    private void fetchAppVersion() {
        String versionUrl = ApiUrls.appVersionUrl + "?brandId=0";
        httpClient.get(versionUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                AppState.appVersion = JsonHelper.fromJson(s, AppVersion.class);
                if (AppState.appVersion != null) {
                    showUpdateDialog();
                }

            }
        });
    }

    @SuppressLint("HandlerLeak")
    private void showUpdateDialog() {
        // AppUpdater is given this handler. A message with what 9 finishes the activity, and any
        // other code is ignored.
        Handler mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 9:
                        // 退出
                        finish();

                        break;
                    default:
                        break;
                }
            }
        };
        final AppUpdater updater = new AppUpdater(this, mHandler);
        // The update check itself is again delayed by 100 ms on the main looper.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                updater.checkUpdate();
            }
        }, 100);

    }

    /**
     * 加载顶部商城图标
     */
    private void loadMallImage() {
        // First opens the shared activity action with channel 0, then shows or hides the mall icon
        // from the same AppState.bstActivity.
        openAction(AppState.bstActivity, 0);

        if (AppState.bstActivity != null && !AbStrUtil.isEmpty(AppState.bstActivity.getMallImgUrl())) {
            Logger.info("aaaa", "图片链接》》" + AppState.bstActivity.getMallImgUrl());
            ivGoods.setVisibility(View.VISIBLE);
            imageLoader.displayImage(AppState.bstActivity.getMallImgUrl(), ivGoods);
        } else {
            ivGoods.setVisibility(View.GONE);
        }

    }

    /**
     * Maps jump codes to tabs. 1000–1099 and 3000–3099 go to home, and 2000–2099 and 7000 go to
     * live; for example, 2050 clicks tv_live. Other codes switch nothing. Every code then brings
     * the existing instance forward with REORDER_TO_FRONT. That intent carries no PARAMS_CLICK_ID,
     * so onNewIntent adds no second click.
     */
    private void handleJump(int what) {
        Logger.info("aa", "mainActivity.jumpLogic(" + what + ")");
        if (what >= 1000 && what < 1100) {
            onClick(findViewById(R.id.tv_home_bottom));
        } else if (what >= 2000 && what < 2100) {
            onClick(findViewById(R.id.tv_live));
        } else if (what >= 3000 && what < 3100) {
            onClick(findViewById(R.id.tv_home_bottom));
        } else if (what == 7000) {
            onClick(findViewById(R.id.tv_live));
        }

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * 刷新侧栏用户信息
     */
    @Override
    public void onMoreClick() {
        // Redraws the drawer's account panel. The logged-in layout needs both a logged-in state
        // and a cached AppState.currentUser; otherwise the logged-out layout is drawn.
        if (LoginChecker.isLoggedIn() && AppState.currentUser != null) {
            tv_username.setVisibility(View.GONE);
            img_v.setVisibility(View.VISIBLE);
            tv_id.setVisibility(View.VISIBLE);
            tv_id.setText("ID " + AppState.getCurrentUserId());
            member_name.setVisibility(View.VISIBLE);
            li_member_dj_layout.setVisibility(View.VISIBLE);
            tv_chane_data.setVisibility(View.INVISIBLE);
            member_dj.setVisibility(View.INVISIBLE);
            member_money.setVisibility(View.VISIBLE);
            mScoreTv.setText(AppState.currentUser.getBetScore() + "");
            // Joins overage and coupons: an overage of 12 and 3 coupons give "12V币+3现金券".
            String yb = AppState.currentUser.getOverage() + "V币+" + AppState.currentUser.getCashCoupons() + "现金券";

            if (AppState.currentUser.isHasPrize()) {
                mSigView.setVisibility(View.VISIBLE);
            } else {
                mSigView.setVisibility(View.INVISIBLE);
            }
            member_goldmoney.setText(yb);
            if (AppState.currentUser != null) {
                if (!AbStrUtil.isEmpty(AppState.currentUser.getIsSale())) {
                    tv_promotion.setVisibility(View.VISIBLE);
                    tv_promotion.setText(AppState.currentUser.getIsSale());
                } else {
                    tv_promotion.setVisibility(View.GONE);
                }
            } else {
                tv_promotion.setVisibility(View.GONE);
            }

            // The avatar comes from MyApplication.getCurrentUser rather than AppState.currentUser.
            // Without an icon URL, an empty image load with the default options is followed by
            // fixed background drawables.
            User currentUser = MyApplication.getCurrentUser();
            if (currentUser != null && !AbStrUtil.isEmpty(currentUser.getIcon())) {

                ImageLoader.getInstance().displayDefault(currentUser.getIcon(), ib_login);
                ImageLoader.getInstance().displayDefault(currentUser.getIcon(), ivUser);

            } else {

                imageLoader.displayImage("", ib_login, defaultImageOptions);
                imageLoader.displayImage("", ivUser, defaultImageOptions);
                ib_login.setBackgroundResource(R.drawable.login_head);
                ivUser.setBackgroundResource(R.drawable.default_face);
            }

            int secPayGrade;
            // siteType 1 reads the sports account and grade; any other value reads the dfw pair.
            // The grade is parsed from a string and drives both the badge and the level label.
            if (AppConfig.siteType == 1) {

                memberBalance = String.valueOf(AppState.currentUser.getSportsAccount());
                String.valueOf(AppState.currentUser.getSportsCount());
                secPayGrade = Integer.parseInt(AppState.currentUser.getSportsGrade());
                AppState.currentUser.getSportsGold();

            } else {
                memberBalance = String.valueOf(AppState.currentUser.getDfwAccount());
                String.valueOf(AppState.currentUser.getDfwCount());
                secPayGrade = Integer.parseInt(AppState.currentUser.getDfwGrade());
                AppState.currentUser.getDfwGold();
            }

            // Falls back to the member name when the nickname is empty.
            if(DateFormatter.isEmpty(AppState.currentUser.getNickName())){
                member_name.setText(AppState.currentUser.getMemberName());
            }else{
                member_name.setText(AppState.currentUser.getNickName());
            }


            // Grades 3 and 4 share one badge. A grade outside 1..5 leaves the previous badge image
            // in place.
            switch (secPayGrade) {
                case 1:
                    img_v.setImageResource(R.drawable.spot_icon_v1_pressed);
                    break;
                case 2:
                    img_v.setImageResource(R.drawable.spot_icon_v2_pressed);
                    break;
                case 3:
                    img_v.setImageResource(R.drawable.spot_icon_v3_default);
                    break;
                case 4:
                    img_v.setImageResource(R.drawable.spot_icon_v3_default);
                    break;
                case 5:
                    img_v.setImageResource(R.drawable.spot_icon_v4_default);
                    break;
                default:
                    break;
            }

            // Label lookup is grade minus one: grade 2 shows memberLevelNames[1].
            member_dj.setText(memberLevelNames[secPayGrade - 1]);
            Logger.info("aaaa", "yue>>" + AppState.currentUser.getOverage() + "<<<<" + memberBalance);
            // The balance is rendered through Html.fromHtml so the amount appears in the orange
            // font tag.
            member_money.setText(Html.fromHtml("余额" + " <font color='#f29c2d'>" + memberBalance + "</font>"));
            mScoreTv.setText(String.valueOf(AppState.currentUser.getBetScore()));

            //如果消息的数量不为空并且也不为零，那么消息数量显示布局就展示出来
            boolean hasMsg = !TextUtils.isEmpty(AppState.currentUser.getMsgCount()) && !"0".equals(AppState.currentUser.getMsgCount());
            msgNumberTv.setText(AppState.currentUser.getMsgCount());
            if (hasMsg) {
                msgNumberTv.setVisibility(View.VISIBLE);
                mNewMsgView.setVisibility(View.VISIBLE);
                mFinancialNewIv.setVisibility(View.VISIBLE);
            } else {
                msgNumberTv.setVisibility(View.GONE);
                mNewMsgView.setVisibility(View.GONE);
                mFinancialNewIv.setVisibility(View.GONE);

            }


        } else {
            // Logged-out state: hides every account detail and shows the login avatar and default
            // face.
            msgNumberTv.setVisibility(View.GONE);
            mNewMsgView.setVisibility(View.GONE);
            mFinancialNewIv.setVisibility(View.GONE);
            tv_id.setVisibility(View.GONE);
            tv_username.setVisibility(View.VISIBLE);
            img_v.setVisibility(View.INVISIBLE);
            member_name.setVisibility(View.GONE);
            li_member_dj_layout.setVisibility(View.GONE);
            tv_chane_data.setVisibility(View.GONE);
            member_dj.setVisibility(View.GONE);
            tv_promotion.setVisibility(View.GONE);
            member_money.setVisibility(View.GONE);

            imageLoader.displayImage("", ib_login, defaultImageOptions);
            imageLoader.displayImage("", ivUser, defaultImageOptions);
            ib_login.setBackgroundResource(R.drawable.login_ico);
            ivUser.setBackgroundResource(R.drawable.default_face);

        }
        // Contact lines depend only on siteType and are set whether or not a user is logged in.
        if (AppConfig.siteType == 1) {
            tv_phone.setText(R.string.usercenter_mfrx);
            tv_www.setText(R.string.usercenter_gw);
        } else {
            tv_phone.setText(R.string.usercenter_mfrx_dfw);
            tv_www.setText(R.string.usercenter_gw_dfw);
        }

        // Appends the installed version name from LoginChecker to the fixed label.
        tv_version.setText("球小虎 V" + LoginChecker.getVersionName(this));
    }

    /**
     * 设置侧栏滑动开启禁用
     *
     * @param enable
     */
    public void setDrawerDragEnabled(boolean enable) {
        drawerLayout.setDrag(enable);
    }

    /**
     * 关闭侧边
     */
    public void closeDrawer() {
        drawerLayout.close();
    }

    /**
     * 刷新用户信息
     *
     * @param succ
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendPlaySuccess(sendPlaySuccess succ) {
        // Runs as a main-thread EventBus subscriber and is also called directly from onResume and
        // onActivityResult. It reloads the account from the server and merges the result into the
        // cached user.
        Logger.info("aaa", "刷新用户信息");
        User user = MyApplication.getCurrentUser();
        // The query carries the current user id and the user's crypto credential from
        // MyApplication.getCurrentUser.
        String personInfoUrl = ApiUrls.accountInfoUrl + "?memberId=" + AppState.getCurrentUserId() + "&cer=" + user.getCryptoCer();
        Logger.info("aaa", "个人信息>>" + ApiUrls.accountInfoUrl);

        httpClient.get(personInfoUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String responseString) {
                try {
                    Logger.info("aaa", "个人账号信息==" + responseString);
                    JSONObject jSONObject = new JSONObject(responseString);
                    // Only Status "1" counts as success, and the user JSON is read from Data.
                    // Selected fields are copied onto the existing AppState.currentUser, so fields
                    // not listed here, such as the icon or mobile, keep their cached values.
                    if (jSONObject.getString("Status").equals("1")) {
                        User newUser = JsonHelper.fromJson(jSONObject.getString("Data"), User.class);
                        if (newUser != null && AppState.currentUser != null) {
                            AppState.currentUser.setSportsAccount(newUser.getSportsAccount());
                            AppState.currentUser.setSportsGrade(newUser.getSportsGrade());
                            AppState.currentUser.setDfwAccount(newUser.getDfwAccount());
                            AppState.currentUser.setDfwGrade(newUser.getDfwGrade());
                            AppState.currentUser.setSportsCount(newUser.getSportsCount());
                            AppState.currentUser.setDfwCount(newUser.getDfwCount());

                            AppState.currentUser.setSportsPayGrade(newUser.getSportsPayGrade());
                            AppState.currentUser.setDfwPayGrade(newUser.getDfwPayGrade());


                            AppState.currentUser.setSportsGold(newUser.getSportsGold());
                            AppState.currentUser.setDfwGold(newUser.getDfwGold());

                            AppState.currentUser.setSportsDailyGold(newUser.getSportsDailyGold());
                            AppState.currentUser.setDfwDailyGold(newUser.getDfwDailyGold());
                            //新消息数
                            AppState.currentUser.setSportsNoRead(newUser.getSportsNoRead());
                            AppState.currentUser.setDfwNoRead(newUser.getDfwNoRead());

                            AppState.currentUser.setBetScore(newUser.getBetScore());
                            AppState.currentUser.setOverage(newUser.getOverage());
                            AppState.currentUser.setMsgCount(newUser.getMsgCount());
                            AppState.currentUser.setHasPrize(newUser.isHasPrize());

                            AppState.currentUser.setQaEx(newUser.isQaEx());
                            AppState.currentUser.setQaExCount(newUser.getQaExCount());
                            AppState.currentUser.setQaExIncome(newUser.getQaExIncome());
                            AppState.currentUser.setQaIncome(newUser.getQaIncome());
                            // Redraws the drawer with the merged values. A JSON error or an HTTP
                            // failure leaves the panel as it was.
                            onMoreClick();
                        }
                    }
                } catch (JSONException e1) {
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);

            }

        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchTabEvent(SwitchTabEvent switchTabEvent) {
        // Switches to the game center tab without updating tabIndex or calling showTabAction,
        // unlike a direct tv_cattle click.
        showTab(TAB_HOME_INDEX);
        showFragment(GameCenterFragment.class, findViewById(R.id.tv_cattle));
    }


    /**
     * One dispatcher for bottom tabs, drawer items and title widgets, chosen by view id. Some
     * branches start an activity at once and may return early. Others only set intent, which is
     * started at the end when non-null.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        int id = v.getId();
        if (id == R.id.home_score_layout) { //积分兑换
            // A positive balance opens the exchange dialog. Otherwise a toast appears and, once
            // logged in, the pay web view opens with index 0 of the list as title and index 1 as
            // URL.
            double i = Double.parseDouble(memberBalance);
            if (i > 0) {
                PopupUtil.showIntegralExchangeDialog(this, httpClient);
            } else {
                ToastUtil.show(this, "V币不足，请充值后兑换");
                if (LoginChecker.ensureLoggedIn(this)) {
                    List<String> payListUrl = LoginChecker.buildWebServiceParamsById("0");
                    intent = new Intent(MainActivity.this, PayWebViewActivity.class);
                    intent.putExtra("title", payListUrl.get(0));
                    intent.putExtra("url", payListUrl.get(1));
                }
            }

        } else if (id == R.id.tv_home_bottom) {//首页

            // showTab runs first so the title matches the home tab. NotificationHome is posted on
            // every home click, even when showFragment returns early because home is already
            // selected.
            showTab(0);
            tabIndex = 0;
            showFragment(HomePageFragment.class, v);
            EventBus.getDefault().post(new NotificationHome());

            Logger.info("aaaa", "首页");
            // Passes tab number 1, so showTabAction uses index 0 of its arrays.
            showTabAction(CHANNEL_1);
        } else if (id == R.id.tv_live) {//在线
            showTab(1);
            // tabIndex is 2 while the title layout is position 1; see the tabIndex field.
            tabIndex = 2;
            showFragment(BoleLiveFragment.class, v);
            Logger.info("aaaa", "在线");
            // Reports the tapped tab's position, 1 to 3, to the click log.
            ClickLogApi.reportClickPosition3(this, 1);

            showTabAction(CHANNEL_2);
        } else if (id == R.id.tv_but_promotion) {//推介
            tabIndex = 1;
            showTab(2);
            showFragment(RecommendFragment.class, v);
            Logger.info("aaaa", "推介");
            ClickLogApi.reportClickPosition3(this, 2);

            showTabAction(CHANNEL_3);
        } else if (id == R.id.tv_cattle) {//球王推介
            tabIndex = 3;
            showTab(3);
            showFragment(GameCenterFragment.class, v);
            Logger.info("aaaa", "球王推介");
            ClickLogApi.reportClickPosition3(this, 3);
            showTabAction(CHANNEL_4);
        } else if (id == R.id.li_option_money) {//充值
            if (LoginChecker.ensureLoggedIn(this)) {
                List<String> rechargeListUrl = LoginChecker.buildWebServiceParamsById("0");
                intent = new Intent(MainActivity.this, PayWebViewActivity.class);
                intent.putExtra("title", rechargeListUrl.get(0));
                intent.putExtra("url", rechargeListUrl.get(1));
            }
        } else if (id == R.id.li_option_wonderful) {//消费明细

            if (LoginChecker.ensureLoggedIn(this)) {
                intent = new Intent(MainActivity.this, ConsumeListActivity.class);
            }

        } else if (id == R.id.li_option_message) {
            intent = new Intent(MainActivity.this, HintActivity.class);

        } else if (id == R.id.li_option_notification) {
            intent = new Intent(MainActivity.this, FeedbackActivity.class); //意见反馈

        } else if (id == R.id.ib_login) {//未登录状态
            // Logged-in users go to user info with the drawer closed; others go to login.
            if (LoginChecker.isLoggedIn()) {
                intent = new Intent(this, UserInfoActivity.class);
                closeDrawer();
            } else {
                intent = new Intent(this, LoginActivity.class);
            }

        } else if (id == R.id.tv_chane_data) {//用户信息
            if (LoginChecker.ensureLoggedIn(this)) {
                intent = new Intent(this, UserInfoActivity.class);
                closeDrawer();
            }

        } else if (id == R.id.header_menu) {
            // 菜单按钮不做处理

        } else if (id == R.id.iv_goods) {//商城图片
            // The home switch is deferred until the drawer reports closed, through shouldOpenHome.
            shouldOpenHome = true;
            closeDrawer();

        } else if (id == R.id.iv_create_evvevel) {//创建直播间
            View view = View.inflate(this, R.layout.camera_popup, null);
            PopupUtil.showCreateLiveMenu(this, view, ivCreateEvvevel);

        } else if (id == R.id.li_promotion) {//名家推介
            startActivity(new Intent(this, PromotionActivity.class));

        } else if (id == R.id.spinnerid) {//点击过滤选项
            Logger.info("aaa", "channel>>" + channel + "newsIndex>>>" + newsIndex);
            if (channel == CHANNEL_ALL) {//首页
                if (newsIndex > MODE_1) {
                    PopupUtil.showLiveMenu(this, popupView, spinner, channel, leagueIds, areaIds, getNewsIndex(), getSpinnerIndex(), 4);
                } else if (channel == CHANNEL_ALL && newsIndex == 0) {//显示红包地图
                    // Nothing opens until the red page has loaded with at least one entry; the
                    // first entry's URL is used.
                    if (redPage == null || redPage.getData().size() == 0) return;
                    Intent intent1 = new Intent(MainActivity.this, MyWebViewActivity.class);
                    intent1.putExtra("title", "红包地图");
                    intent1.putExtra("url", redPage.getData().get(0).getUrl());
                    startActivity(intent1);
                    return;
                }
            } else if (channel == CHANNEL_2) { //推介
                Logger.info("aaa", "推介界面点击显示数据>>");
                ArrayList<String> arr = new ArrayList<String>();
                arr.add("理财成绩");
                arr.add("我的关注");
                PopupUtil.showHomePromotionPopup(this, spinner, 1, arr);

            } else if (channel == CHANNEL_3) {
                ArrayList<String> arr = new ArrayList<String>();
                arr.add("我的");
                arr.add("签到");
                arr.add("排行榜");
                arr.add("规则说明");
                PopupUtil.showHomePromotionPopup(this, spinner, 2, arr);
            } else {
                if (BoleLiveFragment.currentTab == 2) {
                    AskHelper.shareQaInvite(this);
                    return;
                }
                PopupUtil.showLiveMenu(this, popupView, spinner, channel, leagueIds, areaIds, getNewsIndex(), getSpinnerIndex(), 4);
            }

        } else if (id == R.id.li_picker_view) {
            // Channel 1 opens the cattle-man search and channel 3 the message search. Other
            // channels open the time picker, whose selection is posted as MatchData.
            if (channel == CHANNEL_1) {
                startActivity(new Intent(this, SearchCattleManActivity.class));
            } else if (channel == CHANNEL_3) {
                startActivity(new Intent(this, SearchMessageActivity.class));
            } else {
                PopupUtil.showTimeFilterPicker(this, getNewsIndex(), getSpinnerIndex(), new PopupUtil.OnMatchSelectedListener() {
                    @Override
                    public void onTimeSelected(int type, String title, String text) {

                        MatchData matchData = new MatchData(type, title, text);
                        EventBus.getDefault().post(matchData);
                    }
                });
            }

        } else if (id == R.id.financial_center_ll) {//前往理财中心
            if (LoginChecker.ensureLoggedIn(this)) {
                Intent message = new Intent(MainActivity.this, FinancialCenterActivity.class);
                // Request code 3 matches the onActivityResult branch that reloads the account on
                // return.
                startActivityForResult(message, 3);
            }

        } else if (id == R.id.home_title_live_tv) {//在线
            // 1 selects the live-chat title tab and 2 the ask tab (selectTitleTab).
            selectTitleTab(1, v);

        } else if (id == R.id.home_title_ask_tv) {//约问
            selectTitleTab(2, v);

        } else if (id == R.id.iv_title_sec_icon) { //二级图标

            // Channel 2 opens the club list. Channel 3 opens the points shop in a web view,
            // passing the credential (empty when no user is cached) and the user id as query
            // parameters.
            if (channel == CHANNEL_2) {
                startActivity(new Intent(this, RecommendClubActivity.class));
            } else if (channel == CHANNEL_3) {
                //积分商城地址
                Logger.info("aaaa", "礼物来一波");

                User user = AppState.currentUser;
                String cridential = "";
                if (null != user) {
                    cridential = AppState.currentUser.getCryptoCer();
                }
                String url = "https://shop.example/app/login.aspx?url=";
                String jifenUrl = "https://shop.example/v.html#!/integralExchange";
                String personalHomeUrl = url;
                try {
                    // The target page plus the app's URL parameters is UTF-8 encoded into a single
                    // query value. If encoding throws, the bare prefix is used.
                    personalHomeUrl = url + URLEncoder.encode(jifenUrl + LoginChecker.buildUrlParams(this), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                startActivity(MyWebViewActivity.createIntent(this, "", personalHomeUrl + "&Type=1&way=Android" + "&nodeId=" + AppConfig.getSiteDomain() + "&k=" + cridential + "&u=" + AppState.getCurrentUserId()));
            }
        } else if (id == R.id.home_go_market_layout) { //打开应用市场
            // Flagged NEW_TASK and started only when some activity resolves the market intent;
            // otherwise a toast asks to install a market.
            Intent intent1 = IntentUtils.createMarketIntent(this, getPackageName());
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent1.resolveActivity(getPackageManager()) != null) {
                startActivity(intent1);
            } else {
                showToast("请先安装应用市场");
            }
            return;
        } else if (id == R.id.account_ll) { //账户管理
            startActivity(new Intent(this, UserAccountActivity.class));
            return;
        }
        // Shared exit for the branches that only built an intent. It stays null when a login check
        // failed.
        if (intent != null) {
            startActivity(intent);
        }
    }


    /**
     * 选中标题栏在线，约问tab
     *
     * @param tab
     */
    private void selectTitleTab(int tab, View v) {
        // Clears both title tabs before selecting the clicked one, so exactly one stays selected.
        // The choice goes to BoleLiveFragment as PARAMS_TAB only when that fragment is current,
        // and titleTab keeps it for later showTab calls.
        titleAskTv.setSelected(false);
        titleLiveTv.setSelected(false);
        v.setSelected(true);
        Bundle bundle = new Bundle();
        bundle.putInt("PARAMS_TAB", tab);

        if (currentFragment instanceof BoleLiveFragment) {
            ((BoleLiveFragment) currentFragment).handleArguments(bundle);
        }
        titleTab = tab;

        //标题左侧图标
        if (titleTab == 1) {
            //左侧图标
            ivTitleIcon.setVisibility(View.VISIBLE);
            ivTitleIcon.setImageResource(R.drawable.icon_option_language);
        } else {
            //左侧图标
            ivTitleIcon.setVisibility(View.VISIBLE);
            ivTitleIcon.setImageResource(R.drawable.ask_icon_shall);
        }
    }


    /**
     * 选中tab
     *
     * @param i
     */
    private void showTab(int i) {
        // channel is set before the switch, so in case 0 dragging is enabled exactly when
        // getNewsIndex() is 0. The other cases leave drag as it was.
        channel = i;
        switch (i) {
            case 0://首页
                if (channel == CHANNEL_ALL) {
                    if (getNewsIndex() == 0) {
                        setDrawerDragEnabled(true);
                    } else {
                        setDrawerDragEnabled(false);
                    }
                } else {
                    setDrawerDragEnabled(false);
                }
                //left

                spinner.setVisibility(View.GONE);
                //数据类型是红包时 有数据才显示
                if (newsIndex == 0 && redPage != null && redPage.getData().size() > 0 && redPage.getData().get(0).isStatus()) {
                    spinner.setVisibility(View.VISIBLE);
                    ivTitleIcon.setVisibility(View.VISIBLE);
                    ivTitleIcon.setImageResource(R.drawable.grab_btn_hb_q);
                }

                //right
                liPickerView.setVisibility(View.GONE);
                mScoreLayout.setVisibility(View.GONE);
                mSigView.setVisibility(View.INVISIBLE);
                home_title_name.setText("球小虎");
                home_title_name.setVisibility(View.VISIBLE);
                liveTitleLayout.setVisibility(View.GONE);
                ivTitleSecIcon.setVisibility(View.GONE);
                break;

            case 1://在线
                spinner.setVisibility(View.VISIBLE);
                ivTitleIcon.setVisibility(View.VISIBLE);
                ivTitleIcon.setImageResource(R.drawable.icon_option_language);
                liPickerView.setVisibility(View.VISIBLE);
                ivDate.setBackgroundResource(R.drawable.search);
                ivDate.setVisibility(View.GONE);
                mScoreLayout.setVisibility(View.GONE);
                mSigView.setVisibility(View.INVISIBLE);
                home_title_name.setText("大咖在线");
                ivTitleSecIcon.setVisibility(View.GONE);
                //判读是否开启约问tab
                if (AppState.bstActivity == null || AppState.bstActivity.isOpenQA()) {
                    home_title_name.setVisibility(View.GONE);
                    liveTitleLayout.setVisibility(View.VISIBLE);
                    titleLiveTv.setText("大咖聊");
                    titleAskTv.setText("约问");
                }
                // Keeps the ask icon when coming back to this tab with the ask title tab still
                // chosen.
                if (titleTab == 2) {
                    ivTitleIcon.setImageResource(R.drawable.ask_icon_shall);
                }

                break;

            case 2://推介
                spinner.setVisibility(View.VISIBLE);
                ivTitleIcon.setVisibility(View.VISIBLE);
                ivTitleIcon.setImageResource(R.drawable.icon_option_language);
                liPickerView.setVisibility(View.GONE);
                mScoreLayout.setVisibility(View.GONE);
                mSigView.setVisibility(View.INVISIBLE);
                home_title_name.setText("名家推介");
                home_title_name.setVisibility(View.VISIBLE);
                liveTitleLayout.setVisibility(View.GONE);
                ivTitleSecIcon.setVisibility(View.VISIBLE);
                ivTitleSecIcon.setImageResource(R.drawable.icon_home_club);
                ivDate.setVisibility(View.GONE);
                break;

            case 3:
                spinner.setVisibility(View.VISIBLE);
                ivTitleIcon.setVisibility(View.VISIBLE);
                ivTitleIcon.setImageResource(R.drawable.icon_option_language);
                liPickerView.setVisibility(View.VISIBLE);
                ivDate.setBackgroundResource(R.drawable.search);
                ivDate.setVisibility(View.GONE);
                // The title text is cleared on this tab. Score visibility is left to
                // updateScoreVisibility instead of being hidden here.
                home_title_name.setText("");
                home_title_name.setVisibility(View.VISIBLE);
                liveTitleLayout.setVisibility(View.GONE);
                ivTitleSecIcon.setVisibility(View.VISIBLE);
                ivTitleSecIcon.setImageResource(R.drawable.icon_game_gif);
                break;

        }
    }

    /**
     * 切换所选择的fragment
     *
     * @param cls
     */
    public void showFragment(Class<?> cls, View clickView) {
        // A repeated click on the selected tab does nothing. Otherwise selection moves from the
        // old view to the new one before the fragment switches.
        if (clickView == selectedTabView) return;
        clickView.setSelected(true);
        if (selectedTabView != null) {
            selectedTabView.setSelected(false);
        }
        selectedTabView = clickView;
        showFragment(cls);
    }

    private void showFragment(Class<?> cls) {
        showFragment(cls, (Bundle) null);
    }

    /**
     * Uses the class name as the tag. It returns if that class is already current, hides every
     * other fragment, then shows the tagged one or creates and adds it to home_content_layout.
     * Hidden fragments stay attached, so each tab keeps its instance between switches.
     */
    private void showFragment(Class<?> cls, Bundle args) {
        String newTag = cls.getName();

        // 未改变
        if (currentFragment != null) {
            String curTag = currentFragment.getClass().getName();
            if (curTag.equals(newTag)) {
                return;
            }
        }
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> currentFragments = fm.getFragments();
        FragmentTransaction ft = fm.beginTransaction();

        if (currentFragments != null) {
            for (Fragment fragment : currentFragments) {
                if (fragment != null) {
                    String fragmentTag = fragment.getClass().getName();
                    if (!newTag.equals(fragmentTag)) {
                        ft.hide(fragment);
                    }
                }
            }
        }

        Fragment newFragment = fm.findFragmentByTag(newTag);
        if (newFragment == null) {
            if (args != null) {
                newFragment = Fragment.instantiate(this, newTag, args);
            } else {
                newFragment = Fragment.instantiate(this, newTag);
            }

            ft.add(R.id.home_content_layout, newFragment, newTag);
        } else {
            ft.show(newFragment);
        }
        // commitAllowingStateLoss lets a switch happen after the state is saved without throwing,
        // at the cost of possibly losing that change if the activity is recreated.
        ft.commitAllowingStateLoss();
        // Updated as soon as the transaction is committed, so later checks already see the new
        // fragment.
        currentFragment = newFragment;
    }

    /**
     * 显示对话框提示
     *
     * @param items
     * @param itemClickAdapter
     */

    public void showMenuDialog(List<DialogItem> items, AdapterView.OnItemClickListener itemClickAdapter) {
        // Hides any open cover, builds a fresh menu grid, and makes both the outside area and the
        // cancel button toggle the cover closed. Item clicks go to the caller's listener, and the
        // menu becomes the cover view.
        if (getCoverLayout() != null) {
            getCoverLayout().setVisibility(View.GONE);
        }
        menuView = getLayoutInflater().inflate(R.layout.dialog_menu, null);
        GridView gv_menu = (GridView) menuView.findViewById(R.id.gv_menu);

        DialogMenuAdapter menuAdapter = new DialogMenuAdapter(this, items);
        gv_menu.setAdapter(menuAdapter);

        menuView.findViewById(R.id.otherView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCoverAnimated();
            }
        });

        Button btn_cancle = (Button) menuView.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCoverAnimated();
            }
        });

        gv_menu.setOnItemClickListener(itemClickAdapter);

        if (menuView != null) {
            setCoverView(menuView);
        }

    }

    public int getSpinnerIndex() {
        return spinnerIndex;
    }

    public void setSpinnerIndex(int spinnerIndex) {
        // Only stores the index; unlike setNewsIndex, it changes no view.
        this.spinnerIndex = spinnerIndex;
        int currentChannel = channel;
    }


    public int getNewsIndex() {
        return newsIndex;
    }

    public void setNewsIndex(int newsIndex) {
        // Stored first, then used to reshape the title widgets. The view update is skipped while
        // the views are still unbound.
        this.newsIndex = newsIndex;
        if (null == ivTitleIcon || null == liPickerView) return;
        // Cases 0 and 2 show the spinner and the date icon with different left icons; cases 1, 3
        // and 4 hide them. Any other value is only stored.
        switch (newsIndex) {
            case 0:
                Logger.info("aaaaa", ">>>>>>" + newsIndex);
                spinner.setVisibility(View.VISIBLE);
                liPickerView.setVisibility(View.INVISIBLE);
                ivDate.setBackgroundResource(R.drawable.date);
                ivDate.setVisibility(View.VISIBLE);

                ivTitleIcon.setVisibility(View.VISIBLE);
                ivTitleIcon.setImageResource(R.drawable.grab_btn_hb_q);

                break;
            case 1:
                spinner.setVisibility(View.GONE);
                ivDate.setVisibility(View.GONE);
                liPickerView.setVisibility(View.GONE);
                ivTitleIcon.setVisibility(View.GONE);
                ivDate.setVisibility(View.GONE);

                break;
            case 2:
                spinner.setVisibility(View.VISIBLE);

                liPickerView.setVisibility(View.VISIBLE);
                ivDate.setBackgroundResource(R.drawable.date);
                ivDate.setVisibility(View.VISIBLE);

                ivTitleIcon.setVisibility(View.VISIBLE);
                ivTitleIcon.setImageResource(R.drawable.icon_option_language);

                break;
            case 3:
                spinner.setVisibility(View.GONE);
                ivTitleIcon.setVisibility(View.GONE);
                liPickerView.setVisibility(View.GONE);
                ivDate.setVisibility(View.GONE);
                break;
            case 4:
                spinner.setVisibility(View.GONE);
                ivTitleIcon.setVisibility(View.GONE);
                liPickerView.setVisibility(View.GONE);
                ivDate.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The stored view id is looked up and clicked, which reuses the tab-switching logic in
        // onClick.
        if (intent.hasExtra(PARAMS_CLICK_ID)) {
            int id = intent.getIntExtra(PARAMS_CLICK_ID, 0);
            onClick(findViewById(id));
        }
    }

    /**
     * Maps a tab number to a bottom view id: 1 promotion, 2 live, 3 cattle, anything else home.
     * These match the tabIndex values that onClick assigns. NEW_TASK lets a non-activity context
     * start it.
     */
    public static Intent newIntent(Context context, int tabIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        switch (tabIndex) {
            case 1:
                intent.putExtra(PARAMS_CLICK_ID, R.id.tv_but_promotion);
                break;
            case 2:
                intent.putExtra(PARAMS_CLICK_ID, R.id.tv_live);
                break;
            case 3:
                intent.putExtra(PARAMS_CLICK_ID, R.id.tv_cattle);
                break;
            default:
                intent.putExtra(PARAMS_CLICK_ID, R.id.tv_home_bottom);
                break;
        }

        return intent;
    }

    /**
     * 未绑定手机号时提示输入手机号码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessageNote(ReceiveMessageNoteEvent event) {

        // Runs only when the cached user has no mobile number. It opens the drawer and shows a
        // prompt whose confirm button just dismisses it.
        if (!!TextUtils.isEmpty(AppState.currentUser.getMobile())) {
            drawerLayout.open();

            final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.AlertDialogBuilder()
                    .setTitle("提示")
                    .setContentTextSize(15)
                    .setNegativeText("取消", android.R.color.holo_blue_dark)
                    .setPositiveText("确定", android.R.color.holo_blue_dark)
                    .setContent("请输入手机号码,我们将以短信形式让您第一时间获取最新推介信息,把握最佳盈利时机"));

            dialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show(getSupportFragmentManager(), null);

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppBroadcast(AppBroadcastModel event) {


    }




    private void registerChatRoomListener(){
        // Paired with removeChatRoomChangeListener in onDestroy.
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomListener);
    }

    /**
     * 被移出广播聊天室时重新加入
     * @param roomId
     * @param playerName
     */
    private void leaveBroadcastRoom(String roomId,String playerName){
        // Rejoins only when both match: the room is the user's broadcast room and the exited
        // member is the user's own chat name. Another member leaving the same room, or the user
        // leaving another room, does nothing.
        User user = AppState.currentUser;
        if (user != null){
            String hxBroadcast = user.getHxBroadcast();
            String hxName = user.getHxName();
            if (!TextUtils.isEmpty(hxBroadcast) && roomId.equals(hxBroadcast)){
                if (!TextUtils.isEmpty(hxName) && hxName.equals(playerName)){
                    Logger.info(TAG,"退出广播聊天室");
                    // The joined room is passed to onRejoinRoom, which only logs; join errors are
                    // not handled.
                    EMClient.getInstance().chatroomManager().joinChatRoom(hxBroadcast, new EMValueCallBack() {
                        @Override
                        public void onSuccess(Object value) {
                            EMChatRoom chatRoom = (EMChatRoom) value;
                            onRejoinRoom(chatRoom);
                        }

                        @Override
                        public void onError(int error, String errorMsg) {

                        }

                        public void onRejoinRoom(EMChatRoom chatRoom){
                            Logger.info(TAG,"再次加入聊天室");
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the chat-room listener and EventBus registration made in onCreate.
        EMClient.getInstance().chatroomManager().removeChatRoomChangeListener(chatRoomListener);
        EventBus.getDefault().unregister(this);
    }

    private void onNoop() {
    }
}
