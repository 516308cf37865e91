/*
 * Draws a line chart with Y labels down the left, X labels underneath, a white plot area with a
 * grid, and any number of coloured series that are revealed point by point. Callers set the
 * numeric axis ranges and the label arrays, then add series. onMeasure computes the label sizes,
 * plotWidth, plotHeight and xColumnWidth, and onDraw and every drawing helper read those shared
 * fields. Each added series gets a ChartAnimator that requests a redraw at a fixed delay, and each
 * onDraw advances every unfinished series by one point through getVisiblePoints, so the reveal is
 * driven by redraws. A series marked complete is drawn whole on the next draw, and its animator
 * stops on its next run.
 */
package com.lansator.sportsapp.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.util.ListViewUtil;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 折线图，以动画方式逐点绘制多条曲线
 */
public class ScoreLineChartView extends View {
    private static final String TAG = "ScoreLineChartView";
    /**
     * 默认Y轴刻度，从小到大
     */
    public static final String[] Y_SCALE_LABELS = new String[]{"1.0f", "1.5f", "2.0f", "2.5f", "3.0f", "3.5f"};

    // Utilities
    private Paint linePaint;
    private Paint textPaint;

    // Data
    private String[] yScales = Y_SCALE_LABELS;
    /**
     * Numeric axis ranges that drawSeries maps onto the plot area; all four start at zero, and a
     * point outside [min, max] on either axis is skipped.
     */
    private double yMaxScale;
    private double yMinScale;
    private double xMaxScale;
    private double xMinScale;
    /**
     * The default of two empty labels gives a single column spanning the plot; updateLabelSizes
     * measures "0" instead when every label is empty.
     */
    private String[] xScales = new String[]{"", ""};

    private List<ChartSeries> series = new ArrayList<>();

    // Configuration
    private int rowHeight, xColumnWidth;
    private float textSize;
    private float pointRadius;
    private int lineStrokeWidth;
    private int smallGap;
    private int innerPadding;

    // X/Y 尺寸
    private int yLabelWidth;
    /**
     * Set to 38dp in initSizes, but updateLabelSizes replaces it with the width of all X labels
     * joined together, and it is only read for an AT_MOST width.
     */
    private int xLabelWidth;
    private int xLabelHeight;
    /**
     * Both are computed in onMeasure and read by every drawing step, so drawing before the first
     * measure uses zeros.
     */
    private int plotWidth;
    private int plotHeight;

    public ScoreLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreLineChartView(Context context) {
        super(context);
        init();
    }

