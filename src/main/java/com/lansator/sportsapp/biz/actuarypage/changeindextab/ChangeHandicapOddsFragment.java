/*
 * Shows a paged list of handicap-change odds with a tab strip that switches between the "an" and
 * "ou" odds types, a filter popup and a purchase layer. Every reload path works the same way: a
 * tab change, pull-to-refresh, filter result, sort change, retry or purchase event sets fields
 * such as pageNo, oddsType, companyIds, leagueIds, handicapIds and filterMode, then calls
 * loadData. loadData passes all of them to BallKingDataLoader, and the response comes back in
 * onOddsLoaded. That callback clears the cover, dialog and refresh spinner, hands the page to the
 * adapter, updates the purchase layout through applyOddsData, and advances pageNo only when more
 * pages exist. Purchase clicks go from DataActuaryFeeLayout through BuyClickListener to PayHelper,
 * and a DataActuaryVipInfo event reporting a purchase triggers a reload.
 */
package com.lansator.sportsapp.biz.actuarypage.changeindextab;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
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
import com.lansator.bst.biz.homepage.odds.BigOddsActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.dataActuary.ChangeHandicapAdapter;
import com.lansator.sportsapp.api.ApiCallbacks;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterHandicapActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterLeagueActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterOddsActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.OddsFilterPopupWindow;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds.DataBeanX;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryVipInfo;
import com.lansator.sportsapp.model.matchOdds.Handicap;
import com.lansator.sportsapp.model.matchOdds.Id;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;
import com.lansator.sportsapp.util.ActuaryPageBinder;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.LoadMoreFooterView;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeHandicapOddsFragment extends LazyLoadFragment implements View.OnClickListener, OnLoadMoreListener,
        LazyLoadable,
        OddsFilterPopupWindow.OnFilterActionListener, ApiCallbacks.PayResultListener, ApiCallbacks.OddsDataCallback, Callback<View>,
        LoadMoreFooterView.OnRetryListener, PagerTitleStrip.OnPageSelectListener, RefreshLayout.ChildScrollUpCallback,
        RefreshLayout.OnRefreshListener {
    /**
     * Request codes for startActivityForResult, matched again in onActivityResult to tell which
     * filter screen returned.
     */
    private static final int REQUEST_LEAGUE = 200;
    private static final int REQUEST_ODDS = 300;
    private static final int REQUEST_HANDICAP = 400;
    private static final String TAG = ChangeHandicapOddsFragment.class.getCanonicalName();
    /**
     * Action codes received from OddsFilterPopupWindow; onFilterAction also handles the literal
     * actions 3, 4 and 5.
     */
    private static final int ACTION_LEAGUE = 1;
    private static final int ACTION_ODDS = 2;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindArray(com.lansator.R.array.club_recommend)
    String[] tabTitles;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.pager_title)
    PagerTitleStrip pagerTitle;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    /**
     * Passed together with tabValues to ActuaryPageBinder.setItems in onViewCreated.
     */
    int[] tabIcons = new int[]{
            R.drawable.score_all,
            R.drawable.score_icon_y,
            R.drawable.score_majorleague,
            R.drawable.score_minorleague
    };
    Object[] tabValues = new Object[]{
            -1,
            2,
            1,
            0
    };
    int[] sideIcons = new int[]{
            R.drawable.score_icon_lb,
            R.drawable.score_icon_lb3,
    };
    @BindView(R.id.filter_menu_fl)
    FrameLayout filterMenuFl;
    @BindView(R.id.filter_tv)
    TextView filterTv;
    @BindView(R.id.not_buy_fl)
    DataActuaryFeeLayout notBuyFl;
    /**
     * Next page to request. Reset to 1 before each fresh load, and advanced only after a
     * response with hasNext.
     */
    private int pageNo = 1;
    /**
     * Replaced by onCallback from a view tag.
     */
    private int pageSize = 99;
    /**
     * Sent with every request; onPageSelected sets it to ODDS_TYPE_AN for tab 0 and ODDS_TYPE_OU
     * for tab 1.
     */
    private String oddsType = ODDS_TYPE_AN;
    /**
     * Starts as a single id until the company filter replaces it with joinIds output. leagueIds
     * and handicapIds start null and become a comma-joined string, or "", once their filter
     * screens return.
     */
    private String companyIds = "400000";
    private String leagueIds;
    private String handicapIds;

    /**
     * Also sent as the "type" extra to the odds and handicap filter screens, picked from the
     * selected tab.
     */
    private static final String ODDS_TYPE_AN = "an";
    private static final String ODDS_TYPE_OU = "ou";

    /**
     * Sort mode sent with each request: 1 or 2, set by popup actions 3 and 4. It is handed back to
     * the popup through setSortMode, so the popup opens on the current mode.
     */
    private int filterMode = 1;
    /**
     * Set by startBuy and read by onClick, so a buy from onClick uses the type of the last dialog
     * that startBuy opened.
     */
    private String buyType;

    private LoadingDialog2 loadingDialog;

    /**
     * Previous selections are kept so that reopening a filter screen passes them back in as
     * extras.
     */
    private List<OddsLeague.DataBean.LeagueBean> selectedLeagues;
    private List<OddsCompany.DataBean> selectedCompanies;
    private List<Handicap.DataBean> selectedHandicaps;

    private PayHelper buyPresenter;
    private BallKingDataLoader oddsLoader;

    private ChangeHandicapAdapter adapter;

    private BlankClickListener retryListener;
    private Rect contentPadding;

    /**
     * One listener instance is reused; applyOddsData swaps its data on every response.
     */
    private BuyClickListener buyListener = new BuyClickListener();
    /**
     * Passed to the league filter screen as "odds_url_prefix".
     */
    private String leagueUrl = ApiUrls.appBase + "match/GetLeagueListLive.mvc";
    private LoadMoreFooterView loadMoreFooter;
    /**
     * Set through setOnReadyListener and notified from stopLoad after each response.
     */
    private OnReadyListener pageRefresher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onVipInfo can fire at any point
        // between the two.
        EventBus.getDefault().register(this);
        oddsLoader = new BallKingDataLoader();
        buyPresenter = new PayHelper();
        loadingDialog = new LoadingDialog2();
        // A 44dp top offset converted to pixels; it is passed as the padding to every
        // CoverViewManager cover this fragment shows.
        contentPadding = new Rect(0, (int) ScreenUtil.dip2px(getContext(), 44.0F), 0, 0);

    }

    /**
     * Loads silently with the current state; callers reset pageNo first when they want page 1.
     */
    private void requestData() {
        loadData(false);
    }

    /**
     * Sends the current paging, type, company, league, handicap and sort state in one request,
     * with this fragment as the callback, so the result always arrives in onOddsLoaded. The dialog
     * shown here is dismissed there.
     */
    private void loadData(boolean showDialog) {

        if (showDialog) {
            loadingDialog.show(getChildFragmentManager(), null);
        }
        oddsLoader.loadChangeHandicapOdds(getContext(), TAG, pageNo, oddsType, pageSize,
                companyIds, leagueIds,
                handicapIds, filterMode, this);
    }

    /**
     * LazyLoadable entry point; unlike startLoad it does not reset pageNo.
     */
    @Override
    public void loadData() {
        requestData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_change_handicap_odds, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The progress cover goes up before any load starts; onOddsLoaded removes it.
        CoverViewManager.getInstance().showProgress(rootFl, contentPadding);
        super.onViewCreated(view, savedInstanceState);

        new ActuaryPageBinder(this).bind(getActivity(), filterMenuFl)
                .setItems(tabIcons, tabValues).setMenuIcons(sideIcons);
        // The footer is kept so that onOddsLoaded and onLoadMore can read and set its status.
        loadMoreFooter = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooter.setOnRetryListener(this);
        recyclerView.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);
        adapter = new ChangeHandicapAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setIAdapter(adapter);

        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(this);
        // Strip width is screen width times the number of titles divided by 4; for example, 2
        // titles on a 1080px screen give 540px.
        pagerTitle.getLayoutParams().width = ScreenUtil.getScreenWidth(getContext()) * tabTitles.length / 4;

        // Used by the full-screen error cover. That cover only appears while pageNo is 1 or less,
        // so this retry reloads the first page.
        retryListener = new BlankClickListener() {
            @Override
            public void onClick(View v) {
                CoverViewManager.getInstance().showProgress(rootFl, contentPadding);
                requestData();
            }
        };
    }

    /**
     * Positions other than 0 and 1 keep the previous oddsType but still reload from page 1.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                oddsType = ODDS_TYPE_AN;
                break;
            case 1:
                oddsType = ODDS_TYPE_OU;
                break;
            default:
                break;
        }
        loadingDialog.show(getChildFragmentManager(), null);
        pageNo = 1;
        requestData();
    }

    /**
     * The popup reports choices back through onFilterAction because this fragment is set as its
     * listener.
     */
    @OnClick({R.id.filter_tv, R.id.big_odds_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.filter_tv) {
            OddsFilterPopupWindow windowForHandicap = new OddsFilterPopupWindow();
            windowForHandicap.setListener(this);
            windowForHandicap.setSortMode(filterMode);
            windowForHandicap.showAsDropDown(filterTv);
        } else if (id == R.id.big_odds_tv) {
            startActivity(new Intent(getActivity(), BigOddsActivity.class));
        }
    }

    @Override
    public void setOnReadyListener(OnReadyListener readyListener) {
        this.pageRefresher = readyListener;
    }

    /**
     * While the purchase layer is visible, its own scroll position decides whether pull-to-refresh
     * may start; otherwise the recycler view's canTriggerRefresh decides.
     */
    private boolean canScrollUp() {
        boolean b;
        if (notBuyFl != null && notBuyFl.getVisibility() == View.VISIBLE) {
            b = ViewCompat.canScrollVertically(notBuyFl, -1);
        } else {
            b = !recyclerView.canTriggerRefresh();
        }
        return b;
    }

    /**
     * Resets paging so the lazy load always starts from page 1.
     */
    @Override
    public void startLoad() {
        pageNo = 1;
        requestData();
    }

    @Override
    public void stopLoad() {
        if (pageRefresher != null) {
            pageRefresher.onReady();
        }
    }

    /**
     * Clears every loading indicator first, so the cover, dialog, ready listener and refresh
     * spinner are released on both success and failure.
     */
    @Override
    public void onOddsLoaded(int statusCode, @Nullable ChangeHandicapOdds data) {
        CoverViewManager.getInstance().removeCover(rootFl);
        loadingDialog.dismiss();
        stopLoad();
        refreshLayout.setRefreshing(false);
        // A null body or inner data counts as a failure; status 404 gets its own retry hint, and
        // showFooterStatus picks the footer or a full cover.
        if (data == null || data.getData() == null) {
            String hintStr = "暂无更多数据";
            if (statusCode == 404) {
                hintStr = "点击重新加载";
            }
            showFooterStatus(LoadMoreFooterView.Status.ERROR, hintStr);
            return;
        }

        DataBeanX dataX = data.getData();
        if (dataX.isHasData()) {
            List<ChangeHandicapOdds.DataBeanX.DataBean> dataBeanList = dataX.getData();
            // pageNo is passed before it is incremented below, so it is the index of the page just
            // received; for example, the first response is stored as page 1, and if hasNext is set
            // the next load asks for page 2.
            adapter.setPageData(pageNo, dataBeanList);
        }

        // Runs even when hasData is false, so the purchase layer reflects every response.
        applyOddsData(dataX);

        // The only place pageNo advances, so a failed or final page leaves it unchanged for a
        // retry.
        if (dataX.isHasNext()) {
            pageNo++;
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        } else {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    /**
     * pageNo above 1 means earlier pages are already shown, so only the footer changes; otherwise
     * the whole content is covered with the error message and the retry listener.
     */
    private void showFooterStatus(LoadMoreFooterView.Status status, String message) {
        if (pageNo > 1) {
            loadMoreFooter.setStatus(status);
        } else {
            CoverViewManager.getInstance().showNetworkError(rootFl, contentPadding, message, retryListener);
        }
    }


    /**
     * Hides the purchase layer when isIsBuy is true; otherwise shows it with a top padding of 80
     * and the single and buy-all offers.
     */
    private void applyOddsData(DataBeanX data) {
        if (data != null) {
            buyListener.setData(data);
            notBuyFl.setPaddingTop(data.isIsBuy() ? 0 : 80);
            notBuyFl.setVisibility(data.isIsBuy() ? View.GONE : View.VISIBLE);
            notBuyFl.setBuyInfo(data.getBuyInfo(), data.getBuyAll());
            notBuyFl.setOnBuyListener(buyListener);
        }
    }

    /**
     * Maps the layout's two buttons to the buyInfo and buyAll offers of the latest response, and
     * ignores a click when that offer is missing.
     */
    private class BuyClickListener implements DataActuaryFeeLayout.OnBuyListener {

        private DataBeanX buyData;

        public void setData(DataBeanX dataX) {
            this.buyData = dataX;
        }

        @Override
        public void onBuy() {
            if (buyData != null && buyData.getBuyInfo() != null) {
                startBuy(buyData.getBuyInfo());
            }
        }

        @Override
        public void onBuyAll() {
            if (buyData != null && buyData.getBuyAll() != null) {
                startBuy(buyData.getBuyAll());
            }
        }
    }

    /**
     * Stores the offer type for a later onClick, then opens the buy dialog with the type converted
     * by NumberUtil.toInt and this fragment as its listener.
     */
    private void startBuy(DataActuaryBuyInfo buyInfo) {
        buyType = buyInfo.getType();
        buyPresenter.showBuyDialog(buyInfo.getName(), NumberUtil.toInt(buyInfo.getType()),
                false, buyInfo.getPrice(), getContext(), getChildFragmentManager(), ChangeHandicapOddsFragment.this);
    }

    /**
     * Delivered on the main thread; only a purchased state hides the layer and reloads, and it
     * keeps the current pageNo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipInfo(DataActuaryVipInfo vipInfo) {
        if (vipInfo != null) {
            if (vipInfo.isIsBuy()) {
                notBuyFl.setVisibility(View.GONE);
                CoverViewManager.getInstance().showProgress(rootFl, contentPadding);
                requestData();
            }
        }
    }

    /**
     * The tag must hold an Integer because it is cast and unboxed; the reload keeps the current
     * pageNo.
     */
    @Override
    public void onCallback(View v) {
        pageSize = (int) v.getTag();
        loadData(true);
    }

    /**
     * Requests the current pageNo again, which is the page that failed because pageNo advances
     * only on success.
     */
    @Override
    public void onRetry(LoadMoreFooterView loadMoreFooterView) {
        requestData();
    }

    /**
     * Loads the next page only when the footer is idle, the list already has items, and pageNo is
     * above 1, which happens only after a response with hasNext.
     */
    @Override
    public void onLoadMore() {
        if (loadMoreFooter.isIdle()) {
            if (adapter != null && adapter.getItemCount() > 0) {
                if (pageNo > 1) {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
                    requestData();
                }
            }
        }
    }

    /**
     * Buys with the buyType stored by startBuy; onBuyResult only dismisses the dialog shown here.
     */
    @Override
    public void onClick(View v) {
        loadingDialog.show(getChildFragmentManager(), null);
        buyPresenter.buy(getContext(), TAG, buyType, this);
    }

    @Override
    public void onBuyResult(int statusCode, String msg, @Nullable DataActuaryBuyResult result) {
        loadingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Actions 1, 2 and 5 open filter screens seeded with the previous selection; 3 and 4 switch
     * the sort mode and reload page 1 with the dialog.
     */
    @Override
    public void onFilterAction(int action) {
        switch (action) {
            case ACTION_LEAGUE:
                Intent leagueIntent = new Intent(getContext(), FilterLeagueActivity.class);
                leagueIntent.putExtra("odds_url_prefix", leagueUrl);
                if (selectedLeagues != null) {
                    leagueIntent.putParcelableArrayListExtra("select_all_league", (ArrayList<? extends Parcelable>) selectedLeagues);
                }
                startActivityForResult(leagueIntent, REQUEST_LEAGUE);
                break;
            case ACTION_ODDS:
                Intent oddIntent = new Intent(getContext(), FilterOddsActivity.class);
                // The type comes from the selected tab rather than oddsType; for tabs 0 and 1 the
                // two agree.
                oddIntent.putExtra("type", pagerTitle.getSelectedPosition() == 0 ? ODDS_TYPE_AN : ODDS_TYPE_OU);
                if (selectedCompanies != null) {
                    oddIntent.putParcelableArrayListExtra("select_odds_company", (ArrayList<? extends Parcelable>) selectedCompanies);
                }
                startActivityForResult(oddIntent, REQUEST_ODDS);
                break;
            case 3:
                filterMode = 1;
                pageNo = 1;
                loadData(true);
                break;
            case 4:
                filterMode = 2;
                pageNo = 1;
                loadData(true);
                break;
            case 5:
                Intent handicapIntent = new Intent(getContext(), FilterHandicapActivity.class);
                handicapIntent.putExtra("type", pagerTitle.getSelectedPosition() == 0 ? ODDS_TYPE_AN : ODDS_TYPE_OU);
                handicapIntent.putExtra("request_url", ApiUrls.changeOddsSearchUrl);
                if (selectedHandicaps != null) {
                    handicapIntent.putParcelableArrayListExtra("selected_handicap", (ArrayList<? extends Parcelable>) selectedHandicaps);
                }
                startActivityForResult(handicapIntent, REQUEST_HANDICAP);
                break;
            default:
                break;
        }
    }

    /**
     * Cancelled or empty results are ignored. Each accepted result stores the selection, rebuilds
     * its id string and reloads page 1 with the dialog.
     */
    @Override
    public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        super.onActivityResult(_requestCode, _resultCode, _data);
        if (_resultCode != Activity.RESULT_OK) {
            return;
        }
        if (_data == null || _data.getExtras() == null) {
            return;
        }

        switch (_requestCode) {
            case REQUEST_HANDICAP:
                selectedHandicaps = _data.getExtras().getParcelableArrayList("selected_handicap");
                handicapIds = joinIds(selectedHandicaps);
                pageNo = 1;
                loadData(true);
                break;
            case REQUEST_LEAGUE:
                selectedLeagues = _data.getExtras().getParcelableArrayList("select_all_league");
                leagueIds = joinIds(selectedLeagues);
                pageNo = 1;
                loadData(true);
                break;
            case REQUEST_ODDS:
                selectedCompanies = _data.getExtras().getParcelableArrayList("select_odds_company");
                companyIds = joinIds(selectedCompanies);
                pageNo = 1;
                loadData(true);
                break;
            default:
                break;
        }
    }


    /**
     * Example: ids 12, 7 and 30 give "12,7,30". A null or empty list gives "", so a cleared filter
     * sends an empty string instead of its previous ids.
     */
    private String joinIds(List<? extends Id> ids) {
        if (ids == null || ids.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Id leagueBean : ids) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(leagueBean.getId());
        }
        return builder.toString();
    }

    /**
     * Pull-to-refresh restarts from page 1; the spinner stops in onOddsLoaded.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        requestData();
    }

    @Override
    public boolean canChildScrollUp(@NonNull RefreshLayout parent, @Nullable View child) {
        return canScrollUp();
    }

    /**
     * Always reports not ready.
     */
    @Override
    public boolean isReady() {
        return false;
    }
}
