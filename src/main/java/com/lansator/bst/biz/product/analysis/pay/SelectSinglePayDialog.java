/*
 * Shows a bottom sheet that lists payment methods for one fixed amount, creates an order for the
 * chosen method and launches Alipay or WeChat Pay through PaymentTool. newInstance packs the pay
 * type, tjIds and money into the arguments. onCreate reads them back and builds the loading
 * helper, the server API and the payment tool. onViewCreated sets up the list and labels and
 * starts loading the methods. Tapping pay creates the order, and PaymentTool reports back to
 * onSuccess or onFailure, which pass a boolean to the caller's listener. onDestroyView disposes
 * pending requests and the payment tool.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.pay.PayServerApi;
import com.lansator.bst.biz.login.BindMobileActivity;
import com.lansator.bst.model.product.PayWayItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示支付方式的对话框
 */
public class SelectSinglePayDialog extends BottomSheetDialogFragment implements PaymentTool.OnPayResultListener, StatusLayoutManager.OnRetryListener {
    public static final String PARAMS_TJIDS = "params_tjids";
    public static final String PARAMS_MONEY = "params_money";
    public static final String PARAMS_TYPE = "params_type";
    private static final String PAY_CODE_ONE = "23";
    private static final String PAY_CODE_TWO = "25";
    @BindView(R.id.pay_name_tv)
    TextView mPayNameTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.discount_tips_tv)
    TextView mDiscountTipsTv;
    @BindView(R.id.pay_way_rv)
    RecyclerView mPayWayRv;
    @BindView(R.id.pay_tv)
    TextView mPayTv;
    private DiffDelegateAdapter adapter;
    private PayMethodItemDelegate payMethodDelegate;
    private PaymentTool paymentTool;
    private StatusLayoutManager loadingHelper;
    private OnPayResultListener resultListener;
    private LoadingDialog2 loadingDialog;
    private List<PayWayItem> payWayItems;
    private PayServerApi serverApi;
    private PayWayItem selectedItem;
    private String payType;
    private String tjIds;
    private String money;

    /**
     * Values travel in the arguments Bundle rather than in fields, so they survive the system
     * recreating the fragment.
     */
    public static SelectSinglePayDialog newInstance(String payType, String tjIds, String money) {
        SelectSinglePayDialog dialog = new SelectSinglePayDialog();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_TJIDS, tjIds);
        bundle.putString(PARAMS_MONEY, money);
        bundle.putString(PARAMS_TYPE, payType);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set only in newInstance; a dialog built with the bare constructor has
        // none, and getArguments() returns null here.
        payType = getArguments().getString(PARAMS_TYPE);
        tjIds = getArguments().getString(PARAMS_TJIDS);
        money = getArguments().getString(PARAMS_MONEY);

        // The helper switches between loading, content and error states around the layout, and
        // calls onRetry when the user retries after an error.
        loadingHelper = new StatusLayoutManager.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);
        serverApi = new PayServerApi(getContext());
        // Needs the hosting Activity. Results come back through onSuccess and onFailure.
        paymentTool = new PaymentTool(getActivity());
        paymentTool.setResultListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is wrapped by the status helper, and ButterKnife binds the @BindView fields
        // against that wrapped view.
        View view = loadingHelper.wrapLayoutDefault(R.layout.fragment_single_pay);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPayWayRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a 1px light gray line under every row, the last one included.
        mPayWayRv.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.light_gray))
                .showLastDivider().build());
        adapter = new DiffDelegateAdapter(false, null);
        payMethodDelegate = new PayMethodItemDelegate();
        adapter.delegateManager.addDelegate(payMethodDelegate);
        mPayWayRv.setAdapter(adapter);

        mPayNameTv.setText("费用: ");
        // Both labels show the money string exactly as passed in; for example, "12.5" becomes
        // 12.5元 in the price label.
        mPriceTv.setText(String.format("%s元", money));
        mPayTv.setText(String.format("立即支付 %s 元", money));
        loadPayWays();
    }

    private void loadPayWays() {
        serverApi.fetchPayMethods(new ApiCallback<List<PayWayItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<PayWayItem>> response) {
                // On failure the helper shows its error view, from which onRetry can start again.
                // On success the content appears and the list is replaced with the returned
                // methods.
                if (response.hasException()) {
                    loadingHelper.showErrorDefault();
                } else {
                    loadingHelper.showContent();
                    payWayItems = response.getData();
                    refreshAdapter();
                }
            }
        });
    }

    private void refreshAdapter() {
        adapter.replaceItems(payWayItems);
    }

    @Override
    public void onRetry() {
        // Retry repeats the whole request from the start.
        loadPayWays();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        serverApi.disposeAll();
        // Pending requests and the payment tool are released together when the view goes away.
        paymentTool.onDestroy();
    }

    @Override
    public void onSuccess(int payType) {
        // After a successful payment, a user with no mobile number is sent to bind one; either way
        // the listener is told true and the sheet closes.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser(getContext()).getMobile())) {
            startActivity(new Intent(getContext(), BindMobileActivity.class));
        }
        if (resultListener != null) {
            resultListener.onResult(true);
        }
        // The sheet closes even if the host's state is already saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onFailure(int payType) {
        // A failed payment leaves the sheet open, so the user can try again or choose another
        // method.
        if (resultListener != null) {
            resultListener.onResult(false);
        }
    }

    public void setResultListener(OnPayResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @OnClick(R.id.pay_tv)
    public void onViewClicked() {
        // A new loading dialog is shown on each tap; hideLoading dismisses only the latest one,
        // before the response is handled.
        showLoading();
        // The selected id is sent to createOrder as the pay method and later passed to
        // resolvePayType.
        final String payId = payMethodDelegate.getSelectedId();
        serverApi.createOrder(payId, tjIds, money, payType, new ApiCallback<BaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<BaseModel> response) {
                hideLoading();
                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
                } else {
                    BaseModel model = response.getData();
                    String orderInfo = model.getData();
                    // Empty data means no order was created, and the server's msg is shown
                    // instead.
                    if (TextUtils.isEmpty(orderInfo)) {
                        ToastUtil.getInstance(getContext()).show(model.getMsg());
                    } else {
                        handlePayResponse(payId, orderInfo);
                    }
                }
            }
        });
    }

    private void handlePayResponse(String payId, String orderInfo) {
        // This local int hides the payType field, which holds the string given to newInstance.
        // Here it is the code resolved from payId: 17 selects Alipay, and any other code expects
        // WeChat Pay JSON.
        final int payType = PaymentTool.resolvePayType(payId);
        if (payType == 17) {
            startAliPay(orderInfo);
        } else {
            try {
                // Every key is required: a missing one throws JSONException, so no half-filled
                // request is sent and a retry toast appears.
                JSONObject json = new JSONObject(orderInfo);
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("package");
                req.sign = json.getString("sign");
                req.extData = "app data";

                startWeChatPay(req);
            } catch (JSONException e) {
                e.printStackTrace();

                ToastUtil.getInstance(getContext()).show("创建订单失败, 请稍候重试");
            }
        }
    }
    
    /**
     * 前往微信支付
     */
    public void startWeChatPay(PayReq request) {
        paymentTool.sendWxRequest(request);
    }

    /**
     * 开启支付宝支付
     */
    public void startAliPay(String orderInfo) {
        paymentTool.checkPermissionAndPay(orderInfo);
    }

    private void showLoading() {
        loadingDialog = new LoadingDialog2();
        // The loading dialog is added to the same fragment manager as this sheet, tagged with its
        // class name.
        loadingDialog.show(getFragmentManager(), loadingDialog.getClass().getName());
    }

    private void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public interface OnPayResultListener {
        void onResult(boolean isSuccess);
    }
}
