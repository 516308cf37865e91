/*
 * Dialog for changing the account's phone number with an SMS verification code. onCreate creates
 * the repository, loading dialog, 60-second timer and tip API. onActivityCreated sizes the window,
 * adds watchers that enable confirm only when both fields have text, applies the optional title
 * and loads a tip. The code button sends a request whose result starts the countdown. Confirm
 * submits the number and code, and on success notifies the listener and closes. Each request shows
 * progressDialog, which its result callback dismisses.
 */
package com.lansator.bst.biz.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.lansator.bst.api.account.AccountCallbacks;
import com.lansator.bst.api.account.AccountRepository;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.model.account.MobileBindTipInfo;
import com.lansator.bst.model.account.RegisterVerifyCode;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;

/**
 * Description :绑定手机号码
 */

@SuppressWarnings("ALL")
public class UpdateMobileDialog extends DialogFragment implements AccountCallbacks.VerifyCodeCallback, AccountCallbacks.LoginWithCredentialsCallback {
    /**
     * Argument key for an optional title shown in mTiipsTv; newInstance stores it and
     * onActivityCreated reads it.
     */
    public static final String ARG_TITLE = "title";

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.verify_code_et)
    EditText verifyCodeEt;
    @BindView(R.id.verify_code_tv)
    TextView verifyCodeTv;
    @BindView(R.id.positive_tv)
    TextView mPositiveTv;
    @BindView(R.id.tips_tv)
    TextView mTiipsTv;
    @BindView(R.id.bind_tips_tv)
    TextView bindTipsTv;

    /**
     * Serves both requests; this dialog is passed as the callback for each.
     */
    private AccountRepository bindApi;
    private LoadingDialog2 progressDialog;
    /**
     * Created once in onCreate and cancelled in onDestroy.
     */
    private VerifyCodeTimer countDownTimer;
    /**
     * May stay null, in which case a successful update only closes the dialog.
     */
    private OnPhoneUpdatedListener listener;

    private UserColumnApi userColumnApi;

    /**
     * hasPhone and hasVerifyCode record whether each field is non-empty. Both start false, so
     * confirm is enabled only after both fields get text.
     */
    boolean hasPhone;
    boolean hasVerifyCode;

    /**
     * Puts the title into the fragment's arguments, where onActivityCreated reads it back.
     */
    public static UpdateMobileDialog newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        UpdateMobileDialog fragment = new UpdateMobileDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);

        bindApi = new AccountRepository();
        progressDialog = new LoadingDialog2();

        // The timer keeps only a weak reference to this dialog.
        countDownTimer = new VerifyCodeTimer(UpdateMobileDialog.this);

        userColumnApi = new UserColumnApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bind_mobile, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    public void setupWindow() {
        // Without a window the method returns before sizing and before adding the text watchers.
        if (getDialog().getWindow() == null) {
            return;
        }

        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.dimAmount = 0.4f;

        getDialog().getWindow().setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Width is 88% of the screen; 1080 px gives 950.
        int width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.88f);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Each keystroke updates one flag and recomputes confirm from both flags.
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hasPhone = !TextUtils.isEmpty(s.toString());
                mPositiveTv.setEnabled(hasPhone && hasVerifyCode);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        verifyCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hasVerifyCode = !TextUtils.isEmpty(s.toString());
                mPositiveTv.setEnabled(hasPhone && hasVerifyCode);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because it needs both the dialog and the bound views.
        setupWindow();

        if (getArguments() != null) {
            String title = getArguments().getString(ARG_TITLE);

            // A missing or empty title leaves the layout's own text.
            if (!TextUtils.isEmpty(title)) {
                mTiipsTv.setText(title);
            }
        }

        loadBindTips();
    }

    private void loadBindTips() {
        // Asynchronous; on error nothing is changed, so bindTipsTv keeps the visibility set in the
        // layout.
        userColumnApi.getMobileBindTip(new ApiCallback<MobileBindTipInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MobileBindTipInfo> result) {
                if (!result.hasError()) {
                    MobileBindTipInfo tipInfo = result.getData();

                    // An empty tip hides the view entirely.
                    if (TextUtils.isEmpty(tipInfo.getTip())) {
                        bindTipsTv.setVisibility(View.GONE);
                    } else {
                        bindTipsTv.setVisibility(View.VISIBLE);

                        // Passes the view's current text color as the only entry of the color
                        // array.
                        Spanned span = SpanUtil.formatSpan(tipInfo.getTip(), new int[]{bindTipsTv.getCurrentTextColor()});
                        bindTipsTv.setText(span);
                    }
                }
            }
        });
    }

    @OnClick({R.id.verify_code_tv, R.id.positive_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verify_code_tv:
                requestVerifyCode();
                break;
            case R.id.positive_tv:
                submitBind();
                break;
        }
    }

    private void submitBind() {
        String phone = validatePhone();
        // validatePhone has already shown a toast when it returns null.
        if (phone == null) {
            return;
        }

        String verifyCode = verifyCodeEt.getText().toString();
        // Checked again although confirm is disabled while the field is empty.
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.getInstance(getContext()).show("请输入验证码");
            return;
        }

        // Dismissed in onResult(boolean, LoginResult, String, String).
        progressDialog.show(getChildFragmentManager(), null);
        // Passes null as the third argument. The outcome arrives in the four-argument onResult.
        bindApi.updateProfileIcon(getContext(), phone, null, verifyCode, this);
    }

    private void requestVerifyCode() {
        String phone = validatePhone();
        if (phone == null) {
            return;
        }

        progressDialog.show(getChildFragmentManager(), null);
        // The outcome arrives in onResult(boolean, RegisterVerifyCode).
        bindApi.requestVerifyCode(getContext(), phone, this);
    }

    /**
     * Returns the typed number, or null after a toast. It checks only that the text is non-empty
     * and exactly 11 characters long, so a 10-character entry is rejected, and the characters
     * themselves are not checked.
     */
    @Nullable
    private String validatePhone() {
        String phone = phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.getInstance(getContext()).show("请输入手机号");
            return null;
        }


        if (phone.length() != 11) {
            ToastUtil.getInstance(getContext()).show("请输入正确手机号");
            return null;
        }

        return phone;
    }

    /**
     * On success the code button is disabled until the countdown ends, which blocks new requests.
     * On failure the server message is shown, or a default text when result is null.
     */
    @Override
    public void onResult(boolean success, RegisterVerifyCode result) {
        progressDialog.dismiss();

        if (success) {
            verifyCodeTv.setEnabled(false);
            countDownTimer.start();
        } else {
            String msg = result != null ? result.getMessage() : "验证码获取失败";
            ToastUtil.getInstance(getContext()).show(msg);
        }
    }

    /**
     * Counts down 60 000 ms with a tick every 1000 ms and writes the remaining seconds into
     * verifyCodeTv.
     */
    private static class VerifyCodeTimer extends CountDownTimer {

        private WeakReference<UpdateMobileDialog> ownerRef;

        VerifyCodeTimer(UpdateMobileDialog owner) {
            super(60 * 1000, 1000);
            this.ownerRef = new WeakReference<UpdateMobileDialog>(owner);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division: 59 400 ms remaining becomes 59, shown as "59S".
            int second = (int) (millisUntilFinished / 1000);

            if (ownerRef != null) {
                ownerRef.get().verifyCodeTv.setText(MessageFormat.format("{0}S", second));
            }
        }

        @Override
        public void onFinish() {
            // Restores the button text and makes the button clickable again.
            if (ownerRef != null) {
                ownerRef.get().verifyCodeTv.setText("获取验证码");
                ownerRef.get().verifyCodeTv.setEnabled(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so no tick runs after the dialog is destroyed.
        countDownTimer.cancel();

        super.onDestroy();
    }

    @Override
    public void onResult(boolean success, LoginResult result, String phoneNum, String openId) {
        progressDialog.dismiss();
        ToastUtil.getInstance(getContext()).show(success ? "修改成功" : "修改失败");

        if (success) {
            if (listener != null) {
                listener.onPhoneUpdated(phoneNum);
            }

            dismiss();
        }
    }

    /**
     * Receives the new number after a successful update.
     */
    public interface OnPhoneUpdatedListener {
        void onPhoneUpdated(String phone);
    }

    public void setListener(OnPhoneUpdatedListener listener) {
        this.listener = listener;
    }
}
