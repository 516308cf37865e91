/*
 * Shows the odds trend for one match and one bet type (ep, ou or an), both read from the fragment
 * arguments. Three requests start from initView and start again on refresh or retry. The odds log
 * list feeds the company list and the line chart. The header request decides between the bought
 * summary table and the buy prompt. For an only, a compare request fills a footer list. The chart,
 * the option tabs and selectedEntries share state, so picking an option tab redraws every selected
 * company with that option's log series, and a DataActuaryVipInfo event from EventBus that reports
 * a purchase reloads the header.
 */
package com.lansator.sportsapp.biz.matchscorepage.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.lansator.bst.api.handicap.ChangeHandicapCallbacks;
import com.lansator.bst.api.handicap.ChangeHandicapLoader;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.dataActuary.ChangeHandicapCompareAdapter;
import com.lansator.sportsapp.biz.actuarypage.ActuaryBuyHelper;
import com.lansator.sportsapp.biz.matchscorepage.adapter.MatchLotteryAdapter;
import com.lansator.sportsapp.biz.score.MatchOddsListActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryVipInfo;
import com.lansator.sportsapp.model.dataActuary.OddsTrendTableData;
import com.lansator.sportsapp.model.score.MatchLotteryHeaderInfo;
import com.lansator.sportsapp.model.score.MatchScoreOdds;
import com.lansator.sportsapp.service.ApiCallbacks;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.util.ColorUtil;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.BuyDataActuaryLayout;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.lansator.sportsapp.widget.chart.ChartPoint;
import com.lansator.sportsapp.widget.chart.ScoreLineChartView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function:彩种赔率走势
 *
 */
