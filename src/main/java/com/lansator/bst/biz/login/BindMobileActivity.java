/*
 * Binds a phone number by SMS verification code. After the views are bound, the submit button is
 * enabled only while both fields are non-empty, and an optional tip text is loaded. Requesting a
 * code checks the phone field; on success a 60-second countdown locks the code button. Submitting
 * checks both fields and calls bindMobile, and the two onResult overloads handle the code and bind
 * replies. RESULT_OK is set only when binding returns 200; skip and back both report
 * RESULT_CANCELED.
 */
package com.lansator.bst.biz.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.model.account.MobileBindTipInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.account.ApiCallbacks;
import com.lansator.sportsapp.account.AccountService;
import com.lansator.sportsapp.holder.SimpleTextWatcher;
import com.lansator.sportsapp.model.BindMobileCode;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.ClearEditText;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.Locale;

/**
 * 绑定手机号码界面
 */

public class BindMobileActivity extends BaseActivity implements ApiCallbacks.BindMobileCallback, ApiCallbacks.BindCodeCallback {

    /**
     * Id of the toolbar's skip action.
     */
    private static final int SKIP_ID = 0x111;
    private static final String TAG = "BindMobileActivity";

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.phone_et)
    ClearEditText mPhoneEt;
    @BindView(R.id.verify_code_et)
    ClearEditText mVerifyCodeEt;
    @BindView(R.id.verify_code_tv)
    TextView mVerifyCodeTv;
    @BindView(R.id.positive_tv)
    TextView mPositiveTv;
    @BindView(R.id.bind_tips_tv)
    TextView mBindTipsTv;

    /**
     * Used only to load the bind tip text.
     */
    UserColumnApi userColumnApi;

    /**
     * Handles both the code request and the bind call, with this activity passed as the callback
     * for each.
     */
    private AccountService bindPresenter;
    private LoadingDialog2 loadingDialog;

    /**
     * A new timer is created on each successful code request.
     */
    private VerifyCodeTimer verifyCountDown;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bind_mobile);

        ButterKnife.bind(this);

        TopBarHelper topBarHelper = new TopBarHelper(this, mToolBar, true);
        topBarHelper.setTitleText("验证手机");
        // Skipping reports RESULT_CANCELED to the caller and closes the screen.
        topBarHelper.addTextAction("跳过", SKIP_ID, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);

                finish();
            }
        });

        // Must follow ButterKnife.bind because it uses the bound view fields.
        initView();
    }


    private void initView() {
        userColumnApi = new UserColumnApi(this);
        bindPresenter = new AccountService();

        loadingDialog = new LoadingDialog2();

        mPhoneEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes false so typing never sets field errors; the button tracks whether both
                // fields are non-empty.
                mPositiveTv.setEnabled(isInputValid(false));
            }
        });

        mVerifyCodeEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPositiveTv.setEnabled(isInputValid(false));
            }
        });


        loadBindTips();
    }

    private void loadBindTips() {
        userColumnApi.getMobileBindTip(new ApiCallback<MobileBindTipInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MobileBindTipInfo> response) {
                if (!response.hasException()) {
                    MobileBindTipInfo infoData = response.getData();

                    // An empty tip hides the view; a failed request leaves its visibility as it
                    // was.
                    if (TextUtils.isEmpty(infoData.getTip())) {
                        mBindTipsTv.setVisibility(View.GONE);
                    } else {
                        mBindTipsTv.setVisibility(View.VISIBLE);

                        // Colorizes the tip with an array holding only the view's current text
                        // color.
                        Spanned spanned = SpanUtil.colorize(infoData.getTip(), new int[]{mBindTipsTv.getCurrentTextColor()});

                        mBindTipsTv.setText(spanned);
                    }
                }
            }
        });
    }

    /**
     * 输入项目是否都已填写
     *
     * @param showError 是否显示错误提示
     */
    private boolean isInputValid(boolean showError) {
        // Short-circuits: with an empty phone the code field is not checked, so on submit only the
        // phone error appears.
        if (TextUtils.isEmpty(getPhone(showError))) {
            return false;
        }

        return !TextUtils.isEmpty(getVerifyCode(showError));
    }

    @Nullable
    private String getPhone(boolean showError) {
        // Any non-empty text is accepted; no number format is checked here.
        String phone = mPhoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            if (showError) {
                mPhoneEt.setError("请输入手机号码");
            }
            return null;
        }

        return phone;
    }

    private String getVerifyCode(boolean showError) {
        String verify = mVerifyCodeEt.getText().toString();
        if (TextUtils.isEmpty(verify)) {
            if (showError) {
                mVerifyCodeEt.setError("请输入验证码");
            }
            return null;
        }
        return verify;
    }

    /**
     * 向服务器请求验证码
     */
    private void requestVerifyCode() {
        // An empty phone shows the field error and stops before the loading dialog opens.
        String phone = getPhone(true);
        if (phone == null) {
            return;
        }
        // Dismissed in `onResult`, which runs for both success and failure.
        loadingDialog.show(getSupportFragmentManager(), null);
        bindPresenter.fetchBindMobileCode(this, TAG, phone, this);
    }

    @Override
    public void onResult(int respCode, BindMobileCode code) {
        loadingDialog.dismiss();
        // Default text used when the code is not 200 or no code object came back.
        String message = "网络错误";
        if (respCode == 200 && code != null) {
            // 开始CountDown
            verifyCountDown = new VerifyCodeTimer(60000, 1000);
            verifyCountDown.start();

            // The toast text comes from the server message or the default success and failure
            // strings, chosen by MessageUtils.pickString.
            message = MessageUtils.pickString(true, code.getMessage(), "验证码发送成功", "验证码发送失败");
        }
        ToastUtil.getInstance(this).show(message);
    }

    @OnClick({R.id.verify_code_tv, R.id.positive_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.verify_code_tv) {
            requestVerifyCode();
        } else if (id == R.id.positive_tv) {
            submitBind();
        }
    }

    /**
     * 向服务器提交绑定信息
     */
    private void submitBind() {
        // Passes true so empty fields show their error messages.
        if (!isInputValid(true)) {
            return;
        }
        String phoneNumber = mPhoneEt.getText().toString();
        String verifyCode = mVerifyCodeEt.getText().toString();
        loadingDialog.show(getSupportFragmentManager(), null);
        bindPresenter.bindMobile(this, TAG, phoneNumber, verifyCode, null, this);
    }

    @Override
    public void onResult(int respCode, LoginResult result) {
        loadingDialog.dismiss();
        // Shown for every outcome, using the default success or failure text when the result
        // supplies none.
        String message = MessageUtils.getResultMessage(result, "绑定成功", "绑定失败");
        ToastUtil.getInstance(this).show(message);
        // Any other code keeps the screen open so the user can retry.
        if (respCode == 200) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with back counts as cancel, the same as skip.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Inner class so ticks can update mVerifyCodeTv directly.
     */
    private class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, so 1500 ms shows as "1s".
            mVerifyCodeTv.setText(String.format(Locale.CHINESE, "%ds", millisUntilFinished / 1000));

            // The button stays disabled and selected during the countdown; onFinish reverses both.
            mVerifyCodeTv.setEnabled(false);
            mVerifyCodeTv.setSelected(true);
        }

        @Override
        public void onFinish() {
            mVerifyCodeTv.setText("获取验证码");
            mVerifyCodeTv.setEnabled(true);
            mVerifyCodeTv.setSelected(false);
        }
    }
}
