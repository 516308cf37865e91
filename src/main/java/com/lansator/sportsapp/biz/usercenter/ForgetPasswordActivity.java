/*
 * Resets a forgotten password by phone number. The get-code button validates the number and sends
 * it in a GET request for a code; a reply whose Code is not "0" locks the button look for a
 * 60-second countdown. The confirm button validates the number, code and password length, then
 * POSTs all three to the reset endpoint, and a Status of "1" closes the screen. Both requests use
 * httpClient from AbstractActivity with AbStringHttpResponseListener callbacks, and codeSent ties
 * the code reply, the countdown and the button look together.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述  忘记密码
 */
public class ForgetPasswordActivity extends
        AbstractActivity implements View.OnClickListener {

    EditText phoneEt;
    EditText codeEt;
    EditText passwordEt;
    TextView verifyCodeTv;
    Button confirmBtn;

    /**
     * Message text from the latest code reply, shown as a toast when Code is "0".
     */
    String lastMessage;

    private long countdownMillis = 60 * 1000;
    /**
     * true while the countdown runs. It selects updateVerifyButton's look and stops a later reply
     * from restarting the timer.
     */
    private boolean codeSent = false;

    /**
     * 60000 ms in 1000 ms steps; each tick shows whole seconds left, e.g. 17800 ms shows "17秒". At
     * the finish codeSent is cleared and the orange "get code" look returns.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(countdownMillis, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            verifyCodeTv.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            codeSent = false;
            updateVerifyButton();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);
        initViews();
    }

    /**
     * Views are looked up after setContentView in onCreate, and both buttons route to onClick,
     * which switches on the view id.
     */
    private void initViews() {
        phoneEt = (EditText) findViewById(R.id.et_phone);
        codeEt = (EditText) findViewById(R.id.et_Codes);
        passwordEt = (EditText) findViewById(R.id.et_password);

        verifyCodeTv = (TextView) findViewById(R.id.tv_getverifycode);
        confirmBtn = (Button) findViewById(R.id.btn_confirm);

        verifyCodeTv.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_getverifycode) {
            requestVerifyCode();

        } else if (id == R.id.btn_confirm) {
            resetPassword();
        }
    }

    /**
     * Checks run in order and stop at the first failure, which puts a red error on that field and
     * focuses it. They reject an empty number, a trimmed number that AbStrUtil.isMobileNo rejects,
     * an empty code, and a password length outside 6 to 20, so 5 or 21 characters fail while 6 and
     * 20 pass.
     */
    private void resetPassword() {
        if (TextUtils.isEmpty(phoneEt.getText().toString())) {
            phoneEt.setError(Html.fromHtml("<font color='#FF0000'>"
                    + getResources().getString(R.string.phoneisnull) + "</font>"));
            phoneEt.requestFocus();
            return;
        }

        if (!AbStrUtil.isMobileNo(phoneEt.getText().toString().trim())) {
            phoneEt.setError(Html.fromHtml("<font color='#FF0000'>"
                    + getResources().getString(R.string.isno_phone) + "</font>"));
            phoneEt.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(codeEt.getText().toString())) {
            codeEt.setError(Html.fromHtml("<font color='#FF0000'>"
                    + getResources().getString(R.string.code_null) + "</font>"));
            codeEt.requestFocus();
            return;
        }

        if (passwordEt.getText().toString().length() < 6
                || passwordEt.getText().toString().length() > 20) {
            passwordEt.setError(Html.fromHtml("<font color='#FF0000'>"
                    + getResources().getString(R.string.registerpassword) + "</font>"));
            passwordEt.requestFocus();
            return;
        }

        String url = ApiUrls.resetPasswordUrl;
        AbRequestParams params = new AbRequestParams();
        // All three values are sent trimmed.
        params.put("mobile", phoneEt.getText().toString().trim());
        params.put("password", passwordEt.getText().toString().trim());
        params.put("verifycode", codeEt.getText().toString().trim());
        Logger.info("aaa", url + "mobile==" + phoneEt.getText().toString().trim()
                        + "verifycode" + codeEt.getText().toString().trim());
        showProgressDialog();
        // The progress dialog shown above is dismissed only in this listener's onFinish.
        httpClient.post(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaa忘记密码", content);
                try {
                    JSONObject object = new JSONObject(content);
                    String msg = object.optString("Msg");
                    String status = object.optString("Status");
                    // Status "1" toasts Msg and finishes; any other status toasts Msg and keeps
                    // the form. A body that is not JSON only prints a stack trace, with no toast.
                    if ("1".equals(status)) {
                        ToastUtil.makeText(ForgetPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
                        ForgetPasswordActivity.this.finish();
                    } else {
                        ToastUtil.makeText(ForgetPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

        });
    }

    private void requestVerifyCode() {
        // The result is only logged; the two checks below decide whether the request is sent.
        boolean matchesPrimaryPattern = LoginChecker.matchesPrimaryPattern(phoneEt.getText().toString());
        Logger.info("aaa手机号码是否合法==", matchesPrimaryPattern);
        if (TextUtils.isEmpty(phoneEt.getText().toString())) {
            phoneEt.setError(Html.fromHtml("<font color='#FF0000'>"
                    + getResources().getString(R.string.phoneisnull) + "</font>"));
            phoneEt.requestFocus();
            return;
        }

        if (!AbStrUtil.isMobileNo(phoneEt.getText().toString().trim())) {
            phoneEt.setError(Html.fromHtml("<font color='#FF0000'>"
                    + getResources().getString(R.string.isno_phone) + "</font>"));
            phoneEt.requestFocus();
            return;
        }

        String url = ApiUrls.verifyCodeAltUrl;
        // The trimmed number goes first in the query; verifyType, way and key are fixed values.
        String param = "?mobile="
                + phoneEt.getText().toString().trim()
                + "&verifyType=1&way=bst&key=1";
        String requestUrl = url + param;
        Logger.info("aaa", "verifycodeURL" + requestUrl);
        httpClient.get(requestUrl, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaa", "验证码返回结果==" + content);
                try {
                    JSONObject json = new JSONObject(content);
                    lastMessage = json.optString("Message");
                    String code = json.optString("Code");
                    // Code "0" toasts the message and leaves the button look unchanged. Any other
                    // code starts the countdown, with no toast. The button stays clickable during
                    // the countdown, and a reply that arrives while codeSent is true is ignored.
                    if ("0".equals(code)) {
                        ToastUtil.makeText(ForgetPasswordActivity.this, lastMessage, Toast.LENGTH_SHORT).show();
                    } else {
                        if (codeSent) return;

                        codeSent = true;
                        updateVerifyButton();
                        countDownTimer.start();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });

    }

    /**
     * Mirrors codeSent: false gives the orange "get code" label, and true gives the locked
     * background with black text while the timer writes the seconds.
     */
    private void updateVerifyButton() {
        if (!codeSent) {
            verifyCodeTv.setBackgroundResource(R.drawable.shape_stroke_orange);
            verifyCodeTv.setTextColor(getResources().getColor(R.color.orange));
            verifyCodeTv.setText("获取验证码");
        } else {
            verifyCodeTv.setBackgroundResource(R.drawable.registrno_tv);
            verifyCodeTv.setTextColor(getResources().getColor(R.color.black));
        }
    }
}