public class MatchLotteryFragment extends LazyLoadFragment implements OnRefreshListener,
        ChangeHandicapCallbacks.Callback, MatchLotteryAdapter.OnOddSelectedListener,
        ApiCallbacks.PayResultListener, StatusLayoutManager.OnRetryListener {

    /**
     * Values of selectedOption; showOddsLine maps 1 to a company's H logs, 2 to its C logs and 3
     * to its A logs.
     */
    private static final int OPTION_1 = 1;
    private static final int OPTION_2 = 2;
    private static final int OPTION_3 = 3;

    @BindView(R.id.odds_trend_top_table_layout)
    LinearLayout mTopTableLayout;
    @BindView(R.id.odds_trend_top_option_layout)
    LinearLayout mTopOptionLayout;
    @BindView(R.id.odds_trend_top_option1_tv)
    TextView mTopOption1Tv;
    @BindView(R.id.odds_trend_top_option2_tv)
    TextView mTopOption2Tv;

    @BindView(R.id.odds_trend_top_column1_tv)
    TextView mTopColumn1Tv;
    @BindView(R.id.odds_trend_top_column2_tv)
    TextView mTopColumn2Tv;
    @BindView(R.id.odds_trend_top_column3_tv)
    TextView mTopColumn3Tv;

    @BindView(R.id.match_lottery_loading_tv)
    TextView mLoadingTv;
    @BindView(R.id.match_lottery_buy_layout)
    BuyDataActuaryLayout mBuyDataActuaryLayout;

    @BindView(R.id.odds_trend_top_type_name)
    TextView mTopTypeNameTv;


    @BindView(R.id.match_lottery_show_data_layout)
    LinearLayout mShowDataLayout;
    @BindView(R.id.match_lottery_chart_view)
    ScoreLineChartView mChartView;
    @BindView(R.id.match_lottery_option1_tv)
    TextView mOption1Tv;
    @BindView(R.id.match_lottery_option2_tv)
    TextView mOption2Tv;
    @BindView(R.id.match_lottery_option3_tv)
    TextView mOption3Tv;


    @BindView(R.id.match_lottery_odds1_tv)
    TextView mOdds1Tv;
    @BindView(R.id.match_lottery_odds2_tv)
    TextView mOdds2Tv;
    @BindView(R.id.match_lottery_odds3_tv)
    TextView mOdds3Tv;


    /**
     * Shown when the user confirms payment in the pay dialog and dismissed in onBuyResult.
     */
    LoadingDialog3 loadingDialog;

    private IRecyclerView recyclerView;
    private MatchLotteryAdapter adapter;
    private StatusLayoutManager statusViewHelper;

    private ActuaryBuyHelper payDialogHelper;
    private MatchLotteryHeaderInfo.DataEntity headerData;

    /**
     * Shared by reference with MatchLotteryAdapter, so it is cleared and refilled in place and
     * followed by notifyDataSetChanged instead of being replaced.
     */
    private List<MatchScoreOdds.DataEntity> oddsList = new ArrayList<>();


    //彩种 欧赔(ep) ,大小球(ou) ,让球(an)
    private String lotteryType = "ep";
    /**
     * true makes the top table use the H pan lists, false the A pan lists; ep ignores it and uses
     * the C lists. It starts true to match top option 1 being selected.
     */
    private boolean showHandicap = true;
    private View rootView;
    private PayHelper payManager;
    /**
     * Chooses which log series the chart draws for each selected company; it starts at option 1,
     * whose tab updateOptionTabs marks selected.
     */
    private int selectedOption = OPTION_1;
    /**
     * Sent with every request; it stays "0" when the fragment has no arguments.
     */
    private String matchId = "0";
    /**
     * maxTime, maxValue, minTime and minValue are widened by updateRange over the first three
     * companies and set the chart's axis range; -1 marks a minimum not yet seen, while the maxima
     * start at 0.
     */
    private double maxTime;
    // 默认的最大值
    private double maxValue;
    private double minTime = -1;
    // 默认的最小值
    private double minValue = -1;
    // 保存被选择的项
    private SparseArray<MatchScoreOdds.DataEntity> selectedEntries = new SparseArray<>();
    // 每个公司的线的颜色
    private SparseIntArray companyColors = new SparseIntArray();

    /**
     * Only called when lotteryType is an; its result arrives in onResult.
     */
    private ChangeHandicapLoader analysisApi;
    private ChangeHandicapCompareAdapter compareAdapter;

    /**
     * Reads bet type and match id before any view exists, and builds the status helper here
     * because onCreateView needs it to wrap the content layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            lotteryType = getArguments().getString("params_lottery", "ep");
            matchId = getArguments().getString("params_match_id", "0");
        }

        statusViewHelper = new StatusLayoutManager.Builder(getActivity()).build();
        statusViewHelper.setOnRetryListener(this);

        payDialogHelper = new ActuaryBuyHelper(getActivity(), getChildFragmentManager());
        payManager = new PayHelper();
        analysisApi = new ChangeHandicapLoader();

    }

    /**
     * Returns the status helper's wrapper, which can switch between content, error and empty
     * states; initView finds the recycler view inside it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = statusViewHelper.wrapLayoutDefault(R.layout.fragment_match_lottery);
        return rootView;
    }

    /**
     * Views are built and the first requests sent before the fragment subscribes to EventBus; the
     * matching unregister is in onDestroyView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        EventBus.getDefault().register(this);

    }

    /**
     * Order matters: addFooterView binds the ButterKnife fields and creates the adapter, so
     * updateOptionTabs and the requests must come after it. updateTopOptions runs last, so its
     * visibility and labels for the top option row override the ones updateOptionTabs set.
     */
    private void initView() {
        loadingDialog = new LoadingDialog3(getActivity());

        recyclerView = (IRecyclerView) rootView.findViewById(R.id.match_lottery_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setOnRefreshListener(this);
        addHeaderView();
        addFooterView();
        addCompareFooter();

        updateOptionTabs();

        // Colours for the first three companies by list position; updateChart hands them out in
        // that order.
        companyColors.put(0, ContextCompat.getColor(getActivity(), R.color.odds_detail_indicator_1));
        companyColors.put(1, ContextCompat.getColor(getActivity(), R.color.odds_detail_indicator_2));
        companyColors.put(2, ContextCompat.getColor(getActivity(), R.color.odds_detail_indicator_3));

        // 加载赔率数据
        requestOddsData();
        // 加载头部数据
        requestHeaderData();
        // 加载即时变盘
        requestAnalysis();
        updateTopOptions();

    }

    private void addHeaderView() {

        // The header container is passed only for layout params; attaching is left to
        // addHeaderView.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_match_lottery_header_1,
                recyclerView.getHeaderContainer(), false);
        recyclerView.addHeaderView(headerView);

    }

    private void addFooterView() {
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_match_lottery_header,recyclerView.getFooterContainer(), false);

        // Binds every @BindView field and @OnClick handler of this fragment against this footer,
        // so the chart, option tabs and top table all come from this layout.
        ButterKnife.bind(this, footerView);
        recyclerView.addFooterView(footerView);

        // The adapter reports row toggles back through onOddSelected.
        adapter = new MatchLotteryAdapter(getActivity(), oddsList);
        adapter.setOnSelectedListener(this);
        recyclerView.setIAdapter(adapter);

        // A blank 16dp view added after the footer as bottom padding for the list.
        View bottomSpaceView = new View(getActivity());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AbViewUtil.dip2px(getActivity(), 16));
        bottomSpaceView.setLayoutParams(layoutParams);
        recyclerView.addFooterView(bottomSpaceView);

    }

    private void addCompareFooter() {
        // Holds the handicap-change comparison list; only onResult fills it, and requestAnalysis
        // triggers that only for an.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.view_change_handicap_odds, recyclerView.getFooterContainer(), false);
        //底部布局
        RecyclerView recyclerView = (RecyclerView) footerView.findViewById(R.id.recycler_view);
        // The local recyclerView shadows the field. The inner list is non-focusable with nested
        // scrolling off so the outer list handles scrolling, and it is added through
        // this.recyclerView.
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);

        compareAdapter = new ChangeHandicapCompareAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(compareAdapter);
        this.recyclerView.addFooterView(footerView);
    }

    /**
     * 根据彩种更新option tab
     */
    private void updateOptionTabs() {
        // Option 1 starts selected to match selectedOption. The array chosen by type needs at
        // least five entries: items 0 to 2 label the chart tabs and odds columns, and items 3 and
        // 4 label the top option tabs.
        mOption1Tv.setSelected(true);
        int optionsRes = 0;
        switch (lotteryType) {
            case "ep":  // 欧赔
                optionsRes = R.array.odds_title_ep;
                // Only ep makes option 2 visible here; for ou and an it keeps the visibility the
                // layout gives it.
                mOption2Tv.setVisibility(View.VISIBLE);
                break;
            case "ou":  // 大小球
                optionsRes = R.array.odds_title_ou;
                break;
            case "an":  // 让球
                optionsRes = R.array.odds_title_an;
                mTopOptionLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        String[] options = getResources().getStringArray(optionsRes);
        mOption1Tv.setText(options[0]);
        mOption2Tv.setText(options[1]);
        mOption3Tv.setText(options[2]);
        mOdds1Tv.setText(options[0]);
        mOdds2Tv.setText(options[1]);
        mOdds3Tv.setText(options[2]);
        mTopOption1Tv.setText(options[3]);
        mTopOption2Tv.setText(options[4]);

    }

    /**
     * One handler for the footer's clickable views; ButterKnife routes a click here only for the
     * ids listed in the annotation.
     */
    @OnClick({R.id.match_lottery_more_layout, R.id.match_lottery_option1_tv, R.id.match_lottery_option2_tv, R.id.match_lottery_option3_tv, R.id.odds_trend_top_option1_tv, R.id.odds_trend_top_option2_tv, R.id.match_lottery_loading_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.match_lottery_more_layout:
                // Opens the full odds list for the same match and bet type.
                Intent intent = MatchOddsListActivity.createIntent(getActivity(), matchId, lotteryType);
                startActivity(intent);
                break;
            case R.id.match_lottery_option1_tv:
                selectOption(view, OPTION_1);
                break;
            case R.id.match_lottery_option2_tv:
                selectOption(view, OPTION_2);
                break;
            case R.id.match_lottery_option3_tv:
                selectOption(view, OPTION_3);
                break;

            case R.id.odds_trend_top_option1_tv:
                // The top tabs switch the table between H and A pan lists; setHandicapMode ignores
                // a tap on the tab that is already active.
                setHandicapMode(true);
                break;
            case R.id.odds_trend_top_option2_tv:
                setHandicapMode(false);
                break;

            case R.id.price_tv:
                if (!LoginChecker.ensureLoggedIn(getActivity()))
                    return;

                // Fallback price and prefix, used when headerData has not loaded yet.
                String price = "138";
                String prefix = "2";
                if (headerData != null)
                    price = headerData.getPrice();

                payDialogHelper.showPurchaseDialog(prefix, price);
                break;
            case R.id.match_lottery_loading_tv:
                // Retrying from the loading text reloads only the header data, not the odds or
                // compare lists.
                mLoadingTv.setVisibility(View.VISIBLE);
                mLoadingTv.setText("加载中...");

                requestHeaderData();


                break;
        }
    }

    /**
     * Switching tabs clears every series and redraws each company in selectedEntries with the new
     * option's logs, so the selection and colours carry over. A company whose logs for the new
     * option are empty draws nothing but stays in selectedEntries, so it shows again when the user
     * switches back.
     */
    private void selectOption(View view, int option) {
        //判断如果当前已经选择了，则忽略
        if (selectedOption == option) {
            return;
        }
        mChartView.clearSeries();
        mOption1Tv.setSelected(false);
        mOption2Tv.setSelected(false);
        mOption3Tv.setSelected(false);

        view.setSelected(true);
        selectedOption = option;
        // Walks the SparseArray by index; its keys are adapter positions, not list indexes.
        for (int index = 0; index < selectedEntries.size(); index++) {
            int key = selectedEntries.keyAt(index);
            MatchScoreOdds.DataEntity entity = selectedEntries.get(key);
            if (entity != null) {
                showOddsLine(entity);
            }
        }

    }

    /**
     * 请求赔率数据
     */
    private void requestOddsData() {
        // Unlike requestHeaderData, matchId and type are concatenated into the URL instead of
        // passed as AbRequestParams.
        String URL = ApiUrls.oddsMatchLogUrl + "?matchId=" + matchId + "&type=" + lotteryType;
        Logger.info("aaa", "获取比分指数url:" + URL);
        // Skips the request when the host activity is already finishing.
        if (getActivity().isFinishing())
            return;

        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());

        mAbHttpUtil.get(URL, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                // The response can arrive after the fragment has left its activity, so the
                // activity is checked again before any view is touched.
                if (null == getActivity() || getActivity().isFinishing())
                    return;
                Logger.info("aaa", "获取比分指数content:" + content);
                MatchScoreOdds odds = JsonHelper.fromJson(content, MatchScoreOdds.class);

                // Three outcomes: an unparseable body or missing data list shows the retry error,
                // an empty list shows the empty text, and anything else replaces the list and the
                // chart.
                if (odds == null || odds.getData() == null) {
                    statusViewHelper.showError("加载失败，请点击重试");
                } else {
                    if (odds.getData().size() == 0) {
                        statusViewHelper.showEmptyText("暂无相关数据");
                    } else {
                        // Drops the old companies, their selection and their drawn lines before
                        // the new data is added, so a refresh starts from a blank chart.
                        oddsList.clear();
                        selectedEntries.clear();
                        mChartView.clearSeries();

                        oddsList.addAll(odds.getData());

                        // updateChart reads oddsList.get(0); this branch runs only when the list
                        // is non-empty.
                        updateChart();

                        adapter.notifyDataSetChanged();

                        statusViewHelper.showContent();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);
                // A failed request replaces the whole content with the retry error; onRetry then
                // sends all three requests again.
                statusViewHelper.showError("加载失败，请点击重试");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh spinner once the request ends.
                recyclerView.setRefreshing(false);
            }
        });

    }

    /**
     * 更新图表
     */
    private void updateChart() {
        // 循环遍历出最大的值
        int size = oddsList.size() > 3 ? 3 : oddsList.size();

        // At most the first three companies get a colour and count toward the axis range. Their H
        // and A logs always count, and their C logs only for ep.
        for (int index = 0; index < size; index++) {
            MatchScoreOdds.DataEntity entity = oddsList.get(index);
            // 这里根据顺序给颜色赋值
            entity.setCompanyColor(companyColors.get(index));
            // 更新范围
            updateRange(entity.getHLogs());
            if (TextUtils.equals(lotteryType, "ep")) {
                //欧赔
                updateRange(entity.getCLogs());
            }
            updateRange(entity.getALogs());
        }
        // X runs from the earliest to the latest log time; the two x labels mark the opening and
        // the current odds.
        mChartView.setXMaxScale(maxTime);
        mChartView.setXMinScale(minTime);
        final String[] yScales = new String[6];
        String[] xScales = new String[]{"(初)", "(即)"};
        double yScaleMax, yScaleMin;

        // 求出value的步长
        double value = (maxValue - minValue) / 5;

        // The y step is a fifth of the value range, at least 0.1, and otherwise rounded up to one
        // decimal. For example, values from 1.85 to 2.60 give 0.75 / 5 = 0.15, which rounds up to
        // 0.2, while a range of 0.3 gives 0.06, which is raised to 0.1.
        if (value < 0.1) {
            value = 0.1;
        } else {
            value = BigDecimal.valueOf(value).setScale(1, BigDecimal.ROUND_UP)
                    .doubleValue();
        }

        // Six labels start at minValue and go up by one step each, each rounded up to one decimal;
        // with minValue 1.85 and step 0.2 the first label is 1.9.
        for (int index = 0; index < yScales.length; index++) {
            yScales[index] = String.valueOf(roundToOneDecimal(minValue + value
                    * index));
        }

        // 算出最大值
        yScaleMax = roundToOneDecimal(minValue + value * (yScales.length - 1));
        // The top of the axis is the last label; the bottom sits one step below minValue (1.65 in
        // the example above), which leaves room under the lowest point.
        yScaleMin = minValue - value;

        mChartView.setYScales(yScales);
        mChartView.setYMinScale(yScaleMin);
        mChartView.setYMaxScale(yScaleMax);
        mChartView.setXScales(xScales);

        // The first company is marked selected so its row matches the line drawn for it after the
        // delay.
        final MatchScoreOdds.DataEntity firstEntity = oddsList.get(0);
        firstEntity.setSelected(true);
        // 稍微延迟展示线条动画
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Draws with whichever option is selected when the delay ends.
                showOddsLine(firstEntity);
            }
        }, 500);

    }

    /**
     * Rounds away from zero to one decimal, so 1.85 becomes 1.9 and 2.01 becomes 2.1.
     */
    private double roundToOneDecimal(double decimal) {
        BigDecimal b1 = BigDecimal.valueOf(decimal);
        return b1.setScale(1, BigDecimal.ROUND_UP).doubleValue();
    }

    /**
     * 更新范围
     *
     * @param logs
     */
    private void updateRange(List<MatchScoreOdds.LogsEntity> logs) {
        // Widens the range fields with each log's y value and time. The -1 check lets the first
        // log set each minimum; the maxima start at 0, so only positive values raise them.
        for (MatchScoreOdds.LogsEntity logsEntity : logs) {
            if (logsEntity.getYValue() > maxValue) {
                maxValue = logsEntity.getYValue();
            }
            if (minValue == -1 || logsEntity.getYValue() < minValue) {
                minValue = logsEntity.getYValue();
            }

            if (logsEntity.getTime() > maxTime) {
                maxTime = logsEntity.getTime();
            }

            if (minTime == -1 || logsEntity.getTime() < minTime) {
                minTime = logsEntity.getTime();
            }
        }
    }

    /**
     * 请求分析
     */
    private void requestAnalysis() {
        // Only the an type loads the compare list; the loader reports back to onResult on this
        // fragment.
        if ("an".equals(lotteryType)) {
            analysisApi.loadCompare(getContext(), "an", matchId, this);
        }
    }

    /**
     * 请求头部数据
     */
    private void requestHeaderData() {
        // Called at start, on refresh or retry, when the loading text is tapped, and when a
        // purchase event arrives.
        String URL = ApiUrls.bjMatchV612Url;
        AbRequestParams params = new AbRequestParams();
        params.put("matchId", matchId);
        params.put("type", lotteryType);

        if (getActivity().isFinishing())
            return;

        new AbHttpUtil(getActivity()).get(URL, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                if (null == getActivity() || getActivity().isFinishing())
                    return;

                MatchLotteryHeaderInfo info = JsonHelper.fromJson(content,
                        MatchLotteryHeaderInfo.class);

                // An unparseable body leaves the current views as they are; otherwise headerData
                // decides between the retry text, the no-data text, the table and the buy prompt.
                if (info == null) {
                    return;
                } else {
                    headerData = info.getData();

                    if (headerData == null) {
                        // 数据为空
                        mLoadingTv.setVisibility(View.VISIBLE);
                        mLoadingTv.setText("加载失败，请点击重试");

                    } else if (!headerData.hasData()) {
                        mLoadingTv.setVisibility(View.VISIBLE);
                        mLoadingTv.setText("暂无相关数据");
                    } else {

                        // Bought: hide the prompts, then build and show the table. updateTopTable
                        // is called directly because setHandicapMode returns early when
                        // showHandicap is already true, which holds unless the user has switched
                        // to option 2.
                        if (headerData.isBuy()) {
                            mLoadingTv.setVisibility(View.GONE);
                            mBuyDataActuaryLayout.setVisibility(View.GONE);
                            updateTopTable();
                            setHandicapMode(true);
                            mShowDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            // Not bought: show the buy layout, which opens the pay dialog on
                            // click, and set its image when the buy info has one.
                            mLoadingTv.setVisibility(View.GONE);
                            mBuyDataActuaryLayout.setVisibility(View.VISIBLE);
                            mBuyDataActuaryLayout.setOnClickListener(buyClickListener);

                            if (headerData.getBuyInfo() != null
                                    && !TextUtils.isEmpty(headerData.getBuyInfo().getImg())) {
                                mBuyDataActuaryLayout.setImageUrl(headerData.getBuyInfo().getImg());
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);
                // On failure the loading text doubles as a retry button, which onClick handles.
                mLoadingTv.setVisibility(View.VISIBLE);
                mLoadingTv.setText("加载失败，请点击重试");
            }
        });
    }

    /**
     * Resets the top tabs to option 1 and sets their labels and the table's type caption. ep hides
     * the tabs because its table uses the C pan lists whatever showHandicap is. A type outside the
     * three cases keeps the layout defaults.
     */
    private void updateTopOptions() {
        mTopOption1Tv.setSelected(true);
        mTopOption2Tv.setSelected(false);
        switch (lotteryType) {
            case "ep": {
                mTopOptionLayout.setVisibility(View.GONE);
                mTopTypeNameTv.setText("指数\\欧指");
                break;
            }
            case "an": {
                mTopOptionLayout.setVisibility(View.VISIBLE);
                mTopOption1Tv.setText("主赔百家");
                mTopOption2Tv.setText("客赔百家");
                mTopTypeNameTv.setText("指数\\让球");
                break;
            }
            case "ou": {
                mTopOptionLayout.setVisibility(View.VISIBLE);
                mTopOption1Tv.setText("大球百家");
                mTopOption2Tv.setText("小球百家");
                mTopTypeNameTv.setText("指数\\比分");
                break;
            }
        }
    }

    /**
     * 更新头部表格数据
     */
    private void updateTopTable() {
        // Needs the nested data object; without it the previous table stays on screen.
        if (headerData == null || headerData.getData() == null) {
            return;
        }

        // 表头视图
        List<String> panTitles = headerData.getData().getPanTitle();
        // Column headers are all hidden first, then as many as panTitles has are shown, up to
        // three; titles beyond the third are ignored.
        mTopColumn1Tv.setVisibility(View.GONE);
        mTopColumn2Tv.setVisibility(View.GONE);
        mTopColumn3Tv.setVisibility(View.GONE);
        if (panTitles.size() > 0) {
            mTopColumn1Tv.setVisibility(View.VISIBLE);
            mTopColumn1Tv.setText(panTitles.get(0));
            if (panTitles.size() > 1) {
                mTopColumn2Tv.setText(panTitles.get(1));
                mTopColumn2Tv.setVisibility(View.VISIBLE);
                if (panTitles.size() > 2) {
                    mTopColumn3Tv.setText(panTitles.get(2));
                    mTopColumn3Tv.setVisibility(View.VISIBLE);
                }
            }
        }

        // 表格数据
        List<OddsTrendTableData.TableItem> tableItems = headerData.getData().getTableItemList();
        // 初始化表格视图。
        mTopTableLayout.removeAllViews();
        // Rows alternate colours: even positions, starting with row 0, are white and odd ones use
        // the divider colour.
        int diverId = (ColorUtil.getColor(getActivity(), R.color.diver));
        for (int pos = 0; pos < tableItems.size(); pos++) {
            OddsTrendTableData.TableItem item = tableItems.get(pos);
            // Rows take layout params from mTopOptionLayout but are added to mTopTableLayout,
            // since attachToRoot is false.
            View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.item_odds_trend_lottery_table, mTopOptionLayout, false);
            TableRowHolder holder = new TableRowHolder(rootView);
            if (pos % 2 == 0) {
                rootView.setBackgroundColor(Color.WHITE);
            } else {
                rootView.setBackgroundColor(diverId);
            }
            List<OddsTrendTableData.PanListEntity> panListEntities;
            if (TextUtils.equals(lotteryType, "ep")) {
                //欧指数据
                panListEntities = item.getcPanList();
            } else {
                //showHandicap 为 true 时取主队数据，false 取客队数据
                panListEntities = showHandicap ? item.gethPanList() : item.getaPanList();
            }

            holder.nameTv.setText(item.getName());

            // Each row shows up to three pan columns with up and down counts, like the header. A
            // row with fewer entries keeps the remaining columns hidden.
            holder.column1Layout.setVisibility(View.GONE);
            holder.column2Layout.setVisibility(View.GONE);
            holder.column3Layout.setVisibility(View.GONE);

            if (panListEntities.size() > 0) {
                OddsTrendTableData.PanListEntity valueArr = panListEntities.get(0);
                holder.column1UpTv.setText(valueArr.getUpCountTx());
                holder.column1DownTv.setText(valueArr.getDownCountTx());
                holder.column1Layout.setVisibility(View.VISIBLE);
                if (panListEntities.size() > 1) {
                    valueArr = panListEntities.get(1);
                    holder.column2UpTv.setText(valueArr.getUpCountTx());
                    holder.column2DownTv.setText(valueArr.getDownCountTx());
                    holder.column2Layout.setVisibility(View.VISIBLE);
                    if (panListEntities.size() > 2) {
                        valueArr = panListEntities.get(2);
                        holder.column3UpTv.setText(valueArr.getUpCountTx());
                        holder.column3DownTv.setText(valueArr.getDownCountTx());
                        holder.column3Layout.setVisibility(View.VISIBLE);
                    }
                }
            }

            mTopTableLayout.addView(rootView);
        }
    }

    /**
     * A call with the current value does nothing, so repeated taps on the active tab don't rebuild
     * the table.
     */
    private void setHandicapMode(boolean showHandicap) {

        if (showHandicap == this.showHandicap)
            return;

        this.showHandicap = showHandicap;

        mTopOption1Tv.setSelected(this.showHandicap);
        mTopOption2Tv.setSelected(!this.showHandicap);

        updateTopTable();
    }

    /**
     * Delivered on the main thread; only an event with the bought flag reloads the header, and an
     * event without it is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipInfo(DataActuaryVipInfo vipInfo) {
        if (vipInfo == null) return;
        if (vipInfo.isIsBuy()) {
            // 已购买，重新加载头部数据
            requestHeaderData();
        }
    }

    /**
     * @see StatusLayoutManager.OnRetryListener#onRetry()
     */
    @Override
    public void onRetry() {
        // 加载赔率数据
        requestOddsData();
        // 加载头部数据
        requestHeaderData();
        // 加载即时变盘
        requestAnalysis();
    }

    /**
     * Pull-to-refresh sends the same three requests as onRetry; the odds request's onFinish stops
     * the spinner.
     */
    @Override
    public void onRefresh() {
        // 加载赔率数据
        requestOddsData();
        // 加载头部数据
        requestHeaderData();
        // 加载即时变盘
        requestAnalysis();
    }

    /**
     * Adds or removes one company's line based on its current selected flag. The chart keys lines
     * by entity id, and selectedEntries keys them by position.
     */
    @Override
    public void onOddSelected(MatchScoreOdds.DataEntity entity) {
        if (entity.isSelected()) {
            showOddsLine(entity);
        } else {
            mChartView.removeSeries(entity.getId());
            selectedEntries.remove(entity.getPosition());
        }
    }

    /**
     * Picks the log list for the current option. An empty list draws nothing and the entity is not
     * recorded. The last argument tells the chart when the series has a single point.
     */
    private void showOddsLine(MatchScoreOdds.DataEntity entity) {
        List<ChartPoint> logs = new ArrayList<>();

        switch (selectedOption) {

            case OPTION_1:
                logs.addAll(entity.getHLogs());
                break;
            case OPTION_2:
                logs.addAll(entity.getCLogs());
                break;
            case OPTION_3:
                logs.addAll(entity.getALogs());

                break;
            default:
                break;

        }
        // 当前数据为空
        if (logs.size() == 0)
            return;
        mChartView.addSeries(logs, entity.getCompanyColor(), entity.getId(), logs.size() == 1);
        selectedEntries.put(entity.getPosition(), entity);

    }

    /**
     * Calls completeAll on the chart, then ends the EventBus subscription made in
     * onActivityCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mChartView.completeAll();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only closes the loading dialog opened when payment was confirmed; the error code, message
     * and result are not read here.
     */
    @Override
    public void onBuyResult(int errorCode, String msg, @Nullable DataActuaryBuyResult data) {
        loadingDialog.dismiss();
    }

    /**
     * Replaces the compare list only on success with a non-empty odd list; a failure or an empty
     * result keeps the previous rows.
     */
    @Override
    public void onResult(boolean isSuccess, ChangeHandicapCompare data) {
        if (isSuccess && data != null
                && data.getData() != null
                && data.getData().getData() != null) {
            List<ChangeHandicapOdds.DataBeanX.DataBean> oddList = data.getData().getData().getOdd();
            if (oddList != null && !oddList.isEmpty()) {
                compareAdapter.setData(oddList);
            }
        }
    }

    /**
     * Holds the views of one row built by updateTopTable, which fills the name and up to three
     * up/down column pairs.
     */
    static class TableRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.odds_trend_top_type_name)
        TextView nameTv;
        @BindView(R.id.odds_trend_lottery_item_column1_layout)
        LinearLayout column1Layout;
        @BindView(R.id.odds_trend_lottery_item_column1_up_tv)
        TextView column1UpTv;
        @BindView(R.id.odds_trend_lottery_item_column1_down_tv)
        TextView column1DownTv;
        @BindView(R.id.odds_trend_lottery_item_column2_layout)
        LinearLayout column2Layout;
        @BindView(R.id.odds_trend_lottery_item_column2_up_tv)
        TextView column2UpTv;
        @BindView(R.id.odds_trend_lottery_item_column2_down_tv)
        TextView column2DownTv;
        @BindView(R.id.odds_trend_lottery_item_column3_layout)
        LinearLayout column3Layout;
        @BindView(R.id.odds_trend_lottery_item_column3_up_tv)
        TextView column3UpTv;
        @BindView(R.id.odds_trend_lottery_item_column3_down_tv)
        TextView column3DownTv;

        /**
         * ButterKnife binds the fields from the row view passed in.
         */
        TableRowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 点击购买数据
    private View.OnClickListener buyClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no buy info loaded there is nothing to buy, so the click is ignored.
            if(headerData==null||headerData.getBuyInfo()==null){
                return;
            }
            final DataActuaryBuyInfo buyInfo = headerData.getBuyInfo();

            // Opens the pay dialog with the item's name, its type parsed to an int, and its price.
            // The inner listener runs on confirm: it shows the loading dialog and starts the
            // purchase, with this fragment receiving onBuyResult.
            payManager.showPayDialog(buyInfo.getName(), NumberUtil.parseInt(buyInfo.getType()), false, buyInfo.getPrice(), getActivity(),getChildFragmentManager(), new View.OnClickListener() { // 确认支付
                @Override
                public void onClick(View v) {
                    loadingDialog.show();
                    payManager.buy(getActivity(),  getClass().getName(), buyInfo.getType(), MatchLotteryFragment.this);
                }
            });

        }
    };


}
