/*
 * Shows one AI match list tab, of type 20 or 21, with optional league and date filter popups,
 * paging through a load-more footer and a status layout for loading, error and empty states. On
 * creation it builds a HomeAIListPresenter with its type and free flag. lazyLoad sets up the
 * RecyclerView and calls execute, and results come back through showList and showFilters. Filter
 * selections show a loading dialog that showList dismisses. mLoaded and mHasNext, set from
 * replies, decide whether startLoad refreshes and whether onLoadMore asks for another page.
 */
package com.lansator.bst.biz.homepage.ai;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.ai.AIListFilterInfo;
import com.lansator.bst.model.home.ai.AIListInfo;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.CommonFilterPopWin;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

/**
 * <pre>
 *     desc   : 首页的AI列表
 * </pre>
 */

public class HomeAIListFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener, HomeAIListItemDelegate.ItemClickListener, HomeAIContract.View, LazyLoadable, StatusLayoutManager.OnRetryListener {

    /**
     * The type decides which list the presenter is built for and which tracking id a row click
     * sends.
     */
    public static final String TYPE_20 = "20";
    public static final String TYPE_21 = "21";

    private static final String ARG_TYPE = "type";

    @BindView(R.id.league_filter_tv)
    TextView mLeagueFilterTv;
    @BindView(R.id.filter_ll)
    LinearLayoutCompat mFilterLl;
    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    @BindView(R.id.date_filter_tv)
    TextView mDateFilterTv;

    private DiffDelegateAdapter mAdapter;
    private StatusLayoutManager mStateView;

    private String mType;
    private LoadMoreFooterView mFooter;

    private HomeAIContract.Presenter mPresenter;
    /**
     * Set by the first showList, error or not. Until then startLoad does nothing and becoming
     * visible records no statistic.
     */
    private boolean mLoaded = false;
    /**
     * Taken from the last successful page and checked before each load-more request.
     */
    private boolean mHasNext = false;
    private boolean mFree = false;

    // 联赛筛选
    private CommonFilterPopWin<AIListFilterInfo.Filter> mLeaguePopup;
    // 日期筛选
    private CommonFilterPopWin<AIListFilterInfo.Filter> mDatePopup;
    /**
     * Null until filters arrive successfully. The filter popups do nothing while it is null.
     */
    private AIListFilterInfo mFilterInfo;
    /**
     * Remembered so that a rebuilt or reopened popup highlights the last chosen league.
     */
    private int mLeagueIndex = 0;
    /**
     * Remembered so that a rebuilt or reopened popup highlights the last chosen date.
     */
    private int mDateIndex = 0;
    private LoadingDialog2 mLoadingDialog;

    public HomeAIListFragment() {
        // Required empty public constructor
    }

    public static HomeAIListFragment newInstance(String type, boolean free) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putBoolean(HomeAIFragment.FREE_ARG, free);

