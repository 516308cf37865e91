/*
 * Drives the player area of a live chat room: it binds its views with ButterKnife, shows the room
 * loaded through bindRoomDetail, and plays the room's stream in video mode (through the
 * DKVideoView's control) or audio mode (through the IjkVideoPlayer singleton), swapping the shared
 * mediaPlayer field in startPlayer. One Handler runs a once-a-second progress loop and a delayed
 * task that hides the control overlay three seconds after it is shown, but only while media is
 * playing. It also keeps a history of stream URLs for stepping back, switches to an animation web
 * page, shows chat messages as danmaku, and in full screen lets the user send text, hot words,
 * props and uploaded images to the room chat. The host must forward onResume, onPause,
 * onActivityResult and onBackPressed, and call release when done. Playing, sharing and chatting
 * return early until bindRoomDetail has run.
 */
package com.lansator.sportsapp.biz.dklivechatpage.holder;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.biz.dk.liveroom.HotWordDialog;
import com.lansator.bst.biz.dk.liveroom.PropListSideFragment;
import com.lansator.bst.common.selectMedia.bean.MediaBean;
import com.lansator.bst.common.selectMedia.ui.SelectMediaActivity;
import com.lansator.bst.common.ui.dialog.BottomSheetListDialog;
import com.lansator.bst.image.DanmakuHelper;
import com.lansator.bst.model.common.UploadFileInfo;
import com.lansator.bst.model.dkactvity.HotWordInfo;
import com.lansator.bst.model.dkactvity.PropItemEntity;
import com.lansator.bstapplib.R;
import com.lansator.playVideo.PlayerUtils;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.bstpage.cash.ApplyCashTipDialog;
import com.lansator.sportsapp.biz.dklivechatpage.fragment.TelExpertFragment;
import com.lansator.sportsapp.biz.dklivechatpage.other.FaceManager;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.chat.ChatMessageSender;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.ImageFileUtils;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.dklive.ChatRoomDetail;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.QuestionData;
import com.lansator.sportsapp.util.EmojiUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.mediaplayer.DKVideoView;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.lansator.sportsapp.widget.mediaplayer.SimpleVideoPlayer;
import com.lansator.sportsapp.widget.mediaplayer.VideoPlayerControl;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.b.b.a.d;
import master.flame.danmaku.b.b.a.f;
import master.flame.danmaku.ui.widget.DanmakuView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Implementing OnEditorActionListener lets the full-screen input field route its IME send action
 * to onEditorAction.
 */
public class VideoPlayerHolder implements TextView.OnEditorActionListener {

    private static final String TAG = "VideoPlayerHolder";

    /**
     * Used for dialogs and fragment transactions, for screen orientation and for starting the
     * image picker or camera for a result.
     */
    private AbstractActivity activity;
    private View rootView;
    /**
     * Created in the constructor over mGuessLayout; it receives each bound room and the questions
     * that arrive while in full screen.
     */
    private DkGuessHolder guessHolder;
    /**
     * One instance is reused for every image upload, so it is added and dismissed again on each
     * upload.
     */
    private LoadingDialog2 loadingDialog;

    @BindView(R.id.dk_live_video_view)
    DKVideoView mVideoView;
    @BindView(R.id.dk_live_cover_iv)
    ImageView mCoverIv;

    /**
     * The current playback control, or null before the first start: the video view's control in
     * video mode, the IjkVideoPlayer singleton in audio mode. startPlayer stops and releases the
     * old one before it assigns a new one.
     */
    private VideoPlayerControl mediaPlayer;

    public interface PlayerStateListener {
        void onPlayingChanged(boolean isPlaying);

        void onFullScreenChanged(boolean isFullScreen);
    }

    /**
     * Only one listener is kept, so addListener replaces any earlier one.
     */
    private PlayerStateListener listener;
    private boolean isFullScreen = false;
    /**
     * Refreshed each second by updateProgress and kept in the units getDuration reports; the seek
     * listener scales its 0..100 progress by this duration.
     */
    private long duration = 0;
    private long currentPosition = 0;
    /**
     * Acts as a stack whose last entry is the URL being played; playPreviousUrl pops the top entry
     * and goes back to the one below it.
     */
    private List<String> mediaUrlHistory = new ArrayList<>();
    private String currentUrl = "";

    /**
     * Set to true the first time startMediaFromRoom runs and never reset in this class, so until
     * then a tap on play starts the room's media instead of toggling.
     */
    private boolean isStarted = false;

    /**
     * Tracks whether the overlay is showing: hideControlsTask clears it and refreshControls sets
     * it, and onSurfaceClick reads it to decide which of the two to run.
     */
    private boolean controlsVisible = true;

    //<editor-fold desc=" view properties">
    @BindView(R.id.dk_live_player_back_btn)
    ImageButton mBackBtn;
    @BindView(R.id.dk_live_player_play_btn)
    ImageButton mPlayBtn;
    @BindView(R.id.dk_live_player_forward_btn)
    ImageButton mForwardBtn;
    @BindView(R.id.dk_live_player_share_btn)
    ImageButton mShareBtn;

    @BindView(R.id.dk_live_player_enlarge_btn)
    ImageButton mEnlargeBtn;
    @BindView(R.id.dk_live_player_current_time_tv)
    TextView mCurrentTimeTv;
    @BindView(R.id.dk_live_player_max_time_tv)
    TextView mMaxTimeTv;
    @BindView(R.id.dk_live_player_seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.dk_live_player_top_layout)
    LinearLayout mPlayerTopLayout;
    @BindView(R.id.dk_live_player_bottom_layout)
    LinearLayout mPlayerBottomLayout;
    @BindView(R.id.dk_live_user_count_tv)
    TextView mUserCountTv;
    @BindView(R.id.dk_live_title_tv)
    TextView mTitleTv;
    @BindView(R.id.dk_live_is_living_tv)
    TextView mLivingTv;
    @BindView(R.id.dk_live_player_switch_media_btn)
    ImageButton mSwitchMediaBtn;

    @BindView(R.id.dk_live_player_side_fun_layout)
    LinearLayout mSideFunLayout;

    @BindView(R.id.dk_live_player_loading_layout)
    RelativeLayout mLoadingLayout;

