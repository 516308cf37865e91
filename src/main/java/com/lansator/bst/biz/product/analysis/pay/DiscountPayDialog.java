/*
 * Discounted payment bottom sheet: it loads price info for a product through a PayContract
 * presenter and pays with the method chosen in a list. onCreate turns the arguments into request
 * params (product id, tracking value, optional activity type) and creates PaymentTool and
 * PayPresenterImpl. onActivityCreated sets up the method list and calls presenter.execute, whose
 * result arrives in onPayInfoLoaded. A pay tap goes through confirmPay, an optional tips dialog
 * and startPay to presenter.pay. The presenter answers with startWeChatPay, startAliPay or
 * showMessage, and each of these hides the loading dialog. PaymentTool reports the outcome to
 * onSuccess or onFailure, which notify the optional PayResultListener.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.biz.login.BindMobileActivity;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.product.PayInfoModel;
import com.lansator.bst.model.product.PayWayItem;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

/**
 * 折扣的支付对话框
 */
public class DiscountPayDialog extends BottomSheetDialogFragment implements PaymentTool.OnPayResultListener
        , SelectPayWayDialog.OnPayWaySelectedListener, PayContract.PayView, StatusLayoutManager.OnRetryListener {

    /**
     * Argument keys; the activity type uses the inline key "actType".
     */
    private static final String ARG_PRODUCT = "params_product";
    private static final String ARG_TJ = "params_tj";
    private static final String ARG_MSG = "params_msg";

    @BindView(R.id.price_tv)
    TextView mPriceTv;

    @BindView(R.id.pay_tv)
    TextView mPayTv;

    @BindView(R.id.discount_tips_tv)
    TextView mDiscountTipsTv;

    @BindView(R.id.recharge_desc_tv)
    TextView mRechargeDescTv;
    @BindView(R.id.recharge_title_tv)
    TextView mRechargeTitleTv;

    @BindView(R.id.pay_name_tv)
    TextView mPayNameTv;
    @BindView(R.id.pay_way_rv)
    RecyclerView mPayWayRv;

    /**
     * Sends WeChat and Alipay requests and reports back to this dialog through
     * OnPayResultListener. onDestroyView calls its onDestroy.
     */
    private PaymentTool paymentTool;

    /**
     * Tracking value from the arguments. It goes into the request params and into trackPayClick.
     */
    private String trackParam;

    private PayContract.PayPresenter presenter;

    private PayInfoModel payInfo;

    /**
     * Set only through onPayWaySelected. The id used for paying comes from payMethodDelegate
     * instead.
     */
    private PayWayItem selectedPayWay;

    private SelectPayWayDialog payWaySelectDialog;

    private StatusLayoutManager statusHelper;
    private LoadingDialog2 loadingDialog;

    private DiffDelegateAdapter adapter;
    /**
     * Renders the payment methods and holds the chosen id that startPay reads.
     */
    private PayMethodItemDelegate payMethodDelegate;
    @BindView(R.id.msg_tv)
    TextView mMsgTv;

    /**
     * Optional text from the arguments. When it is empty, mMsgTv keeps the layout's own text.
     */
    private String message;

    /**
     * Passes an empty activity type, which onCreate leaves out of the request params.
     */
    public static DiscountPayDialog newInstance(String productId, String tj, String msg) {
        return newInstance(productId, tj, msg, "");
    }

    public static DiscountPayDialog newInstance(String productId, String tj, String msg, String activityType) {
        Bundle args = new Bundle();
        args.putString(ARG_PRODUCT, productId);
        args.putString(ARG_TJ, tj);
        args.putString(ARG_MSG, msg);
        args.putString("actType", activityType);
        DiscountPayDialog fragment = new DiscountPayDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Optional, and set through setPresenter(PayResultListener). It receives true on success and
     * false on failure.
     */
    private PayResultListener resultListener;

    public interface PayResultListener {
        void onResult(boolean success);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These defaults are used when the dialog has no arguments.
        String productId = "", activityType = "";
        Bundle bundle = getArguments();
        if (null != bundle) {
            productId = bundle.getString(ARG_PRODUCT);
            trackParam = bundle.getString(ARG_TJ);
            activityType = bundle.getString("actType");
        }

        // Request params handed to PayPresenterImpl. actType is added only when it is non-empty.
        Map<String, String> extra = new ParamMap<>();
        extra.put("productId", productId);
        extra.put("", trackParam);
        if (!TextUtils.isEmpty(activityType)) {
            extra.put("actType", activityType);
        }

        message = bundle.getString(ARG_MSG);

        // Must exist before onCreateView, which inflates the layout through it.
        statusHelper = new StatusLayoutManager.Builder(getContext()).build();
        statusHelper.setOnRetryListener(this);
        paymentTool = new PaymentTool(getActivity());
        paymentTool.setResultListener(this);
        // The presenter gets this view and the request params; execute is not called until
        // onActivityCreated.
        presenter = new PayPresenterImpl(this, extra);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating through the status wrapper lets showErrorDefault and showContent swap the
        // whole layout. ButterKnife binds against the wrapped root.
        View view = statusHelper.wrapLayoutDefault(R.layout.fragment_discount_pay_dialog);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != getDialog()) {
            // Opens the sheet fully instead of at its peek height.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(getDialog().findViewById(android.support.design.R.id.design_bottom_sheet));
            if (null != behavior) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPayWayRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // One-pixel grey dividers, including one after the last method.
        mPayWayRv.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                .showLastDivider()
                .build());
        adapter = new DiffDelegateAdapter(false, null);
        payMethodDelegate = new PayMethodItemDelegate();
        adapter.delegateManager.addDelegate(payMethodDelegate);
        mPayWayRv.setAdapter(adapter);

        if (!TextUtils.isEmpty(message)) {
            mMsgTv.setText(message);
        }

        // First load; the result comes back in onPayInfoLoaded.
        presenter.execute();
    }


    @Override
    public void onRetry() {
        // Reruns the same load as onActivityCreated.
        presenter.execute();
    }

    /**
     * Part of PayContract.PayView. It replaces the presenter created in onCreate.
     */
    @Override
    public void setPresenter(PayContract.PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPayInfoLoaded(ApiRequestResponse2<PayInfoModel> result) {
        // A failure shows the error layout, whose retry calls execute again. Success stores
        // payInfo and binds it.
        if (result.hasException()) {
            statusHelper.showErrorDefault();
        } else {
            statusHelper.showContent();
            payInfo = result.getData();
            bindPayInfo();
        }
    }

    @Override
    public void showMessage(String msg) {
        hideLoading();
        ToastUtil.getInstance(getContext()).showToast(msg);
    }

    @Override
    public void startWeChatPay(PayReq req) {
        // The loading dialog is closed before the WeChat request is handed off.
        hideLoading();
        paymentTool.sendWxRequest(req);
    }

    @Override
    public void startAliPay(String orderString) {
        // The loading dialog is closed before PaymentTool starts Alipay.
        hideLoading();
        paymentTool.checkPermissionAndPay(orderString);
    }

    /**
     * Each optional text view is hidden when its field is empty and shown with the text otherwise.
     * The method list is replaced with the methods from payInfo.
     */
    private void bindPayInfo() {
        mPriceTv.setText(payInfo.getPrice());
        mPayTv.setText(String.format("", payInfo.getPay()));
        if (TextUtils.isEmpty(payInfo.getDerateDesc())) {
            mDiscountTipsTv.setVisibility(View.GONE);
        } else {
            mDiscountTipsTv.setVisibility(View.VISIBLE);
            mDiscountTipsTv.setText(payInfo.getDerateDesc());
        }

        adapter.replaceItems(payInfo.getMethod());

        if (TextUtils.isEmpty(payInfo.getPayDesc())) {
            mRechargeDescTv.setVisibility(View.GONE);
        } else {
            mRechargeDescTv.setVisibility(View.VISIBLE);
            mRechargeDescTv.setText(payInfo.getPayDesc());
        }
        if (TextUtils.isEmpty(payInfo.getPayTitle())) {
            mRechargeTitleTv.setVisibility(View.GONE);
        } else {
            mRechargeTitleTv.setVisibility(View.VISIBLE);
            mRechargeTitleTv.setText(payInfo.getPayTitle());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter and releases PaymentTool when the view goes.
        presenter.stop();
        paymentTool.onDestroy();
    }


    /**
     * The pay button goes through confirmPay; the recharge title opens the recharge page.
     */
    @OnClick({R.id.pay_tv, R.id.recharge_title_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.pay_tv) {
            confirmPay();
        } else if (id == R.id.recharge_title_tv) {
            openRechargeUrl();
        }

    }

    private void confirmPay() {
        // When payInfo carries a tip description, a tips dialog appears first: the right button
        // pays and the left opens the recharge page. Otherwise it pays directly. The click is
        // tracked either way, with an empty price when payInfo has not loaded.
        if (null != payInfo && !TextUtils.isEmpty(payInfo.getTipDesc())) {
            new CommonTipsDialog.Builder(this)
                    .setContent("")
                    .setRightButton("", new CommonTipsDialog.OnTipsClickListener() {
                        @Override
                        public void onTipsClick(int i, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                            startPay();
                        }
                    })
                    .setLeftButton("", new CommonTipsDialog.OnTipsClickListener() {
                        @Override
                        public void onTipsClick(int i, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                            openRechargeUrl();
                        }
                    })
                    .showDialog();
        } else {
            startPay();
        }
        StatisticHelper.trackPayClick(getContext(), "", trackParam, null == payInfo ? "" : payInfo.getPrice());
    }

    private void startPay() {
        // Does nothing until pay info has loaded.
        if (null == payInfo || null == payMethodDelegate) {
            return;
        }
        // This loading dialog is closed by showMessage, startWeChatPay or startAliPay.
        showLoading();
        // Sends the method id chosen in the list together with the amount from payInfo.
        presenter.pay(payMethodDelegate.getSelectedId(),
                payInfo.getPay());

    }


    private void openRechargeUrl() {
        // Does nothing until payInfo has a recharge URL.
        if (null == payInfo || TextUtils.isEmpty(payInfo.getPayUrl())) {
            return;
        }
        startActivity(CommonWebActivity.newIntent(getContext(), payInfo.getPayUrl()));
    }


    private void showPayWaySelector() {
        // Returns unless both payInfo and selectedPayWay are set.
        if (null == payInfo || null == selectedPayWay) {
            return;
        }
        List<PayWayItem> payWays = payInfo.getMethod();
        payWaySelectDialog = SelectPayWayDialog.newInstance(payWays,
                null == selectedPayWay ? "25" : selectedPayWay.getId());
        // The selector reports back through onPayWaySelected.
        payWaySelectDialog.setSelectionListener(this);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(payWaySelectDialog, payWaySelectDialog.getClass().getName());
        // commitAllowingStateLoss lets the selector be added even after the host's state is saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onPayWaySelected(PayWayItem payWayItem) {
        selectedPayWay = payWayItem;
    }

    /**
     * Users with no mobile number on their account are sent to BindMobileActivity. Then the
     * listener is told the payment succeeded, and the sheet closes.
     */
    @Override
    public void onSuccess(int payType) {
        if (TextUtils.isEmpty(UserManager.getInstance().getUser(getContext()).getMobile())) {
            startActivity(new Intent(getContext(), BindMobileActivity.class));
        }
        if (null != resultListener) {
            resultListener.onResult(true);
        }
        dismissAllowingStateLoss();
    }

    /**
     * The sheet stays open after a failure, so the user can pay again.
     */
    @Override
    public void onFailure(int errorCode) {
        if (null != resultListener) {
            resultListener.onResult(false);
        }
    }

    private void showLoading() {
        loadingDialog = new LoadingDialog2();
        // Shown through getFragmentManager, so the loading dialog lives in the host's fragment
        // manager.
        loadingDialog.show(getFragmentManager(), loadingDialog.getClass().getName());
    }

    private void hideLoading() {
        // The isAdded check skips a dialog that was never shown or has already been removed.
        // dismissAllowingStateLoss also works after state is saved.
        if (null != loadingDialog && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Stores the PayResultListener that onSuccess and onFailure notify.
     */
    public void setPresenter(PayResultListener listener) {
        this.resultListener = listener;
    }
}
