/*
 * Runs the live chat room screen: it shows a video header, tabbed chat and content pages, a
 * floating menu of extra content, and live pushes such as scores, quiz questions, props, marquee
 * text and hearts. onCreate binds views and creates the API and pay helpers, then readRoomParams
 * builds the UI holders and starts an asynchronous room-detail load. Only when that load succeeds
 * does bindChatRoomDetail build the tabs, editor, floating menu and message listeners. mRoomDetail
 * is the state they all share. Pushes arrive through an ImMessageDispatcher and EventBus, and
 * onDestroy undoes every registration made along the way.
 */
package com.lansator.sportsapp.biz.dklivechatpage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ab.http.AbStringHttpResponseListener;
import com.common.im.listener.ChatRoomChangeAdapter;
import com.hyphenate.chat.EMClient;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.AnalysisBatchResult;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.biz.dk.liveroom.chat.ChatListFragment;
import com.lansator.bst.biz.dk.liveroom.chat.ProductCountdownBanner;
import com.lansator.bst.biz.product.free.ProductFreeFragment;
import com.lansator.bst.biz.product.guess.CompeteMatchFragment;
import com.lansator.bst.biz.product.task.ChatTaskFragment;
import com.lansator.bst.model.dkactvity.MediaPlayEvent;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.fragment.WebViewFragment;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.biz.dklivechatpage.adapter.OtherChatRoomAdapter;
import com.lansator.sportsapp.biz.dklivechatpage.chatroom.DKChatRoomFragment;
import com.lansator.sportsapp.biz.dklivechatpage.chatroom.PropDisplayItemDelegate;
import com.lansator.sportsapp.biz.dklivechatpage.chatroom.VisitorDisplayItemDelegate;
import com.lansator.sportsapp.biz.dklivechatpage.dialog.SelectTeamDialog;
import com.lansator.sportsapp.biz.dklivechatpage.dkmain.DKMainRoomFragment;
import com.lansator.sportsapp.biz.dklivechatpage.fragment.ExpertPromotionFragment;
import com.lansator.sportsapp.biz.dklivechatpage.fragment.HighestRatedFM;
import com.lansator.sportsapp.biz.dklivechatpage.fragment.MasterPromotionFragment;
import com.lansator.sportsapp.biz.dklivechatpage.holder.DkGuessHolder;
import com.lansator.sportsapp.biz.dklivechatpage.holder.MarqueeHolder;
import com.lansator.sportsapp.biz.dklivechatpage.holder.VideoPlayerHolder;
import com.lansator.sportsapp.biz.dklivechatpage.newchatroom.NewChatRoomFragment;
import com.lansator.sportsapp.biz.dklivechatpage.other.ChatCallback;
import com.lansator.sportsapp.biz.dklivechatpage.other.DKChatEditorManager;
import com.lansator.sportsapp.biz.dklivechatpage.review.ReviewFragment;
import com.lansator.sportsapp.biz.matchscorepage.actuary.MatchActuaryAnalyzeFragment;
import com.lansator.sportsapp.biz.matchscorepage.promotion.PromotionTabFragment;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.chat.ChatManager;
import com.lansator.sportsapp.chat.ImMessageDispatcher;
import com.lansator.sportsapp.chat.ResultCallback;
import com.lansator.sportsapp.chat.SendMsgHandler;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.dklive.ChatRoomDetail;
import com.lansator.sportsapp.model.dklive.DkGuessEvent;
import com.lansator.sportsapp.model.dklive.DkPayEvent;
import com.lansator.sportsapp.model.dklive.DkRedPacketInfo;
import com.lansator.sportsapp.model.main.RedPage;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.model.socket.PushVisitorUser;
import com.lansator.sportsapp.model.socket.RedNoticeModel;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ActionMenu;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.PeriscopeLayout;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.lansator.sportsapp.widget.mediaplayer.SimpleVideoPlayer;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;
import com.lansator.util.ScreenUtils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Acts as the pay listener, as the chat callback for chat fragments and as a generic callback.
 * Each of these routes back into the same holders and the same mRoomDetail.
 */
public class DKLiveActivity extends AbstractActivity implements ProductPayHelper.PurchaseListener, ChatCallback, Callback {
    /**
     * Request code checked in onActivityResult. When login has succeeded by then, the room detail
     * is reloaded.
     */
    public static final int REQUEST_LOGIN = 1;
    /**
     * Tab ids are compared with TabEntity.getId() from the room detail in both initTabs and
     * showTabFragment. Any id not listed here falls to the default branch, which shows a web view
     * of the tab's url.
     */
    public static final int TAB_MAIN_ROOM = 1;
    public static final int TAB_CHAT_ROOM = 2;
    public static final int TAB_REVIEW = 3;
    public static final int TAB_HIGHEST_RATED = 4;
    public static final int TAB_EXPERT_PROMOTION = 5;
    public static final int TAB_CRAZY_GUESS = 6;
    public static final int TAB_PROMOTION = 8;
    public static final int TAB_ACTUARY_ANALYZE = 9;
    public static final int TAB_NEW_CHAT_ROOM = 10;
    public static final int TAB_GUESS = 11;
    public static final int TAB_FREE_PRODUCT = 12;
    public static final int TAB_CHAT_TASK = 13;

    @BindView(R.id.dk_live_root_layout)
    RelativeLayout mRootLayout;

    /**
     * Intent extra keys. createIntent writes them and readRoomParams reads them back.
     */
    public static final String PARAMS_CHAT_ROOM_ID = "params_chat_room_id";
    public static final String PARAMS_IS_INTELLIGENCE = "params_is_intelligence";

    /**
     * Null until loadRoomDetail succeeds. Every method reached from bindChatRoomDetail assumes it
     * is set, while callbacks that can fire earlier check it for null first.
     */
    private ChatRoomDetail.DataEntity mRoomDetail;

    private VideoPlayerHolder mPlayerHolder;
    private OtherChatRoomAdapter mOtherRoomAdapter;
    private DKChatEditorManager mEditorManager;
    /**
     * Created in readRoomParams and asked to cancel its requests in onDestroy.
     */
    private DkRedPacketManager mRedPacketManager;
    /**
     * Replaced on each registerMessageListener call, and the previous instance is unregistered
     * first.
     */
    private ImMessageDispatcher mMessageDispatcher;
    /**
     * Parsed from the red map request. Only the entry at index 2 is read, and only when the list
     * has enough entries.
     */
    private RedPage mRedPage;

    @BindView(R.id.dk_live_mediaplayer_layout)
    View mPlayerLayout;
    @BindView(R.id.dk_live_other_layout)
    View mOtherLayout;
    @BindView(R.id.dk_live_other_chat_room_rv)
    RecyclerView mOtherRecyclerView;
    @BindView(R.id.dk_live_other_chat_room_tv)
    TextView mOtherChatRoomTv;
    @BindView(R.id.dk_live_chat_layout)
    FrameLayout mChatLayout;
    // 直播悬浮按钮要绑定的view，竞猜，推荐，预测等view容器
    @BindView(R.id.dk_live_content2_layout)
    FrameLayout mContent2Layout;

    /**
     * The video player inside a chat message, handed over by onVideoStateChanged. It is paused
     * whenever the header player starts or the header is expanded, so the two do not play
     * together.
     */
    private SimpleVideoPlayer mVideoPlayer;

