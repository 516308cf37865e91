/*
 * Runs payments for one FragmentActivity over three channels and reports results through a single
 * OnPayResultListener with an int type. For Alipay, checkPermissionAndPay asks for storage and
 * phone-state permissions, and only when all are granted runs the blocking PayTask off the main
 * thread and maps its status. WeChat requests go out through sendWxRequest and come back as an
 * action_wx_pay broadcast. Results that arrive in an Intent with a pay_result extra are handled in
 * onActivityResult, which the activity must forward. Success paths also send BROADCAST_ACTION, and
 * ON_DESTROY unregisters the receiver and disposes any pending Alipay call.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.ab.util.AbStrUtil;
import com.alipay.sdk.app.PayTask;
import com.lansator.sportsapp.biz.pay.alipay.PayResult;
import com.lansator.sportsapp.biz.pay.task.OrderRequestTask;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.util.RxTransformers;
import com.lansator.permission.GrantedCallback;
import com.lansator.permission.PermissionRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Des：支付工具
 */
public class PaymentTool implements LifecycleObserver {


    /**
     * 微信回调
     */
    private BroadcastReceiver wxReceiver = new BroadcastReceiver() {
        // Any action_wx_pay broadcast counts as a WeChat completion and is reported as
        // onSuccess(18); the contents of the intent are never read.
        @Override
        public void onReceive(Context context, Intent intent) {
            onWxCallback();
        }
    };

    private FragmentActivity activity;
    private final IWXAPI wxApi;
    private OnPayResultListener resultListener;
    /**
     * Holds only the latest Alipay subscription, so a second payByAlipay replaces the reference to
     * the first.
     */
    private Disposable payDisposable;

    /**
     * Registers the WeChat receiver at once and relies on the lifecycle observer to unregister it
     * on ON_DESTROY, so each instance belongs to exactly one activity.
     */
    public PaymentTool(FragmentActivity activity) {
        this.activity = activity;
        this.wxApi = WXAPIFactory.createWXAPI(this.activity.getApplicationContext(), AppConfig.wxAppId);

        IntentFilter filter = new IntentFilter("action_wx_pay");

        activity.registerReceiver(wxReceiver, filter);
        activity.getLifecycle().addObserver(this);

        this.activity.getLifecycle().addObserver(this);
    }

