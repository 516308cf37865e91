/*
 * Lets a user who signed in through a third-party platform verify a mobile number and finish
 * registration. onCreate reads the platform info from the intent and loads an optional tip. The
 * code button validates the number, asks AccountService to send an SMS code and gets the answer in
 * onResult, which starts a 60-second countdown. The OK button sends the platform ids, number, code
 * and invitation code through AskPresenter, answered in onLoginResult. A successful login stores
 * the user, posts login events and binds push alias and tags, then opens the coupon screen, whose
 * return sends the user home and closes this screen.
 */
package com.lansator.bst.biz.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbStrUtil;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.user.coupon.UserCouponActivity;
import com.lansator.bst.model.account.MobileBindTipInfo;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.usercenter.RegisterActivity;
import com.lansator.sportsapp.biz.usercenter.ThirdPlatformRegisterActivity;
import com.lansator.sportsapp.contract.ApiCallbacks;
import com.lansator.sportsapp.contract.Contracts;
import com.lansator.sportsapp.account.AccountService;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.model.BindMobileCode;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.ClearEditText;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the callback for both requests: the SMS code result arrives in onResult and the
 * registration result in onLoginResult. Each request shows a loading dialog first, and these
 * callbacks dismiss it.
 */
public class VerifyPhoneActivity extends BaseActivity implements Contracts.BindListener, ApiCallbacks.BindCodeCallback {

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.username_et)
    ClearEditText mUsernameEt;
    @BindView(R.id.verify_code_et)
    ClearEditText mVerifyCodeEt;
    @BindView(R.id.verify_code_tv)
    TextView mVerifyCodeTv;
    @BindView(R.id.invitation_et)
    ClearEditText mInvitationEt;
    @BindView(R.id.bind_tips_tv)
    TextView mBindTipsTv;

    /**
     * Intent extra key for the ThirdPlatformInfo parcelable. onLoginResult forwards the same info
     * to ThirdPlatformRegisterActivity under a literal key with this value.
     */
    public static final String EXTRA_THIRD_PLATFORM_INFO = "third_platform_info";

    /**
     * Request code for the coupon screen; onActivityResult matches only this code.
     */
    private static final int REQUEST_CODE_COUPON = 17;

    private static final String TAG = RegisterActivity.class.getSimpleName();
    private AskPresenter registerApi;
    /**
     * Stays null when the intent carried no such extra, and then the OK button does nothing.
     */
    private ThirdPlatformInfo thirdPlatformInfo;
    private AccountService mobileCodeApi;

    /**
     * Replaced by each showLoading call, so hideLoading dismisses only the most recently shown
     * dialog.
     */
    private LoadingDialog2 loadingDialog;
    /**
     * Must stay declared above countDownTimer, which reads it once when the field is initialised;
     * changing it later does not change the timer's length.
     */
    private long countDownMillis = 60000L;
    private CountDownTimer countDownTimer = new CountDownTimer(countDownMillis, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated: 59400 ms remaining displays 59.
            mVerifyCodeTv.setText(String.format(Locale.CHINESE, "%d秒", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Re-enables the button that onResult disabled when the code was sent.
            mVerifyCodeTv.setEnabled(true);
            mVerifyCodeTv.setText("获取验证码");
        }
    };
    private UserColumnApi userColumnApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        ButterKnife.bind(this);
        new TopBarHelper(this, mToolBar, true).setTitleText("手机验证");
        mobileCodeApi = new AccountService();
        registerApi = new AskPresenter();
        userColumnApi = new UserColumnApi(this);
        Intent intent = getIntent();
        if (null != intent && null != intent.getExtras()) {
            thirdPlatformInfo = intent.getExtras().getParcelable(EXTRA_THIRD_PLATFORM_INFO);
        }
        loadBindTips();
    }

    /**
     * Fetches the bind tip. An empty tip hides the view, and a non-empty one is shown colored
     * through SpanUtil with the view's current text color. A response with an exception leaves the
     * view as the layout set it.
     */
    private void loadBindTips() {
        userColumnApi.getMobileBindTip(new ApiCallback<MobileBindTipInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MobileBindTipInfo> response) {
                if (!response.hasException()) {
                    MobileBindTipInfo info = response.getData();
                    if (TextUtils.isEmpty(info.getTip())) {
                        mBindTipsTv.setVisibility(View.GONE);
                        return;
                    }
                    mBindTipsTv.setVisibility(View.VISIBLE);
                    Spanned spanned = SpanUtil.colorText(info.getTip(), new int[]{mBindTipsTv.getCurrentTextColor()});
                    mBindTipsTv.setText(spanned);
                }
            }
        });
    }


    /**
     * Both clickable views route here through debounced listeners and are told apart by id.
     */
    @OnClick({R.id.verify_code_tv, R.id.ok_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.verify_code_tv) {
            requestVerifyCode();
        } else if (id == R.id.ok_tv) {
            submitThirdRegister();
        }
    }

    /**
     * Sends the third-party registration. It exits silently without platform info, and stops on an
     * invalid number (error shown on the field) or an empty code (toast). The invitation code may
     * be empty. The loading dialog is dismissed in onLoginResult.
     */
    private void submitThirdRegister() {
        if (null == thirdPlatformInfo) {
            return;
        }
        final String mobileNo = mUsernameEt.getText().toString();
        boolean phoneValid = isPhoneValid(mobileNo);
        if (!phoneValid) {
            return;
        }
        String verifyCode = mVerifyCodeEt.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.with(this).show("验证码为空");
            return;
        }
        String invitationCode = mInvitationEt.getText().toString();
        showLoading();
        registerApi.registerThirdPlatform(this, TAG,
                thirdPlatformInfo.getOpenId(), thirdPlatformInfo.getUnionId(), thirdPlatformInfo.getAuthType(),
                verifyCode, mobileNo, invitationCode, this);
    }

    /**
     * Validates the number first, so an invalid entry shows the field error without sending a
     * request or showing the loading dialog.
     */
    private void requestVerifyCode() {
        String str = mUsernameEt.getText().toString();
        boolean phoneValid = isPhoneValid(str);
        if (!phoneValid) {
            return;
        }
        // move focus to the code field and open the keyboard
        mVerifyCodeEt.setFocusable(true);
        mVerifyCodeEt.setFocusableInTouchMode(true);
        mVerifyCodeEt.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(mVerifyCodeEt, InputMethodManager.SHOW_FORCED);

        // The dialog is dismissed in onResult.
        showLoading();
        // The result comes back to onResult through this activity's BindCodeCallback.
        mobileCodeApi.fetchBindMobileCode(this, TAG, str, this);
    }

    /**
     * Empty input and input rejected by AbStrUtil.isMobileNo get different error texts. In both
     * cases focus returns to the number field and false is returned.
     */
    private boolean isPhoneValid(String str) {
        if (TextUtils.isEmpty(str)) {
            mUsernameEt.setError(toRedErrorText(getString(R.string.phoneisnull)));
            mUsernameEt.requestFocus();
            return false;
        }
        if (!(AbStrUtil.isMobileNo(str))) {
            mUsernameEt.setError(toRedErrorText(getString(R.string.isno_phone)));
            mUsernameEt.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Wraps the message in an HTML font tag and parses it, so the field error is displayed in red.
     */
    private CharSequence toRedErrorText(String errorText) {
        StringBuilder builder = new StringBuilder();
        builder.append("<font color='").append("#FF0000").append("'>");
        builder.append(errorText).append("</font>");
        return Html.fromHtml(builder.toString());
    }

    private void showLoading() {
        loadingDialog = new LoadingDialog2();
        loadingDialog.show(getSupportFragmentManager(), loadingDialog.getClass().getName());
    }

    private void hideLoading() {
        loadingDialog.dismiss();
    }


    @Override
    public void onResult(int resultCode, BindMobileCode bindMobileCode) {
        hideLoading();
        String msg = "网络错误";
        if (200 == resultCode) {
            msg = MessageUtils.pickString(true, bindMobileCode.getMessage(), "验证码发送成功", "验证码发送失败");
            mVerifyCodeTv.setEnabled(false);
            countDownTimer.start();
        }
        ToastUtil.with(this).show(msg);
    }

    @Override
    public void onLoginResult(int resultCode, @Nullable LoginResult loginResult) {
        hideLoading();
        // A null result counts as a failed login whatever the result code.
        if (null == loginResult) {
            ToastUtil.with(this).show("登录失败");
            return;
        }
        int status = loginResult.getStatus();
        if (200 == resultCode) {
            // login success
            setResult(RESULT_OK);
            handleLoginSuccess(loginResult);
            // Started for a result so that onActivityResult can go home and finish once the coupon
            // screen returns.
            Intent intent = new Intent(this, UserCouponActivity.class);
            startActivityForResult(intent, REQUEST_CODE_COUPON);
        } else {
            // For a non-200 code with status -8, hands the platform info and the typed number to
            // ThirdPlatformRegisterActivity. Any other failure status shows no message.
            if (status == -8) {
                String mobileNo = mUsernameEt.getText().toString();
                Intent intent = new Intent(this, ThirdPlatformRegisterActivity.class);
                intent.putExtra("third_platform_info", thirdPlatformInfo);
                intent.putExtra("username", mobileNo);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Saves a fresh User object through UserManager before the normal back handling closes the
        // screen.
        User user = new User();
        UserManager.getInstance().saveUser(this, user);
        super.onBackPressed();
    }

    private void goHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP reuses a HomeActivity already in the back stack and removes the activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void handleLoginSuccess(LoginResult loginResult) {
        if (null == loginResult) {
            return;
        }
        // The login data becomes the current user in both AppState and MyApplication.
        // bindPushAndActions reads it from AppState afterwards, so this must come first.
        MyApplication.setCurrentUser(AppState.currentUser = loginResult.getData());
        AppState.isSensitiveShown = true;
        EventBus.getDefault().post(new LoginEvent(true));
        EventBus.getDefault().post(new sendPlaySuccess());
        //记录1为第三方登录
        PreferenceStore.getInstance(this).putInt("ThirdLoginType", 1);
        bindPushAndActions();
    }

    private void bindPushAndActions() {
        // The push alias is the current user id as text. Tags are set only when the user has a
        // non-empty push group, prefixed with "1|".
        LoginChecker.setJPushAlias(String.valueOf(AppState.getCurrentUserId()), this);
        if (AppState.currentUser != null && !AbStrUtil.isEmpty(AppState.currentUser.getPushGroup())) {
            LoginChecker.setJPushTags("1|" + AppState.currentUser.getPushGroup(), getApplicationContext());
        }
        if (AppState.currentUser != null) {
            // Saves the user's joined action id, then tries to open the user's web action with
            // page type 0.
            PreferenceStore.getInstance(this).putInt("actionid", AppState.currentUser.getJoinedActionId());
            openWebAction(AppState.currentUser.getWebAction(), 0);
        }
    }

    public void openWebAction(BstActivity action, int openPageType) {
        // Opens the action's logged-in URL only when the action exists, has a non-zero id and
        // LoginChecker.shouldShowActivity allows it for this page type.
        if (null != action && action.getActionId() != 0 && LoginChecker.shouldShowActivity(this, action, openPageType)) {
            Intent intent = CommonWebActivity.createIntent(this, action.getLoginedUrl());
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the coupon screen, whatever its result code, leads to the home screen
        // and closes this activity.
        if (requestCode == REQUEST_CODE_COUPON) {
            goHome();
            finish();
        }
    }
}
