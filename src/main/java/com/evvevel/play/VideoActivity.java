/*
 * Runs the viewer side of a live room: plays a live video or audio stream and adds chat, likes,
 * gifts, tips, sharing and following the host. onCreate reads the launch extras, then configures
 * the player and room views, then wires the listeners and shows a progress dialog. The first
 * player callback in onEvent dismisses that dialog and either starts the audio-mode rotation or
 * opens a dialog that ends the screen. EventBus events trigger like animations and follow
 * requests. HTTP calls through httpClient load host info, props, likes and follow changes, and the
 * shared dialog field lets every closing path dismiss the dialog that is currently showing.
 */
package com.evvevel.play;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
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

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.api.ClickLogApi;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.chat.ChatMessageSender;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.CashManager;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.DensityUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.ExpertLiveInfoData;
import com.lansator.sportsapp.model.ExpertModel;
import com.lansator.sportsapp.model.PropData;
import com.lansator.sportsapp.model.PropModel;
import com.lansator.sportsapp.model.evbus.ExpertLive;
import com.lansator.sportsapp.model.evbus.LiveVideBack;
import com.lansator.sportsapp.util.ExpertLivePresenter;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.PeriscopeLayout;
import com.lansator.sportsapp.widget.RotateCircleImageView;
import com.lansator.sportsapp.widget.chatroom.ChatRoomFrameLayout;
import com.selvalio.live.widget.UAspectFrameLayout;
import com.selvalio.player.widget.v2.UVideoView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Registers itself as the player callback in bindViews and as the root view's touch listener in
 * onResume, so onEvent and onTouch are called from those registrations.
 */
public class VideoActivity extends AbstractActivity implements View.OnClickListener, View.OnTouchListener, UVideoView.Callback {
    private static final String TAG = "VideoActivity";
    @BindView(R2.id.mPreviewContainer)
    UAspectFrameLayout mPreviewContainer;
    @BindView(R2.id.mCloseRecorderImgBtn)
    ImageButton mCloseRecorderImgBtn;
    @BindView(R2.id.img_bt_shere)
    ImageButton img_bt_shere;
    @BindView(R2.id.tv_bt_like)
    ImageView tvBtLike;
    @BindView(R2.id.iv_gif)
    ImageView ivGif;
    @BindView(R2.id.iv_user)
    CircleImageView ivUser;
    @BindView(R2.id.iv_user_finish)
    CircleImageView ivUserFinish;
    @BindView(R2.id.tv_cashv)
    TextView tvCashV;
    @BindView(R2.id.tvOwnerName)
    TextView tvOwnerName;
    @BindView(R2.id.txtUsersNum)
    TextView txtUsersNum;
    @BindView(R2.id.tvlooksNumber)
    TextView tvlooksNumber;
    @BindView(R2.id.li_cashlayout)
    LinearLayout liCashlayout;
    @BindView(R2.id.mCameraToggleIv)
    ImageView mCameraToggleIv;
    @BindView(R2.id.mLampToggleIv)
    ImageView mLampToggleIv;
    @BindView(R2.id.iv_send_message)
    ImageView ivSendMessage;
    @BindView(R2.id.tv_owner_name)
    TextView tv_owner_name;
    @BindView(R2.id.mContainer)
    ViewGroup mContainer;
    @BindView(R2.id.dv_chat_layout)
    ChatRoomFrameLayout dvChatLayout; // 直播群组区域
    @BindView(R2.id.playCenterBg)
    RotateCircleImageView playCenterBg;// 音频直播中间旋转图片
    @BindView(R2.id.li_root)
    LinearLayout liRoot;
    @BindView(R2.id.periscopeLayout)
    PeriscopeLayout periscopeLayout;
    @BindView(R2.id.rlRootView) //root
            RelativeLayout rlRootView;
    @BindView(R2.id.rlSendTrolLayout)
            RelativeLayout rlSendTrolLayout;
    @BindView(R2.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R2.id.back_img_btn)
    Button mBackImgBtn;
    @BindView(R2.id.llAudioLayout)
    LinearLayout llAudioLayout;// 直播音频播放区域

