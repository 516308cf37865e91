/*
 * Runs a live broadcast from the device: it reads the broadcast settings from the launching
 * Intent, builds a streaming profile and streamer, counts down three seconds and then starts
 * recording. The streamer reports its state through onStateChanged. That callback registers the
 * room with the server once recording starts, reports live status every eight seconds, shows the
 * bitrate and elapsed time, and ends the broadcast on several codes. interruptLive is the shared
 * stop path: it clears isLive, posts a chat notice, reports status 2 and stops recording. Both the
 * background countdown thread and streamer setup depend on onCreate having created the handler and
 * bound the views first.
 */
package com.evvevel.upload;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.chat.ChatMessageSender;
import com.lansator.sportsapp.core.AccountManager;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.CashManager;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.EvvevelMediaModel;
import com.lansator.sportsapp.model.EvvevelUpdateMediaModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.ExpertLive;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.PeriscopeLayout;
import com.lansator.sportsapp.widget.RotateCircleImageView;
import com.lansator.sportsapp.widget.chatroom.ChatRoomFrameLayout;
import com.selvalio.common.util.DeviceUtils;
import com.selvalio.common.util.StringUtil;
import com.selvalio.live.UEasyStreaming;
import com.selvalio.live.UStreamingProfile;
import com.selvalio.live.internal.api.EasyStreaming;
import com.selvalio.live.widget.UAspectFrameLayout;
import com.evvevel.common.LiveConfig;
import com.evvevel.common.LiveManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 录制并推流直播
 */
public class BasePublishDemo extends  AbstractActivity implements View.OnClickListener,View.OnTouchListener,EasyStreaming.UStreamingStateListener
{

    private static final String TAG = "BasePublishDemo";

    public static final int STATUS_STARTED = 1;

    /**
     * Has the same value as the literal 1000 case in onStateChanged, which shows stream info and
     * applies the beauty filter; the switch matches the literal, not this constant.
     */
    public static final int EVENT_STREAMING_STARTED = 1000;
    /**
     * 倒计时3秒
     */
    public static final int COUNTDOWN_SECONDS = 3;
    /**
     * 倒计时结束
     */
    public static final int COUNTDOWN_FINISHED = 1;
    /**
     * 停止推流
     */
    public static final int STATUS_STOPPED = 2;

    /**
     * 直播时长,单位为秒
     */
    public static final String LIVE_TIME_KEY = "live_time";
    /**
     * 播放地址
     */
    public static final String LIVE_PLAY_SITE_KEY = "live_play_site";

    /**
     * 滤镜参数等级
     */
    protected static int[][] filterLevels = {{100, 100, 15, 15}, {80, 90, 20, 20}, {60, 80, 25, 25}, {40, 70, 39, 30}, {32, 62, 40, 35}};

    /**
     * 拍摄时的聚焦图
     */
    protected View focusIndexView;

    /**
     * 直播顶部头像栏
     */
    protected LinearLayout roomHeaderLayout;

    /**
     * 音视码率
     */
    protected TextView bitrateText;
    /**
     * 倒计时显示文字
     */
    protected TextView countdownText;
    /**
     * 已录制视频时长
     */
    protected TextView recordedTimeText;
    /**
     * 输出源
     */
    protected TextView outputUrlText;

    /**
     * Filled by the 267 case of onStateChanged with the streamer's instability stats; the prefix
     * depends on whether a positive bitrate has been reported.
     */
    protected TextView networkOverflowText;
    /**
     * 直播结束时显示悬浮层
     */
    protected ViewGroup liveFinishContainer;

    /**
     * 推流容器
     */
    protected UAspectFrameLayout previewContainer;

    /**
     * Created in initStreaming, with this activity registered as its state listener. onPause,
     * onResume and onDestroy forward to it without a null check.
     */
    protected EasyStreaming streaming;

    /**
     * Built once in initStreaming; showStreamInfo reads the output size, bitrates, frame rate and
     * publish address back from it.
     */
    protected UStreamingProfile streamingProfile;

    /**
     * Bound to the main looper so that countdown ticks sent from the background thread in onCreate
     * run showCountdown on the UI thread.
     */
    protected PublishHandler handler;

    /**
     * 直播结束用户图标
     */
    private CircleImageView userAvatar;
    /**
     * 直播结束用户名称
     */
    private TextView ownerNameText;
    /**
     * 直播结束看多少人
     */
    private TextView looksNumberText;


    /**
     * 切换前后摄像头
     */
    protected ImageView switchCameraButton;
    /**
     * 闪光灯
     */
    protected ImageView lampButton;
    /**
     * 直播中点击结束直播,弹出确认框
     */
    protected ImageButton closeRecordButton;

    /**
     * 分享点击
     */
    protected ImageButton shareButton;
    /**
     * 结束直播
     */
    protected Button finishButton;

    protected String publishHost = "publish.example";

    /**
     * Created in onCreate and used only by shareActioin to show the share popup.
     */
    private ShareHelper shareHelper;
    /**
     * 确认框
     */
    private AlertDialogBuilder dialog;

    /**
     * 流地址id
     */
    private String streamId;
    /**
     * Set when the user confirms ending the broadcast. showCountdown checks it so that a countdown
     * still running cannot start recording afterwards.
     */
    protected boolean finishRequested = false;
    /**
     * cameraId copies this value when the object is built (0), so changing cameraIndex later does
     * not change the camera passed to the profile.
     */
    protected int cameraIndex = 0;
    protected int cameraId = cameraIndex;

