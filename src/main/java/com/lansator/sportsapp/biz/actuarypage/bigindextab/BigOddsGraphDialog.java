/*
 * Loads odds-change data for one match and shows it as a dialog with summary header lines and a
 * time-vs-odds line chart, one line per company. The caller calls setParams and setCompanyColors,
 * then show. show does not attach the dialog at once: it opens a loading dialog and starts the
 * request, with this class as callback. onDetailLoaded stores the result and only then calls the
 * real DialogFragment show; after the view is bound, onViewCreated fills the header and draws the
 * chart. Both steps read the same company color map and the home/away flag from the request.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.R;
import com.lansator.sportsapp.api.ApiCallbacks;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.dataActuary.BigOddsChangeDetail;
import com.lansator.sportsapp.model.dataActuary.BigOddsChangeReq;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.graph.GraphLineSeries;
import com.lansator.sportsapp.widget.graph.GraphView;
import com.lansator.sportsapp.widget.graph.ViewPort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 赔率变化折线图对话框
 */
public class BigOddsGraphDialog extends DialogFragment implements ApiCallbacks.Callback {

    private static final String TAG = BigOddsGraphDialog.class.getCanonicalName();
    @BindView(R.id.graph_view)
    GraphView graphView;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_1_tv)
    TextView title1Tv;
    @BindView(R.id.title_2_tv)
    TextView title2Tv;
    @BindView(R.id.title_3_tv)
    TextView title3Tv;
    @BindView(R.id.title_4_tv)
    TextView title4Tv;

    @BindColor(R.color.main_color_light)
    int mainColor;


    /**
     * Parses each item's time string into milliseconds for the x range; its pattern must match the
     * server's time text.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINESE);
    /**
     * Formats x-axis labels as hours and minutes only, so labels on different days can read the
     * same.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINESE);

    private BigOddsChangeReq request;

    /**
     * Company id to that company's items, filled in drawGraph; each entry becomes one chart line.
     * A repeated company id overwrites the earlier list here, while allItemList still keeps every
     * item.
     */
    private ArrayMap<String, List<BigOddsChangeDetail.DataBean.ListBean.ItemListBean>> companyItemMap;

    private LoadingDialog2 loadingDialog;

    private BigOddsChangeDetail detail;

    private BallKingDataLoader presenter;

    private Context context;
    private FragmentManager fragmentManager;

    // 公司id和颜色的映射
    private ArrayMap<String, Integer> colorMap;

    /**
     * Must run before show, because loadData passes this request and context to the loader.
     */
    public void setParams(Context context, BigOddsChangeReq request) {
        this.request = request;
        this.context = context;
    }

    /**
     * Starts loading instead of attaching the fragment; the real show happens in onDetailLoaded,
     * and only on success.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        this.fragmentManager = manager;
        initHelpers();
        loadData();
    }

    private void initHelpers() {
        loadingDialog = new LoadingDialog2();
        presenter = new BallKingDataLoader();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, com.lansator.bstapplib.R.style.NotAnimation);
        // Created here because drawGraph runs after view creation, which follows onCreate.
        companyItemMap = new ArrayMap<>();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.lansator.bstapplib.R.layout.dialog_big_odds_graph, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The loading dialog stays up until onDetailLoaded dismisses it; TAG goes to the loader with
     * the request.
     */
    private void loadData() {
        loadingDialog.show(fragmentManager, null);
        presenter.loadBigOddsChange(context, TAG, request, this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // detail was set before the fragment was shown, so both steps see the loaded data here.
        updateTitles();

        drawGraph();
    }

    /**
     * 画图
     */
    private void drawGraph() {
        if (detail == null || detail.getData() == null) return;
        BigOddsChangeDetail.DataBean data = detail.getData();
        if (data.getList() == null || data.getList().isEmpty()) return;


        List<BigOddsChangeDetail.DataBean.ListBean> list = data.getList();

        LinkedList<BigOddsChangeDetail.DataBean.ListBean.ItemListBean> allItemList = new LinkedList<>();

        // The flag chooses home (hp) or away (ap) odds for every y value, so only that side's min
        // and max are tracked.
        boolean isHome = request.isHomeSuccess();
        double hpMin = Double.MAX_VALUE, apMin = Double.MAX_VALUE;
        double hpMax = 0, apMax = 0;
        long xMin = Long.MAX_VALUE, xMax = 0L;

        // 公司详情
        for (BigOddsChangeDetail.DataBean.ListBean listBean : list) {
            String companyId = listBean.getCompanyId();
            List<BigOddsChangeDetail.DataBean.ListBean.ItemListBean> itemList = listBean.getItemList();

            // Items in allItemList are the same objects as in these lists, so coordinates set
            // later show up in each company's series.
            companyItemMap.put(companyId, itemList);
            allItemList.addAll(itemList);

            // 统计x,y轴的最大最小值
            for (BigOddsChangeDetail.DataBean.ListBean.ItemListBean itemListBean : itemList) {
                // 取主队或者客队的赔率
                if (isHome) {
                    double hp = itemListBean.getHp();
                    // 最小赔率
                    if (hp < hpMin) {
                        hpMin = hp;
                    }
                    // 最大赔率
                    if (hp > hpMax) {
                        hpMax = hp;
                    }
                } else {
                    double ap = itemListBean.getAp();
                    // 最小赔率
                    if (ap < apMin) {
                        apMin = ap;
                    }
                    // 最大赔率
                    if (ap > apMax) {
                        apMax = ap;
                    }
                }

                // yyyy/MM/dd HH:mm:ss
                String time = itemListBean.getTime();
                // 转成毫秒
                long timeMillis = parseTimeMillis(time);
                // A time that fails to parse counts as 0 ms and so becomes xMin.
                if (timeMillis < xMin) {
                    xMin = timeMillis;
                }
                if (timeMillis > xMax) {
                    xMax = timeMillis;
                }

            }
        }

        // y轴的文本
        List<String> priceTextList = buildPriceLabels(8, isHome ? hpMin : apMin, isHome ? hpMax : apMax);
        // x轴的时间文本
        List<String> timeTextList = buildTimeLabels(10, xMin, xMax);
        // 添加x原点
        timeTextList.add(0, "0");

        // x轴的段数
        int lineWidth = 10;
        // y轴的最大值
        int yMax = 8;


        // 转换成坐标
        for (BigOddsChangeDetail.DataBean.ListBean.ItemListBean itemListBean : allItemList) {
            // x spans 1 to 11, because label slot 0 holds the added "0" origin and the 11 time
            // labels follow; y spans 0 to 8, matching the 9 price labels.
            long timeMillis = parseTimeMillis(itemListBean.getTime());
            double v = isHome ? itemListBean.getHp() : itemListBean.getAp();

            // x坐标
            float x = toXPosition(timeMillis, xMin, xMax, lineWidth);
            // Example: with min 1.80, max 2.20 and value 2.00, percent is 0.5, so y is 4.0, the
            // middle label.
            float y = toYPosition(v, isHome ? hpMin : apMin, isHome ? hpMax : apMax, yMax);

            // Stored on the item itself; GraphLineSeries later receives these same items as its
            // points.
            itemListBean.setX(x);
            itemListBean.setY(y);
        }


        ViewPort viewPort = new ViewPort();
        viewPort.setYLabels(priceTextList);
        viewPort.setXLabels(timeTextList);
        // Axis sizes are converted from dp to pixels, so their physical size stays the same on
        // different screen densities.
        viewPort.setYAxisWidth(LoginChecker.dpToPx(getContext(), 32.0F));
        viewPort.setXAxisHeight(LoginChecker.dpToPx(getContext(), 24.0F));
        graphView.setDrawLineRect(false);
        viewPort.setDrawGrid(false);
        graphView.setViewPort(viewPort);


        // 画折线
        if (companyItemMap == null || companyItemMap.isEmpty()) return;

        // Each line is 1dp wide, rounded to whole pixels.
        int width = Math.round(ScreenUtil.dpToPx(context, 1.0F));
        for (Map.Entry<String, List<BigOddsChangeDetail.DataBean.ListBean.ItemListBean>> entry : companyItemMap.entrySet()) {
            List<BigOddsChangeDetail.DataBean.ListBean.ItemListBean> itemList = entry.getValue();

            // Companies without an entry in colorMap get no line; their items still shaped the
            // axis ranges above.
            Integer integer = colorMap.get(entry.getKey());
            if (integer == null) {
                continue;
            }

            GraphLineSeries graphLineSeries = new GraphLineSeries(integer, width);
            graphLineSeries.setPoints(itemList);

            // Keyed by company id, so each company has one series.
            graphView.setData(entry.getKey(), graphLineSeries);
        }

    }

    /**
     * Returns 0 on any failure, including a null string, because every exception is caught.
     */
    private long parseTimeMillis(String time) {
        long timeMillis = 0L;
        try {
            timeMillis = dateTimeFormat.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeMillis;
    }

    /**
     * value minus min is taken first so percent runs from 0 to 1; the double cast avoids long
     * division. If all times are equal, every point sits at x = 1.
     */
    private float toXPosition(long value, long min, long max, int lineWidth) {
        // 在0-maxTime中间占的比例, value必须减去min
        float percent = max - min == 0 ? 0 : (float) ((double) (value - min) / (double) (max - min));

        // 按比例映射到x轴, 偏移一格留给原点
        return percent * lineWidth + 1;
    }

    /**
     * 构建时间标签
     */
    private List<String> buildTimeLabels(int lineWidth, long min, long max) {

        // Builds lineWidth + 1 evenly spaced labels from min; for example, a 60-minute span over
        // 10 segments gives 6-minute steps.
        List<String> timeLabels = new ArrayList<>();

        // 如果最小值和最大值都是0, 直接返回空
        if (min == 0 && max == 0) {
            // Both ends are 0 only when every time parsed to 0, so the x axis then has just the
            // "0" origin label.
            return timeLabels;
        }

        // 先计算出x轴有多长(毫秒), 然后除以段数, 计算出每段是多少毫秒
        double ms = (max - min) / lineWidth;
        // 如果ms算出来是0, 默认五分钟
        if (ms == 0) {
            // The division is done on longs, so a span under lineWidth ms gives 0, and the labels
            // then use 5-minute steps starting at min.
            ms = 5 * 60 * 1000;
        }

        for (int i = 0; i < lineWidth + 1; i++) {
            timeLabels.add(timeFormat.format(new Date((long) (min + i * ms))));
        }

        return timeLabels;
    }

    /**
     * 构建价格标签
     *
     * @param lineHeight y轴的段数
     */
    private List<String> buildPriceLabels(int lineHeight, double min, double max) {

        // Builds lineHeight + 1 labels with two decimals, from min up to max.
        List<String> priceTextList = new ArrayList<>();

        double per = (max - min) / lineHeight;
        if (per == 0) {
            // With equal min and max the step is 10% of min: min 2.00 gives labels 2.00 to 3.60,
            // while toYPosition puts every point at 0. A min of 0 makes every label 0.00.
            per = 0.1 * min;
        }
        for (int i = 0; i < lineHeight + 1; i++) {
            priceTextList.add(String.format(Locale.CHINESE, "%.2f", (min + i * per)));
        }

        return priceTextList;
    }

    /**
     * 更新顶部信息
     */
    private void updateTitles() {
        // Each of the three summary beans is optional; a missing one leaves its TextView
        // unchanged.
        if (detail == null || detail.getData() == null) return;

        BigOddsChangeDetail.DataBean dataBean = detail.getData();

        // Passes two opaque red ARGB colors to highlight, one for each formatted argument.
        Spanned title = SpanUtil.highlight(getString(com.lansator.bstapplib.R.string.big_odds_graph_dialog_title, dataBean.getOldPan(), dataBean.getNewPan()),
                new int[]{0xffff0000, 0xffff0000});
        titleTv.setText(title);

        BigOddsChangeDetail.DataBean.EarylBean earylBean = dataBean.getEaryl();
        if (earylBean != null) {
            // Ids are turned into strings to match the colorMap keys, so a company's header color
            // matches its chart line; unknown ids use mainColor.
            Integer colorInt = colorMap.get("" + earylBean.getId());
            int color = colorInt == null ? mainColor : colorInt;
            title = SpanUtil.highlight(getString(com.lansator.bstapplib.R.string.big_odds_graph_dialog_title1, earylBean.getName(), earylBean.getValue()),
                    new int[]{color});
            title1Tv.setText(title);
        }

        BigOddsChangeDetail.DataBean.MaxHBean maxHBean = dataBean.getMaxH();
        if (maxHBean != null) {
            Integer colorInt = colorMap.get("" + maxHBean.getId());
            int color = colorInt == null ? mainColor : colorInt;
            title = SpanUtil.highlight(getString(com.lansator.bstapplib.R.string.big_odds_graph_dialog_title2, maxHBean.getName(), "" + maxHBean.getValue()),
                    new int[]{color});
            title2Tv.setText(title);
        }

        BigOddsChangeDetail.DataBean.AttentionBean attentionBean = dataBean.getAttention();
        if (attentionBean != null) {
            Integer colorInt = colorMap.get("" + attentionBean.getId());
            int color = colorInt == null ? mainColor : colorInt;
            title = SpanUtil.highlight(getString(com.lansator.bstapplib.R.string.big_odds_graph_dialog_title3, attentionBean.getName(), attentionBean.getValue()),
                    new int[]{color});
            title3Tv.setText(title);
            // Uses the same home/away flag as the chart, so the old and new odds shown come from
            // the plotted side.
            boolean isHome = request.isHomeSuccess();
            String text = getString(com.lansator.bstapplib.R.string.big_odds_graph_dialog_title4,
                    isHome ? attentionBean.getOldHp() : ("" + attentionBean.getOldAP()),
                    isHome ? attentionBean.getNewHp() : ("" + attentionBean.getNewAP()));
            title4Tv.setText(text);

        }


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a window there is nothing to style, so dimming and sizing are skipped.
        if (getDialog().getWindow() == null) return;
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The dialog is 82% of the screen width, and its height wraps its content.
        int width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.82f);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDetailLoaded(int code, @Nullable BigOddsChangeDetail detail) {
        // Dismissed first so the loading dialog closes on both success and failure.
        loadingDialog.dismiss();

        // Only code 200 with a body shows the dialog; anything else shows a toast with the server
        // message or the fallback text.
        if (code == 200 && detail != null) {
            this.detail = detail;
            super.show(fragmentManager, null);
        } else {
            String message = MessageUtils.getResultMessage(detail, "", "无盘口变更");
            ToastUtil.getInstance(context).show(message);
        }
    }


    /**
     * 绑定公司和颜色的数据
     */
    public void setCompanyColors(List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> list) {
        // An empty or null list leaves the map as it was; later calls merge in, and a repeated id
        // takes its last color. Must run before the view is created, because both header and chart
        // read this map.
        if (list == null || list.isEmpty()) return;

        if (colorMap == null) {
            colorMap = new ArrayMap<>();
        }
        for (ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean companyBean : list) {
            colorMap.put(companyBean.getId(), companyBean.getColor());
        }
    }

    /**
     * 将值映射到y轴
     *
     * @param lineHeight y轴的高度
     */
    private float toYPosition(double value, double min, double max, int lineHeight) {
        // Same scaling as x but with no origin offset, so y runs from 0 at min to lineHeight at
        // max.
        float percent = max - min == 0 ? 0 : (float) ((value - min) / (max - min));
        return percent * lineHeight;
    }

}
