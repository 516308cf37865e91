/*
 * Shows a dialog where the user enters a phone number, asks for a verification code and then binds
 * the number to the account. Arguments from the factory methods are read in onCreate, views are
 * bound in onCreateView and wired in onViewCreated, and onActivityCreated sizes the window and
 * requests an extra tip text. Both network calls go through AccountService with this dialog as the
 * callback: a loading dialog is shown before each call and dismissed in the matching onResult. A
 * successful code request starts a 60-second countdown on the code button, and a successful bind
 * closes the dialog and reports the phone to the listener.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.model.account.MobileBindTipInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.account.AccountService;
import com.lansator.sportsapp.account.ApiCallbacks;
import com.lansator.sportsapp.holder.SimpleTextWatcher;
import com.lansator.sportsapp.model.BindMobileCode;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.net.HttpURLConnection;
import java.util.Locale;

/**
 * @Title : BindMobileDialog
 * @Description :绑定手机号码Dialog
 */

public class BindMobileDialog extends DialogFragment implements ApiCallbacks.BindMobileCallback, ApiCallbacks.BindCodeCallback {
    private static final String TAG = "BindMobileDialog";
    /**
     * Argument keys shared by both factory methods and onCreate. newInstance never writes
     * KEY_TIPS, so tipsText stays null there and tipsTv keeps its layout text.
     */
    private static final String KEY_IS_SHOW_TITLE = "is_show_title";
    private static final String KEY_TIPS = "tips";

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.verify_code_tv)
    TextView verifyCodeTv;
    @BindView(R.id.verify_code_et)
    EditText verifyCodeEt;
    @BindView(R.id.positive_tv)
    TextView positiveTv;
    @BindView(R.id.grab_success_tv)
    TextView grabSuccessTv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.bind_tips_tv)
    TextView bindTipsTv;

    private boolean showTitle;
    private String tipsText;

    private AccountService bindApi;
    private LoadingDialog2 loadingDialog;
    private BindSuccessListener listener;
    /**
     * Created anew on each successful code request and kept so onDestroy can cancel the one most
     * recently started.
     */
    private VerifyCodeTimer countDownTimer;
    private UserColumnApi userColumnApi;

    public static BindMobileDialog newInstance(boolean showTitle) {
        BindMobileDialog bindMobileDialog = new BindMobileDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_SHOW_TITLE, showTitle);
        bindMobileDialog.setArguments(bundle);
        return bindMobileDialog;
    }

    /**
     * @param tips      tips
     * @param showTitle showTitle
     * @return bindMobileDialog
     */
    public static BindMobileDialog newInstanceWithTips(String tips, boolean showTitle) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TIPS, tips);
        bundle.putBoolean(KEY_IS_SHOW_TITLE, showTitle);
        BindMobileDialog bindMobileDialog = new BindMobileDialog();
        bindMobileDialog.setArguments(bundle);
        return bindMobileDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);

        Bundle arguments = getArguments();
        // Without arguments the fields keep their defaults: no title and null tips.
        if (arguments != null) {
            this.showTitle = arguments.getBoolean(KEY_IS_SHOW_TITLE);
            this.tipsText = arguments.getString(KEY_TIPS);
        }

        this.bindApi = new AccountService();
        this.loadingDialog = new LoadingDialog2();
        this.userColumnApi = new UserColumnApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View view = inflater.inflate(R.layout.dialog_bind_mobile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.phoneEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passing false re-checks both fields on every keystroke without setting error
                // messages, so the confirm view is enabled only while both fields are non-empty.
                positiveTv.setEnabled(isInputValid(false));
            }
        });
        this.verifyCodeEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                positiveTv.setEnabled(isInputValid(false));
            }
        });
        if (!TextUtils.isEmpty(this.tipsText)) {
            this.tipsTv.setText(this.tipsText);
        }

        this.grabSuccessTv.setVisibility(this.showTitle ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a window the method returns before sizing, so loadBindTips is not called either.
        if (getDialog().getWindow() == null) return;

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The dialog takes 88% of the screen width, truncated to whole pixels; for example, a 1080
        // px screen gives 950 px (from 950.4).
        int width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.88f);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        loadBindTips();
    }

    private void loadBindTips() {
        this.userColumnApi.getMobileBindTip(new ApiCallback<MobileBindTipInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MobileBindTipInfo> data) {
                // A failed request leaves bindTipsTv with whatever visibility the layout gave it.
                if (data.hasException()) return;
                MobileBindTipInfo info = data.getData();
                if (TextUtils.isEmpty(info.getTip())) {
                    bindTipsTv.setVisibility(View.GONE);
                } else {
                    bindTipsTv.setVisibility(View.VISIBLE);

                    // The view's current text color is passed as the only entry of the color array
                    // given to SpanUtil.createSpanned.
                    Spanned spanned = SpanUtil.createSpanned(info.getTip(), new int[]{bindTipsTv.getCurrentTextColor()});
                    bindTipsTv.setText(spanned);
                }
            }
        });
    }

    @OnClick({R.id.verify_code_tv, R.id.positive_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verify_code_tv:
                requestVerifyCode();
                break;
            case R.id.positive_tv:
                submitBind();
                break;
        }
    }

    private boolean isInputValid(boolean isShowTips) {
        // getPhone runs first and && short-circuits. So with isShowTips true and both fields
        // empty, only the phone field shows an error; the code is checked only once a phone is
        // present.
        return getPhone(isShowTips) != null && getVerifyCode(isShowTips) != null;
    }

    private void submitBind() {
        // Unlike the keystroke check, this check does set field errors. The texts are then read
        // again directly from the fields.
        if (!isInputValid(true)) return;
        String phone = phoneEt.getText().toString();
        String code = verifyCodeEt.getText().toString();

        // Dismissed in onResult(int, LoginResult). The loading dialog stays up until that callback runs.
        loadingDialog.show(getChildFragmentManager(), null);
        this.bindApi.bindMobile(getContext(), TAG, phone, code, null, this);
    }

    private String getVerifyCode(boolean isShowTips) {
        String code = verifyCodeEt.getText().toString();
        if (TextUtils.isEmpty(code)) {
            if (isShowTips) {
                verifyCodeEt.setError("请输入验证码");
            }
            return null;
        }

        return code;
    }

    private void requestVerifyCode() {
        String phone = getPhone(true);
        // An empty phone shows the field error and sends nothing, and no loading dialog is shown.
        if (phone == null) return;

        loadingDialog.show(getChildFragmentManager(), null);

        // The result arrives at onResult(int, BindMobileCode).
        this.bindApi.fetchBindMobileCode(getContext(), TAG, phone, this);
    }

    @Nullable
    private String getPhone(boolean isShowTips) {
        String text = phoneEt.getText().toString();
        if (TextUtils.isEmpty(text)) {
            if (isShowTips) {
                phoneEt.setError("请输入手机号码");
            }
            return null;
        }
        return text;
    }

    @Override
    public void onResult(int resultCode, BindMobileCode bindMobileCode) {
        loadingDialog.dismiss();
        String message;
        // This branch needs both an HTTP 200 code and a non-null body. If either is missing, the
        // code falls through to the generic network-error text and the countdown does not start.
        if (resultCode == HttpURLConnection.HTTP_OK && bindMobileCode != null) {
            // 发送成功,开始计时
            this.countDownTimer = new VerifyCodeTimer(60 * 1000l, 1000l);
            this.countDownTimer.start();

            message = MessageUtils.pickString(true, bindMobileCode.getMessage(), "验证码发送成功", "验证码发送失败");
        } else {
            message = "网络错误";
        }

        ToastUtil.with(getContext()).show(message);
    }

    @Override
    public void onResult(int resultCode, LoginResult data) {
        loadingDialog.dismiss();
        String message = MessageUtils.getResultMessage(data, "绑定成功", "绑定失败");
        ToastUtil.with(getContext()).show(message);
        // The result message is shown whatever the code. Only HTTP 200 closes the dialog and calls
        // the listener with the phone field's current text.
        if (resultCode == HttpURLConnection.HTTP_OK) {
            //绑定成功
            dismiss();
            if (this.listener != null) {
                this.listener.onBindSuccess(phoneEt.getText().toString());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks from reaching the code button once the fragment is destroyed. The
        // field is null if no code was ever sent successfully.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    /**
     * While counting, disables the code button and shows the seconds left; when finished, restores
     * the original label and re-enables the button.
     */
    private class VerifyCodeTimer extends CountDownTimer {
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 59 400 ms left shows "59s", and anything under 1 000 ms
            // shows "0s".
            BindMobileDialog.this.verifyCodeTv.setText(String.format(Locale.CHINESE, "%ds", millisUntilFinished / 1000));
            BindMobileDialog.this.verifyCodeTv.setEnabled(false);
            BindMobileDialog.this.verifyCodeTv.setSelected(true);
        }

        @Override
        public void onFinish() {
            BindMobileDialog.this.verifyCodeTv.setText("获取验证码");
            BindMobileDialog.this.verifyCodeTv.setEnabled(true);
            BindMobileDialog.this.verifyCodeTv.setSelected(false);
        }
    }

    public void setListener(BindSuccessListener l) {
        listener = l;
    }

    /**
     * The caller implements this and sets it through setListener. After a successful bind it
     * receives the phone text from the field.
     */
    public interface BindSuccessListener {
        void onBindSuccess(String mobile);
    }
}
