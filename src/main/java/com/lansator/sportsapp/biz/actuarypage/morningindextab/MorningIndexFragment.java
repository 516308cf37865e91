/*
 * Shows a paged list of early-odds rows fetched from ApiUrls.earlyMatchListV612Url, with tabs, a
 * sort and filter popup, and a fee panel for users who have not bought access. Every path that
 * changes the query ends in loadData: tab selection, pull-to-refresh, load-more, sort, picker
 * results, the onCallback handler, VIP events and retry. loadData builds the request from the
 * shared fields type, pageIndex, pageSize and isBig, plus an optional one-shot filter map. The
 * response either replaces or extends the list shared with the adapter, and switches between the
 * list container and DataActuaryFeeLayout. Buying goes through PayHelper, which reports back
 * through onBuyResult.
 */
package com.lansator.sportsapp.biz.actuarypage.morningindextab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.adapter.dataActuary.MorningIndexAdapter;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterHandicapActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterLeagueActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterOddsActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.OddsFilterPopupWindow;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.service.ApiCallbacks;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryVipInfo;
import com.lansator.sportsapp.model.dataActuary.MorningIndexModel;
import com.lansator.sportsapp.model.matchOdds.Handicap;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;
import com.lansator.sportsapp.util.ActuaryPageBinder;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述： 数据精算--早指概率
 */

