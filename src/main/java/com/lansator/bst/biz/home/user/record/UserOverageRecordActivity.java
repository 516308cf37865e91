/*
 * Shows the account's balance details: one AccountService request returns the balance, principal
 * and coupon totals, then two tabs list recharge and purchase history. The recharge tab takes its
 * rows from that same response, while the purchase fragment loads its own pages. A status wrapper
 * around the content shows load failures and sends retries back to loadRecords. The toolbar's
 * refund action is added only when the response allows it.
 */
package com.lansator.bst.biz.home.user.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.refund.RefundActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.account.ApiCallbacks;
import com.lansator.sportsapp.account.AccountService;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.http.HttpManager;
import com.lansator.sportsapp.model.usercenter.OverageRecord;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * Des:用户中心-余额记录
 */
public class UserOverageRecordActivity extends BaseActivity implements ApiCallbacks.OverageCallback, StatusLayoutManager.OnRetryListener {
    @BindView(R.id.content_cl)
    CoordinatorLayout mContentCl;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.overage_tv)
    TextView mOverageTv;
    @BindView(R.id.principal_tv)
    TextView mPrincipalTv;
    @BindView(R.id.coupon_tv)
    TextView mCouponTv;
    @BindView(R.id.recharge_fl)
    FrameLayout mRechargeFl;
    @BindView(R.id.buy_fl)
    FrameLayout mBuyFl;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    /**
     * Request tag, sent with each balance fetch and used in onDestroy to cancel requests still
     * pending.
     */
    private static final String TAG = UserOverageRecordActivity.class.getCanonicalName();
    private StatusLayoutManager pageStateManager;
    private AccountService overageLoader;
    private OverageRecord.DataBean overageData;

    private FragmentSwitcher fragmentSwitcher;
    /**
     * Index of the tab on screen, -1 until the first selection so the first selectTab call is
     * never skipped.
     */
    private int selectedTab = -1;
    /**
     * Tab indexes, also turned into the fragment keys "0" and "1" in selectTab.
     */
    private static final int TAB_RECHARGE = 0;
    private static final int TAB_BUY = 1;
    private ChargeRecordFragment chargeFragment;
    private BuyRecordFragment buyFragment;

    private TopBarHelper toolbarHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_overage_record);
        ButterKnife.bind(this);


        init();
    }

    /**
     * The views are already bound when this runs, so the toolbar helper and status wrapper can use
     * them; the switcher and loader are made before the first request.
     */
    private void init() {
        toolbarHelper = new TopBarHelper(this, mToolBar, true);
        toolbarHelper.setTitleText("余额记录");

        pageStateManager = new StatusLayoutManager.Builder(this).build();
        pageStateManager.setOnRetryListener(this);
        pageStateManager.wrapViewDefault(mContentCl);

        fragmentSwitcher = new FragmentSwitcher(this, getSupportFragmentManager(), R.id.container_fl);

        overageLoader = new AccountService();
        loadRecords();
    }

    @OnClick({R.id.recharge_fl, R.id.buy_fl})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.recharge_fl) {  //充值记录
            selectTab(view, TAB_RECHARGE);
        } else if (id == R.id.buy_fl) {   //购买记录
            selectTab(view, TAB_BUY);
        }
    }

    /**
     * Ignores a click on the tab already shown. Otherwise it moves the selected state to the
     * clicked view and shows that tab's fragment under the key of its index.
     */
    private void selectTab(View view, int tab) {
        if (selectedTab == tab) return;
        mRechargeFl.setSelected(false);
        mBuyFl.setSelected(false);
        view.setSelected(true);

        String key = String.valueOf(tab);
        if (tab == TAB_BUY) {
            fragmentSwitcher.showFragmentInstance(buyFragment, key);
        } else {
            fragmentSwitcher.showFragmentInstance(chargeFragment, key);
        }

        selectedTab = tab;
    }

    @Override
    public void onRetry() {
        loadRecords();
    }

    private void loadRecords() {
        overageLoader.fetchOverageRecord(this, TAG, this);
    }

    /**
     * Success needs code 200 and a non-null record; anything else shows the full-page error with
     * retry. Each figure gets a "V" suffix, e.g. an overage of 12.5 shows as "12.5V".
     */
    @Override
    public void onResult(int code, @Nullable OverageRecord data) {
        if (code == 200 && data != null) {
            overageData = data.getData();
            mOverageTv.setText(String.format("%sV", overageData.getOverage()));
            mPrincipalTv.setText(String.format("%sV", overageData.getPrincipal()));
            mCouponTv.setText(String.format("%sV", overageData.getCoupons()));

            showContent();

            setupRefundAction();
            pageStateManager.showContent();
        } else {
            pageStateManager.showErrorDefault();
        }
    }

    /**
     * Builds both tab fragments from the latest data and opens the recharge tab; the purchase
     * fragment fetches its own rows when it loads.
     */
    private void showContent() {
        chargeFragment = ChargeRecordFragment.newInstance(overageData.getLog());
        buyFragment = new BuyRecordFragment();
        selectTab(mRechargeFl, TAB_RECHARGE);
    }

    /**
     * Adds the withdraw text action only when the record's refund flag is set; tapping it opens
     * RefundActivity.
     */
    private void setupRefundAction() {
        if (overageData.isRefund()) {
            toolbarHelper.addTextAction("提现", 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(UserOverageRecordActivity.this, RefundActivity.class));
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpManager.getInstance().cancel(TAG);
    }
}
