/*
 * Loads and shows the detail rows for one record, whose id, number and name come from the
 * launching intent. onCreate wires up the pull-to-refresh list and an adapter over an empty list,
 * then starts the first refresh. Each refresh sends a GET for that id, parses the response, and
 * replaces the list's contents in place before stopping the refresh indicator.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.os.Bundle;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.FinanceDetailAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.BstFinancialDetail;
import com.lansator.sportsapp.model.BstFinancialDetailDatas;

import java.util.ArrayList;
import java.util.List;

/**
 * Description ********流水详情********
 */
public class BstFinanceDetailActivity extends AbstractActivity {

    private List<BstFinancialDetailDatas> financialDatas;
    private BstFinancialDetail financialDetail;
    private FinanceDetailAdapter adapter;
    private AbPullListView listView;
    private long id;
    private int num;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bst_financial_detail_list);

        // bindViews must run first because initContent attaches the adapter to listView.
        // setupListeners runs last because the refresh it starts needs id and the adapter.
        bindViews();

        initContent();

        setupListeners();
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        listView = (AbPullListView) findViewById(R.id.lv_financialdetile);
        listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        // Only pull-to-refresh is enabled and onLoadMore does nothing, so one request returns the
        // whole list.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
    }

    /**
     * 视图展现
     */
    private void initContent() {
        // Missing extras default to Id 0 and Num 1. For Num 3 and Name "Cash" the title is "No.3
        // Cash"; a missing Name is printed as "null".
        id = getIntent().getLongExtra("Id", 0);
        num = getIntent().getIntExtra("Num", 1);
        name = getIntent().getStringExtra("Name");
        setTitle("No." + num + "    " + name);

        financialDatas = new ArrayList<>();
        adapter = new FinanceDetailAdapter(this, financialDatas);
        listView.setAdapter(adapter);
        listView.setTag(adapter);
    }

    /**
     * 请求网络
     */
    private void setupListeners() {
        listView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                loadFinanceDetail();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // This is called after the listener is set, so the first refresh goes through onRefresh to
        // loadFinanceDetail.
        listView.onFirstRefersh();
    }

    protected void loadFinanceDetail() {
        String url = ApiUrls.financeDetailUrl + "?id=" + id;
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                financialDetail = JsonHelper.fromJson(s, BstFinancialDetail.class);
                // A response that parses to null leaves the current rows as they are.
                if (financialDetail != null) {
                    showFinancialDetails();
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
            }
        });
    }

    private void showFinancialDetails() {
        if (financialDatas != null) {
            // The adapter holds this same list, so each refresh clears and refills it in place and
            // then notifies the adapter. Without the clear, the new rows would be added after the
            // old ones.
            financialDatas.clear();
        }

        financialDatas.addAll(financialDetail.getData());
        adapter.notifyDataSetChanged();
        listView.stopRefresh();
    }
}