public class MorningIndexFragment extends LazyLoadFragment implements View.OnClickListener, LazyLoadable, OddsFilterPopupWindow.OnFilterActionListener,
        ApiCallbacks.PayResultListener, Callback<View>, PagerTitleStrip.OnPageSelectListener {
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell which picker
     * returned.
     */
    private static final int REQUEST_LEAGUE = 0xc8;
    private static final int REQUEST_COMPANY = 0x12c;
    private static final int REQUEST_HANDICAP = 0x190;
    @BindView(R.id.MultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.Morning_recycler)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.RefreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Shown when a payment is confirmed and dismissed in onBuyResult.
     */
    LoadingDialog3 loadingDialog;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.feed_layout)
    DataActuaryFeeLayout feeLayout;
    @BindView(R.id.pager_title)
    PagerTitleStrip pagerTitle;
    @BindArray(com.lansator.R.array.club_recommend)
    String[] tabTitles;
    @BindView(R.id.filter_tv)
    TextView filter_tv;
    TextView tipView;
    MorningIndexAdapter adapter;
    OnReadyListener readyListener;
    /**
     * The same list instance is handed to the adapter in initViews; loadData clears it or appends
     * to it and then calls notifyDataSetChanged.
     */
    ArrayList<MorningIndexModel.DataBeanX.DataBean> data = new ArrayList<>();
    View rootView;
    /**
     * Odds category sent as the type parameter; onPageSelected sets "an" for tab 0 and "ou" for
     * tab 1, and the handicap picker receives it too.
     */
    String type = "an";
    String price;
    boolean isInitialized;
    /**
     * Last selections returned by each picker, passed back into that picker on its next launch.
     */
    List<OddsLeague.DataBean.LeagueBean> selectedLeagues;
    List<Handicap.DataBean> selectedHandicaps;
    List<OddsCompany.DataBean> selectedCompanies;
    /**
     * Handed to ActuaryPageBinder in initViews.
     */
    int[] sortIcons = {R.drawable.score_icon_lb, R.drawable.score_icon_lb3};
    String leagueUrl = ApiUrls.appBase + "match/GetLeagueListEarly.mvc";
    /**
     * pageIndex starts at 1; page 1 clears the list and shows the loading state, while any higher
     * value appends.
     */
    int pageIndex = 1, pageSize = 20;
    /**
     * Either 1 or 2, set by onFilterAction and given to the popup so it shows the current sort.
     */
    int orderType = 1;
    /**
     * Both arrays have four entries and are passed together to ActuaryPageBinder.setFilterIcons.
     */
    int[] filterIcons = new int[]{R.drawable.score_all, R.drawable.score_icon_y, R.drawable.score_majorleague, R.drawable.score_minorleague};
    Object[] filterValues = new Object[]{-1, 2, 1, 0};
    /**
     * Sent as isBig on every request while non-empty; onCallback replaces it with the tag of the
     * tapped view.
     */
    protected String isBig = "99";
    private PayHelper payHelper;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        payHelper = new PayHelper();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_morning_index, container, false);
        ButterKnife.bind(this, view);
        // The guard keeps a recreated view from registering twice, which EventBus rejects;
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        return view;
    }

    @OnClick(R.id.filter_tv)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.filter_tv:
                // A new popup is built on every tap and seeded with orderType; its choices arrive
                // in onFilterAction.
                OddsFilterPopupWindow filterPopupWindow = new OddsFilterPopupWindow();
                filterPopupWindow.setListener(this);
                filterPopupWindow.setSortMode(orderType);
                filterPopupWindow.showAsDropDown(filter_tv);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 精算vip事件
     *
     * @param info
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipInfoEvent(DataActuaryVipInfo info) {
        // Only a purchase (isIsBuy true) triggers a reload, restarting from page 1 so the unlocked
        // rows replace the list.
        if (null != info && info.isIsBuy()) {
            Logger.info("aaaa", "ActuaryVipInfo>>" + info.isIsBuy());
            pageIndex = 1;
            loadData(null);
        }
    }

    /**
     * Also subscribed to DataActuaryVipInfo, so EventBus calls it alongside onVipInfoEvent; it
     * reloads without resetting pageIndex.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipInfoBuyEvent(DataActuaryVipInfo info) {
        if (null != info && info.isIsBuy()) {
            loadData(null);
        }
    }

    private void initViews() {
        loadingDialog = new LoadingDialog3(getActivity());
        // Sets up the sort and filter controls inside container from the icon and value arrays.
        new ActuaryPageBinder(this).bind(getActivity(), container).setFilterIcons(filterIcons, filterValues).setSortIcons(sortIcons);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new MorningIndexAdapter(getActivity(), R.layout.item_moriningindex, data);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mMultipleStatusView.setOnRetryClickListener(this);
        // Load-more advances pageIndex before loading, so the response is appended; for example,
        // from page 1 the next request asks for page 2.
        mRecyclerView.setFreshListener(new LoadMoreRecyclerView.FreshListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                loadData(null);
            }
        });
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadData(null);
            }
        });
        // Lets the refresh layout decide whether a pull should refresh or scroll the content; see
        // canScrollUp.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
                return canScrollUp();
            }
        });
        // Loads page 1 as soon as the views exist, independent of the lazy-load startLoad call.
        loadData(null);
    }

    /**
     * Returns true when the visible content can still scroll upward, which blocks pull-to-refresh.
     * While the fee panel is visible the panel is checked, otherwise the list. A null list counts
     * as scrollable, so refresh stays off before binding.
     */
    private boolean canScrollUp() {
        if (null != feeLayout && feeLayout.getVisibility() == View.VISIBLE) {
            return ViewCompat.canScrollVertically(feeLayout, -1);
        } else {
            return null == mRecyclerView || ViewCompat.canScrollVertically(mRecyclerView, -1);
        }
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void setOnReadyListener(OnReadyListener onReadyListener) {
        this.readyListener = onReadyListener;
    }

    @Override
    public void startLoad() {
        pageIndex = 1;
        loadData(null);
    }

    @Override
    public void stopLoad() {
        if (null != readyListener) {
            readyListener.onReady();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(this);
        ViewGroup.LayoutParams layoutParams = pagerTitle.getLayoutParams();
        // Width scales with the number of tabs at a quarter of the screen each; for example, a
        // 1080 px screen with 2 titles gives 540 px.
        layoutParams.width = ScreenUtil.getScreenWidth(getContext()) * (tabTitles.length) / 4;
    }

    @Override
    public void onPageSelected(int position) {
        Logger.info("aaaaa", position);
        // Positions other than 0 and 1 keep the previous type but still trigger a reload.
        if (position == 0) {
            type = "an";
        } else if (position == 1) {
            type = "ou";
        }
        loadData(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry tap on the error view, registered through setOnRetryClickListener in
            // initViews.
            case R.id.default_load_error_text:
                loadData(null);
                break;
        }
    }

    /**
     * Filters are sent only on this call; later paging, refresh and retry pass null, so those
     * requests go out unfiltered. Only page 1 shows the full-screen loading state.
     */
    private void loadData(final ArrayMap filters) {
        if (pageIndex == 1) {
            Logger.info("aaaa", "showLoading>>>>");
            mMultipleStatusView.showLoading();
        }
        String mssProUrl = ApiUrls.earlyMatchListV612Url;
        AbRequestParams params = new AbRequestParams();
        params.put("type", type);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        if (null != filters) {
            params.put(filters);
        }
        if (!TextUtils.isEmpty(isBig))
            params.put("isBig", isBig);
        // Stops before any request once the host activity is finishing, even though the params
        // were already built.
        if (getActivity().isFinishing()) {
            return;
        }
        new AbHttpUtil(getActivity()).get(mssProUrl, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaa", content);
                // Signals readiness before parsing, so the lazy-load host is notified even if
                // parsing fails.
                stopLoad();
                MorningIndexModel mMorningIndexModel = JsonHelper.fromJson(content, MorningIndexModel.class);
                // Codes 0 and 1009 are both handled as usable responses; any other code, a null
                // body or a failed parse leaves the screen as it was.
                if (null != mMorningIndexModel && (mMorningIndexModel.getCode() == 0 || mMorningIndexModel.getCode() == 1009) && null != mMorningIndexModel.getData()) {
                    if (mMorningIndexModel.getData().isIsBuy()) {
                        setFeeLayoutVisible(true);
                    } else {
                        setFeeLayoutVisible(false);
                    }
                    Logger.info("aaaaa", mMorningIndexModel.getData().getDataActuaryBuyInfo() != null);
                    // An empty or null page changes nothing: the old rows stay and the status view
                    // is not switched to content.
                    if (mMorningIndexModel.getData().getData() != null && mMorningIndexModel.getData().getData().size() > 0) {
                        price = mMorningIndexModel.getData().getPrice();
                        container.setVisibility(View.VISIBLE);
                        // Page 1 replaces the rows and later pages append; for example, a second
                        // page of 20 makes 40 rows.
                        if (pageIndex == 1) {
                            data.clear();
                            data.addAll(mMorningIndexModel.getData().getData());
                        } else {
                            data.addAll(mMorningIndexModel.getData().getData());
                        }
                        // hasNext tells the list whether another load-more may fire.
                        mRecyclerView.setRefres(mMorningIndexModel.getData().isHasNext());
                        mMultipleStatusView.showContent();
                        adapter.notifyDataSetChanged();
                    }
                    // Buy info, when present, hides the list container again even if rows were
                    // just shown.
                    if (mMorningIndexModel.getData().getDataActuaryBuyInfo() != null) {
                        Logger.info("aaaa", "mMorningIndexModel>>>>>>>");
                        showFeeLayout(mMorningIndexModel.getData().getDataActuaryBuyInfo(), mMorningIndexModel.getData().getBuyAll());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clears the pull-to-refresh spinner and signals readiness again.
                mRefreshLayout.setRefreshing(false);
                stopLoad();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // A failure on any page replaces the whole view with the error state; retrying
                // reloads the current pageIndex.
                mMultipleStatusView.showError();
            }
        });
    }

    // true hides the fee layout (already bought), false shows it
    private void setFeeLayoutVisible(boolean isVisible) {
        if (isVisible) {
            feeLayout.setVisibility(View.GONE);
        } else {
            feeLayout.setVisibility(View.VISIBLE);
            feeLayout.setPaddingTop(80);
        }
    }

    /**
     * Each buy button opens a pay dialog for its own item; confirming shows the loading dialog,
     * which onBuyResult dismisses.
     */
    private void showFeeLayout(DataActuaryBuyInfo buyInfo, DataActuaryBuyInfo buyAllInfo) {
        // The list area is hidden whenever buy info arrives, leaving the fee panel as the content.
        container.setVisibility(View.GONE);
        if (null != feeLayout) {
            Logger.info("aaaa", "showCustom>>>>>");
            feeLayout.setBuyInfo(buyInfo, buyAllInfo);
            feeLayout.setOnBuyListener(new DataActuaryFeeLayout.OnBuyListener() {
                @Override
                public void onFirstBuy() {
                    // The item type is passed raw to pay and parsed by NumberUtil for the dialog;
                    // this fragment is the result listener, so the outcome lands in onBuyResult.
                    payHelper.showPayDialog(buyInfo.getName(), NumberUtil.parseType(buyInfo.getType()), false, buyInfo.getPrice(), getActivity(), getChildFragmentManager(), new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            loadingDialog.show();
                            payHelper.pay(getActivity(), getClass().getName(), buyInfo.getType(), MorningIndexFragment.this);
                        }
                    });
                }

                @Override
                public void onSecondBuy() {
                    // Same flow for the bundle offer described by buyAllInfo.
                    payHelper.showPayDialog(buyAllInfo.getName(), NumberUtil.parseType(buyAllInfo.getType()), false, buyAllInfo.getPrice(), getActivity(), getChildFragmentManager(), new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            loadingDialog.show();
                            payHelper.pay(getActivity(), getClass().getName(), buyAllInfo.getType(), MorningIndexFragment.this);
                        }
                    });
                }
            });
        }
    }


    @Override
    public void onCallback(View view) {
        // The tapped view's tag must be an Integer; for example, tag 2 becomes isBig "2". The
        // query restarts at page 1.
        isBig = String.valueOf((Integer) view.getTag());
        pageIndex = 1;
        loadData(null);
    }

    @Override
    public void onBuyResult(int age, String msg, @Nullable DataActuaryBuyResult dataActuaryBuyResult) {
        // Dismisses the dialog shown when the payment was confirmed, whatever the outcome.
        loadingDialog.dismiss();
        if (null == dataActuaryBuyResult) {
            ToastUtil.getInstance(getActivity()).show("购买失败");
            return;
        }
        // Success needs code 0 and status 1; only failures produce a toast here, showing the
        // server's message.
        if (dataActuaryBuyResult.getCode() != 0 || dataActuaryBuyResult.getStatus() != 1) {
            ToastUtil.getInstance(getActivity()).show(dataActuaryBuyResult.getMsg());
        }
    }

    @Override
    public void onFilterAction(int action) {
        Intent intent;
        ArrayMap<String, String> map;
        // Actions 3 and 4 re-sort immediately; actions 1, 2 and 5 open a picker whose result
        // returns through onActivityResult.
        switch (action) {
            case 3:
                // orderType is remembered so the next popup shows this choice, but the orderType
                // parameter itself goes only with this request.
                orderType = 1;
                map = new ArrayMap<>();
                map.put("orderType", "1");
                loadData(map);
                break;
            case 4:
                orderType = 2;
                map = new ArrayMap<>();
                map.put("orderType", "2");
                loadData(map);
                break;
            case 1:
                intent = new Intent(getContext(), FilterLeagueActivity.class);
                intent.putExtra("odds_url_prefix", ApiUrls.leagueListEarlyUrl);
                if (null != selectedLeagues) {
                    // The previous selection is passed in so the picker can start from it.
                    intent.putParcelableArrayListExtra("select_all_league", (ArrayList) selectedLeagues);
                }
                startActivityForResult(intent, REQUEST_LEAGUE);
                break;
            case 2:
                intent = new Intent(getContext(), FilterOddsActivity.class);
                if (null != selectedCompanies) {
                    intent.putParcelableArrayListExtra("select_odds_company", (ArrayList) selectedCompanies);
                }
                startActivityForResult(intent, REQUEST_COMPANY);
                break;
            case 5:
                intent = new Intent(getContext(), FilterHandicapActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("request_url", ApiUrls.earlyOddsSearchUrl);
                if (null != selectedHandicaps) {
                    intent.putParcelableArrayListExtra("selected_handicap", (ArrayList) selectedHandicaps);
                }
                startActivityForResult(intent, REQUEST_HANDICAP);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with extras is acted on; a cancelled picker leaves the earlier selection
        // and the list untouched.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (data != null && data.getExtras() != null) {
                    ArrayMap<String, String> map;
                    switch (requestCode) {
                        case REQUEST_LEAGUE:
                            // The returned list replaces the stored selection before the null
                            // check, so a missing extra clears it.
                            selectedLeagues = data.getExtras().getParcelableArrayList("select_all_league");

                            if (selectedLeagues == null || selectedLeagues.size() < 0) {
                                return;
                            }
                            // IDs are joined with a trailing comma; for example, leagues 7 and 9
                            // give leagueId "7,9,".
                            StringBuffer sb = new StringBuffer();
                            for (OddsLeague.DataBean.LeagueBean l : selectedLeagues) {
                                sb.append(l.getId() + ",");
                            }
                            map = new ArrayMap<>();
                            map.put("leagueId", sb.toString());
                            loadData(map);
                            break;
                        case REQUEST_COMPANY:
                            selectedCompanies = data.getExtras().getParcelableArrayList("select_odds_company");
                            if (selectedCompanies == null || selectedCompanies.size() < 0) {
                                return;
                            }
                            StringBuffer stringBuffer = new StringBuffer();
                            for (OddsCompany.DataBean l : selectedCompanies) {
                                stringBuffer.append(l.getId() + ",");
                            }
                            map = new ArrayMap<>();
                            // Sent as cid, built the same way as the league list.
                            map.put("cid", stringBuffer.toString());
                            loadData(map);
                            break;
                        case REQUEST_HANDICAP:
                            selectedHandicaps = data.getExtras().getParcelableArrayList("selected_handicap");
                            if (selectedHandicaps == null || selectedHandicaps.size() < 0) {
                                return;
                            }
                            StringBuffer buffer = new StringBuffer();
                            ArrayMap<String, String> params = new ArrayMap<>();
                            for (Handicap.DataBean h : selectedHandicaps) {
                                buffer.append(h.getId() + ",");
                            }
                            // Handicap IDs go out as panId in the same comma-terminated form.
                            params.put("panId", buffer.toString());
                            loadData(params);
                            break;
                    }
                }
                break;
        }
    }
}