        HomeAIListFragment fragment = new HomeAIListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_TYPE);
            mFree = getArguments().getBoolean(HomeAIFragment.FREE_ARG);
        }

        // The status manager is built before the view exists. It is wrapped around the list later,
        // in onViewCreated.
        mStateView = new StatusLayoutManager.Builder(getContext()).build();
        mStateView.setOnRetryListener(this);

        mPresenter = new HomeAIListPresenter(this, mType, mFree);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_ai_list, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Records the tab view only once data has loaded, so a visibility change before the first
        // result is not counted.
        if (isVisibleToUser && getContext() != null && mLoaded) {
            StatisticsManager.recordDefault(getContext(), "11000", "");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The status manager takes over the list view so that it can swap in the error and content
        // states.
        mStateView.wrapViewDefault(mListRv);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mListRv.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                .build());

        // The adapter receives this fragment, which implements the load-more callbacks below.
        mAdapter = new DiffDelegateAdapter(true, this);
        HomeAIListItemDelegate delegate = new HomeAIListItemDelegate();
        delegate.setListener(this);
        mAdapter.delegatesManager.addDelegate(delegate);
        mListRv.setAdapter(mAdapter);

        // The first load happens here. startLoad covers later reloads.
        mPresenter.execute();
    }

    @Override
    public void onRetry() {
        // The retry button on the status error view reloads from scratch.
        mPresenter.refresh();
    }

    @Override
    public boolean isReady() {
        // True when the list cannot scroll further up, meaning it is at the top. The host fragment
        // uses this to allow pull-to-refresh.
        return mListRv != null && !mListRv.canScrollVertically(-1);
    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener listener) {

    }

    @Override
    public void startLoad() {
        // Before the first result arrives, the load started by lazyLoad is still pending, so no
        // second refresh is issued.
        if (mLoaded) {
            mPresenter.refresh();
        }
    }

    @Override
    public void stopLoad() {

    }

    @Override
    public void setPresenter(HomeAIContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showList(ApiRequestResponse2<AIListInfo> response, int pageIndex) {
        // Dismisses the dialog that a filter selection may have opened.
        hideLoading();

        mLoaded = true;
        // An error is always shown as a toast. The full-page error view is shown only when the
        // status manager's state is not 0.
        if (response.hasException()) {
            ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
            if (mStateView.getState() != 0) {
                mStateView.showErrorDefault();
            }
        } else {
            AIListInfo info = response.getData();
            // An empty first page shows the message "no related data" instead of an empty list. An
            // empty later page just updates the items.
            if (pageIndex == 1 && info.getList().size() == 0) {
                mStateView.showError("暂无相关数据");
            } else {
                mHasNext = info.isHasNext();
                mStateView.showContent();
                mAdapter.updateItems(pageIndex, info.getList());
                // mFooter is known only after the first onLoadMore. The footer is hidden while
                // more pages remain and marked as the end after the last one.
                if (mFooter != null)
                    mFooter.setStatus(info.isHasNext() ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void showFilters(ApiRequestResponse2<AIListFilterInfo> response) {
        if (!response.hasException()) {
            mFilterInfo = response.getData();
            if (mFilterInfo.hasFilter()) {
                // The popups are dropped so that the next tap rebuilds them from the new league
                // and date lists.
                mLeaguePopup = null;
                mDatePopup = null;

                mFilterLl.setVisibility(View.VISIBLE);
                // Each filter button is hidden when its option list is empty.
                mLeagueFilterTv.setVisibility(mFilterInfo.getLeagueList().isEmpty() ? View.GONE : View.VISIBLE);
                mDateFilterTv.setVisibility(mFilterInfo.getDateList().isEmpty() ? View.GONE : View.VISIBLE);

                return;
            }
        }
        // Reached on an error response or when no filters are offered.
        mFilterLl.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // With no further pages, no request is made and the footer just shows the end.
        if (mHasNext) {
            mPresenter.loadMore();
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }

        // Kept so that showList can update the footer after the page arrives.
        mFooter = footerView;
    }

    /**
     * Footer retry follows the same rules as onLoadMore.
     */
    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        if (mHasNext) {
            mPresenter.loadMore();
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }

        mFooter = footerView;
    }

    @Override
    public void onItemClick(AIListItem item, int position) {

        startActivity(AIInfoActivity.createIntent(getContext(), item.getMatchId(), mType, mFree));
        String string;
        // Type 20 sends tracking id "78". Every other type sends "79".
        string = TextUtils.equals(mType, TYPE_20) ? "78" : "79";

        StatisticHelper.trackEvent(getContext(), string, item.getMatchId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.league_fl, R.id.date_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 联赛筛选
            case R.id.league_fl:
                showLeagueFilter();
                break;
            case R.id.date_fl:
                showDateFilter();
                break;
        }
    }

    private void showLeagueFilter() {
        // Does nothing until filter data has arrived.
        if (mFilterInfo == null) return;

        // The popup is built once per filter data set, and showFilters clears it when new data
        // arrives.
        if (mLeaguePopup == null) {
            mLeaguePopup = new CommonFilterPopWin<>(getActivity(), mFilterInfo.getLeagueList());
            mLeaguePopup.setOnItemSelectedListener(new CommonFilterPopWin.OnItemSelectedListener<AIListFilterInfo.Filter>() {
                @Override
                public void onItemSelected(int position, AIListFilterInfo.Filter bean) {
                    // The index and label are updated before the request, and the loading dialog
                    // stays up until showList hides it.
                    mLeagueIndex = position;
                    mLeagueFilterTv.setText(bean.getName());

                    mLeaguePopup.dismiss();

                    showLoading();
                    mPresenter.filterByLeague(bean.getValue());
                }
            });
        }
        // Highlights the previously chosen entry each time the popup opens.
        mLeaguePopup.setSelectedPosition(mLeagueIndex);
        mLeaguePopup.show(mFilterLl);
    }

    private void showDateFilter() {
        if (mFilterInfo == null) return;

        if (mDatePopup == null) {
            mDatePopup = new CommonFilterPopWin<>(getActivity(), mFilterInfo.getDateList());
            mDatePopup.setOnItemSelectedListener(new CommonFilterPopWin.OnItemSelectedListener<AIListFilterInfo.Filter>() {
                @Override
                public void onItemSelected(int position, AIListFilterInfo.Filter bean) {
                    // Same sequence as the league filter, applied to the date list.
                    mDateIndex = position;
                    mDateFilterTv.setText(bean.getName());

                    mDatePopup.dismiss();

                    showLoading();
                    mPresenter.filterByDate(bean.getValue());
                }
            });
        }
        mDatePopup.setSelectedPosition(mDateIndex);
        mDatePopup.show(mFilterLl);
    }


    private void showLoading() {
        // Loading
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog2();
        }
        // One dialog instance is reused and shown under the tag "loading".
        mLoadingDialog.show(getChildFragmentManager(), "loading");
    }

    private void hideLoading() {
        // The isAdded check skips dismissing a dialog that is not currently shown.
        if (mLoadingDialog != null && mLoadingDialog.isAdded()) {
            mLoadingDialog.dismiss();
        }
    }
}
