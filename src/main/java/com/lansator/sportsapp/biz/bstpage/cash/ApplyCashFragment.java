/*
 * Runs the withdrawal request dialog. showDialog checks the activity and the available balance,
 * then adds the fragment with the balance as an argument. onCreateView shows that balance, fills
 * in the mobile number from AppState.currentUser and validates the form on submit. submit posts
 * the form to ApiUrls.askWithDrawUrl, and finish reports the outcome. The add transaction is
 * committed asynchronously, so calling setResultListener straight after showDialog still happens
 * before the view is created. The submit button stays disabled from a valid tap until the server
 * answers, which blocks duplicate requests.
 */
package com.lansator.sportsapp.biz.bstpage.cash;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.AddComment;
import com.lansator.sportsapp.util.NumberUtil;

/**
 * 申请提现对话框：显示可提现余额，填写金额、微信号和手机号（默认填当前用户的手机）后提交提现申请；
 * 结果交给 ResultListener（成功与否，以及服务端返回的新余额）
 */
public class ApplyCashFragment extends DialogFragment {

    /**
     * On success, money is the data string from the server reply; on any failure it is null.
     */
    public interface ResultListener {
        void onResult(boolean success, String money);
    }

    private static final String ARG_MONEY = "money";
    private static final String TAG = "ApplyCashFragment";

    private ResultListener resultListener;
    private String balance;

    /**
     * 显示提现对话框；页面已结束或余额不足（≤0）时不显示并返回 null
     */
    @Nullable
    public static ApplyCashFragment showDialog(FragmentActivity activity, String money) {
        // Returns null instead of adding a fragment to an activity that is going away.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // A balance of "0" or "-1" shows a toast and returns null, so callers must check the
        // result before calling setResultListener.
        if (NumberUtil.toDouble(money) <= 0) {
            Toast.makeText(activity, "暂无可提现金额", Toast.LENGTH_SHORT).show();
            return null;
        }
        ApplyCashFragment fragment = new ApplyCashFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MONEY, money);
        fragment.setArguments(args);
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state; the cost is that the transaction is not kept in that saved state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        return fragment;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_apply_cash, container, false);
        // balance is kept in a field so the submit check can compare against it; with no arguments
        // it is the empty string.
        balance = getArguments() == null ? "" : getArguments().getString(ARG_MONEY);
        ((TextView) view.findViewById(R.id.tv_balance)).setText("可提现余额：" + balance);
        final EditText moneyEt = (EditText) view.findViewById(R.id.et_money);
        final EditText wechatEt = (EditText) view.findViewById(R.id.et_wechat);
        final EditText mobileEt = (EditText) view.findViewById(R.id.et_mobile);
        if (AppState.currentUser != null) {
            mobileEt.setText(AppState.currentUser.getMobile());
        }
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = moneyEt.getText().toString().trim();
                String wechat = wechatEt.getText().toString().trim();
                String mobile = mobileEt.getText().toString().trim();
                double amount = NumberUtil.toDouble(money);
                // The amount must be greater than 0 and at most the balance: with balance "50",
                // input "50" passes, while "0" and "50.01" are rejected.
                if (amount <= 0 || amount > NumberUtil.toDouble(balance)) {
                    Toast.makeText(getActivity(), "请输入不超过余额的提现金额", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(wechat) || TextUtils.isEmpty(mobile)) {
                    Toast.makeText(getActivity(), "请填写微信号和手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // Disabled before the request is sent; finish re-enables it whatever the
                    // outcome.
                    v.setEnabled(false);
                    submit(money, wechat, mobile, v);
                }
            }
        });
        return view;
    }

    private void submit(String money, String wechat, String mobile, final View submitButton) {
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", AppState.getCurrentUserId());
        params.put("money", money);
        params.put("weChat", wechat);
        params.put("mobile", mobile);
        if (AppState.currentUser != null) {
            params.put("cer", AppState.currentUser.getCryptoCer());
        }
        new AbHttpUtil(getActivity()).post(ApiUrls.askWithDrawUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                AddComment result = JsonHelper.fromJson(content, AddComment.class);
                // Only a parsed reply with status 1 counts as success. A reply that does not parse
                // shows a generic failure toast; otherwise the server's msg is shown.
                boolean success = result != null && result.getStatus() == 1;
                if (!success && getActivity() != null) {
                    Toast.makeText(getActivity(), result == null ? "提现申请失败" : result.getMsg(), Toast.LENGTH_LONG).show();
                }
                finish(success, success ? result.getData() : null);
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "提现申请失败", Toast.LENGTH_SHORT).show();
                }
                finish(false, null);
            }

            // Shared by both callbacks. The dialog closes only on success, so after a failure the
            // form stays open with its input for another try.
            private void finish(boolean success, String newMoney) {
                submitButton.setEnabled(true);
                if (success) {
                    dismissAllowingStateLoss();
                }
                if (resultListener != null) {
                    resultListener.onResult(success, newMoney);
                }
            }
        });
    }
}
