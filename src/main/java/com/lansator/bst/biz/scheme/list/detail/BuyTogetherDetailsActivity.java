/*
 * Loads one group-purchase scheme by the ID passed in the starting intent and lists its non-empty
 * fields as label rows, with a subscribe button and a link to the subscription log. onCreate wires
 * the views and the status wrapper, then calls loadDetail. Its callback either shows the error
 * view, or shows content and calls showDetail, which caches the model in detail. That cached model
 * gates both the reload in onResume and the buy click, so neither happens before one successful
 * load.
 */
package com.lansator.bst.biz.scheme.list.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.scheme.SchemeServerApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.scheme.list.SchemeFollowDialog;
import com.lansator.bst.biz.scheme.list.detail.buylog.SchemeBuyLogActivity;
import com.lansator.bst.model.scheme.SchemeDetailModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 合买方案详情：方案信息、认购记录入口，认购中的方案可以认购
 */
public class BuyTogetherDetailsActivity extends BaseActivity implements StatusLayoutManager.OnRetryListener,
        View.OnClickListener {

    private static final String EXTRA_SCHEME_ID = "scheme_id";

    private String schemeId;
    private SchemeServerApi schemeApi;
    private StatusLayoutManager statusView;
    private LinearLayout infoLl;
    private TextView buyTv;
    /**
     * Last successfully loaded model. It is null until the first load succeeds, and a failed
     * reload leaves it unchanged.
     */
    private SchemeDetailModel detail;

    public static Intent newIntent(Context context, String schemeId) {
        Intent intent = new Intent(context, BuyTogetherDetailsActivity.class);
        intent.putExtra(EXTRA_SCHEME_ID, schemeId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_together_details);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        new TopBarHelper(this, toolbar, true).setTitleText("合买详情");
        schemeId = getIntent().getStringExtra(EXTRA_SCHEME_ID);
        schemeApi = new SchemeServerApi(this);

        infoLl = findViewById(R.id.info_ll);
        buyTv = findViewById(R.id.buy_tv);
        buyTv.setOnClickListener(this);
        findViewById(R.id.buy_log_tv).setOnClickListener(this);

        statusView = new StatusLayoutManager.Builder(this).build();
        statusView.setOnRetryListener(this);
        // Must run before loadDetail, because the load callback switches this wrapper between
        // content and error.
        statusView.wrapViewDefault(findViewById(R.id.content_sv));
        loadDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from subscribing: the subscribed shares are read again.
        if (detail != null) {
            loadDetail();
        }
    }

    @Override
    public void onRetry() {
        statusView.showLoading();
        loadDetail();
    }

    private void loadDetail() {
        schemeApi.getSchemeDetail(schemeId, new ApiCallback<SchemeDetailModel>() {
            @Override
            public void onResult(ApiRequestResponse2<SchemeDetailModel> response) {
                // A response without data counts as a failure just like an exception, so the error
                // view also appears for an empty result.
                if (response.hasException() || response.getData() == null) {
                    statusView.showErrorDefault();
                } else {
                    statusView.showContent();
                    showDetail(response.getData());
                }
            }
        });
    }

    private void showDetail(SchemeDetailModel model) {
        detail = model;
        // Rows from the previous load are removed first, so each reload rebuilds the list instead
        // of appending to it.
        infoLl.removeAllViews();
        addRow("专家", model.getExpert_name());
        addRow("彩种", model.getType_name());
        addRow("方案金额", model.getAmount());
        addRow("每份金额", model.getAverage());
        // This text is built by concatenation and is never empty, so unlike the other rows it
        // always appears, for example as 3/10.
        addRow("认购进度", model.getSubscribed() + "/" + model.getTotal());
        addRow("我的认购", model.getMySubscribed());
        addRow("提成比例", model.getRoyalty_rate());
        addRow("保底", model.getMin_guarantee());
        addRow("截止时间", model.getBuy_deadline());
        addRow("投注店", model.getShop_name());
        if (model.getStatus() != null) {
            addRow("状态", model.getStatusText());
        }
        addRow("说明", model.getStatusDesc());
        if (model.isStatus()) {
            addRow("奖金", model.getBonus());
        }
        addRow("方案说明", model.getStrategy());
        buyTv.setVisibility(model.isBugView() ? View.VISIBLE : View.GONE);
    }

    private void addRow(String label, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        TextView row = new TextView(this);
        row.setText(label + "：" + value);
        row.setTextColor(ContextCompat.getColor(this, R.color.text_color_1));
        // Converts 6 dp to pixels. For example, density 2.625 gives 15.75, which rounds to 16 px
        // above and below each row.
        int padding = Math.round(6 * getResources().getDisplayMetrics().density);
        row.setPadding(0, padding, 0, padding);
        infoLl.addView(row);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buy_log_tv) {
            startActivity(SchemeBuyLogActivity.newIntent(this, schemeId));
        } else if (v.getId() == R.id.buy_tv && detail != null) {
            if (!LoginChecker.ensureLoggedIn(this)) {
                return;
            }
            // commitAllowingStateLoss lets the dialog be added even after the activity state was
            // saved, instead of throwing.
            getSupportFragmentManager().beginTransaction()
                    .add(SchemeFollowDialog.newInstance(schemeId, detail.getAverage()), "follow")
                    .commitAllowingStateLoss();
        }
    }
}
