/*
 * Collects a feedback message plus optional email, QQ and phone contacts, and posts them to the
 * feedback endpoint when the submit button is tapped. onCreate wires the views in initViews before
 * any click can reach submitFeedback, which reads those fields. A valid submission becomes a
 * Feedback object, serialized to JSON and sent with the platform name and device id. The progress
 * dialog spans the request through onStart and onFinish. Only a reply body of exactly "1" counts
 * as success and clears the form.
 */
package com.lansator.sportsapp.biz.homemenupage.set;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.Feedback;

/**
 * 意见反馈
 */
public class FeedbackActivity extends AbstractActivity {
    /**
     * Page name for the analytics agent; onResume and onPause pass the same value so each page
     * start pairs with its end.
     */
    private static final String TAG = "FeedbackActivity";
    private EditText feedbackEdit;
    private EditText emailEdit;
    private EditText phoneEdit;
    private EditText qqEdit;

    private Button submitButton;
    /**
     * Rebuilt on every valid submit and serialized from this field when the request parameters are
     * built.
     */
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
        com.umeng.analytics.MobclickAgent.onPageStart(TAG);
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(TAG);
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    private void initViews() {
        feedbackEdit = (EditText) this.findViewById(R.id.et_feedback);
        emailEdit = (EditText) this.findViewById(R.id.et_email);
        qqEdit = (EditText) this.findViewById(R.id.et_qq);
        phoneEdit = (EditText) this.findViewById(R.id.et_phone);
        submitButton = (Button) this.findViewById(R.id.btn_sumbit);

        // Every tap re-reads all four fields and validates them from scratch.
        View.OnClickListener registerButtonListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        };
        submitButton.setOnClickListener(registerButtonListener);
    }

    private void initTitle() {
        setTitle(R.string.title_feedback);
    }

    private void submitFeedback() {

        // Checks run top to bottom and stop at the first failing field, which gets a red error and
        // focus. The message must be 1 to 500 characters, so an empty message or one of 501
        // characters is rejected.
        if (feedbackEdit.getText().toString().length() > 500 || feedbackEdit.getText().toString().length() == 0) {
            feedbackEdit.setError(Html.fromHtml("<font color='#FF0000'>" + getResources().getString(R.string.settingsfeedbackerror) + "</font>"));
            feedbackEdit.requestFocus();
            return;
        } else if (qqEdit.getText().toString().length() > 20) {
            qqEdit.setError(Html.fromHtml("<font color='#FF0000'>" + getResources().getString(R.string.settingsqqerror) + "</font>"));
            qqEdit.requestFocus();
            return;
        } else if (phoneEdit.getText().toString().length() > 20) {
            phoneEdit.setError(Html.fromHtml("<font color='#FF0000'>" + getResources().getString(R.string.settingsqqerror) + "</font>"));
            phoneEdit.requestFocus();
            return;
        } else if (emailEdit.getText().toString().length() > 100 || (!emailEdit.getText().toString().equals("") && !AbStrUtil.isEmail(emailEdit.getText().toString().trim()))) {
            emailEdit.setError(Html.fromHtml("<font color='#FF0000'>" + getResources().getString(R.string.registeremail) + "</font>"));
            emailEdit.requestFocus();
            return;
        } else {
            feedback = new Feedback();
            // Field values are sent as typed. Only the email format check trimmed its input, so
            // surrounding spaces still reach the server.
            feedback.setAPP(1);
            feedback.setEMAIL(emailEdit.getText().toString());
            feedback.setQQ(qqEdit.getText().toString());
            feedback.setMOBILE(phoneEdit.getText().toString());
            feedback.setMSG(feedbackEdit.getText().toString());
            feedback.setVERSION(LoginChecker.getVersionName((Context) this));
            final String url = ApiUrls.addFeedbackUrl;
            AbRequestParams params = new AbRequestParams();
            // The whole Feedback object travels as one JSON string under the "list" key.
            params.put("list", JsonHelper.toJson(this.feedback));
            params.put("source", AppConfig.platformName);
            params.put("serial", LoginChecker.getDeviceId(this));
            httpClient.post(url, params, new AbStringHttpResponseListener() {

                @Override
                public void onSuccess(int statusCode, String content) {
                    // A reply such as "0" or " 1" is not equal to "1", so it falls through to the
                    // failure toast and leaves the inputs for a retry.
                    if (content.equals("1")) {
                        clearInputs();
                        ToastUtil.show(FeedbackActivity.this, R.string.settingsfeedbacksucess, Toast.LENGTH_SHORT);
                        return;
                    }
                    ToastUtil.show(FeedbackActivity.this, R.string.settingsfeedbackfail, Toast.LENGTH_SHORT);
                }

                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    // Network or HTTP errors arrive here instead of onSuccess, and the typed text
                    // is kept.
                    ErrorToaster.showError(FeedbackActivity.this, error);
                }

                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }

            });
        }
    }

    //清空输入框

    private void clearInputs() {
        // Runs only after a confirmed success, so a failed send never wipes what the user wrote.
        feedbackEdit.setText("");
        emailEdit.setText("");
        qqEdit.setText("");
        phoneEdit.setText("");

    }
}
