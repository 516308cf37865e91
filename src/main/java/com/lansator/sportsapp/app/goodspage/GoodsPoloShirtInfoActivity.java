/*
 * Shows a paged list of goods for the type named in the intent, with the screen title also taken
 * from the intent. requestGoods builds a GET for the current pageIndex and page size and passes
 * this activity to GoodsInfoResponseHandler. showGoods then displays goodsInfos, which must hold
 * the latest page: page 1 replaces the list, and later pages append to it. updateLoadState stops
 * whichever indicator matches the page and enables pulling for more only while the response
 * reports another page.
 */
package com.lansator.sportsapp.app.goodspage;

import android.os.Bundle;

import com.ab.view.pullview.AbPullListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.GoodsInfoAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.model.GoodsInfos;
import com.lansator.sportsapp.model.GoodsInfosContent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 类别主界面
 */
public class GoodsPoloShirtInfoActivity extends AbstractActivity {

    private static final String TAG = "GoodsPoloShirtInfoActivity";

    private AbPullListView listView = null;
    private GoodsInfoAdapter goodsAdapter;
    List<GoodsInfosContent> goodsList;
    private String goodsType;
    /**
     * 1-based page number sent with each request; showGoods and updateLoadState both treat 1 as a
     * fresh load.
     */
    int pageIndex = 1;

    GoodsInfos goodsInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_infolist);

        initViews();
        loadIntentData();
        setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GoodsPoloShirtInfoActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GoodsPoloShirtInfoActivity");
        MobclickAgent.onPause(this);
    }

    private void initViews() {

        listView = (AbPullListView) findViewById(R.id.infoListView);


        listView.getHeaderView()
                .setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView()
                .setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        // Loading more stays off until a response reports that a next page exists.
        listView.setPullLoadEnable(false);
    }

    private void loadIntentData() {
        setTitle(getIntent().getStringExtra("titlename"));
        goodsType = getIntent().getStringExtra("type");

        goodsList = new ArrayList<GoodsInfosContent>();
        goodsAdapter = new GoodsInfoAdapter(this, goodsList);
        listView.setAdapter(goodsAdapter);
        listView.setTag(goodsAdapter);

        listView.setAbOnListViewListener(new PullRefreshListener(this));
        listView.onFirstRefersh();

    }

    private void setListeners() {
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    final void showGoods() {
        // Page 1 clears earlier rows so a refresh replaces them, while other pages add to the end.
        if (null != goodsList && pageIndex == 1) {
            goodsList.clear();
        }

        goodsList.addAll(goodsInfos.getInfos());

        goodsAdapter.notifyDataSetChanged();

        updateLoadState();
    }

    final void requestGoods() {
        String url = ApiUrls.goodsInfoListUrl 
        + "?type=" + goodsType 
        + "&pageIndex=" + pageIndex 
        + "&pageSize=" + AppConstants.pageSize
        + AppUtils.getCommonParams(this);
        httpUtil.get(url, new GoodsInfoResponseHandler(GoodsPoloShirtInfoActivity.this));
    }

    /**
     * Ends the refresh indicator for page 1 and the load-more footer otherwise, then uses hasNext
     * to decide whether the footer can load again.
     */
    private void updateLoadState() {
        if (pageIndex == 1) {
            listView.stopRefresh();
        } else {
            listView.stopLoadMore();
        }
        listView.setPullLoadEnable(goodsInfos.getHasNext());
    }

}