    @BindView(R.id.dk_live_tel_expert_tv)
    TextView mTelExpertTv;

    @BindView(R.id.full_screen_edit_layout)
    LinearLayout mEditLayout;
    @BindView(R.id.full_screen_danmaku_btn)
    ImageButton mDanmakuBtn;

    @BindView(R.id.dk_live_anim_web_view)
    WebView mAnimWebView;
    @BindView(R.id.dk_live_switch_anim_btn)
    ImageButton mSwitchAnimBtn;
    /**
     * Flipped at the end of toggleAnim; when true the animation web page is on screen instead of
     * the media.
     */
    private boolean isAnimShown = false;

    @BindView(R.id.full_screen_face_layout)
    LinearLayout mFaceLayout;
    @BindView(R.id.full_screen_face_pager)
    ViewPager mFacePager;
    @BindView(R.id.full_screen_indicator_layout)
    LinearLayout mFaceIndicatorLayout;
    /**
     * Records whether the emoji panel is open, for the face button in onClick.
     */
    private boolean isFaceShown = false;

    @BindView(R.id.full_screen_et)
    EditText mInputEdt;

    @BindView(R.id.full_screen_animation_layout)
    FrameLayout mGuessLayout;

    @BindView(R.id.red_layout)
    LinearLayout mRedLayout;
    @BindView(R.id.red_people_tv)
    TextView mRedPeopleTv;
    @BindView(R.id.red_money_tv)
    TextView mRedMoneyTv;
    //</editor-fold>

    private ChatRoomDetail.DataEntity roomDetail;

    /**
     * onActivityResult matches on these codes to tell a gallery pick from a camera capture.
     */
    private static final int REQUEST_PICK_IMAGE = 0x1100;
    private static final int REQUEST_CAPTURE_IMAGE = 0x1101;

    /**
     * Captured once in the constructor; both layout helpers size views from these values.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;

    /**
     * mediaMode holds one of these two values; the switch button in onClick flips between them and
     * startPlayer picks the player from it.
     */
    public static final int MODE_VIDEO = 0;
    public static final int MODE_AUDIO = 1;

    private int mediaMode = MODE_VIDEO;

    private boolean hasMedia = false;

    //<editor-fold desc=" 弹幕 ">

    @BindView(R.id.dk_live_danmaku_view)
    DanmakuView mDanmakuView;

    /**
     * Built by DanmakuHelper.createConfig in initDanmaku; showDanmaku creates each new item
     * through it.
     */
    private d danmakuContext;
    private master.flame.danmaku.b.c.a_2 danmakuParser;

    //</editor-fold>

    private DkChatRoomApi chatRoomApi;

    /**
     * Created in init. It runs both progressUpdater and hideControlsTask, so release removes both
     * from it.
     */
    private Handler handler;

