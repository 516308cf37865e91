/*
 * Shows one page at a time of comments for a news or goods item in a pull-to-refresh list, and
 * opens a dialog for publishing a new comment. onCreate builds the list, reads the item id and
 * gold type from the intent or from the inherited groupJson, then requests the first page.
 * loadComments picks the goods or news endpoint from the "activity" extra and hands the reply to a
 * response handler. showComments merges commentArray into the adapter's list and ends whichever
 * pull gesture is running. commentArray, pageIndex and activity are package-visible, so other
 * classes in the package can set or read them around these calls.
 */
package com.lansator.sportsapp.app.homepage;

import android.os.Bundle;
import android.widget.TextView;

import com.ab.view.pullview.AbPullListView;
import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.adapter.CommentAdapter;
import com.lansator.sportsapp.model.NewsComment;
import com.lansator.sportsapp.model.NewsCommentArray;
import com.lansator.sportsapp.widget.dialog.CommentDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 新闻详情评论界面
 */
public class CommentListActivity extends AbstractActivity {
    private static final String TAG = "CommentListActivity";

    /* Views */
    private TextView publishView;
    private CommentAdapter adapter;
    private AbPullListView listView = null;

    /**
     * Latest parsed page; when it is null, showComments changes no data and only ends the pull
     * animation.
     */
    NewsCommentArray commentArray;

    /**
     * 新闻id
     */
    private int newsId = 0;
    private int goldType = 0;

    /**
     * The same list instance is handed to the adapter, so it is only cleared or appended to, never
     * reassigned.
     */
    private List<NewsComment> comments;

    /**
     * Pages start at 1, and page 1 replaces the list while any higher page is appended.
     */
    int pageIndex = 1;

    /**
     * Equal to "GoodsPoloShirtInfoDetailActivity" only for goods, which switches both the list
     * endpoint and the comment dialog.
     */
    String activity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentlist);
        setTitle(R.string.title_comment);

        // Created before initViews because the adapter is built around this list.
        comments = new ArrayList<>();
        initViews();
        readArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CommentListActivity");
        MobclickAgent.onResume(this);

        listView.onFirstRefersh();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CommentListActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Sets up the comment list and the publish button.
     */
    private void initViews() {
        listView = (AbPullListView) findViewById(R.id.mListView);
        listView.setPullRefreshEnable(true);
        // Load-more starts disabled and is enabled only when a loaded page reports a next page.
        listView.setPullLoadEnable(false);
        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        adapter = new CommentAdapter(this, comments);
        listView.setAdapter(adapter);
        listView.setAbOnListViewListener(new CommentRefreshListener(this));

        publishView = (TextView) findViewById(R.id.tv_fbpl);
        publishView.setOnClickListener(new PublishClickListener(this));
    }

    private void readArguments() {
        newsId = getIntent().getIntExtra("newsId", 0);
        activity = getIntent().getStringExtra("activity");

        goldType = getIntent().getIntExtra("goldtype",0);
        if (groupJson != null) {
            /* Values from groupJson override the intent extras */
            try {
                // If "Id" is missing, both intent values stay; if only "FGOLDTYPE" is missing,
                // newsId is already replaced while goldType keeps the intent value.
                newsId = groupJson.getInt("Id");
                goldType = groupJson.getInt("FGOLDTYPE");
            } catch (JSONException ignore) {

            }

            // Cleared after use so a later call does not apply the same values again.
            groupJson = null;
        }

        loadComments();
    }

    final void loadComments() {
        // For example, newsId 5 on page 2 yields "?newsId=5&pageIndex=2&pageSize=" followed by
        // PAGE_SIZE and the common parameters.
        String url = activity.equals("GoodsPoloShirtInfoDetailActivity") ? ApiUrls.GOODS_COMMENT_LIST_URL + "?newsId=" + newsId +
                "&pageIndex=" + pageIndex + "&pageSize=" + AppConstants.PAGE_SIZE +
                AppUtils.getCommonParams(this)
                : ApiUrls.NEWS_COMMENT_LIST_URL + "?newsId=" + newsId + "&pageIndex=" + pageIndex + "&pageSize=" + AppConstants.PAGE_SIZE +
                AppUtils.getCommonParams(this);
        httpUtil.get(url, new CommentsResponseHandler(this));
    }

    final void showComments() {
        if (commentArray != null) {
            if (pageIndex == 1)
                comments.clear();
            comments.addAll(commentArray.getComments());
            listView.setPullLoadEnable(commentArray.getHasNext());
        }

        adapter.notifyDataSetChanged();
        // The stop call must match the gesture, and pageIndex tells a refresh (1) apart from a
        // load-more.
        if (pageIndex != 1) {
            listView.stopLoadMore();
        } else
            listView.stopRefresh();
    }

    final void showCommentDialog() {
        if (activity.equals("GoodsPoloShirtInfoDetailActivity")) {
            CommentDialog.showGoodsCommentDialog(this, R.style.CustomDialog, newsId,
                    goldType, new PoloShirtCommentDialogCallback(this));
        } else {
            CommentDialog.showNewsCommentDialog(this, R.style.CustomDialog, newsId,
                    goldType, new CommentDialogCallback(this));
        }
    }
}
