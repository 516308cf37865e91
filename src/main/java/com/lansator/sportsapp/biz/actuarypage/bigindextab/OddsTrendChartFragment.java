/*
 * Shows how betting odds for one match change over time, as a line chart with one line per
 * company. The lottery type and match id come from the fragment arguments, and the data is fetched
 * over HTTP. Each company's entries are turned into three time-sorted point lists built from the
 * hp, cp and ap values, and these fill a company list. The lowest and highest time and value
 * across all entries set the chart's axis scales. Tapping a company toggles its line and takes a
 * color from a pool of five slots. The option buttons set chartMode, which picks the list drawn
 * for every shown company.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter.OddsCompanyAdapter2;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.dataActuary.OddsTrendDetailInfo;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.chart.ChartPoint;
import com.lansator.sportsapp.widget.chart.ScoreLineChartView;
import com.lansator.sportsapp.widget.drawable.CompanyColorDrawable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 赔率走势折线
 */
public class OddsTrendChartFragment extends LazyLoadFragment implements OddsCompanyAdapter2.CompanyClickListener, StatusLayoutManager.OnRetryListener {
    /**
     * These indices serve both as positions in the title string array and as chartMode values,
     * which drawCompanyLine switches on.
     */
    private static final int OPTION_1_INDEX = 0;
    private static final int OPTION_2_INDEX = 1;
    private static final int OPTION_3_INDEX = 2;
    @BindView(R.id.company_rv)
    RecyclerView mCompanyRv;
    @BindView(R.id.lottery_option1_tv)
    TextView mOption1Tv;
    @BindView(R.id.lottery_option2_tv)
    TextView mOption2Tv;
    @BindView(R.id.lottery_option3_tv)
    TextView mOption3Tv;
    @BindView(R.id.chart_view)
    ScoreLineChartView mChartView;
    /**
     * Wraps the content layout and switches between error, empty and content views. Its retry
     * button calls back into onRetry.
     */
    private StatusLayoutManager loader;
    private String lotteryType;
    private String matchId;
    //当前绘图类型
    private int chartMode = 0;
    /**
     * Five color slots; a slot whose companyId is empty is free.
     */
    private List<CompanySlot> companySlots = new ArrayList<>();
    /**
     * Companies currently on the chart, keyed by companyId parsed to int, so switchChartMode can
     * redraw them in a new mode.
     */
    private SparseArray<OddsTrendDetailInfo.OddEntity> entitiesByCompany = new SparseArray<>();
    /**
     * Replaced by 4dp in pixels in initCompanySlots before any company can be tapped.
     */
    private int strokeWidth = 20;
    //最小，最大盘口时间
    private double minTime = Double.MAX_VALUE, maxTime = 0;
    //最小，最大盘口值
    private double minValue = Double.MAX_VALUE, maxValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle is dereferenced directly, so the fragment must be created with
        // arguments; missing keys fall back to "an" and "0".
        Bundle bundle = getArguments();
        lotteryType = bundle.getString("params_lottery", "an");
        matchId = bundle.getString("params_match_id", "0");
        // Built here because onCreateView already needs it to wrap the layout.
        loader = new StatusLayoutManager.Builder(getActivity()).build();
        loader.setOnRetryListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds against the wrapped view returned here, so the bound fields come from
        // this tree.
        View contentView = loader.wrapLayoutDefault(R.layout.fragment_odds_trend_chart);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initCompanySlots sets the RecyclerView layout manager before
        // bindTrendData installs the adapter, and the slots must exist before any click.
        initCompanySlots();
        setupOptionTitles();
        requestTrendData();
    }

    /**
     * 设置数据槽，留给绘图重用
     */
    private void initCompanySlots() {
        // Border width of the colored drawable put behind a selected company name.
        strokeWidth = AbViewUtil.dip2px(getActivity(), 4);
        mCompanyRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Five slots match the five-company cap in onCompanyClick; list order decides which color
        // each newly tapped company gets.
        companySlots.add(new CompanySlot(0xFF18B25B));
        companySlots.add(new CompanySlot(0xFFFA9622));
        companySlots.add(new CompanySlot(0xFF2B3AAC));
        companySlots.add(new CompanySlot(0xFF7E88D6));
        companySlots.add(new CompanySlot(0xFFA32B0B));
    }

    /**
     * 根据不同的玩法加载不同的标题
     */
    private void setupOptionTitles() {
        String[] titles;
        int titleResId;
        switch (lotteryType) {
            //竞彩胜平负
            case "ep":
                titleResId = R.array.odds_title_ep;
                //显示第二个按钮
                mOption2Tv.setVisibility(View.VISIBLE);
                break;
            //竞彩让球胜平负
            case "an":
                titleResId = R.array.odds_title_an;
                break;
            //竞彩大小球
            case "ou":
                titleResId = R.array.odds_title_ou;
                break;
            default:
                titleResId = 0;
                break;
        }
        // Each title array must hold at least three entries, read at indices 0 to 2.
        titles = getResources().getStringArray(titleResId);
        mOption1Tv.setText(titles[OPTION_1_INDEX]);
        mOption2Tv.setText(titles[OPTION_2_INDEX]);
        mOption3Tv.setText(titles[OPTION_3_INDEX]);
        // Marks the first option to match the initial chartMode of 0.
        mOption1Tv.setSelected(true);
    }

    @OnClick({R.id.lottery_option1_tv, R.id.lottery_option2_tv, R.id.lottery_option3_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lottery_option1_tv:
                switchChartMode(0);
                break;
            case R.id.lottery_option2_tv:
                switchChartMode(1);
                break;
            case R.id.lottery_option3_tv:
                switchChartMode(2);
                break;
        }
        // Runs after switchChartMode because that call first clears the selection on all three
        // buttons.
        view.setSelected(true);
    }

    /**
     * 切换绘图类型
     *
     * @param mode
     */
    private void switchChartMode(int mode) {
        //取消所有按钮的选中效果
        mOption1Tv.setSelected(false);
        mOption2Tv.setSelected(false);
        mOption3Tv.setSelected(false);
        //修改模式
        chartMode = mode;
        //清空当前图表
        mChartView.clearSeries();
        // drawCompanyLine puts each company back under the same key, so the map's size and order
        // stay stable during this loop.
        for (int i = 0; i < entitiesByCompany.size(); i++) {
            OddsTrendDetailInfo.OddEntity item = entitiesByCompany.get(entitiesByCompany.keyAt(i));
            //公司槽颜色
            int color = 0;
            // The color is found by matching the slot's id string; if no slot matches, it stays 0.
            for (CompanySlot slot : companySlots) {
                if (TextUtils.equals(slot.companyId, item.getCompanyId())) {
                    color = slot.color;
                }
            }
            if (item != null) {
                drawCompanyLine(item, color);
            }
        }
    }

    private void requestTrendData() {
        String url = ApiUrls.bjRunOddsChartUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("matchId", matchId);
        params.put("type", lotteryType);
        AbHttpUtil<String> http = new AbHttpUtil<>(getActivity());
        // Each failure path shows the error view: unparseable JSON, a nonzero code (with the
        // server message as a toast) or a missing data level. An empty odds list shows the empty
        // view instead.
        http.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                OddsTrendDetailInfo bean = JsonHelper.fromJson(content, OddsTrendDetailInfo.class);
                if (bean == null) {//加载失败
                    loader.showErrorDefault();
                    return;
                }

                //加载失败
                if (bean.getCode() != 0) {
                    loader.showErrorDefault();
                    ToastUtil.getInstance(getActivity()).show(bean.getMsg());
                    return;
                }

                if (bean.getData() == null) {
                    loader.showErrorDefault();
                    ToastUtil.getInstance(getActivity()).show("加载失败");
                    return;
                }

                OddsTrendDetailInfo.DataEntity data = bean.getData().getData();
                if (data == null) {
                    loader.showErrorDefault();
                    ToastUtil.getInstance(getActivity()).show("加载失败");
                    return;
                }

                if (data.getOdd().size() == 0) {
                    loader.showEmptyDefault();
                    return;
                }

                // bindTrendData must run first because it computes the min and max values that
                // updateChartScales reads.
                bindTrendData(data);
                updateChartScales();
                loader.showContent();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                loader.showErrorDefault();
            }
        });
    }

    private void bindTrendData(OddsTrendDetailInfo.DataEntity data) {
        // After these lines maxValue is 0 and minValue is -1, so the minValue < 0 check below
        // seeds it with the first hp value seen.
        minValue = maxValue = ((double)0);
        minValue = -1;
        minValue = -1;
        List<OddsTrendDetailInfo.OddEntity> list = data.getOdd();
        for (OddsTrendDetailInfo.OddEntity company : list) {
            List<OddsTrendDetailInfo.ChartData> hDataList = new ArrayList<>();
            List<OddsTrendDetailInfo.ChartData> cDataList = new ArrayList<>();
            List<OddsTrendDetailInfo.ChartData> aDataList = new ArrayList<>();

            List<OddsTrendDetailInfo.ItemEntity> item = company.getItem();
            for (int i = 0; i < item.size(); i++) {
                OddsTrendDetailInfo.ItemEntity oitem = item.get(i);
                double timeStamp = oitem.getTimeStamp();
                double hp = NumberUtil.toDouble(oitem.getHp());
                double cp = NumberUtil.toDouble(oitem.getCp());
                double ap = NumberUtil.toDouble(oitem.getAp());

                if (minTime < 0) {
                    minTime = timeStamp;
                }
                if (minValue < 0) {
                    minValue = hp;
                }

                //最小，最大盘口时间
                minTime = Math.min(minTime, timeStamp);
                maxTime = Math.max(maxTime, timeStamp);

                //最小，最大盘口值
                maxValue = Math.max(maxValue, hp);
                maxValue = Math.max(maxValue, ap);

                minValue = Math.min(minValue, hp);
                minValue = Math.min(minValue, ap);
                //只有胜平负的赔率有初始值
                if (TextUtils.equals(lotteryType, "ep")) {
                    minValue = Math.min(minValue,cp);
                    maxValue = Math.max(maxValue,cp);
                }

                // All three lists are filled for every type, so each chart mode has points to
                // draw.
                hDataList.add(new OddsTrendDetailInfo.ChartData(timeStamp, hp));
                cDataList.add(new OddsTrendDetailInfo.ChartData(timeStamp, cp));
                aDataList.add(new OddsTrendDetailInfo.ChartData(timeStamp, ap));
            }

            //折线图要按照时间从小到大
            Collections.sort(hDataList);
            Collections.sort(cDataList);
            Collections.sort(aDataList);
            company.sethDataList(hDataList);
            company.setcDataList(cDataList);
            company.setaDataList(aDataList);
        }
        // The adapter gets the same entity objects that now carry the three lists, so
        // onCompanyClick receives entities ready to draw.
        OddsCompanyAdapter2 adapter = new OddsCompanyAdapter2(getActivity(), list);
        adapter.setOnCompanyClickListener(this);
        mCompanyRv.setAdapter(adapter);
    }

    /**
     * 更新图表刻度
     */
    private void updateChartScales() {
        //更新y轴刻度
        double space = (maxValue - minValue) / 5;
        //最小间隔0.1
        if (space < 0.1) {
            space = 0.1;
        } else {
            // ROUND_UP works on the double's decimal text, so a step such as 0.2 stays 0.2.
            space = BigDecimal.valueOf(space).setScale(1, BigDecimal.ROUND_UP).doubleValue();
        }
        String y[] = new String[6];
        for (int i = 0; i < y.length; i++) {
            double idx = minValue + (i * space);
            y[i] = String.valueOf(roundToTenth(idx));
        }
        double minY = minValue;
        double maxY = roundToTenth(minY + ( (y.length - 1) * space));
        mChartView.setYScales(y);
        // The lower bound sits one step below the lowest label.
        mChartView.setYMinScale(minY - space);
        mChartView.setYMaxScale(maxY);
        //更新x轴刻度
        //最小间隔一分钟
        String x[] = new String[7];
        // Example: a one-hour span of 3,600,000 ms over six gaps gives a 600,000 ms step, so
        // labels fall ten minutes apart. If all entries share one time, the step is 60,000 ms.
        double step = maxTime - minTime;
        step = step /  (x.length - 1) ;
        if (step < 1000 * 60) {
            step = 1000 * 60;
        }

        double maxX = 0;
        for (int i = 0; i < x.length; i++) {
            // Adding 0.5 before the long cast rounds to the nearest millisecond; after the loop
            // maxX holds the last label's time, which becomes the right edge.
            maxX = (long) (minTime + (i * step) + 0.5);
            x[i] = DateUtil.format(((long) maxX), "HH:mm");
        }
        mChartView.setXScales(x);
        mChartView.setXMinScale(minTime);
        mChartView.setXMaxScale(maxX);
    }

    /**
     * Rounds away from zero to one decimal place, using the decimal text of the double: 1.23
     * becomes 1.3 and -1.23 becomes -1.3.
     */
    private double roundToTenth(double value) {
        return BigDecimal.valueOf(value).setScale(1, BigDecimal.ROUND_UP).doubleValue();
    }

    @Override
    public void onCompanyClick(OddsTrendDetailInfo.OddEntity company, OddsCompanyAdapter2.CompanyHolder holder) {
        //最多只能添加五家机构
        if (mChartView.getChartCount() == 5 && !holder.companyNameTv.isSelected()) {
            ToastUtil.getInstance(getActivity()).show("不能添加超过五个公司");
            return;
        }
        holder.companyNameTv.setSelected(!holder.companyNameTv.isSelected());
        // The id is parsed with NumberUtil.toInt here and in drawCompanyLine, so the chart series
        // id and the map key match.
        int companyId = NumberUtil.toInt(company.getCompanyId());
        //释放槽资源
        if (!holder.companyNameTv.isSelected()) {
            //移除当前绘图
            mChartView.removeSeries(companyId);
            releaseCompanySlot(company.getCompanyId());
            holder.companyNameTv.setBackgroundResource(R.drawable.selector_change_handicap_company);
            entitiesByCompany.remove(companyId);
            return;
        }
        //取出一个空槽
        int color = acquireCompanySlot(company.getCompanyId());
        // View.setBackground needs API 16; on older devices the border is skipped but the line is
        // still drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            holder.companyNameTv.setBackground(new CompanyColorDrawable(strokeWidth, color));
        }
        //开始绘图
        drawCompanyLine(company, color);
    }

    private void drawCompanyLine(OddsTrendDetailInfo.OddEntity item, int color) {
        List<ChartPoint> points = new ArrayList<>();
        // A chartMode outside 0 to 2 leaves points empty.
        switch (chartMode) {
            case OPTION_1_INDEX:
                points.addAll(item.gethDataList());
                break;
            case OPTION_2_INDEX:
                points.addAll(item.getcDataList());
                break;
            case OPTION_3_INDEX:
                points.addAll(item.getaDataList());
                break;
        }
        int compantId = NumberUtil.toInt(item.getCompanyId());
        mChartView.addSeries(points, color, compantId, true);
        // put replaces any earlier entry for the same id, so redraws do not duplicate companies.
        entitiesByCompany.put(compantId, item);
    }

    @Override
    public void onRetry() {
        requestTrendData();
    }

    /**
     * Returns the color of the first free slot and claims it for companyId, or 0 when every slot
     * is taken.
     */
    private int acquireCompanySlot(String companyId) {
        for (CompanySlot slot : companySlots) {
            if (TextUtils.isEmpty(slot.companyId)) {
                slot.companyId = companyId;
                return slot.color;
            }
        }
        return 0;
    }

    /**
     * Frees every slot holding this id by setting it back to the empty marker.
     */
    private void releaseCompanySlot(String companyId) {
        for (CompanySlot slot : companySlots) {
            if (TextUtils.equals(slot.companyId, companyId)) {
                slot.companyId = "";
            }
        }
    }

    /**
     * One color in the pool; companyId is the current holder, and "" marks it free.
     */
    private static class CompanySlot {
        String companyId = "";
        int color;

        public CompanySlot(int color) {
            this.color = color;
        }
    }
}
