/*
 * Collects a league, title and body for a new article and posts them with the logged-in member's
 * id and credential. onCreate binds the inputs and a right-hand publish button (given a
 * PublishButtonListener that holds this activity), then requests the posting rules. submit is
 * package-private, so the listener classes in this package can call it.
 */
package com.lansator.sportsapp.app.bstpage.writings;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.http.AbRequestParams;
import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.UserSession;

public class LaunchWritingsActivity extends AbstractActivity {

	EditText leagueInput;
	EditText titleInput;
	EditText contentInput;
	TextView ruleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launch_writings);
		setTitle("发表文章");
		// The views and the input method manager are bound first, so the fields exist before the
		// rule request below is sent.
		initViews5();
		initViews();
	}

	private void initViews() {
		String url = ApiUrls.WRITINGS_RULE;
		httpUtil.get(url, new RuleResponseHandler(this));
	}

	InputMethodManager inputMethodManager;

	private void initViews5() {

		inputMethodManager = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		leagueInput = (EditText) findViewById(R.id.et_league);
		titleInput = (EditText) findViewById(R.id.et_title);
		contentInput = (EditText) findViewById(R.id.et_content);
		ruleText = (TextView) findViewById(R.id.tv_rule);
		setRightText("发表", new PublishButtonListener(this));
	}

	/**
	 * Does nothing unless AppUtils.checkLogin returns true. The three inputs are sent exactly as
	 * typed, with no local check for empty text; the member id is turned into a string by
	 * concatenation.
	 */
	final void submit() {
		if (AppUtils.checkLogin(this)) {

			String url = ApiUrls.LAUNCH_WRITINGS;
			AbRequestParams params = new AbRequestParams();
			params.put("memberid", "" + UserSession.user.getUserId());
			params.put("league", leagueInput.getText().toString());
			params.put("title", titleInput.getText().toString());
			params.put("content", contentInput.getText().toString());
			params.put("cer", UserSession.user.getCryptoCer());
			httpUtil.post(url, params, new PublishResponseHandler(this));
		}
	}
}