    private Context context;
    private AlertDialogBuilder dialog;
    private String headUrl;
    private String streamId;
    private String expertName;
    private String vedioTitle;
    private String vedioID;
    /**
     * Replaced in readLaunchParams by the intent extra, which is null if the launcher did not
     * supply it, so the initial value is lost either way.
     */
    private String vedioCount = "";
    private String goodCount = "0";
    private Date lastUpdate;
    private String authorType = "";
    private String videoUrl = "";
    String rtmpBaseUrl = "rtmp://live.example/stream/";
    private ShareHelper shareHelper;
    private UVideoView videoView;
    /**
     * 1 hides the rotating centre image and the audio area once playback starts; 2 shows the image
     * and rotates it during playback.
     */
    private int mediaType = 1;

    /**
     * Returns the view's absolute screen coordinates as {x, y}, measured from the top-left of the
     * screen including the status bar.
     */
    public static float[] getViewScreenPosition(Context context, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new float[]{location[0], location[1]};
    }

    /**
     * Moves the view to the given screen point, shifted 16dp right and up by the status bar
     * height, by replacing its layout params. For example, a point (100, 500) with 16dp = 48px and
     * a 72px status bar gives margins left 148 and top 428. It builds RelativeLayout params, so
     * the view is expected to sit in a RelativeLayout.
     */
    public static void setViewPosition(Context context, View view, float[] tabLocation) {
        Logger.verbose("aa", Arrays.toString(tabLocation));
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(lp);

        marginLayoutParams.setMargins((int) tabLocation[0] + DensityUtil.dip2px(context, 16), (int) tabLocation[1] - getStatusBarHeight(context), 0, 0);
        view.setLayoutParams(new RelativeLayout.LayoutParams(marginLayoutParams));
    }

    /**
     * Reads the status bar resource id by reflection, then converts it to pixels with the
     * context's resources; any exception along the way is printed and the 38px default is
     * returned.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 38;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object obj = clazz.newInstance();
            Field field = clazz.getField("status_bar_height");
            int resourceId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    private String expertId = "";
    private boolean likeStarted = false;
    /**
     * Upper bound on like animations counted in likeAnimCount; showLikeAnimation adds no more
     * likes once the count reaches it.
     */
    private int maxVisibleLikes = 8;
    /**
     * Number of like animations currently running; it goes up on animation start and down on end
     * or cancel, always through the synchronized helpers below.
     */
    private int likeAnimCount = 0;
    private boolean isPlaybackEnded = false;
    /**
     * Must be initialised before likeTimer further down, because instance fields are initialised
     * in textual order and the timer reads this value in its constructor.
     */
    private long countDownMillis = 1500;
    /**
     * playLikeAnimation picks one entry at random as the background of each floating like.
     */
    int[] likeIcons = {R.drawable.icon_like02,
            R.drawable.icon_like03,
            R.drawable.icon_like04,
            R.drawable.icon_like05,
            R.drawable.icon_like05,
            R.drawable.icon_like06,
            R.drawable.icon_like07,
            R.drawable.icon_like08,
            R.drawable.icon_like09,
            R.drawable.icon_like10,
            R.drawable.icon_like11
    };
    /**
     * Set once in onCreate to the moment the screen opened, then sent as "date" with every share
     * report.
     */
    private String shareDate = "";

