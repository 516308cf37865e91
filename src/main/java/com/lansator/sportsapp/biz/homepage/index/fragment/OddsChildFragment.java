/*
 * Shows one tab of match odds as a pull-to-refresh, load-more list, built when the view is created
 * and filled lazily through loadData. Each request goes through BallKingDataLoader with the
 * current url, tab filter, sort and extra filters, page number and odds type, and the answer comes
 * back to onResult. A successful page is flattened by buildOddsItems into matches, their odds rows
 * and separators, then handed to OddsAdapter. The shared page counter ties the parts together: tab
 * changes, filter changes and refresh reset it to 1, a result with more data raises it, and
 * load-more only fires once it is above 1.
 */
package com.lansator.sportsapp.biz.homepage.index.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.lansator.R;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.sportsapp.biz.actuarypage.adapter.OddsAdapter;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.data.ApiCallbacks;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.matchOdds.MatchOdds;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.LoadMoreFooterView;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import java.util.ArrayList;
import java.util.List;

public class OddsChildFragment extends LazyLoadFragment
        implements OnLoadMoreListener, OnRefreshListener,
        ApiCallbacks.DataCallback2, LoadMoreFooterView.OnRetryListener, PagerTitleStrip.OnPageSelectListener {

    /**
     * Passed to the loader as the request tag on every odds call.
     */
    private static final String TAG = OddsChildFragment.class.getCanonicalName();
    private static final String ARG_URL = "url";
    private static final String ARG_TAB_INDEX = "tab_index";
    public static final String EMPTY_FILTER = "";
    public static final String EMPTY_SORT = "";
    /**
     * Message given to the network-error cover when the first page fails with code 404.
     */
    public static final String EMPTY_DEFAULT = "";

    @BindView(R.id.pager_title)
    PagerTitleStrip pagerTitle;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.root_rl)
    RelativeLayout rootRl;

    @BindArray(R.array.match_titles)
    String[] tabTitles;

    private String url;
    private int tabIndex;
    /**
     * Number of the next page to request; it starts at 1 and is raised after each successful
     * result that reports more data.
     */
    private int page = 1;
    private String tabFilter = EMPTY_FILTER;
    private String sortFilter = EMPTY_SORT;
    private String secondFilter;
    private String thirdFilter;
    private int oddsType = 1;

    private LoadingDialog2 loadingDialog;
    private BlankClickListener emptyClickListener;
    private LoadMoreFooterView loadMoreFooter;
    private OddsAdapter oddsAdapter;
    private BallKingDataLoader oddsRequester;
    /**
     * Top inset for progress and error covers, so they leave the top 44dp plus one pixel of the
     * root layout uncovered.
     */
    private Rect contentInsets;

    public static OddsChildFragment newInstance(String url, int index) {
        OddsChildFragment fragment = new OddsChildFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putInt(ARG_TAB_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The null check is needed because pagerTitle is only bound once onCreateView has run.
     */
    public void selectTabIndicator(int index) {
        if (pagerTitle != null) {
            pagerTitle.setCurrentIndicator(index);
        }
    }

    /**
     * Requests the current page with whatever filters are set, through the same path as retry and
     * refresh.
     */
    @Override
    public void loadData() {
        requestOdds();
    }

    private void requestOdds() {
        if (oddsRequester != null) {
            oddsRequester.loadOdds(getContext(), TAG, url, tabFilter, sortFilter, secondFilter, thirdFilter, page, oddsType, this);
        }
    }

    /**
     * Stores the new sort, filters and odds type, then restarts at page 1 behind a loading dialog;
     * tabFilter keeps its value. Nothing is stored if onCreate has not yet created the requester
     * and dialog.
     */
    public void filterOdds(String sortFilter, String secondFilter, String thirdFilter, int oddsType) {
        if (oddsRequester != null) {
            this.sortFilter = sortFilter;
            this.secondFilter = secondFilter;
            this.oddsType = oddsType;
            this.thirdFilter = thirdFilter;

            page = 1;
            loadingDialog.show(getChildFragmentManager(), null);
            oddsRequester.loadOdds(getContext(), TAG, url, tabFilter, sortFilter, secondFilter, thirdFilter, page, oddsType, this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            url = arg.getString(ARG_URL);
            tabIndex = arg.getInt(ARG_TAB_INDEX);
        }
        // The inset is computed once here because it needs a context and is reused by every cover
        // call.
        contentInsets = new Rect(0, (int) ScreenUtil.dp2px(getContext(), 44.0f) + 1, 0, 0);
        oddsRequester = new BallKingDataLoader();
        loadingDialog = new LoadingDialog2();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.lansator.bstapplib.R.layout.fragment_home_odds_child, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The progress cover is shown before any data arrives and is only removed in onResult.
        CoverViewManager.getInstance().showProgress(rootRl, contentInsets);
        super.onViewCreated(view, savedInstanceState);
        // 设置tabTitle
        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(this);
        // Sizes the title strip as a quarter of the screen width per title, e.g. three titles on a
        // 1080px screen gives 810px.
        pagerTitle.getLayoutParams().width = ScreenUtil.getScreenWidth(getContext()) * tabTitles.length / 4;

        //设置recyclerView
        loadMoreFooter = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooter.setOnRetryListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setOnRefreshListener(this);

        // Retry handler for the error cover: shows progress again and repeats the request with the
        // current page and filters.
        emptyClickListener = new BlankClickListener() {
            @Override
            public void onClick(View view) {
                CoverViewManager.getInstance().showProgress(rootRl, contentInsets);
                requestOdds();
            }
        };

        oddsAdapter = new OddsAdapter(getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        oddsAdapter.setOddsIndex(tabIndex);
        recyclerView.setIAdapter(oddsAdapter);
    }


    @Override
    public void onPageSelect(int position) {
        if (position < tabTitles.length) {
            String pageTitle = "";
            pageTitle += tabTitles[position];
            StatisticsManager.recordDefault(getActivity(), "10505", pageTitle);
        }

        switch (position) {
            case 0:
                tabFilter = EMPTY_FILTER;
                break;
            case 1:
                tabFilter = EMPTY_FILTER;
                break;
            case 2:
                tabFilter = EMPTY_FILTER;
                break;
            default:
                break;
        }

        page = 1;
        loadingDialog.show(getChildFragmentManager(), null);
        requestOdds();
    }

    /**
     * Skips all view work when the activity is gone or finishing, since the response can arrive
     * after the fragment has left it.
     */
    @Override
    public void onResult(int code, @Nullable MatchOdds data) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The dialog, refresh spinner and cover are cleared on every outcome, so each request path
        // only has to show its own indicator.
        loadingDialog.dismiss();
        recyclerView.setRefreshing(false);
        CoverViewManager.getInstance().removeCover(rootRl);
        if (code == 200 && data != null) {
            if (oddsAdapter != null) {
                oddsAdapter.setOddsType(tabFilter);
                oddsAdapter.setPageData(page, buildOddsItems(data.getData()));
            }

            if (data.isHasNext()) {
                page++;
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
            } else {
                // 没有下一页数据
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
            }
        } else {
            // Later pages report failure in the footer (ERROR for 404, THE_END otherwise) and keep
            // the list shown; only a failed first page replaces the list with an error cover.
            if (page > 1) {
                LoadMoreFooterView.Status status = (code == 404 ? LoadMoreFooterView.Status.ERROR : LoadMoreFooterView.Status.THE_END);
                loadMoreFooter.setStatus(status);
            } else {
                String msg = (code == 404 ? EMPTY_DEFAULT : "暂无更多数据");
                CoverViewManager.getInstance().showNetworkError(rootRl, contentInsets, msg, emptyClickListener);
            }
        }
    }


    /**
     * Flattens matches into one adapter list: each match, then its odds rows, then the integer 3
     * as a separator unless it is the last entry. For example, A with two odds rows and B with one
     * gives [A, a1, a2, 3, B, b1]. The index counts null entries too, so if the last entry is null
     * the match before it still gets a trailing 3.
     */
    private List<Object> buildOddsItems(List<MatchOdds.DataBean> matchOddsList) {
        List<Object> oddsList = new ArrayList<>();

        if (matchOddsList == null || matchOddsList.isEmpty()) {
            return oddsList;
        }

        int index = 0;
        int sum = matchOddsList.size();
        for (MatchOdds.DataBean match : matchOddsList) {
            // 赛事
            if (match != null) {
                oddsList.add(match);

                List<MatchOdds.DataBean.OddslistBean> compCompanyList = match.getOddslist();
                if (compCompanyList != null && !compCompanyList.isEmpty()) {
                    oddsList.addAll(compCompanyList);
                }

                if (index != sum - 1) {
                    oddsList.add(3);
                }
            }

            index++;
        }
        return oddsList;
    }

    @Override
    public void onRetry(LoadMoreFooterView view) {
        onLoadMore();
    }

    /**
     * Only requests when the footer is idle, the adapter has items and page is above 1, so
     * load-more cannot fire before the first page has loaded with more data. For example, after
     * page 1 reports more data, page is 2 and this asks for page 2.
     */
    @Override
    public void onLoadMore() {
        if (loadMoreFooter.isIdle()) {
            if (oddsAdapter != null && oddsAdapter.getItemCount() > 0 && page > 1) {
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
                requestOdds();
            }
        }
    }

    /**
     * Pull-to-refresh restarts from page 1 with the current filters, and the refresh spinner is
     * stopped in onResult.
     */
    @Override
    public void onRefresh() {
        page = 1;
        requestOdds();
    }
}
