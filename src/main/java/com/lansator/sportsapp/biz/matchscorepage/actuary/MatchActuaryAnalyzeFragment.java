/*
 * Loads one match's actuary analysis from the server and draws it: an odds grid, tabbed tables, an
 * AI item list, and purchase or promotion panels that depend on whether the content is bought.
 * Arguments read in onCreate feed loadData. loadData stores the response in dataEntity and calls
 * showData, which draws the first tab through loadTable; a tab switch calls loadTable again with
 * the selected index. Buying starts from the fee layout callbacks or a tap on the price text. A
 * finished product purchase or a bought-VIP EventBus event runs loadData again.
 */
package com.lansator.sportsapp.biz.matchscorepage.actuary;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.R;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailMatchItemDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.biz.matchscorepage.adapter.MatchActuaryAnalyzeAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryVipInfo;
import com.lansator.sportsapp.model.dataActuary.MatchActuaryAnalyzeInfoTwo;
import com.lansator.sportsapp.pay.ApiCallbacks;
import com.lansator.sportsapp.account.PayHelper;
import com.lansator.sportsapp.util.ColorUtil;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.lansator.sportsapp.widget.rectlist.RectListView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 数据精算-AI分析Fragment
 */

public class MatchActuaryAnalyzeFragment extends LazyLoadFragment implements View.OnClickListener, ProductPayHelper.PurchaseListener, ApiCallbacks.PayResultListener, StatusLayoutManager.OnRetryListener, PagerTitleStrip.OnPageSelectListener, DataActuaryFeeLayout.OnBuyListener {

    /**
     * Filled from getTjInfoStr; its container mAiTjInfoLl is hidden when that string is empty or
     * when the AI list has no items.
     */
    @BindView(R.id.mAiTjInfoTv)
    TextView mAiTjInfoTv;
    @BindView(R.id.mAiTjInfoLl)
    LinearLayout mAiTjInfoLl;
    /**
     * Values sent as the "type" request parameter and compared with aiType; any value other than
     * TYPE_DEFAULT requires the response to report AI content, otherwise an error text replaces
     * the data.
     */
    public static final String TYPE_DEFAULT = "0";
    public static final String TYPE_AI_ANALYZE = "20";
    public static final String TYPE_AI_ODDS = "21";
    /**
     * Argument flag choosing where the first load happens: lazyLoad when true, onActivityCreated
     * when false; onCreate defaults it to true when absent, as with both newInstance factories.
     */
    public static final String KEY_IS_VIEW_PAGER = "is_view_pager";
    public static final String KEY_FREE = "free";
    /** Values sent as KEY_FREE: 1 asks for the free analysis, 0 for the paid one. */
    public static final int TYPE_FREE = 1;
    public static final int TYPE_PAID = 0;