    /**
     * readLaunchParams must run before bindViews, because bindViews reads mediaType, videoUrl,
     * headUrl, expertName and streamId.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_layout_live_room_view);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//直播屏幕常亮
        setStatusBarVisible(false);
        readLaunchParams();
        bindViews();
        setListeners();
        shareDate = DateUtil.formatTime(System.currentTimeMillis());
    }

    /**
     * 读取启动参数
     */
    private void readLaunchParams() {
        // Defaults to video mode (1) when the extra is missing; each string extra below is null
        // when it is absent.
        mediaType = getIntent().getIntExtra("mediaKey", 1);
        streamId = getIntent().getStringExtra("streamId");
        videoUrl = getIntent().getStringExtra("vedio_url");
        vedioCount = getIntent().getStringExtra("vedioCount");
        goodCount = getIntent().getStringExtra("goodCount");
        headUrl = getIntent().getStringExtra("head");
        expertName = getIntent().getStringExtra("name");
        expertId = getIntent().getStringExtra("expertId");
        vedioTitle = getIntent().getStringExtra("vedioTitle");
        vedioID = getIntent().getStringExtra("vedioID");
        lastUpdate = (Date) getIntent().getSerializableExtra("lastUpdate");
        authorType = getIntent().getStringExtra("authorType");
    }


    private void bindViews() {
        context = this;
        shareHelper = new ShareHelper(this);
        ButterKnife.bind(this);
        setTitleBarVisible(false);
        applyStatusBarPadding(titleLayout);
        EventBus.getDefault().register(this);
        ivGif.setVisibility(View.VISIBLE);
        liCashlayout.setVisibility(View.VISIBLE);
        tvCashV.setText("0.0");
        // Looked up directly by id, not through ButterKnife, then set up completely (type, mode,
        // ratio, decoder, callback) before setVideoPath hands it the stream.
        videoView = (UVideoView) findViewById(R.id.videoview);
        mPreviewContainer.setVisibility(View.GONE);
        mCameraToggleIv.setVisibility(View.GONE);
        mLampToggleIv.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        // Any mode other than 1 shows the centre image, not only mode 2.
        if (mediaType == 1) {
            playCenterBg.setVisibility(View.GONE);
        } else {
            playCenterBg.setVisibility(View.VISIBLE);
        }
        videoView.setPlayType(UVideoView.PlayType.LIVE);
        videoView.setPlayMode(UVideoView.PlayMode.NORMAL);
        videoView.setRatio(UVideoView.VIDEO_RATIO_FILL_PARENT);
        videoView.setDecoder(UVideoView.DECODER_VOD_SW);
        videoView.registerCallback(this);
        videoView.setVideoPath(videoUrl);
        // When no head URL is given, each of the three images is loaded with an empty URI and
        // shows the login_head drawable as its background.
        if (!AbStrUtil.isEmpty(headUrl)) {
            imageLoader.displayImage(headUrl, ivUser, defaultImageOptions);
            imageLoader.displayImage(headUrl, ivUserFinish, defaultImageOptions);
            imageLoader.displayImage(headUrl, playCenterBg, defaultImageOptions);
        } else {
            imageLoader.displayImage("", ivUser, defaultImageOptions);
            ivUser.setBackgroundResource(R.drawable.login_head);
            imageLoader.displayImage("", ivUserFinish, defaultImageOptions);
            ivUserFinish.setBackgroundResource(R.drawable.login_head);
            imageLoader.displayImage("", playCenterBg, defaultImageOptions);
            playCenterBg.setBackgroundResource(R.drawable.login_head);
        }

        if (!AbStrUtil.isEmpty(expertName)) {
            tv_owner_name.setText(expertName);
            tvOwnerName.setText(expertName);
        }

        // Shows zero viewers until the chat layout reports the real count through
        // onRoomNumberChanged.
        tvlooksNumber.setText("0人正在看");
        // Old messages are cleared before joining the group named by streamId, so the room starts
        // with an empty message list.
        dvChatLayout.clearMessages();
        dvChatLayout.loadGroup(streamId);
    }


