/*
 * Shows a paged list of odds rows whose query lives in one shared BigOddsReq; the tab strip,
 * filter popup, filter activities, refresh, load-more and retry paths all change that request and
 * then call loadOdds. Each response arrives in onOddsLoaded, which clears the loading indicators,
 * appends rows to the adapter, advances the page only when the server reports more, and shows or
 * hides the paywall layout from the response's bought flag. Selections from the filter activities
 * return through onActivityResult as comma-joined id strings on the request. Purchases go through
 * PayHelper, and a DataActuaryVipInfo event on the main thread hides the paywall and reloads.
 * Views are bound in onCreateView, and onViewCreated wires listeners to them.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.dataActuary.BigOddsAdapter;
import com.lansator.sportsapp.biz.actuarypage.activity.FilterTimeActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterHandicapActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterLeagueActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterOddsActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.OddsFilterPopupWindow;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.presenter.ApiCallbacks;
import com.lansator.sportsapp.presenter.impl.BigOddsPresenter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.dataActuary.BigOdds;
import com.lansator.sportsapp.model.dataActuary.BigOddsReq;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryVipInfo;
import com.lansator.sportsapp.model.matchOdds.Handicap;
import com.lansator.sportsapp.model.matchOdds.Id;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;
import com.lansator.sportsapp.model.matchOdds.OddsTime;
import com.lansator.sportsapp.util.ActuaryPageBinder;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.LoadMoreFooterView;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own listener for the list, footer, refresh layout, filter popup, presenter
 * and pay callbacks, so every callback reads and writes the same request and views.
 */
