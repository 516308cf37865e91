/*
 * Shows a paged list of actuary match analyses with league and date filters, a count header and a
 * paid-content panel. The fragment is the view side of ActuarialAnalysisContract. The presenter is
 * created in onCreate, started in lazyLoad and cancelled in onDestroyView, and it calls back into
 * showList, showActuaryNumber and showFilters. Pull-to-refresh, status-layout retry and filter
 * choices all go back to the presenter, while load-more is gated by the hasMore flag from the last
 * page. When a page carries buy info, the list is hidden and DataActuaryFeeLayout offers a single
 * or full purchase through PayHelper, with a loading dialog until the pay result arrives.
 */
package com.lansator.bst.biz.homepage.actuary;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate.LoadMoreListener;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.model.home.ai.AIListFilterInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.biz.ask.CommonFilterPopWin;
import com.lansator.sportsapp.core.ApiCallbacks.PayResultListener;
import com.lansator.sportsapp.model.ActuaryAnalysisModel;
import com.lansator.sportsapp.model.MatchActuaryModel;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

import java.util.List;

public class ActuarialAnalysisFragment extends LazyLoadFragment implements LoadMoreListener, ActuarialAnalysisContract.ActuarialView,
        PayResultListener, StatusLayoutManager.OnRetryListener, RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {
    @BindView(R.id.number_actuary_tv)
    TextView mNumberActuaryTv;
    @BindView(R.id.top_info_view)
    LinearLayout mTopInfoView;
    @BindView(R.id.league_filter_tv)
    TextView mLeagueFilterTv;
    @BindView(R.id.date_filter_tv)
    TextView mDateFilterTv;
    @BindView(R.id.filter_ll)
    LinearLayoutCompat mFilterLl;
    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    @BindView(R.id.list_fl)
    FrameLayout mListFl;
    @BindView(R.id.feed_layout)
    DataActuaryFeeLayout mFeedLayout;
    @BindView(R.id.RefreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Created in onCreate; setPresenter can replace it.
     */
    private ActuarialAnalysisContract.ActuarialPresenter presenter;
    private DiffDelegateAdapter adapter;
    /**
     * Holds the last footer passed to onLoadMore or onRetry so that showList can set its status
     * once the page arrives. It stays null until the first load-more.
     */
    private LoadMoreFooterView loadMoreFooter;
    /*筛选界面*/
    private AIListFilterInfo filterInfo;
    /**
     * Built on first open and reset to null whenever new filters arrive, so they are rebuilt from
     * the current lists.
     */
    private CommonFilterPopWin<AIListFilterInfo.Filter> leaguePopWin, datePopWin;
    /**
     * Taken from the last successful page's hasNext. It is false until then, so a load-more before
     * any data shows THE_END.
     */
    private boolean hasMore = false;
    /**
     * The selected position in each filter popup, restored whenever that popup is reopened.
     */
    private int leagueIndex = 0, dateIndex = 0;
    private StatusLayoutManager pageStatus;
    //数据支持付款
    private PayHelper buyHelper;
    private LoadingDialog2 loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, but it only wraps the list in onViewCreated, once the RecyclerView exists.
        pageStatus = new StatusLayoutManager.Builder(getContext()).build();
        pageStatus.setOnRetryListener(this);

        presenter = new ActuarialAnalysisPresenter(this);
        buyHelper = new PayHelper();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_actuarial_analysis, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Wraps the RecyclerView so the status manager can swap it with loading or error views.
        pageStatus.wrapViewDefault(mListRv);
        mRefreshLayout.setOnRefreshListener(this);
        // Lets RefreshLayout ask whether the list is scrolled before it starts a pull-to-refresh.
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment is passed in as the load-more listener, so reaching the end of the list
        // calls onLoadMore.
        adapter = new DiffDelegateAdapter(true, this);
        adapter.delegateManager.addDelegate(new ActuarialAnalysisItemDelegate());
        mListRv.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Loading starts here, when LazyLoadFragment triggers it, rather than in onViewCreated.
        presenter.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with presenter.execute in lazyLoad and stops presenter work once the views are
        // being destroyed.
        presenter.cancel();
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }

    @Override
    public void onLoadMore(RecyclerView view, LoadMoreFooterView footer) {
        loadMoreFooter = footer;
        // The next page is requested only when the last page reported more. The footer is hidden
        // while it loads, and showList sets its final status.
        if (hasMore) {
            presenter.loadMore();
            footer.setStatus(LoadMoreFooterView.Status.GONE);
        } else {
            footer.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView footer) {
        loadMoreFooter = footer;
        if (hasMore) {
            presenter.loadMore();
            footer.setStatus(LoadMoreFooterView.Status.GONE);
        } else {
            footer.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void setPresenter(ActuarialAnalysisContract.ActuarialPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showList(int page, boolean success, String msg, ActuaryAnalysisModel.DataBeanX data) {
        // The refresh spinner is stopped on success and on failure alike.
        mRefreshLayout.setRefreshing(false);
        if (success) {
            updateFeedVisibility(data.isIsBuy());
            // An empty first page shows the error view with the text 'no related data'. An empty
            // later page falls through, appends nothing and updates hasMore.
            if (page == 1 && data.getData().isEmpty()) {
                pageStatus.showError("暂无相关数据");
            } else {
                pageStatus.showContent();
                List<MatchActuaryModel> list = data.getData();
                // Page 1 is a fresh load or refresh, so old items are cleared first; later pages
                // are appended to what is already shown.
                if (page == 1) {
                    adapter.clearItems();
                }
                adapter.appendItems(list);

                hasMore = data.isHasNext();
                if (loadMoreFooter != null) {
                    loadMoreFooter.setStatus(hasMore ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
                }
            }
            // This check also runs for an empty first page. With buy info the list becomes
            // INVISIBLE, not GONE, so it keeps its space while the fee layout is shown.
            if (data.getDataActuaryBuyInfo() != null) {
                mListRv.setVisibility(View.INVISIBLE);
                bindBuyInfo(data.getDataActuaryBuyInfo(), data.getBuyAll());
            } else {
                mListRv.setVisibility(View.VISIBLE);
            }

        } else {
            // On failure the message is shown as a toast with the default error view, whose retry
            // calls onRetry and refreshes.
            ToastUtil.getInstance(getContext()).show(msg);
            pageStatus.showErrorDefault();
        }
    }

    /**
     * Both buttons work in two steps. The first buy call gets name, type name and price plus a
     * click listener. When that listener is clicked, it shows the loading dialog and makes the
     * second buy call, passing this fragment as the PayResultListener.
     */
    private void bindBuyInfo(final DataActuaryBuyInfo info, final DataActuaryBuyInfo buyAll) {
        mFeedLayout.setBuyInfo(info, buyAll);
        mFeedLayout.setOnBuyListener(new DataActuaryFeeLayout.OnBuyListener() {
            @Override
            public void onBuy() {
                buyHelper.buy(info.getName(), NumberUtil.getTypeName(info.getType()), false, info.getPrice(), getActivity(), getChildFragmentManager(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading();
                        buyHelper.buy(getActivity(), getClass().getName(), info.getType(), ActuarialAnalysisFragment.this);
                    }
                });
            }

            @Override
            public void onBuyAll() {
                buyHelper.buy(buyAll.getName(), NumberUtil.getTypeName(buyAll.getType()), false, buyAll.getPrice(), getActivity(), getChildFragmentManager(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading();
                        buyHelper.buy(getActivity(), getClass().getName(), buyAll.getType(), ActuarialAnalysisFragment.this);
                    }
                });
            }
        });
    }

    /**
     * Hidden when already bought; otherwise shown with a top padding of 80.
     */
    private void updateFeedVisibility(boolean hasBuy) {
        if (hasBuy) {
            mFeedLayout.setVisibility(View.GONE);
        } else {
            mFeedLayout.setVisibility(View.VISIBLE);
            mFeedLayout.setPaddingTop(80);
        }
    }

    @Override
    public void showActuaryNumber(boolean success, String msg, int count) {
        if (success) {
            // The count is wrapped in a red font tag and rendered through Html.fromHtml; for
            // example, count 5 displays '5 场重心推介' with the 5 in red.
            String text = "<font color='#F60506'>" + count + "</font> 场重心推介";
            mNumberActuaryTv.setText(Html.fromHtml(text));
        } else {
            ToastUtil.getInstance(getContext()).show(msg);
            // On failure the whole header row is hidden, not just the count.
            mTopInfoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFilters(ApiRequestResponse2<AIListFilterInfo> response) {
        if (!response.hasException()) {
            this.filterInfo = response.getData();
            // New filters invalidate both popups so the next open rebuilds them from the new
            // lists. Each label is hidden when its list is empty.
            if (filterInfo.hasFilter()) {
                leaguePopWin = null;
                datePopWin = null;

                mFilterLl.setVisibility(View.VISIBLE);
                mLeagueFilterTv.setVisibility(filterInfo.getLeagueList().isEmpty() ? View.GONE : View.VISIBLE);
                mDateFilterTv.setVisibility(filterInfo.getDateList().isEmpty() ? View.GONE : View.VISIBLE);
            } else {
                mFilterLl.setVisibility(View.GONE);
            }
        } else {
            // A failed filter request hides the whole filter bar.
            mFilterLl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.league_fl, R.id.date_fl})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.league_fl) {
            showLeagueFilter();
        } else if (id == R.id.date_fl) {
            showDateFilter();
        }
    }

    private void showLeagueFilter() {
        // Filters have not loaded yet, so a tap does nothing.
        if (filterInfo == null) {
            return;
        }
        if (leaguePopWin == null) {
            leaguePopWin = new CommonFilterPopWin<>(getActivity(), filterInfo.getLeagueList());
            leaguePopWin.setOnItemSelectedListener(new CommonFilterPopWin.OnItemSelectedListener<AIListFilterInfo.Filter>() {
                @Override
                public void onItemSelected(int position, AIListFilterInfo.Filter data) {
                    leagueIndex = position;
                    mLeagueFilterTv.setText(data.getName());
                    leaguePopWin.dismiss();

                    // A new league choice shows the loading state and passes the chosen value to
                    // presenter.setLeagueId.
                    pageStatus.showLoading();
                    presenter.setLeagueId(data.getValue());
                }
            });
        }
        // Restores the last chosen position each time the popup opens.
        leaguePopWin.setSelectedPosition(leagueIndex);
        leaguePopWin.show(mFilterLl);
    }

    private void showDateFilter() {
        if (filterInfo == null) {
            return;
        }
        if (datePopWin == null) {
            datePopWin = new CommonFilterPopWin<>(getActivity(), filterInfo.getDateList());
            datePopWin.setOnItemSelectedListener(new CommonFilterPopWin.OnItemSelectedListener<AIListFilterInfo.Filter>() {
                @Override
                public void onItemSelected(int position, AIListFilterInfo.Filter data) {
                    dateIndex = position;
                    mDateFilterTv.setText(data.getName());
                    datePopWin.dismiss();

                    // Same flow as the league filter, passing the chosen value to
                    // presenter.setDate.
                    pageStatus.showLoading();
                    presenter.setDate(data.getValue());
                }
            });
        }
        datePopWin.setSelectedPosition(dateIndex);
        datePopWin.show(mFilterLl);
    }

    //支付状态
    @Override
    public void onBuyResult(int code, String msg, @Nullable DataActuaryBuyResult result) {
        // Whatever the code or result, this only dismisses the loading dialog shown before the
        // second buy call.
        hideLoading();
    }

    private void showLoading() {
        // The dialog is created once and reused, shown under the tag 'loading'.
        if (loadingDialog == null) loadingDialog = new LoadingDialog2();
        loadingDialog.show(getChildFragmentManager(), "loading");
    }

    private void hideLoading() {
        // The isAdded check skips dismissing a dialog that was never shown or is already removed.
        if (loadingDialog != null && loadingDialog.isAdded())
            loadingDialog.dismiss();
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout mSwipeRefresh, View listScrollableView) {
        // Direction -1 checks upward scrolling: it is true while the list is not at its top, which
        // keeps pull-to-refresh from starting mid-list.
        return mListRv.canScrollVertically(-1);
    }
}
