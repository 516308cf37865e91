/*
 * Records video or audio through a streaming library and returns the elapsed time and a play URL
 * to the caller. onCreate fixes the screen orientation from LiveConfig and builds a streaming
 * profile whose publish path comes from the logged-in user's stream name. It also registers the
 * activity as the state listener. From then on the library drives the screen through
 * onStateChanged: the preview-start event begins recording, time events update liveTime and the
 * clock, and error or reconnect events hide the controls and restart. Close and back ask for
 * confirmation before stopAndReturn stops recording and sets the result. The resume, pause and
 * destroy lifecycle calls are forwarded to the streaming object.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.dialog.AlertDialog;
import com.selvalio.common.util.StringUtil;
import com.selvalio.live.UEasyStreaming;
import com.selvalio.live.UStreamingProfile;
import com.selvalio.live.internal.api.EasyStreaming;
import com.selvalio.live.widget.UAspectFrameLayout;
import com.evvevel.common.LiveConfig;

/**
 * 录制视频或语音
 */
public class RecordMediaActivity extends AbstractActivity implements EasyStreaming.UStreamingStateListener {

    /**
     * Values of the media_type extra. Any other value is treated as audio by
     * updateControlsVisibility, including 0, which is what mediaType holds when the extra is
     * absent.
     */
    public static final int MEDIA_TYPE_VIDEO = 0x01;//视频录制
    public static final int MEDIA_TYPE_AUDIO = 0x02;//语音录制
    public static final String EXTRA_MEDIA_TYPE = "media_type";
    /**
     * Result extra keys written by stopAndReturn: the elapsed time as a long, and the play URL.
     * The URL is added only when a stream name exists.
     */
    public static final String EXTRA_LIVE_TIME = "live_time";
    public static final String EXTRA_LIVE_PLAY_SITE = "live_play_site";
    /**
     * Protected, so a subclass can set it. onCreate reads it once when it builds the publish
     * Stream.
     */
    protected String publishHost = "publish.live.example";
    private static final String TAG = "RecordMediaActivity";

