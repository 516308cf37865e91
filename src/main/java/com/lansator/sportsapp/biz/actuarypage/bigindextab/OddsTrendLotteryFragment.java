/*
 * Shows a paged list of odds-trend rows for the lottery type named in the fragment arguments.
 * loadData sends a GET with page, a page size of 20, isBig and any filter ids that are set. Page 1
 * replaces tableDataList, later pages are appended, and pageIndex moves on only while the server
 * reports more. The response's buy flag chooses between the list with its filter bar and a locked
 * list under the fee layout. The fee layout's buttons start a purchase through PayHelper. Refresh,
 * retries, filter setters, tag clicks and a VIP EventBus event restart from page 1, and the
 * load-more footer fetches the next page.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter.OddsTrendLotteryAdapter2;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryVipInfo;
import com.lansator.sportsapp.model.dataActuary.OddsTrendInfo;
import com.lansator.sportsapp.model.dataActuary.OddsTrendTableData;
import com.lansator.sportsapp.model.matchOdds.Handicap;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;
import com.lansator.sportsapp.service.ApiCallbacks;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.util.ActuaryPageBinder;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadMoreFooterView;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des:彩种赔率走势
 */
public class OddsTrendLotteryFragment extends LazyLoadFragment implements OnLoadMoreListener, LazyLoadable, ApiCallbacks.PayResultListener,
        StatusLayoutManager.OnRetryListener, LoadMoreFooterView.OnRetryListener, RefreshLayout.OnRefreshListener,
        DataActuaryFeeLayout.OnBuyListener {
    /**
     * ButterKnife binds these in onCreateView; they are null before that.
     */
    @BindView(R.id.lottery_rv)
    IRecyclerView mLotteryRv;
    @BindView(R.id.filter_layout)
    FrameLayout mFilterLayout;
    @BindView(R.id.fee_layout)
    DataActuaryFeeLayout mFeeLayout;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    private View rootView;
    private StatusLayoutManager stateLayout;
    private LazyLoadable.OnReadyListener pageStateListener;
    /**
     * Parallel arrays of four entries, matched by index and given to ActuaryPageBinder in
     * initViews.
     */
    private static final int[] filterIcons = new int[]{R.drawable.score_all,R.drawable.score_icon_y,R.drawable.score_majorleague,R.drawable.score_minorleague};
    private static final Object[] filterValues= new Object[]{-1,2,1,0};
    private static final int[] lotteryIcons = new int[]{R.drawable.score_icon_lb,R.drawable.score_icon_lb3};
    private String lotteryType;
    private LoadMoreFooterView loadMoreFooter;
    private OddsTrendLotteryAdapter2 adapter;
    private OddsTrendInfo.DataEntity data;
    private LoadingDialog3 loadingDialog;
    //筛选条件
    private String leagueIds;
    /**
     * Null or empty filter strings are left out of the request, so the server sees no filter for
     * them.
     */
    private String companyIds;
    private String handicapIds;
    private String orderType;
    /**
     * Set only when a response reports not bought; on a bought response they keep their earlier
     * values.
     */
    private DataActuaryBuyInfo buyInfo, buyAllInfo;
    private PayHelper payHelper;

    //购买信息监听器
    private BuyInfoListener buyInfoListener;

    /**
     * Receives the two purchase offers whenever an unbought response arrives.
     */
    public interface BuyInfoListener {
        void onBuyInfoChanged(DataActuaryBuyInfo buyInfo, DataActuaryBuyInfo buyAllInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; a missing key falls back to "ep".
        lotteryType = getArguments().getString("params_lottery", "ep");
        payHelper = new PayHelper();
        // Built before onCreateView so wrapViewDefault can wrap the list there.
        stateLayout = new StatusLayoutManager.Builder(getActivity())
                .build();
        stateLayout.setOnRetryListener(this);
        loadingDialog = new LoadingDialog3(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_odds_trend_lottery, container, false);
        ButterKnife.bind(this, rootView);
        // Wraps the list so loading, error and content views can take its place.
        stateLayout.wrapViewDefault(mLotteryRv);
        return rootView;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        mFeeLayout.setOnBuyListener(this);
        mFeeLayout.setPaddingTop(90);
        mRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is allowed only when isListAtTop reports true.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return !isListAtTop();
            }
        });
        // canScrollList is false while content is unbought, which freezes list scrolling under the
        // fee layout.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically() && canScrollList;
            }
        };
        mLotteryRv.setLayoutManager(manager);
        // The adapter holds the tableDataList reference itself, so loadData changes that list in
        // place and then calls notifyDataSetChanged.
        adapter = new OddsTrendLotteryAdapter2(getActivity(), tableDataList, lotteryType);
        mLotteryRv.setIAdapter(adapter);
        mLotteryRv.setOnLoadMoreListener(this);
        new ActuaryPageBinder(tagClickListener)
                .bind(getActivity(), mFilterLayout)
                .setFilterItems(filterIcons, filterValues)
        .setIcons(lotteryIcons);

        // Read after setIAdapter, from the footer IRecyclerView provides.
        loadMoreFooter = (LoadMoreFooterView) mLotteryRv.getLoadMoreFooterView();
        loadMoreFooter.setOnRetryListener(this);

        // Loads page 1, then registers for EventBus; onDestroyView unregisters, so each created
        // view gets one registration.
        startLoad();
        EventBus.getDefault().register(this);
    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener listener) {
        this.pageStateListener = listener;
    }

    /**
     * Always returns false; readiness is reported through onReady in stopLoad.
     */
    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * When the state is not 0, the whole root view is tested. In state 0 a visible fee layout is
     * tested instead. Otherwise the first visible position must be exactly 2 with its top at 0 or
     * below the edge. For example, position 2 with top 0 gives true, position 3 gives false, and
     * no visible item (-1) gives true.
     */
    public boolean isListAtTop() {
        int stateCode = stateLayout.getState();
        if (stateCode != 0) {
            return !in.srain.cube.views.ptr.PtrDefaultHandler.canChildScrollUp(rootView);
        } else {
            if (mFeeLayout.getVisibility() == View.VISIBLE) {
                return !in.srain.cube.views.ptr.PtrDefaultHandler.canChildScrollUp(mFeeLayout);
            }
            if (mLotteryRv != null && mLotteryRv.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager layoutManager = (LinearLayoutManager) mLotteryRv.getLayoutManager();
                //判断第一个可见item是否已完整显示在顶部
                int findFirstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (findFirstCompletelyVisibleItemPosition != -1) {
                    int top = layoutManager.findViewByPosition(findFirstCompletelyVisibleItemPosition).getTop();
                    boolean scrollTop = top >= 0;
                    boolean lastPosition = findFirstCompletelyVisibleItemPosition == 2;
                    return (scrollTop) && lastPosition;
                }
            }
            return true;
        }
    }

    @Override
    public void startLoad() {
        // Resetting to 1 makes the next successful response clear the list before adding rows.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void stopLoad() {
        // Runs from onFinish after every request, whether it succeeded or failed.
        if (pageStateListener != null) {
            pageStateListener.onReady();
        }
    }

    /**
     * Reloads only when the event reports a purchase and the state layout is in state 3; any other
     * state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipInfoChanged(DataActuaryVipInfo vipInfo) {
        if (vipInfo != null && vipInfo.isIsBuy()) {
            if (stateLayout.getState() == 3) {
                stateLayout.showLoading();
                startLoad();
            }
        }
    }

    /**
     * Sent as isBig until a tag click replaces it.
     */
    private int isBig = 99;
    /**
     * The page the next loadData will request; it is advanced only after a response with a next
     * page.
     */
    private int pageIndex = 1;
    private List<OddsTrendTableData> tableDataList = new ArrayList<>();
    private boolean canScrollList = true;
    private void loadData() {
        String url = ApiUrls.bjMatchListV62Url;
        AbRequestParams params = new AbRequestParams();
        params.put("type", lotteryType);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);
        params.put("isBig", isBig);
        if (!TextUtils.isEmpty(companyIds)) {
            params.put("cid", companyIds);
        }
        if (!TextUtils.isEmpty(handicapIds)) {
            params.put("panId", handicapIds);
        }
        if (!TextUtils.isEmpty(leagueIds)) {
            params.put("leagueId", leagueIds);
        }
        if (!TextUtils.isEmpty(orderType)) {
            params.put("orderType", orderType);
        }
        // Returns before any request when the activity is finishing. getActivity() must still be
        // non-null at this point.
        if (getActivity().isFinishing()) {
            return;
        }
        new AbHttpUtil<>(getActivity())
                .get(url, params, new AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        // An unparseable body or a missing data entity is handled like a network
                        // failure.
                        OddsTrendInfo ret = JsonHelper.fromJson(content, OddsTrendInfo.class);
                        if (ret == null) {
                            showLoadError();
                            return;
                        }
                        data = ret.getData();
                        if (data == null) {
                            showLoadError();
                            return;
                        }
                        // With no data, the fee layout is hidden and an error message is shown in
                        // the state layout. The list and pageIndex are not changed.
                        if (!data.isHasData()) {
                            mFeeLayout.setVisibility(View.GONE);
                            stateLayout.showError("本频道显示比赛中的赛事滚球数据，\n当前暂无进行中的赛事！");
                            return;
                        }
                        // Bought content unlocks scrolling and shows the filters. Unbought content
                        // locks scrolling, hides the filters and shows the offers in the fee
                        // layout.
                        if (data.isBuy()) {
                            canScrollList = true;
                            mFeeLayout.setVisibility(View.GONE);
                            mFilterLayout.setVisibility(View.VISIBLE);
                        } else {
                            canScrollList = false;
                            mFeeLayout.setVisibility(View.VISIBLE);
                            buyInfo = data.getBuyInfo();
                            buyAllInfo = data.getBuyAll();
                            mFeeLayout.setBuyInfo(buyInfo, buyAllInfo);
                            mFilterLayout.setVisibility(View.GONE);
                            if (buyInfoListener != null) {
                                buyInfoListener.onBuyInfoChanged(buyInfo, buyAllInfo);
                            }
                        }
                        // Page 1 replaces the rows; later pages append to them.
                        if (pageIndex == 1) {
                            tableDataList.clear();
                        }
                        // 添加数据
                        tableDataList.addAll(data.getShowList());
                        adapter.notifyDataSetChanged();

                        // Example: page 1 returns with a next page, so pageIndex becomes 2 and the
                        // footer is hidden, ready for the next scroll. Without a next page the
                        // footer shows THE_END.
                        if (data.isHasNext()) {
                            pageIndex++;
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                        }else {
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                        }
                        if (stateLayout.getState() != 0) {
                            stateLayout.showContent();
                        }
                        if (buyInfoListener != null) {
                            buyInfoListener.onBuyInfoChanged(null, null);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        super.onFailure(statusCode, content, error);
                        showLoadError();
                    }

                    // Runs after success or failure. It closes the dialog if open, stops the
                    // refresh spinner and calls stopLoad.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        mRefreshLayout.setRefreshing(false);
                        stopLoad();
                    }
                });
    }

    /**
     * In state 1 a full error view is shown. Otherwise a failed later page marks the footer ERROR
     * so it can be retried, and a failed first page only toasts and keeps the rows already shown.
     */
    private void showLoadError() {
        if (stateLayout.getState() == 1) {
            stateLayout.showError("加载失败，请点击重新加载");
        } else {
            if (pageIndex != 1) {
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
            } else {
                ToastUtil.getInstance(getActivity()).show("加载失败");
            }
        }
    }

    @Override
    public void onRefresh() {
        startLoad();
    }

    @Override
    public void onLoadMore() {
        // The isIdle check stops a second page request while the footer is loading or in another
        // non-idle state.
        if (loadMoreFooter.isIdle()) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            loadData();
        }
    }

    /**
     * A retry from the state layout restarts from page 1.
     */
    @Override
    public void onRetry() {
        startLoad();
    }

    /**
     * A retry from the footer requests the same pageIndex again, because pageIndex was not
     * advanced on failure.
     */
    @Override
    public void onRetry(LoadMoreFooterView view) {
        onLoadMore();
    }

    private Callback<View> tagClickListener = new Callback<View>() {
        @Override
        public void onCallback(View tag) {
            // Views whose tag is not an Integer are ignored; an Integer tag becomes the new isBig
            // value.
            if (tag.getTag() instanceof Integer) {
                isBig = (int) tag.getTag();
                startLoad();
                loadingDialog.show();
            }
        }
    };

    /**
     * Joins ids with commas and reloads from page 1. For example, ids 3, 7 and 9 give "3,7,9". An
     * empty list gives "", which drops the param from the request. A null list leaves the current
     * filter unchanged.
     */
    public void setLeagueFilter(List<OddsLeague.DataBean.LeagueBean> checkedList) {
        if (checkedList == null) {
            return;
        }{
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < checkedList.size(); i++) {
                stringBuilder.append(checkedList.get(i).getId());
                if (i != (checkedList.size() - 1)) {
                    stringBuilder.append(",");
                }
            }
            leagueIds = stringBuilder.toString();
            startLoad();
            loadingDialog.show();
        }
    }

    /**
     * Same joining as the league filter, stored as companyIds and sent as cid.
     */
    public void setCompanyFilter(List<OddsCompany.DataBean> checkedList) {
        if (checkedList == null) {
            return;
        }{
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < checkedList.size(); i++) {
                stringBuilder.append(checkedList.get(i).getId());
                if (i != (checkedList.size() - 1)) {
                    stringBuilder.append(",");
                }
            }
            companyIds = stringBuilder.toString();
            startLoad();
            loadingDialog.show();
        }
    }

    /**
     * Same joining as the league filter, stored as handicapIds and sent as panId.
     */
    public void setHandicapFilter(List<Handicap.DataBean> checkedList) {
        if (checkedList == null) {
            return;
        }{
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < checkedList.size(); i++) {
                stringBuilder.append(checkedList.get(i).getId());
                if (i != (checkedList.size() - 1)) {
                    stringBuilder.append(",");
                }
            }
            handicapIds = stringBuilder.toString();
            startLoad();
            loadingDialog.show();
        }
    }

    /**
     * Stored as a decimal string, so 2 is sent as "2".
     */
    public void setOrderType(int type) {
        orderType = String.valueOf(type);
        startLoad();
        loadingDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void setBuyInfoListener(BuyInfoListener listener) {
        this.buyInfoListener = listener;
    }

    /**
     * Does nothing until an unbought response has set buyInfo. Confirming in the pay dialog shows
     * loading and starts the purchase, with this fragment receiving the result.
     */
    @Override
    public void onBuyBasicClick() {
        if (buyInfo != null) {
            payHelper.showPayDialog(buyInfo.getName(), NumberUtil.toInt(buyInfo.getType()), false,
                    buyInfo.getPrice(), getActivity(), getChildFragmentManager(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingDialog.show();
                            payHelper.buy(getActivity(), getClass().getName(), buyInfo.getType(), OddsTrendLotteryFragment.this);
                        }
                    });
        }
    }

    /**
     * Same flow as onBuyBasicClick, using the buy-all offer.
     */
    @Override
    public void onBuyAllClick() {
        if (buyAllInfo != null) {
            payHelper.showPayDialog(buyAllInfo.getName(), NumberUtil.toInt(buyAllInfo.getType()), false,
                    buyAllInfo.getPrice(), getActivity(), getChildFragmentManager(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingDialog.show();
                            payHelper.buy(getActivity(), getClass().getName(), buyAllInfo.getType(), OddsTrendLotteryFragment.this);
                        }
                    });
        }
    }

    /**
     * Closes the loading dialog opened by the confirm click. A null result gets a fixed toast. Any
     * code other than 0 or status other than 1 toasts the server message. A success shows nothing
     * here.
     */
    @Override
    public void onBuyResult(int type, String name, @Nullable DataActuaryBuyResult result) {
        loadingDialog.dismiss();
        if (result == null) {
            ToastUtil.getInstance(getActivity()).show("购买失败");
            return;
        }
        // 购买未成功时提示
        if (result.getCode() != 0 || result.getStatus() != 1) {
            ToastUtil.getInstance(getActivity()).show(result.getMsg());
        }
    }

}