    /**
     * Defaults to 1 when the intent carries no room id.
     */
    private long mChatRoomId = 1L;

    // 是否已退出此界面
    private boolean mIsExited = false;
    /**
     * When true, expandHeader only expands the app bar and skips the delayed play toggle.
     */
    private boolean mPlayToggleDisabled = false;
    /**
     * Read from the intent. When set, bindChatRoomDetail toggles the player animation and hides
     * its button.
     */
    private boolean mIsIntelligence = false;

    @BindView(R.id.dk_live_top_title_tv)
    TextView mTopTitleTv;

    @BindView(R.id.dk_live_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.dk_live_vp)
    ViewPager mContentPager;
    @BindView(R.id.dk_live_bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.dk_live_header_layout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.dk_live_appbarlayout)
    AppBarLayout mBarLayout;
    @BindView(R.id.dk_live_fab)
    FrameLayout mFloatLayout;
    @BindView(R.id.dk_live_red_packet_rl)
    View mRedPacketLayout;
    @BindView(R.id.dk_live_red_packet_map_iv)
    ImageView mRedMapIv;
    @BindView(R.id.dk_live_top_layout)
    RelativeLayout mTopLayout;

    @BindView(R.id.dk_live_marquee_layout)
    LinearLayout mMarqueeLayout;
    @BindView(R.id.pay_ll)
    LinearLayout mPayLl;
    @BindView(R.id.price_tv)
    TextView mPriceTv;

    // 积分宝箱容器
    @BindView(R.id.dk_live_prize_box_layout)
    FrameLayout mPrizeBoxLayout;

    @BindView(R.id.dk_live_title_holder_fl)
    FrameLayout mTitleHolderFl;
    @BindView(R.id.dk_live_title_holder_tv)
    TextView mTitleHolderTv;

    @BindView(R.id.dk_live_periscope_layout)
    PeriscopeLayout mPeriscopeLayout;

    /**
     * Prop and visitor messages on display, newest at index 0. Each one is removed three seconds
     * after it is added.
     */
    private DkGuessHolder mGuessHolder;
    private List<MessageData> mPropMessages;
    private DiffDelegateAdapter mPropAdapter;
    @BindView(R.id.dk_live_top_prop_rv)
    RecyclerView mPropRv;

    private MarqueeHolder mMarqueeHolder;
    private DkChatRoomApi mChatRoomApi;
    /**
     * Saved and stopped in onDestroy when it is non-null.
     */
    private DkLiveTimer mLiveTimer;

    @BindView(R.id.dk_live_new_chat_tj_fl)
    FrameLayout mNewTjLayout;

    @BindView(R.id.dk_live_against_ratio_view)
    View mAgainstRatioView;
    @BindView(R.id.dk_live_host_ratio_view)
    View mHostRatioView;
    @BindView(R.id.dk_live_like_team_ll)
    LinearLayout mLikeTeamLayout;
    @BindView(R.id.dk_live_like_host_team_tv)
    TextView mLikeHostTeamTv;
    @BindView(R.id.dk_live_like_against_team_tv)
    TextView mLikeAgainstTeamTv;

    /**
     * Shows products pushed either through the IM channel (kind 11) or through the matching
     * EventBus notice.
     */
    private ProductCountdownBanner mProductBanner;

    /**
     * Kept so that selecting or reselecting the guess tab can call showGuessFragment on it.
     */
    private CompeteMatchFragment mGuessFragment;

    private ProductPayHelper mPayHelper;

