/*
 * News search screen: tapping the search icon reads the keyword, resets to page 1 and fetches
 * matching news, while pulling up for more advances the page and fetches again. loadNews builds
 * the GET request from the shared pageIndex and keyword. showNews merges or replaces the adapter's
 * list and turns load-more on or off from the response. stopLoading ends whichever pull indicator
 * the current page implies, and tapping a row opens a detail screen, an image set or a routed
 * link, depending on its type.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.NewsListAdapter2;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.homepage.NewsDetailActivity;
import com.lansator.sportsapp.biz.homepage.NewsImageSetActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.News;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;
import com.lansator.util.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯搜索
 */
public class SearchActivity extends AbstractActivity {
    private EditText searchEt;
    private ImageView searchIv;
    private AbPullListView listView;
    /**
     * Backing list shared with the adapter; it is changed in place and then notifyDataSetChanged
     * is called.
     */
    private List<NewsItem> newsList;
    private NewsListAdapter2 newsAdapter;
    /**
     * 1-based page number shared by the search click, load-more and the response handlers; page 1
     * means a fresh search.
     */
    private int pageIndex = 1;
    /**
     * Last searched text; load-more reuses it so that later pages belong to the same search.
     */
    private String keyword;
    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        setupViews();
    }

    private void setupViews() {
        inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        setTitle("搜索");
        newsList = new ArrayList<NewsItem>();
        searchIv = (ImageView) findViewById(R.id.iv_referralsquareSearch);
        searchEt = (EditText) findViewById(R.id.ev_search);
        listView = (AbPullListView) findViewById(R.id.ab_listview);
        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        // Both pulls start off; load-more is turned on only when a response reports more pages.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        newsAdapter = new NewsListAdapter2(this, newsList);
        newsAdapter.setEnabled(true);
        listView.setAdapter(newsAdapter);
        listView.setTag(newsAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading through the parent's adapter keeps the position in the list view's own
                // indexing; a null item is skipped.
                NewsItem newsItem = (NewsItem) parent.getAdapter().getItem(position);

                if (newsItem != null) {
                    // Type 1 opens article detail, type 2 an image set, and type 3 routes the
                    // item's url if present; any other type does nothing.
                    switch (newsItem.getFTYPE()) {
                        case 1:
                            openNewsDetail(newsItem);
                            break;
                        case 2:
                            openNewsImageSet(newsItem);
                            break;
                        case 3:
                            if (!AbStrUtil.isEmpty(newsItem.getUrl())) {
                                Router.getDefault().open(newsItem.getUrl(), SearchActivity.this);
                            }
                            break;
                    }
                }
            }
        });

        listView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is advanced before loading, and a failed load steps it back.
                pageIndex++;
                if (!DateFormatter.isEmpty(keyword)) {
                    loadNews(keyword);
                }
            }
        });
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = searchEt.getText().toString();
                if (DateFormatter.isEmpty(keyword)) {
                    return;
                }
                // Hides the keyboard before the request starts.
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                showProgressDialog();
                pageIndex = 1;
                if (!DateFormatter.isEmpty(keyword)) {
                    loadNews(keyword);
                }
            }
        });
    }

    private void loadNews(final String keyword) {
        // For example, page 2 with keyword "a b" ends in
        // ?pageIndex=2&pageSize=…&node=…&search=a%20b, because Uri.encode escapes the keyword.
        String url = ApiUrls.newsListUrl + "?pageIndex=" + pageIndex
                + "&pageSize=" + AppConfig.pageSize + "&node=" + AppConfig.siteType + "&search=" + Uri.encode(keyword);
        Logger.info("aa", url);
        httpClient.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                // Dismisses the dialog after every request, including load-more requests that
                // never showed it.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                News news = JsonHelper.fromJson(content, News.class);
                showNews(news);
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                ErrorToaster.showError(SearchActivity.this, error);
                stopLoading();
                // stopLoading runs before the decrement so it still sees the failed page number: a
                // failure on page 2 calls stopLoadMore, and only then does the page go back to 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    private void openNewsDetail(NewsItem newsItem) {
        Intent intent = new Intent(this, NewsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsItem", newsItem);
        // The item sits inside a Bundle stored under the same key, so the opened screen must read
        // the bundle before the item.
        intent.putExtra("newsItem", bundle);
        startActivityForResult(intent, 0);
    }

    private void openNewsImageSet(NewsItem newsItem) {
        Intent intent = new Intent(this, NewsImageSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsItem", newsItem);
        intent.putExtra("newsItem", bundle);
        startActivityForResult(intent, 0);
    }

    protected void showNews(News news) {
        if (news != null && news.getList() != null
                && news.getList().size() > 0) {
            // Page 1 replaces the list and later pages append to it; a null or empty result clears
            // the whole list on any page.
            if (pageIndex == 1) {
                newsList.clear();
            }
            newsList.addAll(news.getList());
        } else {
            newsList.clear();
        }
        newsAdapter.notifyDataSetChanged();
        if (news != null) {
            // Load-more follows the response's hasNext flag and is off when parsing gave null.
            listView.setPullLoadEnable(news.isHasNext());
        } else {
            listView.setPullLoadEnable(false);
        }
        stopLoading();
    }

    private void stopLoading() {
        // Any page after the first came from load-more, so that indicator is stopped; page 1 stops
        // the refresh indicator.
        if (pageIndex != 1) {
            listView.stopLoadMore();

        } else {
            listView.stopRefresh();

        }
    }

}
