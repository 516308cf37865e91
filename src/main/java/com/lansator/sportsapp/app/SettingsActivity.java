/*
 * Settings screen that shows the sound state from preferences and connects the update, feedback,
 * about and help rows to click listeners that each receive this activity. checkUpdate shows a
 * progress dialog, prepares an UpdateDialog with its callback, and runs the update check shortly
 * afterwards on the same thread.
 */
package com.lansator.sportsapp.app;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lansator.R;
import com.lansator.sportsapp.widget.dialog.UpdateDialog;

public class SettingsActivity extends AbstractActivity {
	private static final String TAG = "SettingsActivity";

	private RelativeLayout updateLayout, feedbackLayout, aboutLayout,
			helpLayout;

	ImageView soundIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		initViews();

		setupTitle();
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.a.g.a("SettingsActivity");
		com.umeng.a.g.b(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.a.g.b("SettingsActivity");
		com.umeng.a.g.a(this);
	}

	private void initViews() {
		soundIcon = (ImageView) this.findViewById(R.id.sound_state);
		// A stored referralaudio of 0 shows the sound-on icon; any other value shows sound-off.
		if (prefs.getInt("referralaudio") == 0)
			soundIcon.setImageResource(R.drawable.sound_open);
		else
			soundIcon.setImageResource(R.drawable.sound_close);

		/** 在线更新 */
		updateLayout = (RelativeLayout) findViewById(R.id.rl_update);
		/** 意见反馈 */
		feedbackLayout = (RelativeLayout) findViewById(R.id.rl_feedback);
		/** 关于我们 */
		aboutLayout = (RelativeLayout) findViewById(R.id.rl_about);
		/** 新手指导 */
		helpLayout = (RelativeLayout) findViewById(R.id.rl_help);

		// 事件监听
		updateLayout.setOnClickListener(new UpdateClickListener(this));
		feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
		aboutLayout.setOnClickListener(new AboutClickListener(this));
		helpLayout.setOnClickListener(new HelpClickListener(this));
	}

	private void setupTitle() {
		setTitle(R.string.title_settings);
	}

	final void checkUpdate() {
		showProgressDialog("检查更新中,请稍候...");
		UpdateCallback callback = new UpdateCallback(this);
		final UpdateDialog updateDialog = new UpdateDialog(this, callback);

		// The Handler is bound to the calling thread's looper. Posting the check 100 ms later lets
		// checkUpdate return and the progress dialog appear before CheckUpdateRunnable runs with
		// the prepared dialog.
		Handler handler = new Handler();
		Runnable runnable = new CheckUpdateRunnable(this, updateDialog);
		handler.postDelayed(runnable, 100);
	}


}
