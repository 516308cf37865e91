/*
 * Shows the user's withdrawable balance, passed in as the money extra, above a MoneyTabFragment,
 * and starts a cash withdrawal when the checkout button is tapped. A withdrawal first checks for a
 * bound mobile number and offers a bind-mobile dialog when it is empty. Otherwise it opens
 * ApplyCashFragment with the balance, and that fragment's result updates the shown balance and, on
 * success, brings up a confirmation dialog. The help and tips views open a rules web page and a
 * reward dialog. Dialog callbacks check isFinishing before showing more UI, and dialog fragments
 * are committed with state loss allowed.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.api.ClickLogApi;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.bstpage.cash.ApplyCashFragment;
import com.lansator.sportsapp.biz.bstpage.cash.ApplyCashTipDialog;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.RewardDialog;
import com.lansator.sportsapp.biz.fragment.match.MoneyTabFragment;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.AddComment;
import com.lansator.sportsapp.widget.AlertDialogBuilder;

/**
 * Description : 钱钱提现
 */

public class MoneyCheckOutHomeActivity extends BstPayBaseActivity implements View.OnClickListener {
    /**
     * Filled by ButterKnife.bind in onCreate and given status bar padding, since the title layout
     * is hidden.
     */
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    /**
     * Used only for the initial add of the tab fragment.
     */
    private FragmentTransaction transaction;
    private MoneyTabFragment homeFragment;
    private AlertDialogBuilder loadingDialog;
    private TextView moneyText, checkoutButton;
    public static final String EXTRA_MONEY = "money";
    private String money;
    private static final String TAG = "MoneyCheckOutHomeActivity";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Shown unchanged in the balance label and passed as-is to ApplyCashFragment.
        money = getIntent().getStringExtra(EXTRA_MONEY);
        setContentView(R.layout.activity_money_checkout);
        // Binding must come after setContentView so the ids resolve, and before
        // applyStatusBarPadding, which reads ll_view.
        ButterKnife.bind(this);
        hideTitleLayout();
        applyStatusBarPadding(ll_view);
        moneyText = (TextView) findViewById(R.id.tv_money_number);
        moneyText.setText(money);
        checkoutButton = (TextView) findViewById(R.id.tv_new_checkout);
        checkoutButton.setOnClickListener(this);
        onMoreClick();
        // After a configuration change the fragment manager restores the fragment in
        // realtabcontent, so a new one is added only when none is found; this avoids two stacked
        // copies.
        homeFragment = (MoneyTabFragment) getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        if (homeFragment == null) {
            transaction = getSupportFragmentManager().beginTransaction();
            homeFragment = new MoneyTabFragment();
            transaction.add(R.id.realtabcontent, homeFragment, "moneyHome");
            transaction.commit();
        }
    }

    /**
     * Wired through the ButterKnife binding, apart from the View.OnClickListener onClick that
     * handles the checkout button.
     */
    @OnClick({R.id.left_button, R.id.ll_money_checkout_help, R.id.money_checkout_tips_iv})
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.left_button) {
            finish();
        } else if (id == R.id.ll_money_checkout_help) {
            Intent intent = MyWebViewActivity.createIntent(this, "提现规则", "http://www.site.example/hbt/tx_rule.html");
            startActivity(intent);
        } else if (id == R.id.money_checkout_tips_iv) {
            // Opens a type 2 dialog; the listener below acts only when type is 3, so actions from
            // this dialog show nothing further.
            showRewardDialog(2);
        }
    }

    private void showRewardDialog(final int type) {
        if (isFinishing()) {
            return;
        }
        RewardDialog rewardDialog = RewardDialog.newInstance(type);
        rewardDialog.setRewardListener(new RewardDialog.OnRewardActionListener() {
            @Override
            public void onRewardAction(int action) {
                if (isFinishing()) {
                    return;
                }
                if (type == 3) {
                    if (action == 1) {
                        new ApplyCashTipDialog.Builder()
                                .setTitle("打赏结果")
                                .setSubTitle("恭喜申请成功 !")
                                .setContent("提现金额会在三个工作日内发到 !")
                                .setPositiveButton("确认", null)
                                .show(MoneyCheckOutHomeActivity.this);
                    }
                }
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(rewardDialog, null);
        // commitAllowingStateLoss avoids an exception when the state has already been saved; the
        // cost is that the dialog may not be restored afterwards.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page record for this screen; onPause ends it under the same name.
        com.umeng.analytics.MobclickAgent.onPageStart("MoneyCheckOutHomeActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("MoneyCheckOutHomeActivity");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_new_checkout) {
            applyCash();
            // The click is reported after applyCash returns, whichever branch applyCash took.
            ClickLogApi.reportClickPosition19(this, 8);
        }
    }

    /**
     * 申请提现，未绑定手机时先提示绑定
     */
    private void applyCash() {
        // A null or empty mobile number counts as unbound; no withdrawal dialog opens in that
        // case.
        if (TextUtils.isEmpty(MyApplication.getCurrentUser().getMobile())) {
            new ApplyCashTipDialog.Builder()
                    .setTitle("绑定手机")
                    .setSubTitle("您还没绑定手机 !")
                    .setContent("绑定手机才能拿到提现奖励。")
                    .setNegativeButton("等下去", null)
                    .setPositiveButton("去绑定", new ApplyCashTipDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (isFinishing()) {
                                return;
                            }
                            BindMobileDialog bindMobileDialog = new BindMobileDialog();
                            FragmentManager fm = getSupportFragmentManager();
                            FragmentTransaction transaction = fm.beginTransaction();
                            transaction.add(bindMobileDialog, getClass().getSimpleName());
                            bindMobileDialog.setCancelable(true);
                            transaction.commitAllowingStateLoss();
                        }
                    })
                    .show(this);
            return;
        }
        // When showDialog returns null, no result listener is attached and nothing more happens.
        ApplyCashFragment applyCashFragment = ApplyCashFragment.showDialog(this, money);
        if (applyCashFragment == null) {
            return;
        }
        applyCashFragment.setResultListener(new ApplyCashFragment.ResultListener() {
            @Override
            public void onResult(boolean success, String money) {
                // Any non-empty returned balance replaces the label whether or not the request
                // succeeded; when finishing, only the success dialog is skipped.
                if (!TextUtils.isEmpty(money)) {
                    moneyText.setText(money);
                }
                if (isFinishing()) {
                    return;
                }
                if (success) {
                    new ApplyCashTipDialog.Builder()
                            .setTitle("打赏结果")
                            .setSubTitle("恭喜申请成功 !")
                            .setContent("提现金额会在五个工作日内发到 !")
                            .setPositiveButton("确认", null)
                            .show(MoneyCheckOutHomeActivity.this);

                }
            }
        });
    }

    /**
     * 提交提现请求
     */
    private void submitCashRequest(String moneyProduct, String wcNum, String phoneNum) {
        String url = ApiUrls.askWithDrawUrl;
        AbRequestParams params = new AbRequestParams();
        // Concatenating with an empty string turns the numeric user id into a string parameter.
        params.put("memberId", "" + AppState.getCurrentUserId());
        params.put("money", moneyProduct);
        params.put("weChat", wcNum);
        params.put("mobile", phoneNum);
        params.put("cer", AppState.currentUser.getCryptoCer());
        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // When parsing yields null, no message is shown at all.
                AddComment addComment = JsonHelper.fromJson(content, AddComment.class);
                if (addComment != null) {
                    // Status 1 means success; any other status shows the server's msg as a long
                    // toast.
                    if (addComment.getStatus() == 1) {
                        loadingDialog.dismiss();
                        new AlertDialogBuilder(MoneyCheckOutHomeActivity.this)
                                .builder()
                                .setTitle("提现申请成功")
                                .setMessage("近期会有专线客服人员与你联系，请保持电话通畅")
                                .setNegativeButton("我知道了", null)
                                .show();
                        homeFragment.refresh();//刷新
                        // The new balance comes back in the response data and replaces the label.
                        moneyText.setText(addComment.getData());
                        onMoreClick();

                    } else {
                        ToastUtil.makeToast(MoneyCheckOutHomeActivity.this, addComment.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog opened at request start is closed again in onFinish.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });

    }

    private void onMoreClick() {

    }
}
