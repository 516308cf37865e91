/*
 * News search screen backed by a NewsAdapter in search mode over the shared newsItems list. The
 * search icon, list taps and pull events are handled by SearchClickListener,
 * SearchItemClickListener and SearchRefreshListener. search builds a paged news-list request whose
 * reply goes to SearchResponseHandler, and onSearchResult takes a News page and fills the list.
 * pageIndex is the state these steps share. Pull refresh and load-more start disabled, and
 * load-more is turned on only when a reply reports another page.
 */
package com.lansator.sportsapp.app.usercenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.ab.view.pullview.AbPullListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.NewsAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.app.homepage.NewsDetailActivity;
import com.lansator.sportsapp.app.homepage.NewsImageSetActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.News;
import com.lansator.sportsapp.model.NewsItem;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AbstractActivity
{
  private ImageView      ivSearch;

  EditText       etSearch;

  private AbPullListView listView;

  private List<NewsItem> newsItems;

  private NewsAdapter adapter;

  String              keyword;

  InputMethodManager  inputMethodManager;

  /**
   * 1 means the first page. onSearchResult replaces results on page 1 and appends on later pages,
   * and updateLoadingState uses the same test to pick which spinner to stop.
   */
  int                 pageIndex = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search);
    initViews();
  }

  private void initViews() {
    inputMethodManager = (InputMethodManager) this.getApplicationContext().getSystemService(Context
        .INPUT_METHOD_SERVICE);
    setTitle("搜索");

    newsItems = new ArrayList<>();

    ivSearch = (ImageView) findViewById(R.id.iv_referralsquareSearch);
    etSearch = (EditText) findViewById(R.id.ev_search);
    listView = (AbPullListView) findViewById(R.id.ab_listview);
    listView.setDivider(null);
    listView.getHeaderView().setHeaderProgressBarDrawable(
        this.getResources().getDrawable(R.drawable.progress_circular));
    listView.getFooterView().setFooterProgressBarDrawable(
        this.getResources().getDrawable(R.drawable.progress_circular));
    listView.setPullLoadEnable(false);
    listView.setPullRefreshEnable(false);

    adapter = new NewsAdapter(this, newsItems);
    adapter.setSearchMode(true);
    listView.setAdapter(adapter);
    listView.setTag(adapter);
    listView.setOnItemClickListener(new SearchItemClickListener(this));
    listView.setAbOnListViewListener(new SearchRefreshListener(this));
    ivSearch.setOnClickListener(new SearchClickListener(this));
  }

  /**
   * The keyword parameter hides the keyword field. Uri.encode turns spaces, '&' and Chinese
   * characters into percent escapes so they survive in the query. pageIndex and the page size fix
   * which slice of results comes back.
   */
  private void search(String keyword) {
    String url =
        ApiUrls.NEWS_LIST_URL + "&pageIndex=" + pageIndex + "&pageSize=" + AppConstants.PAGE_SIZE + "&node=" +
            AppConstants
                .NEWS_NODE + AppUtils.getCommonParams(this) + "&search=" + Uri.encode(keyword);
    Logger.log("aa", url);
    httpUtil.get(url, new SearchResponseHandler(this));
  }

  private void openNewsDetail(NewsItem item) {
    Intent intent = new Intent(this, NewsDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("newsItem", item);
    // The item goes inside a Bundle that is itself stored under the "newsItem" extra, so the
    // receiving screen must read the bundle first and then the serializable inside it.
    intent.putExtra("newsItem", bundle);
    startActivityForResult(intent, 0);
  }

  private void openNewsImageSet(NewsItem item) {
    Intent intent = new Intent(this, NewsImageSetActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("newsItem", item);
    intent.putExtra("newsItem", bundle);
    startActivityForResult(intent, 0);
  }

  /**
   * A non-empty reply replaces the list on page 1 and appends on later pages; a null or empty
   * reply clears the list whatever the page. For example, page 2 with ten items after page 1's ten
   * leaves twenty.
   */
  protected void onSearchResult(News news) {
    if (news != null && news.getList() != null && news.getList().size() > 0) {
      if (pageIndex == 1) {
        newsItems.clear();
      }
      newsItems.addAll(news.getList());
    } else {
      newsItems.clear();
    }
    adapter.notifyDataSetChanged();
    // Load-more stays enabled only while the reply says another page exists; a null reply disables
    // it.
    listView.setPullLoadEnable(news != null && news.isHasNext());
    updateLoadingState();
  }

  /**
   * Page 1 results come from a refresh, later pages from load-more, so only the matching spinner
   * is stopped.
   */
  private void updateLoadingState() {
    if (pageIndex != 1) {
      listView.stopLoadMore();
    } else {
      listView.stopRefresh();
    }
  }
}
