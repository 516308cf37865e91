/*
 * Shows a product-group page for the group id in its arguments. PayHelper loads the group either
 * when the view is created or, when lazy loading was requested, through loadData. onProductResult
 * then fills the header, prices, pay buttons and SMS setting and embeds a child fragment. Clicks
 * on the SMS row, pay, grab and customer-service views start their flows, gated on login, a bound
 * mobile number or the account balance. Request results come back through the implemented
 * callbacks, which dismiss loading views and update shared state such as product and
 * receiveMessage.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.biz.realwin.GrabFinancialMenuDialog;
import com.lansator.sportsapp.biz.realwin.GrabSuccessDialog;
import com.lansator.sportsapp.biz.realwin.JinYuManTangFragment;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.product.ProductGroupModel;
import com.lansator.sportsapp.service.ApiCallbacks;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.FragmentSwitcher;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.dialog.AlertDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RealSuccessFragment extends LazyLoadFragment implements GrabFinancialMenuDialog.OnResultListener, BindMobileDialog.BindSuccessListener, ApiCallbacks.ProductCallback, ApiCallbacks.FinancialInfoCallback {
    private static final String ARG_IS_LAZY_LOAD = "is_lazy_load";
    private static final String ARG_GROUP_ID = "group_id";
    /**
     * Passed with every PayHelper request as its tag.
     */
    private static final String TAG = RealSuccessFragment.class.getCanonicalName();
    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.expert_header_iv)
    RoundedImageView expertHeaderIv;
    @BindView(R.id.expert_intro_tv)
    TextView expertIntroTv;
    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.pay_main_title_tv)
    TextView payMainTitleTV;
    @BindView(R.id.pay_sub_title_tv)
    TextView paySubTitleTv;
    @BindView(R.id.set_msg_tv)
    TextView msgSettingTv;
    @BindView(R.id.set_msg_ll)
    LinearLayout msgSettingLl;
    @BindView(R.id.imag_set_msg)
    ImageView msgSettingIv;
    @BindView(R.id.set_img_line)
    ImageView msgSettingLine;
    @BindView(R.id.set_msginfo_tv)
    TextView msgSettingInfoTv;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.current_price_tv)
    TextView currentPriceTv;
    @BindView(R.id.kf_tv)
    ImageView kfTv;
    /**
     * Makes the product and SMS-setting requests; results come back through the callback methods
     * this class implements.
     */
    private PayHelper presenter;
    private LoadingDialog2 loadingDialog;
    private RetryClickListener retryListener;
    private FragmentSwitcher fragmentSwitcher;
    /**
     * SMS receive state, set from the loaded product and from each setting result; a toggle
     * requests the opposite value.
     */
    private boolean receiveMessage;
    /**
     * Null until a product load succeeds.
     */
    private ProductGroupModel.DataBean product;
    /**
     * Decides which path sends the first load: loadData when true, onViewCreated when false, so
     * only one of them fires it.
     */
    private boolean lazyLoad;
    private String groupId;
    /**
     * Records why the bind-mobile dialog was opened, so onBindSuccess knows whether to continue
     * with the SMS toggle.
     */
    private boolean bindForGrab;

    public static RealSuccessFragment newInstance(boolean lazyLoad, String groupId) {
        RealSuccessFragment fragment = new RealSuccessFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_LAZY_LOAD, lazyLoad);
        args.putString(ARG_GROUP_ID, groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        if (lazyLoad) {
            loadProductGroup();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Helpers are built before the view exists; the single retry listener is reused by every
        // error cover.
        presenter = new PayHelper();
        loadingDialog = new LoadingDialog2();
        retryListener = new RetryClickListener();
        fragmentSwitcher = new FragmentSwitcher(getChildFragmentManager());

        // Without arguments, lazyLoad stays false and groupId stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            lazyLoad = arguments.getBoolean(ARG_IS_LAZY_LOAD);
            groupId = arguments.getString(ARG_GROUP_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_red_three, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Cover shown before the first load. onProductResult removes it on every result and, on
        // failure, puts an error cover in its place.
        CoverViewManager.getInstance().showProgress(rootFl, null);
        super.onViewCreated(view, savedInstanceState);

        if (!lazyLoad) {
            loadProductGroup();
        }
    }

    private void loadProductGroup() {
        presenter.loadProductGroup(getContext(), TAG, groupId, this);
    }

    private void hideLoading() {
        CoverViewManager.getInstance()
                .removeCover(rootFl);
    }

    @OnClick({R.id.set_msg_ll, R.id.pay_ll, R.id.grab_ll, R.id.kf_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_msg_ll:
                // The SMS toggle needs a logged-in user with a mobile number. Without one, the
                // bind dialog opens in non-grab mode, so a successful bind carries on into the
                // toggle.
                if (LoginChecker.ensureLoggedIn(getActivity())) {
                    boolean flag = !TextUtils.isEmpty(AppState.currentUser.getMobile());
                    if (flag) {
                        toggleMsgReceive();
                    } else {
                        showBindMobileDialog(false);
                    }
                }
                break;
            case R.id.pay_ll:
                goToPay();
                break;
            case R.id.grab_ll:
                // Grabbing needs a current user and a balance above the product price; otherwise
                // the recharge prompt appears.
                if (AppState.currentUser != null) {
                    double amount = product.getPrice();
                    String id = "" + product.getId();
                    if (hasEnoughBalance(amount)) {
                        GrabFinancialMenuDialog dialog = GrabFinancialMenuDialog.newInstance(amount, id);
                        dialog.setResultListener(this);
                        dialog.show(getChildFragmentManager(), null);
                    } else {
                        showRechargeDialog();
                    }
                }
                break;
            case R.id.kf_tv:
                if (product != null && !TextUtils.isEmpty(product.getOnlineService())) {
                    Intent intent = new Intent(getContext(), MyWebViewActivity.class);
                    intent.putExtra("title", "盈盈客服");
                    intent.putExtra("url", product.getOnlineService());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Reads the balance from getSportsAccount when siteType is 1 and from getDfwAccount otherwise,
     * and requires it to exceed the amount strictly. A balance of 10 against a price of 10 leaves
     * 0, so the result is false. parseDouble throws on a null or non-numeric balance string.
     */
    private boolean hasEnoughBalance(double amount) {
        if (AppState.currentUser != null) {
            double balance = AppConfig.siteType == 1 ? Double.parseDouble(AppState.currentUser.getSportsAccount()) : Double.parseDouble(AppState.currentUser.getDfwAccount());
            double left = balance - amount;

            return left > 0;
        } else {
            return false;
        }
    }

    private void goToPay() {
        if (LoginChecker.ensureLoggedIn(getActivity())) {
            if (product != null) {
                // The returned list holds the title at index 0 and the URL at index 1. The third
                // argument carries the product id, so id 15 sends "0&groupId=15".
                List<String> param = LoginChecker.buildWebServiceParams(product.getBtnUrlWebTitle(), product.getBtnUrl(), "0&groupId=" + product.getId());
                Intent intent = new Intent(getContext(), PayWebViewActivity.class);
                intent.putExtra("title", param.get(0));
                intent.putExtra("url", param.get(1));
                startActivity(intent);
            }
        }
    }

    /**
     * Offers cancel or recharge; recharge closes the prompt and opens the same pay page as the pay
     * button.
     */
    private void showRechargeDialog() {
        AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.AlertDialogBuilder()
                .setTitle("提示")
                .setTitleColor(R.color.primary_text_color)
                .setContent("余额不足")
                .setContentColor(R.color.primary_text_color)
                .setNegativeText("取消", R.color.primary_text_color)
                .setPositiveText("去充值", R.color.primary_text_color));
        dialog.setPositiveListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goToPay();
            }
        });
        dialog.show(getChildFragmentManager(), null);
    }

    private void showBindMobileDialog(boolean isShowGrabSuccessDialog) {
        bindForGrab = isShowGrabSuccessDialog;
        BindMobileDialog dialog = BindMobileDialog.newInstance(isShowGrabSuccessDialog);
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), null);
    }

    /**
     * Shows a loading dialog and asks for the opposite of the current state; onMsgSettingResult
     * dismisses the dialog.
     */
    private void toggleMsgReceive() {
        loadingDialog.show(getChildFragmentManager(), null);
        presenter.setMsgReceive(getContext(), TAG, !receiveMessage, groupId, this);
    }

    /**
     * 刷新短信状态View
     */
    private void refreshMsgSettingView() {
        // When receiving, the row is selected and its icon, divider and hint are hidden.
        msgSettingLl.setSelected(receiveMessage);
        msgSettingTv.setText(receiveMessage ? "已设置短信接收" : "短信接收设置");
        msgSettingIv.setVisibility(receiveMessage ? View.GONE : View.VISIBLE);
        msgSettingLine.setVisibility(receiveMessage ? View.GONE : View.VISIBLE);
        msgSettingInfoTv.setVisibility(receiveMessage ? View.GONE : View.VISIBLE);
    }

    /**
     * Status 200 with a model fills the page. Anything else shows an error cover whose text
     * depends on whether the status was 404, with a retry that reloads.
     */
    @Override
    public void onProductResult(int checkStatus, ProductGroupModel model) {
        hideLoading();
        // Provisional: the bottom bar is hidden again further down when the product status is
        // non-zero, so it stays visible only for check status 200 with product status 0.
        bottomLayout.setVisibility(checkStatus == 200 ? View.VISIBLE : View.GONE);
        if (checkStatus == 200 && model != null) {
            ProductGroupModel.DataBean data = model.getData();
            product = data;
            currentPriceTv.setText(data.getPriceDesc());
            expertIntroTv.setText(data.getDesc());
            titleTv.setText(data.getName());
            productNameTv.setText(data.getPriceDesc());
            payMainTitleTV.setText(data.getBtnTitle());
            paySubTitleTv.setText(data.getBtnSubTitle());

            receiveMessage = data.isReceive();

            refreshMsgSettingView();

            ImageRequest imageRequest = new ImageRequest.Builder().host(this)
                    .url(data.getImg())
                    .placeholder(R.drawable.imgdefault)
                    .into(expertHeaderIv)
                    .build();
            ImageLoader.getInstance().load(imageRequest);

            // Any non-zero status counts as true, so status 1 passes true to the child fragment
            // and hides the bottom bar. The child is replaced on each successful load, so a reload
            // after a grab builds a fresh one.
            boolean status = data.getStatus() != 0;
            Logger.info(TAG, status);
            JinYuManTangFragment realRedFragment = JinYuManTangFragment.newInstance(status, groupId);
            fragmentSwitcher.replaceFragment(R.id.fragment_container, realRedFragment);
            bottomLayout.setVisibility(status ? View.GONE : View.VISIBLE);

            // Matches the click handler, which also ignores an empty online-service URL.
            kfTv.setVisibility(TextUtils.isEmpty(product.getOnlineService()) ? View.GONE : View.VISIBLE);

        } else {
            CoverViewManager.getInstance().showNetworkErrorWithBackground(rootFl, null, R.color.white, checkStatus == 404 ? "加载失败" : "暂无数据", retryListener);
        }
    }

    @Override
    public void onBindSuccess(String nextActionTag) {
        // Only a bind started from the SMS row continues into the toggle; for the grab flow, the
        // flag was already handed to the dialog itself.
        if (!bindForGrab) {
            toggleMsgReceive();
        }
    }

    @Override
    public void onMsgSettingResult(int checkStatus, boolean receive, ABaseModel model) {
        // The reported state is applied whatever the status. A toast appears only for status 404,
        // with text taken from the model or its two defaults.
        loadingDialog.dismiss();
        receiveMessage = receive;
        refreshMsgSettingView();
        if (checkStatus == 404) {
            String msg = MessageUtils.getResultMessage(model, "设置成功", "设置失败");
            ToastUtil.with(getContext())
                    .show(msg);
        }
    }

    @Override
    public void onResult(boolean success) {
        // A failed grab does nothing. A successful one reloads the product and posts
        // sendPlaySuccess on the default EventBus. It then opens the bind dialog in grab mode if
        // no mobile number is bound, or shows the success dialog.
        if (success) {
            loadProductGroup();

            EventBus.getDefault().post(new sendPlaySuccess());

            boolean isBinded = AppState.currentUser != null && !TextUtils.isEmpty(AppState.currentUser.getMobile());
            if (!isBinded) {
                showBindMobileDialog(true);
            } else {
                showGrabSuccessDialog();
            }
        }
    }

    private void showGrabSuccessDialog() {
        new GrabSuccessDialog().show(getChildFragmentManager(), "grab_success");
    }

    /**
     * Attached to every error cover; shows the progress cover again and repeats the product load.
     */
    private class RetryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            CoverViewManager.getInstance().showProgress(rootFl, null);
            loadProductGroup();
        }
    }
}
