/*
 * Pops up a small score notice for the match event held in UserSession.currentMatchEvent: league,
 * team names, scores, and either the match time or an end notice, plus a close button. updateView
 * copies the session event into matchEvent, fills the views and schedules a DismissTask on a new
 * Timer 3000 ms later. onResume calls updateView again only when the session event no longer
 * equals the one shown. initViews must run before updateView, because updateView writes to the
 * view fields that initViews sets.
 */
package com.lansator.sportsapp.app.matchpage;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.lansator.R;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.MatchEventItem;
import com.testin.agent.TestinAgent;

import java.util.Timer;

/**
 * 提示比分的Activity
 */
public class MatchScoreTipActivity extends Activity {

	private MatchEventItem matchEvent;

	private TextView hostNameView;
	private TextView hostScoreView;
	private TextView guestNameView;
	private TextView guestScoreView;
	private TextView leagueView;
	private TextView timeView;
	private ImageButton closeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_matchscoretip);

		initViews();

		updateView();
	}

	private void initViews() {
		hostNameView = (TextView) findViewById(R.id.tv_hname);
		hostScoreView = (TextView) findViewById(R.id.tv_hscore);
		guestNameView = (TextView) findViewById(R.id.tv_aname);
		guestScoreView = (TextView) findViewById(R.id.tv_ascore);
		leagueView = (TextView) findViewById(R.id.tv_league);
		timeView = (TextView) findViewById(R.id.tv_time);
		closeButton = (ImageButton) findViewById(R.id.ib_close);

		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Model有变化的话就重新加载数据
		if (matchEvent != null && !matchEvent.equals(UserSession.currentMatchEvent)) {
			updateView();
		}

		TestinAgent.onResume(this);
	}

	private void updateView() {
		matchEvent = UserSession.currentMatchEvent;
		if (matchEvent != null) {

			// 显示比赛时间
			if (!AbStrUtil.isEmpty(matchEvent.getStatus()) && matchEvent.getStatus().equals("完")) {
				timeView.setText("比赛结束");
			} else {
				String time = DateFormat.format("MM-dd HH:mm", matchEvent.getMatchTime()).toString();
				timeView.setText(time);
			}

			leagueView.setText("[" + matchEvent.getLeagueName() + "]");
			String hname = matchEvent.getTeamHName();

			// Names longer than 5 characters are cut to their first 5 plus "...": a 7-character
			// name becomes 5 characters and an ellipsis, and a 5-character name is shown whole.
			if (hname.length() > 5) {
				hname = hname.substring(0, 5) + "...";
			}

			hostNameView.setText(hname);
			String aname = matchEvent.getTeamAName();

			if (aname.length() > 5) {
				aname = aname.substring(0, 5) + "...";
			}

			guestNameView.setText(aname);

			int hostScore = matchEvent.getHScore();
			int guestScore = matchEvent.getAScore();
			// The scores are ints, so they are turned into text first; setText with an int would
			// treat it as a string resource id.
			hostScoreView.setText(String.valueOf(hostScore));
			guestScoreView.setText(String.valueOf(guestScore));

		}

		// 3秒后执行关闭任务
		Timer timer = new Timer();
		// Runs even when there is no event. Each call creates its own Timer, so a refresh from
		// onResume schedules another dismissal 3 seconds later, and the earlier one stays
		// scheduled.
		timer.schedule(new DismissTask(this, timer), 3 * 1000);
	}

	@Override
	protected void onStop() {
		super.onStop();
		TestinAgent.onStop(this);
	}
}
