/*
 * Feedback form that reads message, email, QQ and phone fields, validates them in submitFeedback
 * and posts a JSON-serialized Feedback to the feedback endpoint. FeedbackSubmitListener triggers
 * submission and FeedbackResponseListener handles the reply. The fields are bound in onCreate
 * right after the parent setContentView builds the frame.
 */
package com.lansator.sportsapp.app;

import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;

import com.ab.http.AbRequestParams;
import com.ab.util.AbStrUtil;
import com.lansator.R;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.JsonUtil;
import com.lansator.sportsapp.model.Feedback;

/**
 * 意见反馈
 * 
 */

public class FeedbackActivity extends AbstractActivity {
	private static final String TAG = "FeedbackActivity";

	private Button submitButton;
	private EditText feedbackEdit;
	private EditText emailEdit;
	private EditText qqEdit;
	private EditText phoneEdit;
	private Feedback feedback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initViews();
		initTitle();
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.a.g.a(TAG); // 统计页面
		com.umeng.a.g.b(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.a.g.b(TAG);
		com.umeng.a.g.a(this);
	}

	private void initViews() {

		feedbackEdit = (EditText) findViewById(R.id.et_feedback);
		emailEdit = (EditText) findViewById(R.id.et_email);
		qqEdit = (EditText) findViewById(R.id.et_qq);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		submitButton = (Button) findViewById(R.id.btn_sumbit);

		submitButton.setOnClickListener(new FeedbackSubmitListener(this));

	}

	private void initTitle() {
		setTitle(R.string.title_feedback);
	}

	@SuppressWarnings("deprecation")
	final void submitFeedback() {
		// Checks run in order and stop at the first failure, which gets a red error and the focus.
		// Example: an empty message reports only the message error even if the email is also
		// invalid; a 501-character message fails the same way.
		if (feedbackEdit.getText().toString().length() > 500
				|| feedbackEdit.getText().toString().length() == 0) {

			feedbackEdit.setError(Html
					.fromHtml("<font color='#FF0000'>"
							+ getResources().getString(
									R.string.settingsfeedbackerror)
							+ "</font>"));
			feedbackEdit.requestFocus();
		} else if (qqEdit.getText().toString().length() > 20) {
			qqEdit.setError(Html.fromHtml("<font color='#FF0000'>"
					+ getResources().getString(R.string.settingsqqerror)
					+ "</font>"));
			qqEdit.requestFocus();
		} else if (phoneEdit.getText().toString().length() > 20) {
			// A phone number longer than 20 characters reuses the QQ error text.
			phoneEdit.setError(Html.fromHtml("<font color='#FF0000'>"
					+ getResources().getString(R.string.settingsqqerror)
					+ "</font>"));
			phoneEdit.requestFocus();
		} else if ((emailEdit.getText().toString().length() > 100)
				|| (!(emailEdit.getText().toString().equals("") || AbStrUtil
						.isEmail(emailEdit.getText().toString().trim())))) {

			// An email passes when it is empty, or when its trimmed text is a valid address of at
			// most 100 characters.
			emailEdit.setError(Html.fromHtml("<font color='#FF0000'>"
					+ getResources().getString(R.string.registeremail)
					+ "</font>"));
			emailEdit.requestFocus();
		} else {
			feedback = new Feedback();
			// The app id is 1 and the version is the installed version name.
			feedback.setAPP(1);
			feedback.setEMAIL(emailEdit.getText().toString());
			feedback.setQQ(qqEdit.getText().toString());
			feedback.setMOBILE(phoneEdit.getText().toString());
			feedback.setMSG(feedbackEdit.getText().toString());
			feedback.setVERSION(AppUtils.getVersionName(this));
			String url = ApiUrls.FEEDBACK_URL;
			AbRequestParams params = new AbRequestParams();
			// The whole form is sent as one JSON string in the list parameter, along with the
			// source and the device serial.
			params.put("list", JsonUtil.toJson(feedback));
			params.put("source", AppConstants.SOURCE);
			params.put("serial", AppUtils.getSerial(this));
			httpUtil.post(url, params, new FeedbackResponseListener(this));
		}
	}

	/**
	 * Resets all four inputs to empty text.
	 */
	final void clearForm() {
		feedbackEdit.setText("");
		emailEdit.setText("");
		qqEdit.setText("");
		phoneEdit.setText("");
	}

}
