/*
 * Shows the paged comments for one item, read from one of two endpoints chosen by the "activity"
 * intent extra, with pull-to-refresh and load-more. pageIndex is the state shared by every path: a
 * refresh or a posted comment sets it to 1, load-more raises it, and a failed load-more lowers it
 * back. Page 1 replaces the shown comments and later pages are appended. The item id and gold type
 * come from the intent or, when set, from groupJson.
 */
package com.lansator.sportsapp.biz.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.CommentAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.CommentCallback;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.NewsComment;
import com.lansator.sportsapp.model.NewsCommentArray;
import com.lansator.sportsapp.widget.dialog.CommentDialogs;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CommentListActivity extends AbstractActivity {

    private static final String pageTag = "CommentListActivity";

    private AbPullListView listView = null;
    /**
     * 1-based page number sent with each request.
     */
    private int pageIndex = 1;

    private CommentAdapter<NewsComment> commentAdapter;
    /**
     * Given to commentAdapter; showComments clears or extends it and then calls
     * notifyDataSetChanged.
     */
    private List<NewsComment> comments;
    private NewsCommentArray commentArray;
    private TextView publishButton;
    /**
     * Stays 0 unless the intent or groupJson supplies a value.
     */
    private int newsId = 0;
    private int goldType = 0;
    /**
     * Overwritten in readIntent by the "activity" extra; its value picks both the endpoint and the
     * comment dialog.
     */
    String sourceActivity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_commentlist);

        this.setTitle(R.string.title_comment);

        comments = new ArrayList<NewsComment>();

        // initViews runs before readIntent because readIntent's loadComments ends in calls on
        // listView.
        initViews();
        readIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageTag);
        MobclickAgent.onResume(this);

        // Runs on every resume, not just the first.
        listView.onFirstRefersh();

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTag);
        MobclickAgent.onPause(this);
    }

    private void initViews() {
        listView = (AbPullListView) this.findViewById(R.id.mListView);
        listView.setPullRefreshEnable(true);
        // Load-more starts off and is switched on by showComments from the page's hasNext flag.
        listView.setPullLoadEnable(false);

        listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().
                getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(this.getResources().
                getDrawable(R.drawable.progress_circular));

        commentAdapter = new CommentAdapter<NewsComment>(this, comments);
        listView.setAdapter(commentAdapter);

        listView.setAbOnListViewListener(new AbOnListViewListener() {

            @Override
            public void onRefresh() {
                pageIndex = 1;

                loadComments();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; onFailure lowers it again if that page fails.
                pageIndex++;
                loadComments();
            }

        });

        publishButton = (TextView) this.findViewById(R.id.tv_fbpl);
        publishButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showCommentDialog();
            }
        });

    }

    private void readIntent() {
        newsId = this.getIntent().getIntExtra("newsId", 0);
        sourceActivity = this.getIntent().getStringExtra("activity");

        goldType = getIntent().getIntExtra("goldtype", 0);

        // groupJson wins over the intent extras; if "Id" is missing both intent values stay, and
        // if only "FGOLDTYPE" is missing newsId is replaced and goldType keeps the intent value.
        if (groupJson != null) {
            try {

                newsId = groupJson.getInt("Id");
                goldType = groupJson.getInt("FGOLDTYPE");
            } catch (JSONException e) {

            }
            // Cleared so its values are taken only once.
            groupJson = null;
        }

        loadComments();
    }

    private void loadComments() {
        String url;
        // For newsId 12 and page 2 the query is ?newsId=12&pageIndex=2&pageSize= followed by
        // AppConfig.pageSize.
        if (sourceActivity.equals("GoodsPoloShirtInfoDetailActivity")) {
            url = ApiUrls.salonReplyUrl + "?newsId="
                    + newsId + "&pageIndex=" + pageIndex + "&pageSize="
                    + AppConfig.pageSize;
        } else {
            url = ApiUrls.newsCommentsUrl + "?newsId="
                    + newsId + "&pageIndex=" + pageIndex + "&pageSize="
                    + AppConfig.pageSize;
        }

        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                commentArray = JsonHelper.fromJson(content,
                        NewsCommentArray.class);

                showComments();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {

                ErrorToaster.showError(CommentListActivity.this, error);
                // A failed load-more of page 3 stops the footer and sets pageIndex back to 2, so
                // the next load-more asks for page 3 again.
                if (pageIndex != 1) {
                    listView.stopLoadMore();
                    pageIndex--;
                } else {
                    listView.stopRefresh();
                }

            }
        });
    }

    private void showComments() {
        // If parsing gave null, the list is left as it was, but the refresh or load-more indicator
        // is still stopped below.
        if (commentArray != null) {

            if (pageIndex == 1) {
                comments.clear();
            }

            comments.addAll(commentArray.getComments());

            // 是否还有下页
            listView.setPullLoadEnable(commentArray.getHasNext());
        }

        commentAdapter.notifyDataSetChanged();

        // pageIndex tells which indicator to stop: 1 means a refresh, anything higher a load-more.
        if (pageIndex != 1) {
            listView.stopLoadMore();
        } else {
            listView.stopRefresh();
        }

    }

    private void showCommentDialog() {
        // The dialog type matches the endpoint chosen in loadComments. After posting, the first
        // page is reloaded.
        if (sourceActivity.equals("GoodsPoloShirtInfoDetailActivity")) {
            CommentDialogs.showGoodsCommentDialog(this, R.style.CustomDialog, newsId, goldType,
                    new CommentCallback() {

                        @Override
                        public void onCommentPosted(int id) {
                            pageIndex = 1;
                            loadComments();
                        }
                    });
        } else {
            CommentDialogs.showNewsCommentDialog(this, R.style.CustomDialog, newsId, goldType,
                    new CommentCallback() {

                        @Override
                        public void onCommentPosted(int id) {

                            pageIndex = 1;
                            loadComments();
                        }
                    });
        }
    }

}
