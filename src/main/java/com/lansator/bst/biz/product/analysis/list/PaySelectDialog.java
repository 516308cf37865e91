/*
 * Shows a centered, full-width payment dialog for one analysis product. It reads the analysis and
 * product ids from its arguments, builds a PayPresenterImpl with them, and binds the loaded
 * PayInfoModel into a price line, a derate line, an optional coupon row and a list of pay methods.
 * Choosing a method either buys through ProductPayHelper or hands the method and amount to the
 * presenter, and startWeChatPay and startAliPay forward payment requests to PaymentTool. Picking a
 * coupon in UserCouponActivity passes its id to the presenter behind a loading dialog. Both
 * success callbacks dismiss the dialog and report true with the analysis id.
 */
package com.lansator.bst.biz.product.analysis.list;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.biz.product.analysis.pay.PayContract;
import com.lansator.bst.biz.product.analysis.pay.PayPresenterImpl;
import com.lansator.bst.biz.product.analysis.pay.PaymentTool;
import com.lansator.bst.biz.user.coupon.UserCouponActivity;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.product.PayInfoModel;
import com.lansator.bst.model.product.PayWayItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.util.ScreenUtils;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.Map;

/**
 * 选择支付方式弹窗
 *
 * Use the {@link PaySelectDialog#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PaySelectDialog extends DialogFragment implements View.OnClickListener, PayMethodAdapter.PayWayClickListener, PaymentTool.OnPayResultListener, PayContract.PayView, ProductPayHelper.PurchaseListener, StatusLayoutManager.OnRetryListener {

    /**
     * The argument keys double as the request parameter names that onCreate puts into the
     * presenter's map.
     */
    private static final String ARG_DATA_KEY = "";
    private static final String ARG_PRODUCT_ID = "productId";

    /**
     * Request code for the coupon picker; onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_COUPON = 0x0111;

    private static final String NO_COUPON = "-1";//不使用选中的优惠券

    private String analysisId;
    private String productId;

    private LinearLayout contentLayout;
    private TextView priceText;
    private TextView derateDescText;
    private TextView couponDescText;

    private LinearLayout couponLayout;

    private RecyclerView methodList;

    private DiffDelegateAdapter adapter;

    private PayContract.PayPresenter payPresenter;

    private PayInfoModel payInfo;

    private PaymentTool paymentTool;

    private ProductPayHelper orderPresenter;

    /**
     * Set through the setPresenter(PayResultListener) overload. When it is null, success still
     * closes the dialog but nobody is told.
     */
    private PayResultListener resultListener;

    /**
     * Created lazily on the first coupon selection and reused afterwards.
     */
    private LoadingDialog2 couponDialog;

    private StatusLayoutManager statusView;

    public PaySelectDialog() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     *
     * @param analysisId 解说ID
     * @return A new instance of fragment PaySelectDialog.
     */
    public static PaySelectDialog newInstance(String analysisId,String productId) {
        // Both ids go into the arguments so they survive recreation; onCreate reads them back.
        PaySelectDialog fragment = new PaySelectDialog();
        Bundle args = new Bundle();
        args.putString(ARG_DATA_KEY, analysisId);
        args.putString(ARG_PRODUCT_ID,productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, because onCreateView wraps the content layout with
        // it.
        statusView = new StatusLayoutManager.Builder(getContext()).build();
        statusView.setOnRetryListener(this);
        Map<String,String> paramMap = new ParamMap<>();
        // Without arguments the ids stay null and the presenter gets an empty parameter map.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            analysisId = bundle.getString(ARG_DATA_KEY,"");
            productId = bundle.getString(ARG_PRODUCT_ID,"");
            paramMap.put(ARG_DATA_KEY,analysisId);
            paramMap.put(ARG_PRODUCT_ID,productId);

        }
        // Built with this fragment as its view; a later setPresenter(PayContract.PayPresenter)
        // call replaces it.
        payPresenter = new PayPresenterImpl(this,paramMap);

        orderPresenter = new ProductPayHelper(getContext());
        orderPresenter.setPurchaseListener(this);

        paymentTool = new PaymentTool(getActivity());
        paymentTool.setResultListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // A window feature has to be requested before the dialog's content is set, which is why
        // this sits in onCreateView rather than onStart.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.fragment_sen_select_pay, container, false);
        contentLayout = view.findViewById(R.id.content_ll);
        priceText = view.findViewById(R.id.price_tv);
        derateDescText = view.findViewById(R.id.derate_desc_tv);
        couponDescText = view.findViewById(R.id.coupon_desc_tv);
        couponLayout = view.findViewById(R.id.coupon_ll);
        methodList = view.findViewById(R.id.method_rv);
        // Error and retry states are drawn over contentLayout, and a retry tap reaches onRetry.
        statusView.wrapViewDefault(contentLayout);
        couponDescText.setOnClickListener(this);
        View view1 = view.findViewById(R.id.close_iv);
        view1.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        Window window = dialog.getWindow();
        // Sizing is skipped when there is no window or the fragment is detached, since the screen
        // width needs the activity.
        if (window == null) {
            return;
        }
        if (getActivity()==null){
            return;
        }
        // The width is the full screen width and the height keeps what the window attributes
        // already hold; the transparent background lets the layout draw its own edges.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity       = Gravity.CENTER;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ScreenUtils.getScreenWidth(getActivity()), params.height);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        methodList.setLayoutManager(new LinearLayoutManager(getContext()));
        methodList.addItemDecoration(DividerFactory.createDefault(getContext()));


        adapter = new DiffDelegateAdapter(false,null);
        PayMethodAdapter payMethodAdapter = new PayMethodAdapter();
        payMethodAdapter.setListener(this);
        adapter.delegateManager.addDelegate(payMethodAdapter);
        methodList.setAdapter(adapter);

        payPresenter.setTicketId(NO_COUPON);//默认不使用优惠券
    }

    @Override
    public void onRetry() {
        payPresenter.execute();
    }

    @Override
    public void onPayInfoLoaded(ApiRequestResponse2<PayInfoModel> jsonResult) {
        // Closed whatever the outcome, so the loading dialog shown after a coupon pick also goes
        // away on error.
        dismissCouponDialog();
        if (jsonResult.hasException()) {
            statusView.showErrorDefault();
        } else {
            statusView.showContent();

            payInfo = jsonResult.getData();
            bindPayInfo();
        }
    }

    private void bindPayInfo() {
        // The label shows getPay, while the coupon picker in onClick receives getPrice.
        String priceStr = getString(R.string.global_price_unit, payInfo.getPay());

        priceText.setText(priceStr);

        derateDescText.setText(payInfo.getDerateDesc());

        PayInfoModel.CouponEntity coupon = payInfo.getCoupon();
        // With no coupon entity the whole coupon row is hidden, so its text cannot be tapped to
        // open the picker.
        if(coupon == null){
            couponLayout.setVisibility(View.GONE);
        }else{
            couponLayout.setVisibility(View.VISIBLE);
            couponDescText.setText(coupon.getDesc());
        }

        adapter.replaceItems(payInfo.getMethod());
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.get(getContext()).show(msg);
    }

    @Override
    public void startWeChatPay(PayReq param) {
        paymentTool.sendWxRequest(param);
    }

    @Override
    public void startAliPay(String param) {
        paymentTool.checkPermissionAndPay(param);
    }

    @Override
    public void setPresenter(PayContract.PayPresenter presenter) {
        this.payPresenter = presenter;
    }

    public void setPresenter(PayResultListener presenter){
        this.resultListener = presenter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.coupon_desc_tv) {
            // Taps before the first successful load are ignored because the picker needs the
            // price.
            if (payInfo == null) {
                return;
            }
            Intent intent = UserCouponActivity.createIntent(getContext(), payInfo.getPrice());
            startActivityForResult(intent, REQUEST_COUPON);
        } else if (id == R.id.close_iv) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onPayWaySelected(PayWayItem item) {

        if(payInfo == null){
            return;
        }

        // A pay way whose id is "0" takes the ProductPayHelper purchase path, which completes
        // through onPurchased. Every other id goes to the presenter with the item's method and
        // payInfo.getPay().
        if(TextUtils.equals(item.getId(),"0")){
            orderPresenter.setPayType(2)
                .setProductId(productId);
            orderPresenter.buyWithTicket("1",productId,analysisId,"",String.valueOf(payInfo.getPrice()),getChildFragmentManager());

        }else {
            payPresenter.pay(item.getMethod(),payInfo.getPay());
        }
    }

    @Override
    public void onPurchased(BstProductInfoItem productInfo) {
        // The dialog is dismissed before the listener is notified, and onSuccess follows the same
        // order for the PaymentTool path.
        dismissAllowingStateLoss();
        if(resultListener != null){
            resultListener.onResult(true,analysisId);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries a coupon id changes the ticket; cancelling keeps the
        // current one.
        if (requestCode == REQUEST_COUPON && resultCode == Activity.RESULT_OK && data.hasExtra(UserCouponActivity.EXTRA_COUPON_ID)) {
            String ticketId = data.getStringExtra(UserCouponActivity.EXTRA_COUPON_ID);

            // Shown before the presenter call, and onPayInfoLoaded closes it.
            showCouponDialog();
            payPresenter.setTicketId(ticketId);
        }
    }

    private void showCouponDialog() {
        if(couponDialog == null){
            couponDialog = new LoadingDialog2();
        }
        couponDialog.show(getChildFragmentManager(),null);
    }

    private void dismissCouponDialog() {
        if(couponDialog != null){
            couponDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(int id) {
        dismissAllowingStateLoss();
        if(resultListener != null){
            resultListener.onResult(true,analysisId);
        }
    }

    @Override
    public void onFailure(int id) {

    }

    /**
     * Implemented by the caller. state is true on every call this class makes, and id is the
     * analysis id taken from the arguments.
     */
    public interface PayResultListener{
        void onResult(boolean state,String id);
    }
}