    /**
     * 设置各控件的监听
     */
    private void setListeners() {
        ivUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadExpertInfo();
            }
        });
        mCloseRecorderImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored in the shared dialog field so that closeStreamDialog can dismiss it
                // before finishing; cancel only closes the dialog.
                dialog = new AlertDialogBuilder(context).builder().setMessage("你确认退出直播吗?").setPositiveButton(getResources().getString(R.string.logindialog_sure), new View.OnClickListener() {

                    @Override
                    public void onClick(View clickedView) {
                        closeStreamDialog();
                    }
                }).setNegativeButton(getResources().getString(R.string.logindialog_cancel), null);
                dialog.show();
            }
        });

        mBackImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        img_bt_shere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareActioin(v);
            }
        });
        tvBtLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap reports a like to the server and also sends a like-type chat message to
                // the room's group.
                reportLike();
                ChatMessageSender.getInstance().sendMessage(VideoActivity.this, "", streamId, true, AppState.likeMessageType);
            }
        });

        // The empty listener makes the container clickable, so taps on it are taken and do
        // nothing.
        mContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        dvChatLayout.setLiveRoomNumberListener(new ChatRoomFrameLayout.LiveRoomNumberListener() {
            @Override
            public void onRoomNumberChanged(int number) {
                tvlooksNumber.setText(number + "人正在看");
            }

            @Override
            public void onGroupChanged(String content) {
                Logger.info("aaa", "收到的消息:" + content);
            }

            @Override
            public void onRoomOpened() {
                rlSendTrolLayout.setVisibility(View.VISIBLE);
                dvChatLayout.setSendFaceLayoutVisibility(false);
            }

            // Adds the reported amount to the total shown, parsing both as Double; for example
            // "12.5" plus "3" shows "15.5". Text that is not a number makes Double.valueOf throw.
            @Override
            public void onTitleChanged(String cashNum) {
                Double oldCash = Double.valueOf(tvCashV.getText().toString());
                Double addNum = Double.valueOf(cashNum);
                tvCashV.setText(String.valueOf(oldCash + addNum));

            }
        });

        liCashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CashManager.getInstance().showCashDialog(VideoActivity.this, vedioID, 1, 3);
            }
        });
        // Stays visible until the player's first event reaches onEvent, which dismisses it.
        showProgressDialog();
    }

    /**
     * 加载专家信息
     */
    private void loadExpertInfo() {
        // The host info dialog opens only when the reply parses, has status 1, and contains both
        // data and an expert record. The 8 passed to it is the same type value that
        // onLiveVideoBackEvent filters on.
        String url = ApiUrls.expertInfoUrl + "?expertId=" + expertId + "&memberid=" + AppState.getCurrentUserId();
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ExpertModel model = JsonHelper.fromJson(content, ExpertModel.class);
                if (model != null && model.getStatus() == 1) {
                    if (model.getData() != null) {
                        ExpertLiveInfoData expertInfoData = model.getData().getExpert();
                        if (expertInfoData != null) {
                            new ExpertLivePresenter(VideoActivity.this, httpClient).showExpertInfoDialog(
                                    expertInfoData.getHeadImg(),
                                    String.valueOf(expertInfoData.getLiveCount()),
                                    String.valueOf(expertInfoData.getAttentionCount()),
                                    String.valueOf(expertInfoData.getFansCount()),
                                    expertInfoData.getExpertName(), "0",
                                    expertInfoData.getExpertType(),
                                    expertInfoData.isAttention(),
                                    8,
                                    String.valueOf(expertInfoData.getExpertId()));
                        }
                    }
                }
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
     * 分享事件
     */
    public void shareActioin(View view) {
        // With no media id a toast is shown and nothing is shared. Otherwise the share URL is
        // built from the media id plus the login post parameters. Only a successful share is
        // reported, through reportShareResult.
        if (AbStrUtil.isEmpty(vedioID)) {
            Toast.makeText(this, "分享参数数据不正确!", Toast.LENGTH_SHORT).show();
        } else {
            String shareUrl = "http://live.example/share/liveshare.html?mid=" + vedioID + LoginChecker.buildPostParams(this);
            String sharecntent = "我在赛事通观看" + expertName + "的直播";
            Logger.info("aa.shareAction():", shareUrl);
            if (shareHelper != null) {
                shareHelper.showSharePopup("赛事通", shareUrl, sharecntent, shareUrl);
                shareHelper.setShareListener(new ShareHelper.ShareCallback() {

                    @Override
                    public void onShareSuccess(SHARE_MEDIA platform) {
                        reportShareResult(platform);
                    }

                    @Override
                    public void onShareError(SHARE_MEDIA platform, Throwable error) {

                    }

                    @Override
                    public void onShareCancel(SHARE_MEDIA platform) {

                    }
                });
            }
        }
    }

    /**
     * 分享结果上报
     */
    public void reportShareResult(SHARE_MEDIA platform) {
        // Maps the five listed platforms to codes 1 to 5; any other platform is reported as 0. The
        // remaining fields describe the viewer, the media and the host, with "online" fixed at
        // "2".
        int type = 0;
        switch (platform) {
            case WEIXIN:
                type = 1;
                break;
            case WEIXIN_CIRCLE:
                type = 2;
                break;
            case QQ:
                type = 3;
                break;
            case QZONE:
                type = 4;
                break;
            case SINA:
                type = 5;
                break;
            default:
                break;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(AppState.getCurrentUserId()));
        map.put("media_id", vedioID);
        map.put("media_type", String.valueOf(mediaType));
        map.put("online", "2");
        map.put("expert_type", authorType);
        map.put("expert_name", expertName);
        map.put("media_title", vedioTitle);
        map.put("share_type", String.valueOf(type));
        map.put("date", shareDate);
        // lastUpdate comes from the launch intent and is formatted as year-month-day
        // hours:minutes:seconds.
        map.put("media_date", DateUtil.formatDate(lastUpdate, "yyyy-MM-dd HH:mm:ss"));
        ClickLogApi.postShareLog(this, map);
    }

    /**
     * Runs on the main thread because it touches the periscope layout; each event tries to add one
     * floating like.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpertLiveEvent(ExpertLive liveEvent) {
        Logger.info("aaa", "dianadj sadj ");
        showLikeAnimation();
    }

    /**
     * Only type 8 events are handled. A host who is already followed is sent type 0 (unfollow),
     * and one who is not yet followed is sent type 1 (follow).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveVideoBackEvent(LiveVideBack liveVideBackEvent) {
        if (liveVideBackEvent.getType() == 8) {
            String expertId = liveVideBackEvent.getExpertId();
            if (liveVideBackEvent.isAttention()) {
                followExpert(0, expertId);
            } else {
                followExpert(1, expertId);
            }
        }
    }

    /**
     * On status 1 the toast text depends only on the type sent: 1 reads as followed, any other
     * value as unfollowed. Any other status shows the server's message, and an unparsable reply
     * shows a generic retry message.
     */
    private void followExpert(final int type, String expertId) {
        String url = ApiUrls.liveSetAttentionUrl + "?expertId=" + expertId + "&memberid=" + AppState.getCurrentUserId() + "&type=" + type;
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel model = JsonHelper.fromJson(content, BaseModel.class);
                if (model != null) {
                    if (model.getStatus() == 1) {
                        String status = "";
                        if (type == 1) {
                            status = "关注成功";
                        } else {
                            status = "取消关注";
                        }
                        ToastUtil.show(VideoActivity.this, status, Toast.LENGTH_LONG);
                    } else {

                        ToastUtil.show(VideoActivity.this, model.getMsg(), Toast.LENGTH_LONG);
                    }
                } else {
                    ToastUtil.show(VideoActivity.this, "操作失败,稍后重试", Toast.LENGTH_LONG);

                }

            }
        });
    }

    /**
     * The touch listener is set on every resume, and the face/input layout is hidden so the
     * control bar is what shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();

        rlRootView.setOnTouchListener(this);
        dvChatLayout.setSendFaceLayoutVisibility(false);

    }

    // what 为播放器回调的事件码
    @Override
    public void onEvent(int what, String arg1) {
        Log.d("UMEDIA", "what:" + what + ", message:" + arg1);
        if (isProgressShowing()) {
            dismissProgressDialog();
        }
        switch (what) {
            case EVENT_PLAY_START:
                if (mediaType == 2) {
                    playCenterBg.startRotation();
                } else {//视频直播隐藏音频播放区域
                    llAudioLayout.setVisibility(View.GONE);
                }
                break;
            case EVENT_PLAY_PAUSE:
                showStreamErrorDialog(false);
                break;
            case EVENT_PLAY_STOP:
                showStreamErrorDialog(false);
                break;
            case EVENT_PLAY_COMPLETION:
                showStreamErrorDialog(false);
                break;
            case EVENT_PLAY_ERROR:
                if (arg1 != null && arg1.equals("-10000")) {
                    showStreamErrorDialog(false);
                }
                break;
            case EVENT_PLAY_DESTORY:
                showStreamErrorDialog(true);
                break;
            case EVENT_PLAY_RESUME:
                showStreamErrorDialog(false);
                break;
            case EVENT_PLAY_INFO_BUFFERING_START:
                Toast.makeText(this, "unstable network", Toast.LENGTH_SHORT).show();
                break;
            default:
        }
    }

    /**
     * serverError true shows the network-interrupted text, and false shows "video has ended".
     * Audio mode pauses the rotation first. Confirming goes through closeStreamDialog, which ends
     * the activity.
     */
    public void showStreamErrorDialog(boolean serverError) {
        if (mediaType == 2) {
            playCenterBg.pauseRotation();
        }
        dialog = null;
        dialog = new AlertDialogBuilder(context).builder().setMessage(serverError ? "请在良好的网络环境下直播，以保证良好的直播体验，当前直播已中断~" : "视频已结束!")
                .setPositiveButton("知道了", new OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        closeStreamDialog();
                    }
                });
        dialog.show();
    }

    /**
     * Dismisses whichever dialog is stored, clears the field and finishes the activity.
     */
    private void closeStreamDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
        finish();
    }

    /**
     * These counters are synchronized so they can be read and changed by the like code and the
     * animator listeners under one lock.
     */
    private synchronized void increaseLikeAnim() {
        likeAnimCount++;
    }

    private synchronized void decreaseLikeAnim() {
        likeAnimCount--;
    }

    private synchronized int getLikeAnimCount() {
        return likeAnimCount;
    }


    /**
     * Adds one periscope like only while fewer than maxVisibleLikes animations are counted; the
     * count changes only through the listeners set in playLikeAnimation.
     */
    private synchronized void showLikeAnimation() {
        if (!likeStarted) {
            likeStarted = true;
        }
        if (getLikeAnimCount() < maxVisibleLikes) {
            periscopeLayout.addLike();
        }
    }

    /**
     * Creates a like icon at the anchor's screen position and fades it from opaque to clear while
     * moving it 150px up over 1500ms, slowing down as it goes. The running count goes up on start;
     * on end the view is removed and the count goes down, and on cancel only the count goes down.
     */
    public void playLikeAnimation(final Activity activity, final ViewGroup container, final View anchor, final int iconSize) {
        float[] tabLocation = getViewScreenPosition(activity, anchor);
        Random random = new Random();
        double randDouble = random.nextDouble();
        // The index ranges from 0 to length minus 2; with 11 icons, a random value of 0.95 gives
        // floor(9.5) = 9, and the last entry is never chosen.
        int index = (int) Math.floor(randDouble * (likeIcons.length - 1));

        final ImageView like = new ImageView(this);
        like.setBackgroundResource(likeIcons[index]);
        container.addView(like);

        setViewPosition(activity, like, tabLocation);
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(like, "alpha", 1.0f, 0.0f);
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(like, "translationY", 0.0f, -150);

        set.setDuration(1500);
        set.setInterpolator(new DecelerateInterpolator());

        set.play(anim1).with(anim4);

        set.start();
        set.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                increaseLikeAnim();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                container.removeView(like);
                decreaseLikeAnim();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                decreaseLikeAnim();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
    }

    /**
     * The player is muted, stopped and released, then the chat room is reset, and the EventBus
     * registration from bindViews is removed so no events reach a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.setVolume(0.0f, 0.0f);
            videoView.stopPlayback();
            videoView.release(true);
        }
        if (dvChatLayout != null) {
            dvChatLayout.reset();
        }
        EventBus.getDefault().unregister(this);

    }

    /**
     * Returns true for back and home, reporting them as handled; every other key goes to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK && event.getKeyCode() != KeyEvent.KEYCODE_HOME) {
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Skipped when there is no host id. The host id is sent as the media id with type 1, and the
     * reply is ignored whether the request succeeds or fails.
     */
    private void reportLike() {
        if (AbStrUtil.isEmpty(expertId)) {
            return;
        }
        String url = ApiUrls.setGoodUrl + "?memberId=" + MyApplication.getCurrentUser().getUserId() + "&mediaid=" + expertId + "&type=1";
        Logger.info("aaa", url);
        httpClient.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Compares the input bar's screen Y with the touch Y inside the root view. A touch below the
     * bar is not consumed. A press at or above it while the control bar is hidden restores the
     * bar, hides the face layout and is consumed. For example, with the bar at 1700 a press at 900
     * restores it; any other touch returns false.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int[] location = new int[2];
        dvChatLayout.getInpuBarLayout().getLocationOnScreen(location);
        int viewY = location[1];
        Logger.info("aaa", "viewY:" + viewY + "  screenHeight=" + MyApplication.screenHeight + " event.getY()=" + motionEvent.getY());
        if (viewY < motionEvent.getY()) {
            return false;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (rlSendTrolLayout.getVisibility() == View.GONE) {
                rlSendTrolLayout.setVisibility(View.VISIBLE);
                dvChatLayout.setSendFaceLayoutVisibility(false);
                return true;
            }
        }
        return false;
    }

    /**
     * Bound through ButterKnife for the gift and send-message views. The send-message view swaps
     * the control bar for the face/input layout, and onTouch or onRoomOpened swaps them back.
     */
    @OnClick({R2.id.iv_gif, R2.id.iv_send_message})
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_gif) {
            showPropDialog();
        } else if (viewId == R.id.iv_send_message) {
            rlSendTrolLayout.setVisibility(View.GONE);
            dvChatLayout.setSendFaceLayoutVisibility(true);
        }
    }

    /**
     * 显示道具列表dialog
     */
    private void showPropDialog() {
        // The props popup opens only for status 1 with a non-empty list; any other status shows
        // the server message. The progress dialog covers the request from start to finish.
        String url = ApiUrls.propListUrl;
        Logger.info("aa", url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                PropModel model = JsonHelper.fromJson(content, PropModel.class);
                if (model != null) {
                    if (model.getStatus() == 1) {
                        List<PropData> data = model.getData();
                        if (data.size() > 0) {
                            PopupUtil.showUsePropsPopup(VideoActivity.this, data, expertId, vedioID, streamId);
                        }
                    } else {
                        ToastUtil.show(VideoActivity.this, model.getMsg(), Toast.LENGTH_LONG);
                    }
                }


            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Ticks every 200ms over countDownMillis, adding one periscope like per tick, about seven over
     * 1500ms, and cancels itself when it finishes.
     */
    private CountDownTimer likeTimer = new CountDownTimer(countDownMillis, 200) {
        @Override
        public void onTick(long millisUntilFinished) {
            periscopeLayout.addLike();
        }

        @Override
        public void onFinish() {
            likeTimer.cancel();
        }
    };
}
