/*
 * Sends a phone verification code with a 60-second resend lockout, and posts a phone number plus
 * code to the user-info update endpoint. sendPhoneCode sets sending, disables the button and
 * starts the shared countdown before calling the API. The timer's ticks update the button text,
 * and its finish clears sending. The sending flag is the only guard against repeat sends while the
 * countdown runs.
 */
package com.lansator.bst.biz.product.win;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.ab.http.AbHttpResponseListener;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.util.AbStrUtil;
import com.lansator.api.ApiCallback;
import com.lansator.bst.api.product.account.AccountApi;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.util.ToastUtil;

public class PhoneCodePresenterImpl implements PhoneCodeContract.PhoneCodePresenter {
    PhoneCodeContract.PhoneCodeView view;
    /**
     * True from a send until the countdown finishes; only onFinish clears it, whatever the send
     * request returns.
     */
    boolean sending;
    Activity activity;
    private long countDownMillis = 60 * 1000L;
    /**
     * Created once with the presenter, so every send restarts the same timer. Ticks come about
     * once a second, and 45000 ms left shows 45秒.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(countDownMillis, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            view.setButtonText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            sending = false;
            view.setButtonEnabled(sending);
        }
    };

    public PhoneCodePresenterImpl(PhoneCodeContract.PhoneCodeView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void submitVerifyCode(String phone, String code, AbHttpResponseListener listener) {
        // A blank phone or code does nothing, and the listener is never called.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            postVerifyCode(null, phone, code, listener);
        }
    }

    private void postVerifyCode(String icon, String mobile, String code, AbHttpResponseListener mAbHttpListener) {
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(activity.getApplication());
        // Fields that AbStrUtil reports empty are replaced with "" so every parameter is still put
        // into the post.
        if (AbStrUtil.isEmpty(icon)) {
            icon = "";
        }
        if (AbStrUtil.isEmpty(mobile)) {
            mobile = "";
        }
        if (AbStrUtil.isEmpty(code)) {
            code = "";
        }
        // Without a logged-in user the post is skipped and the listener never hears back.
        if (AppState.currentUser == null) {
            return;
        }
        String url = ApiUrls.updateUserInfoUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("mobile", mobile);
        params.put("source", AppConfig.platformName);
        params.put("serial", LoginChecker.getDeviceId(activity));
        params.put("node", AppState.currentUser.getNode());
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("memberId", String.valueOf(AppState.currentUser.getUserId()));
        params.put("icon", icon);
        params.put("code", code);
        mAbHttpUtil.post(url, params, mAbHttpListener);
    }

    @Override
    public void sendPhoneCode(String mobile, ApiCallback<Update> callback) {
        // When not already sending, an empty or non-mobile number is rejected with a toast. While
        // sending, control falls through to the next check and returns quietly.
        if ((AbStrUtil.isEmpty(mobile) && !sending) || (!AbStrUtil.isMobileNo(mobile) && !sending)) {
            ToastUtil.getInstance(activity).show("请输入正确的手机号码");
            return;
        }
        if (sending) {
            return;
        }
        //启动计时器
        sending = true;
        // The view receives the sending flag itself: true here, false from onFinish.
        view.setButtonEnabled(sending);
        // The lockout starts before the request, so a failed send still waits out the full 60
        // seconds.
        countDownTimer.start();
        AccountApi.sendVerifyUpdate(activity, mobile, callback);
    }

    /**
     * Does nothing, because this presenter has no initial load.
     */
    @Override
    public void execute() {

    }
}
