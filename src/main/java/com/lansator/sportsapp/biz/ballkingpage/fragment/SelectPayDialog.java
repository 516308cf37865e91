/*
 * Shows a payment-method chooser for an order given by tjIds and money, creates the order on the
 * server, and hands the returned payload to Alipay or WeChat Pay. Arguments from newInstance are
 * read in onCreate. onActivityCreated fills in the price and message and fetches the method list,
 * which renderPayMethods turns into tagged rows. A picked method goes through requestPayment to
 * launchAlipay or launchWechatPay. Alipay results and the pay broadcast caught by
 * payResultReceiver both end in notifyPayResult, which posts EventBus events, calls the optional
 * PayResultListener and closes the dialog on success.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.alipay.sdk.app.PayTask;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.pay.alipay.PayResult;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.recommend.PaySuccessEvent;
import com.lansator.sportsapp.model.recommend.SelectPayInfo;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.util.RxTransformers;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectPayDialog extends BaseDialogFragment implements View.OnClickListener, StatusLayoutManager.OnRetryListener {
    /**
     * Bundle keys that newInstance uses to pass the order ids, the amount and an optional message
     * into onCreate.
     */
    public static final String PARAMS_TJIDS = "params_tjids";
    public static final String PARAMS_MONEY = "params_money";
    public static final String PARAMS_MSG = "params_msg";

    /**
     * requestPayment compares the chosen method with this value. A match goes to launchAlipay, and
     * every other value goes to launchWechatPay.
     */
    private static final String ALIPAY_METHOD = "23";
    private static final String WECHAT_METHOD = "25";

    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.alipay_layout)
    FrameLayout mAlipayLayout;
    @BindView(R.id.wx_layout)
    FrameLayout mWxLayout;
    @BindView(R.id.selection_layout)
    LinearLayout mSelectionLayout;
    @BindView(R.id.msg_tv)
    TextView mMsgTv;

    /**
     * Wraps mSelectionLayout in onCreateView, so a loading error replaces the method rows with an
     * error view whose retry calls onRetry.
     */
    private StatusLayoutManager statusView;
    private AbHttpUtil httpClient;
    private LoadingDialog2 loadingDialog;

    private String tjIds;
    private String money;
    private String msg;
    /**
     * Holds the server's method list, replaced whole by loadPayMethods; renderPayMethods builds
     * one row per entry in this order.
     */
    private List<SelectPayInfo.DataEntity> payMethods = new ArrayList<>();
    /**
     * Holds the Alipay subscription so onDestroyView can dispose it and keep the result consumers
     * from running after the view is gone.
     */
    private Disposable disposable;

    /**
     * Delegates with an empty message, so onActivityCreated leaves msg_tv with its layout text.
     */
    public static SelectPayDialog newInstance(String tjIds, String money) {
        return newInstance(tjIds, money, "");
    }

    public static SelectPayDialog newInstance(String tjIds, String money, String msg) {
        SelectPayDialog selectPayDialog = new SelectPayDialog();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_TJIDS, tjIds);
        bundle.putString(PARAMS_MONEY, money);
        bundle.putString(PARAMS_MSG, msg);
        selectPayDialog.setArguments(bundle);
        return selectPayDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside the dialog don't close it; the close button and a successful payment are
        // what dismiss it.
        setCanceledOnTouchOutside(false);
        statusView = new StatusLayoutManager.Builder(getActivity()).build();
        statusView.setOnRetryListener(this);
        httpClient = new AbHttpUtil(getActivity());
        loadingDialog = new LoadingDialog2();
        // getArguments is dereferenced directly, so the dialog has to be built through
        // newInstance.
        Bundle bundle = getArguments();
        tjIds = bundle.getString(PARAMS_TJIDS);
        money = bundle.getString(PARAMS_MONEY);
        msg = bundle.getString(PARAMS_MSG);

        // Listens from creation for the pay broadcast, which payResultReceiver treats as a
        // successful payment; the matching unregisterReceiver is in onDestroyView.
        IntentFilter intentFilter = new IntentFilter("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        getActivity().registerReceiver(payResultReceiver, intentFilter);
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus a 32dp margin: if 32dp converts to 96 px on a 1080
        // px screen, the window is 984 px wide, while the height stays as the layout asked.
        int width = ScreenUtil.getScreenWidth(getActivity()) - AbViewUtil.dip2px(getActivity(), 32f);
        window.setLayout(width, params.height);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));
        window.setWindowAnimations(R.style.DialogUpAnim);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be removed before the dialog gets its content view, so it is
        // done here in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_select_pay_dialog, container, false);
        ButterKnife.bind(this, view);
        // statusView needs the bound mSelectionLayout, so this follows ButterKnife.bind;
        // afterwards the manager can swap the rows for error or content states.
        statusView.wrapViewDefault(mSelectionLayout);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The amount is shown as given, with a yuan suffix: "12.5" becomes "12.5元". No number
        // formatting is applied.
        String moneyText = String.format("%s元", money);
        mPriceTv.setText(moneyText);
        if (!TextUtils.isEmpty(msg)) {
            mMsgTv.setText(msg);
        }
        loadPayMethods();
    }

    /**
     * An unparsable response or a transport failure shows the default error, and an empty list
     * shows a retry prompt. A non-empty list is rendered and then revealed. Retrying through
     * onRetry simply repeats this request.
     */
    private void loadPayMethods() {
        String url = ApiUrls.payMethodUrl;
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                SelectPayInfo selectPayInfo = JsonHelper.fromJson(response, SelectPayInfo.class);
                if (selectPayInfo == null) {
                    statusView.showErrorDefault();
                    return;
                }
                payMethods = selectPayInfo.getData();
                if (payMethods.size() == 0) {
                    statusView.showError("暂无支付方式，请点击重试");
                    return;
                }
                renderPayMethods();
                statusView.showContent();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                statusView.showErrorDefault();
            }
        });
    }

    /**
     * removeAllViews runs first so a retry doesn't duplicate rows. Rendering is skipped when the
     * activity is gone, because the response can arrive after the host has finished.
     */
    private void renderPayMethods() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mSelectionLayout.removeAllViews();
        for (int index = 0; index < payMethods.size(); index++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_pay_selection, mSelectionLayout, false);
            ImageView iconIv = view.findViewById(R.id.icon_iv);
            SelectPayInfo.DataEntity dataEntity = payMethods.get(index);
            // Each row's tag is the server method string, which onPayMethodSelected reads back.
            // The placeholder shown until the server icon loads is the WeChat one for method "5"
            // and the Alipay one for everything else.
            String method = dataEntity.getMethod();
            int placeHolderRes = R.drawable.icon_select_alipay;
            if (TextUtils.equals(method, "5")) {
                placeHolderRes = R.drawable.icon_select_wechat;
            }
            ImageLoader.getInstance().displayWithPlaceholder(dataEntity.getIcon(), iconIv, placeHolderRes);
            view.setTag(method);
            view.setOnClickListener(this);
            // A spacer 20dp wide and 10 px high goes before every row except the first, so three
            // methods give five children: row, spacer, row, spacer, row.
            if (index != 0) {
                View blank = new View(getActivity());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(AbViewUtil.dip2px(getActivity(), 20f), 10);
                blank.setLayoutParams(params);
                mSelectionLayout.addView(blank);
            }

            mSelectionLayout.addView(view);
        }
    }

    /**
     * Serves both the ButterKnife-bound close button and the row listeners set in
     * renderPayMethods. Clicks are routed by view id: the selection_layout id goes to
     * onPayMethodSelected, and close_btn dismisses without risking a state-loss exception.
     */
    @OnClick({R.id.close_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selection_layout:
                onPayMethodSelected(v);
                break;
            case R.id.close_btn:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Views whose tag is missing or is not a String are ignored, so only rows tagged with a method
     * string start a payment.
     */
    private void onPayMethodSelected(View v) {
        if (v.getTag() == null) return;
        Object object = v.getTag();
        if (object instanceof String) {
            String payMethod = (String) object;
            requestPayment(payMethod);
        }
    }

    /**
     * The timestamp is in seconds, so 12345678 ms gives "12345". The sign is SpanUtil.digest of
     * prefix, member id, method, tjIds, money, timestamp and suffix, concatenated in that order.
     * The same values are posted as parameters, so changing the order or any single field changes
     * the signature. UserManager must return a logged-in user here, since its member id is read
     * without a check.
     */
    private void requestPayment(final String payMethod) {
        User user = UserManager.getInstance().getUser(getActivity());
        String sign = "";
        String url = ApiUrls.orderCreateUrl;
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String origin = "YOUR_SIGN_PREFIX" + user.getMemberId() + payMethod + tjIds + money + timeStamp + "YOUR_SIGN_SUFFIX";
        sign = SpanUtil.digest(origin);
        AbRequestParams params = new AbRequestParams();
        params.put("payMethod", payMethod);
        params.put("tjIds", tjIds);
        params.put("money", money);
        params.put("timestamp", timeStamp);
        params.put("sign", sign);
        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                BaseModel baseModel = JsonHelper.fromJson(response, BaseModel.class);
                if (baseModel == null) {
                    ToastUtil.with(getActivity()).show("加载失败，请稍候重试");
                    return;
                }
                // Checked after parsing so that no payment SDK is launched for a finished
                // activity; an unparsable response still shows its toast first.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // data is the order payload: an order string for Alipay, or a JSON object that
                // launchWechatPay parses.
                String data = baseModel.getData();
                if (TextUtils.equals(payMethod, ALIPAY_METHOD)) {
                    // 支付宝
                    launchAlipay(data);
                } else {
                    // 微信支付
                    launchWechatPay(data);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    /**
     * PayTask.pay runs inside the Observable and waits for the Alipay flow to return a result
     * string; RxTransformers.applySchedulers decides the threads for that call and for the
     * consumers. PayResult parses the status: "9000" is handled as success, "8000" as awaiting
     * confirmation with no listener callback, and any other status or a thrown error as failure.
     * Type 1 in notifyPayResult marks this Alipay path.
     */
    private void launchAlipay(final String payInfo) {
        disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                PayTask alipay = new PayTask(getActivity());
                String result = alipay.pay(payInfo, true);
                e.onNext(result);
            }
        }).compose(RxTransformers.<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        PayResult payResult = new PayResult(result);
                        payResult.parse();
                        String resultState = payResult.getResultStatus();
                        if (TextUtils.equals(resultState, "9000")) {
                            showToast((CharSequence) "支付成功");
                            notifyPayResult(true, 1);
                            if (payResultListener != null) {
                                payResultListener.onPaySuccess();
                            }
                        } else {
                            // Every non-success status, "8000" included, posts a failed
                            // PaySuccessEvent but keeps the dialog open.
                            notifyPayResult(false, 1);
                            if (TextUtils.equals(resultState, "8000")) {
                                //  支付结果确认中
                                showToast((CharSequence) "支付结果确认中");
                            } else {
                                showToast((CharSequence) "支付失败");
                                if (payResultListener != null) {
                                    payResultListener.onPayFailure();
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast((CharSequence) "支付失败");
                        if (payResultListener != null) {
                            payResultListener.onPayFailure();
                        }
                    }
                });
    }

    /**
     * Builds a WeChat PayReq from the JSON in data. All seven keys must be present, because a
     * missing one throws JSONException and ends in the failure toast. Nothing here reports
     * success: the pay broadcast handled by payResultReceiver is what calls notifyPayResult(true,
     * 2).
     */
    private void launchWechatPay(String data) {
        if (TextUtils.isEmpty(data)) {
            ToastUtil.with(getActivity()).show("支付失败，请重试");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            PayReq payReq = new PayReq();
            payReq.appId = jsonObject.getString("appid");
            payReq.partnerId = jsonObject.getString("partnerid");
            payReq.prepayId = jsonObject.getString("prepayid");
            payReq.nonceStr = jsonObject.getString("noncestr");
            payReq.timeStamp = jsonObject.getString("timestamp");
            payReq.packageValue = jsonObject.getString("package");
            payReq.sign = jsonObject.getString("sign");
            payReq.extData = "app data";
            // Uses AppConfig.WX_APP_ID, and the method returns right after sendReq hands the
            // request to WeChat.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), AppConfig.WX_APP_ID);
            msgApi.sendReq(payReq);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.with(getActivity()).show("支付失败，请重试");
        }
    }

    @Override
    public void onRetry() {
        loadPayMethods();
    }

    /**
     * The loading dialog is a child of this dialog, held in getChildFragmentManager under the tag
     * "dialog".
     */
    private void showLoadingDialog() {
        loadingDialog.show(getChildFragmentManager(), "dialog");
    }

    private void hideLoadingDialog() {
        loadingDialog.dismissAllowingStateLoss();
    }

    /**
     * Posts a PaySuccessEvent with the outcome, the path type (1 for Alipay, 2 for the broadcast)
     * and tjIds. On success it also posts sendPlaySuccess, which WebViewFragment.onPlaySuccess
     * subscribes to, and closes the dialog.
     */
    private void notifyPayResult(boolean isSuccess, int type) {
        EventBus.getDefault().post(new PaySuccessEvent(isSuccess, type, tjIds));
        if (isSuccess) {
            EventBus.getDefault().post(new sendPlaySuccess());
            dismissAllowingStateLoss();
        }
    }

    /**
     * Optional callback set through setPayResultListener. Every use is null-checked, so leaving it
     * unset just skips the callbacks.
     */
    private PayResultListener payResultListener;

    /**
     * Any broadcast with the pay action counts as success; the action check repeats the
     * IntentFilter set in onCreate.
     */
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if ("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST".equals(action)) {
                // 支付成功通知
                notifyPayResult(true, 2);
                if (payResultListener != null) {
                    payResultListener.onPaySuccess();
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Disposing the Alipay subscription keeps its consumers from touching a destroyed view.
        // The receiver registered in onCreate is released here, so getActivity must still be
        // attached at this point.
        super.onDestroyView();
        if (disposable != null) {
            disposable.dispose();
        }
        getActivity().unregisterReceiver(payResultReceiver);
    }

    public void setPayResultListener(PayResultListener payResultListener) {
        this.payResultListener = payResultListener;
    }

    /**
     * onPaySuccess follows notifyPayResult on success, and onPayFailure follows a failure toast;
     * an Alipay "8000" status calls neither.
     */
    public interface PayResultListener {
        void onPaySuccess();

        void onPayFailure();

    }
}
