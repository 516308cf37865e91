/*
 * Runs a mobile-number login screen. The user enters a number, requests a verification code, then
 * logs in with the number and code, or authorizes through WEIXIN, SINA or QQ instead. Clicks reach
 * onClick, which checks input through getValidMobile, shows a progress dialog and calls
 * AccountService with this activity as the callback. Results return through the onResult overloads
 * and onAuthResult, which dismiss the dialog. A successful login stores the user in AppState and
 * MyApplication, posts LoginEvent and sendPlaySuccess on the EventBus, and opens HomeActivity.
 * VerifyCodeTimer locks the code button for sixty seconds after a code is sent.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.request.AccountCallbacks;
import com.lansator.sportsapp.account.AccountService;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.ClearEditText;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class LoginNewActivity extends AbstractActivity implements AccountCallbacks.MobileCheckCallback,
        AccountCallbacks.LoginCallback2, AccountCallbacks.ShareLoginCallback, AccountCallbacks.LoginStatusCallback {

    private static final String TAG = LoginNewActivity.class.getCanonicalName();
    @BindView(R2.id.mobile_et)
    ClearEditText mobileEt;
    @BindView(R2.id.get_verify_code_tv)
    TextView getVerifyCodeTv;
    @BindView(R2.id.verify_code_et)
    ClearEditText verifyCodeEt;

    /**
     * Created in onCreate, so it exists before any click or callback can use it.
     */
    private AccountService requester;
    private VerifyCodeTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        ButterKnife.bind(this);
        hideTitleLayout();
        initBaseListeners();
        requester = new AccountService();
        countDownTimer = new VerifyCodeTimer();
    }

    /**
     * The annotation takes R2 ids, while the body compares against R.id values. In a library
     * module those R values are not compile-time constants, so an if/else chain is used instead of
     * a switch.
     */
    @OnClick({R2.id.back_iv, R2.id.get_verify_code_tv, R2.id.login_tv, R2.id.wx_iv, R2.id.sina_iv, R2.id.qq_iv, R2.id.old_login_tv})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back_iv) {
            finish();
        } else if (viewId == R.id.get_verify_code_tv) {
            requestVerifyCode();
        } else if (viewId == R.id.login_tv) {
            login();
        } else if (viewId == R.id.wx_iv) {
            thirdPlatformLogin(SHARE_MEDIA.WEIXIN);
        } else if (viewId == R.id.sina_iv) {
            thirdPlatformLogin(SHARE_MEDIA.SINA);
        } else if (viewId == R.id.qq_iv) {
            thirdPlatformLogin(SHARE_MEDIA.QQ);
        } else if (viewId == R.id.old_login_tv) {
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginActivity forward and removes the
            // activities above it, including this one. If none exists, a new LoginActivity opens
            // on top.
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * 登录
     */
    private void login() {
        // getValidMobile has already shown the reason for a null result, so this returns without a
        // second toast. The number is checked before the code.
        String mobile = getValidMobile();
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        String verifyCode = verifyCodeEt.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.getInstance(this).showToast("请填写验证码");
            return;
        }
        // The dialog stays up until a result callback dismisses it.
        showProgressDialog();
        requester.loginByMobileCode(this, TAG, mobile, verifyCode, this);
    }

    /**
     * 获取验证码
     */
    private void requestVerifyCode() {
        String mobile = getValidMobile();
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        showProgressDialog();
        requester.checkMobile(this, TAG, mobile, this);
    }

    // Returns the entered mobile number, or null after showing a hint when it is empty or malformed
    private String getValidMobile() {
        String mobile = mobileEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.getInstance(this).showToast("请填写手机号码");
            return null;
        }
        // The number must be exactly 11 digits, starting with 1 and then a digit from 3 to 9. For
        // example, 13000000000 passes, while 12000000000 and 1300000000 (10 digits) are rejected.
        if (!mobile.matches("^1[3456789]\\d{9}$")) {
            ToastUtil.getInstance(this).showToast("请输入正确的手机号码");
            return null;
        }
        return mobile;
    }

    private void thirdPlatformLogin(SHARE_MEDIA platform) {
        AccountService.authThirdPlatform(this, platform, this);
    }

    @Override
    public void onAuthResult(SHARE_MEDIA platform, String openID, String accessToken, String nickname, String avatar, String expiresIn) {
        showProgressDialog();
        // platform.name() sends the enum constant's name, e.g. "QQ" for SHARE_MEDIA.QQ. The dialog
        // shown here is dismissed by an onResult callback.
        requester.loginWithThirdPlatform(this, TAG, openID, accessToken, platform.name(), nickname, avatar, this);
    }

    @Override
    public void onResult(int code, LoginResult liResult, ThirdPlatformInfo thirdPlatformInfo) {
        dismissProgressDialog();
        // The message is built before branching but is shown only on failure.
        String msg = MessageUtils.getResultMessage(liResult, "登录成功", "登录失败");

        // Success needs both a 200 code and a non-null result; a 200 with a null body takes the
        // failure toast.
        if (code == 200 && liResult != null) {
            // AppState and MyApplication are updated before the events are posted, so subscribers
            // that read the current user on LoginEvent already see it.
            AppState.currentUser = liResult.getData();
            MyApplication.setCurrentUser(AppState.currentUser);
            AppState.isLoggedIn = true;

            EventBus.getDefault().post(new LoginEvent(true));
            EventBus.getDefault().post(new sendPlaySuccess());

            handleActionPush();
            goHome();
        } else {
            ToastUtil.getInstance(this).showToast(msg);
        }
    }

    @Override
    public void onResult(int code, @Nullable ABaseModel model) {
        dismissProgressDialog();
        String msg = MessageUtils.getResultMessage(model, "验证码发送成功", "验证码发送失败");
        ToastUtil.getInstance(this).showToast(msg);
        // Only a 200 starts the countdown. On failure the button stays enabled, so the user can
        // ask again at once.
        if (code == 200) {
            countDownTimer.start();
        }
    }

    @Override
    public void onResult(int code, @Nullable LoginResult model) {
        // The number is read from the field at result time, so it is whatever the field holds when
        // the response arrives.
        String mobile = mobileEt.getText().toString();

        dismissProgressDialog();
        String msg = MessageUtils.getResultMessage(model, "登录成功", "登录失败");
        if (code == 200 && model != null) {
            AppState.currentUser = model.getData();
            MyApplication.setCurrentUser(AppState.currentUser);
            AppState.isLoggedIn = true;

            EventBus.getDefault().post(new LoginEvent(true));
            EventBus.getDefault().post(new sendPlaySuccess());

            handleActionPush();
            // Unlike the third-platform path above, this path records ThirdLoginType 0 and the
            // number under "username" in actionStore.
            actionStore.putInt("ThirdLoginType", 0);
            actionStore.putString("username", mobile);
            goHome();
        } else {
            ToastUtil.getInstance(this).showToast(msg);
        }
    }

    /**
     * 跳到主页
     */
    private void goHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // This activity is not finished here. CLEAR_TOP removes it only if HomeActivity is already
        // below it in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Stops pending ticks so they never touch getVerifyCodeTv after the activity is
            // destroyed.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK, so screens it launched, such as
        // third-platform authorization, can report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private class VerifyCodeTimer extends CountDownTimer {
        public VerifyCodeTimer() {
            // Runs for 60,000 ms with a tick every 1,000 ms.
            super(60 * 1000, 1000);
        }

        @Override
        public void onTick(long l) {
            getVerifyCodeTv.setEnabled(false);
            // Shows whole seconds left, using integer division. For example, 59000 ms gives "59s"
            // and 58990 ms gives "58s". The button stays disabled while ticks arrive.
            getVerifyCodeTv.setText(String.format(Locale.CHINESE, "%ds", l / 1000));
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label, so another code can be requested.
            getVerifyCodeTv.setEnabled(true);
            getVerifyCodeTv.setText("获取验证码");
        }
    }
}
