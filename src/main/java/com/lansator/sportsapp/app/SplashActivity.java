/*
 * Startup screen that sets up app-wide state and then picks the first real screen. onCreate sets
 * the session context, starts BstMainService, loads language and odds company settings from
 * preferences, and creates the handler that initViews needs. On first launch it opens the user
 * guide. Otherwise it either logs in with saved credentials through LoginResultCallback or opens
 * MainActivity. Each delayed hand-off goes through DelayedStartRunnable, which needs nextIntent
 * set first.
 */
package com.lansator.sportsapp.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.ab.util.AbStrUtil;
import com.lansator.R;
import com.lansator.sportsapp.app.logic.ActionLogger;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.service.BstMainService;
import com.testin.agent.TestinAgent;

public class SplashActivity extends AbstractActivity {
	private static final String TAG = "SplashActivity";

	/**
	 * Target of DelayedStartRunnable; it must be assigned before the runnable is posted.
	 */
	Intent nextIntent;

	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		com.umeng.a.g.e(true);
		com.umeng.a.g.d(false);
		setContentView(R.layout.activity_splash);
		// 隐藏标题栏
		setTitleVisible(false);
		UserSession.context = this;
		// 启动服务
		this.startService(new Intent(this, BstMainService.class));
		// Language is stored as an int and kept in AppConstants as its decimal string, so a stored
		// 2 becomes "2".
		AppConstants.language = String.valueOf(prefs.getInt("language"));
		int oddsCompanyId = prefs.getInt("defaultoddscompanyid");
		// 0 means no saved choice, so the default oddsCompanyId is kept.
		if (oddsCompanyId != 0)
			AppConstants.oddsCompanyId = oddsCompanyId;
		MyApplication.init(this);
		// Created before initViews, which posts to it.
		handler = new Handler();
		initViews();
		TestinAgent.init(SplashActivity.this);
		TestinAgent.setChannel(AppUtils.getChannel(this));
	}

	private void initViews() {
		int isfirstopen = prefs.getInt("isfirstopen");
		// isfirstopen is 0 only until this branch stores 1, so the guide is shown only on the
		// first launch.
		if (isfirstopen == 0) {
			prefs.putInt("isfirstopen", 1);
			nextIntent = new Intent(this, UserHelpActivity.class);
			ActionLogger.getInstance(this).record(1, 0.0, "");
			handler.postDelayed(new DelayedStartRunnable(), 500);
		} else {
			int savePwd = prefs.getInt("issavepassword");
			String accNum = prefs.getString("username");
			String accPwd = prefs.getString("password");
			// Auto-login needs the save-password flag at 1 and a non-empty username and password.
			// This branch sets no nextIntent and posts nothing, leaving the next step to
			// LoginResultCallback.
			if ((savePwd == 1) && (!AbStrUtil.isEmpty(accNum))
					&& (!AbStrUtil.isEmpty(accPwd))) {
				login(accNum, accPwd, true, false, new LoginResultCallback(this));
			} else {
				nextIntent = new Intent(this, MainActivity.class);
				// 延迟500毫秒跳转
				handler.postDelayed(new DelayedStartRunnable(), 500);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.a.g.a("SplashActivity");
		com.umeng.a.g.b(this);
		JPushInterface.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.a.g.b("SplashActivity");
		com.umeng.a.g.a(this);
		JPushInterface.onPause(this);
	}

	public interface LoginCallback {
		public void onComplete();
	}

	final class DelayedStartRunnable implements Runnable {
		@Override
		public void run() {
			SplashActivity.this.startActivity(nextIntent);
			// Finishing removes the splash from the back stack, so Back on the next screen does
			// not return here.
			finish();
		}
	}
}
