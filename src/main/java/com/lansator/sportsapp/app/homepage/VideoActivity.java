/*
 * Plays the video whose address comes from the intent extra "vedio_url" in a VideoView with a
 * media controller, starting at the shared AppConstants.videoPosition, which onPause writes back.
 * A loading dialog is posted to the main-thread handler at creation, dismissed once the player is
 * prepared, and shown or dismissed again by player info codes. When playback completes, the
 * activity finishes. Lifecycle callbacks also report page start and end to the analytics agents.
 */
package com.lansator.sportsapp.app.homepage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.lansator.R;
import com.lansator.sportsapp.core.AppConstants;
import com.testin.agent.TestinAgent;
import com.umeng.analytics.MobclickAgent;

/**
 * 视频播放Activity
 */
public class VideoActivity extends Activity {
	/* 视频地址 */
	String videoUrl;
	/* 播放控件 */
	VideoView videoView;
	/* handler */
	private final Handler handler = new Handler();
	/* 进度dialog */
	ProgressDialog progressDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vedio);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 播放新闻视频，保持屏幕常亮
		videoUrl = getIntent().getStringExtra("vedio_url");
		videoView = (VideoView) findViewById(R.id.videoview);
		// Listeners are attached before startPlayback sets the URI, so they are in place for the
		// player's prepared and completion events.
		setListeners();
		startPlayback();
		showProgressLater();
	}

	/**
	 * 初始化,设置监听方法
	 */
	private void setListeners() {
		videoView.setOnPreparedListener(new OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				dismissProgressLater();
				mp.setOnInfoListener(new OnInfoListener() {

					@Override
					public boolean onInfo(MediaPlayer mp, int what, int extra) {
						// Code 701 shows the existing dialog again, 702 posts its dismissal, and
						// other codes are ignored; returning false leaves the info unhandled.
						if (what == 701) {
							progressDialog.show();
						} else if (what == 702) {
							dismissProgressLater();
						}
						return false;
					}
				});
			}
		});
		videoView.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				if (videoView != null) {
					videoView.seekTo(0);
				}
				finish();
			}
		});
	}

	private void startPlayback() {
		Uri video = Uri.parse(videoUrl);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(video);
		// Resumes from the position the last onPause stored, and from the beginning when it is 0.
		videoView.seekTo(AppConstants.videoPosition);
		videoView.start();
		videoView.requestFocus();
	}

	/**
	 * 在主线程弹出加载进度框
	 */
	private void showProgressLater() {
		// Posting defers the show until after onCreate returns, and a dismissal posted later to
		// the same handler runs after it in queue order.
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The dialog is built once and reused by later shows.
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(VideoActivity.this);
					progressDialog.setMessage("视频加载中,请稍后...");
					progressDialog.setCancelable(true);
					progressDialog.setOnCancelListener(new OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							// Cancelling the dialog, for example with the back key, behaves like
							// leaving the screen.
							onBackPressed();
						}
					});
				}
				progressDialog.show();
			}
		});
	}

	final void dismissProgressLater() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}

		});
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("VideoActivity");
		MobclickAgent.onResume(this);
		TestinAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (videoView != null) {
			videoView.pause();
			// The position is read after pausing so that the next playback seeks to the frame
			// where this one stopped.
			AppConstants.videoPosition = videoView.getCurrentPosition();
		}
		MobclickAgent.onPageEnd("VideoActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		TestinAgent.onStop(this);
	}

	@Override
	protected void onDestroy() {
		dismissProgressLater();
		super.onDestroy();
	}
}