    /**
     * 设置结果监听器
     */
    public void setResultListener(OnPayResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * 根据订单支付类型解析订单
     *
     * @param payType 订单支付类型
     * @return 支付类型
     */
    public static int resolvePayType(String payType) {
        // Only the last decimal digit of the parsed number matters: 3 gives 17, 5 gives 18, and
        // anything else gives 19. Example: "23" gives 23 % 10 = 3 and returns 17, and "25" returns
        // 18. A negative value such as -3 has remainder -3 in Java and falls to 19.
        int p = NumberUtil.parseInt(payType);
        switch (p % 10) {
            case 3:
                return 17;
            case 5:
                return 18;
            default:
                return 19;
        }
    }

    public void requestPayOrder(String id) {
        new OrderRequestTask(activity).execute(id);
    }

    /**
     * When the callback reports a partial grant, the payment is skipped and the result listener is
     * never called.
     */
    public void checkPermissionAndPay(final String orderInfo) {
        new PermissionRequest.Builder(activity)
                .setRationaleMessage("支付宝支付需要授予权限，请到设置页面打开所需权限")
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .setGrantedListener(new GrantedCallback() {
                    @Override
                    public void onGranted(List<String> permissionList, boolean isGrantedAll) {
                        if (isGrantedAll) {
                            payByAlipay(orderInfo);
                        }
                    }
                })
                .build();
    }

    private void payByAlipay(final String orderInfo) {
        // PayTask.pay blocks until the Alipay flow returns, so it runs inside Observable.create on
        // the schedulers set by RxTransformers.applySchedulers, and the status is handled in the
        // consumer.
        payDisposable = Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(orderInfo, true);
                e.onNext(result);
            }
        }).compose(RxTransformers.applySchedulers()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                PayResult payResult = new PayResult(s);
                payResult.parse();
                String resultStatus = payResult.getResultStatus();
                // Only "9000" takes the success path. "8000" shows a different message but is
                // still reported as a failure, as is any other status or a thrown error, always
                // with type 17.
                if (TextUtils.equals(resultStatus, "9000")) {
                    showToast("支付成功");
                    onAlipaySuccess();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    showToast("支付结果确认中");
                    onAlipayFailed();
                } else {
                    showToast("支付失败");
                    onAlipayFailed();
                }


            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast("支付失败");

                onAlipayFailed();
            }
        });

    }

    public void sendWxRequest(PayReq req) {
        wxApi.sendReq(req);
    }

    /**
     * Only intents whose extras hold a non-empty pay_result of success, fail or cancel (ignoring
     * case) are acted on; anything else, including a null intent, is ignored. Fail and cancel both
     * end in onFailure(19).
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        if(data.getExtras() != null && data.getExtras().containsKey("pay_result")){
            String msg;
            String payResultMsg = data.getExtras().getString("pay_result");
            if(!AbStrUtil.isEmpty(payResultMsg)) {
                if (payResultMsg.equalsIgnoreCase("success")) {// 支付成功
                    msg = " 支付成功! ";
                    showToast(msg);
                    onPaySuccessResult();
                } else if (payResultMsg.equalsIgnoreCase("fail")) {// 支付失败
                    msg = " 支付失败! ";
                    showToast(msg);
                    onPayFailResult();
                } else if (payResultMsg.equalsIgnoreCase("cancel")) {// 用户中途取消
                    msg = " 你已取消了本次订单的支付! ";
                    showToast(msg);
                    onPayCancelResult();
                }
            }
        }
    }

    /**
     * This channel reports success and failure with the same type 19; the listener can tell them
     * apart only by which method is called.
     */
    private void onPaySuccessResult() {
        sendPayBroadcast();
        if (resultListener != null) {
            resultListener.onSuccess(19);
        }
    }

    private void onPayFailResult() {
        if (resultListener != null) {
            resultListener.onFailure(19);
        }
    }

    private void onPayCancelResult() {
        if (resultListener != null) {
            resultListener.onFailure(19);
        }
    }

    private void onAlipaySuccess() {
        sendPayBroadcast();
        if (resultListener != null) {
            resultListener.onSuccess(17);
        }
    }

    private void onAlipayFailed() {
        if (resultListener != null) {
            resultListener.onFailure(17);
        }
    }

    /**
     * This channel has no failure path here; onSuccess(18) is the only thing it ever reports.
     */
    private void onWxCallback() {
        if (resultListener != null) {
            resultListener.onSuccess(18);
        }
    }

    /**
     * 发送支付广播
     */
    private void sendPayBroadcast() {
        // Sent on Alipay success and on pay_result success but not on the WeChat callback, so
        // receivers of BROADCAST_ACTION hear only about those two.
        Intent intent = new Intent(BROADCAST_ACTION);

        activity.sendBroadcast(intent);
    }

    private void showToast(String msg) {
        ToastUtil.getInstance(activity).show(msg);
    }

    /**
     * Nulling wxReceiver makes a repeated ON_DESTROY skip the second unregisterReceiver, which
     * would otherwise throw IllegalArgumentException.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (wxReceiver != null) {
            activity.unregisterReceiver(wxReceiver);
            wxReceiver = null;
        }
        if (payDisposable != null) {
            payDisposable.dispose();
        }
    }

    private static final String RESULT_KEY_SUCCESS = "success";
    private static final String RESULT_KEY_FAIL = "fail";
    private static final String RESULT_KEY_CANCEL = "cancel";

    /**
     * The methods above pass the literal numbers 17, 18 and 19 rather than these names, so
     * changing a value here does not change what is reported.
     */
    public static final int RESULT_SUCCESS = 17;
    public static final int RESULT_WECHAT_CALLBACK = 18;
    public static final int RESULT_FAILED = 19;

    public static final String BROADCAST_ACTION = "com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST";

    public interface OnPayResultListener {
        /**
         * 成功（微信类型的支付是指支付动作完成，具体结果需要使用者进行结果查询）
         */
        void onSuccess(int type);


        /**
         * 失败
         */
        void onFailure(int type);
    }

}