public class BigOddsFragment extends LazyLoadFragment implements View.OnClickListener,
        OnLoadMoreListener, OddsFilterPopupWindow.OnFilterActionListener, ApiCallbacks.PayResultListener,
        ApiCallbacks.OddsLoadCallback,
        Callback<View>,
        LoadMoreFooterView.OnRetryListener,
        RefreshLayout.OnRefreshListener,
        RefreshLayout.ChildScrollUpCallback {

    private static final String KEY_IN_VIEW_PAGER = "in_view_pager";
    private static final String TAG = BigOddsFragment.class.getCanonicalName();
    /**
     * The two four-entry arrays scoreIcons and filterValues are handed to ActuaryPageBinder
     * together in onViewCreated.
     */
    int[] scoreIcons = {R.drawable.score_all, R.drawable.score_icon_y, R.drawable.score_majorleague, R.drawable.score_minorleague};
    int[] scoreIconsLb = {R.drawable.score_icon_lb, R.drawable.score_icon_lb3};
    Object[] filterValues = {-1, 2, 1, 0};
    @BindArray(com.lansator.R.array.club_recommend)
    String[] tabTitles;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.pager_title)
    PagerTitleStrip pagerTitle;
    @BindView(R.id.filter_tv)
    TextView filterTv;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.not_buy_fl)
    DataActuaryFeeLayout notBuyFl;
    @BindView(R.id.filter_menu_fl)
    FrameLayout filterMenuFl;
    /**
     * Decides which method starts the first load: loadData when true, onViewCreated when false.
     */
    private boolean inViewPager;
    /**
     * Only onOddsLoaded advances its page, and only onRefresh sets it back to 1.
     */
    private BigOddsReq request;
    private BigOddsAdapter adapter;
    private LoadMoreFooterView footerView;
    private BlankClickListener retryListener;
    private BigOddsPresenter oddsPresenter;
    private PayHelper buyPresenter;
    private LoadingDialog2 loadingDialog;
    /**
     * One instance serves every response; applyBigOdds replaces its data each time, so the buy
     * buttons act on the latest response.
     */
    private BuyClickListener buyListener = new BuyClickListener();
    /**
     * Set by startBuy and read by onClick for the pay call.
     */
    private String buyType;
    /**
     * 全部联赛
     */
    private List<OddsLeague.DataBean.LeagueBean> leagueList;
    /**
     * Passed to the league filter activity under the "odds_url_prefix" extra.
     */
    private String leagueUrl = ApiUrls.appBase + "match/GetLeagueListLive.mvc";
    private static final int REQUEST_LEAGUE = 200;
    /**
     * 全部赔率公司
     */
    private List<OddsCompany.DataBean> oddsCompanyList;
    private static final int REQUEST_ODDS_COMPANY = 300;
    /**
     * 全部盘口
     */
    private List<Handicap.DataBean> handicapList;
    private static final int REQUEST_HANDICAP = 400;
    private static final int REQUEST_TIME = 500;
    /**
     * Offsets the network-error cover and the post-purchase spinner by 44dp from the top; the
     * first spinner in onViewCreated uses no padding.
     */
    private Rect contentPadding;

    /**
     * The flag goes into the arguments bundle, so it survives fragment recreation; onCreate reads
     * it back.
     */
    public static BigOddsFragment newInstance(boolean inViewPager) {
        BigOddsFragment fragment = new BigOddsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IN_VIEW_PAGER, inViewPager);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A bundle without the key falls back to true, which is pager mode.
            inViewPager = args.getBoolean(KEY_IN_VIEW_PAGER, true);
        }
        oddsPresenter = new BigOddsPresenter();
        buyPresenter = new PayHelper();
        loadingDialog = new LoadingDialog2();
        request = new BigOddsReq();
        // getContext is available here because onCreate runs after the fragment is attached.
        contentPadding = new Rect(0, (int) ScreenUtil.dp2px(getContext(), 44.0F), 0, 0);
    }

    /**
     * Every load uses the same TAG and the shared request and reports back to onOddsLoaded; the
     * dialog is shown only for loads that change filters or sort.
     */
    private void loadOdds(boolean showProgress) {
        if (showProgress) loadingDialog.show(getChildFragmentManager(), null);
        oddsPresenter.load(getContext(), TAG, request, this);
    }

    @Override
    public void loadData() {
        // In pager mode the lazy-load hook starts the first request; otherwise onViewCreated does.
        if (inViewPager) loadOdds(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_big_odds, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The spinner covers the content until the first response; onOddsLoaded removes it
        // whatever the outcome.
        CoverViewManager.getInstance().showProgress(rootFl, null);
        // The check is needed because onViewCreated can run again on the same fragment, and
        // EventBus throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onViewCreated(view, savedInstanceState);
        initPagerTitle();

        // The fragment is passed as the Callback<View>, so clicks in the filter menu reach
        // onCallback.
        new ActuaryPageBinder(this)
                .bind(getActivity(), filterMenuFl)
                .setValues(scoreIcons, filterValues)
                .setIcons(scoreIconsLb);

        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        footerView.setOnRetryListener(this);
        recyclerView.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);
        // Used by the full-screen network-error cover; it brings back the spinner and reloads the
        // page that failed.
        retryListener = new BlankClickListener() {
            @Override
            public void onClick(View v) {
                CoverViewManager.getInstance().showProgress(rootFl, null);
                loadOdds(false);
            }
        };

        adapter = new BigOddsAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setIAdapter(adapter);

        // Outside a pager, the first load starts here, once all the listeners and the adapter are
        // in place.
        if (!inViewPager) loadOdds(false);
    }

    private void initPagerTitle() {
        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(new PagerTitleStrip.OnPageSelectListener() {
            @Override
            public void onPageSelected(int position) {
                // Tab 0 selects "an" and any other tab selects "ou"; the other filters on the
                // request are kept.
                request.setMathType(position == 0 ? "an" : "ou");
                loadOdds(true);
            }
        });
        // The strip takes a quarter of the screen width per title; for example, 2 titles on a 1080
        // px screen give 1080 * 2 / 4 = 540 px.
        pagerTitle.getLayoutParams().width = ScreenUtil.getScreenWidth(getContext()) * tabTitles.length / 4;
    }

    /**
     * filter_tv is the only bound click target.
     */
    @OnClick({R.id.filter_tv})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.filter_tv) {
            OddsFilterPopupWindow filterPopupWindow = new OddsFilterPopupWindow();
            filterPopupWindow.setListener(this);
            // The popup starts from the current sort order, shows the time entry and hides the
            // league entry.
            filterPopupWindow.setSortMode(request.getOrderType());
            filterPopupWindow.setTimeVisible(true);
            filterPopupWindow.setLeagueVisible(false);
            filterPopupWindow.showAsDropDown(filterTv);
        }
    }

    /**
     * Pays for the type that the last startBuy recorded, with the loading dialog shown until
     * onBuyResult.
     */
    @Override
    public void onClick(View v) {
        loadingDialog.show(getChildFragmentManager(), null);
        buyPresenter.pay(getContext(), TAG, buyType, this);
    }

    /**
     * Actions 3 and 4 set the sort order and reload at once; 1, 2, 5 and 6 open picker activities
     * seeded with the current selection; other codes are ignored.
     */
    @Override
    public void onFilterAction(int action) {
        switch (action) {
            case 1: {
                // 选择联赛
                Intent intent = new Intent(getContext(), FilterLeagueActivity.class);
                intent.putExtra("odds_url_prefix", leagueUrl);
                if (leagueList != null) {
                    intent.putParcelableArrayListExtra("select_all_league", (ArrayList<? extends Parcelable>) leagueList);
                }
                startActivityForResult(intent, REQUEST_LEAGUE);
                break;
            }
            case 2: {
                // 赔率公司
                Intent intent = new Intent(getContext(), FilterOddsActivity.class);
                // Uses the same tab-to-type mapping as onPageSelected, so the company list matches
                // the tab that is showing.
                intent.putExtra("type", pagerTitle.getSelectedPosition() == 0 ? "an" : "ou");
                if (oddsCompanyList != null) {
                    intent.putParcelableArrayListExtra("select_odds_company", (ArrayList<? extends Parcelable>) oddsCompanyList);
                }
                startActivityForResult(intent, REQUEST_ODDS_COMPANY);
                break;
            }
            case 3: {
                request.setOrderType(1);
                loadOdds(true);
                break;
            }
            case 4: {
                request.setOrderType(2);
                loadOdds(true);
                break;
            }
            case 5: {
                // 全部盘口
                Intent intent = new Intent(getContext(), FilterHandicapActivity.class);
                intent.putExtra("type", pagerTitle.getSelectedPosition() == 0 ? "an" : "ou");
                intent.putExtra("request_url", ApiUrls.changeOddsSearchUrl);
                if (handicapList != null) {
                    intent.putParcelableArrayListExtra("selected_handicap", (ArrayList<? extends Parcelable>) handicapList);
                }
                startActivityForResult(intent, REQUEST_HANDICAP);
                break;
            }
            case 6: {
                // The time picker opens with the current lastMin preselected.
                Intent intent = FilterTimeActivity.createIntent(getContext(), request.getLastMin());
                startActivityForResult(intent, REQUEST_TIME);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no extras, leaves the request unchanged and does
        // not reload.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null || data.getExtras() == null) return;

        switch (requestCode) {
            case REQUEST_LEAGUE: {
                leagueList = data.getExtras().getParcelableArrayList("select_all_league");
                // A null or empty selection turns into "" through joinIds.
                request.setLeagueId(joinIds(leagueList));
                loadOdds(true);
                break;
            }
            case REQUEST_ODDS_COMPANY: {
                oddsCompanyList = data.getExtras().getParcelableArrayList("select_odds_company");
                request.setCid(joinIds(oddsCompanyList));
                loadOdds(true);
                break;
            }
            case REQUEST_HANDICAP: {
                handicapList = data.getExtras().getParcelableArrayList("selected_handicap");
                request.setPanId(joinIds(handicapList));
                loadOdds(true);
                break;
            }
            case REQUEST_TIME: {
                Bundle bundle = data.getExtras();
                OddsTime.DataBean time = bundle.getParcelable("select_item");
                // With no time item, the previous lastMin stays, but the list still reloads.
                if (time != null) {
                    request.setLastMin(NumberUtil.parseInt(time.getId()));
                }
                loadOdds(true);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Joins ids with commas: ids 3, 7 and 12 give "3,7,12"; a null or empty list gives "".
     */
    private String joinIds(List<? extends Id> list) {
        if (list == null || list.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (Id id : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(id.getId());
        }
        return sb.toString();
    }

    @Override
    public void onOddsLoaded(int status, @Nullable BigOdds result) {
        // The response can arrive after the activity has gone or started finishing; in that case
        // no UI is touched.
        if (getActivity() == null || getActivity().isFinishing()) return;

        // All three loading indicators are cleared first, so the failure path below also leaves
        // none spinning.
        CoverViewManager.getInstance().removeCover(rootFl);
        loadingDialog.dismiss();
        refreshLayout.setRefreshing(false);

        if (result == null || result.getData() == null) {
            // 没有数据了
            String tipInfo = status == 404 ? "点击重新加载" : "暂无更多数据";
            showFooterState(LoadMoreFooterView.Status.ERROR, tipInfo);
            return;
        }
        BigOdds.DataBeanX dataBeanX = result.getData();
        List<BigOdds.DataBeanX.DataBean> datas = dataBeanX.getData();
        if (adapter != null && datas != null) {
            // The adapter gets the page that was just requested, before it is advanced below.
            adapter.setCompareType(request.getLastMin());
            adapter.updateMaxPanCount(true);
            adapter.addData(request.getPage(), datas);
        }
        // The paywall state is applied even when the row list is null.
        applyBigOdds(dataBeanX);
        // For example, if page 1 returns hasNext, the page becomes 2 and the next onLoadMore asks
        // for page 2; without hasNext the page stays and the footer shows the end.
        if (dataBeanX.isHasNext()) {
            request.setPage(request.getPage() + 1);
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    private void showFooterState(LoadMoreFooterView.Status status, String tipInfo) {
        // A page above 1 means an earlier page loaded with more to come, so only the footer shows
        // the failure; a failure on page 1 covers the whole content with the error and
        // retryListener.
        if (request.getPage() > 1) {
            // 加载更多失败
            footerView.setStatus(status);
        } else {
            // 初始化加载失败
            CoverViewManager.getInstance().showNetworkError(rootFl, contentPadding, tipInfo, retryListener);
        }
    }

    /**
     * The failed page was never advanced, so this asks for the same page again.
     */
    @Override
    public void onRetry(LoadMoreFooterView view) {
        // 加载更多失败时
        loadOdds(false);
    }

    @Override
    public void onLoadMore() {
        // Loads more only when the footer is idle, rows exist and the first page reported more;
        // setting LOADING makes the footer not idle until the response sets its next status.
        if (footerView.isIdle() && adapter != null && adapter.getItemCount() > 0 && request.getPage() > 1) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadOdds(false);
        }
    }

    @Override
    public void onRefresh() {
        // With the page back at 1, the next onOddsLoaded passes page 1 to the adapter.
        request.setPage(1);
        loadOdds(false);
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // While the paywall is visible, pull-to-refresh depends on whether the paywall can still
        // scroll up, where -1 means upward.
        if (notBuyFl != null && notBuyFl.getVisibility() == View.VISIBLE) {
            return ViewCompat.canScrollVertically(notBuyFl, -1);
        }
        // Otherwise the child counts as able to scroll up whenever the list says it cannot trigger
        // a refresh.
        return !recyclerView.canTriggerRefresh();
    }

    @Override
    public void onCallback(View view) {
        // The clicked view's tag is cast to int and sent as isBig.
        int isBig = (int) view.getTag();

        request.setIsBig(isBig);
        loadOdds(true);
    }

    /**
     * A bought response hides the paywall with no top padding; an unbought one shows it with 80
     * top padding; a null argument changes nothing.
     */
    private void applyBigOdds(BigOdds.DataBeanX bigOdds) {
        if (bigOdds != null) {
            buyListener.setData(bigOdds);
            notBuyFl.setPaddingTop(bigOdds.isIsBuy() ? 0 : 80);
            notBuyFl.setVisibility(bigOdds.isIsBuy() ? View.GONE : View.VISIBLE);
            notBuyFl.setBuyInfo(bigOdds.getBuyInfo(), bigOdds.getBuyAll());
            notBuyFl.setOnBuyListener(buyListener);
        }
    }

    /**
     * Both buttons do nothing until a response with the matching buy info has arrived.
     */
    private class BuyClickListener implements DataActuaryFeeLayout.OnBuyListener {

        private BigOdds.DataBeanX bigOdds;

        public void setData(BigOdds.DataBeanX bigOdds) {
            this.bigOdds = bigOdds;
        }

        @Override
        public void onBuyClick() {
            if (bigOdds != null && bigOdds.getBuyInfo() != null) {
                startBuy(bigOdds.getBuyInfo());
            }
        }

        @Override
        public void onBuyAllClick() {
            if (bigOdds != null && bigOdds.getBuyAll() != null) {
                startBuy(bigOdds.getBuyAll());
            }
        }
    }

    /**
     * Records the type for the later pay call in onClick, and passes the type to buy parsed as an
     * int.
     */
    private void startBuy(DataActuaryBuyInfo info) {
        buyType = info.getType();
        buyPresenter.buy(info.getName(),
                NumberUtil.parseInt(info.getType()),
                false, info.getPrice(),
                getContext(), getChildFragmentManager(), this);
    }

    /**
     * Delivered on the main thread, where the view changes below must run; it hides the paywall,
     * shows the padded spinner and reloads the current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipInfo(DataActuaryVipInfo info) {
        if (info != null && info.isIsBuy()) {
            notBuyFl.setVisibility(View.GONE);
            CoverViewManager.getInstance().showProgress(rootFl, contentPadding);
            loadOdds(false);
        }
    }

    /**
     * Only dismisses the dialog; the list is reloaded only by the DataActuaryVipInfo event.
     */
    @Override
    public void onBuyResult(int status, String message, @Nullable DataActuaryBuyResult result) {
        loadingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onViewCreated, so events stop once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
