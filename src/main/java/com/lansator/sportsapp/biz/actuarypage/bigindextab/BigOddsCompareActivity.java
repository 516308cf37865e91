/*
 * Shows how one match's odds moved over a recent time window and lets the user compare companies
 * on a line graph. Setup builds a shared change request from the parcelled match, wires the
 * play-type tabs, home/away indicator and company list, then asks the loader for odds, which
 * answers through onOddsLoaded. A successful load refreshes the company list, maps every odds item
 * to graph coordinates, draws the selected companies' line and, after a short delay, opens the
 * detail dialog for the latest point. Tabs, indicator and point clicks all mutate the same change
 * request, which each dialog receives in its current state.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.R;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.adapter.dataActuary.OddsCompanyAdapter;
import com.lansator.sportsapp.api.ApiCallbacks;
import com.lansator.sportsapp.core.DensityUtil;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.dataActuary.BigOdds;
import com.lansator.sportsapp.model.dataActuary.BigOddsChangeReq;
import com.lansator.sportsapp.model.dataActuary.BigOddsDetail;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.graph.DataPoint;
import com.lansator.sportsapp.widget.graph.GraphLineSeries;
import com.lansator.sportsapp.widget.graph.GraphView;
import com.lansator.sportsapp.widget.graph.ViewPort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class BigOddsCompareActivity extends BaseActivity implements OddsCompanyAdapter.OnCompanySelectListener, ApiCallbacks.OnOddsLoadListener {

    /**
     * Keys under which createIntent stores the match and the minute window; onCreate reads them
     * back with the same keys.
     */
    private static final String MATCH_BEAN_EXTRA = "match_bean";

    private static final String LAST_MIN_EXTRA = "last_min";

    private static final String TAG = BigOddsCompareActivity.class.getCanonicalName();

    /**
     * Every drawSeries call passes this same key, so each redraw hands the graph its line under
     * one identifier.
     */
    private static final String SERIES_TAG = TAG;

    /**
     * Assigned in initViews before its first request, so requestOdds must not run earlier than
     * that.
     */
    private BallKingDataLoader oddsApi;

    @BindView(R2.id.root_ll)
    LinearLayout rootLl;

    @BindView(R2.id.pager_title)
    PagerTitleStrip pagerTitle;

    @BindView(R2.id.left_recycler_view)
    RecyclerView leftRecyclerView;

    private OddsCompanyAdapter companyAdapter;

    @BindView(R2.id.home_away_indicator)
    PagerTitleStrip homeAwayIndicator;

    @BindView(R2.id.line_graph_view)
    GraphView lineGraphView;

    @BindView(R2.id.title_time_tv)
    TextView titleTimeTv;
    @BindView(R2.id.title_name_tv)
    TextView titleNameTv;
    @BindView(R2.id.title_match_tv)
    TextView titleMatchTv;

    @BindArray(R.array.club_recommend)
    String[] tabTitles;

    @BindArray(R.array.big_odds_compare_titles)
    String[] homeAwayTitles;

    /**
     * Parses odds item timestamps in parseTime; timeFormat renders axis labels as hours and
     * minutes.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINESE);

    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINESE);
    /**
     * Left edge of the time scale, written by buildTimeLabels and read by toGraphX, so labels must
     * be built before points are mapped.
     */
    private long baseTime;

    /**
     * Company id to that company's odds items, rebuilt on each successful load; the items also
     * carry graph x/y once drawOddsGraph has run.
     */
    private ArrayMap<String, List<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean>> oddsByCompany;

    /**
     * One request object shared with every graph dialog: tabs set its type, the home/away
     * indicator its home flag, and each opened point its time and pan.
     */
    private BigOddsChangeReq changeRequest;

    private BigOdds.DataBeanX.DataBean matchBean;

    /**
     * Minute window from the intent; sent to the loader and also sets the spacing of time labels.
     */
    private int lastMin;

    /**
     * Attached to the error cover; shows the progress cover again and repeats the request.
     */
    private BlankClickListener reloadListener;

    /**
     * Covers are shown with a top inset equal to the status bar height.
     */
    private Rect paddingRect;

    private LoadingDialog2 loadingDialog;

    /**
     * The bean goes in as a Parcelable extra, matching getParcelable in onCreate.
     */
    public static Intent createIntent(Context context, BigOdds.DataBeanX.DataBean bean, int lastMin) {
        Intent intent = new Intent(context, BigOddsCompareActivity.class);
        intent.putExtra(MATCH_BEAN_EXTRA, bean);
        intent.putExtra(LAST_MIN_EXTRA, lastMin);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lansator.bstapplib.R.layout.activity_big_odds_compare);

        ButterKnife.bind(this);

        // Without extras matchBean stays null and lastMin 0; the titles are left unset and
        // requestOdds returns without calling the loader.
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            matchBean = extras.getParcelable(MATCH_BEAN_EXTRA);
            lastMin = extras.getInt(LAST_MIN_EXTRA);
        }

        initViews();
    }

    /**
     * The play type is read from matchBean, which is why the tab listener writes the new type into
     * it before calling here; results arrive in onOddsLoaded.
     */
    private void requestOdds() {
        if (matchBean == null)
            return;

        oddsApi.loadBigOddsDetail(this, TAG, matchBean.getFplaytype(), matchBean.getFmatchrid(), lastMin, this);
    }

    private void initViews() {
        changeRequest = new BigOddsChangeReq();
        if (matchBean != null) {
            changeRequest.setMatchId(matchBean.getFmatchrid());
            changeRequest.setLastMin(lastMin);
            changeRequest.setType(matchBean.getFplaytype());
            changeRequest.setAttentionCid(matchBean.getCompanyId());

            titleTimeTv.setText(matchBean.getFstartdateStr());
            titleNameTv.setText(matchBean.getFleaguename());
            titleMatchTv.setText(String.format("%sVS%s", matchBean.getFteamhname(), matchBean.getFteamaname()));
        }
        oddsByCompany = new ArrayMap<>();
        oddsApi = new BallKingDataLoader();
        loadingDialog = new LoadingDialog2();

        paddingRect = new Rect(0, ScreenUtil.getStatusBarHeight(this), 0, 0);
        reloadListener = new BlankClickListener() {
            @Override
            public void onClick(View v) {
                CoverViewManager.getInstance().showProgress(rootLl, paddingRect);
                requestOdds();
            }
        };

        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(new PagerTitleStrip.OnPageSelectListener() {
            @Override
            public void onPageSelected(int index) {
                // Dismissed in onOddsLoaded whatever the result.
                loadingDialog.show(getSupportFragmentManager(), null);
                // Tab 0 maps to "an", every other tab to "ou".
                String palyType = "ou";
                if (index == 0)
                    palyType = "an";

                if (matchBean != null) {
                    // Written back because requestOdds reads the play type from matchBean, not
                    // from changeRequest.
                    matchBean.setFplaytype(palyType);
                }

                changeRequest.setType(palyType);

                requestOdds();
            }
        });

        // Screen width times tab count over four in integer arithmetic, e.g. 1080 px and 2 tabs
        // give 540 px.
        pagerTitle.getLayoutParams().width = ScreenUtil.getScreenWidth(this) * tabTitles.length / 4;

        homeAwayIndicator.setCanCancelState(false);
        homeAwayIndicator.setTitles(homeAwayTitles);
        homeAwayIndicator.setCurrentTab(0);
        homeAwayIndicator.setOnPageSelectListener(new PagerTitleStrip.OnPageSelectListener() {
            @Override
            public void onPageSelected(int index) {
                // Index 0 marks the home side; the dialog reopens for the latest point without a
                // new request.
                changeRequest.setHomeSuccess(index == 0);
                showLatestDialog();
            }
        });

        companyAdapter = new OddsCompanyAdapter(this);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        leftRecyclerView.setAdapter(companyAdapter);
        companyAdapter.setSelectListener(this);

        // Stays until onOddsLoaded removes it.
        CoverViewManager.getInstance().showProgress(rootLl, paddingRect);

        requestOdds();
    }

    /**
     * The items' x/y must already be set by drawOddsGraph.
     */
    private void drawSeries(List<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean> oddBeans) {
        GraphLineSeries lineSeries = new GraphLineSeries(0xFFFF00FF, 2);
        lineSeries.setPoints(oddBeans);
        lineGraphView.setData(SERIES_TAG, lineSeries);
    }

    private Handler handler = new Handler();

    @OnClick({R2.id.navigator_back_tv, R2.id.match_result_tv})
    public void onClick(View v) {
        // Back finishes; match result opens the match info screen in a new task, and does nothing
        // without a match.
        if (v.getId() == com.lansator.bstapplib.R.id.navigator_back_tv) {
            finish();
        } else if (v.getId() == com.lansator.bstapplib.R.id.match_result_tv) {
            if (matchBean == null)
                return;
            Intent intent = MatchInfoActivity.createIntent(this, matchBean.getFmatchrid());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onOddsLoaded(int code, @Nullable final BigOddsDetail data) {
        // Both the dialog and the cover are cleared before the result is checked, so every outcome
        // replaces them.
        loadingDialog.dismiss();
        CoverViewManager.getInstance().removeCover(rootLl);

        if (code == 200 && data != null) {
            BigOddsDetail.DataBeanX.DataBean bean = data.getData().getData();
            // A 200 with no inner data returns here with no cover and nothing redrawn.
            if (bean == null)
                return;

            final List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> companies = bean.getCompany();
            if (companies != null && !companies.isEmpty()) {
                // The selection is captured before setData and reapplied in its callback; when
                // nothing was selected, the first company is selected instead.
                final List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> selected = companyAdapter.getSelectedCompanies();
                companyAdapter.resetColors();
                companyAdapter.setData(companies, new Runnable() {
                    @Override
                    public void run() {
                        companyAdapter.selectCompanies(selected);
                        if (selected.isEmpty())
                            companyAdapter.selectCompany(companies.get(0));
                    }
                });
            }
            // Graph coordinates must be set before collectOddsForCompanies sorts by them.
            drawOddsGraph(bean);
            collectOddsForCompanies(companyAdapter.getSelectedCompanies());

            // After 300 ms the dialog opens for the latest point of the selected companies.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLatestDialog();
                }
            }, 300);
            return;
        }
        CoverViewManager.getInstance().removeCover(rootLl);
        // 404 shows a tap-to-reload text, any other failure a no-data text; both covers use
        // reloadListener.
        String tio = code == 404 ? "点击重新加载" : "暂无数据";
        CoverViewManager.getInstance().showNetworkError(rootLl, paddingRect, tio, reloadListener);
    }

    private void drawOddsGraph(BigOddsDetail.DataBeanX.DataBean data) {
        if (data == null)
            return;

        // Cleared first so a load without odds keeps no company data from the previous load, and
        // onCompanySelected then ignores selection changes.
        oddsByCompany.clear();
        List<BigOddsDetail.DataBeanX.DataBean.OddBean> oddBeans = data.getOdd();
        if (oddBeans == null || oddBeans.isEmpty())
            return;

        // maxValue starts at 0, so if every value is negative it stays 0.
        long maxTime = 0, minTime = Long.MAX_VALUE;
        double maxValue = 0D, minValue = Double.MAX_VALUE;

        LinkedList<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean> dataPoints = new LinkedList<>();
        for (BigOddsDetail.DataBeanX.DataBean.OddBean oddBean : oddBeans) {
            List<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean> oddList = oddBean.getItemList();
            oddsByCompany.put(oddBean.getCompanyId(), oddList);
            dataPoints.addAll(oddList);

            for (BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean item : oddList) {
                double p = item.getP();
                long time = parseTime(item.getTime());
                if (p < minValue)
                    minValue = p;

                if (p > maxValue)
                    maxValue = p;

                if (time < minTime)
                    minTime = time;

                if (time > maxTime)
                    maxTime = time;
            }
        }


        // Five value bands give six labels; twelve time steps give fourteen labels from
        // buildTimeLabels, plus a leading "0" for fifteen.
        List<String> values = buildValueLabels(5, minValue, maxValue);
        List<String> times = buildTimeLabels(12, maxTime);
        times.add(0, "0");

        //把时间和赔率换算成图表坐标
        for (BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean item : dataPoints) {
            long time = parseTime(item.getTime());
            // Example: with lastMin 60, buildTimeLabels puts baseTime 65 minutes before maxTime,
            // so the latest item maps to x 13 and one at baseTime to x 1.
            float gX = toGraphX(time, maxTime, 12);
            // Y spans 0 to 5, e.g. odds 0.90 between a minimum 0.80 and maximum 1.00 gives 2.5.
            float gY = toGraphY(item.getP(), minValue, maxValue, 5);
            item.setX(gX);
            item.setY(gY);
        }

        ViewPort viewPort = new ViewPort();
        viewPort.setYLabels(values);
        viewPort.setXLabels(times);
        viewPort.setXAxisSpace(DensityUtil.dip2px(this, 48.0F));
        viewPort.setYAxisSpace(DensityUtil.dip2px(this, 36.0F));
        // Clicking a point opens the graph dialog for that odds item; points carrying any other
        // data type are ignored.
        lineGraphView.setPointClickEnabled(true);
        lineGraphView.setViewPort(viewPort);

        lineGraphView.setOnGraphPointClickListener(new GraphView.OnGraphPointClickListener() {
            @Override
            public void onPointClick(GraphLineSeries.Point point) {
                if (point == null)
                    return;
                DataPoint dataPoint = point.getDataPoint();
                if (dataPoint == null)
                    return;
                if (dataPoint instanceof BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean) {
                    BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean listBean = (BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean) dataPoint;
                    showGraphDialog(listBean);
                }
            }
        });
    }

    /**
     * Stores the point's time and pan in the shared request, then hands it to a new dialog
     * together with the selected companies via setCompanyColors.
     */
    private void showGraphDialog(BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean listBean) {
        changeRequest.setDt(listBean.getTime());
        changeRequest.setPan(listBean.getPan());

        BigOddsGraphDialog dialog = new BigOddsGraphDialog();
        if (companyAdapter != null) {
            List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> companies = companyAdapter.getSelectedCompanies();
            dialog.setCompanyColors(companies);
        }
        dialog.setParams(this, changeRequest);
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Redraws the selected companies' line and opens the dialog for its last item, which has the
     * largest x and so the latest time; nothing opens when no company is selected or none has
     * odds.
     */
    private void showLatestDialog() {
        List<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean> items = collectOddsForCompanies(companyAdapter.getSelectedCompanies());
        if (items != null && !items.isEmpty()) {
            showGraphDialog(items.get(items.size() - 1));
        }
    }

    /**
     * Parses "yyyy/MM/dd HH:mm:ss" into epoch milliseconds; null or malformed text logs the
     * exception and yields 0.
     */
    private long parseTime(String timeStr) {
        long time = 0;
        try {
            time = dateTimeFormat.parse(timeStr).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Scales value between baseTime and maxValue onto 0..max, then adds 1; when maxValue equals
     * baseTime every point gets x 1.
     */
    private float toGraphX(long value, long maxValue, int max) {
        float x = 0;
        double dif = maxValue - baseTime;

        if (dif == 0) {
            x = 0;
        } else {
            x = (float) ((value - baseTime) / dif);
        }

        return x * max + 1;
    }

    /**
     * Scales value between minValue and maxValue onto 0..max; when all values are equal every
     * point gets y 0.
     */
    private float toGraphY(double value, double minValue, double maxValue, int max) {
        float y = 0;
        double domain = maxValue - minValue;
        if (domain == 0) {
            y = 0;
        } else {
            y = (float) ((value - minValue) / domain);
        }
        return y * max;
    }

    /**
     * Returns count+1 two-decimal labels rising from min; equal min and max fall back to a step of
     * 10% of min, e.g. 0.90 gives 0.90, 0.99 up to 1.35.
     */
    private List<String> buildValueLabels(int count, double min, double max) {
        List<String> datas = new ArrayList<>();
        double step = (max - min) / count;
        if (step == 0)
            step = min * 0.1;

        for (int i = 0; i < count + 1; i++) {
            double b = min + (i * step);
            datas.add(String.format(Locale.CHINESE, "%.2f", b));
        }
        return datas;
    }

    /**
     * Builds count+1 labels ending at maxDate plus one label a step past it, oldest first, and
     * sets baseTime count+1 steps before maxDate; maxDate 0 returns an empty list and leaves
     * baseTime unchanged.
     */
    private List<String> buildTimeLabels(int count, long maxDate) {
        List<String> times = new ArrayList<>();
        if (maxDate == 0)
            return times;

        // lastMin / count is integer division: 60 minutes gives 5-minute steps, 30 gives 2, and
        // anything under 12 gives 0, which falls back to 5 minutes.
        double step = (60 * 1000) * (lastMin / count);
        if (step == 0)
            step = 5 * 60 * 1000;

        times.add(timeFormat.format(new Date((long) (maxDate + step))));
        for (int i = 0; i < count + 1; i++) {
            double b = maxDate - (i * step);
            // Inserting at the front keeps earlier labels first, with the label past maxDate last.
            times.add(0, timeFormat.format(new Date((long) b)));
        }

        baseTime = (long) (maxDate - ((count + 1) * step));
        return times;
    }

    /**
     * Redraws the line for the new selection only once odds have loaded.
     */
    @Override
    public void onCompanySelected(OddsCompanyAdapter view, int position, boolean isChecked) {
        if (view != null && oddsByCompany != null && !oddsByCompany.isEmpty()) {
            List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> companies = view.getSelectedCompanies();
            collectOddsForCompanies(companies);
        }
    }

    /**
     * Gathers the given companies' items, sorts them by graph x, keeps an item only when its pan
     * differs from the last kept one, then draws and returns the result; pans 0.5, 0.5, 0.75 in x
     * order keep the first and third, and null or empty input returns null without redrawing.
     */
    private List<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean> collectOddsForCompanies(List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> companies) {
        if (companies == null || companies.isEmpty())
            return null;

        List<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean> items = new ArrayList<>();
        for (ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean company : companies) {
            List<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean> oddList = oddsByCompany.get(company.getId());
            if (oddList != null)
                items.addAll(oddList);
        }

        //排序
        Collections.sort(items, new Comparator<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean>() {
            @Override
            public int compare(BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean o1, BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean o2) {
                float x1 = o1.getX();
                float x2 = o2.getX();
                return x1 > x2 ? 1 : x1 < x2 ? -1 : 0;
            }
        });

        List<BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean> drawItems = new ArrayList<>();
        // Despite its name this tracks the last kept pan; starting empty keeps the first item
        // unless its pan is empty.
        String companyId = "";
        for (BigOddsDetail.DataBeanX.DataBean.OddBean.ItemListBean item : items) {
            String cId = item.getPan();
            if (!TextUtils.equals(companyId, cId)) {
                drawItems.add(item);
                companyId = cId;
            }
        }

        drawSeries(drawItems);
        return drawItems;
    }

}
