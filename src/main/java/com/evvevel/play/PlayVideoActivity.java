/*
 * Plays one video or audio stream passed in by intent, with top and bottom control bars, a share
 * action and share reporting. onCreate reads the launch extras, sets up the views and the player
 * view, and registers a connectivity receiver. onResume then posts a message to LoadHandler, which
 * calls startPlayback to hand the URL to the player and register this activity for its events.
 * onEvent keeps isPlaying in step with the player, and the bottom play button reads and flips that
 * flag. onStop releases the player and resets firstResume so the next onResume binds it again, and
 * onDestroy unregisters the receiver.
 */
package com.evvevel.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.api.ClickLogApi;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.model.playerTopModel;
import com.lansator.sportsapp.widget.RotateCircleImageView;
import com.lansator.sportsapp.widget.chatroom.ChatRoomFrameLayout;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;
import com.selvalio.player.widget.v2.UVideoView;
import com.evvevel.core.LiveManager;
import com.evvevel.core.MonitorQueue;
import com.evvevel.ui.UBottomView;
import com.evvevel.ui.UTopView;
import com.evvevel.ui.UVideoMainView;
import com.evvevel.ui.VideoController;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class PlayVideoActivity extends AbstractActivity
        implements UVideoView.Callback
{

	/**
	 * When the "params_from" extra equals 1, initViews hides the share, recharge and author views,
	 * and the error path in onEvent picks a different toast.
	 */
	public static final int DEFAULT_FROM = 1;
	public static final String PARAMS_FROM_KEY = "params_from";
	/**
	 * Serves both as the message code LoadHandler acts on and as the fallback value for the
	 * "params_from" extra.
	 */
	private static final int DEFAULT_FLAG = 0;

	@BindView(R.id.video_main_view) UVideoMainView uVideoMainView;
	@BindView(R.id.ll_audio_layout) LinearLayout llAudioLayout; // 音频层
	@BindView(R.id.play_center_bg) RotateCircleImageView playCenterBg; // 视频中间背景
	// 聊天室层
	@BindView(R.id.dv_chat_layout) ChatRoomFrameLayout dvChatLayout;
	@BindView(R.id.topview) UTopView uTopView; // 顶部视图
	@BindView(R.id.bottomview) UBottomView uBottomView; // 底部视图
	@BindView(R.id.bottomview_right_share) ImageButton bottomViewRightShare; // 分享按钮
	@BindView(R.id.li_cash_layout) LinearLayout liCashLayout; // 直播充值
	@BindView(R.id.ll_live_author_head) LinearLayout llAuthorHead; // 作者信息

	/**
	 * The same layout view as uVideoMainView, looked up again in initPlayer and cast to
	 * VideoController. It is set to null on destroy or close so later lifecycle calls skip it.
	 */
	VideoController videoView;
	LiveManager liveManager;
	private playerTopModel topModel;
	// 直播或点播地址
	private String videoUrl;
	private String heading;
	// 视频id
	private String videoId;
	// 视频标题
	private String title;
	// 媒体类型 1为视频类型 2为音频类型
	int mediaType = 1;
	// 分享功能对象
	private ShareHelper shareHelper;
	// 推流id
	private String streamId;
	// 主线程回调
	private Handler handler = new LoadHandler();
	/**
	 * Read from PARAMS_FROM_KEY; any value other than DEFAULT_FROM keeps the share, recharge and
	 * author views shown.
	 */
	private int paramsFrom = DEFAULT_FLAG;
	// 网络监听广播
	private BroadcastReceiver networkReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Only losing the connection is reported: when there is no active network a long toast
			// shows, and regaining a network does nothing here.
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))
			{
				//获取手机的连接服务管理器，这里是连接管理器类
				ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

				NetworkInfo info = cm.getActiveNetworkInfo();
				if (info == null)
				{
					Toast.makeText(context, PlayVideoActivity.this.getString(R.string.error_current_network_disconnected), Toast.LENGTH_LONG).show();
				}
			}
		}
	};
	// 是否正在播放
	private boolean isPlaying = false;
	// 是否第一次进入
	private boolean firstResume = true;
	/**
	 * Set once in onCreate and sent as the "date" field of every share report, so it marks when
	 * the screen opened, not when the share happened.
	 */
	private String startDate = "";

	/**
	 * Created with the activity, so startPlayback runs on the main thread. Only what == 0 is handled,
	 * which is the DEFAULT_FLAG sent from onResume.
	 */
	private class LoadHandler extends Handler
	{

		@Override
		public void handleMessage(Message msg)
		{

			switch (msg.what)
			{
				case DEFAULT_FLAG:
					startPlayback();
					break;
			}
		}
	}

	private void startPlayback()
	{
		// Without a view or a URL nothing is bound, so the screen stays idle and no error is
		// shown.
		if ((videoView == null) || TextUtils.isEmpty(videoUrl))
		{
			return;
		}
		videoView.init(this);
		// Registering before setVideoPath lets onEvent receive the events of this load, including
		// errors.
		videoView.registerCallback(this);
		videoView.setRatio(UVideoView.VIDEO_RATIO_FIT_PARENT);
		videoView.setDecoder(UVideoView.DECODER_VOD_SW);
		videoView.setVideoPath(videoUrl);
		videoView.setScreenOriention(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_evvevel);

		ButterKnife.bind(this);

		setTitleBarVisible(false);
		setStatusBarVisible(false);

		liveManager = new LiveManager(this);

		shareHelper = new ShareHelper(this);
		// The monitor queue started here is stopped in onStop when the same setting is on, and
		// onStart does not restart it.
		if (liveManager.isMonitorEnabled())
		{
			MonitorQueue.getInstance().init(liveManager.getMonitorConfig());
			MonitorQueue.getInstance().start();
		}

		// Order matters: readLaunchParams sets mediaType, topModel and paramsFrom, which initViews
		// reads, and initPlayer may then replace videoUrl.
		readLaunchParams();
		initViews();
		initPlayer();
		startDate = DateUtil.formatTimestamp(System.currentTimeMillis());
	}

	/**
	 * 读取启动参数
	 */
	private void readLaunchParams()
	{

		videoUrl = getIntent().getStringExtra("vedio_url");
		videoId = getIntent().getStringExtra("vedioID");
		mediaType = getIntent().getIntExtra("mediaKey", 1);
		streamId = getIntent().getStringExtra("streamId");
		// title and heading are read from this object straight away, so the intent must carry
		// "player_top_model". The other extras may be absent, and mediaType then falls back to 1.
		topModel = (playerTopModel) getIntent().getSerializableExtra("player_top_model");

		title = topModel.getTitle();
		heading = topModel.getHeading();

		paramsFrom = getIntent().getIntExtra(PARAMS_FROM_KEY, DEFAULT_FLAG);
	}

	// 初始化布局
	private void initViews()
	{

		uTopView.setVisibility(View.VISIBLE);
		dvChatLayout.setVisibility(View.GONE);

		// 顶部视图展示
		uTopView.showPlayerInfo(topModel, videoId);

		// Only media type 2 shows the audio layer and the rotating centre image; any other value
		// is treated as video.
		if (mediaType == 2) // 直播音频
		{
			llAudioLayout.setVisibility(View.VISIBLE);
			playCenterBg.setVisibility(View.VISIBLE);

			if (!DateFormatter.isEmpty(heading))
			{
				imageLoader.displayImage(heading, playCenterBg, defaultImageOptions);
			}
			else
			{
				imageLoader.displayImage("", playCenterBg, defaultImageOptions);
				// With no heading, the login_head drawable is set as the background of the centre
				// image.
				playCenterBg.setBackgroundResource(R.drawable.login_head);
			}
		}
		else
		{ // 直播视频
			playCenterBg.setVisibility(View.GONE);
		}

		bottomViewRightShare.setVisibility(View.VISIBLE);

		//分享按钮监听
		bottomViewRightShare.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				shareActioin(view);
			}
		});

		// 隐藏分享、充值和主持人信息
		if (paramsFrom == DEFAULT_FROM)
		{
			// The share button made visible above is hidden again for this launch source.
			bottomViewRightShare.setVisibility(View.GONE);
			liCashLayout.setVisibility(View.GONE);
			llAuthorHead.setVisibility(View.GONE);
		}
	}

	// 初始化播放器
	private void initPlayer()
	{
		String action = this.getIntent().getAction();
		// A VIEW intent supplies the URL as its data, replacing any "vedio_url" extra read
		// earlier.
		if (!TextUtils.isEmpty(action) && action.equals(Intent.ACTION_VIEW))
		{
			this.videoUrl = this.getIntent().getDataString();
		}

		videoView = (VideoController) findViewById(R.id.video_main_view);

		videoUrl = Uri.decode(videoUrl);
		IntentFilter filter = new IntentFilter();
		filter.setPriority(1000);
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Registered here and unregistered in onDestroy, so the receiver lives for the whole
		// activity, not only while it is visible.
		registerReceiver(networkReceiver, filter);

		// 底部视图
		uBottomView.setOnButtonClickListener(new UBottomView.OnButtonClickListener()
		{
			@Override
			public boolean onPlayButtonClick(View v)
			{

				// onEvent also sets isPlaying, so the toggle follows the player's reported state.
				// If the player is not prepared, only the icon, the rotation and the flag change.
				if (isPlaying)
				{
					if (mediaType == 2)
					{
						playCenterBg.pauseRotation();
					}
					if (videoView.isPrepared())
					{
						videoView.pause();
					}
					uBottomView.getPlayButton().setBackgroundResource(
							R.drawable.player_icon_bottomview_play_button_normal);
				}
				else
				{
					if (mediaType == 2)
					{
						playCenterBg.startRotation();
					}
					if (videoView.isPrepared())
					{
						videoView.start();
					}
					uBottomView.getPlayButton().setBackgroundResource(
							R.drawable.player_icon_bottomview_pause_button_normal);
				}
				isPlaying = !isPlaying;

				return false;
			}

			@Override
			public boolean onLeftButtonClick(View v)
			{

				return false;
			}

			@Override
			public boolean onRightButtonClick(View v)
			{

				return false;
			}
		});

	}

	//分享事件
	public void shareActioin(View v)
	{

		// Sharing needs a video id; without one a short toast appears and no popup opens.
		if (AbStrUtil.isEmpty(videoId))
		{

			Toast.makeText(PlayVideoActivity.this, "分享参数数据不正确!", Toast.LENGTH_SHORT).show();
			return;
		}
		// The link carries the video id followed by the login parameters from LoginChecker, and
		// the same link is passed as both URL arguments of the popup.
		String url = "http://wap.example/liveshare.html?mid=" + videoId + LoginChecker.buildPostParams(this);
		String content = "我在看球宝观看" + title;
		Logger.info("aa.shareAction():", url);
		if (shareHelper != null)
		{
			// The listener is attached after the popup is shown. Only a successful share leads to
			// reportShare; errors and cancels are ignored.
			shareHelper.showSharePopup("看球宝", url, content, url);
			//分享回调
			shareHelper.setShareListener(new ShareHelper.ShareCallback()
			{
				@Override
				public void onShareSuccess(SHARE_MEDIA socialPlatform)
				{

					reportShare(socialPlatform);
				}

				@Override
				public void onShareError(SHARE_MEDIA socialPlatform, Throwable throwable)
				{

				}

				@Override
				public void onShareCancel(SHARE_MEDIA socialPlatform)
				{

				}
			});
		}
	}

	// 分享统计上报
	public void reportShare(SHARE_MEDIA platform)
	{

		// Maps the platform to a numeric code: for example QQ gives 3 and SINA gives 5, and any
		// platform not listed keeps 0.
		int shareType = 0;
		switch (platform)
		{
			case WEIXIN:
				shareType = 1;
				break;
			case WEIXIN_CIRCLE:
				shareType = 2;
				break;
			case QQ:
				shareType = 3;
				break;
			case QZONE:
				shareType = 4;
				break;
			case SINA:
				shareType = 5;
				break;
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", String.valueOf(AppState.getCurrentUserId()));
		params.put("media_id", videoId);
		params.put("media_type", String.valueOf(mediaType));
		params.put("online", "2");
		params.put("expert_type", String.valueOf(topModel.getAuthorType()));
		params.put("expert_name", topModel.getExpertName());
		params.put("media_title", title);
		params.put("share_type", String.valueOf(shareType));
		params.put("date", startDate);
		// media_date is the model's last update time formatted to seconds; like readLaunchParams,
		// this needs a non-null topModel.
		params.put("media_date", DateUtil.formatDate(topModel.getLastUpdate(), "yyyy-MM-dd HH:mm:ss"));

		ClickLogApi.reportPageView(this, params);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Playback is stopped only once the player is prepared, and the full-screen state is saved
		// to LiveManager at the same point.
		if (videoView != null && videoView.isPrepared())
		{
			liveManager.saveFullScreenState(videoView.isFullScreen());
			videoView.stopPlayback(true);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Only the first resume after create or stop posts the bind message, so a resume after a
		// pause alone does not bind the player again.
		if (videoView != null && videoView != null && firstResume)
		{
			// Posting through the handler runs startPlayback after onResume returns.
			handler.sendEmptyMessage(DEFAULT_FLAG);
		}
		firstResume = false;
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// Mirrors onCreate: the monitor queue is stopped only when monitoring is enabled.
		if (liveManager.isMonitorEnabled())
		{
			MonitorQueue monitionQueue = MonitorQueue.getInstance();
			monitionQueue.stop();
		}

		if (videoView != null)
		{
			if (videoView.isPrepared())
			{
				videoView.stopPlayback(true);
			}

			// Release runs on every stop, even before preparation. firstResume is reset so the
			// next onResume posts a new bind through the handler.
			videoView.release();
			firstResume = true;
		}

	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Pairs with registerReceiver in initPlayer.
		unregisterReceiver(networkReceiver);
		// After closePlayer videoView is already null, so this block runs only when the activity
		// ends some other way.
		if (videoView != null)
		{
			videoView.stopPlayback(true);
			videoView.release();
			videoView = null;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// In full screen, Back only leaves full screen and is consumed. Otherwise the player
			// is closed and the key still goes on to the superclass.
			if (videoView != null && videoView.isFullScreen())
			{
				videoView.exitFullScreen();
				return true;
			}
			closePlayer();
		}
		return super.onKeyDown(keyCode, event);
	}

	public void closePlayer()
	{
		if (videoView != null)
		{
			videoView.stopPlayback(true);
			videoView.release();
		}
		// Cleared even when already null, so onPause, onStop and onDestroy skip the player after
		// closing.
		videoView = null;
		finish();
	}

	@Override
	public void onEvent(int what, String msg)
	{
		switch (what)
		{
			// isPlaying follows the player's events here, and the play button handler reads it to
			// choose between pause and start.
			case EVENT_PLAY_START:
				// "开始播放";
				isPlaying = true;
				if (mediaType == 2)
				{
					llAudioLayout.setVisibility(View.VISIBLE);
					playCenterBg.startRotation();
				}
				else
				{
					llAudioLayout.setVisibility(View.GONE);
				}
				break;
			case EVENT_PLAY_PAUSE:
				isPlaying = false;
				if (mediaType == 2)
				{
					playCenterBg.pauseRotation();
				}
				break;
			case EVENT_PLAY_STOP:
				isPlaying = false;
				if (mediaType == 2)
				{
					playCenterBg.pauseRotation();
				}
				break;
			case EVENT_PLAY_COMPLETION:
				isPlaying = false;
				if (mediaType == 2)
				{
					playCenterBg.pauseRotation();
				}
				break;
			// Only an error whose message is "-10000" leads to a toast and closePlayer, with the
			// toast text chosen by paramsFrom. Other errors only stop the rotation in audio mode,
			// and isPlaying is left unchanged.
			case EVENT_PLAY_ERROR:
				// 资源获取失败时提示并退出
				if (msg != null && msg.equals("-10000"))
				{

					if (paramsFrom == DEFAULT_FROM)
					{
						showToast("加载失败，请稍后重试");
					}
					else
					{
						showToast("获取直播资源错误");
					}

					closePlayer();
				}
				if (mediaType == 2)
				{
					playCenterBg.pauseRotation();
				}
				break;
			case EVENT_PLAY_DESTORY:
				isPlaying = false;
				if (mediaType == 2)
				{
					playCenterBg.pauseRotation();
				}
				break;
			case EVENT_PLAY_RESUME:
				isPlaying = false;
				if (mediaType == 2)
				{
					playCenterBg.pauseRotation();
				}
				break;
			default:
				break;
		}
	}
}
