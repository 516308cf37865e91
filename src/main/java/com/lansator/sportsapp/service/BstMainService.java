/*
 * Background service that waits for a network connection and then runs recurring jobs on one
 * main-thread Handler. The jobs fetch the latest event timestamp, keep a locally advanced server
 * clock in AppState.lastSyncDate, and poll for referral messages. Each job reschedules itself from
 * its HTTP callback, so the Handler created in onStart is the shared scheduler and must exist
 * before any task is posted. Referrals build up in AppState.referralList, and their ids go back to
 * the server on the next poll. Fetched match events pick one item into AppState.currentMatchEvent
 * and raise a notification or popup. A patch check runs once on every start.
 */
package com.lansator.sportsapp.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbAppUtil;
import com.ab.util.AbDateUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.match.RecommendFragment2;
import com.lansator.sportsapp.biz.match.MatchEventProcessor;
import com.lansator.sportsapp.biz.matchpage.MatchScoreTipActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.NotificationHelper;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.database.MatchScoresManager;
import com.lansator.sportsapp.model.EventTimeStamp;
import com.lansator.sportsapp.model.MatchEventItem;
import com.lansator.sportsapp.model.MatchEventList;
import com.lansator.sportsapp.model.PatchInfo;
import com.lansator.sportsapp.model.Referral;
import com.lansator.sportsapp.model.ReferralModel;
import com.lansator.sportsapp.util.PatchUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用程序主服务
 */
public class BstMainService extends Service{

	/**
	 * Set to the service itself in onCreate; used for preferences, the device id and starting
	 * activities.
	 */
	private Context context;
	
	/**
	 * 检查网络的任务
	 */
	private NetworkCheckTask networkTask;		// 网络检查任务
	
	/**
	 * 空任务
	 */
	private NoopTask noopTask;
	
	/**
	 * 线程句柄，用于发布定时任务
	 */
	private Handler handler;
	
	/**
	 * 应用程序设置
	 */
	private PreferenceStore settings;
	
	/**
	 * 用于接收Referral
	 */
	private ReferralPollTask referralTask;

	/**
	 * 用于检查和查询服务器时间
	 */
	private DateRefreshTask dateTask;
	// 比分提醒相关
	private MatchEventList matchEvents;
	
	/**
	 * Result of pickMatchEvent: 0 when an item was chosen, 2 otherwise.
	 */
	private int matchStatus;
	
	private NotificationHelper notifier;
	
	private SoundPool soundPool;
	
