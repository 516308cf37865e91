/*
 * Shows a paged list of match analysis results that loads lazily, can be filtered and can sit
 * behind a paywall. requestActuaryList is the single list loader: it reads the shared state
 * pageIndex, isBig, leagueFilter and dateFilter, and pull-to-refresh, load-more, filter popups,
 * retry and purchase events all reset or change that state before calling it. Each response drives
 * the status layout, the adapter's shared matchList and the fee layout, and purchases go through
 * PayHelper and come back via onBuyResult. lazyLoad starts the list, count and filter requests and
 * then registers for EventBus, and onDestroy unregisters and disposes the filter API.
 */
package com.lansator.sportsapp.biz.actuarypage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.actuary.ActuaryNewHistoryActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.ai.AIListFilterInfo;
import com.lansator.bst.model.product.ActuaryNumberModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.adapter.ActuaryResultAdapter;
import com.lansator.sportsapp.biz.ask.CommonFilterPopWin;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.biz.homepage.score.ScoreTabFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ActuaryAnalysisModel;
import com.lansator.sportsapp.model.MatchActuaryModel;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryVipInfo;
import com.lansator.sportsapp.model.evbus.ActuaryEvbus;
import com.lansator.sportsapp.service.ApiCallbacks;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 数据精算
 * */
public class ActuaryAnalysisFragment extends LazyLoadFragment implements View.OnClickListener, LazyLoadable, ScoreTabFragment.PopupActionListener, ApiCallbacks.PayResultListener, Callback<View>, StatusLayoutManager.OnRetryListener {

    /**
     * Set through setOnReadyListener and possibly null; stopLoad tells it that a list request has
     * finished.
     */
    LazyLoadable.OnReadyListener callback;

    @BindView(R.id.rv_score)
    protected LoadMoreRecyclerView mScoreRecycler;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * The adapter holds this same instance, so the response handler changes it in place and then
     * notifies the adapter; it is never replaced.
     */
    protected List<MatchActuaryModel> matchList;

    int[] leagueIcons = {R.drawable.score_all, R.drawable.score_icon_y, R.drawable.score_majorleague, R.drawable.score_minorleague};
    Object[] isBigValues = {-1, 2, 1, 0};
    int[] listIcons = {R.drawable.score_icon_lb, R.drawable.score_icon_lb3};


    @BindView(R.id.text_totalactuary)
    TextView number_actuary_tv;

    @BindView(R.id.fl_container)
    FrameLayout container;
    @BindView(R.id.list_fl)
    FrameLayout mListFl;

    @BindView(R.id.middle_layout)
    DataActuaryFeeLayout feeLayout;


    @BindView(R.id.top_info_view)
    LinearLayout top_info_view;

    int pendingCount;

    ActuaryResultAdapter adapter;
    LoadingDialog3 loadingPopWin;
    /**
     * Holds the last purchase flag received in a DataActuaryVipInfo event.
     */
    boolean isBuy;

    /**
     * Drives both purchase dialogs and reports the outcome to onBuyResult, because this fragment
     * is passed as the listener.
     */
    private PayHelper buyManager;


    @BindView(R.id.filter_ll)
    LinearLayoutCompat mFilterLl;

    @BindView(R.id.league_tv)
    TextView mLeagueFilterTv;

    @BindView(R.id.date_tv)
    TextView mDateFilterTv;

    private HomeMatchApi matchApi;
    /**
     * Stays null until requestFilterInfo succeeds, and while it is null the league and date popups
     * do not open.
     */
    private AIListFilterInfo filterInfo;


    /**
     * 是否大小球
     */
    String isBig = "-1";

    /**
     * Wraps the recycler in initViews and switches it between loading, content and error views; a
     * retry from it reaches onRetry.
     */
    private StatusLayoutManager statusLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buyManager = new PayHelper();