    @BindView(R.id.switch_camera_ibtn)
    ImageButton switchCameraIbtn;
    @BindView(R.id.audio_iv)
    ImageView audioIv;
    @BindView(R.id.status_view)
    TextView statusTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.close_tv)
    ImageButton closeTv;

    //    UCloud Live 参数设置
    protected EasyStreaming streaming;
    protected UStreamingProfile profile;
    protected LiveConfig liveConfig;
    private String streamName;
    /**
     * Holds the last elapsed time reported by the time-update event. It stays 0 if no such event
     * arrives before the result is returned.
     */
    private long liveTime;
    private int mediaType;

    @BindView(R.id.live_layout)
    UAspectFrameLayout mPreviewContainer;// 预览容器
    /**
     * The %s is replaced by the stream name, both in the onCreate log line and in the result
     * extra.
     */
    private String playUrlFormat = "http://media.ufile.example/%s.m3u8";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取配置信息
        liveConfig = new LiveConfig(this);
        //屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 设置屏幕方向
        if (liveConfig.getCaptureOrientation() == 0) { // 横屏推流
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_record_media);
        hideTitleLayout();
        initWindow();
        ButterKnife.bind(this);
        // Adds the status-bar height to the clock's top margin on KitKat and later. This must run
        // after ButterKnife.bind, because timeTv is null until then.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //获取状态栏高度
            int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
            ((RelativeLayout.LayoutParams) timeTv.getLayoutParams()).topMargin += statusBarHeight;
        }
        if (null != getIntent() && null != getIntent().getExtras()) {
            Bundle bundle = getIntent().getExtras();
            mediaType = bundle.getInt(EXTRA_MEDIA_TYPE);
        }
        // Starts with the controls hidden. They become visible only when the ready event arrives
        // in onStateChanged.
        updateControlsVisibility(false);
        // The stream name feeds both the publish path and the play URL, so the result points at
        // the stream that was recorded.
        streamName = LoginChecker.getStreamName(this);
        Log.i(TAG, "lifecycle->" + String.format(playUrlFormat, streamName));
        // The publish path is "lansator/" + stream name + "?record=true".
        UStreamingProfile.Stream stream = new UStreamingProfile.Stream(publishHost, "lansator" + '/' + streamName + "?record=true");
        mPreviewContainer.setShowMode(UAspectFrameLayout.Mode.FULL);
        // Camera 0 and the 16:9 high resolution are fixed values. Encoder, bitrates, frame rate
        // and capture orientation come from LiveConfig, and the audio bitrate is 256 / 2 = 128.
        profile = new UStreamingProfile.Builder().setContext(this)
                .setPreviewContainerLayout(mPreviewContainer)
                .setEncodeType(liveConfig.getEncodeType()).setCameraId(0)
                .setResolution(UStreamingProfile.Resolution.RATIO_16x9_HIGH)
                .
                        setVideoBitrate(liveConfig.getVideoBitrate())
                .setVideoFrameRate(liveConfig.getVideoFrameRate())
                .setAudioBitrate(256 / 2)
                .setVideoCaptureOrientation(liveConfig.getCaptureOrientation())
                .setStream(stream)
                .build();

        // init streaming
        streaming = UEasyStreaming.Factory.newInstance(profile);
        // Registering the listener is what lets onStateChanged start recording, update the clock
        // and trigger restarts.
        streaming.addListener(this);

    }


    @OnClick({R.id.switch_camera_ibtn, R.id.close_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            //切换摄像头
            case R.id.switch_camera_ibtn:
                if (null != streaming) {
                    streaming.switchCamera();
                }
                break;
            case R.id.close_tv:
                showExitDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Back and the close button both lead here, so leaving through those controls needs
     * confirmation. Only the positive button stops recording and returns the result.
     */
    private void showExitDialog() {
        final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.AlertDialogBuilder()
                .setTitle("提示").setTitleColor(R.color.primary_text_color)
                .setContent("结束录制").setContentColor(R.color.primary_text_color)
                .setNegativeText("取消", R.color.primary_text_color)
                .setPositiveText("确定", R.color.primary_text_color));
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAndReturn();
                dialog.dismiss();
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), null);

    }

    /**
     * 停止录制并且返回结果
     */
    private void stopAndReturn() {
        if (streaming != null) {
            streaming.stopRecording();
        }
        // The result is set even when streaming is null. liveTime then carries 0 or the last
        // reported value.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_LIVE_TIME, liveTime);
        if (!TextUtils.isEmpty(streamName)) {
            intent.putExtra(EXTRA_LIVE_PLAY_SITE, String.format(playUrlFormat, streamName));
        }
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * In video mode the flag toggles the preview, the switch button and the clock, and the audio
     * image stays hidden. In audio mode the audio image is shown, the preview and switch button
     * stay hidden whatever the flag says, and only the clock follows it. The preview uses
     * INVISIBLE rather than GONE, so it keeps its layout space.
     */
    private void updateControlsVisibility(boolean visibility) {
        if (mediaType == MEDIA_TYPE_VIDEO) {
            mPreviewContainer.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
            switchCameraIbtn.setVisibility(visibility ? View.VISIBLE : View.GONE);
            audioIv.setVisibility(View.GONE);
        } else {
            audioIv.setVisibility(View.VISIBLE);
            mPreviewContainer.setVisibility(View.INVISIBLE);
            switchCameraIbtn.setVisibility(View.GONE);
        }

        timeTv.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The ready event shows the controls. The disconnect, reconnect, prepare-error,
     * signature-failure, write-error and stop events hide them. Three of these paths also call
     * restart: reconnect, prepare-error and write-error.
     */
    @Override
    public void onStateChanged(int type, Object event) {
        switch (type) {
            //准备完成
            case 907:
                updateControlsVisibility(true);
                statusTv.setText("录制准备完成");
                Log.e(TAG, "lifecycle->demo->event->" + event.toString());
                break;
            //网络阻塞
            case 267:
                statusTv.setText("网络慢");
                Log.e(TAG, "lifecycle->demo->event->network blocks");
                break;
            //网络断开连接
            case 1010:
                updateControlsVisibility(false);
                statusTv.setText("网络断开");
                Log.e(TAG, "lifecycle->demo->event->network disconnect.");
                break;
            //网络重连
            case 1011:
                updateControlsVisibility(false);
                statusTv.setText("网络重连");
                Log.e(TAG, "lifecycle->demo->event->restart->after network reconnect:," + streaming.isRecording());
                if (null != streaming) {
                    streaming.restart();
                }
                break;
            //准备过程中出错
            case 906:
                updateControlsVisibility(false);
                statusTv.setText("录制准备失败");
                Log.e(TAG, "lifecycle->demo->event->restart->after prepared error->" + event.toString() + "," + streaming.isRecording());
                if (null != streaming) {
                    streaming.restart();
                }
                break;
            //信令下发失败
            case 1005:
                updateControlsVisibility(false);
                Log.e(TAG, "lifecycle->demo->event->MSG_SIGNATRUE_FAILED:" + event.toString());
                break;
            //启动时候捕获图像
            case 1000:
                Log.i(TAG, "lifecycle->demo->event->MSG_START_PREVIEW");
                if (null != streaming) {
                    streaming.applyFilter(16);
                    // Recording starts as soon as the preview has started, with no user action
                    // needed.
                    streaming.startRecording();
                }
                break;
            //开始录制
            case 260:
                statusTv.setText("录制开始");
                Log.e(TAG, "lifecycle->demo->event->start");
                break;
            //录制过程中出现异常，需要重新启动
            case 264:
                updateControlsVisibility(false);
                statusTv.setText("未知的错误");
                Log.e(TAG, "llifecycle->demo->event->restart->after write frame error->" + event.toString() + "," + streaming.isRecording());
                if (null != streaming) {
                    streaming.restart();
                }
                break;
            //录制结束
            case 1009:
                updateControlsVisibility(false);
                Log.e(TAG, "lifecycle->demo->event->stop->");
                break;
            //录制时间更新
            case 1006:
                // The payload is parsed from its string form. For example, a value of 65 is stored
                // in liveTime, then formatted by StringUtil for the clock and later returned by
                // stopAndReturn.
                liveTime = Long.valueOf(event.toString());
                String result = StringUtil.getTimeFormatString(liveTime);
                timeTv.setText(result);
                statusTv.setText("录制中...");

                break;
            // 只解析事件中的数值，结果不使用
            case 1004:
                Long.valueOf(event.toString());
                break;
            default:
                break;

        }
    }

    /**
     * Each lifecycle call is forwarded after super. The null checks cover the case where streaming
     * was never created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (streaming != null) {
            streaming.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != streaming) {
            streaming.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != streaming) {
            streaming.onDestroy();
        }
    }

}
