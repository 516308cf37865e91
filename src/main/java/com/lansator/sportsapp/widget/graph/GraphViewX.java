/*
 * Draws the plot area and the x-axis labels of a graph whose y-axis labels come from GraphViewY.
 * Both views take the same ViewPort and use the static measureGraphHeight and valueToY methods
 * here, so their heights and row positions agree. Series are drawn by converting each point's step
 * coordinates to pixels with valueToX and valueToY. onTouchEvent records the last press, and
 * getClickDataPoint searches the series for the point nearest to it, so that method gives a useful
 * result only after a press has been recorded.
 */
package com.lansator.sportsapp.widget.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 图的绘图区与横轴：网格、各条折线和横轴刻度文字。可点击时记下离手指最近的点。
 */
public class GraphViewX extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint seriesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * LinkedHashMap keeps insertion order, so series are drawn in the order their labels were
     * first added, and later ones paint over earlier ones.
     */
    private final Map<String, GraphLineSeries> seriesMap = new LinkedHashMap<>();
    private final float density;
    /**
     * The default ViewPort has no labels, so a new view draws a frame of one row and one column.
     */
    private ViewPort viewPort = new ViewPort();
    private AxisFormat axisFormat = new AxisFormat();
    private boolean drawLineRect = true;
    /**
     * The last ACTION_DOWN position in view pixels, read by getClickDataPoint.
     */
    private float touchX;
    private float touchY;

    public GraphViewX(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        seriesPaint.setStyle(Paint.Style.STROKE);
        linePaint.setStyle(Paint.Style.STROKE);
        setClickable(false);
    }

    static float topPadding(float density) {
        return 8 * density;
    }

    static int axisHeight(ViewPort viewPort, float density) {
        // A positive x-axis height from the ViewPort is used as given; otherwise 24dp is reserved
        // below the plot for the labels.
        return viewPort.getXAxisHeight() > 0 ? viewPort.getXAxisHeight() : (int) (24 * density);
    }

    /** 两个轴共用的高度 */
    static int measureGraphHeight(ViewPort viewPort, int heightMeasureSpec, float density) {
        int available = MeasureSpec.getSize(heightMeasureSpec);
        // The total height is the plot plus 8dp of top padding plus the axis strip.
        int extra = (int) topPadding(density) + axisHeight(viewPort, density);
        // With a positive y step, the plot is the number of rows times the step, whatever the
        // spec; for example, 5 labels with a 40px step at density 2 give 4*40 + 16 + 48 = 224px.
        // An unspecified spec with no step uses a 160dp plot; otherwise the offered size is used.
        if (viewPort.getYAxisSpace() > 0 || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            int plot = viewPort.getYAxisSpace() > 0 ? viewPort.plotHeight(0) : (int) (160 * density);
            return plot + extra;
        }
        return available;
    }

    /** 纵向刻度值换成像素 y */
    static float valueToY(ViewPort viewPort, int height, float density, float value) {
        // Row 0 is the bottom of the plot, and the row whose number is the label count minus one
        // is the top. For example, height 300, density 2 and 5 labels give bottom 252 and top 16,
        // so value 1 maps to 252 - 236/4 = 193. Fractional values fall between rows.
        float bottom = height - axisHeight(viewPort, density);
        float top = topPadding(density);
        // At least one row, so fewer than two labels never cause a division by zero.
        int rows = Math.max(1, viewPort.getYLabels().size() - 1);
        return bottom - value * (bottom - top) / rows;
    }

    private float sidePadding() {
        return 16 * density;
    }

    private int columns() {
        // The number of gaps between x labels, at least 1 for the same reason.
        return Math.max(1, viewPort.getXLabels().size() - 1);
    }

    private float valueToX(float value) {
        // A positive x step fixes the column width; otherwise the width minus 16dp on each side is
        // split evenly. For example, 720px at density 2 with 7 labels gives (720 - 64)/6 ≈
        // 109.3px.
        float colWidth = viewPort.getXAxisSpace() > 0 ? viewPort.getXAxisSpace() : (getWidth() - 2 * sidePadding()) / columns();
        return sidePadding() + value * colWidth;
    }

    public void setViewPort(ViewPort viewPort) {
        this.viewPort = viewPort;
        requestLayout();
        invalidate();
    }

    public void setAxisFormat(AxisFormat axisFormat) {
        this.axisFormat = axisFormat;
        invalidate();
    }

    public void setAxisTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
    }

    public void setDrawLineRect(boolean drawLineRect) {
        this.drawLineRect = drawLineRect;
        invalidate();
    }

    /** 按名称放入一条折线（同名替换） */
    public void setData(String label, GraphLineSeries series) {
        // A series with the same name is replaced but keeps its original drawing position.
        seriesMap.put(label, series);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        if (viewPort.getXAxisSpace() > 0) {
            // With a fixed step, the width covers all the columns plus the side padding; for
            // example, 6 columns of 100px at density 2 give 664px.
            width = (int) (columns() * viewPort.getXAxisSpace() + 2 * sidePadding());
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            int yAxisWidth = viewPort.getYAxisWidth() > 0 ? viewPort.getYAxisWidth() : (int) (40 * density);
            // When unconstrained, the width is the screen width minus the y-axis width, computed
            // with the same default as GraphViewY.axisWidth, so the two views together span the
            // screen.
            width = getResources().getDisplayMetrics().widthPixels - yAxisWidth;
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        setMeasuredDimension(width, measureGraphHeight(viewPort, heightMeasureSpec, density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        List<String> xLabels = viewPort.getXLabels();
        int rows = Math.max(1, viewPort.getYLabels().size() - 1);
        // top uses the highest row number, so the frame and the grid span exactly the labelled
        // rows.
        float top = valueToY(viewPort, height, density, rows);
        float bottom = valueToY(viewPort, height, density, 0);
        float left = valueToX(0);
        float right = valueToX(columns());

        // Grid and frame lines are 1px wide at every density.
        linePaint.setStrokeWidth(1);
        if (viewPort.isDrawGrid()) {
            for (int i = 0; i <= rows; i++) {
                float y = valueToY(viewPort, height, density, i);
                canvas.drawLine(left, y, right, y, linePaint);
            }
            // Draws one vertical line per x label; with no labels, none are drawn, though the
            // frame still spans one column.
            for (int i = 0; i < xLabels.size(); i++) {
                float x = valueToX(i);
                canvas.drawLine(x, top, x, bottom, linePaint);
            }
        }
        // Draws either a full frame or only the bottom axis line.
        if (drawLineRect) {
            canvas.drawRect(left, top, right, bottom, linePaint);
        } else {
            canvas.drawLine(left, bottom, right, bottom, linePaint);
        }
        for (int i = 0; i < xLabels.size(); i++) {
            // Each label sits one text height plus 4dp below the plot bottom, inside the axis
            // strip, centred on its column line.
            canvas.drawText(axisFormat.format(i, xLabels.get(i)), valueToX(i), bottom + textPaint.getTextSize() + 4 * density, textPaint);
        }

        for (GraphLineSeries series : seriesMap.values()) {
            List<GraphLineSeries.Point> points = series.getPoints();
            // Empty series are skipped, so no empty path is drawn.
            if (points.isEmpty()) {
                continue;
            }
            seriesPaint.setColor(series.getColor());
            seriesPaint.setStrokeWidth(series.getLineWidth());
            Path path = new Path();
            // Points are joined in list order, and x values are not sorted first.
            for (int i = 0; i < points.size(); i++) {
                float x = valueToX(points.get(i).getX());
                float y = valueToY(viewPort, height, density, points.get(i).getY());
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, seriesPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press position is kept, and later moves do not change it; the event then goes
        // on to the normal View handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** 离最后一次按下位置最近的点（24dp 以内），没有时为 null */
    public DataPoint getClickDataPoint() {
        GraphLineSeries.Point nearest = null;
        // The search starts from the 24dp radius, so points farther away are never chosen.
        float best = 24 * density;
        for (GraphLineSeries series : seriesMap.values()) {
            for (GraphLineSeries.Point point : series.getPoints()) {
                float dx = valueToX(point.getX()) - touchX;
                float dy = valueToY(viewPort, getHeight(), density, point.getY()) - touchY;
                float distance = (float) Math.sqrt(dx * dx + dy * dy);
                // Because of <=, a point at the same distance that is found later wins; series are
                // scanned in insertion order.
                if (distance <= best) {
                    best = distance;
                    nearest = point;
                }
            }
        }
        // Returns the wrapping Point, whose getDataPoint gives back the caller's original object.
        return nearest;
    }
}