        matchApi = new HomeMatchApi(getContext());
        // Created in onCreate because initViews, which runs later from onCreateView, wraps the
        // recycler with it.
        statusLayout = new StatusLayoutManager.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_actuary_analysis, container, false);
        ButterKnife.bind(this, view);

        // Must run after ButterKnife.bind, since initViews uses the bound recycler and refresh
        // layout.
        initViews();
        return view;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in lazyLoad; disposeAll then drops any filter request still
        // pending on matchApi.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        matchApi.disposeAll();
    }

    /**
     * Runs on the main thread for each DataActuaryVipInfo. When the flag is true it reloads from
     * page 1 so the unlocked list replaces the current one; a false flag only updates isBuy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipInfo(DataActuaryVipInfo info) {
        Logger.info("aaaa", "ActuaryVipInfo>>" + info.isIsBuy());
        isBuy = info.isIsBuy();
        if (isBuy) {
            pageIndex = 1;
            requestActuaryList(new AbRequestParams());
        }
    }


    /**
     * Takes the same event type as onVipInfo, so EventBus delivers each DataActuaryVipInfo to
     * both; this one ignores null events and events whose flag is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyStatusChanged(DataActuaryVipInfo info) {
        //重新刷新页面状态
        if (info != null && info.isIsBuy()) {
            isBuy = info.isIsBuy();
            if (isBuy) {
                pageIndex = 1;
                requestActuaryList(new AbRequestParams());
            }


        }
    }

    /**
     * Hides the list container and fills the fee layout with the single and buy-all offers. Each
     * button opens a payment dialog, and confirming it calls PayHelper.pay with the offer's type,
     * whose result then arrives in onBuyResult.
     */
    private void setupFeeLayout(final DataActuaryBuyInfo buyInfo, final DataActuaryBuyInfo buyAllInfo) {
        container.setVisibility(View.GONE);
        feeLayout.setBuyInfo(buyInfo, buyAllInfo);
        feeLayout.setOnBuyListener(new DataActuaryFeeLayout.OnBuyListener() {
            @Override
            public void onBuy() {
                // The dialog's title, type name and price all come from buyInfo; the click
                // listener runs only when the user confirms.
                buyManager.payWithDialog(buyInfo.getName(), NumberUtil.getTypeName(buyInfo.getType()), false, buyInfo.getPrice(), getActivity(), getChildFragmentManager(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingPopWin.show();
                        buyManager.pay(getActivity(), getClass().getName(), buyInfo.getType(), ActuaryAnalysisFragment.this);
                    }
                });
            }

            @Override
            public void onBuyAll() {
                // Same flow as onBuy, but with the buy-all offer's name, price and type.
                buyManager.payWithDialog(buyAllInfo.getName(), NumberUtil.getTypeName(buyAllInfo.getType()), false, buyAllInfo.getPrice(), getActivity(), getChildFragmentManager(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingPopWin.dismiss();
                        buyManager.pay(getActivity(), getClass().getName(), buyAllInfo.getType(), ActuaryAnalysisFragment.this);
                    }
                });
            }
        });
    }

    private void initViews() {
        // The recycler is wrapped before it gets its adapter, so the status layout surrounds the
        // list from the first load.
        statusLayout.wrapViewDefault(mScoreRecycler);

        loadingPopWin = new LoadingDialog3(getActivity());
        matchList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new ActuaryResultAdapter(getActivity(), matchList);

        mScoreRecycler.setLayoutManager(manager);
        mScoreRecycler.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always goes back to the first page; requestActuaryList clears
                // matchList when pageIndex is 1.
                pageIndex = 1;
                requestActuaryList(new AbRequestParams());
            }
        });
        // The refresh gesture starts only when this returns false, meaning the visible content is
        // already scrolled to the top.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
                return ActuaryAnalysisFragment.this.canChildScrollUp();
            }
        });
        mScoreRecycler.setFreshListener(new LoadMoreRecyclerView.FreshListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page, which is appended: after page 1 with 20 rows, pageIndex
                // becomes 2 and the next 20 are added for 40 in total.
                pageIndex++;
                requestActuaryList(new AbRequestParams());
            }
        });
    }

    /**
     * 解决RefreshLayout与NestedScrollingChild嵌套时的滑动冲突
     */
    private boolean canChildScrollUp() {
        // While the fee layout is showing, it covers the list, so its scroll position decides
        // whether a pull may refresh.
        if (feeLayout != null && feeLayout.getVisibility() == View.VISIBLE) {
            return ViewCompat.canScrollVertically(feeLayout, -1);
        }
        if (mScoreRecycler != null) {
            return ViewCompat.canScrollVertically(mScoreRecycler, -1);
        }
        // If no view is bound yet, returning true keeps the refresh gesture from starting.
        return true;
    }

    /**
     * One-based page number sent with every list request; pageSize fixes each page at 20 rows.
     */
    int pageIndex = 1;
    int pageSize = 20;

    String dateFilter;
    private String leagueFilter;

    /**
     * Adds paging, the current user and any active isBig, league and date filters to the given
     * params and then issues a GET. On success it updates the fee layout, replaces or appends
     * matchList and sets the status view; on failure it shows the default error.
     */
    private void requestActuaryList(AbRequestParams params) {

        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
        params.put("memberId", AppState.getCurrentUserId());
        // isBig starts as "-1", which is not empty, so it is sent unless onCallback sets something
        // else.
        if (!TextUtils.isEmpty(isBig)) params.put("isBig", isBig);

        // The full-screen loading state is shown only for a first page; later pages load under the
        // list's load-more.
        if (pageIndex == 1) {
            statusLayout.showLoading();
        }

        if (!TextUtils.isEmpty(leagueFilter)) {
            params.put("leagueId", leagueFilter);
        }

        if (!TextUtils.isEmpty(dateFilter)) {
            params.put("date", dateFilter);
        }

        new AbHttpUtil<ActuaryAnalysisFragment>(getContext()).get(ApiUrls.analysisMatchListV70Url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                stopLoad();
                ActuaryAnalysisModel model = JsonHelper.fromJson(content, ActuaryAnalysisModel.class);
                // Only codes 0 and 1009 with a non-null data block are handled; any other reply
                // changes only the ready callback and the refresh state.
                if (model != null && (model.getCode() == 0 || model.getCode() == 1009) && model.getData() != null) {

                    // The fee layout is hidden when the response marks the content as bought and
                    // shown otherwise.
                    updateFeeLayout(model.getData().isIsBuy());

                    if (model.getData().getData() != null && model.getData().getData().size() > 0) {
                        statusLayout.showContent();
                        container.setVisibility(View.VISIBLE);
                        // Page 1 replaces the list and later pages append, so pulling to refresh
                        // after three pages leaves only the fresh first page.
                        if (pageIndex == 1) matchList.clear();
                        matchList.addAll(model.getData().getData());
                        // The hasNext flag decides whether the recycler will keep firing
                        // onLoadMore.
                        mScoreRecycler.setRefres(model.getData().isHasNext());
                        // ActuaryEvbus carries the total number of loaded rows, not the size of
                        // this page.
                        EventBus.getDefault().post(new ActuaryEvbus(matchList.size()));
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty item list shows the no-data message, whatever the page number.
                        statusLayout.showError("暂无相关数据");
                    }
                    // When purchase offers are present, the list is made INVISIBLE, which keeps
                    // its space, and the fee layout gets both offers.
                    if (model.getData().getDataActuaryBuyInfo() != null) {
                        mScoreRecycler.setVisibility(View.INVISIBLE);
                        setupFeeLayout(model.getData().getDataActuaryBuyInfo(), model.getData().getBuyAll());
                    } else {
                        mScoreRecycler.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.setRefreshing(false);
                stopLoad();
                hideLoading();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Shows the default error view, and its retry leads back to startLoad through
                // onRetry.
                statusLayout.showErrorDefault();
            }
        });
    }

    private void updateFeeLayout(boolean isBuy) {
        if (isBuy) {
            feeLayout.setVisibility(View.GONE);
        } else {
            feeLayout.setVisibility(View.VISIBLE);
            // Padding is added only on the unpaid path, where the fee layout becomes visible.
            feeLayout.setPaddingTop(80);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        requestActuaryList(new AbRequestParams());
        requestActuaryNumber();
        requestFilterInfo();
        EventBus.getDefault().register(this);
    }

    private void requestActuaryNumber() {
        // Fetches the total count shown in the header; a status of 1 fills the text and a failure
        // hides the whole header.
        new AbHttpUtil<ActuaryAnalysisFragment>(getActivity()).get(ApiUrls.analysisNewCountUrl, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ActuaryNumberModel model = JsonHelper.fromJson(content, ActuaryNumberModel.class);
                if (model != null && model.getStatus() == 1) {
                    //获取汇总数据信息
                    String youShu = "<font color='#F60506'>" + model.getData() + "</font> 场重心推介";
                    number_actuary_tv.setText(Html.fromHtml(youShu));
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

                super.onFailure(statusCode, content, error);
                //设置布局不可见
                top_info_view.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.top_info_view, R.id.league_fl, R.id.date_fl})
    @Override
    public void onClick(View v) {
        // Clicks on the header, league and date frames arrive through the ButterKnife binding; the
        // error-text branch reloads from page 1.
        int id = v.getId();
        if (id == R.id.default_load_error_text) {
            pageIndex = 1;
            requestActuaryList(new AbRequestParams());
        } else if (id == R.id.top_info_view) {
            // The header click records a statistics event before opening the history screen.
            StatisticsManager.recordDefault(getActivity(), "10203", "首页-精算-点击重心推");
            getActivity().startActivity(new Intent(getActivity(), ActuaryNewHistoryActivity.class));
        } else if (id == R.id.league_fl) {
            showLeagueFilter();
        } else if (id == R.id.date_fl) {
            showDateFilter();
        }
    }

    /**
     * 请求联赛Ids
     */
    private void requestLinkIds(final boolean isCancel, String ids) {
        // isCancel chooses between the remove and add attention endpoints; typeid is fixed at 3,
        // and the member id and the ids are appended as query parameters.
        String url = isCancel ? ApiUrls.delMatchAttentionsUrl : ApiUrls.addMatchAttentionsUrl;
        url = url + "?typeid=3&memberId=" + AppState.getCurrentUserId() + "&linkIds=" + ids;
        Logger.info("aaaa", url);
        loadingPopWin.show();
        new AbHttpUtil<ActuaryAnalysisFragment>(getActivity()).get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                loadingPopWin.dismiss();
                ABaseModel model = JsonHelper.fromJson(content, ABaseModel.class);
                // Only status 1 refreshes the list view, but the server's message is shown as a
                // toast on every successful reply.
                if (model.getStatus() == 1) {
                    statusLayout.showContent();
                    adapter.notifyDataSetChanged();
                }
                ToastUtil.getInstance(getActivity()).show(model.getMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dialog is dismissed again here so it also closes when the request fails.
                loadingPopWin.dismiss();
            }
        });
    }

    @Override
    public void setOnReadyListener(LazyLoadable.OnReadyListener callback) {
        this.callback = callback;
    }

    @Override
    public void startLoad() {
        // Full reload from page 1 with the current filters, also used by onRetry.
        pageIndex = 1;
        requestActuaryList(new AbRequestParams());
    }

    @Override
    public void stopLoad() {
        // Called at least once per list request, from both onSuccess and onFinish.
        if (callback != null) {
            callback.onReady();
        }
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onCallback(View v) {
        // The clicked view's tag must be an Integer, or the cast throws; a tag of 2 sets isBig to
        // "2" and reloads page 1.
        isBig = String.valueOf((int) v.getTag());
        pageIndex = 1;
        requestActuaryList(new AbRequestParams());
    }

    @Override
    public void onBuyResult(int ps, String tip, @Nullable DataActuaryBuyResult data) {
        // The loading dialog is closed first, whatever the outcome.
        loadingPopWin.dismiss();
        if (data == null) {
            //购买失败
            ToastUtil.getInstance(getActivity()).show("购买失败");
            return;
        }
        // A reply counts as failed unless its code is 0 and its status is 1. On success nothing
        // else happens here; the list reloads when a DataActuaryVipInfo event with a true flag
        // arrives.
        if (data.getCode() != 0 || data.getStatus() != 1) {
            //购买失败
            ToastUtil.getInstance(getActivity()).show(data.getMsg());
        }
    }

    @Override
    public void onFilterSelected(String value) {
        AbRequestParams params = new AbRequestParams();
        // The same value is used as start and end date, so the query covers a single day;
        // pageIndex is left as it is.
        params.put("endDate", value);
        params.put("startDate", value);
        requestActuaryList(params);
    }

    @Override
    public void onOddsSelected(String league) {
        AbRequestParams params = new AbRequestParams();
        // Sent as leagueIds, alongside the leagueId that requestActuaryList adds from
        // leagueFilter.
        params.put("leagueIds", league);
        requestActuaryList(params);

    }

    @Override
    public void onDisplaySelected(String cid) {
        AbRequestParams params = new AbRequestParams();
        params.put("Cid", cid);
        requestActuaryList(params);

    }


    private void requestFilterInfo() {
        // The filter bar is shown only when the reply has filters; each filter label is hidden
        // when its list is empty, and any exception hides the whole bar.
        matchApi.getAiFilters(new ApiCallback<AIListFilterInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<AIListFilterInfo> response) {
                if (!response.hasException()) {
                    filterInfo = response.getData();

                    if (filterInfo.hasFilter()) {
                        mFilterLl.setVisibility(View.VISIBLE);
                        mLeagueFilterTv.setVisibility(filterInfo.getLeagueList().isEmpty() ? View.GONE : View.VISIBLE);
                        mDateFilterTv.setVisibility(filterInfo.getDateList().isEmpty() ? View.GONE : View.VISIBLE);
                    } else {
                        mFilterLl.setVisibility(View.GONE);
                    }
                } else {
                    mFilterLl.setVisibility(View.GONE);
                }
            }
        });
    }

    private CommonFilterPopWin<AIListFilterInfo.Filter> leaguePopWin;
    private CommonFilterPopWin<AIListFilterInfo.Filter> datePopWin;


    /**
     * Does nothing until filterInfo has loaded. The popup is built once from the league list
     * present at first open and reused afterwards.
     */
    private void showLeagueFilter() {
        if (filterInfo == null) {
            return;
        }
        if (leaguePopWin == null) {
            leaguePopWin = new CommonFilterPopWin<>(getActivity(), filterInfo.getLeagueList());
            leaguePopWin.setOnItemSelectedListener(new CommonFilterPopWin.OnItemSelectedListener<AIListFilterInfo.Filter>() {
                @Override
                public void onItemSelected(int position, AIListFilterInfo.Filter item) {
                    mLeagueFilterTv.setText(item.getName());
                    leaguePopWin.dismiss();
                    // The blocking loading dialog opened here is closed through hideLoading when
                    // the list request finishes.
                    showLoading();
                    // Storing the choice in leagueFilter keeps it for later pages, refreshes and
                    // retries.
                    leagueFilter = item.getValue();
                    pageIndex = 1;
                    requestActuaryList(new AbRequestParams());
                }
            });
        }
        leaguePopWin.show(mFilterLl);
    }

    /**
     * Same pattern as the league filter, but for the date list and dateFilter.
     */
    private void showDateFilter() {
        if (filterInfo == null) {
            return;
        }
        if (datePopWin == null) {
            datePopWin = new CommonFilterPopWin<>(getActivity(), filterInfo.getDateList());
            datePopWin.setOnItemSelectedListener(new CommonFilterPopWin.OnItemSelectedListener<AIListFilterInfo.Filter>() {
                @Override
                public void onItemSelected(int position, AIListFilterInfo.Filter item) {
                    mDateFilterTv.setText(item.getName());
                    datePopWin.dismiss();
                    showLoading();
                    // Stored in dateFilter, which requestActuaryList sends as the date parameter.
                    dateFilter = item.getValue();
                    pageIndex = 1;
                    requestActuaryList(new AbRequestParams());
                }
            });
        }
        datePopWin.show(mFilterLl);
    }

    private LoadingDialog2 loadingFragment;

    /**
     * The dialog is created once and shown under the tag "loading" in the child fragment manager.
     */
    private void showLoading() {
        if (loadingFragment == null) {
            loadingFragment = new LoadingDialog2();
        }
        loadingFragment.show(getChildFragmentManager(), "loading");
    }

    private void hideLoading() {
        // The isAdded check means a dialog that was never shown, or was already removed, is not
        // dismissed.
        if (loadingFragment != null && loadingFragment.isAdded()) {
            loadingFragment.dismiss();
        }
    }

    @Override
    public void onRetry() {
        startLoad();
    }
}