	// 本地推算时间的次数，达到5次后重新同步服务器时间
	private int dateRetryCount = 0;
	/**
	 * Shared HTTP client obtained in onCreate; every request except the patch check goes through
	 * it.
	 */
	private AbHttpUtil  httpUtil;
	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		this.httpUtil =  AbHttpUtil.getInstance(this.context);
		this.settings = PreferenceStore.getInstance(context);
		// Publishes this instance through the static AppState so it can be reached without
		// binding.
		AppState.mainService = this;
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		// The tasks and the Handler are created on each start, not in onCreate, so a repeated
		// start replaces them; the Handler must be assigned before the first post.
		networkTask = new NetworkCheckTask();
		referralTask = new ReferralPollTask();
		dateTask = new DateRefreshTask();
		handler = new Handler();
		// Only the network check is posted here; the date and referral loops are started from it
		// once the network is up.
		handler.post(networkTask);
		// Runs on every start without waiting for the network check.
		checkPatch();
		notifier = new NotificationHelper(BstMainService.this);
		super.onStart(intent, startId);
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pending runnables are removed before the Handler is nulled, so none of them runs after
		// the service is destroyed.
		this.handler.removeCallbacks(this.noopTask);
		this.handler.removeCallbacks(this.referralTask);
		this.handler.removeCallbacks(this.dateTask);
		this.handler.removeCallbacks(this.networkTask);
		this.noopTask = null;
		this.dateTask = null;
		this.handler = null;
		this.notifier.cancelNotification();
		this.notifier = null;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so the service can only be started, never bound.
		return null;
	}
	
	private class NoopTask implements Runnable {
		public void run() {}
	}
	
	/**
	 * 重复检查网络任务
	 */
	private class NetworkCheckTask implements Runnable {
		@Override
		public void run() {
			// When the network is up, this starts the timestamp fetch, the server-date sync (whose
			// onFinish schedules dateTask) and referral polling, then stops itself. Otherwise it
			// shows a toast and retries after AppConfig.timeoutMillis.
			boolean isNetworkOk = AbAppUtil.isNetworkAvailable(BstMainService.this);
			if (isNetworkOk) {
				fetchEventTimeStamp();
				fetchServerDate();
				handler.post(referralTask);
				handler.removeCallbacks(networkTask); // 当网络OK后，将不再重复执行
				// Nulled so the check is not reused; a later onStart creates a new one.
				networkTask = null;
			} else {
				ToastUtil.showToast(BstMainService.this, R.string.internet_error, Toast.LENGTH_SHORT);
				handler.postDelayed(networkTask, AppConfig.timeoutMillis);
			}
		}
	}
	
	
	/**
	 * 获取最新的事件时间戳
	 */
	private void fetchEventTimeStamp() {
		// Stores the parsed EventTimeStamp in AppState, where fetchMatchEvents reads it as its ts
		// value; on failure the stored value stays unchanged.
		String url = ApiUrls.lastestTsUrl;
		httpUtil.get(url, new AbStringHttpResponseListener(){
			@Override
			public void onSuccess(int statusCode, String content) {
				EventTimeStamp ets = JsonHelper.fromJson(content, EventTimeStamp.class);
				AppState.eventTimeStamp = ets;
				handler.post(noopTask);
			}

			@Override
			public void onFailure(int arg0, String arg1, Throwable arg2) {
				handler.post(noopTask);
			}
		});
	}

	/**
	 * Referral消息轮询
	 */
	private void pollReferrals() {
		// Sends the member id, the comma-joined ids of referrals already held, the platform source
		// and the device serial.
		String url = ApiUrls.messageTtlV5Url;
		AbRequestParams requestParams = new AbRequestParams();
		requestParams.put("memberId", String.valueOf(AppState.getCurrentUserId()));
		requestParams.put("queueIds", buildMessageIds());
		// 来源
		requestParams.put("source", AppConfig.platformName);
		requestParams.put("serial", LoginChecker.getDeviceId(context));
		Logger.info("aaattl", "请求id:" + buildMessageIds());
		httpUtil.post(url, requestParams, new AbStringHttpResponseListener() {
			
			@Override
			public void onSuccess(int arg0, String arg1) {
				ReferralModel rm = JsonHelper.fromJson(arg1, ReferralModel.class);
				if (rm != null){
					List<Referral> refs = rm.getMsgList();
					// 播放提示音
					if (refs.size() > 0) {
						AppState.referralList.addAll(refs);
						if (settings.getInt("audible") == 0) {
							playSound();
						}
						// 发送更新通知
						Referral referral = new Referral();
						EventBus.getDefault().post(referral);
						if(RecommendFragment2.handler!=null){
							RecommendFragment2.handler.sendEmptyMessage(0);
						}
					}
					
					// 超时后清理
					if (rm.isHasTimeOut()) {
						AppState.referralList.clear();
					}
				}
			}
			
			// Runs after success or failure alike, so each reply schedules the next poll
			// timeoutMillis later.
			@Override
			public void onFinish() {
				// 执行Referral轮询任务
				handler.postDelayed(referralTask, AppConfig.timeoutMillis);
			}
		});
	}
	
	private class ReferralPollTask implements Runnable {

		@Override
		public void run() {
			try {
				pollReferrals();
			} catch (Exception e) {
				// An exception thrown while building the request also reschedules the poll, so the
				// loop keeps going.
				handler.postDelayed(referralTask, AppConfig.timeoutMillis);
				ErrorToaster.showError(BstMainService.this, e);
			}
		}	
	}
	
	/**
	 * 拼接已收到消息的id，以逗号分隔
	 */
	private String buildMessageIds() {
		// Returns "" for an empty list; ids 12 and 15 give "12,15".
		String ids = "";
		Referral ref;
		for (int i = 0; i < AppState.referralList.size(); i++) {
			ref = AppState.referralList.get(i);
			if (ids.equals("")) {
				ids = String.valueOf(ref.getMessageId());
			} else {
				ids += ("," + String.valueOf(ref.getMessageId()));
			}
		}
		return ids;
	}
	
	/**
	 * For five runs, 60 s apart, this advances AppState.lastSyncDate by one minute, seeding it
	 * from LoginChecker.getServerDate() when it is null. On the sixth run it resets the counter
	 * and refetches the server date, whose onFinish posts this task again. For example, counts 0
	 * to 4 advance locally and count 5 syncs.
	 */
	private class DateRefreshTask implements Runnable {

		@Override
		public void run() {
			try {
				if (dateRetryCount < 5) {
					AbDateUtil util = new AbDateUtil();
					AppState.lastSyncDate = util.getDateByOffset(AppState.lastSyncDate == null ? LoginChecker.getServerDate() : AppState.lastSyncDate,
							Calendar.MINUTE, 1);
					handler.postDelayed(dateTask, 60000);
					dateRetryCount++;
				} else {
					dateRetryCount = 0;
					fetchServerDate();
				}
			} catch (Exception e) {
				// On an exception it reposts at once with no delay, and the counter is left
				// unchanged.
				handler.post(dateTask);
			}
		}
	} 
	
	private void fetchMatchEvents() {
		// ts is "0" before any timestamp is known; src gets "0" followed directly by
		// AppConfig.sportType.
		String ts = AppState.eventTimeStamp == null ? "0" : AppState.eventTimeStamp.getMatchTimeStamp();
		String url = ApiUrls.liveDataUrl + "?ts=" + ts + "&lang=" + AppConfig.selectedId + "&src=0" +
				AppConfig.sportType + "&imei=" + LoginChecker.getDeviceId(this);
		httpUtil.get(url, new AbStringHttpResponseListener() {
			
			@Override
			public void onSuccess(int statusCode, String content) {
				handler.post(noopTask);
				matchEvents = JsonHelper.fromJson(content, MatchEventList.class);
				if (matchEvents != null) {
					// 更新最新的时间戳
					if (AppState.eventTimeStamp == null) {
						AppState.eventTimeStamp  = new EventTimeStamp();
					}
					// Saves the newest timestamp so the next request carries it.
					AppState.eventTimeStamp.setMatchTimeStamp(matchEvents.getTimeStamp());
					// 处理事件数据 
					MatchEventProcessor.processEvents(matchEvents);
					// 处理比分	
					processMatchStatus();
				}
			}
			
			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				handler.post(noopTask);
			}
		});
	}
	
	/**
	 * 处理比分信息，当前比赛
	 */
	private void processMatchStatus() {
		// Status 0 shows the notification and, when the "popts" setting is 0, also opens the score
		// popup. The popup needs FLAG_ACTIVITY_NEW_TASK because it is started from a Service
		// context.
		matchStatus = pickMatchEvent(matchEvents);
		switch (matchStatus) {
		case 0:
			showScoreNotification();
			if (settings.getInt("popts") == 0) {
				// 显示比分提醒框
				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClass(context, MatchScoreTipActivity.class);
				startActivity(intent);
			}
			break;
		case 1: // 显示比分通知
			showScoreNotification();
			break;
		}
	}
	
	private void showScoreNotification() {
		// Reads AppState.currentMatchEvent, which pickMatchEvent sets, so call this only after a
		// return of 0. The text looks like "Home-2:1-Away", with "完场!" in front when the status is
		// "完".
		String hTeam = AppState.currentMatchEvent.getTeamHName();
		String aTeam = AppState.currentMatchEvent.getTeamAName();
		String matchScore = hTeam + "-" + AppState.currentMatchEvent.getHScore() + ":" + AppState.currentMatchEvent.getAScore()
				+ "-" + aTeam;

		if (AppState.currentMatchEvent.getStatus().equals("完")) {
			matchScore = "完场!" + matchScore;
		}
		notifier.showNotification(matchScore, true);
	}
	
	/**
	 * 查找合适的比分项显示，必须是state大于0 或者是结束的比赛
	 * 找到时返回0，否则返回2
	 */
	private int pickMatchEvent(MatchEventList list) {
		// A promptrange of 2 turns reminders off. A promptrange of 0 with a logged-in user (id not
		// "-1") picks only followed matches stored in MatchScoresManager that have typeId 1–6, or
		// typeId 0 with status "完". Any other setting picks the first item with typeId 1–6.
		// Example: promptrange 1 with typeIds [0,3,5] selects the 3 and returns 0.
		int autoNext = 2;
		int promptRange = settings.getInt("promptrange");
		if (promptRange == 2) {
			return 2;
		}
		// 0 只提醒已关注的比赛 1 提醒全部比赛
		if (promptRange == 0 && !TextUtils.equals(AppState.getCurrentUserId(), "-1")) {
			for (MatchEventItem me : list.getEvents()) {
				if ((me.getTypeId() > 0 && me.getTypeId() < 7) || (me.getTypeId() == 0 && me.getStatus().equals("完"))) {
					if (MatchScoresManager.getInstance(this).exists(me.getMatchId())) {
						AppState.currentMatchEvent = me;
						autoNext = 0;
						break;
					}
				}
			}
		} else {
			for (MatchEventItem me : list.getEvents()) {
				if ((me.getTypeId() > 0 && me.getTypeId() < 7)) {
					AppState.currentMatchEvent = me;
					autoNext = 0;
					break;
				}
			}
		}
		return autoNext;
	}
	
	/**
	 * 获取服务器时间
	 */
	public void fetchServerDate() {
		// Public so DateRefreshTask can call it to resync. An empty or unparsable body falls back
		// to the local current date, while a failed request leaves lastSyncDate as it was.
		String url = ApiUrls.currentTimeUrl;
		httpUtil.get(url, new AbStringHttpResponseListener() {

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				if (content == null || content.equals("")) {
					AppState.lastSyncDate = LoginChecker.getCurrentDate();
				} else {
					try {
						AppState.lastSyncDate = new Date(content);
					} catch (Exception e) {
						AppState.lastSyncDate = LoginChecker.getCurrentDate();
					}
				}
			}

			@Override
			public void onFinish() {
				// Schedules the local clock ticks after every reply, successful or not.
				handler.postDelayed(dateTask, 60000);
			}

			@Override
			public void onFailure(int arg0, String arg1, Throwable arg2) {
				
			}
		});
	}
	
	/**
	 * 帮助函数，播放音乐
	 */
	private void playSound() {
		if (soundPool != null) {
			// Plays sound id 1 at full volume on both channels, priority 1, no loop, normal rate;
			// does nothing while soundPool is null.
			soundPool.play(1, 1f, 1f, 1, 0, 1f);
		}
	}
	
	/**
	 * 检查更新补丁情况
	 */
	private void checkPatch() {
		// A test patch loaded from storage skips the server query entirely.
		if (PatchUtil.loadTestPatchFromStorage()) {
			return;
		}
		AbRequestParams params = new AbRequestParams();
		params.put("version", MyApplication.getInstance().getVersionName(this));
		params.put("source", AppConfig.sportType);
		params.put("chanel", com.umeng.a.a_2.b(this));
		// Uses a separate client, not the shared httpUtil.
		AbHttpUtil abHttpUtil = new AbHttpUtil(this);
		abHttpUtil.post(ApiUrls.patchUrl,params,new AbStringHttpResponseListener(){
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				Logger.info("aaa", "patch content:"+ content);
                PatchInfo patchInfo = JsonHelper.fromJson(content, PatchInfo.class);
                // A response that does not parse into a PatchInfo is ignored.
                if (patchInfo == null) {
                    return;
                }
                PatchUtil.fetchPatch(BstMainService.this, patchInfo);
			}
		}); 	
	}
}