    /**
     * Created first in onCreate, because orientation, quality, encoding and stream id all come
     * from it. After room creation the stream id is replaced by the server's id, and a successful
     * status-2 update clears it to "".
     */
    protected LiveConfig liveConfig;

    /**
     * Chat room view. Its group is loaded under the server-assigned id once createLiveRoom
     * succeeds.
     */
    @BindView(R.id.dvChatLayout)
    ChatRoomFrameLayout dvChatLayout;

    /**
     * 直播间用户名
     */
    @BindView(R.id.tvOwnerName)
    TextView tvOwnerName;


    /**
     * 直播中主播旋转头像
     */
    @BindView(R.id.play_center_bg)
    RotateCircleImageView playCenterBg;

    /**
     * On finish confirmation this shows the formatted live duration taken from liveSeconds.
     */
    @BindView(R.id.txtUsersNum)
    TextView txtUsersNum;


    /**
     * 直播结束界面用户头像
     */
    @BindView(R.id.ivUserFinish)
    CircleImageView ivUserFinish;


    /******************以下是滑屏隐藏输入框控件********************************/
    @BindView(R.id.rlRootView)
    RelativeLayout rlRootView;



    /**
     * Bottom control bar. It is hidden when the message input opens and shown again by onTouch or
     * when the chat room opens.
     */
    @BindView(R.id.rlSendTrolLayout)
    RelativeLayout rlSendTrolLayout;

    /**
     * 标题栏.
     */
    @BindView(R.id.ltViewRoot)
    RelativeLayout titleLayout;


    /**
     * 发言打开按钮
     */
    @BindView(R.id.ivSendMessage)
    ImageView ivSendMessage;

    /**
     * Hidden unconditionally in bindViews.
     */
    @BindView(R.id.ivGif)
    ImageView ivGif;

    /**
     * Clicking sends a chat message with empty text and AppState.typeCodeA to the current stream's
     * group.
     */
    @BindView(R.id.tvBtLike)
    ImageView tvBtLike;

    /**
     * 领取赛币界面
     */
    @BindView(R.id.liCashlayout)
    LinearLayout liCashlayout;

    /**
     * 领取金额
     */
    @BindView(R.id.tvCashV)
    TextView tvCashV;


    /**
     * Receives one heart per ExpertLive event while activeCount is below maxActiveCount.
     */
    @BindView(R.id.periscopeLayout)
    PeriscopeLayout periscopeLayout;




    /******************以下是纯音频播放控件********************************/
    @BindView(R.id.ll_audio_layout)
    LinearLayout llAudioLayout;


    /**
     * Made visible only in audio mode; its click opens the same end-confirmation dialog as the
     * close button.
     */
    @BindView(R.id.ll_audio_contrl_start)
    LinearLayout llAudioContrlStart;

    /**
     * 直播中声音暂停控件
     */
    @BindView(R.id.ll_audio_contrl_icon)
    ImageView llAudioContrlIcon;

    /**
     * updateAudioRecordButton switches this text between the start and stop labels.
     */
    @BindView(R.id.ll_audio_contrl_notice)
    TextView llAudioContrlNotice;



    /**
     * Replaced from the Intent. The value 2 enables the avatar rotation and audio-button updates
     * in onStateChanged and interruptLive, and any value other than 1 takes the audio branch in
     * bindViews.
     */
    private int mediaType = 1;//1=视频模式,2=语音模式
    private String mediaTitle = "";//直播标题
    private String mediaTimes = "";//直播时间
    /**
     * matchId through matchDate are sent to the server unconditionally by createLiveRoom.
     */
    private String matchId = "";
    private String typeId = "";
    private String priceId = "";
    private String leagueName = "";
    private String homeTeam = "";
    private String awayTeam = "";
    private String matchDate = "";
    private String bgImageUrl = "";

    /**
     * Sent as "topic" by createLiveRoom only when AbStrUtil.isEmpty reports it as non-empty.
     */
    private String topicIds = "";

    /**
     * Server response from createLiveRoom. While it is null, updateLiveStatus returns immediately
     * and shareActioin only shows a toast.
     */
    private EvvevelMediaModel mediaModel = null;//媒体信息

    /**
     * Last value from the 1004 event, in the units the 1004 case displays; the 267 case uses
     * bitrate > 0 to choose its message.
     */
    private long bitrate = 0;//实时码率
    /**
     * Latest elapsed second from the 1006 event. It is sent with every status update and returned
     * as the activity result.
     */
    private long liveSeconds = 0; //直播时长,单位为秒
    /**
     * tryShowPeriscope compares activeCount against this limit; activeCount is touched only
     * through its synchronized accessors.
     */
    private int maxActiveCount = 8;//飘心动画最大数量
    private int activeCount = 0; //活跃数量

    /**
     * 是否直播中
     */
    private boolean isLive = true;

    /**
     * Previous 1006 value. The large negative start keeps the first report from matching; if the
     * report 41 is followed by 41 again, the broadcast is interrupted.
     */
    private long lastSecond = -999999;
    /**
     * The %s is filled with streamId to build the play address returned by the finish button.
     */
    private String playUrlFormat = "http://video.example/%s.m3u8";

