/*
 * Shows a banner carousel above a pull-to-refresh list of winning entries and fetches both when
 * the activity is created. initViews runs first: it creates dataList, gives it to
 * WinningListAdapter and sets the refresh and item click listeners. Only after that are the banner
 * and list GET requests issued, with replies handled by BannerCallback and WinningListCallback.
 * Each list request asks for page pageIndex with 20 items.
 */
package com.lansator.sportsapp.app.bstpage;

import android.os.Bundle;
import android.view.Gravity;

import com.ab.view.pullview.AbPullListView;
import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.WinningListAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.WinningListModel;

import java.util.ArrayList;
import java.util.List;

public class WinningListActivity extends AbstractActivity {
    /**
     * Page number put into the list URL. It starts at 1 and is not changed anywhere in this class.
     */
    int pageIndex = 1;

    AbSlidingPlayView slidingPlayView;
    AbPullListView pullListView;
    List<WinningListModel.DataEntity> dataList;
    WinningListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winning_list);
        initViews();
        loadBanners();
        loadWinningList();
    }

    private void initViews() {
        setTitle("牛人好彩");
        dataList = new ArrayList<WinningListModel.DataEntity>();
        slidingPlayView = (AbSlidingPlayView) findViewById(R.id.ab_slidding_playview);
        slidingPlayView.setPageLineHorizontalGravity(Gravity.RIGHT);

        pullListView = (AbPullListView) findViewById(R.id.ab_pull_list_view);
        pullListView.setPullRefreshEnable(true);
        // Pull-up loading is disabled, even though the request carries pageIndex and pageSize.
        pullListView.setPullLoadEnable(false);

        pullListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        pullListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        pullListView.onFirstRefersh();
        pullListView.setAbOnListViewListener(new WinningRefreshListener(WinningListActivity.this));
        adapter = new WinningListAdapter(this,dataList);
        pullListView.setAdapter(adapter);
        pullListView.setOnItemClickListener(new WinningItemClickListener(WinningListActivity.this));
    }


    /**
     * 装载banner
     */
    final void loadBanners() {
        // Banner request with type=7 and the app node. The access parameters are appended as
        // returned.
        String url = ApiUrls.BANNER_LIST + "?type=7&node=" + AppConstants.NODE + AppUtils.getAccessParams(WinningListActivity.this);
        httpUtil.get(url, new BannerCallback(this));
    }

    final void loadWinningList() {
        // uid is read from UserSession.user, so a session user must be set. With pageIndex 1 and
        // user id 5, the query is "?uid=5&pageIndex=1&pageSize=20".
        String url = ApiUrls.WINNING_LIST + "?uid=" + UserSession.user.getUserId() + "&pageIndex=" + pageIndex + "&pageSize=20";
        httpUtil.get(url,new WinningListCallback(this));
    }
}