    public static int FREE_DEFAULT = 1;
    public static int sharedFree;
    private static final int LOCAL_REQUEST_B = 16;
    private static final int LOCAL_REQUEST_A = 17;
    @BindView(R.id.odds_layout)
    LinearLayout mOddsLayout;
    @BindView(R.id.table_layout)
    LinearLayout mTableLayout;
    @BindView(R.id.lottery_layout)
    LinearLayout mLotteryLayout;
    @BindView(R.id.fee_layout)
    DataActuaryFeeLayout mFeeLayout;
    @BindView(R.id.pagerTitle)
    PagerTitleStrip pagerTitle;
    @BindView(R.id.mAiMatchRv)
    RecyclerView mAiMatchRv;
    private String matchId = "0";
    /**
     * Starts from the static sharedFree, but onCreate overwrites it whenever arguments exist;
     * Bundle.getInt returns 0 (TYPE_PAID) when KEY_FREE was never put, as with the one-argument
     * newInstance.
     */
    int free = sharedFree;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.promotion_view)
    LinearLayout promotion_view;
    @BindView(R.id.promotion_tv_one)
    TextView promotion_tv_one;
    @BindView(R.id.promotion_tv_two)
    TextView promotion_tv_two;
    @BindView(R.id.date_buy_view)
    LinearLayout date_buy_view;

    /**
     * Last successful response payload; null until the first load succeeds, and read by the buy,
     * click and event handlers to decide what to purchase or whether to reload.
     */
    private MatchActuaryAnalyzeInfoTwo.DataEntity dataEntity;
    private boolean isViewPager;
    private PayHelper payHelper;
    private LoadingDialog3 loadingDialog;
    private String aiType;//0=不显示AI和对阵中获取的隐藏数据20=AI分析21=AI对阵
    private DiffDelegateAdapter adapter;

    /**
     * Sets neither KEY_FREE, ai_type nor KEY_IS_VIEW_PAGER, so onCreate yields free 0, aiType
     * TYPE_DEFAULT and isViewPager true.
     */
    public static MatchActuaryAnalyzeFragment newInstance(String matchId) {
        MatchActuaryAnalyzeFragment fragment = new MatchActuaryAnalyzeFragment();
        Bundle args = new Bundle();
        args.putString("params_match_id", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the one-argument form but also stores free, which loadData sends unchanged as the
     * KEY_FREE parameter.
     */
    public static MatchActuaryAnalyzeFragment newInstance(String matchId, int free) {
        MatchActuaryAnalyzeFragment fragment = new MatchActuaryAnalyzeFragment();
        Bundle args = new Bundle();
        args.putString("params_match_id", matchId);
        args.putInt(KEY_FREE, free);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tab labels for pagerTitle; their count also sets the strip width in onActivityCreated.
     */
    @BindArray(R.array.new_char_room_titles)
    String[] tabTitles;

    private StatusLayoutManager statusLayoutManager;
    ProductPayHelper productPayHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The defaults below apply only when a Bundle exists; without one, matchId stays "0",
        // isViewPager false and aiType null.
        Bundle args = getArguments();
        if (null != args) {
            free = args.getInt(KEY_FREE);
            matchId = args.getString("params_match_id", "0");
            isViewPager = args.getBoolean(KEY_IS_VIEW_PAGER, true);
            aiType = args.getString("ai_type", TYPE_DEFAULT);
        }

        // Both helpers are built from the attached activity; this fragment receives their retry
        // and purchase callbacks through onRetry and onPurchased.
        statusLayoutManager = new StatusLayoutManager.Builder(getActivity()).build();
        productPayHelper = new ProductPayHelper(getActivity());
        productPayHelper.setPurchaseListener(this);
        statusLayoutManager.setOnRetryListener(this);
        payHelper = new PayHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is wrapped by statusLayoutManager so loadData can switch between content,
        // error and empty states; EventBus registration here is paired with unregister in
        // onDestroyView.
        View contentView = statusLayoutManager.wrapLayoutDefault(R.layout.fragment_actuary_analyze);
        ButterKnife.bind(this, contentView);
        EventBus.getDefault().register(this);
        return contentView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The adapter must exist before showData runs, since showData hands the AI table to
        // adapter.replaceItems.
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new AnalysisDetailMatchItemDelegate());
        mAiMatchRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off and the 16dp divider has color 0 (transparent), so the list only
        // gains spacing and scrolls with its parent.
        mAiMatchRv.setNestedScrollingEnabled(false);
        mAiMatchRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).size(AbViewUtil.dip2px(getActivity(), 16)).color(0).build());
        mAiMatchRv.setAdapter(adapter);
        if (isViewPager) {
            loadingDialog = new LoadingDialog3(getActivity());
            loadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mFeeLayout.setOnBuyListener(this);


        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(this);
        // Each tab gets a quarter of the screen: with 4 titles on a 1080px screen the width is
        // 1080*4/4 = 1080, and with 2 titles it is 540; multiplying before dividing leaves the
        // integer rounding to the last step.
        pagerTitle.getLayoutParams().width = ScreenUtil.getScreenWidth(getContext()) * tabTitles.length / 4;
        if (!isViewPager) {
            loadData();
        }
    }

    @Override
    public void onRetry() {
        loadData();
    }

    private void loadData() {
        if (isDetached()) {
            return;
        }
        // The response to matchId, free and aiType decides both the purchase UI and which data
        // sections are shown.
        String url = ApiUrls.analysisMatchV83Url;
        AbRequestParams params = new AbRequestParams();
        params.put("matchId", matchId);
        params.put(KEY_FREE, free);
        params.put("type", aiType);
        Logger.info("aaaaa", params);
        Logger.info("aaaaa", url);
        new AbHttpUtil<>(getActivity()).get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // The callback can arrive after the user has left, so no view is touched once the
                // activity is gone or finishing.
                if (null == getActivity() || getActivity().isFinishing()) {
                    return;
                }
                MatchActuaryAnalyzeInfoTwo infoTwo = JsonHelper.fromJson(content, MatchActuaryAnalyzeInfoTwo.class);
                if (infoTwo == null || infoTwo.getData() == null) {
                    statusLayoutManager.showErrorDefault();
                    return;
                }
                dataEntity = infoTwo.getData();
                // Not bought, but a recommendation exists: the fee layout is hidden and the price
                // row is shown; tapping the price goes to onClick, which starts the product
                // purchase.
                if (!dataEntity.isIsBuy()) {
                    if (dataEntity.isHasTj()) {
                        mFeeLayout.setVisibility(View.GONE);
                        statusLayoutManager.showContent();
                        date_buy_view.setVisibility(View.VISIBLE);
                        price_tv.setText(dataEntity.getPrice() + "");
                        price_tv.setOnClickListener(MatchActuaryAnalyzeFragment.this);
                    }
                }
                // With a non-default aiType, a response lacking AI content stops here in an error
                // state, even after the price row above has been set up.
                if (!TextUtils.equals(aiType, TYPE_DEFAULT) && !dataEntity.isHasAI()) {
                    String hintText = String.format("\u672c\u8d5b\u4e8b\u6ca1\u6709\u5f00\u653e%s\uff0c\u8bf7\u67e5\u9605\u5176\u4ed6\u8d5b\u4e8b\uff01", TextUtils.equals(TYPE_AI_ODDS, aiType) ? "" : "");
                    statusLayoutManager.showError(hintText);
                    return;
                }

                // Unbought content that still has preview data shows the fee layout (when buy info
                // exists) above the data; bought or data-less responses hide the fee layout and
                // show either the data or an empty text when getData() is null.
                if (!dataEntity.isIsBuy() && dataEntity.isHasData()) {
                    if (dataEntity.getBuyInfo() != null) {
                        mFeeLayout.setVisibility(View.VISIBLE);
                        mFeeLayout.setBuyInfo(dataEntity.getDesc(), dataEntity.getBuyInfo(), dataEntity.getBuyAll(), aiType);
                    }
                    showData();
                    statusLayoutManager.showContent();
                } else {
                    mFeeLayout.setVisibility(View.GONE);
                    if (dataEntity.getData() == null) {
                        statusLayoutManager.showEmptyText("\u6682\u65e0\u76f8\u5173\u6570\u636e");
                    } else {
                        showData();
                        statusLayoutManager.showContent();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // A network or server failure shows the default error state, from which the retry
                // listener calls loadData again.
                statusLayoutManager.showErrorDefault();
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void showData() {
        // Returns quietly when there is nothing to draw or the activity is gone, so callers need
        // not check first.
        if (null == dataEntity || null == dataEntity.getData()) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The promotion text replaces the price row only once the recommendation has been bought.
        if (dataEntity.isHasTj() && dataEntity.isIsBuy()) {
            date_buy_view.setVisibility(View.GONE);
            promotion_view.setVisibility(View.VISIBLE);
            promotion_tv_one.setText(dataEntity.getTj().getTjInfo() + "");
            promotion_tv_two.setText(dataEntity.getTj().getContent() + "");
        }

        List<MatchActuaryAnalyzeInfoTwo.OddsTableEntity> oddsTable = dataEntity.getData().getOddsTable();
        // An empty odds table hides the whole lottery section; otherwise rows are rebuilt from
        // scratch, and removeAllViews keeps a reload from appending a second set.
        if (oddsTable.size() == 0) {
            mLotteryLayout.setVisibility(View.GONE);
        } else {
            mLotteryLayout.setVisibility(View.VISIBLE);
            mOddsLayout.removeAllViews();
            for (MatchActuaryAnalyzeInfoTwo.OddsTableEntity oddsTableEntity : oddsTable) {
                View oddsView = LayoutInflater.from(getActivity()).inflate(R.layout.view_match_actuary_analyze_odds, mOddsLayout, false);
                OddsHolder holder = new OddsHolder(oddsView);
                // Each of the three odds cells gets its text and then a color from its own trend
                // flag: getHasc, getCasc and getAasc.
                holder.lotteryTv.setText(oddsTableEntity.getName());
                holder.hOddsTv.setText(oddsTableEntity.getHp());
                setOddsColor(holder.hOddsTv, oddsTableEntity.getHasc());

                holder.cOddsTv.setText(oddsTableEntity.getCp());
                setOddsColor(holder.cOddsTv, oddsTableEntity.getCasc());

                holder.aOddsTv.setText(oddsTableEntity.getAp());
                setOddsColor(holder.aOddsTv, oddsTableEntity.getAasc());
                mOddsLayout.addView(oddsView);
            }
        }
        // The AI list and its info block appear only when getAiTable has items; the info block is
        // further hidden when getTjInfoStr is empty.
        if (dataEntity.getAiTable().size() > 0) {
            mAiTjInfoLl.setVisibility(TextUtils.isEmpty(dataEntity.getTjInfoStr()) ? View.GONE : View.VISIBLE);
            mAiMatchRv.setVisibility(View.VISIBLE);
            adapter.replaceItems(dataEntity.getAiTable());
            mAiTjInfoTv.setText(dataEntity.getTjInfoStr());
        } else {
            mAiMatchRv.setVisibility(View.GONE);
            mAiTjInfoLl.setVisibility(View.GONE);
        }

        // Each data load draws table index 0; later tab selections call loadTable with their own
        // index.
        loadTable(0);
    }

    private void loadTable(int position) {
        // position is the selected tab index and picks which table group is rendered; one divider
        // decoration instance is shared by every row's list.
        List<MatchActuaryAnalyzeInfoTwo.TableInfoEntity> tableInfoList = dataEntity.getData().getTableInfoList(position);
        HorizontalDividerItemDecoration decor = new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(AbViewUtil.dip2px(getActivity(), 0.5f))
                .color(ColorUtil.getColor(getActivity(), R.color.light_gray))
                .showLastDivider()
                .build();
        // Previous table views are removed, then one view is inflated per TableInfoEntity.
        mTableLayout.removeAllViews();
        for (MatchActuaryAnalyzeInfoTwo.TableInfoEntity info : tableInfoList) {
            View tableView = LayoutInflater.from(getActivity()).inflate(R.layout.view_match_actuary_analyze_table, mTableLayout, false);
            TableHolder holder = new TableHolder(tableView);
            holder.addRectView.removeAllViews();
            // getLastWin must hold exactly three values; they are passed in order to
            // RectListView.setData with the state flag, and any other size leaves addRectView
            // empty.
            if (info.getLastWin() != null && info.getLastWin().size() == 3) {//匹配历史数据
                holder.addRectView.removeAllViews();
                View v = View.inflate(getActivity(), R.layout.add_rect_list_view, holder.addRectView);
                TextView comInfoTv = (TextView) v.findViewById(R.id.comInfo_tv);
                RectListView RectListView = (RectListView) v.findViewById(R.id.RectListView);
                comInfoTv.setText(info.getComInfo());
                RectListView.setData(info.isState(), info.getLastWin().get(0), info.getLastWin().get(1), info.getLastWin().get(2));
            }
            // An empty title hides the name text and shows the divider instead, so each table
            // keeps a visual separator.
            if (TextUtils.isEmpty(info.getTitle())) {
                holder.nameTv.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.VISIBLE);
            } else {
                holder.nameTv.setVisibility(View.VISIBLE);
                holder.dividerView.setVisibility(View.GONE);
                holder.nameTv.setText(info.getTitle());
            }

            holder.title1Tv.setText(info.getColumn1Name());
            holder.title2Tv.setText(info.getColumn2Name());
            holder.title3Tv.setText(info.getColumn3Name());
            // Vertical scrolling is disabled, so the inner list lays out all its rows and
            // scrolling is left to the enclosing layout.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder.contentRv.setLayoutManager(mLayoutManager);
            holder.contentRv.addItemDecoration(decor);
            holder.contentRv.setAdapter(new MatchActuaryAnalyzeAdapter(getActivity(), info.getDisplayList()));
            mTableLayout.addView(tableView);
        }
    }

    /**
     * View holders that Butter Knife binds to one inflated odds row or table view; each lives only
     * while that view is being filled.
     */
    static class OddsHolder {
        @BindView(R.id.tv_lottery)
        TextView lotteryTv;
        @BindView(R.id.tv_h_odds)
        TextView hOddsTv;
        @BindView(R.id.tv_c_odds)
        TextView cOddsTv;
        @BindView(R.id.tv_a_odds)
        TextView aOddsTv;

        OddsHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class TableHolder {
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.one_ball_tv)
        TextView one_ball_tv;
        @BindView(R.id.ball_time_view)
        LinearLayout ball_time_view;
        @BindView(R.id.ball_tv)
        TextView ball_tv;
        @BindView(R.id.addRectView)
        LinearLayout addRectView;
        @BindView(R.id.title1_tv)
        TextView title1Tv;
        @BindView(R.id.title2_tv)
        TextView title2Tv;
        @BindView(R.id.title3_tv)
        TextView title3Tv;
        @BindView(R.id.content_rv)
        RecyclerView contentRv;
        @BindView(R.id.divider_v)
        View dividerView;

        TableHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Flag "0" leaves the cell untouched. "1" and "-1" each set a fixed background color. Any
     * other flag, e.g. "2", still turns the text white but keeps the default background.
     */
    private void setOddsColor(TextView textView, String value) {
        if (TextUtils.equals("0", value)) {
            return;
        }
        switch (value) {
            case "1":
                textView.setBackgroundColor(0xFFFB8181);
                break;
            case "-1":
                textView.setBackgroundColor(0xFF46A046);
                break;
        }
        textView.setTextColor(0xFFFFFFFF);
    }

    /**
     * Delivered on the main thread; reloads only when the event reports a purchase and the current
     * data is missing or not yet bought, so events after a bought load cause no extra request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipInfo(DataActuaryVipInfo info) {
        if (info != null && info.isIsBuy()) {
            if (dataEntity == null || !dataEntity.isIsBuy()) {
                loadData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registration in onCreateView, so events stop reaching this fragment once its
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBuy() {
        // Statistics are recorded before the null check, so a click counts even when there is no
        // buy info to act on.
        recordStatistics();
        if (dataEntity == null || dataEntity.getBuyInfo() == null) {
            return;
        }
        final DataActuaryBuyInfo buyInfo = dataEntity.getBuyInfo();
        // The confirmation dialog comes first; only its confirm click shows the loading dialog and
        // requests payment for buyInfo's type, and the result comes back to onPayResult.
        payHelper.showPayConfirm(buyInfo.getName(), NumberUtil.toInt(buyInfo.getType()), false, buyInfo.getPrice(), getActivity(), getChildFragmentManager(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                payHelper.requestPay(getActivity(), getClass().getName(), buyInfo.getType(), MatchActuaryAnalyzeFragment.this);
            }
        });
    }

    /**
     * 记录支付点击统计
     */
    private void recordStatistics() {
        // Records the payment-click event under a fixed event code with an empty extra value.
        StatisticsManager.recordDefault(getActivity(), "10203", "");
    }

    /**
     * Same flow as onBuy, but it purchases the getBuyAll item instead of getBuyInfo.
     */
    @Override
    public void onBuyAll() {
        recordStatistics();
        if (dataEntity == null || dataEntity.getBuyAll() == null) {
            return;
        }
        final DataActuaryBuyInfo buyInfo = dataEntity.getBuyAll();
        payHelper.showPayConfirm(buyInfo.getName(), NumberUtil.toInt(buyInfo.getType()), false, buyInfo.getPrice(), getActivity(), getChildFragmentManager(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                payHelper.requestPay(getActivity(), getClass().getName(), buyInfo.getType(), MatchActuaryAnalyzeFragment.this);
            }
        });
    }

    @Override
    public void onPayResult(int status, String message, @Nullable DataActuaryBuyResult result) {
        // The loading dialog opened on confirm is closed for every outcome; only status 200 with a
        // non-default aiType sets the hosting activity's result to RESULT_OK.
        loadingDialog.dismiss();
        if (status == 200) {
            if (!TextUtils.equals(aiType, TYPE_DEFAULT) && null != getActivity()) {
                getActivity().setResult(Activity.RESULT_OK);
            }
        }
    }

    @Override
    public void onPurchased(BstProductInfoItem item) {
        // A finished product purchase from the price row reloads, so the bought state and the
        // promotion text get drawn.
        loadData();
    }

    @Override
    public void onClick(View v) {
        // Only the price text uses this listener, and it is attached only after a successful
        // response, so dataEntity is set by the time this runs.
        productPayHelper.buyWithConfirm("", dataEntity.getTj().getProductId(), String.valueOf(dataEntity.getTj().getMessageId()), dataEntity.getDesc());
    }

    @Override
    public void onPageSelect(final int position) {
        // The table rebuild for the chosen tab is posted 250 ms later on the strip's message queue
        // instead of running inside the selection callback.
        pagerTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTable(position);
            }
        }, 250);
    }
}
