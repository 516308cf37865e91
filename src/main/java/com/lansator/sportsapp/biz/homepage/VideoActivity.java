/*
 * Plays a remote video, taken from the launching intent's "vedio_url" extra, in a VideoView with
 * standard media controls while keeping the screen on. onCreate wires the player listeners, starts
 * playback from AppConfig.retryCount and posts a cancelable loading dialog; preparation dismisses
 * the dialog and starts the player. AppConfig.retryCount serves as the shared resume position in
 * milliseconds: onPause saves the current position there and completion resets it to 0, so a
 * recreated screen continues where the last one paused.
 */
package com.lansator.sportsapp.biz.homepage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.MediaController;
import android.widget.VideoView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class VideoActivity extends Activity {
    /**
     * Main-thread handler: dialog show and dismiss are both posted here, so they run in posting
     * order and a dismiss from onPrepared cannot overtake the show posted in onCreate.
     */
    private final Handler handler = new Handler();

    /**
     * 视频播放控件
     */
    VideoView videoView;

    /**
     * 视频播放地址
     */
    String videoUrl;

    /**
     * 显示加载进度
     */
    private ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vedio);

        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("vedio_url");

        videoView = (VideoView) findViewById(R.id.videoview);

        bindPlayerListeners();
        startPlayback();
        showLoadingDialog();
    }

    /**
     * 包装播放器相关事件
     */
    private void bindPlayerListeners() {
        //准备完毕时启动播放
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                dismissLoadingDialog();
                mediaPlayer.start();
            }
        });

        //播放完成时重置播放位置并暂停
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Resets the saved position so the next start begins at 0 rather than at the end.
                AppConfig.retryCount = 0;
                videoView.pause();
            }
        });
    }

    // Start playing remote video
    private void startPlayback() {
        Uri uri = Uri.parse(videoUrl);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(uri);
        // Resumes from the position onPause saved, or from 0 after completion.
        videoView.seekTo(AppConfig.retryCount);
        videoView.start();
        videoView.requestFocus();
    }

    private void showLoadingDialog() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    // Indeterminate and cancelable: cancelling the dialog, for example with back,
                    // closes the whole screen.
                    progressDialog = ProgressDialog.show(VideoActivity.this, "正在加载中 ...", "", true, true);
                    progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            VideoActivity.this.finish();
                        }
                    });
                }
            }
        });
    }

    private void dismissLoadingDialog() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("VideoActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(videoView != null) {
            videoView.pause();
            // Stores the position in milliseconds (for example 42000 after 42 seconds) for the
            // next startPlayback.
            AppConfig.retryCount = videoView.getCurrentPosition();
        }
        MobclickAgent.onPageEnd("VideoActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Pending posts are dropped and the dialog is dismissed before onDestroy returns.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }
}
