/*
 * Shows the help center as a pull-to-refresh list of help articles fetched as JSON from
 * ApiUrls.helpNewsUrl. Pulling to refresh calls loadHelpNews, whose callbacks pass the parsed
 * list, or null on failure, to showHelpList. That method refills the shared helpList in place and
 * always stops the refresh indicator. Tapping a row opens MyWebViewActivity with that article's
 * URL. onResume and onPause report the page to the analytics SDK under TAG.
 */
package com.lansator.sportsapp.biz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.HelpCenterAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.HelpInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：帮助中心<br/>
 */
public class HelpCenterActivity extends AbstractActivity{

    /**
     * Page name used for both the analytics page start and page end.
     */
    private static final String TAG = "HelpCenterActivity";

    private AbPullListView listView;
    private HelpCenterAdapter adapter;
    /**
     * Backs the adapter; it is refilled in place so the adapter keeps the same list reference.
     */
    private List<HelpInfo> helpList;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpcenter);
        initViews();
        initList();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so each visit is timed.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    private void initViews(){
        setTitle(R.string.settings_help);

        listView = (AbPullListView) findViewById(R.id.mListView);
        listView.setPullRefreshEnable(true);
        // Load-more is off, which is why onLoadMore is left empty.
        listView.setPullLoadEnable(false);
        //设置进度条的样式
        listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        listView.setAbOnListViewListener(new AbOnListViewListener() {
            //刷新数据
            @Override
            public void onRefresh() {
                loadHelpNews();
            }
            //加载更多
            @Override
            public void onLoadMore() {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions count the pull header as 0, so position n maps to helpList index
                // n-1; position 1 opens the first article.
                if(position>0){
                    HelpInfo helpInfo = helpList.get(position-1);
                    Intent intent = new Intent(HelpCenterActivity.this, MyWebViewActivity.class);
                    intent.putExtra("title","帮助中心详细");
                    intent.putExtra("url", helpInfo.getUrl());
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Must run after initViews, because it uses listView.
     */
    private void initList() {
        helpList = new ArrayList<>();
        adapter = new HelpCenterAdapter(this, helpList);
        listView.setAdapter(adapter);
        // The first load goes through the refresh listener, which calls loadHelpNews.
        listView.onFirstRefersh();

    }

    public void loadHelpNews(){
        String url = ApiUrls.helpNewsUrl;
        // onStart and onFinish do nothing; the refresh indicator is stopped in showHelpList.
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                ArrayList<HelpInfo> list = JsonHelper.parseList(content, HelpInfo.class);
                showHelpList(list);
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

                // A failure passes null, so the items already shown stay, and only the indicator
                // stops before the error toast.
                showHelpList((List)null);
                ErrorToaster.showError(HelpCenterActivity.this, error);
            }
        });
    }

    /**
     * A null list leaves the items as they are, and a non-null list replaces them all, even with
     * an empty one. Either way the pull refresh ends.
     */
    private void showHelpList(List<HelpInfo> list){
        if(list != null){
            helpList.clear();
            helpList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        listView.stopRefresh();
    }
}
