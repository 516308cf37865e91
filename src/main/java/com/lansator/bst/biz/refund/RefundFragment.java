/*
 * Refund request screen that collects an Alipay account, real name, reason and description, shows
 * the refundable amount fetched from the server, and submits through RefundPresenterImpl. onCreate
 * makes the presenter. lazyLoad fills the reason list and calls execute, which answers with
 * showRefundInfo or showError. A chosen reason returns from ReasonSelectDialog through onSelected.
 * A successful submit posts an EventBus event and leaves the screen.
 */
package com.lansator.bst.biz.refund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.model.account.RefundInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RefundFragment extends LazyLoadFragment implements RefundContract.RefundView, ReasonSelectDialog.ReasonSelectListener {
    @BindView(R.id.alipay_edt)
    EditText mAlipayEdt;
    @BindView(R.id.name_edt)
    EditText mNameEdt;
    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    @BindView(R.id.reason_tv)
    TextView mReasonTv;
    @BindView(R.id.desc_edt)
    EditText mDescEdt;
    @BindView(R.id.desc_count_tv)
    TextView mDescCountTv;

    /**
     * Created in onCreate; setPresenter can replace it.
     */
    private RefundContract.RefundPresenter presenter;

    private RefundInfo refundInfo;

    private TextWatcher descWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the current length over 100, so 37 characters give 37/100; the watcher only
            // counts and does not cap the length.
            String descCount = String.format("%s/100", s.toString().length());
            mDescCountTv.setText(descCount);
        }
    };

    private ArrayList<String> reasons = new ArrayList<>();
    private ReasonSelectDialog reasonDialog;
    private LoadingDialog2 loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RefundPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        initViews();
        presenter.execute();
    }

    private void initViews() {
        mDescEdt.addTextChangedListener(descWatcher);
        // These five strings become the picker entries; the dialog copies them into its own list
        // when it reads its arguments.
        reasons.add("3天无理由退款");
        reasons.add("APP出错，无法正常使用");
        reasons.add("付费内容准确度不符要求");
        reasons.add("付费内容未按约定时间发送");
        reasons.add("客户服务态度恶劣");
    }

    @OnClick({R.id.reason_tv, R.id.commit_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.reason_tv) {
            showReasonDialog();
        } else if (id == R.id.commit_btn) {
            submitRefund();
        }
    }

    private void showReasonDialog() {
        // The dialog and its listener are created once and reused on later taps, so later shows
        // use the list passed on the first show.
        if (reasonDialog == null) {
            reasonDialog = ReasonSelectDialog.newInstance(reasons);
            reasonDialog.setListener(this);
        }
        // String.valueOf on a Class gives "class " plus the name, e.g. "class
        // com.lansator.bst.biz.refund.ReasonSelectDialogdialog".
        String tag = String.valueOf(ReasonSelectDialog.class) + "dialog";
        // commitAllowingStateLoss lets the show go ahead even after state is saved; such a
        // transaction is not restored with the saved state.
        getChildFragmentManager().beginTransaction().add(reasonDialog, tag).commitAllowingStateLoss();
    }

    private void submitRefund() {
        String account = mAlipayEdt.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToastMessage("请输入支付宝账号");
            return;
        }
        String trueName = mNameEdt.getText().toString();
        if (TextUtils.isEmpty(trueName)) {
            showToastMessage("请输入真实姓名");
            return;
        }
        // The reason is read from the label and, unlike account, name and description, is not
        // checked for emptiness.
        String reason = mReasonTv.getText().toString();
        String desc = mDescEdt.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            showToastMessage("请输入退款说明");
            return;
        }
        // refundInfo is set only by showRefundInfo, so submit waits until it has arrived. The
        // amount comes from the server, not the form.
        if (refundInfo == null) {
            showToastMessage("退款信息未获取，请稍后再试");
            return;
        }
        String money = refundInfo.getMoney();
        presenter.submitRefund(account, trueName, money, reason, desc);
    }

    private void showToastMessage(String message) {
        ToastUtil.getInstance(getContext()).show(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard as the views go away so it does not stay over the next screen.
        KeyboardUtil.hideSoftInput(getActivity());
    }

    @Override
    public void onSelected(int position, String item) {
        // Only the text is kept; submitRefund later reads it back from this label.
        mReasonTv.setText(item);
    }

    @Override
    public void setPresenter(RefundContract.RefundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showRefundInfo(RefundInfo info) {
        this.refundInfo = info;
        // A money value of "12.50" displays as 12.50元.
        mMoneyTv.setText(String.format("%s元", info.getMoney()));
    }

    @Override
    public void showError(String error) {
        ToastUtil.getInstance(getContext()).show(error);
    }

    @Override
    public void onRefundResult(boolean success, String error) {
        // The message is shown in both cases: the server error on failure, 提交成功 on success.
        ToastUtil.getInstance(getContext()).show(error);
        if (success) {
            // Posted to the default EventBus before the back action leaves this screen.
            EventBus.getDefault().post(new sendPlaySuccess());
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }
        // Each call adds the same dialog instance under the tag "dialog", and hideLoading
        // dismisses that instance.
        getChildFragmentManager().beginTransaction().add(loadingDialog, "dialog").commitAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }
}