    /**
     * Repeats once a second to keep the seek bar and time labels in step with the player;
     * startPlayer starts it and release stops it.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();

            // Each run first removes any pending copy of itself, so extra posts (such as the one
            // in toggleAnim) merge back into a single once-a-second chain.
            handler.removeCallbacks(this);
            handler.postDelayed(this, 1000);
        }
    };

    public VideoPlayerHolder(AbstractActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;

        // Binding has to come before init, because init and the setup methods it calls use the
        // bound views.
        ButterKnife.bind(this, this.rootView);

        init();

        // The screen size must be stored before resizeToAspect runs, because that method sizes the
        // root view from screenWidth.
        screenWidth = ScreenUtil.getScreenWidth(activity);
        screenHeight = ScreenUtil.getScreenHeight(activity);

        resizeToAspect(this.rootView);

        loadingDialog = new LoadingDialog2();

        guessHolder = new DkGuessHolder(activity, mGuessLayout);
    }

    /**
     * Hides the whole overlay, including the chat input row. It runs from scheduleHideControls
     * after a delay, or at once from hideControls.
     */
    private Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            mPlayerTopLayout.setVisibility(View.GONE);
            mPlayerBottomLayout.setVisibility(View.GONE);
            mPlayBtn.setVisibility(View.GONE);
            mSideFunLayout.setVisibility(View.GONE);
            mTelExpertTv.setVisibility(View.GONE);
            mEditLayout.setVisibility(View.GONE);
            controlsVisible = false;
        }
    };

    /**
     * Sets up the seek bar, handler, chat room API, animation web view, danmaku view and input
     * field. The constructor calls it once, after binding.
     */
    public void init() {
        // With a maximum of 100, seek bar progress works as a percentage of duration in
        // updateProgress and in the seek listener.
        mSeekBar.setMax(100);
        mSeekBar.setOnSeekBarChangeListener(seekBarListener);

        mSeekBar.setPadding(0, 0, 0, 0);

        handler = new Handler();

        chatRoomApi = new DkChatRoomApi(activity);

        initWebView();

        initDanmaku();

        initInput();
    }

    /**
     * The button starts selected, the same state that the danmaku toggle in onClick pairs with
     * calling m() on the view.
     */
    private void initDanmaku() {
        mDanmakuBtn.setSelected(true);

        danmakuParser = new master.flame.danmaku.b.c.a_2() {
            @Override
            protected master.flame.danmaku.b.b.m a() {
                return new f();
            }
        };
        danmakuContext = DanmakuHelper.createConfig(mDanmakuView, 1 << 3);

        // Giving the view a callback that holds only a weak reference means the view does not keep
        // this holder reachable.
        mDanmakuView.setCallback(new WeakDanmakuCallback(this));

        mDanmakuView.a(danmakuParser, danmakuContext);
        mDanmakuView.m();
    }

    /**
     * Connects the input field to the send action and to the emoji panel from FaceManager.
     * Focusing the field closes the panel.
     */
    private void initInput() {
        mInputEdt.setOnEditorActionListener(this);

        FaceManager.setup(activity, mFaceLayout, mFacePager, mFaceIndicatorLayout, mInputEdt);

        mInputEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mFaceLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Turns on JavaScript and wide-viewport overview loading for the animation page that
     * loadAnimation opens.
     */
    private void initWebView() {
        WebSettings webSettings = mAnimWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // Calling performClick on ACTION_UP sends taps to the handler bound to this view in
        // onClick. Returning false still leaves the touch to the WebView itself.
        mAnimWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mAnimWebView.performClick();
                }

                return false;
            }
        });
    }

    /**
     * Stores the room and updates the title, visitor count, cover, live badge, animation button,
     * red-packet row and guess holder. Playback does not start here; currentUrl is only recorded,
     * for togglePlay to use later.
     */
    public void bindRoomDetail(ChatRoomDetail.DataEntity roomDetail) {
        this.roomDetail = roomDetail;
        mTitleTv.setText(roomDetail.getTitle());
        mUserCountTv.setText(roomDetail.getVisitCount());
        mLivingTv.setVisibility(roomDetail.isLiving() ? View.VISIBLE : View.GONE);

        // Taken from isMediaPlay; only when it is true does the room's media URL become
        // currentUrl.
        hasMedia = roomDetail.isMediaPlay();

        ImageLoader.getInstance().displayWithPlaceholder(this.roomDetail.getCover(), mCoverIv, R.drawable.imgdefault);

        if (hasMedia) {
            currentUrl = this.roomDetail.getMediaUrl();
            mVideoView.setVisibility(View.VISIBLE);
        } else {
            mVideoView.setVisibility(View.GONE);
            mCoverIv.setVisibility(View.VISIBLE);
        }

        // A match room's title shows both teams around the score. With home "A", score "2:1" and
        // away "B" it reads "A 2:1 B", which replaces the plain title set just above.
        if (roomDetail.isMatch()) {
            String s = String.format("%s %s %s", roomDetail.getHteam(), roomDetail.getScore(), roomDetail.getAteam());
            mTitleTv.setText(s);
        } else {
            mTitleTv.setText(roomDetail.getTitle());
        }

        refreshControls();

        if (TextUtils.isEmpty(this.roomDetail.getLiveAnimationUrl())) {
            mSwitchAnimBtn.setVisibility(View.GONE);
        } else {
            mSwitchAnimBtn.setVisibility(View.VISIBLE);
        }

        // The red-packet row is shown only when the room reports hasRed; setRedPacketInfo fills in
        // its text.
        mRedLayout.setVisibility(this.roomDetail.hasRed() ? View.VISIBLE : View.GONE);

        guessHolder.bindMatchAndCheckBet(roomDetail, false);
    }

    /**
     * Does nothing until bindRoomDetail has stored a room, because the team names come from it.
     */
    public void setMatchScore(String score) {
        if (this.roomDetail == null) {
            return;
        }

        String s = String.format("%s %s %s", roomDetail.getHteam(), score, roomDetail.getAteam());
        mTitleTv.setText(s);
    }

    /**
     * Questions that arrive outside full screen are dropped, not queued.
     */
    public void handleQuestion(QuestionData data) {
        if (isFullScreen) {
            guessHolder.showQuestion(data);
        }
    }

    /**
     * Only runs when a room with a non-empty media URL is bound. It swaps the cover for the video
     * view, marks playback as started and calls startPlayer.
     */
    private void startMediaFromRoom() {
        if (this.roomDetail == null || TextUtils.isEmpty(roomDetail.getMediaUrl())) {
            return;
        }
        mCoverIv.setVisibility(View.GONE);
        mVideoView.setVisibility(View.VISIBLE);

        isStarted = true;

        // A URL already set by addMediaUrl takes precedence over the room's own media URL.
        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = this.roomDetail.getMediaUrl();
        }
        startPlayer();

        // The history is reset so that it holds only the URL now playing; there is no earlier
        // entry to go back to.
        mediaUrlHistory.clear();
        mediaUrlHistory.add(currentUrl);
    }

    public void onResume() {
        mVideoView.resume();
        mAnimWebView.onResume();
    }

    /**
     * Pauses the video view and shows the overlay. For a SimpleVideoPlayer it then writes fixed
     * values straight into the player's state fields.
     */
    public void onPause() {
        mVideoView.pause();
        refreshControls();

        if (mediaPlayer == null) {
            return;
        }

        VideoPlayerControl control = mediaPlayer;
        if (control instanceof SimpleVideoPlayer) {
            SimpleVideoPlayer videoPlayer = (SimpleVideoPlayer) control;
            videoPlayer.currentState = 6;
            videoPlayer.targetState = 7;
        }

        mAnimWebView.onPause();
    }

    /**
     * Reports false when no player exists yet.
     */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * Only acts when playback was started and a player exists. It toggles through onPlayToggle, so
     * a paused player starts again and a playing one pauses.
     */
    public void resumeIfPlaying() {
        if (isStarted && mediaPlayer != null) {
            onPlayToggle();
        }
    }

    public void onPlayToggle() {
        togglePlay();
    }

    /**
     * A URL equal to the current one is ignored, so the history never gets two of the same entry
     * in a row. Any other URL is pushed and shows the forward button, which steps back to the
     * previous URL.
     */
    public void addMediaUrl(String url) {
        if (url.equals(currentUrl)) {
            return;
        }
        currentUrl = url;
        mediaUrlHistory.add(url);

        mForwardBtn.setVisibility(View.VISIBLE);

        // 只有播放时才切换地址, 此处如果未标识播放, 则在播放时自动取最新地址
        if (isStarted) {
            mVideoView.setVideoPath(url);
        }
    }

    /**
     * 播放上一个地址
     */
    private void playPreviousUrl() {
        // With history [A, B, C] this plays B, makes B current and removes C, leaving [A, B].
        // Since more than one entry remains, the forward button stays visible.
        int size = mediaUrlHistory.size();

        if (size < 2) {
            return;
        }

        mVideoView.setVideoPath(mediaUrlHistory.get(size - 2));
        currentUrl = mediaUrlHistory.get(size - 2);
        mediaUrlHistory.remove(size - 1);

        if (!hasPreviousUrl()) {
            mForwardBtn.setVisibility(View.GONE);
        }
    }

    /**
     * True when there is an entry below the current URL, that is, two or more entries.
     */
    private boolean hasPreviousUrl() {
        return mediaUrlHistory.size() > 1;
    }

    /**
     * One handler for every overlay and full-screen input control; it dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.dk_live_player_back_btn, R.id.dk_live_player_forward_btn, R.id.dk_live_player_play_btn, R.id.dk_live_player_share_btn
            , R.id.dk_live_player_enlarge_btn, R.id.dk_live_video_view, R.id.dk_live_cover_iv
            , R.id.dk_live_player_switch_media_btn, R.id.dk_live_tel_expert_tv, R.id.dk_live_anim_web_view, R.id.dk_live_switch_anim_btn
            , R.id.full_screen_face_btn, R.id.full_screen_danmaku_btn, R.id.full_screen_img_btn, R.id.full_screen_prop_btn
            , R.id.hot_word_tv})
    public void onClick(View view) {
        // Calling requestFocus on the clicked view moves focus to it when the view can take focus.
        view.requestFocus();

        switch (view.getId()) {
            case R.id.dk_live_player_back_btn:
                // In full screen, back leaves full screen; otherwise it goes to the activity's
                // back handling.
                if (!isFullScreen) {
                    activity.onBackPressed();
                } else {
                    toggleFullScreen();
                }
                break;
            case R.id.dk_live_player_forward_btn:
                playPreviousUrl();
                break;
            case R.id.dk_live_player_play_btn:
                togglePlay();
                break;
            case R.id.dk_live_player_enlarge_btn:
                toggleFullScreen();
                break;
            case R.id.dk_live_video_view:
                onSurfaceClick();
                break;
            case R.id.dk_live_cover_iv:
                onSurfaceClick();
                break;
            case R.id.dk_live_player_share_btn:
                share();
                break;
            case R.id.dk_live_player_switch_media_btn:
                // Only a started player is rebuilt in the new mode. Before the first start, the
                // chosen mode takes effect when playback begins.
                mediaMode = mediaMode == MODE_VIDEO ? MODE_AUDIO : MODE_VIDEO;
                mSwitchMediaBtn.setSelected(mediaMode == MODE_AUDIO);
                if (isStarted) {
                    startPlayer();
                    scheduleHideControls();
                }
                break;
            case R.id.dk_live_tel_expert_tv:
                TelExpertFragment.newInstance().show(activity.getSupportFragmentManager(), null);
                break;
            case R.id.dk_live_anim_web_view:
                // Tapping the animation page toggles only the top bar and side buttons;
                // controlsVisible and the hide timer are left as they are.
                if (mPlayerTopLayout.getVisibility() == View.VISIBLE) {
                    mPlayerTopLayout.setVisibility(View.GONE);
                    mSideFunLayout.setVisibility(View.GONE);
                } else {
                    mPlayerTopLayout.setVisibility(View.VISIBLE);
                    mSideFunLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.dk_live_switch_anim_btn:
                toggleAnim();
                break;
            case R.id.full_screen_face_btn:
                // 表情
                if (isFaceShown) {
                    mFaceLayout.setVisibility(View.GONE);
                    isFaceShown = false;
                } else {
                    mFaceLayout.setVisibility(View.VISIBLE);
                    isFaceShown = true;
                }

                break;
            case R.id.full_screen_danmaku_btn:
                // 弹幕
                mDanmakuBtn.setSelected(!mDanmakuBtn.isSelected());
                if (mDanmakuBtn.isSelected()) {
                    mDanmakuView.m();
                } else {
                    mDanmakuView.n();
                }
                break;
            case R.id.full_screen_img_btn:
                // 图片
                showImagePicker();
                break;
            case R.id.full_screen_prop_btn:
                // 道具
                showPropList();
                break;
            case R.id.hot_word_tv:
                // 热词
                showHotWords();
                break;
        }
    }

    /**
     * Needs a bound room and the current user's nickname. The share link is the room's share URL
     * followed by "?id=" and the chat room id.
     */
    public void share() {
        if (roomDetail == null) {
            return;
        }

        String artistTitle = String.format("球迷最喜欢的看球伴侣【%s】邀你一起来玩！", MyApplication.getCurrentUser().getNickName());
        String url = roomDetail.getShareUrl() + "?id=" + roomDetail.getChatRoomId();
        ShareFragment shareFragment = ShareFragment.newInstance(artistTitle, roomDetail.getTitle(), roomDetail.getShareCover(), url);

        shareFragment.show(activity.getSupportFragmentManager(), "share");
    }

    /**
     * The first press starts media from the room. Later presses reload the current URL when the
     * player is outside its playback state, and otherwise pause or resume it.
     */
    private void togglePlay() {
        if (!isStarted) {
            startMediaFromRoom();
            return;
        }

        if (mediaPlayer == null) {
            return;
        }

        // In this case the path is set again and the loading layer is shown. The prepared listener
        // hides that layer once the player is ready.
        if (!mediaPlayer.isInPlaybackState()) {
            mediaPlayer.setVideoPath(currentUrl);
            if (mediaPlayer instanceof SimpleVideoPlayer) {
                mVideoView.setVideoPath(currentUrl);
            }

            mLoadingLayout.setVisibility(View.VISIBLE);
            return;
        }

        Logger.info(TAG, "switchPlay : " + mediaPlayer.isPlaying());

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            Logger.info(TAG, "switchPlay : pause");

            mPlayBtn.setImageResource(R.drawable.icon_dk_player_pause);

            if (listener != null) {
                listener.onPlayingChanged(false);
            }
        } else {
            mediaPlayer.start();
            Logger.info(TAG, "switchPlay : start");

            mPlayBtn.setImageResource(R.drawable.icon_dk_player_play);

            // The listener hears "playing" only in video mode. In audio mode it is not told about
            // a resume.
            if (mediaMode == MODE_VIDEO && listener != null) {
                listener.onPlayingChanged(true);
            }
        }

        // Sets the icon from what isPlaying reports after the pause or start call.
        updatePlayIcon();

        scheduleHideControls();
    }

    /**
     * 显示当前的播放/暂停状态
     */
    private void updatePlayIcon() {
        if (mediaPlayer == null) {
            return;
        }

        Logger.info(TAG, "updatePlayStatus : " + mediaPlayer.isPlaying());

        if (mediaPlayer.isPlaying()) {
            mPlayBtn.setImageResource(R.drawable.icon_dk_player_pause);
        } else {
            mPlayBtn.setImageResource(R.drawable.icon_dk_player_play);
        }
    }

    /**
     * 重新开始播放
     */
    private void startPlayer() {
        // The old player is stopped and released before the new one is set up, so two players
        // never play at once.
        if (mediaPlayer != null) {
            mediaPlayer.stopPlayback();
            mediaPlayer.release();
        }

        mLoadingLayout.setVisibility(View.VISIBLE);

        // Video mode uses the control from the video view, makes it seekable, wires the shared
        // listeners and shows the video in place of the cover.
        if (mediaMode == MODE_VIDEO) {
            mVideoView.setVideoPath(currentUrl);
            mVideoView.setVisibility(View.VISIBLE);
            mCoverIv.setVisibility(View.GONE);
            mediaPlayer = mVideoView.getVideoPlayerControl();
            mediaPlayer.setCanSeek(true);
            mVideoView.setOnCompletionListener(completionListener);
            mVideoView.setMediaBufferingIndicator(mLoadingLayout);
            mVideoView.setOnPreparedListener(preparedListener);
            mVideoView.setOnErrorListener(errorListener);

            mSwitchMediaBtn.setSelected(false);

            if (listener != null) {
                listener.onPlayingChanged(true);
            }
        } else if (mediaMode == MODE_AUDIO) {
            // Audio mode keeps the cover visible and plays through the IjkVideoPlayer singleton.
            // It uses the room's audio URL when there is one, and currentUrl when there is not.
            mCoverIv.setVisibility(View.VISIBLE);
            IjkVideoPlayer ijkVideoPlayer = IjkVideoPlayer.getInstance();
            String url = currentUrl;
            if (roomDetail != null && !TextUtils.isEmpty(roomDetail.getAudioUrl())) {
                url = roomDetail.getAudioUrl();
            }
            ijkVideoPlayer.setVideoPath(url);
            ijkVideoPlayer.setOnCompletionListener(completionListener);
            ijkVideoPlayer.setBufferingView(mLoadingLayout);

            ijkVideoPlayer.setOnPreparedListener(preparedListener);
            ijkVideoPlayer.setOnErrorListener(errorListener);

            mediaPlayer = ijkVideoPlayer;

            mSwitchMediaBtn.setSelected(true);

            if (listener != null) {
                listener.onPlayingChanged(false);
            }
        }

        // Any running progress loop is replaced, so only one chain runs for the new player.
        handler.removeCallbacks(progressUpdater);
        handler.post(progressUpdater);

        scheduleHideControls();
    }

    /**
     * The loading layer shown by startPlayer or togglePlay stays visible until the player reports
     * that it is prepared.
     */
    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            mLoadingLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Hides the loading layer, tells the listener that playback stopped, and shows a dialog. Error
     * code 200 gets a message saying the video cannot be played; any other code gets one asking
     * the user to check the network.
     */
    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            mLoadingLayout.setVisibility(View.GONE);

            if (listener != null) {
                listener.onPlayingChanged(false);
            }

            String message;

            if (what == 200) {
                message = "该视频无法播放.";
            } else {
                message = "无法播放,请检查网络.";
            }

            new ApplyCashTipDialog.Builder()
                    .setTitle("抱歉")
                    .setMessage(message)
                    .setPositiveButton("确定", null)
                    .show(activity);
            // Returning true marks the error as handled by this listener.
            return true;
        }
    };

    /**
     * At the end of the media it stops playback, sets the seek bar and time label back to zero,
     * and shows the overlay again.
     */
    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (mediaPlayer == null) {
                return;
            }

            mediaPlayer.stopPlayback();
            mSeekBar.setProgress(0);
            mCurrentTimeTv.setText(DateUtil.formatTime(0));
            refreshControls();
        }
    };

    public void addListener(PlayerStateListener listener) {
        this.listener = listener;
    }

    /**
     * Flips between a landscape full-screen layout and the portrait 16:9 layout. In both
     * directions it resizes the root and video views, sets the orientation, shows the overlay and
     * notifies the listener.
     */
    private void toggleFullScreen() {
        if (!isFullScreen) {
            isFullScreen = true;
            setFullSizeLayout(rootView);
            setFullSizeLayout(mVideoView);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // Full screen passes layout value 3 to the video view, and leaving full screen passes
            // 1.
            mVideoView.setVideoLayout(3);
        } else {
            isFullScreen = false;
            resizeToAspect(rootView);
            resizeToAspect(mVideoView);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mVideoView.setVideoLayout(1);
        }
        PlayerUtils.setFullScreen(activity, isFullScreen);
        refreshControls();

        if (listener != null) {
            listener.onFullScreenChanged(isFullScreen);
        }
    }

    /**
     * 竖直时按16：9显示
     */
    private void resizeToAspect(View view) {
        if (view == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // A stored screen width of 1080 gives 1080 wide by 1080 * 9 / 16 = 607 high, the fraction
        // being cut off by integer division.
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth * 9 / 16;

        view.setLayoutParams(layoutParams);
    }

    /**
     * 横向时充满屏幕
     */
    private void setFullSizeLayout(View view) {
        if (view == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // The stored portrait sizes are used swapped, so a 1080x1920 capture gives a 1920x1080
        // layout for landscape.
        layoutParams.width = screenHeight;
        layoutParams.height = screenWidth;

        view.setLayoutParams(layoutParams);
    }

    /**
     * Only seeks the user makes reach the player; programmatic updates from updateProgress return
     * at once.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser || mediaPlayer == null) {
                return;
            }

            // Progress 25 with a duration of 200000 seeks to 25 * 200000 / 100 = 50000. The
            // multiplication is done in long because duration is a long.
            long targetPosition = progress * duration / 100;

            mediaPlayer.seekTo(targetPosition);

            scheduleHideControls();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * 同步播放进度
     */
    private void updateProgress() {
        if (mediaPlayer == null) {
            return;
        }

        // The labels show whole seconds, because both times are divided by 1000 before formatting.
        duration = mediaPlayer.getDuration();
        String maxTime = DateUtil.formatDuration(duration / 1000);
        mMaxTimeTv.setText(maxTime);

        currentPosition = mediaPlayer.getCurrentPosition();
        String currentTime = DateUtil.formatDuration(currentPosition / 1000);
        mCurrentTimeTv.setText(currentTime);

        // The zero check guards the division below, because a player that has not loaded media
        // reports a duration of 0.
        if (duration == 0) {
            mSeekBar.setProgress(0);
            return;
        } else {
            // A position of 30000 in a duration of 120000 gives progress 30000 * 100 / 120000 =
            // 25.
            int progress = (int) (currentPosition * 100 / duration);
            mSeekBar.setProgress(progress);
            int percent = mediaPlayer.getBufferPercentage();
            mSeekBar.setSecondaryProgress(percent * 10);
        }

        updatePlayIcon();
    }

    /**
     * Offers a gallery pick or a camera capture. Both start an activity for a result, which comes
     * back through onActivityResult and goes on to uploadImage.
     */
    private void showImagePicker() {

        BottomSheetListDialog.Builder builder = new BottomSheetListDialog.Builder(activity);

        builder.setShowCancel(true)
                .addItem("选择图片", new BottomSheetListDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BottomSheetListDialog.Item item) {
                        Intent intent = SelectMediaActivity.createIntent(activity, 4);
                        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
                    }
                })
                .addItem("拍照", new BottomSheetListDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BottomSheetListDialog.Item item) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        activity.startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
                    }
                })
                .show();
    }

    //<editor-fold desc=" 道具 ">
    private List<PropItemEntity> props = new ArrayList<>();

    /**
     * Props are loaded on first use. With an empty list it only starts loading, and the load
     * callback opens the list once data has arrived.
     */
    private void showPropList() {
        if (props.size() == 0) {
            loadProps(true);
            return;
        }

        // Returns without adding the fragment once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }

        PropListSideFragment fragment = PropListSideFragment.newInstance(
                roomDetail.getLiveid(),
                roomDetail.getHxChatRoom(),
                props);

        // commitAllowingStateLoss lets the side panel be added even after the activity has saved
        // its state, which can happen when the load callback arrives late.
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * On failure it shows the error message. On success it replaces the cached list and, when
     * asked to, shows the props.
     */
    private void loadProps(final boolean showPropsAfterLoad) {
        chatRoomApi.getPropList(new ApiCallback<List<PropItemEntity>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<PropItemEntity>> response) {

                if (response.hasException()) {
                    ToastUtil.getInstance(activity).show(response.getErrorMessage());
                } else {
                    VideoPlayerHolder.this.props.clear();
                    VideoPlayerHolder.this.props.addAll(response.getData());

                    // The non-empty check stops an endless cycle: with an empty result,
                    // showPropList would start another load, which would call showPropList again.
                    if (showPropsAfterLoad && !VideoPlayerHolder.this.props.isEmpty()) {
                        showPropList();
                    }
                }
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc=" 热词 ">
    private List<HotWordInfo> hotWords = new ArrayList<>();

    /**
     * Loads the words on first use, like the props. The chosen word is sent as a text message with
     * no image, and the dialog is then closed.
     */
    private void showHotWords() {
        if (hotWords.size() == 0) {
            loadHotWords(true);
            return;
        }

        ArrayList<String> contents = new ArrayList<>();
        for (int i = 0; i < hotWords.size(); i++) {
            contents.add(hotWords.get(i).getContent());
        }

        final HotWordDialog dialog = HotWordDialog.newInstance(contents);
        dialog.setListener(new HotWordDialog.OnWordSelectListener() {
            @Override
            public void onWordSelected(String word) {
                //send text message
                sendChat(word, "");

                dialog.dismissAllowingStateLoss();
            }
        });

        activity.getSupportFragmentManager().beginTransaction()
                .add(dialog, dialog.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Failures are ignored without a message, so the hot-word button simply does nothing on that
     * tap.
     */
    private void loadHotWords(final boolean showHotWordsAfterLoad) {
        chatRoomApi.getHotWords(new ApiCallback<List<HotWordInfo>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<HotWordInfo>> response) {
                // The isEmpty check below plays the same role as in loadProps, so an empty result
                // does not start another load.
                if (!response.hasException()) {
                    VideoPlayerHolder.this.hotWords.clear();
                    VideoPlayerHolder.this.hotWords.addAll(response.getData());

                    if (showHotWordsAfterLoad && !VideoPlayerHolder.this.hotWords.isEmpty()) {
                        showHotWords();
                    }
                }
            }
        });
    }
    //</editor-fold>

    public void release() {
        // Cancels pending API calls and both handler tasks before tearing the players down, so no
        // callback or loop runs on released objects.
        chatRoomApi.disposeAll();

        handler.removeCallbacks(progressUpdater);
        handler.removeCallbacks(hideControlsTask);

        if (mediaPlayer != null) {
            mediaPlayer.stopPlayback();
            mediaPlayer.release();
        }

        if (mVideoView.getVideoPlayerControl() != null) {
            mVideoView.getVideoPlayerControl().reset(true);
        }

        // The audio singleton is released as well, because the room may have played through it.
        IjkVideoPlayer.getInstance().release();

        mAnimWebView.onPause();

        mAnimWebView.getSettings().setBuiltInZoomControls(true);
        mAnimWebView.setVisibility(View.GONE);

        // Destroying the web view is delayed by the system's zoom-controls timeout. After it runs
        // the field is null, which the onPageFinished runnable checks for.
        final long timeout = ViewConfiguration.getZoomControlsTimeout();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAnimWebView.destroy();
                mAnimWebView = null;
            }
        }, timeout);

        // Calls k() and then t() on the danmaku view, and clears the field.
        if (mDanmakuView != null) {
            mDanmakuView.k();
            mDanmakuView.t();
            mDanmakuView = null;
        }
    }

    /**
     * Returns true when the back press was used to leave full screen. With false the host handles
     * back itself.
     */
    public boolean onBackPressed() {
        if (isFullScreen) {
            toggleFullScreen();
            return true;
        }

        return false;
    }

    /**
     * 视频区域点击: 控制栏显示时隐藏, 否则重新显示
     */
    private void onSurfaceClick() {
        if (controlsVisible) {
            hideControls();
        } else {
            refreshControls();
        }
    }

    /**
     * Controls are hidden automatically only while media is playing; when paused or stopped the
     * overlay stays up.
     */
    private void scheduleHideControls() {
        if (mediaPlayer == null) {
            return;
        }

        if (!mediaPlayer.isPlaying()) {
            return;
        }

        // Any earlier countdown is removed first, so each call restarts the three-second delay.
        handler.removeCallbacks(hideControlsTask);
        handler.postDelayed(hideControlsTask, 3 * 1000);
    }

    /**
     * Removing the delayed copy and posting the task hides the overlay on the next loop pass, and
     * stops a pending hide from running twice.
     */
    private void hideControls() {
        handler.removeCallbacks(hideControlsTask);
        handler.post(hideControlsTask);
    }

    /**
     * 显示控制栏, 播放中3秒后自动隐藏
     */
    private void refreshControls() {
        // The top bar and side buttons are always shown. The rest depends on whether the room is
        // live, on isMediaPlay, and on full screen.
        mPlayerTopLayout.setVisibility(View.VISIBLE);
        mSideFunLayout.setVisibility(View.VISIBLE);

        // Live rooms hide the seek bar and times, show the forward button only when the history
        // has a previous URL, and show the chat input only in full screen. This branch leaves the
        // expert button as it is.
        if (roomDetail != null && roomDetail.isLiving()) {
            mPlayerBottomLayout.setVisibility(View.VISIBLE);
            mPlayBtn.setVisibility(View.VISIBLE);
            setProgressVisibility(View.GONE);
            mLivingTv.setVisibility(View.VISIBLE);

            mForwardBtn.setVisibility(hasPreviousUrl() ? View.VISIBLE : View.GONE);
            mPlayBtn.setVisibility(roomDetail.isMediaPlay() ? View.VISIBLE : View.GONE);
            mEditLayout.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        } else {
            // Rooms that are not live, or with no room bound, show the progress widgets. The
            // bottom bar, play button and expert button depend on the room's flags, and all three
            // are hidden when no room is bound.
            setProgressVisibility(View.VISIBLE);
            mLivingTv.setVisibility(View.GONE);
            mForwardBtn.setVisibility(View.GONE);
            mEditLayout.setVisibility(View.GONE);

            if (roomDetail != null) {
                mPlayerBottomLayout.setVisibility(roomDetail.isMediaPlay() ? View.VISIBLE : View.GONE);
                mPlayBtn.setVisibility(roomDetail.isMediaPlay() ? View.VISIBLE : View.GONE);

                mTelExpertTv.setVisibility(roomDetail.isHasConnect() ? View.VISIBLE : View.GONE);
            } else {
                mPlayerBottomLayout.setVisibility(View.GONE);
                mPlayBtn.setVisibility(View.GONE);
                mTelExpertTv.setVisibility(View.GONE);
            }
        }

        // Setting the flag before scheduling the hide keeps it in step with what hideControlsTask
        // will later clear.
        controlsVisible = true;

        scheduleHideControls();
    }

    private void setProgressVisibility(int visibility) {
        mSeekBar.setVisibility(visibility);
        mCurrentTimeTv.setVisibility(visibility);
        mMaxTimeTv.setVisibility(visibility);
    }

    /**
     * Swaps between the media player and the animation web page, and resizes the root view for
     * each.
     */
    public void toggleAnim() {

        if (isAnimShown) { // --> media
            mAnimWebView.setVisibility(View.GONE);

            mVideoView.setVisibility(View.VISIBLE);
            mPlayBtn.setVisibility(View.VISIBLE);
            mEnlargeBtn.setVisibility(View.VISIBLE);

            resizeToAspect(rootView);

            refreshControls();
            mSwitchAnimBtn.setImageResource(R.drawable.icon_chat_go_anim);

            // The progress loop is posted again on return to media. progressUpdater's own removal
            // keeps it a single chain.
            handler.post(progressUpdater);

        } else { // --> anim
            mAnimWebView.setVisibility(View.VISIBLE);
            mPlayerBottomLayout.setVisibility(View.GONE);
            mEnlargeBtn.setVisibility(View.INVISIBLE);
            mPlayBtn.setVisibility(View.GONE);

            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            // The animation view uses a 700:580 ratio: a window width of 720 gives 720 * 580 / 700
            // = 596 high.
            layoutParams.height = ScreenUtil.getWindowWidth(activity) * 580 / 700;
            rootView.setLayoutParams(layoutParams);

            loadAnimation();

            mSwitchAnimBtn.setImageResource(R.drawable.icon_chat_go_media);

            // The listener is told that playing stopped while the animation is shown, although the
            // player itself is not paused here.
            if (listener != null) {
                listener.onPlayingChanged(false);
            }
        }

        // Flipped last, so both branches above test the state from before this toggle.
        isAnimShown = !isAnimShown;
    }

    public void hideAnimButton() {
        mSwitchAnimBtn.setVisibility(View.GONE);
    }

    /**
     * Without a bound room there is no animation URL, so the web view keeps whatever it showed
     * before.
     */
    private void loadAnimation() {
        if (roomDetail == null) {
            return;
        }

        mAnimWebView.loadUrl(roomDetail.getLiveAnimationUrl());
        mAnimWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // 页面加载完成后向下滚动100dp
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The null check covers the case where release has already destroyed and
                        // cleared the web view by the time this runnable runs.
                        if (mAnimWebView != null) {
                            mAnimWebView.scrollTo(0, AbViewUtil.dip2px(activity, 100));
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets both labels of the red-packet row and appends the "元" unit to the money text.
     */
    public void setRedPacketInfo(String peopleString, String moneyString) {
        mRedPeopleTv.setText(peopleString);
        mRedMoneyTv.setText(moneyString + "元");
    }

    public void onMessage(MessageData data) {
        final ExtData extData = data.getExtData();
        // Messages that carry an audio or video URL are not shown as danmaku.
        if (!TextUtils.isEmpty(extData.getAudioUrl()) || !TextUtils.isEmpty(extData.getVideoUrl())) {
            // MEDIA

            return;
        }

        // The isExpert flag is true when the level is the string "4". Such messages get the
        // sender's name in front, so "hi" from Tom becomes "Tom: hi".
        boolean isExpert = TextUtils.equals(extData.getLevel(), String.valueOf(4));

        String msg = data.getMsg();
        showDanmaku(isExpert ? extData.getNickname() + ": " + msg : msg, isExpert);
    }

    /**
     * Builds one danmaku item from the context's factory, gives it a ChatDanmakuStyle and the
     * message with emoji spans, and adds it to the view.
     */
    private void showDanmaku(String msg, boolean isExpert) {
        master.flame.danmaku.b.b.d danmaku = danmakuContext.t.a(1);
        // A null item from the factory drops the message and leaves the view unchanged.
        if (danmaku == null) {
            return;
        }

        danmaku.a(new ChatDanmakuStyle(isExpert, Color.RED));
        danmaku.m = EmojiUtil.addEmojiSpans(activity, msg);
        danmaku.x = 5;
        danmaku.y = 1;
        danmaku.I = true;
        // The time passed to d() is the view's current time plus 1000.
        danmaku.d(mDanmakuView.getCurrentTime() + 1000);

        danmaku.v = (danmakuParser.b().g() - 0.6f) * 18;
        danmaku.q = -1;
        danmaku.t = -1;
        danmaku.u = 0;

        mDanmakuView.b(danmaku);
    }

    /**
     * When its no-argument a() fires and the holder still exists, it calls g() on the holder's
     * danmaku view. The other callbacks do nothing.
     */
    private static class WeakDanmakuCallback implements master.flame.danmaku.a.c_2.a_2 {

        WeakReference<VideoPlayerHolder> holderRef;

        public WeakDanmakuCallback(VideoPlayerHolder holder) {
            holderRef = new WeakReference<>(holder);
        }

        @Override
        public void a() {
            VideoPlayerHolder holder = holderRef.get();

            if (holder != null) {
                holder.mDanmakuView.g();
            }
        }

        @Override
        public void a(master.flame.danmaku.b.b.d danmaku) {

        }

        @Override
        public void a(master.flame.danmaku.b.b.f timer) {

        }

        @Override
        public void b() {

        }
    }

    //<editor-fold desc=" 发送聊天内容 ">

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action is consumed. Trimmed text goes to sendChat, which rejects it when
        // empty; any other action falls through to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            Logger.info("edit", "点击发送");
            sendChat(mInputEdt.getText().toString().trim(), "");
            return true;
        }

        return false;
    }

    /**
     * Shared between onActivityResult, which sets it, and uploadImage, which reads it. Each new
     * pick or capture overwrites it.
     */
    private String imagePath = "";

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.info("DKMainRoomFragment", "DKChatEditorManager: onActivityResult");

        // Cancelled pick or capture results return here without uploading.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CAPTURE_IMAGE:
                // The capture intent carries no output file, so the photo is read from the "data"
                // extra and saved to a file for upload.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");

                if (bitmap != null) {
                    File file = ImageFileUtils.saveBitmap(bitmap, ImageFileUtils.DIR, "avatar");
                    imagePath = file.getAbsolutePath();
                }

                uploadImage();
                break;
            case REQUEST_PICK_IMAGE:
                // Picker results need the "result:media" extra; without it the user is told the
                // image could not be read.
                if (data == null || !data.hasExtra("result:media")) {
                    ToastUtil.getInstance(activity).show("图片获取失败, 请检查设备储存权限");
                    return;
                }

                MediaBean mediaBean = data.getParcelableExtra("result:media");
                imagePath = mediaBean.getPath();

                uploadImage();
                break;
        }
    }

    /**
     * Shows the shared loading dialog, uploads the file under the "file" key, and dismisses the
     * dialog on every result before checking it.
     */
    private void uploadImage() {
        showUploadDialog();

        Map<String, File> files = new ArrayMap<>();
        files.put("file", new File(imagePath));

        CommonApi.uploadFiles(activity, files, new ApiCallback<List<UploadFileInfo>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<UploadFileInfo>> response) {
                dismissUploadDialog();

                String imageUrl = "";
                if (!response.hasException()) {
                    List<UploadFileInfo> list = response.getData();
                    // Only the first returned file's URL is used.
                    if (list.size() > 0) {
                        imageUrl = list.get(0).getUrl();
                    }
                }

                // Both a failed request and an empty result end up here, with a toast asking the
                // user to retry and nothing sent.
                if (TextUtils.isEmpty(imageUrl)) {
                    ToastUtil.getInstance(activity).show("发送失败, 请稍候重试");
                    return;
                }

                sendChat("", imageUrl);
            }
        });
    }

    /**
     * Sends text, an image URL, or both to the room's chat through ChatMessageSender, with the
     * room's role, chat level and ids. It needs a bound room and at least one non-empty part.
     */
    private void sendChat(String content, String imagePath) {
        if (roomDetail == null) {
            return;
        }

        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(imagePath)) {
            ToastUtil.getInstance(activity).show("请输入要发送的信息");
            return;
        }

        // The message type is 51 when the room's role string is "0", and 50 for any other role.
        int type = String.valueOf(0).equals(roomDetail.getRoleStr()) ? 51 : 50;

        ChatMessageSender.sendRichMessage(activity,
                String.valueOf(roomDetail.getHxChatRoom()),
                content,
                imagePath,
                "", "",
                type,
                roomDetail.getRoleStr(),
                roomDetail.getChatLevel(),
                null,
                String.valueOf(roomDetail.getChatRoomId()));

        // The input is cleared after every send, including hot-word and image sends that did not
        // use the field's text.
        clearInput();
    }

    /**
     * Posting the clear defers it to the field's message queue, so it runs after the current event
     * handling has finished.
     */
    private void clearInput() {
        mInputEdt.post(new Runnable() {
            @Override
            public void run() {
                mInputEdt.setText("");
            }
        });
    }

    //</editor-fold>

    //<editor-fold desc="上传图片框">
    private void showUploadDialog() {
        // The same dialog instance is added each time, tagged with its class name, and committed
        // even after state has been saved.
        activity.getSupportFragmentManager().beginTransaction()
                .add(loadingDialog, LoadingDialog2.class.getName())
                .commitAllowingStateLoss();
    }

    private void dismissUploadDialog() {
        // The same dialog instance is reused for every upload, and it is dismissed only while it
        // is added.
        if (loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }
    //</editor-fold>
}
