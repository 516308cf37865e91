/*
 * Shows the expert's questions as a paged list, loaded page by page through AskPresenter into an
 * IRecyclerView with a load-more footer. The first load covers the root with a progress view, and
 * each result removes the cover. A result then either creates the adapter, replaces the items on
 * the first page or appends unique items on later pages, and the page is advanced. Code 403 is
 * treated as no more data; other failures show a network-error cover with retry on the first page,
 * or an error footer later. A ReplyQuestionEvent resets to the first page and reloads.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.bookask.ExpertReplyAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.evbus.ReplyQuestionEvent;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.PagedList;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.LoadMoreFooterView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpertQuestionListActivity extends AbstractActivity
        implements OnLoadMoreListener, Contracts.AskLookerCallback, LoadMoreFooterView.OnRetryListener {

    private static final String listLogTag = "ExpertQuestionListActivity";
    /**
     * Number of questions asked for per request.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    private ExpertReplyAdapter adapter;

    private AskPresenter presenter;
    private Rect rootRect;

    /**
     * Used by the error covers; a retry reloads the same page index without resetting it.
     */
    private RetryClickListener retryListener;
    /**
     * Holds the loaded items and the page index: loadQuestions reads the index, onLookerListResult
     * advances it, and onReplyQuestionEvent resets it.
     */
    private PagedList<AskLookerList.QuestionsEntity> pagedList;
    private LoadMoreFooterView footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_question_list);

        ButterKnife.bind(this);

        hideTitleLayout();
        clearBackground();

        EventBus.getDefault().register(this);

        presenter = new AskPresenter();
        rootRect = new Rect(0, ScreenUtil.getStatusBarHeight(this), 0,0);
        retryListener = new RetryClickListener();
        pagedList = new PagedList<>();
        // The footer must be a LoadMoreFooterView in the layout, or this cast fails.
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        footerView.setOnRetryListener(this);
        recyclerView.setOnLoadMoreListener(this);

        loadWithProgress();
    }

    private void loadWithProgress() {
        CoverViewManager.getInstance().showProgress(rootLl, rootRect);
        loadQuestions();
    }

    @OnClick(R.id.back_iv)
    public void onClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView view) {
        footerView.setStatus(LoadMoreFooterView.Status.LOADING);
        loadQuestions();
    }

    @Override
    public void onLoadMore() {
        // Scroll-triggered loads only start when the footer is idle and items already exist; the
        // first page comes only from loadWithProgress, the retry paths or a reply event.
        if (footerView.isIdle() && (adapter != null) && adapter.getItemCount() > 0) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadQuestions();
        }
    }

    // Requests the current page of questions
    private void loadQuestions() {
        // The page index comes from pagedList; -1 is passed through to the presenter as it stands.
        presenter.loadQuestionList(this,listLogTag,-1, pagedList.getPageIndex(), PAGE_SIZE, this);
    }

    @Override
    public void onLookerListResult(int resultCode, @Nullable AskLookerList resultObj) {
        CoverViewManager.getInstance().removeCover(rootLl);
        if (resultCode == 200 && resultObj != null) {
            List<AskLookerList.QuestionsEntity> questions = resultObj.getData().getQuestions();
            // The first successful result builds the adapter and layout manager around pagedList's
            // items; later results only notify that adapter.
            if (adapter == null) {
                pagedList.addAllUnique(questions);
                adapter = new ExpertReplyAdapter(this, pagedList.getItems());
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setIAdapter(adapter);
            } else {
                // After resetPage, the old items are dropped and refilled, so a full refresh is
                // signalled.
                if(pagedList.isFirstPage()){
                    pagedList.getItems().clear();
                    pagedList.addAllUnique(questions);
                    adapter.notifyDataSetChanged();
                }else{
                    // Appending only unique items: with 10 items shown and 8 new of 10 returned,
                    // this notifies an insert of 8 at position 10.
                    int countBefore=pagedList.getItems().size();
                    int insertCount=pagedList.addUniqueCount(questions);
                    adapter.notifyItemRangeInserted(countBefore,insertCount);
                }
            }
            // Runs after all three branches, so the next request asks for the following page.
            pagedList.advancePage(questions);
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
        } else if (403 == resultCode) {
            if (pagedList.isFirstPage()) {
                // A first page with 403 gets the no-data cover; a later page just marks the footer
                // as the end.
                CoverViewManager.getInstance().showNetworkError(rootLl, rootRect, getString(R.string.http_not_data), retryListener);
            } else {
                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            }
        } else {
            if (pagedList.isFirstPage()) {
                CoverViewManager.getInstance().showNetworkError(rootLl, rootRect, getString(R.string.http_not_network), retryListener);
            } else {
                footerView.setStatus(LoadMoreFooterView.Status.ERROR);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyQuestionEvent(ReplyQuestionEvent event) {
        CoverViewManager.getInstance().showProgress(rootLl, rootRect);
        pagedList.resetPage();
        loadQuestions();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Restores the progress cover before reloading, since onLookerListResult removes whatever
     * cover is shown.
     */
    private class RetryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            CoverViewManager.getInstance().showProgress(rootLl, rootRect);
            loadQuestions();
        }
    }
}
