/*
 * Shows a paged list of match scores fetched through ScoreDataRepository from the attention match
 * list path, one page at a time. The first fetch runs in lazyLoad. page counts the next page to
 * request and hasNextPage, taken from each result, decides whether a load-more request runs.
 * Tapping a score row flips its attention flag through HomeMatchApi and redraws that row.
 * startLoad refetches from page 1, but only after the first lazy load has happened.
 */
package com.lansator.bst.biz.user.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.home.user.MatchScoreDelegate;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.biz.homepage.score.ScoreCallbacks;
import com.lansator.sportsapp.biz.homepage.score.ScoreDataRepository;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.util.StatusLayoutManager;

import java.util.List;

public class MatchScoresFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener, MatchScoreDelegate.OnScoreClickListener, LazyLoadable, ScoreCallbacks.MatchScoresCallback, StatusLayoutManager.OnRetryListener {
    private RecyclerView listView;
    private DiffDelegateAdapter adapter;
    private HomeMatchApi matchApi;
    private ScoreDataRepository scorePresenter;
    /**
     * Next page number to request; starts at 1 and goes up by one after each page shown.
     */
    private int page = 1;
    /**
     * Footer passed in by the load-more callbacks; stays null until the first of them, so onResult
     * checks it before use.
     */
    private LoadMoreFooterView footerView;

    private boolean hasNextPage;
    /**
     * Set only after the first lazyLoad. It lets startLoad skip work while the list and adapter do
     * not exist yet.
     */
    private boolean loaded = false;

    private StatusLayoutManager loadingHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingHelper = new StatusLayoutManager.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);
        scorePresenter = new ScoreDataRepository();
        matchApi = new HomeMatchApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return loadingHelper.wrapLayoutDefault(R.layout.fragment_user_list);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.list_rv);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        initList();
        loadData();
        loaded = true;
    }

    private void initList() {
        adapter = new DiffDelegateAdapter(false, this);
        MatchScoreDelegate scoreDelegate = new MatchScoreDelegate(getActivity());
        scoreDelegate.setListener(this);
        adapter.delegateManager.addDelegate(scoreDelegate);

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
    }


    private void loadData() {
        // Only the page number varies; the remaining filter arguments are always empty strings.
        scorePresenter.loadMatchScores(getActivity(), this, ApiUrls.matchListV6AttentionPath, String.valueOf(page), "", "", "", "", "");
    }

    /**
     * Status layout retry resets to page 1, unlike the footer retry below, which keeps the current
     * page.
     */
    @Override
    public void onRetry() {
        page = 1;
        loadData();
    }

    @Override
    public void onResult(boolean success, String errMsg, MatchScoresModel result) {
        if (success) {
            List<MatchScoresItem> data = result.getData();
            // An empty first page shows an error message in place of the list, and page is not
            // advanced. An empty later page still goes to the adapter and advances page.
            if (data.size() == 0 && page == 1 && loadingHelper.getState() != 0) {
                loadingHelper.showError("暂无相关赛事");
            } else {
                loadingHelper.showContent();
                // updateItems receives page before the increment. Example: the first result
                // arrives with page 1 and hasNextPage true, so the footer is set to GONE and page
                // becomes 2. A later result with hasNextPage false sets the footer to THE_END.
                adapter.updateItems(page, data);

                hasNextPage = result.isIsHasNextPage();
                page++;
                if (footerView != null) {
                    footerView.setStatus(hasNextPage ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            if (loadingHelper.getState() != 0)
                loadingHelper.showErrorDefault();
            if (footerView != null) {
                footerView.setStatus(LoadMoreFooterView.Status.ERROR);
            }
        }

    }

    @Override
    public void onScoreClick(final int position, final MatchScoresItem scoreItem) {
        // The request carries the flipped value. In the callback the item flag is flipped from its
        // current state and the row at position is redrawn.
        boolean isAttention = !scoreItem.isAttention();

        matchApi.setAttention(isAttention, "3", String.valueOf(scoreItem.getMatchId()), new ApiCallback<AttentionResultInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<AttentionResultInfo> response) {

                scoreItem.setAttention(!scoreItem.isAttention());
                adapter.notifyItemChanged(position);
            }
        });

    }

    /**
     * Remembers the footer so onResult can set its status once the request returns.
     */
    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footer) {
        this.footerView = footer;
        if (hasNextPage) {
            loadData();
        } else {
            footer.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView footer) {
        this.footerView = footer;
        if (hasNextPage) {
            loadData();
        } else {
            footer.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    /**
     * Ready when the list cannot scroll further up, meaning it shows its top.
     */
    @Override
    public boolean isReady() {
        return !listView.canScrollVertically(-1);
    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener onReadyListener) {

    }

    /**
     * Runs a refetch from page 1 through onRetry, but only once lazyLoad has built the list.
     */
    @Override
    public void startLoad() {
        if (loaded) {
            onRetry();
        }
    }

    @Override
    public void stopLoad() {

    }
}