    /**
     * Streamer callback. Each what code is matched by its literal value, and each case's actions
     * below define how this screen reacts to it.
     */
    @Override
    public void onStateChanged(int what, Object event) {
        Logger.verbose(TAG, "what:"+what+", event:"+event);

        switch (what) {
            /**
             * 开始录制,同步直播间信息
             */
            case 260:
                // Registers the room with the server. mediaModel is only set when that response
                // arrives, so status updates before then return early.
                createLiveRoom();
                if ( mediaType == 2 ){
                    // 启动头像旋转动画
                    playCenterBg.startRotation();

                    // In audio mode the control switches to its "stop recording" look once
                    // recording has begun.
                    updateAudioRecordButton(true);

                }else{
                    // 非语音模式隐藏音频布局
                    llAudioLayout.setVisibility(View.GONE);
                }
                break;
            // Codes 264, 906 and 1005 all end the broadcast with the dialog whose button closes
            // the activity.
            case 264:
                interruptLive(true);
                break;
            /**
             * 网络状态不佳
             */
            case 267:
                if (bitrate > 0) {
                    networkOverflowText.setText("网络状态不佳:" + streaming.getNetworkUnstableStats());
                    Log.w("BasePublishDemo", "网络状态不佳");
                } else {
                    networkOverflowText.setText("网络异常:" + streaming.getNetworkUnstableStats());
                    Log.w("BasePublishDemo", "无可用的网络");
                }
                break;
            case 906:
                interruptLive(true);
                break;
            case 1000:
                // Refreshes the info overlay, then applies filter 16 with the third row of
                // filterLevels (60, 80, 25, 25).
                showStreamInfo(streamingProfile.getEncodeType());
                // 开启滤镜
                streaming.applyFilter(16);
                streaming.applyFilterLevel(filterLevels[2][0], filterLevels[2][1], filterLevels[2][2], filterLevels[2][3]);
                break;
            /**
             * 当前码率
             */
            case 1004:
                if (bitrateText != null) {
                    bitrateText.setVisibility(View.VISIBLE);
                    // The event's string form is parsed as a long, so a non-numeric event throws
                    // NumberFormatException. Integer division shows 2500 as "2K/s", while exactly
                    // 1024 stays "1024B/s".
                    bitrate = Long.valueOf(event.toString());
                    if (bitrate > 1024) {
                        bitrateText.setText(bitrate / 1024 + "K/s");
                    } else {
                        bitrateText.setText(bitrate + "B/s");
                    }
                }
                break;
            case 1005:
                interruptLive(true);
                break;
            /**
             * 已经录制的视频长度,单位为秒
             */
            case 1006:
                if (recordedTimeText != null) {
                    recordedTimeText.setVisibility(View.VISIBLE);
                    long second = Long.valueOf(event.toString());
                    // 录制时长未变化时中断直播
                    if ( lastSecond == second ){
                        interruptLive(true);
                        return;
                    }
                    lastSecond = second;
                    // 每8秒同步一次状态
                    if ( (int)second % 8 == 0 && isLive){
                        updateLiveStatus(1);
                    }

                    String time = StringUtil.getTimeFormatString(second);
                    liveSeconds = second;
                    recordedTimeText.setText(time);
                }
                break;
            // Unlike the error codes, 1009 stops without showing the exit dialog.
            case 1009:
                Logger.info(TAG,"推流结束");
                interruptLive(false);
                break;
            /**
             * 当前网络状态处于断开状态
             */
            case 1010:
                // Only warns with a toast; the broadcast is not interrupted here.
                Toast.makeText(BasePublishDemo.this, "当前网络状态处于断开状态", Toast.LENGTH_SHORT).show();
                break;
            case 1011:
                if (streaming != null) {
                    streaming.restart();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 中断直播,停止录制
     * @param isShowDialog 是否弹框
     */
    public void interruptLive(final boolean isShowDialog){
        // Clearing isLive first stops the periodic status-1 updates. The notice is sent before the
        // status-2 update, because a successful update clears the stream id that the notice is
        // addressed to.
        isLive = false;
        sendLiveNotice("中断直播");
        updateLiveStatus(2);
        if ( mediaType == 2){
            playCenterBg.pauseRotation();
            updateAudioRecordButton(false);
        }
        // The isRecording check lets this method run after the finish dialog has already stopped
        // recording, without stopping it a second time.
        if ( streaming != null && streaming.isRecording()){
            streaming.stopRecording();
        }
        // The dialog is kept in the field so that dismissDialogAndExit can dismiss it before
        // finishing the activity.
        if ( isShowDialog){
            dialog = new AlertDialogBuilder(BasePublishDemo.this).builder().setMsg("视频已中断!")
                    .setPositiveButton("知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissDialogAndExit();
                        }
                    });

            dialog.show();
        }
    }

    /**
     * false shows the start icon and "开始录音"; true shows the close icon and "停止录音".
     */
    private void updateAudioRecordButton(boolean isStarted) {
        if ( !isStarted){
            llAudioContrlIcon.setBackgroundResource(R.drawable.btn_audio_star);
            llAudioContrlNotice.setText("开始录音");

        }else{
            llAudioContrlIcon.setBackgroundResource(R.drawable.btn_audio_close);
            llAudioContrlNotice.setText("停止录音");
        }
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        liveConfig = new LiveConfig(this);
        // Keeps the screen on for as long as the broadcast window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Only an exact landscape setting gives landscape; every other configured value falls back
        // to portrait.
        if ( liveConfig.getCaptureOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        setContentView(R.layout.live_layout_live_room_view);
        shareHelper = new ShareHelper(this);
        // Must follow setContentView and come before bindViews, which uses bound views such as
        // liCashlayout and playCenterBg directly.
        ButterKnife.bind(this);

        // Hides the title bar and pads the title layout below the status bar.
        setTitleBarVisible(false);
        applyStatusBarPadding(this.titleLayout);

        // Registration lets onExpertLive receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        readLiveParams();
        initPublish();

        // Sleeps off the main thread and sends every tick through handler. The handler must
        // therefore exist before this thread starts; initPublish above creates it.
        new Thread(){
            @Override
            public void run() {
                // Sends ticks 3, 2 and 1, each about one second apart. The loop stops when --i
                // drops below COUNTDOWN_FINISHED (1), so exactly three messages are sent.
                int i = COUNTDOWN_SECONDS;
                do{
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupted sleep is only logged; the tick is still sent.
                        e.printStackTrace();
                    }
                    Message msg = Message.obtain();
                    msg.what = COUNTDOWN_FINISHED;
                    msg.arg1 = i;
                    handler.sendMessage(msg);

                } while (--i >= COUNTDOWN_FINISHED);
            }
        }.start();

    }

    /**
     * 初始化直播参数
     */
    private void readLiveParams() {
        // Must run before bindViews, which branches on mediaType. A missing extra means video
        // mode (1). String extras that are absent come back as null and replace the "" defaults.
        mediaType = getIntent().getIntExtra("mediaKey",1);
        mediaTitle = getIntent().getStringExtra("mediaTitleKey");
        mediaTimes = getIntent().getStringExtra("mediaTimesKey");
        // Of these extras, typeId, priceId and bgImageUrl are later sent only when they are not
        // equal to "".
        matchId =  getIntent().getStringExtra("mediaMatchIdKey");
        typeId = getIntent().getStringExtra("mediatypeIdKey");
        bgImageUrl = getIntent().getStringExtra("mediabgImgUrlKey");

        priceId = getIntent().getStringExtra("mediapriceIdKey");
        leagueName =  getIntent().getStringExtra("mediaLeagueKey");
        homeTeam =  getIntent().getStringExtra("mediaHteamKey");
        awayTeam =  getIntent().getStringExtra("mediaAteamKey");
        matchDate =  getIntent().getStringExtra("mediaMatchDateKey");

        topicIds = getIntent().getStringExtra("mediatopicIds");

    }

    /**
     * 创建Handler,初始化界面和推流
     */
    private void initPublish() {
        // The handler must exist before onCreate starts the countdown thread. bindViews precedes
        // initStreaming because the streamer needs previewContainer.
        handler = new PublishHandler(getMainLooper());
        bindViews();
        initStreaming();
    }

    /**
     * 绑定界面
     */
    private void bindViews() {
        switchCameraButton = (ImageView) findViewById(R.id.img_bt_switch_camera);
        lampButton = (ImageView) findViewById(R.id.img_bt_lamp);
        closeRecordButton = (ImageButton) findViewById(R.id.img_bt_close_record);
        shareButton = (ImageButton) findViewById(R.id.img_bt_shere);
        focusIndexView = findViewById(R.id.focus_index);
        roomHeaderLayout = (LinearLayout) findViewById(R.id.ll_room_header);
        // The room header starts hidden.
        roomHeaderLayout.setVisibility(View.GONE);
        bitrateText = (TextView) findViewById(R.id.bitrate_txtv);
        previewContainer = (UAspectFrameLayout) findViewById(R.id.container);
        countdownText = (TextView) findViewById(R.id.countdown_txtv);
        recordedTimeText = (TextView) findViewById(R.id.recorded_time_txtv);
        outputUrlText = (TextView) findViewById(R.id.output_url_txtv);
        networkOverflowText = (TextView) findViewById(R.id.network_overflow_count);
        finishButton = (Button) findViewById(R.id.btn_finish);
        liveFinishContainer = (ViewGroup) findViewById(R.id.live_finish_container);

        userAvatar = (CircleImageView) findViewById(R.id.iv_user);
        ownerNameText = (TextView) findViewById(R.id.tv_owner_name);
        looksNumberText = (TextView) findViewById(R.id.tv_looks_number);

        // The cash text is seeded with the account id. onTitleChanged later parses this text as a
        // number and adds to it.
        liCashlayout.setVisibility(View.VISIBLE);
        tvCashV.setText(""+ AccountManager.getAccountId());
        User user = MyApplication.getCurrentUser();
        // With a non-empty icon, all three avatar views load it; otherwise they get an empty URL
        // and the default head drawable.
        if (user != null && !AbStrUtil.isEmpty(user.getIcon())) {
            imageLoader.displayImage(user.getIcon(), userAvatar, defaultImageOptions);
            imageLoader.displayImage(user.getIcon(), ivUserFinish, defaultImageOptions);
            imageLoader.displayImage(user.getIcon(),playCenterBg,defaultImageOptions);
        } else {
            imageLoader.displayImage("", userAvatar, defaultImageOptions);
            userAvatar.setBackgroundResource(R.drawable.login_head);
            imageLoader.displayImage("", ivUserFinish, defaultImageOptions);
            ivUserFinish.setBackgroundResource(R.drawable.login_head);
            playCenterBg.setBackgroundResource(R.drawable.login_head);

        }

        // The nickname is preferred, and the member name is used when the nickname is empty.
        if ( AppState.currentUser != null){
            if ( AbStrUtil.isEmpty(AppState.currentUser.getNickName())){
                ownerNameText.setText(AppState.currentUser.getMemberName());
                tvOwnerName.setText(AppState.currentUser.getMemberName());
            }else{
                ownerNameText.setText(AppState.currentUser.getNickName());
                tvOwnerName.setText(AppState.currentUser.getNickName());
            }
        }

        // Video mode writes the configured quality and resolution back unchanged. Audio mode
        // halves both with integer division (5 becomes 2) and hides the camera and lamp buttons.
        if (mediaType == 1) {
            playCenterBg.setVisibility(View.GONE);//视频模式
            liveConfig.setVideoQuality(liveConfig.getVideoQuality());
            liveConfig.setResolution(liveConfig.getResolution());
        } else {//纯音频模式
            playCenterBg.setVisibility(View.GONE);
            llAudioContrlStart.setVisibility(View.VISIBLE);
            switchCameraButton.setVisibility(View.GONE);
            lampButton.setVisibility(View.GONE);

            liveConfig.setVideoQuality(liveConfig.getVideoQuality()/2);//减半
            liveConfig.setResolution(liveConfig.getResolution()/2);//减半
        }


        switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (streaming != null) {
                    streaming.switchCamera();
                }
            }
        });

        // The lamp button is hidden in every mode, though its listener is still attached.
        lampButton.setVisibility(View.GONE);
        lampButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (streaming != null) {
                    streaming.toggleFlashMode();
                }
            }
        });

        // On confirmation, finishRequested stops a pending countdown from starting recording and
        // the close button is disabled. interruptLive(false) ends the broadcast without its own
        // dialog, and the finish overlay then shows the duration.
        View.OnClickListener onFinishClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new AlertDialogBuilder(BasePublishDemo.this).builder()
                        .setMsg("你确认结束直播吗?")
                        .setPositiveButton(getResources().getString(R.string.logindialog_sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finishRequested = true;
                                closeRecordButton.setEnabled(false);
                                if (streaming != null) {
                                    streaming.stopRecording();
                                    playCenterBg.pauseRotation();
                                    updateAudioRecordButton(false);

                                    // 中断直播
                                    interruptLive(false);
                                }

                                txtUsersNum.setText(StringUtil.getTimeFormatString(liveSeconds));

                                liveFinishContainer.setVisibility(View.VISIBLE);
                            }
                        }).setNegativeButton(getResources().getString(R.string.logindialog_cancel), null);
                dialog.show();
            }
        };
        // The close button and the audio control share the same confirm-to-end flow.
        closeRecordButton.setOnClickListener(onFinishClickListener);
        llAudioContrlStart.setOnClickListener(onFinishClickListener);


        // Returns RESULT_OK with liveSeconds, and adds the play address only when streamId is
        // non-empty. streamId is the value captured in initStreaming, not the server id set later.
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra(LIVE_TIME_KEY, liveSeconds);
                if (!TextUtils.isEmpty(streamId)) {
                    intent.putExtra(LIVE_PLAY_SITE_KEY, String.format(playUrlFormat, streamId));
                }
                BasePublishDemo.this.setResult(RESULT_OK, intent);
                BasePublishDemo.this.finish();
            }
        });

        // Hidden at start, so shareActioin runs only if something else shows this button.
        shareButton.setVisibility(View.GONE); // 先隐藏分享按钮
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareActioin(v);
            }
        });

        ivGif.setVisibility(View.GONE);
        tvBtLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatMessageSender.getInstance().sendMessage(BasePublishDemo.this, "", String.valueOf(liveConfig.getStreamId()), true, AppState.typeCodeA);
            }
        });



        //拦截点击,避免穿透到直播界面
        liveFinishContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Opens the cash screen for the current stream id, passing the fixed arguments 1 and 3.
        liCashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CashManager.getInstance().open(BasePublishDemo.this, String.valueOf(liveConfig.getStreamId()), 1,3);
            }
        });

    }

    /**
     * 初始化推流参数并创建推流实例
     */
    public void initStreaming() {
        // Takes a snapshot of the configured id. Later setStreamId calls on liveConfig do not
        // change this field.
        streamId = liveConfig.getStreamId();
        // The stream path is a fixed prefix, the id and "?record=true"; an id of "abc" gives
        // ".../abc?record=true".
        UStreamingProfile.Stream stream = new UStreamingProfile.Stream(publishHost, "northwind/"+streamId + "?record=true");
        previewContainer.setShowMode(UAspectFrameLayout.Mode.FULL);

        // Most values come from liveConfig; the resolution is fixed to 16:9 high and the audio
        // bitrate to 128, which formatAudioBitrate labels by name.
        streamingProfile = new UStreamingProfile.Builder()
                .setContext(this)
                .setPreviewContainerLayout(previewContainer)
                .setEncodeType(liveConfig.getEncodeType())
                .setCameraId(cameraId)
                .setResolution(UStreamingProfile.Resolution.RATIO_16x9_HIGH)
                .setVideoBitrate(liveConfig.getVideoBitrate()) // 设定的码率
                .setVideoFrameRate(liveConfig.getVideoFrameRate())
                .setAudioBitrate(128)
                .setVideoCaptureOrientation(liveConfig.getCaptureOrientation())
                .setStream(stream)
                .build();

        // Shown now from the profile, and again when the 1000 event arrives.
        showStreamInfo(streamingProfile.getEncodeType());

        // The factory builds the streamer from the profile. Adding this activity as listener
        // routes all state codes to onStateChanged.
        streaming = UEasyStreaming.Factory.newInstance(streamingProfile);
        streaming.addListener(this);
    }

    public void shareActioin(View v){
        // Sharing needs the room record, so it fails until createLiveRoom has succeeded.
        if ( mediaModel == null || mediaModel.getData() == null){
            Toast.makeText(BasePublishDemo.this, "分享参数数据不正确!", Toast.LENGTH_SHORT).show();
        } else {
            // The link carries the server room id followed by the query string that
            // LoginChecker.buildPostParams returns.
            String targetUrl = "http://wap.example/bst/liveshare.html?mid="+mediaModel.getData().getId()+LoginChecker.buildPostParams(this);
            String content = "我正在球小虎直播["+ mediaTitle+"]";
            if ( shareHelper != null)
                shareHelper.showSharePopup("球小虎", "http://www.example/Public/hbt/header1.png", content, targetUrl);
            // All three callbacks are empty, so the outcome of a share is ignored.
            shareHelper.setShareListener(new ShareHelper.ShareCallback() {
                @Override
                public void onShareSuccess(SHARE_MEDIA platform) {
                }

                @Override
                public void onShareError(SHARE_MEDIA platform,Throwable t) {

                }

                @Override
                public void onShareCancel(SHARE_MEDIA platform) {

                }
            });
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Forwards the pause to the streamer so its capture follows the activity lifecycle.
        streaming.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        streaming.onResume();

        // The root touch listener is attached again on every resume so that onTouch can restore
        // the bottom bar.
        rlRootView.setOnTouchListener(this);
        //聊天界面设置
        if ( dvChatLayout.hasGroupId() ){
            dvChatLayout.clearMessages();
        }

        dvChatLayout.setSendFaceLayoutVisibility(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The shared LiveManager is released only when the config asks for it on exit.
        if ( liveConfig.shouldReleaseOnExit()){
            LiveManager.getInstance().release();
        }


        if ( this.dvChatLayout != null){
            this.dvChatLayout.reset();
        }

        // streaming is created in onCreate, so onPause, onResume and this call assume initStreaming
        // has run.
        streaming.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing until bindViews has found outputUrlText. When present, it builds a multi-line
     * summary of the profile and logs it.
     */
    public void showStreamInfo(EasyStreaming.UEncodingType type) {
        if (outputUrlText != null) {
            outputUrlText.setVisibility(View.VISIBLE);
            String streamPath = streamingProfile.getStream().getStreamId();
            String urlText = streamingProfile.getStream().getPublishDomain();
            // 这里显示的是用户指定的推流地址的信息
            urlText = "video width:" + streamingProfile.getVideoOutputWidth() + "\n" +
                    "video height:" + streamingProfile.getVideoOutputHeight() + "\n" +
                    "video bitrate:" + formatVideoBitrate(streamingProfile.getVideoBitrate()) + "\n" +
                    "audio bitrate:" + formatAudioBitrate(streamingProfile.getAudioBitrate()) + "\n" +
                    "video fps:" + streamingProfile.getVideoFrameRate() + "\n" +
                    "url:rtmp://" + urlText + (streamPath.startsWith("/") ? streamPath : "/" + streamPath) + "\n" +
                    "brand:" + DeviceUtils.getDeviceBrand() + "_" + DeviceUtils.getDeviceModel() + "\n" +
                    "sdk version:" + "1.3.2" + "\n" +
                    "android sdk version:" + Build.VERSION.SDK_INT + "\n" +
                    "codec type:" + (type == EasyStreaming.UEncodingType.MEDIA_CODEC ? "mediacodec" : "x264");

            outputUrlText.setText(urlText);
            Logger.info(TAG,urlText);
        }
    }

    /**
     * Maps exactly 200, 400, 600 and 800 to names; any other value prints as a number, so 500
     * shows as "500".
     */
    public String formatVideoBitrate(int bitrate) {
        switch (bitrate) {
            case 200:
                return "VIDEO_BITRATE_LOW";
            case 400:
                return "VIDEO_BITRATE_NORMAL";
            case 600:
                return "VIDEO_BITRATE_MEDIUM";
            case 800:
                return "VIDEO_BITRATE_HIGH";
            default:
                return bitrate + "";
        }
    }

    /**
     * Only 128, the value initStreaming always sets, gets a name.
     */
    public String formatAudioBitrate(int bitrate) {
        switch (bitrate) {
            case 128:
                return "AUDIO_BITRATE_NORMAL";
            default:
                return bitrate + "";
        }
    }

    /**
     * Called on the main thread by PublishHandler with 3, 2 and 1. Each number shrinks to nothing
     * around its centre over one second.
     */
    public void showCountdown(final int seconds) {
        if (countdownText != null) {
            countdownText.setVisibility(View.VISIBLE);
            countdownText.setText(String.format("%d", seconds));
            ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setDuration(1000);
            scaleAnim.setFillAfter(false);
            scaleAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    countdownText.setVisibility(View.GONE);
                    // Only the last tick (1) starts recording, and only if the user has not
                    // already ended the broadcast.
                    if (seconds == COUNTDOWN_FINISHED && streaming != null && !finishRequested) {
                        streaming.startRecording();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // After finish is requested, the animation is skipped entirely, so its end listener
            // never runs and recording never starts.
            if (!finishRequested) {
                countdownText.startAnimation(scaleAnim);
            } else {
                countdownText.setVisibility(View.GONE);
            }

        }
    }


    /**
     * 创建直播房间
     */
    private void createLiveRoom() {
        // Needs a logged-in user; without one the room is never created and status updates stay
        // disabled.
        if ( AppState.currentUser == null){
            return;
        }
        MyApplication.getCurrentUser().getLiveAuthorType();
        String url = ApiUrls.postMediaUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId",String.valueOf(AppState.getCurrentUserId()));
        params.put("title", mediaTitle);
        params.put("fileName",String.valueOf(liveConfig.getStreamId()));
        params.put("mediaType",String.valueOf(mediaType));
        params.put("matchId",matchId);
        params.put("league",leagueName);
        params.put("hteam",homeTeam);
        params.put("ateam",awayTeam);
        params.put("matchdate", matchDate);
        // Optional fields are sent only when they are not equal to "".
        if ( !"".equals(typeId)){
            params.put("typeId", typeId);
        }
        if ( !"".equals(priceId)){
            params.put("priceId", priceId);
        }
        if ( !"".equals(bgImageUrl)){
            Logger.info("aaa","背景图URL==="+bgImageUrl);
            params.put("bgUrl", bgImageUrl);
        }

        params.put("channel",LoginChecker.getUmengChannel(BasePublishDemo.this));
        params.put("cer",AppState.currentUser.getCryptoCer());
        params.put("App",String.valueOf(AppConfig.sportType));
        params.put("version",String.valueOf( MyApplication.getInstance().getVersionCode(this)));
        params.put("Serial",LoginChecker.getDeviceId(this));

        if ( !AbStrUtil.isEmpty(topicIds) )
            params.put("topic",topicIds);
        // The source is always sent as "1".
        params.put("source","1");//视频创建来源


        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                mediaModel = JsonHelper.fromJson(content, EvvevelMediaModel.class);
                if (mediaModel != null) {
                    System.out.println(mediaModel.getData().toString());
                }
                if (mediaModel == null) {
                    ToastUtil.show(BasePublishDemo.this,"同步直播室信息异常.",Toast.LENGTH_SHORT);
                } else {
                    // Status 1 adopts the server id as the stream id, reloads the chat group under
                    // that id, wires the room listeners and posts the start notice. Any other
                    // status shows the server's message.
                    if (mediaModel.getStatus() == 1) {
                        liveConfig.setStreamId(mediaModel.getData().getId());
                        dvChatLayout.clearMessages();
                        dvChatLayout.loadGroup(String.valueOf(liveConfig.getStreamId()));
                        dvChatLayout.setLiveRoomNumberListener(new ChatRoomFrameLayout.LiveRoomNumberListener() {
                            @Override
                            public void onRoomNumberChanged(int num) {
                                // Updates the viewer count shown on the finish overlay.
                                looksNumberText.setText(num + "人正在看");
                            }

                            @Override
                            public void onRoomOpened() {
                                // When the room opens, the bottom bar is shown and the face panel
                                // hidden.
                                rlSendTrolLayout.setVisibility(View.VISIBLE);
                                dvChatLayout.setSendFaceLayoutVisibility(false);
                            }

                            @Override
                            public void onGroupChanged(String groupId) {

                            }

                            @Override
                            public void onTitleChanged(String title) {
                                // Adds the title, parsed as a number, to the current cash text:
                                // "10" plus "2.5" becomes "12.5". Non-numeric text throws
                                // NumberFormatException.
                                Double cash = Double.valueOf(tvCashV.getText().toString());
                                Double v = Double.valueOf(title);
                                tvCashV.setText(String.valueOf(cash + v));

                            }

                        });
                        // 发送开播通知
                        sendLiveNotice("开始直播了!");
                    } else {
                        ToastUtil.show(BasePublishDemo.this,mediaModel.getMsg(),Toast.LENGTH_SHORT);
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

                // A request failure ends the broadcast without interruptLive's dialog and instead
                // shows the error message, whose button exits.
                interruptLive(false);
                dialog = new AlertDialogBuilder(BasePublishDemo.this).builder()
                        .setMsg(error.getMessage())
                        .setPositiveButton("知道了",new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissDialogAndExit();
                            }
                        });
                dialog.show();
            }
        });
    }

    /**
     * Builds a map from the device info plus fixed device "1", the version code, uid and
     * AppState.typeCodeC.
     */
    private Map<String, Object> buildRequestParams(int uid) {

        Map<String, Object> map = new HashMap<String, Object>();
        LoginChecker.putDeviceInfo(this, map);
        map.put("device", "1");
        map.put("version", MyApplication.getInstance().getVersionCode(this));
        map.put("uid", uid);
        map.put("code", AppState.typeCodeC);

        return map;
    }


    /**
     * Clears the field after dismissing so that later null checks see no dialog, then closes the
     * activity.
     */
    private void dismissDialogAndExit() {
        if ( dialog != null)
            dialog.dismiss();
        dialog = null;
        finish();
    }


    /**
     * 修改直播状态
     * @param status 1=直播中,2=中断直播
     */
    private void updateLiveStatus(final int status){
        // Does nothing until createLiveRoom has stored a server room.
        if ( mediaModel == null || mediaModel.getData() == null){
            return;
        }
        String url = ApiUrls.updateMediaUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("id",mediaModel.getData().getId());
        params.put("status",""+status);
        // Sends liveSeconds as last set by the 1006 event, so the server receives the most recent
        // elapsed time.
        params.put("second",""+liveSeconds);

        params.put("memberId",String.valueOf(AppState.getCurrentUserId()));
        params.put("channel",LoginChecker.getUmengChannel(BasePublishDemo.this));
        params.put("cer",AppState.currentUser.getCryptoCer());
        params.put("App",String.valueOf(AppConfig.sportType));
        params.put("version",String.valueOf(MyApplication.getInstance().getVersionCode(this)));
        params.put("Serial",LoginChecker.getDeviceId(this));
        Logger.info("aaa", url + " params>>" + params.getParamString());
        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                EvvevelUpdateMediaModel updateModel = JsonHelper.fromJson(content, EvvevelUpdateMediaModel.class);
                if ( updateModel == null){
                    ToastUtil.show(BasePublishDemo.this,"同步直播室信息异常.",Toast.LENGTH_SHORT);
                    // An unparseable response shows a toast and stops the chat's load-more.
                    dvChatLayout.stopLoadMore();
                    return;
                }

                // After a successful status-2 update the config's stream id is cleared, so later
                // sends to the chat use "".
                if ( updateModel.getStatus() == 1){
                    if ( status == 2 ){
                        liveConfig.setStreamId("");
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A failed update ends the broadcast with the exit dialog and shows the error.
                interruptLive(true);
                ErrorToaster.showError(BasePublishDemo.this, error);
            }
        });
    }


    /**
     * ButterKnife binds this to ivSendMessage, but the body acts only when the view id is
     * R.id.iv_send_message; it then hides the bottom bar and shows the input.
     */
    @OnClick(R.id.ivSendMessage)
    @Override
    public void onClick(View view) {

        if ( view.getId() == R.id.iv_send_message){
            rlSendTrolLayout.setVisibility(View.GONE);
            dvChatLayout.setSendFaceLayoutVisibility(true);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Reads the input bar's position on screen; touches whose Y lies below its top are left to
        // the input bar.
        int[] Position=new int[2];
        dvChatLayout.getInpuBarLayout().getLocationOnScreen(Position);
        if ( Position[1] < motionEvent.getY()){//touch 范围在键盘布局中,这里不响应事件
            return false;
        }
        // A press while the bottom bar is hidden brings it back and hides the face panel, and
        // consumes the event.
        if ( motionEvent.getAction() == MotionEvent.ACTION_DOWN && rlSendTrolLayout.getVisibility() == View.GONE){//如果底部布局隐藏了,需要重新显示出来
            rlSendTrolLayout.setVisibility(View.VISIBLE);
            dvChatLayout.setSendFaceLayoutVisibility(false);
            return true;
        }
        return false;
    }

    /**
     * Consuming the back key leaves the confirm dialog, the exit dialogs and the finish button as
     * the ways out, each of which calls finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键和Home键
        if( event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Delivered on the main thread; each ExpertLive event tries to add one heart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpertLive(ExpertLive expert){
        tryShowPeriscope();
    }
    /**
     * Posts a notice to the chat group named by the config's current stream id.
     */
    private void sendLiveNotice(String message) {
        ChatMessageSender.getInstance().sendMessage(this, message, String.valueOf(liveConfig.getStreamId()), true);
    }

    /**
     * These accessors synchronize on the activity, so count changes and reads are serialised.
     */
    private synchronized void incrementActiveCount() {
        activeCount = activeCount + 1;
    }

    private synchronized void decrementActiveCount() {
        activeCount = activeCount - 1;
    }

    private synchronized int getActiveCount() {
        return activeCount;
    }

    /**
     * Adds a heart only while activeCount is below maxActiveCount (8).
     */
    private synchronized void tryShowPeriscope() {
        if (getActiveCount() < maxActiveCount)
            periscopeLayout.addHeart();
    }


    /**
     * Handles only COUNTDOWN_FINISHED messages, passing arg1 (3, 2 or 1) to showCountdown; other
     * messages are ignored.
     */
    private class PublishHandler extends  Handler {
        public PublishHandler(Looper looper){super(looper);}

        @Override
        public void handleMessage(Message msg) {
            if ( msg.what == COUNTDOWN_FINISHED){
                showCountdown(msg.arg1);
            }
        }
    }

}
