/*
 * Lets a user who signed in through a third-party platform bind a mobile number, or skip binding.
 * onCreate reads the platform profile and a login status from the intent extras. The verify-code
 * button calls AccountService, whose answer comes back through onResult and starts a 60-second
 * countdown. The next-step button sends the number, code and platform ids to
 * AskPresenter.bindMobile, answered in onBindResult; the skip button either runs
 * AskPresenter.thirdLogin, answered in onThirdLoginResult, or opens the home screen, depending on
 * loginStatus. Successful results go through completeLogin, which publishes the user to AppState,
 * MyApplication and EventBus before a home screen is started.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ab.util.AbStrUtil;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.hyphenate.chat.EMClient;
import com.lansator.bst.biz.product.detail.ShopBindService;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.account.AccountService;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.data.callback.BindCodeCallback;
import com.lansator.sportsapp.data.contract.BindListener;
import com.lansator.sportsapp.data.contract.SkipLoginListener;
import com.lansator.sportsapp.data.contract.ThirdLoginListener;
import com.lansator.sportsapp.model.BindMobileCode;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.ClearEditText;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends AbstractActivity implements
        ThirdLoginListener,
        BindListener,
        SkipLoginListener,
        BindCodeCallback {
    /**
     * Intent extra keys read in onCreate; EXTRA_THIRD_PLATFORM_INFO is also reused when forwarding
     * the profile to ThirdPlatformRegisterActivity.
     */
    public static final String EXTRA_THIRD_PLATFORM_INFO = "third_platform_info";
    public static final String EXTRA_LOGIN_STATUS = "login_status";
    private static final String TAG = RegisterActivity.class.getSimpleName();

    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.logo_iv)
    CircularImageView logoIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.username_et)
    EditText usernameEt;
    @BindView(R.id.verify_code_tv)
    TextView verifyCodeTv;
    @BindView(R.id.verify_code_et)
    ClearEditText verifyCodeEt;

    private AccountService verifyCodeSender;
    private AskPresenter thirdLoginPresenter;
    private LoadingDialog2 loadingDialog;

    /**
     * Total countdown length in milliseconds. It must stay declared above countDownTimer, since
     * field initializers run in order and the timer takes the value when it is constructed.
     */
    private long countdownMillis = 60000;
    private ThirdPlatformInfo thirdPlatformInfo;
    private int loginStatus;

    /**
     * Ticks once a second while the code button is locked, showing whole seconds left by integer
     * division, e.g. 42300 ms left shows "42秒". onFinish re-enables the button and restores its
     * orange "get code" look.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(countdownMillis, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            verifyCodeTv.setText(String.format(Locale.CHINESE, "%d秒", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            verifyCodeTv.setEnabled(true);
            updateVerifyCodeButton(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        hideTitleLayout();
        clearBackground();

        ButterKnife.bind(this);

        // Extras are optional: without them thirdPlatformInfo stays null and loginStatus 0, so the
        // next-step handler returns early and the skip handler falls to its default case.
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            thirdPlatformInfo = extras.getParcelable(EXTRA_THIRD_PLATFORM_INFO);
            loginStatus = extras.getInt(EXTRA_LOGIN_STATUS);

            nameTv.setText(thirdPlatformInfo.getNickname());
            Glide.with(this)
                    .load(thirdPlatformInfo.getHeadUrl())
                    .asBitmap()
                    .placeholder(R.drawable.login_head)
                    .error(R.drawable.login_head).centerCrop()
                    .into(logoIv);
        }

        backIv.setColorFilter(getResources().getColor(R.color.color_white), PorterDuff.Mode.SRC_ATOP);

        // The status-bar spacer is sized to the real status bar height and shown only from KitKat
        // (API 19) on; on older releases it is hidden.
        boolean isTransSystemView = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        statusBarView.getLayoutParams().height = ScreenUtil.getStatusBarHeight(this);
        statusBarView.setVisibility(isTransSystemView ? View.VISIBLE : View.GONE);

        // Collaborators are created after the views are bound, and each request passes this
        // activity as its callback.
        verifyCodeSender = new AccountService();
        thirdLoginPresenter = new AskPresenter();
        loadingDialog = new LoadingDialog2();
    }

    /**
     * true applies the locked look while the countdown runs, with the timer writing the text;
     * false restores the clickable orange "get code" label.
     */
    private void updateVerifyCodeButton(boolean hide) {
        if (!hide) {
            verifyCodeTv.setBackgroundResource(R.drawable.shape_stroke_orange);
            verifyCodeTv.setTextColor(getResources().getColor(R.color.orange));
            verifyCodeTv.setText("获取验证码");
        } else {
            verifyCodeTv.setBackgroundResource(R.drawable.registrno_tv);
            verifyCodeTv.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Validates the number first, then moves focus and the soft keyboard to the code field so the
     * user can type the code right away.
     */
    private void requestVerifyCode() {
        String username = usernameEt.getText().toString();
        if (!validatePhone(username)) return;

        verifyCodeEt.setFocusable(true);
        verifyCodeEt.setFocusableInTouchMode(true);
        verifyCodeEt.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(verifyCodeEt, InputMethodManager.SHOW_FORCED);

        // Dismissed in onResult once the request answers.
        showProgressDialog();
        // The activity is both the context and the BindCodeCallback, so the answer arrives in
        // onResult.
        verifyCodeSender.fetchBindMobileCode(this, TAG, username, this);
    }

    /**
     * Empty input, and input rejected by AbStrUtil.isMobileNo, each set a red error on the number
     * field, focus it so the error shows, and return false.
     */
    private boolean validatePhone(String username) {
        if (TextUtils.isEmpty(username)) {
            usernameEt.setError(toErrorHtml(getString(R.string.phoneisnull)));
            usernameEt.requestFocus();
            return false;
        }
        if (!AbStrUtil.isMobileNo(username)) {
            usernameEt.setError(toErrorHtml(getString(R.string.isno_phone)));
            usernameEt.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Wraps the message in a red font tag so setError renders it in red.
     */
    private CharSequence toErrorHtml(String str) {
        String html = String.format("<font color='#FF0000'>%s</font>", str);
        return Html.fromHtml(html);
    }

    @OnClick({R.id.back_iv, R.id.verify_code_tv, R.id.next_step_tv, R.id.skip_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.verify_code_tv) {
            requestVerifyCode();
        } else if (id == R.id.next_step_tv) {
            // Binding needs the platform ids, so the tap is ignored when no profile came in the
            // extras.
            if (thirdPlatformInfo == null) return;

            String username = usernameEt.getText().toString();
            if (!validatePhone(username)) return;

            String verifyCodeStr = verifyCodeEt.getText().toString();
            if (TextUtils.isEmpty(verifyCodeStr)) {
                showToast("验证码为空");
                return;
            }

            // isAdded keeps a repeated tap from adding the same dialog fragment a second time
            // while a request is pending.
            if (!loadingDialog.isAdded()) {
                loadingDialog.show(getSupportFragmentManager(), "register");
            }
            // The result comes back through onBindResult, which dismisses the dialog.
            thirdLoginPresenter.bindMobile(
                    this, TAG,
                    thirdPlatformInfo.getOpenId(),
                    thirdPlatformInfo.getUnionId(),
                    thirdPlatformInfo.getAuthType(),
                    verifyCodeStr,
                    username,
                    "", this);
        } else if (id == R.id.skip_tv) {
            // Only -7 and -6 act on a skip: -7 runs thirdLogin with the stored platform profile,
            // and -6 goes straight to the home screen. Any other status, including 0 when no
            // extras came, does nothing.
            switch (loginStatus) {
                case -7:
                    if (thirdPlatformInfo == null) return;

                    if (!loadingDialog.isAdded()) {
                        loadingDialog.show(getSupportFragmentManager(), null);
                    }
                    thirdLoginPresenter.thirdLogin(
                            this, TAG,
                            thirdPlatformInfo.getNickname(),
                            thirdPlatformInfo.getOpenId(),
                            thirdPlatformInfo.getAuthType(),
                            thirdPlatformInfo.getHeadUrl(), "2",
                            thirdPlatformInfo.getUnionId(), this);
                    break;
                case -6:
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The dialog is dismissed first. Status 1 completes the login and opens home, where
     * FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing HomeActivity in the task; unlike
     * openHome it neither starts ShopBindService nor calls finish. Any other status toasts the
     * server message, and a null result toasts a generic failure.
     */
    @Override
    public void onThirdLoginResult(int code, @Nullable LoginResult loginResult, ThirdPlatformInfo info) {
        loadingDialog.dismiss();
        if (loginResult != null && loginResult.getStatus() == 1) {
            completeLogin(loginResult);

            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (loginResult != null) {
            showToast(loginResult.getActualMsg());
        } else {
            showToast("登录失败");
        }
    }

    /**
     * Order matters: AppState and MyApplication hold the new user before the LoginEvent and
     * sendPlaySuccess posts, so subscribers that read the current user see it. "ThirdLoginType" is
     * then stored as 1 in actionStore and handleActionPush runs.
     */
    private void completeLogin(LoginResult result) {
        if (result == null) return;

        AppState.currentUser = result.getData();
        MyApplication.setCurrentUser(AppState.currentUser);
        AppState.isSensitiveShown = true;
        EventBus.getDefault().post(new LoginEvent(true));
        EventBus.getDefault().post(new sendPlaySuccess());
        actionStore.putInt("ThirdLoginType", 1);
        handleActionPush();
    }

    /**
     * The callback code is checked before the body status. Code 200 completes login and leaves for
     * home whatever the status. Otherwise status -8 hands the profile and the typed number to
     * ThirdPlatformRegisterActivity while this screen stays open. Other failures only dismiss the
     * dialog.
     */
    @Override
    public void onBindResult(int code, @Nullable LoginResult loginResult) {
        loadingDialog.dismiss();
        if (loginResult == null) {
            showToast("登录失败");
            return;
        }

        int status = loginResult.getStatus();
        if (200 == code) {
            completeLogin(loginResult);
            openHome();
        } else if (status == -8) {
            String username = usernameEt.getText().toString();
            Intent intent = new Intent(this, ThirdPlatformRegisterActivity.class);
            intent.putExtra(EXTRA_THIRD_PLATFORM_INFO, thirdPlatformInfo);
            intent.putExtra("username", username);
            startActivity(intent);
        }
    }

    /**
     * Starts ShopBindService, then opens home and finishes, so back does not return to the bind
     * screen.
     */
    private void openHome() {
        startService(new Intent(this, ShopBindService.class));

        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();
    }

    @Override
    public void onMessageResult(int code, String msg) {

    }

    /**
     * Any code other than 200 shows "网络错误" and leaves the button usable. On 200 the toast text
     * comes from MessageUtils.pickString with the server message and the success and failure
     * fallbacks, and the button stays locked and disabled until the countdown's onFinish.
     */
    @Override
    public void onResult(int code, BindMobileCode codeResult) {
        dismissProgressDialog();

        String msg = "网络错误";
        if (code == 200) {
            msg = MessageUtils.pickString(true, codeResult.getMessage(), "验证码发送成功", "验证码发送失败");
            updateVerifyCodeButton(true);

            verifyCodeTv.setEnabled(false);
            countDownTimer.start();
        }
        showToast(msg);
    }

    /**
     * Backing out undoes the sign-in state. The expert flag is copied to AppState.isNotified while
     * the user is still set, then the chat client logs out. The current user is cleared in both
     * places, and LoginEvent(false) is posted before the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (AppState.currentUser != null) {
            AppState.isNotified = AppState.currentUser.isExpert();
        }

        EMClient.getInstance().logout(true);

        AppState.currentUser = null;
        MyApplication.setCurrentUser(null);
        EventBus.getDefault().post(new LoginEvent(false));
        super.onBackPressed();
    }
}
