/*
 * Draws a line chart that grows sideways, one 56dp column per data model. Each model's getPaintY
 * value sets the height of its point against the largest value, and its getPaintX text is drawn
 * under the column. Whenever the height becomes known or changes, the view reports it with the
 * current data to an OnHeightChangeListener, which can pass both to the left axis view's setData
 * so the two share one vertical scale. New data arrives through setUpdata, which triggers a fresh
 * measure and draw.
 */
package com.lansator.sportsapp.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.lansator.sportsapp.model.chart.GraphViewDataModel;

import java.util.ArrayList;

/**
 * 攻略走势折线图（可横向滚动的部分）：每天一列，点高按当天分值，底部是日期。
 * 量出高度后通知外部，使左侧的纵轴（RaidersChartLeftView）与之对齐。
 */
public class RaidersChartView extends View {

    /**
     * Receives the chart's pixel height and current models. It is called from setUpdata when the
     * view is already laid out, and from onSizeChanged when the height changes.
     */
    public interface OnHeightChangeListener {
        void onHeightChange(int height, ArrayList<GraphViewDataModel> models);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ArrayList<GraphViewDataModel> models = new ArrayList<>();
    private OnHeightChangeListener heightChangeListener;

    public RaidersChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFFE53935);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Registering does not report anything at once; the next setUpdata or height change does.
     */
    public void setiViewHeight(OnHeightChangeListener listener) {
        this.heightChangeListener = listener;
    }

    public void setUpdata(ArrayList<GraphViewDataModel> models) {
        // A null list is replaced by an empty one, so measuring and drawing never see null.
        this.models = models == null ? new ArrayList<GraphViewDataModel>() : models;
        // Before the first layout getHeight() is 0, so the listener is skipped here and
        // onSizeChanged reports the height instead.
        if (heightChangeListener != null && getHeight() > 0) {
            heightChangeListener.onHeightChange(getHeight(), this.models);
        }
        requestLayout();
        invalidate();
    }

    private float columnWidth() {
        return 56 * density;
    }

    /**
     * Shared with RaidersChartLeftView, so both views reserve the same 20dp strip at the bottom
     * for the date labels.
     */
    static float bottomAxisHeight(float density) {
        return 20 * density;
    }

    /**
     * Returns the largest non-null getPaintY, but never less than 1, so the result can be used as
     * a divisor; an empty list or all-zero values give 1.
     */
    static int maxValue(ArrayList<GraphViewDataModel> models) {
        int max = 0;
        for (GraphViewDataModel model : models) {
            if (model.getPaintY() != null && model.getPaintY() > max) {
                max = model.getPaintY();
            }
        }
        return Math.max(max, 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width grows with the data, and an empty list still takes one column; for example, 10
        // models at density 2 give 10*112 = 1120px.
        int width = (int) (Math.max(models.size(), 1) * columnWidth());
        // Only an exact height is used; wrap_content or an unspecified height falls back to 200dp.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (200 * density);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only height changes are reported; a width change caused by new data does not call the
        // listener.
        if (heightChangeListener != null && h != oldh) {
            heightChangeListener.onHeightChange(h, models);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (models.isEmpty()) {
            return;
        }
        float bottom = getHeight() - bottomAxisHeight(density);
        float top = 10 * density;
        int max = maxValue(models);
        Path path = new Path();
        for (int i = 0; i < models.size(); i++) {
            GraphViewDataModel model = models.get(i);
            // Points sit at column centres, since column i spans 56dp starting at 56dp*i.
            float x = columnWidth() * i + columnWidth() / 2;
            int value = model.getPaintY() == null ? 0 : model.getPaintY();
            // Scales the value into the band between 10dp from the top and the date strip: the
            // maximum lands on the top edge and 0 on the bottom, and a null value is drawn as 0.
            float y = bottom - (bottom - top) * value / max;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            // The circles use the stroke paint, so the points are hollow rings in the line colour.
            canvas.drawCircle(x, y, 3 * density, linePaint);
            canvas.drawText(model.getPaintX() == null ? "" : model.getPaintX(), x, getHeight() - 5 * density, textPaint);
        }
        // One path joins all the points in list order and is drawn after the circles.
        canvas.drawPath(path, linePaint);
    }
}