    /**
     * Pager index of the TAB_GUESS page, taken from the loop index in initTabs. The tab listener
     * also checks that mGuessFragment is non-null, so the default of 0 has no effect when there is
     * no guess tab.
     */
    private int mGuessTabPosition = 0;
    /**
     * Click handler for the floating menu items. It collapses the menu and reads the TabEntity
     * stored in the clicked view's tag. It then shows that entry's fragment in mContent2Layout
     * above the pager and hooks the tab strip, so picking any tab hides the overlay again.
     */
    private View.OnClickListener mFloatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mActionMenu != null) mActionMenu.collapse().start();
            // Only views tagged in initFloatViews carry a TabEntity. Any other view stops here
            // after collapsing the menu.
            if (v.getTag() == null || !(v.getTag() instanceof ChatRoomDetail.TabEntity)) return;

            final ChatRoomDetail.TabEntity entity = (ChatRoomDetail.TabEntity) v.getTag();
            // A transparent indicator and one text color for both states make no pager tab look
            // active while the overlay covers the pager.
            mTabLayout.setSelectedTabIndicatorColor(mTransparentColor);
            mTabLayout.setTabTextColors(mTextColor, mTextColor);

            mContent2Layout.setVisibility(View.VISIBLE);
            showTabFragment(entity);

            // The listener added here is what takes the screen back from the overlay: selecting or
            // reselecting a tab restores the colors and hides mContent2Layout.
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Positions 0 and 1 are treated as chat pages and get the input bar back, the
                    // same rule onPageSelected applies. showTabFragment hides the bar when the
                    // overlay opens.
                    if (tab.getPosition() == 0 || tab.getPosition() == 1) {
                        mBottomLayout.setVisibility(View.VISIBLE);
                    }
                    // Moves the pager to the chosen tab, then puts the indicator and selected text
                    // back to the main color.
                    mContentPager.setCurrentItem(tab.getPosition());
                    mTabLayout.setSelectedTabIndicatorColor(mMainColor);
                    mTabLayout.setTabTextColors(mTextColor, mMainColor);

                    mContent2Layout.setVisibility(View.GONE);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    Logger.info("TAG", "onTabUnselected");
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselecting the current tab does not move the pager, so this path only
                    // restores the bar, the colors and the hidden overlay.
                    Logger.info("TAG", "onTabReselected");
                    if (tab.getPosition() == 0 || tab.getPosition() == 1) {
                        mBottomLayout.setVisibility(View.VISIBLE);
                    }

                    mTabLayout.setSelectedTabIndicatorColor(mMainColor);
                    mTabLayout.setTabTextColors(mTextColor, mMainColor);

                    mContent2Layout.setVisibility(View.GONE);
                }
            });
        }
    };
    /**
     * Resolved in onCreate. They stay 0 until then, but they are only read on clicks, which happen
     * later.
     */
    private int mTextColor = 0;
    private int mTransparentColor = 0;
    private int mMainColor = 0;
    private ActionMenu mActionMenu;
    /**
     * Hosts the floating-menu fragments in dk_live_content2_layout, apart from the pager's
     * fragments.
     */
    private FragmentSwitcher mFragmentSwitcher;

    /**
     * The order of steps matters. Views must be bound and mChatRoomApi created before
     * readRoomParams, because that method passes bound views to the holders and starts
     * loadRoomDetail. The receiver and EventBus registrations made here are undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dklive);
        // Binding must come before readRoomParams, which hands bound layouts such as
        // mMarqueeLayout and mPlayerLayout to the holders.
        ButterKnife.bind(this);

        setTitleBarVisible(false);
        setStatusBarVisible(false);

        // Created before readRoomParams, because the room-detail request started there uses it at
        // once.
        mChatRoomApi = new DkChatRoomApi(this);
        mPayHelper = new ProductPayHelper(this);
        // Purchases reported by the helper come back to onPurchased, which reloads the room.
        mPayHelper.setPurchaseListener(this);

        readRoomParams();

        mTextColor = ContextCompat.getColor(this, R.color.text_color_2);
        mTransparentColor = ContextCompat.getColor(this, R.color.transparent);
        mMainColor = ContextCompat.getColor(this, R.color.main_color);

        // Overlay fragments are placed by class and tag in the second content container, so they
        // do not touch the pager.
        mFragmentSwitcher = new FragmentSwitcher(this, getSupportFragmentManager(), R.id.dk_live_content2_layout);
        // 注册网络状态变化通知
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Connectivity changes resume the player through mNetworkReceiver. The receiver is
        // registered after readRoomParams has created mPlayerHolder.
        registerReceiver(mNetworkReceiver, filter);
        // Enables onRedNoticeEvent and onMediaPlayEvent. Both are delivered on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Besides reading the extras, this creates the holders, starts the detail and red-map
     * requests, and wires the player, app bar and prop-list listeners.
     */
    private void readRoomParams() {
        // 获取链接Url中的聊天室id
        Intent intent = getIntent();
        // The extra is the chat room id itself, not the IM room id. It falls back to 1 when
        // absent.
        mChatRoomId = intent.getLongExtra(DKLiveActivity.PARAMS_CHAT_ROOM_ID, 1L);
        mIsIntelligence = intent.getBooleanExtra(DKLiveActivity.PARAMS_IS_INTELLIGENCE, false);
        // When groupJson (a field of AbstractActivity) is set, its chatRoomId overrides the extra.
        // On a JSONException the extra value is kept.
        if (groupJson != null) {
            try {
                mChatRoomId = groupJson.getLong("chatRoomId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 初始化marquee，用于展示跑马灯
        mMarqueeHolder = new MarqueeHolder(this, mMarqueeLayout);
        // 初始化视频播放器
        mPlayerHolder = new VideoPlayerHolder(this, mPlayerLayout);
        // 初始化竞猜模块
        mGuessHolder = new DkGuessHolder(this, mChatLayout);
        //初始化新推荐模块
        mProductBanner = new ProductCountdownBanner(this, mNewTjLayout);

        // 初始化红包控制view
        mRedPacketManager = new DkRedPacketManager(this, mRedPacketLayout);
        mRedPacketManager.setResultMode(2);
        mRedPacketManager.setGrabPosition(1);

        // The request runs asynchronously, and its success path binds these holders. That is why
        // they are all created above before this call.
        loadRoomDetail();

        // Keeps the page chrome in step with the header player's state.
        mPlayerHolder.addListener(new VideoPlayerHolder.PlayerStateListener() {
            @Override
            public void onFullScreenChanged(boolean isFullMode) {
                // Full-screen playback hides the input bar, and hides the floating menu further
                // down.
                mBottomLayout.setVisibility(isFullMode ? View.GONE : View.VISIBLE);
                // The red map icon needs more than three entries in the list and a true status on
                // entry 2, and it is never shown in full screen.
                if (mRedPage == null || mRedPage.getData() == null || mRedPage.getData().size() <= 3) {
                    mRedMapIv.setVisibility(View.GONE);
                } else {
                    if (mRedPage.getData().get(2).isStatus() && !isFullMode) {
                        mRedMapIv.setVisibility(View.VISIBLE);
                    } else {
                        mRedMapIv.setVisibility(View.GONE);
                    }
                }
                // The header may scroll away only when the video is neither full screen nor
                // playing. For example, playing inline gives false, so the header stays pinned.
                setHeaderScrollFlags(!isFullMode && !mPlayerHolder.isPlaying());
                mFloatLayout.setVisibility(isFullMode ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPlayingChanged(boolean isPlaying) {
                setHeaderScrollFlags(!isPlaying && !mPlayerHolder.isFullScreen());
                // Starting header playback pauses any video playing inside a chat message.
                if (isPlaying && mVideoPlayer != null) {
                    mVideoPlayer.pause();
                }
            }
        });

        loadRedPage();

        // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
        // collapses. The compact top bar is hidden at 0 and fades in as the header scrolls.
        mBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    mTopLayout.setVisibility(View.GONE);
                } else {
                    mTopLayout.setVisibility(View.VISIBLE);
                    // Alpha is the scrolled distance over the header height minus 90dp. For
                    // example, a 600px header at density 3 gives 600 - 270 = 330, so an offset of
                    // -165 gives alpha 0.5.
                    float alpha = (float) -verticalOffset / (mHeaderLayout.getHeight() - ScreenUtil.dp2px(DKLiveActivity.this, 90.0F));
                    mTopLayout.setAlpha(alpha);
                }
            }
        });

        initPropList();
    }

    /**
     * From the Callback interface, which tab fragments use to pass a media url. msg must be a
     * String; anything else would throw a ClassCastException on the cast.
     */
    @Override
    public void onCallback(Object msg) {
        String url = (String) msg;
        showBarrage(url);
    }

    /**
     * Prepares the overlay list of props and visitor entries that showPropTemporarily fills.
     */
    private void initPropList() {
        mPropMessages = new ArrayList<>();
        mPropAdapter = new DiffDelegateAdapter(false, null);
        mPropAdapter.delegateManager.addDelegate(new PropDisplayItemDelegate());
        mPropAdapter.delegateManager.addDelegate(new VisitorDisplayItemDelegate());
        // With reverse layout, item 0 (the newest) sits at the bottom. Vertical scrolling is
        // disabled, so the list is for display only.
        mPropRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mPropRv.setAdapter(mPropAdapter);
    }

    /**
     * Sign 50 or 51 messages are de-duplicated by msg id and passed to the player. Sign 52
     * messages skip that step, and every other sign is dropped. Score (kind 2) and red packet
     * (kind 3) updates are applied before the second duplicate check. For sign 50 and 51 that
     * check always matches, since mLastMsgId was just set, so those signs only ever reach kinds 2
     * and 3.
     */
    private void handlePushMessage(final MessageData message) {
        Logger.info("aaa", "有消息推送了");
        ExtData extData = message.getExtData();
        if (extData.getSign() == 51 || extData.getSign() == 50) {
            if (TextUtils.equals(message.getMsg_id(), mLastMsgId)) {
                return;
            }
            mLastMsgId = message.getMsg_id();
            mPlayerHolder.onMessage(message);
        } else if (extData.getSign() != 52) {
            return;
        }

        // 比分统计
        if (extData.getKind() == 2) {
            Logger.info("aaa", "比分推送");
            mPlayerHolder.setMatchScore(extData.getScore());
        } else if (extData.getKind() == 3) {
            Logger.info("aaa", "红包统计推送");
            if (mPlayerHolder != null){
                mPlayerHolder.setRedPacketInfo(String.valueOf(extData.getNumber()), String.valueOf(extData.getTotal()));
            }
        }

        // Blocks a repeated delivery of the same message, so it does not show a question, prop,
        // marquee or heart twice.
        if (TextUtils.equals(mLastMsgId, message.getMsg_id())) {
            return;
        }
        mLastMsgId = message.getMsg_id();
        // 竞猜问题推送
        if (extData.getKind() == 7) {
            Logger.info("aaa", "竞猜问题推送");
            // Both clocks are in seconds. A question is used only within 60 seconds of the device
            // clock: stamped 1000 and received at 1059 it shows, at 1060 it is dropped.
            long timestamp = System.currentTimeMillis() / 1000;
            if (Math.abs(message.getTimestamp() - timestamp) < 60) {
                mGuessHolder.showQuestion(extData.getQuestion());
                mPlayerHolder.handleQuestion(extData.getQuestion());
                // Besides the holders here, EventBus subscribers such as the guess pages also
                // receive the question.
                EventBus.getDefault().post(new DkGuessEvent(extData.getQuestion()));
            }
        } else if (extData.getKind() == 9) {
            Logger.info("aaa", "道具来了");
            showPropTemporarily(message);
        } else if (extData.getKind() == 10) {
            // Visitor notices are shown only for user levels above 11. For example, level 12 shows
            // and level 11 does not.
            PushVisitorUser user = extData.getUser();
            if (user == null) return;
            final int userLevel = NumberUtil.toInt(user.getUserLevel());
            if (userLevel > 11) {
                showPropTemporarily(message);
            }
        } else if (extData.getKind() == 8) {
            showMarquee(message);
        }else if(extData.getKind() ==11){
            if(extData.getProduct() != null) {
                Logger.info("aaa", "新推介来了");
                mProductBanner.showProduct(extData.getProduct());
            }
        } else if (extData.getKind() == 12) { //点赞
            mPeriscopeLayout.addHeart();
        }
    }

    /**
     * The message is inserted at the front and shown at once. A task posted on the RecyclerView
     * removes that same object after 3000 ms and refreshes the list, whatever else was added in
     * between.
     */
    private void showPropTemporarily(final MessageData message) {
        mPropMessages.add(0, message);
        mPropAdapter.replaceItems(mPropMessages);
        mPropRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // contains and remove both compare with equals, so the removal looks for this
                // message by value.
                if (mPropMessages.contains(message)) {
                    mPropMessages.remove(message);
                }
                mPropAdapter.replaceItems(mPropMessages);
            }
        }, 3000L);
    }

    /**
     * Reacts only to the "newTjAction" notice. The banner is shown only when the product's match
     * id equals the current room's match id. Notices that arrive before the room detail has loaded
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedNoticeEvent(RedNoticeModel event) {
        if (!"newTjAction".equals(event.getAction())) {
            return;
        }

        if (event.getSendMsgData() != null && event.getSendMsgData().getMessageData() != null) {
            ExtData extData = event.getSendMsgData().getMessageData().getExtData();

            PushNewProduct product = extData.getProduct();
            if (product == null || mRoomDetail == null) return;

            if (TextUtils.equals(product.getMatchId(),mRoomDetail.getMatchId())) {
                mProductBanner.showProduct(extData.getProduct());
            }
        }

    }

    private void showMarquee(MessageData message) {
        mMarqueeHolder.addMessage(message);
    }

    /**
     * Called at startup, after a successful login and after a purchase, so the screen may be bound
     * several times. Failures only show a toast. On success the room is stored and bound, the red
     * packet counts are fetched, and the enter notice follows one second later.
     */
    private void loadRoomDetail() {
        showProgressDialog();
        mChatRoomApi.getChatRoomDetail(String.valueOf(mChatRoomId), new ApiCallback<ChatRoomDetail.DataEntity>() {
            @Override
            public void onResult(ApiRequestResponse2<ChatRoomDetail.DataEntity> result) {
                dismissProgressDialog();

                if (result.hasException()) {
                    showToast(result.getErrorMessage());
                } else {
                    mRoomDetail = result.getData();
                    bindChatRoomDetail();
                    loadRedPacketInfo();

                    // Delays the enter notice by one second after the bind, so it is not sent at
                    // the same moment as the bind.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendEnterInfo();
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * Announces the user's entry only for rooms with a chat level of at least 11 and only when
     * logged in. A level of "10" returns without sending anything. The room's IM id, the user's
     * nickname and the chat level go to sendLoginCmd.
     */
    private void sendEnterInfo() {
        if (mRoomDetail == null) return;

        int level = NumberUtil.toInt(mRoomDetail.getChatLevel());
        if (level < 11) return;

        if (!LoginChecker.isLoggedIn()) return;

        User user = UserManager.getInstance().getUser(this);
        final String nickName = user.getNickName();

        mChatRoomApi.sendLoginCmd(mRoomDetail.getHxChatRoom(), nickName, mRoomDetail.getChatLevel(), new ApiCallback<AnalysisBatchResult>() {
            @Override
            public void onResult(ApiRequestResponse2<AnalysisBatchResult> result) {
                if (result != null) {
                    Logger.info("aaa", "enter info send");
                }
            }
        });
    }

    /**
     * Fetches the red map configuration. Entry 2 decides whether the animated red map icon is
     * shown, and onFullScreenChanged and onClick read the same entry.
     */
    private void loadRedPage() {
        String url = ApiUrls.redMapUrl;
        Logger.info("aaa", "红包地图url:" + url);

        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // isFinishing()解决在生命销毁时候多余操作。
                mRedPage = JsonHelper.fromJson(content, RedPage.class);
                if (mRedPage != null && mRedPage.getData() != null && mRedPage.getData().size() > 3) {
                    RedPage.DataBean redMapInfo = mRedPage.getData().get(2);
                    // Nothing is touched once the activity is finishing or destroyed. isDestroyed
                    // only exists from API 17, and Glide.with throws for a destroyed activity.
                    if (isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())) {

                    }else {
                        if (isFinishing()) return;
                        if (redMapInfo.isStatus()) {
                            mRedMapIv.setVisibility(View.VISIBLE);
                            // Loads the icon as an animated GIF into the map button.
                            Glide.with(DKLiveActivity.this).load(redMapInfo.getIcon())
                                    .asGif()
                                    .crossFade()
                                    .fitCenter()
                                    .placeholder(0)
                                    .error(0)
                                    .into(mRedMapIv);
                        } else {
                            mRedMapIv.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * On each ACTION_DOWN, a touch that falls outside both the focused EditText and the bottom
     * input bar hides the keyboard and clears focus. The event is always passed on to super
     * afterwards, so normal touch handling still happens.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (!isTouchInsideBottomLayout(event) && isTouchOutsideEditText(view, event)) {
                if (mEditorManager != null) {
                    mEditorManager.hideInput();
                    mEditorManager.clearFocus();
                }
            }
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns false when the focused view is not an EditText, so touches never hide input unless
     * an EditText has focus. The bounds test is strict, so a touch on the exact edge counts as
     * outside. For example, with left=100 and width=200, an x of 300 counts as outside.
     */
    public boolean isTouchOutsideEditText(View view, MotionEvent ev) {
        if (view != null && (view instanceof EditText)) {
            int[] location = new int[]{0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left
                    + view.getWidth();
            boolean result = ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom;
            // result为true代表是在内部，即点击的是EditText自身
            return !result;
        }
        return false;
    }

    /**
     * Compares the touch point with the input bar's on-screen box built from its measured size.
     * Here the edges are inclusive.
     */
    public boolean isTouchInsideBottomLayout(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int[] location = new int[2];
        mBottomLayout.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + mBottomLayout.getMeasuredWidth();
        int bottom = top + mBottomLayout.getMeasuredHeight();
        if (x >= left && x <= right && y >= top && y <= bottom)
            return true;
        return false;
    }

    /**
     * Status "0" shows the pay bar with the price. A room without a media url shows a title
     * placeholder instead of the player. Then this builds the holders, like bar, editor, tabs,
     * team dialog and optional other-rooms row, and finally the message listener and floating
     * menu. The editor is built before initTabs, so the page listener finds mEditorManager set.
     */
    private void bindChatRoomDetail() {
        if (TextUtils.equals(mRoomDetail.getStatus(), "0")) {
            mPayLl.setVisibility(View.VISIBLE);
            mPriceTv.setText(getString(R.string.global_price_unit,mRoomDetail.getPrice()));
        } else {
            mPayLl.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mRoomDetail.getMediaUrl())) {
            mPlayerLayout.setVisibility(View.GONE);
            mTitleHolderFl.setVisibility(View.VISIBLE);
            mTitleHolderTv.setText(mRoomDetail.getTitle());
        } else {
            mPlayerLayout.setVisibility(View.VISIBLE);
            mTitleHolderFl.setVisibility(View.GONE);
        }

        mPlayerHolder.bindRoomDetail(mRoomDetail);
        mGuessHolder.bindMatch(mRoomDetail);
        updateLikeTeam();
        if (mIsIntelligence) {
            mPlayerHolder.toggleAnim();
            mPlayerHolder.hideAnimButton();
        }

        initChatEditor();

        initTabs();

        showSelectTeamDialog();

        // The other-rooms row appears only when the room supplies a non-empty title for it.
        if (!TextUtils.isEmpty(mRoomDetail.getOtherChatRoomTitle())) {
            mOtherLayout.setVisibility(View.VISIBLE);
            initOtherChatRooms();
        }

        registerMessageListener();
        initFloatViews();
    }

    /**
     * The like bar appears only for match rooms, after its counts have been filled.
     */
    private void updateLikeTeam() {
        if (mRoomDetail.isMatch()) {
            updateLikeRatio();
            mLikeTeamLayout.setVisibility(View.VISIBLE);
        } else {
            mLikeTeamLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The labels show the raw counts, while the two bars share the width by weight. For example,
     * 30 and 10 give weights of 0.75 and 0.25.
     */
    private void updateLikeRatio() {
        int homeScore = mRoomDetail.getHteamLikeCount();
        int guestScore = mRoomDetail.getAteamLikeCount();

        String homeScoreStr = String.format(Locale.getDefault(), "%d人", homeScore);
        String guestScoreStr = String.format(Locale.getDefault(),"%d人", guestScore);

        mLikeHostTeamTv.setText(homeScoreStr);
        mLikeAgainstTeamTv.setText(guestScoreStr);

        // With no likes at all, both counts become 1 for an even 50/50 split. Otherwise 0/0 would
        // give NaN weights.
        if (homeScore == 0 && guestScore == 0) {
            homeScore = 1;
            guestScore = 1;
        }

        int total = homeScore + guestScore;

        LinearLayout.LayoutParams homeRatioLp = (LinearLayout.LayoutParams) mHostRatioView.getLayoutParams();
        LinearLayout.LayoutParams guestRatioLp = (LinearLayout.LayoutParams) mAgainstRatioView.getLayoutParams();
        homeRatioLp.weight = homeScore / (float) total;
        guestRatioLp.weight = guestScore / (float) total;

        mHostRatioView.setLayoutParams(homeRatioLp);
        mAgainstRatioView.setLayoutParams(guestRatioLp);
    }

    /**
     * Removes any earlier dispatcher first, because loadRoomDetail can bind the screen more than
     * once. The new handler is scoped to this room's IM id, drops entries with no MessageData, and
     * passes the rest to handlePushMessage. The chat room membership listener is registered here
     * as well.
     */
    private void registerMessageListener() {
        if (mMessageDispatcher != null) {
            mMessageDispatcher.unregister();
        }
        mMessageDispatcher = new ImMessageDispatcher();

        SendMsgHandler handler = new SendMsgHandler(mRoomDetail.getHxChatRoom(), new ResultCallback<SendMsgData>() {
            @Override
            public void onResult(SendMsgData msgData) {
                MessageData messageData = msgData.getMessageData();
                if (messageData == null) {
                    Logger.info("aaa", "messageData is null");
                    return;
                }

                handlePushMessage(messageData);
            }
        });
        mMessageDispatcher.addHandler(handler);
        ChatManager.getInstance().addListener(mMessageDispatcher);
        registerChatRoomListener();
    }

    /**
     * A new editor is built on every bind. It works inside the bottom layout and is given the
     * room's IM id, role, live id, chat level and chat room id.
     */
    private void initChatEditor() {
        mEditorManager = new DKChatEditorManager(this, mBottomLayout,
                mRoomDetail.getHxChatRoom(), mRoomDetail.getRoleStr(),
                mRoomDetail.getLiveid(),
                mRoomDetail.getChatLevel(),
                String.valueOf(mRoomDetail.getChatRoomId()));
    }

    /**
     * Called from the player listener. Scroll, exit-until-collapsed and snap let the header fold
     * to its minimum height and snap. Enter-always on its own has no scroll flag, and AppBarLayout
     * does not scroll a child without one, so the header stays fixed.
     */
    private void setHeaderScrollFlags(boolean canScroll) {
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) mHeaderLayout.getLayoutParams();
        if (canScroll) {
            lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        } else {
            lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        }
        mHeaderLayout.setLayoutParams(lp);
    }

    /**
     * Asks for a team only in match rooms where the user has not picked one yet (like team id 0).
     * Nothing is built once the activity is finishing. Picking a team closes the dialog and
     * submits the like.
     */
    private void showSelectTeamDialog() {
        if (!(mRoomDetail.isMatch() && mRoomDetail.getLikeTeamId() == 0)) {
            return;
        }

        if (isFinishing()) return;
        final SelectTeamDialog dialog = SelectTeamDialog.newInstance(this, getSupportFragmentManager(), mRoomDetail);

        dialog.setListener(new SelectTeamDialog.TeamSelectListener() {
            @Override
            public void onTeamSelected(boolean home) {
                dialog.dismiss();
                submitTeamLike(home);
            }
        });
    }

    /**
     * Sends the chosen team's id with the room's media id as liveId. A progress dialog covers the
     * request, and the server's message is shown as a toast. An unparsable reply shows nothing.
     */
    private void submitTeamLike(boolean home) {
        int teamId = home ? mRoomDetail.getHteamId() : mRoomDetail.getAteamId();
        String url = ApiUrls.teamPointLikeApiUrl + "?teamId=" + teamId + "&liveId=" + mRoomDetail.getMediaId();
        Logger.info("aaa", "球队点赞url:" + url);

        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ABaseModel response = JsonHelper.fromJson(content, ABaseModel.class);
                if (response == null) return;

                showToast(response.getMsg());
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds the url from the base, the current user id, "/" and the media id. The number and
     * total it returns go to the same player-holder setter that kind 3 pushes use.
     */
    private void loadRedPacketInfo() {
        if (mRoomDetail == null) return;
        String url = ApiUrls.redInfoUrl + AppState.getCurrentUserId() + "/" + mRoomDetail.getMediaId();

        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                DkRedPacketInfo data = JsonHelper.fromJson(content, DkRedPacketInfo.class);
                if (data == null || data.getData() == null) return;

                DkRedPacketInfo.DataEntity entity = data.getData();
                if (mPlayerHolder != null) {
                    mPlayerHolder.setRedPacketInfo(entity.getNumber(), entity.getTotal());
                }
            }
        });
    }

    /**
     * Shows the sibling rooms in a horizontal row. Tapping one starts a new DKLiveActivity for
     * that room on top of this one.
     */
    private void initOtherChatRooms() {
        mOtherRecyclerView.setVisibility(View.VISIBLE);
        mOtherRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        mOtherChatRoomTv.setText(mRoomDetail.getTitle());
        List<ChatRoomDetail.OtherChatRoomEntity> datas = mRoomDetail.getOtherChatRoom();
        mOtherRoomAdapter = new OtherChatRoomAdapter(this, datas);
        mOtherRecyclerView.setAdapter(mOtherRoomAdapter);
        mOtherRoomAdapter.setListener(new OtherChatRoomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, ChatRoomDetail.OtherChatRoomEntity entity, int pos) {
                startActivity(DKLiveActivity.createIntent(DKLiveActivity.this,
                        entity.getChatRoomId()));
            }
        });

        mOtherChatRoomTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label only flips its own selected state each time it is tapped.
                mOtherChatRoomTv.setSelected(!mOtherChatRoomTv.isSelected());
            }
        });
    }

    /**
     * Builds one pager fragment per server tab, matching on the tab id. Unknown ids become web
     * views of the tab url. Chat and review fragments get this activity as their callback, and the
     * guess fragment and its index are kept for the tab listener.
     */
    private void initTabs() {
        List<ChatRoomDetail.TabEntity> tabs = mRoomDetail.getTab();

        FragmentListAdapter adapter = new DefaultFragmentListAdapter(getSupportFragmentManager());
        for (int i = 0; i < tabs.size(); i++) {
            ChatRoomDetail.TabEntity entity = tabs.get(i);
            Fragment fragment = null;

            switch (entity.getId()) {
                case TAB_MAIN_ROOM:
                    fragment = ChatListFragment.newInstance(mRoomDetail.getHxChatRoom(), mRoomDetail.getMatchId(), mRoomDetail.getLiveid(), 1);
                    ((ChatListFragment)fragment).setCallback(this);
                    break;
                case TAB_CHAT_ROOM:
                    fragment = ChatListFragment.newInstance(mRoomDetail.getHxChatRoom(), mRoomDetail.getMatchId(), mRoomDetail.getLiveid(), 2);
                    ((ChatListFragment)fragment).setCallback(this);
                    break;
                case TAB_REVIEW:
                    fragment = ReviewFragment.newInstance(mRoomDetail.getChatRoomId());
                    ((ReviewFragment)fragment).setCallback(this);
                    break;
                case TAB_HIGHEST_RATED:
                    fragment = HighestRatedFM.newInstance(mRoomDetail.getChatRoomId());
                    break;
                case TAB_EXPERT_PROMOTION:
                    fragment = ExpertPromotionFragment.newInstance(mRoomDetail.getMatchId());
                    break;
                case TAB_CRAZY_GUESS:
                    // The web guess page is wrapped in a login url, with the user's login
                    // parameters added to the target before URL encoding. An encoding failure
                    // leaves only the prefix.
                    String url = "http://portal.example/app/login.aspx?url=";
                    try {
                        url += URLEncoder.encode("http://portal.example/v.html#!/crazyGuess" + LoginChecker.buildUrlParams(this), "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    fragment = WebViewFragment.newInstance(url, true);
                    break;
                case TAB_PROMOTION:
                    fragment = PromotionTabFragment.newInstance(mRoomDetail.getMatchId());
                    break;
                case TAB_ACTUARY_ANALYZE:
                    fragment = MatchActuaryAnalyzeFragment.newInstance(mRoomDetail.getMatchId());
                    break;
                case TAB_NEW_CHAT_ROOM:
                    fragment = NewChatRoomFragment.newInstance(1,mRoomDetail.getHxChatRoom());
                    break;
                case TAB_GUESS:
                    // 竞猜
                    mGuessFragment = CompeteMatchFragment.newInstance(mRoomDetail.getLiveid(), mRoomDetail.getMatchId());
                    fragment = mGuessFragment;
                    mGuessTabPosition = i;
                    break;
                case TAB_FREE_PRODUCT:
                    // 免费专区
                    fragment = new ProductFreeFragment();
                    break;
                // Uses mChatRoomId read from the intent, not the id in the room detail.
                case TAB_CHAT_TASK:
                    fragment = ChatTaskFragment.newInstance(String.valueOf(mChatRoomId));
                    break;
                default:
                    fragment = WebViewFragment.newInstance(entity.getUrl(), true);
                    break;
            }

            if (fragment != null) {
                adapter.addFragment(fragment, entity.getTitle());
            }
        }
        mContentPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mContentPager);

        // An offscreen limit equal to the tab count keeps every page alive, so chat pages keep
        // their state when the user moves away.
        mContentPager.setOffscreenPageLimit(tabs.size());

        mContentPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (mEditorManager == null) return;

                // The first two pages are treated as the chat pages that need the input bar, and
                // every other page hides it.
                if (position == 0 || position == 1) {
                    mBottomLayout.setVisibility(View.VISIBLE);
                } else {
                    mBottomLayout.setVisibility(View.GONE);
                }

                if (mRoomDetail == null) return;
                // Playback on the shared player is stopped on a page change unless it is this
                // room's audio url, so room audio keeps playing across tabs.
                if (!TextUtils.equals(IjkVideoPlayer.getInstance().getDisplayName(), mRoomDetail.getAudioUrl())) {
                    IjkVideoPlayer.getInstance().stopPlayback();
                }
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == mGuessTabPosition && mGuessFragment != null) {
                    mGuessFragment.showGuessFragment();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Logger.info("aaaa", "onTabReselected");
                if (tab.getPosition() == mGuessTabPosition && mGuessFragment != null) {
                    mGuessFragment.showGuessFragment();
                }
            }
        });

        // With more than one tab the strip is shown, the header keeps 84dp when collapsed, and the
        // tabs get custom views. A single tab hides the strip and needs only 48dp.
        if (tabs.size() > 1) {
            mTabLayout.setVisibility(View.VISIBLE);
            int minHeaderHeight = ScreenUtils.dpToPx(this, 84);
            mHeaderLayout.setMinimumHeight(minHeaderHeight);

            customizeTabViews();
        } else {
            mTabLayout.setVisibility(View.GONE);
            int minHeaderHeight = ScreenUtils.dpToPx(this, 48);
            mHeaderLayout.setMinimumHeight(minHeaderHeight);
        }
    }

    /**
     * Gives each tab the shared custom layout and copies its title into it, then chooses the tab
     * mode.
     */
    private void customizeTabViews() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab == null) continue;

            View view = LayoutInflater.from(this).inflate(R.layout.item_recommend_tab_customer, mTabLayout, false);

            TextView titleTv = (TextView) view.findViewById(R.id.recommend_tab_tv);
            titleTv.setText(tab.getText());
            tab.setCustomView(view);
        }

        // Posted so the mode is chosen after the tabs added above have been laid out.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mTabLayout.shouldDelayChildPressedState()) {
                    mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                }
            }
        });
    }

    /**
     * Builds the floating action menu from the room's second tab list. An empty list hides the
     * menu container. Each item stores its TabEntity as the view tag, which mFloatClickListener
     * reads back.
     */
    private void initFloatViews() {
        List<ChatRoomDetail.TabEntity> tabs = mRoomDetail.getTab2();

        if (tabs.size() == 0) {
            mFloatLayout.setVisibility(View.GONE);
        }

        mActionMenu = new ActionMenu();
        mActionMenu.init(this, mFloatLayout);

        for (ChatRoomDetail.TabEntity entity : tabs) {
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.view_dk_float_text, mFloatLayout, false);

            String content = entity.getTitle();
            // Titles longer than two characters are split after the second character. For example,
            // "ABCD" is shown as "AB" over "CD".
            if (!TextUtils.isEmpty(content) && content.length() > 2) {
                StringBuilder sb = new StringBuilder(content);
                content = sb.insert(2, "\n").toString();
            }

            tv.setText(content);
            tv.setTag(entity);
            tv.setOnClickListener(mFloatClickListener);

            mActionMenu.addActionView(tv, entity);
        }

        Drawable openDrawable = ContextCompat.getDrawable(this, R.drawable.score_icon_lb);
        Drawable closeDrawable = ContextCompat.getDrawable(this, R.drawable.score_icon_lb3);
        // The toggle switches between the open and close icons.
        mActionMenu.addToggleButton(openDrawable, closeDrawable);
    }

    /**
     * Shows the chosen floating-menu entry in the overlay container and hides the input bar. Each
     * tab id maps to a fragment class and an argument bundle, and these differ from initTabs for
     * the main room, the chat room and TAB_PROMOTION. Ids not listed, TAB_GUESS among them, fall
     * to a web view of the tab url.
     */
    private void showTabFragment(ChatRoomDetail.TabEntity tab) {
        mBottomLayout.setVisibility(View.GONE);
        String matchId = mRoomDetail.getMatchId();
        String hxRoomId = mRoomDetail.getHxChatRoom();

        Bundle data = new Bundle();
        Class<? extends Fragment> clazz = null;

        switch (tab.getId()) {
            case TAB_MAIN_ROOM:
                clazz = DKMainRoomFragment.class;
                data.putString("params_chat_room_id", hxRoomId);
                break;
            case TAB_CHAT_ROOM:
                clazz = DKChatRoomFragment.class;
                data.putString("params_chat_room_id", hxRoomId);
                break;
            case TAB_REVIEW:
                clazz = ReviewFragment.class;
                data.putInt("chatRoomId", mRoomDetail.getChatRoomId());
                break;
            case TAB_HIGHEST_RATED:
                clazz = HighestRatedFM.class;
                data.putInt("chatRoomId", mRoomDetail.getChatRoomId());
                break;
            case TAB_EXPERT_PROMOTION:
                data.putString("matchId", matchId);
                data.putBoolean("is_view_pager", false);
                data.putBoolean("enable_refresh", false);
                clazz = ExpertPromotionFragment.class;
                break;
            case TAB_CRAZY_GUESS:
                clazz = WebViewFragment.class;
                String url = "http://portal.example/app/login.aspx?url=";
                try {
                    url += URLEncoder.encode("http://portal.example/v.html#!/crazyGuess" + LoginChecker.buildUrlParams(this), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                data.putString("params_url", url);
                data.putBoolean("params_is_vp", false);
                break;
            case TAB_PROMOTION:
                data.putString("matchId", matchId);
                data.putBoolean("is_view_pager", false);
                data.putBoolean("enable_refresh", false);
                clazz = MasterPromotionFragment.class;
                break;
            case TAB_ACTUARY_ANALYZE:
                data.putString("params_match_id", matchId);
                data.putBoolean("is_view_pager", false);
                clazz = MatchActuaryAnalyzeFragment.class;
                break;
            case TAB_NEW_CHAT_ROOM:
                clazz = NewChatRoomFragment.class;
                data.putInt("type",1);
                data.putString("roomID", mRoomDetail.getLiveid());
                break;
            default:
                clazz = WebViewFragment.class;
                data.putString("params_url", tab.getUrl());
                data.putBoolean("params_is_vp", false);
                break;
        }

        // The tag is the class name plus the tab id, so each id has its own instance. For example,
        // TAB_REVIEW gets the ReviewFragment class name followed by "3". The default branch always
        // sets clazz. Listeners are set after showFragment returns, so an instance that already
        // existed is wired again.
        Fragment fragment = mFragmentSwitcher.showFragment(clazz, clazz.getName() + tab.getId(), data);
        if (fragment instanceof DKMainRoomFragment) {
            ((DKMainRoomFragment) fragment).setChatListener(this);
        }
        if (fragment instanceof DKChatRoomFragment) {
            ((DKChatRoomFragment) fragment).setChatCallback(this);
        }
    }

    /**
     * Empty or null urls are ignored. Otherwise the url is added to the player holder's media.
     */
    public void showBarrage(String url) {
        if (!TextUtils.isEmpty(url)) {
            mPlayerHolder.addMediaUrl(url);
        }
    }


    /**
     * A login result reloads the room only if the user is actually logged in. Every result,
     * whatever its request code, is also passed to the editor and the player holder.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_LOGIN == requestCode && LoginChecker.isLoggedIn()) {
            loadRoomDetail();
        }

        if (mEditorManager != null) {
            mEditorManager.onActivityResult(requestCode, resultCode, data);
        }

        if (mPlayerHolder != null) {
            mPlayerHolder.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The map button opens entry 2 of the red map in a web page. The title tap expands the header,
     * the back and share buttons go through the player holder, and the pay bar opens the purchase
     * prompt, which requires a loaded room and a login.
     */
    @OnClick({R.id.dk_live_red_packet_map_iv, R.id.dk_live_top_back_iv, R.id.dk_live_top_title_tv, R.id.dk_live_top_share_iv,
            R.id.dk_live_top_prize_box_iv, R.id.love_btn, R.id.title_holder_iv, R.id.title_holder_share_iv, R.id.pay_ll, R.id
            .pay_nav_iv})
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.dk_live_red_packet_map_iv) {
            // Three entries are enough here, since only index 2 is read.
            if (mRedPage != null && mRedPage.getData().size() >= 3) {
                Intent intent = new Intent(this, MyWebViewActivity.class);
                intent.putExtra("title", mRedPage.getData().get(2).getTitle());
                intent.putExtra("url", mRedPage.getData().get(2).getUrl());
                startActivity(intent);
            }
        } else if (viewId == R.id.dk_live_top_title_tv) {
            expandHeader();
        } else if (viewId == R.id.title_holder_iv || viewId == R.id.dk_live_top_back_iv) {
            // Going through onBackPressed lets the player holder handle the press before the
            // activity closes.
            onBackPressed();
        } else if (viewId ==  R.id.dk_live_top_share_iv || viewId == R.id.title_holder_share_iv) {
            mPlayerHolder.share();
        } else if (viewId ==  R.id.love_btn) {
            sendHeart();
        } else if (viewId ==  R.id.pay_ll) {
            if (mRoomDetail != null && LoginChecker.ensureLoggedIn(this)) {
                mPayHelper.showPayPrompt(this, String.valueOf(mRoomDetail.getChatRoomId()), mRoomDetail.getPrice());
            }
        } else if (viewId ==  R.id.pay_nav_iv) {
            onBackPressed();
        }
    }

    /**
     * Only sends the heart request and logs once it returns. Hearts appear on screen only when a
     * kind 12 push reaches handlePushMessage.
     */
    private void sendHeart() {
        if (mRoomDetail == null) return;
        mChatRoomApi.sendHeart(mRoomDetail.getHxChatRoom(), new ApiCallback<AnalysisBatchResult>() {
            @Override
            public void onResult(ApiRequestResponse2<AnalysisBatchResult> result) {
                Logger.info("aaa", "heart send");
            }
        });
    }

    /**
     * Expands the app bar with animation. Unless toggling is disabled, it then pauses any chat
     * video and toggles the header player after 1500 ms, once the expansion has had time to run.
     */
    private void expandHeader() {
        mBarLayout.setExpanded(true, true);
        if (mPlayToggleDisabled) return;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mVideoPlayer != null) {
                    mVideoPlayer.pause();
                }
                mPlayerHolder.onPlayToggle();
            }
        }, 1500);
    }

    /**
     * One listener instance is reused across binds and added to the IM chat room manager.
     * onDestroy removes it.
     */
    private void registerChatRoomListener() {
        if (mChatRoomListener == null) {
            mChatRoomListener = new ChatRoomMemberListener(this);
        }
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(mChatRoomListener);
    }

    /**
     * Posts DkPayEvent for other subscribers, then reloads the room, so the pay state and content
     * follow the new status.
     */
    @Override
    public void onPurchased(BstProductInfoItem entity) {
        EventBus.getDefault().post(new DkPayEvent());
        loadRoomDetail();
    }

    /**
     * When the current user is the one who left this activity's IM room, the room is joined again.
     * onDestroy sets mIsExited before leaving the room, so the activity's own exit does not
     * trigger a rejoin.
     */
    private void onChatRoomMemberExited(String roomId, String roomName, String participant) {
        if (mIsExited || mRoomDetail == null || TextUtils.isEmpty(mRoomDetail.getHxChatRoom())) return;

        User user = UserManager.getInstance().getUser(this);
        if (TextUtils.equals(mRoomDetail.getHxChatRoom(), roomId) && TextUtils.equals(participant, user.getHxName())) {
            ChatManager.joinRoom(mRoomDetail.getHxChatRoom());
        }
    }

    /**
     * Passes a reply target chosen in a chat fragment on to the input editor, when one exists.
     */
    @Override
    public void setReplyTarget(MessageData message) {
        if (mEditorManager != null) mEditorManager.setReplyTarget(message);
    }

    /**
     * Keeps the chat message's player so later header playback can pause it, and pauses the header
     * player whatever the reported state.
     */
    @Override
    public void onVideoStateChanged(boolean isStop, SimpleVideoPlayer player, MessageData message) {
        this.mVideoPlayer = player;
        if (mPlayerHolder != null) {
            mPlayerHolder.onPause();
        }
    }

    @Override
    public void onShare() {
        mPlayerHolder.share();
    }

    /**
     * Resuming and pausing are passed to the player holder, which readRoomParams created during
     * onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPlayerHolder.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayerHolder.onPause();
    }

    @Override
    public void onBackPressed() {
        // When the player holder consumes the press, the activity stays open.
        if (mPlayerHolder != null && mPlayerHolder.onBackPressed()) return;

        super.onBackPressed();
    }

    /**
     * Releases the player, stops the timer and the banner countdown, leaves the IM room and
     * unregisters the dispatcher. It also cancels red packet requests, removes the room listener,
     * stops the shared player, and undoes the receiver and EventBus registrations from onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        Logger.info("aaa", "dk live on destroy");
        mPlayerHolder.release();

        if (mLiveTimer != null) {
            mLiveTimer.saveAndStop();
        }
        mProductBanner.cancelCountdown();

        if (mRoomDetail != null) {
            // Set before leaving the room so the exit event that follows is ignored by
            // onChatRoomMemberExited.
            mIsExited = true;
            ChatManager.leaveRoom(mRoomDetail.getHxChatRoom());
        }
        if (mMessageDispatcher != null)
            mMessageDispatcher.unregister();

        if (mRedPacketManager != null) {
            mRedPacketManager.cancelRequests();
        }

        if (mChatRoomListener != null) {
            EMClient.getInstance().chatroomManager().removeChatRoomListener(mChatRoomListener);
        }
        IjkVideoPlayer.getInstance().stopPlayback();

        // 注销网络监听
        unregisterReceiver(mNetworkReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Event codes 1 and 3 pause the header player, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlayEvent(MediaPlayEvent event) {
        if (mPlayerHolder == null) return;

        switch (event.getEvent()) {
            case 1:
            case 3:
                mPlayerHolder.onPause();
                break;
        }
    }

    private ChatRoomMemberListener mChatRoomListener;

    /**
     * Id of the last handled push, used by handlePushMessage to skip repeats. It starts empty.
     */
    private String mLastMsgId = "";

    /**
     * Static, with a weak reference, so the IM SDK's hold on the listener does not keep the
     * activity alive. Exit events are dropped once the activity is gone or finishing.
     */
    private static class ChatRoomMemberListener extends ChatRoomChangeAdapter {

        private WeakReference<DKLiveActivity> activityRef;

        public ChatRoomMemberListener(DKLiveActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onMemberJoined(String roomId, String participant) {
            // do nothing
        }

        @Override
        public void onMemberExited(String roomId, String roomName, String participant) {
            if (activityRef.get() == null || activityRef.get().isFinishing())
                return;

            activityRef.get().onChatRoomMemberExited(roomId, roomName, participant);
        }

        @Override
        public void onChatRoomDestroyed(String roomId, String roomName) {

        }
    }


    /**
     * When the active network becomes connected and available over mobile or Wi-Fi, the player
     * resumes if it was playing. Other network types and disconnects are ignored.
     */
    private BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager manager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null && NetworkInfo.State.CONNECTED == info.getState()) {
                    if (info.isAvailable()) {
                        if (info.getType() == ConnectivityManager.TYPE_MOBILE || info.getType() == ConnectivityManager.TYPE_WIFI) {
                            mPlayerHolder.resumeIfPlaying();
                        }
                    }
                }
            }
        }
    };

    /**
     * @param roomId  直聊id，非环信聊天室id
     */
    public static Intent createIntent(Context context, long roomId) {
        // Same as the three-argument form with isIntelligence set to false.
        return createIntent(context, roomId, false);
    }

    /**
     * @param roomId         直聊id，非环信聊天室id
     * @param isIntelligence 是否智能推荐跳过来的
     */
    public static Intent createIntent(Context context, long roomId, boolean isIntelligence) {
        // readRoomParams reads both extras back when the activity starts.
        Intent intent = new Intent(context, DKLiveActivity.class);
        intent.putExtra(PARAMS_CHAT_ROOM_ID, roomId);
        intent.putExtra(PARAMS_IS_INTELLIGENCE, isIntelligence);
        return intent;
    }
}
