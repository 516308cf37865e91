/*
 * Registration screen: the user enters a phone number, asks for a verification code, and then
 * submits the phone number, password and code. register() checks the fields in a fixed order and,
 * if all pass, posts an AES-encrypted comma-joined info string. On status 1 it stores the returned
 * user, posts the login events and finishes with RESULT_OK. requestVerifyCode() goes through
 * AskPresenter, whose reply arrives in onVerifyCodeResult and can start the 60-second countdown
 * that restyles the code button. The agreement checkbox gates the register button, and the
 * EMCallBack onSuccess joins the current user's broadcast chat room.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.lansator.bst.biz.product.detail.ShopBindService;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorMessageException;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.mvp.listener.ThirdLoginListener;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.ClearEditText;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册界面
 */
public class RegisterActivity extends AbstractActivity implements EMCallBack, ThirdLoginListener {
    /**
     * Also passed to AskPresenter with each verification-code request.
     */
    private static final String TAG = "RegisterActivity";

    /**
     * Page opened in CommonWebActivity when the agreement text is tapped.
     */
    private static final String agreementUrl = "http://www.portal.example/hbt/agreement.html";

    @BindView(R.id.status_bar_view)
    View statusBarView;

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.et_username)
    EditText usernameEt;
    @BindView(R.id.tv_getverifycode)
    TextView verifyCodeTv;
    @BindView(R.id.et_Codes)
    ClearEditText verifyCodeEt;
    @BindView(R.id.et_password)
    ClearEditText passwordEt;
    @BindView(R.id.et_qrpassword)
    ClearEditText qrPasswordEt;
    @BindView(R.id.select_protocol_iv)
    ImageView mSelectProtocolIv;
    @BindView(R.id.protocol_tv)
    TextView mProtocolTv;

    @BindView(R.id.btn_register)
    TextView mRegisterBtn;


    /**
     * Created in onCreate; it sends the verification-code request and reports back to this
     * activity through onVerifyCodeResult.
     */
    private AskPresenter verifyCodeRequester;

    /**
     * 60 000 ms, read once when the timer field below is built, so changing it later does not
     * affect that timer.
     */
    private long countdownMillis = 60 * 1000;

    /**
     * Started only after a code-200 reply; it ticks every 1000 ms with the whole seconds left, and
     * onFinish then restores the idle button look.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(countdownMillis, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time, so 59 400 ms left shows 59.
            verifyCodeTv.setText(String.format(Locale.CHINESE, "%d秒后重发", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // false selects the idle style and resets the label to "获取验证码" (get verification
            // code).
            setVerifyCodeButtonState(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initWindow();
        hideTitleLayout();
        // Binding needs the layout inflated by setContentView above, and it must come before any
        // use of the bound fields below.
        ButterKnife.bind(this);
        // Tints the back arrow white; SRC_ATOP keeps the icon's own alpha.
        backIv.setColorFilter(getResources().getColor(R.color.color_white), PorterDuff.Mode.SRC_ATOP);
        boolean canChangeStatusBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // The spacer takes the system status bar height and is shown only on KitKat (API 19) or
        // later; below that it is GONE and takes no space.
        statusBarView.getLayoutParams().height = ScreenUtil.getStatusBarHeight(this);
        statusBarView.setVisibility(canChangeStatusBar ? View.VISIBLE : View.GONE);

        verifyCodeRequester = new AskPresenter();

        // The agreement starts checked; onClick toggles it and ties the register button's enabled
        // state to it.
        mSelectProtocolIv.setSelected(true);
    }

    /**
     * The checks run in order, and the first failing field gets a red error hint and focus before
     * returning, so only one error shows at a time.
     */
    private void register() {
        if (TextUtils.isEmpty(usernameEt.getText().toString())) {
            usernameEt.setError(buildErrorHint(getString(R.string.phoneisnull)));
            usernameEt.requestFocus();
            return;
        }

        // 验证手机号是否合法
        if (!AbStrUtil.isMobileNo(usernameEt.getText().toString().trim())) {
            usernameEt.setError(buildErrorHint(getString(R.string.isno_phone)));
            usernameEt.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(verifyCodeEt.getText().toString())) {
            verifyCodeEt.setError(buildErrorHint(getString(R.string.code_null)));
            verifyCodeEt.requestFocus();
            return;
        }

        // The password must be 6 to 20 characters inclusive, counted on the raw text; for example,
        // 5 or 21 characters fail.
        if (passwordEt.getText().toString().length() < 6
                || passwordEt.getText().toString().length() > 20) {
            passwordEt.setError(buildErrorHint(getString(R.string.registerpassword)));
            passwordEt.requestFocus();
            return;
        }

        // The confirmation must match exactly, spaces included.
        if (!qrPasswordEt.getText().toString().equals(passwordEt.getText().toString())) {
            qrPasswordEt.setError(buildErrorHint(getString(R.string.registerpasswords)));
            qrPasswordEt.requestFocus();
            return;
        }

        String url = ApiUrls.registerUrl;
        // Builds phone, password and code, then two empty fields and the site domain, e.g.
        // 13800000000,abc123,4567,,,domain; each entered value is trimmed first.
        String infoStr = usernameEt.getText().toString().trim()
                + "," + passwordEt.getText().toString().trim()
                + "," + verifyCodeEt.getText().toString().trim()
                + ",,," + AppConfig.getSiteDomain();
        try {
            // The joined string is replaced by the AESCoder.encrypt result, with decryptCNew()
            // supplying the second argument.
            infoStr = AESCoder.encrypt(infoStr, AESCoder.decryptCNew());
        } catch (ErrorMessageException e) {
            e.printStackTrace();
        }
        AbRequestParams params = new AbRequestParams();
        params.put("info", infoStr);
        params.put("channel", LoginChecker.getUmengChannel(this));
        // Sport type and device id, joined by a comma.
        params.put("source", AppConfig.sportType + "," + LoginChecker.getDeviceId(this));    //sportType,deviceid
        params.put("code", "");
        params.put("version", LoginChecker.getVersionName(this));
        // The progress dialog is shown in onStart and dismissed in onFinish around this request.
        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // 状态为1时注册成功，否则只提示返回的信息
                LoginResult loginResult = JsonHelper.fromJson(content, LoginResult.class);
                // A body that JsonHelper cannot turn into a LoginResult gives null and the generic
                // login_tip5 toast.
                if (loginResult == null) {
                    ToastUtil.show(RegisterActivity.this, R.string.login_tip5, Toast.LENGTH_SHORT);
                } else {
                    // The server's status text is toasted whatever the status; only status 1 goes
                    // on to sign in.
                    ToastUtil.show(RegisterActivity.this, loginResult.getStatusResult(), Toast.LENGTH_SHORT);
                    if (loginResult.getStatus() == 1) {
                        User user = loginResult.getData();

                        // The user is stored before LoginEvent and sendPlaySuccess are posted;
                        // then ShopBindService starts and RESULT_OK goes back to the caller.
                        UserManager.getInstance().saveUser(RegisterActivity.this, user);
                        EventBus.getDefault().post(new LoginEvent(true));

                        EventBus.getDefault().post(new sendPlaySuccess());
                        handleActionPush();
                        Intent serviceIntent = new Intent(RegisterActivity.this, ShopBindService.class);
                        startService(serviceIntent);
                        Intent result = new Intent();
                        setResult(RESULT_OK, result);
                        finish();
                    }
                }
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                ErrorToaster.showError(RegisterActivity.this, error);
            }
        });
    }

    /**
     * Only the background and text colour change; true applies the style used while the countdown
     * runs, and false applies the orange idle style and resets the label.
     */
    private void setVerifyCodeButtonState(boolean enable) {
        if (!enable) {
            verifyCodeTv.setBackgroundResource(R.drawable.shape_stroke_orange);
            verifyCodeTv.setTextColor(getResources().getColor(R.color.orange));
            verifyCodeTv.setText("获取验证码");
        } else {
            verifyCodeTv.setBackgroundResource(R.drawable.registrno_tv);
            verifyCodeTv.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * One handler for the five clickable views, connected through the view binding and dispatched
     * by view id.
     */
    @OnClick({R.id.back_iv, R.id.tv_getverifycode, R.id.btn_register, R.id.select_protocol_iv, R.id
            .protocol_tv})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back_iv) {
            finish();
        } else if (i == R.id.tv_getverifycode) {
            requestVerifyCode();
        } else if (i == R.id.btn_register) {
            register();
        } else if (i == R.id.select_protocol_iv) {
            // Toggling the agreement also enables or disables the register button to match.
            mSelectProtocolIv.setSelected(!mSelectProtocolIv.isSelected());
            mRegisterBtn.setEnabled(mSelectProtocolIv.isSelected());
        } else if (i == R.id.protocol_tv) {
            startActivity(CommonWebActivity.createIntent(RegisterActivity.this, agreementUrl));
        }
    }

    /**
     * Same phone checks as register(), but the number is not trimmed here, so any surrounding
     * spaces reach both isMobileNo and the request.
     */
    private void requestVerifyCode() {
        if (TextUtils.isEmpty(usernameEt.getText().toString())) {
            usernameEt.setError(buildErrorHint(getString(R.string.phoneisnull)));
            usernameEt.requestFocus();
            return;
        }
        if (!AbStrUtil.isMobileNo(usernameEt.getText().toString())) {
            usernameEt.setError(buildErrorHint(getString(R.string.isno_phone)));
            usernameEt.requestFocus();
            return;
        }
        // 显示正在获取验证码
        showProgressDialog();
        // The progress dialog shown above is closed in onVerifyCodeResult.
        verifyCodeRequester.requestVerifyCode(this, TAG, usernameEt.getText().toString(), this);
    }

    /**
     * Wraps the hint in a red font tag; Html.fromHtml turns it into styled text for setError.
     */
    private CharSequence buildErrorHint(String hint) {
        return Html.fromHtml(String.format("<font color='#FF0000'>%s</font>", hint));
    }

    /**
     * Only code 200 switches the button to the waiting style and starts the countdown; the message
     * str is toasted in every case.
     */
    @Override
    public void onVerifyCodeResult(int code, String str) {
        dismissProgressDialog();

        if (code == 200) {
            setVerifyCodeButtonState(true);
            countDownTimer.start();
        }

        showToast(str);

    }

    /**
     * EMCallBack success: if a user is loaded and has a non-empty getHxBroadcast id, it joins that
     * chat room; a successful join is only logged, and join errors are ignored.
     */
    @Override
    public void onSuccess() {
        User user = AppState.currentUser;
        if (user != null) {
            String chatroomId = user.getHxBroadcast();

            if (!TextUtils.isEmpty(chatroomId)) {
                EMClient.getInstance().chatroomManager().joinChatRoom(chatroomId, new EMValueCallBack() {
                    @Override
                    public void onSuccess(final Object value) {
                        // The returned value is cast to EMChatRoom before logging.
                        logJoined((EMChatRoom) value);
                    }

                    public void logJoined(EMChatRoom chatRoom) {
                        Log.v("LoginActivity", "成功加入聊天室");
                    }

                    @Override
                    public void onError(final int error, String errorMsg) {
                    }
                });
            }
        }
    }

    /**
     * The EMCallBack error and progress callbacks do nothing.
     */
    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onProgress(int i, String s) {

    }
}