    public ScoreLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ScoreLineChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
        setWillNotDraw(false);
    }

    /**
     * 初始化
     */
    private void init() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint.setAntiAlias(true);
        linePaint.setAntiAlias(true);

        // 默认字号
        textSize = ScreenUtil.spToPx(getContext(), 12f);
        textPaint.setTextSize(textSize);

        initSizes();
    }

    private void initSizes() {
        // Each dp size is cast to int, so it is truncated to whole pixels.
        smallGap = (int) ScreenUtil.dpToPx(getContext(), .5f);
        // 曲线宽度
        lineStrokeWidth = (int) ScreenUtil.dpToPx(getContext(), 1f);
        // 行高
        rowHeight = (int) ScreenUtil.dpToPx(getContext(), 38f);
        // 内边距
        innerPadding = (int) ScreenUtil.dpToPx(getContext(), 4f);
        xLabelWidth = (int) ScreenUtil.dpToPx(getContext(), 38f);

        pointRadius = ScreenUtil.dpToPx(getContext(), 2f);
    }

    public void setYScales(String[] yScales) {
        // Layout is requested because the label width, the plot height and the measured height all
        // depend on these labels.
        this.yScales = yScales;
        requestLayout();
    }

    /**
     * Y轴最小刻度
     *
     * @param yMinScale
     */
    public void setYMinScale(double yMinScale) {
        // Like the other range setters, this only stores the value; it takes effect on the next
        // draw and requests neither layout nor invalidate.
        this.yMinScale = yMinScale;
    }

    /**
     * Y轴最大刻度
     *
     * @param yMaxScale
     */
    public void setYMaxScale(double yMaxScale) {
        this.yMaxScale = yMaxScale;
    }

    /**
     * X轴最大刻度
     *
     * @param xMaxScale
     */
    public void setXMaxScale(double xMaxScale) {
        this.xMaxScale = xMaxScale;
    }

    /**
     * X轴最小刻度
     *
     * @param xMinScale
     */
    public void setXMinScale(double xMinScale) {
        this.xMinScale = xMinScale;
    }

    /**
     * 设置X轴刻度
     *
     * @param xSCales
     */
    public void setXScales(String[] xSCales) {
        // Layout is requested because xColumnWidth and the right-hand margin depend on the X
        // labels.
        this.xScales = xSCales;
        requestLayout();
    }

    /**
     * 添加系列
     *
     * @param vertices 坐标点集
     * @param color    颜色
     * @param seriesId 系列ID
     */
    public void addSeries(List<ChartPoint> vertices, int color, int seriesId) {
        ChartSeries s = new ChartSeries(vertices, color, seriesId);
        addSeriesInternal(s);
    }

    public void addSeries(List<ChartPoint> vertices, int color, int seriesId, boolean showPoint) {
        // showPoint becomes mode 1 or 0; the three-argument overload leaves mode at -1, which
        // shows markers only for a one-point series.
        ChartSeries s = new ChartSeries(vertices, color, seriesId, showPoint ? 1 : 0);
        addSeriesInternal(s);
    }

    private void addSeriesInternal(ChartSeries s) {
        this.series.add(s);

        // Animate.
        startAnimation(s);
    }

    public void removeSeries(int seriesId) {
        // The search stops at the first matching id, so with duplicate ids only the earliest-added
        // series is removed; returning right after remove means the loop never advances over the
        // modified list.
        for (ChartSeries s : this.series) {
            if (s.id == seriesId) {
                // Marking the series complete makes its animator stop on its next run, in addition
                // to the contains check there.
                s.complete = true;
                this.series.remove(s);
                postInvalidate();
                return;
            }
        }
    }

    public void clearSeries() {
        // The series are completed before they are cleared so that any pending animators stop.
        this.completeAll();
        this.series.clear();
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.info(TAG, "onMeasure");

        // Label sizes are computed first because the width and plotWidth below depend on
        // yLabelWidth and xLabelWidth.
        updateLabelSizes();

        int ySamples = yScales.length;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Half the width of the last X label is kept free on the right, so that label, centred on
        // the last vertical grid line, stays inside the view.
        int lastYStringWidth = xScales.length > 0 ? ListViewUtil.getTextWidth(xScales[xScales.length - 1], textPaint) : 0;

        // With AT_MOST the offered width is replaced by the label-based width, not capped by it.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            width = getPaddingLeft() + yLabelWidth + smallGap * 2 + xLabelWidth + getPaddingRight();
        }

        // Height is padding, one row per Y label, 1.5 label heights, innerPadding, and one more
        // label height; with AT_MOST it is capped at the offered size, and with UNSPECIFIED it is
        // used as is.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // 垂直方向特分配了3/2个xLabel高度
            int h = getPaddingTop() + (rowHeight * ySamples) + xLabelHeight * 3 / 2 + innerPadding + xLabelHeight + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(h, height);
            } else {
                height = h;
            }
        }

        setMeasuredDimension(width, height);

        plotWidth = width - innerPadding - yLabelWidth - getPaddingLeft() - getPaddingRight() - (lastYStringWidth / 2);
        // plotHeight is always rowHeight times the Y label count, even when the measured height
        // was capped lower.
        plotHeight = rowHeight * ySamples;

        int n = xScales.length;
        // n labels give n-1 columns, and plotWidth shrinks to what those columns fill; for
        // example, plotWidth 300, n 5 and smallGap 1 give available 295, xColumnWidth 295/4 = 73,
        // and plotWidth (73+1)*4 = 296.
        if (n < 2) {
            xColumnWidth = plotWidth;
        } else {
            int availableWidth = plotWidth - (n * smallGap);
            xColumnWidth = availableWidth / (n - 1);
            plotWidth = (xColumnWidth + smallGap) * (n - 1);
        }
    }

    private void updateLabelSizes() {
        textPaint.setTextSize(textSize);

        // yLabelWidth is never reset, so it keeps the widest label ever measured, even after
        // setYScales supplies shorter labels.
        for (String sample : yScales) {
            int w = ListViewUtil.getTextWidth(sample, textPaint);
            if (w > yLabelWidth) {
                yLabelWidth = w;
            }
        }

        // The X size is measured on all the labels concatenated, so xLabelHeight is the height of
        // that combined string.
        StringBuilder buf = new StringBuilder();
        for (String sample : xScales) {
            buf.append(sample);
        }
        String xLabelContent = buf.toString();
        if (TextUtils.isEmpty(xLabelContent)) {
            xLabelContent = "0";
        }
        xLabelWidth = ListViewUtil.getTextWidth(xLabelContent, textPaint);
        xLabelHeight = ListViewUtil.getTextHeight(xLabelContent, textPaint);
    }

    private void startAnimation(ChartSeries series) {
        // 以动画方式填充Series
        ChartAnimator animator = new ChartAnimator(series, 1000);
        // post runs the first animation step later on the UI thread, not inside this call.
        post(animator);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Logger.info(TAG, "onDraw");
        // Series are drawn after the background, labels and grid so that they appear on top.
        drawChart(canvas);
        drawSeries(canvas);
    }

    private void drawChart(Canvas canvas) {
        drawBackground(canvas);
        drawLabels(canvas);
        drawGrid(canvas);
    }

    /**
     * 背景白色
     *
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        // textPaint doubles as the fill paint here, which is why each later step sets its own
        // colour before drawing.
        textPaint.setColor(Color.WHITE);

        int startX = yLabelWidth + innerPadding + getPaddingLeft();
        // The plot area starts half a text height below the top padding, so the top Y label, whose
        // box starts at the padding, is centred on the first grid line.
        int startY = getPaddingTop() + ListViewUtil.getTextHeight(yScales[0], textPaint) / 2;

        canvas.drawRect(startX, startY, startX + plotWidth, startY + yScales.length * rowHeight - smallGap, textPaint);
    }

    /**
     * 绘制X，Y轴标签
     *
     * @param canvas
     */
    private void drawLabels(Canvas canvas) {
        int labelHeight = ListViewUtil.getTextHeight(yScales[0], textPaint);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
        // Y轴标签
        int pTop = getPaddingTop();
        int pRight = getPaddingLeft() + yLabelWidth;

        for (int i = 0; i < yScales.length; i++) {
            // The array is ascending, so the index is reversed to put the largest value in the top
            // row; xPos right-aligns each label to yLabelWidth.
            String yLabel = yScales[yScales.length - i - 1];

            int xPos = yLabelWidth - (ListViewUtil.getTextWidth(yLabel, textPaint)) + getPaddingLeft();

            Rect tBounds = new Rect(xPos, pTop + rowHeight * i, pRight, pTop + rowHeight * i + labelHeight);
            canvas.drawText(yLabel, xPos, ListViewUtil.getBaseline(textPaint, tBounds), textPaint);
        }

        // X轴标签
        String startLabel = "初始";
        int startLabelWidth = (int) textPaint.measureText(startLabel);
        int startLabelHeight = ListViewUtil.getTextHeight(startLabel, textPaint);

        int sLeft = pRight + innerPadding;
        // The X label box starts innerPadding below the bottom grid line, which lies half a text
        // height below the last row.
        int sTop = getPaddingTop() + yScales.length * rowHeight + ListViewUtil.getTextHeight(yScales[0], textPaint) / 2 + innerPadding;
        Rect startRect = new Rect(sLeft, sTop, sLeft + startLabelWidth, sTop + startLabelHeight);
        // 起点
        int startX = getPaddingLeft() + yLabelWidth + innerPadding;
        int topLabelY = ListViewUtil.getBaseline(textPaint, startRect);
        for (int i = 0; i < xScales.length; i++) {
            String openLabel = xScales[i];
            int width = ListViewUtil.getTextWidth(openLabel, textPaint);
            // This centres label i on vertical line i; for example, with xColumnWidth 73, smallGap
            // 1, i 2 and a label 20 wide, xPos = 148 + startX + 0 - 10 = startX + 138.
            int xPos = (xColumnWidth + smallGap) * i + startX + smallGap / 2 - width / 2;
            canvas.drawText(openLabel, xPos, topLabelY, textPaint);
        }
    }

    /**
     * 画背景网格
     *
     * @param canvas
     */
    private void drawGrid(Canvas canvas) {
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.gray));

        int startY = getPaddingTop() + ListViewUtil.getTextHeight(yScales[0], textPaint) / 2;
        int startX = getPaddingLeft() + yLabelWidth + innerPadding;
        int xLimit = startX + plotWidth;
        // There is one more horizontal line than there are rows, so 6 Y labels give 7 lines
        // bounding 6 bands.
        for (int i = 0; i < yScales.length + 1; i++) {
            int y = i * rowHeight - smallGap + startY;
            canvas.drawLine(startX, y, xLimit, y + smallGap, textPaint);
        }

        // There is one vertical line per X label, at the same x positions the labels are centred
        // on.
        for (int i = 0; i < xScales.length; i++) {
            int x = (xColumnWidth + smallGap) * i + startX;
            canvas.drawLine(x, startY, x + smallGap, startY + yScales.length * rowHeight, textPaint);
        }
    }

    /**
     * 绘制曲线
     *
     * @param canvas
     */
    private void drawSeries(Canvas canvas) {
        int startX = getPaddingLeft() + yLabelWidth + innerPadding;
        // startY is the bottom grid line plus smallGap; a larger Y value subtracts more, so it is
        // drawn higher.
        int startY = getPaddingTop() + yScales.length * rowHeight + (ListViewUtil.getTextHeight(yScales[0], textPaint) / 2) + smallGap;
        double xViewScale = xMaxScale - xMinScale;
        // When the X range is zero, xMaxScale is used as the divisor instead.
        if (xViewScale == 0) {
            xViewScale = xMaxScale;
        }
        double yViewScale = yMaxScale - yMinScale;

        for (ChartSeries series : this.series) {
            int seriesColor = series.color;

            linePaint.setColor(seriesColor);
            linePaint.setStrokeWidth(lineStrokeWidth);

            // This call advances the series by one point, so each onDraw is one animation step;
            // dataSet supplies only the count, and the points are read by index from
            // series.points.
            List<ChartPoint> dataSet = series.getVisiblePoints();
            float lastDotX = 0;
            float lastDotY = 0;
            int count = dataSet.size();
            for (int i = 0; i < count; i++) {
                ChartPoint dot = series.points.get(i);
                if (dot.getXValue() < xMinScale || dot.getXValue() > xMaxScale
                        || dot.getYValue() < yMinScale || dot.getYValue() > yMaxScale) {
                    continue;
                }
                // For example, xMin 0, xMax 10, x 5 and plotWidth 296 give px = startX + 148; py
                // is found the same way, measured upward from startY.
                float px = (float) startX + (float) (((dot.getXValue() - xMinScale) / xViewScale) * plotWidth);
                float py = (float) startY - (float) (((dot.getYValue() - yMinScale) / yViewScale) * plotHeight);

                if (series.shouldDrawPoints()) {
                    canvas.drawCircle(px, py, pointRadius, linePaint);
                }

                // The line joins lastDot to this point, so consecutive drawn points form the
                // curve.
                if (i > 0) {
                    canvas.drawLine(lastDotX, lastDotY, px, py, linePaint);
                }

                lastDotY = py;
                lastDotX = px;
            }
        }
    }

    /**
     * 完成
     */
    public void completeAll() {
        // This does not invalidate; the whole series appears on the next draw, and each animator
        // stops on its next run.
        for (ChartSeries series : this.series) {
            series.complete = true;
        }
    }

    public int getChartCount() {
        return this.series.size();
    }

    /**
     * 动态绘制曲线
     */
    private class ChartAnimator implements Runnable {
        /**
         * The time between steps, so a full reveal takes about the duration passed in.
         */
        long delay;
        boolean finished;
        ChartSeries series;

        ChartAnimator(ChartSeries series, long duration) {
            this.series = series;
            int size = this.series.points.size();
            // For example, 1000 ms over 20 points gives 50 ms per step; an empty series gets 0.
            this.delay = size == 0 ? 0 : duration / size;

        }

        @Override
        public void run() {
            Logger.info(TAG, "animation running");
            // While the view is not shown, the animator stops and marks the series complete, so
            // the series appears whole whenever it is drawn again.
            if (!isShown()) {
                postInvalidate();
                stop();
                return;
            }

            // Check if this series is complete, finished, or has been removed
            if (series.isFullyDrawn() || finished || !ScoreLineChartView.this.series.contains(series) || series.complete) {
                // An empty series counts as fully drawn, so its animator stops on the first run.
                stop();
                return;
            }

            postInvalidate();
            // The animator reschedules itself; each tick causes one draw, which reveals one more
            // point.
            postDelayed(this, delay);
        }

        void stop() {
            // Removing callbacks drops any repost still pending for this runnable.
            removeCallbacks(this);
            this.finished = true;
            series.complete = true;
        }
    }

    /**
     * 系列图表数据
     */
    private static class ChartSeries {
        // 坐标点
        List<ChartPoint> points = new ArrayList<>();
        // 已绘制个数
        int drawnCount = 0;
        /**
         * -1 means markers only for a single point, 0 means never, and 1 means always.
         */
        int mode = -1;
        int color;
        int id;
        /**
         * Set by stop, removeSeries, clearSeries and completeAll; once set, getVisiblePoints
         * returns every point.
         */
        boolean complete = false;

        ChartSeries(List<ChartPoint> vertices, int color, int id) {
            // The caller's list is stored directly, with no copy made here.
            this.points = vertices;
            this.color = color;
            this.id = id;
        }

        ChartSeries(List<ChartPoint> vertices, int color, int id, int mode) {
            this.points = vertices;
            this.color = color;
            this.id = id;
            this.mode = mode;
        }

        List<ChartPoint> getPoints() {
            return points;
        }

        List<ChartPoint> getVisiblePoints() {
            // An empty series returns at once, and drawnCount stays 0, which isFullyDrawn treats
            // as done.
            if (points.size() == 0) {
                return points;
            }

            if (complete) {
                drawnCount = points.size();
            }

            // The count grows by one per call, so the first draw of a new series shows one point
            // and the count never passes the list size.
            if (drawnCount < points.size()) {
                drawnCount++;
            }
            // subList returns a view backed by points, not a copy.
            return points.subList(0, drawnCount);
        }

        boolean isFullyDrawn() {
            return drawnCount == points.size();
        }

        /**
         * 是否绘制顶点
         */
        @SuppressWarnings("SimplifiableIfStatement")
        boolean shouldDrawPoints() {
            // A lone point has no line to show it, so by default only a one-point series gets
            // markers.
            if (mode == -1) {
                return points.size() == 1;
            }
            return mode == 1;
        }

    }
}
