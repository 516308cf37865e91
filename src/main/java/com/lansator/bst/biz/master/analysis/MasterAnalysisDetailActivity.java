/*
 * Shows one analysis, identified by the id extra. onCreate sets up a status layout and two lists,
 * creates the presenter, and starts a load under a loading state. showDetail switches to content
 * or error and chooses between the recommendation text and a buy button; showList fills the
 * related list. detailInfo keeps the last good detail, and both the buy button and onResume depend
 * on it.
 */
package com.lansator.bst.biz.master.analysis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.master.MasterAnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailMatchItemDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.master.MasterAnalysisDetailInfo;
import com.lansator.bst.model.master.MasterAnalysisListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.TopBarHelper;

import java.util.List;

/**
 * 名帅赛分析详情：专家、比赛和赔率、推荐内容（未购买时显示价格和购买入口），以及相关分析
 */
public class MasterAnalysisDetailActivity extends BaseActivity implements MasterAnalysisContract.View,
        StatusLayoutManager.OnRetryListener {

    /**
     * Key under which newIntent stores the analysis id and onCreate reads it back; starting the
     * activity without it passes a null id to the presenter.
     */
    private static final String EXTRA_ID = "id";

    private MasterAnalysisContract.Presenter presenter;
    private StatusLayoutManager statusView;
    private TextView titleTv;
    private TextView expertTv;
    private TextView matchTv;
    private TextView contentTv;
    private TextView buyTv;
    private DiffDelegateAdapter matchAdapter;
    private DiffDelegateAdapter relationAdapter;
    private MasterAnalysisDetailInfo detailInfo;

    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, MasterAnalysisDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status manager is built before setContentView, but content_sv can only be wrapped
        // after the layout is inflated, because findViewById finds nothing earlier.
        statusView = new StatusLayoutManager.Builder(this).build();
        statusView.setOnRetryListener(this);
        setContentView(R.layout.activity_master_analysis_detail);
        statusView.wrapViewDefault(findViewById(R.id.content_sv));
        Toolbar toolbar = findViewById(R.id.tool_bar);
        new TopBarHelper(this, toolbar, true).setTitleText("分析详情");

        titleTv = findViewById(R.id.title_tv);
        expertTv = findViewById(R.id.expert_tv);
        matchTv = findViewById(R.id.match_tv);
        contentTv = findViewById(R.id.content_tv);
        buyTv = findViewById(R.id.buy_tv);

        RecyclerView matchRv = findViewById(R.id.match_rv);
        matchRv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so this list does not scroll on its own inside the
        // surrounding content; the related list below is set up the same way.
        matchRv.setNestedScrollingEnabled(false);
        matchAdapter = new DiffDelegateAdapter(false, null);
        matchAdapter.delegateManager.addDelegate(new AnalysisDetailMatchItemDelegate());
        matchRv.setAdapter(matchAdapter);

        RecyclerView relationRv = findViewById(R.id.relation_rv);
        relationRv.setLayoutManager(new LinearLayoutManager(this));
        relationRv.setNestedScrollingEnabled(false);
        relationAdapter = new DiffDelegateAdapter(false, null);
        relationAdapter.delegateManager.addDelegate(new MasterAnalysisListItemDelegate());
        relationRv.setAdapter(relationAdapter);

        buyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buying goes through the product the analysis belongs to.
                if (detailInfo != null && detailInfo.getTj() != null) {
                    startActivity(BstProductDetailActivity.createIntent(MasterAnalysisDetailActivity.this,
                            detailInfo.getTj().getProductId()));
                }
            }
        });

        // The presenter is created only after every view it may update exists, and the loading
        // state is shown before load so that the first response replaces it.
        presenter = new MasterAnalysisPresenter(getIntent().getStringExtra(EXTRA_ID), this);
        statusView.showLoading();
        presenter.load();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDetail(ApiRequestResponse2<MasterAnalysisDetailInfo> response) {
        // A failed or empty detail shows the error state but leaves the previous detailInfo and
        // texts as they were, so a failed refresh from onResume also covers shown content with the
        // error state.
        if (response.hasException() || response.getData() == null) {
            statusView.showErrorDefault();
            return;
        }
        statusView.showContent();
        detailInfo = response.getData();
        titleTv.setText(detailInfo.getTitle());
        expertTv.setText(detailInfo.getExpert() == null ? "" : detailInfo.getExpert().getName());
        matchTv.setText(detailInfo.getMatch() + "  " + detailInfo.getMatchTime());
        if (detailInfo.getMatchOdds() != null) {
            matchAdapter.replaceItems(detailInfo.getMatchOdds());
        }
        // A detail without buy info counts as bought. For example, a null buyInfo shows the tj
        // content and hides the button, while a buyInfo whose isBuy is false shows placeholder
        // text and a button carrying the price.
        boolean bought = detailInfo.getBuyInfo() == null || detailInfo.getBuyInfo().isBuy();
        if (bought) {
            contentTv.setText(detailInfo.getTj() == null ? "" : detailInfo.getTj().getContent());
            buyTv.setVisibility(View.GONE);
        } else {
            contentTv.setText("购买后查看推荐内容");
            buyTv.setText("购买 " + detailInfo.getBuyInfo().getPrice());
            buyTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showList(ApiRequestResponse2<List<MasterAnalysisListItem>> response) {
        // A failed related-list request is ignored: the list keeps its rows and the status state
        // does not change.
        if (!response.hasException() && response.getData() != null) {
            relationAdapter.replaceItems(response.getData());
        }
    }

    @Override
    public void onRetry() {
        // Retry shows the loading state again and goes through refresh, not load.
        statusView.showLoading();
        presenter.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from buying: the detail is loaded again so a bought analysis shows its content.
        if (detailInfo != null) {
            presenter.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.cancel();
        super.onDestroy();
    }
}
