/*
 * Lets a logged-in user write and submit an article made of a league, a title and a body. On
 * creation it binds the input fields and the rule text view, then fetches the posting rules from
 * the server and renders them as HTML. The right-hand title action checks the fields in order; if
 * all pass, it hides the keyboard and calls publish. publish checks login, posts the three fields
 * with the user id and credential, and closes the screen when the server answers with status 1.
 */
package com.lansator.sportsapp.biz.bstpage.writings;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;

public class LaunchWritingsActivity extends AbstractActivity {
    private EditText etLeague, etTitle, etContent;
    private TextView tvRule;
    /**
     * Obtained from the application context in bindViews and used only to hide the soft keyboard
     * before publishing.
     */
    private InputMethodManager inputManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_writings);
        setTitle("发表文章");
        bindViews();
        // Called after bindViews because the response handler writes into tvRule, which must
        // already be bound when the reply arrives.
        loadRules();
    }

    private void loadRules() {
        String url = ApiUrls.niuNewRuleUrl;
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel baseModel = JsonHelper.fromJson(content, BaseModel.class);
                // Only a non-null parse with status 1 updates the rule text; any other response or
                // a network failure leaves the view as laid out, while onFinish still dismisses
                // the progress dialog.
                if (baseModel != null && baseModel.getStatus() == 1) {
                    // The data string is parsed as HTML markup, so tags in the server text format
                    // the rule view instead of showing literally.
                    tvRule.setText(Html.fromHtml(baseModel.getData()));
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }

    private void bindViews() {
        inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        etLeague = (EditText) findViewById(R.id.et_league);
        etTitle = (EditText) findViewById(R.id.et_title);
        etContent = (EditText) findViewById(R.id.et_content);
        tvRule = (TextView) findViewById(R.id.tv_rule);

        // Checks run in the order league, title, content, then content length; the first failing
        // field gets the error and focus and the click ends there, so at most one error appears
        // per tap.
        setRightTextAction("发表", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AbStrUtil.isEmpty(etLeague.getText().toString())) {
                    etLeague.setError(Html.fromHtml("<font color='#FF0000'>请输入联赛</font>"));
                    etLeague.requestFocus();
                    return;
                }
                if (AbStrUtil.isEmpty(etTitle.getText().toString())) {
                    etTitle.setError(Html.fromHtml("<font color='#FF0000'>请输入标题</font>"));
                    etTitle.requestFocus();
                    return;
                }
                if (AbStrUtil.isEmpty(etContent.getText().toString())) {
                    etContent.setError(Html.fromHtml("<font color='#FF0000'>请输入内容</font>"));
                    etContent.requestFocus();
                    return;
                }
                // Length counts the characters of the raw text, spaces included, so 49 characters
                // are rejected and 50 pass; the empty check above has already run, so this check
                // only sees non-empty content.
                if (etContent.getText().toString().length() < 50) {
                    etContent.setError(Html.fromHtml("<font color='#FF0000'>不得少于50字</font>"));
                    etContent.requestFocus();
                    return;
                }
                // Hides the keyboard of whichever view holds focus before the request and its
                // progress dialog start.
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                publish();

            }
        });
    }

    /**
     * 发表
     */
    private void publish() {
        // Returns without sending anything when ensureLoggedIn reports false.
        if (!LoginChecker.ensureLoggedIn(this)) {
            return;
        }

        String url = ApiUrls.addNiuNewsUrl;

        AbRequestParams params = new AbRequestParams();
        // Appending to an empty string turns the numeric user id into text for the form parameter.
        params.put("memberid", AppState.getCurrentUserId() + "");
        params.put("league", etLeague.getText().toString());
        params.put("title", etTitle.getText().toString());
        params.put("content", etContent.getText().toString());
        // Reads AppState.currentUser directly, which is why this runs only after the login check
        // above.
        params.put("cer", AppState.currentUser.getCryptoCer());

        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                ABaseModel data = JsonHelper.fromJson(response, ABaseModel.class);
                if (data != null) {
                    // Status 1 shows the pending-review toast and finishes the activity; any other
                    // status keeps the form open and shows the server message, or a generic retry
                    // message when that message is empty. A null parse shows nothing.
                    if (data.getStatus() == 1) {
                        ToastUtil.show(LaunchWritingsActivity.this, "发表文章成功,等待审核", Toast.LENGTH_LONG);
                        finish();
                    } else {
                        if (!AbStrUtil.isEmpty(data.getMsg())) {
                            ToastUtil.show(LaunchWritingsActivity.this, data.getMsg(), Toast.LENGTH_LONG);
                        } else {
                            ToastUtil.show(LaunchWritingsActivity.this, "发表失败，请重新再试", Toast.LENGTH_LONG);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }
}
