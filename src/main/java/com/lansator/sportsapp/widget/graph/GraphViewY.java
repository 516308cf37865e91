/*
 * Draws the y-axis labels from bottom to top, plus a vertical line at the right edge. It uses
 * GraphViewX's static measuring and row-position helpers with the same ViewPort, so each label is
 * level with the matching grid line. setViewPort must get the same ViewPort as the GraphViewX
 * beside it for that alignment to hold.
 */
package com.lansator.sportsapp.widget.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * 图的纵轴：自下而上画纵轴刻度文字，与 GraphViewX 的网格横线对齐
 */
public class GraphViewY extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPort viewPort = new ViewPort();

    public GraphViewY(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.RIGHT);
    }

    public void setViewPort(ViewPort viewPort) {
        this.viewPort = viewPort;
        requestLayout();
        invalidate();
    }

    public void setAxisTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
    }

    int axisWidth() {
        // A positive ViewPort width is used as given, otherwise 40dp; GraphViewX uses the same
        // default when it subtracts this axis from the screen width.
        return viewPort.getYAxisWidth() > 0 ? viewPort.getYAxisWidth() : (int) (40 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(axisWidth(), GraphViewX.measureGraphHeight(viewPort, heightMeasureSpec, density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<String> labels = viewPort.getYLabels();
        float right = getWidth() - 4 * density;
        for (int i = 0; i < labels.size(); i++) {
            // Label i sits at row i, so the first label is at the bottom. Labels are right-aligned
            // 4dp from the edge and lowered by a third of the text size to sit roughly centred on
            // their line.
            float y = GraphViewX.valueToY(viewPort, getHeight(), density, i);
            canvas.drawText(labels.get(i), right, y + textPaint.getTextSize() / 3, textPaint);
        }
        // The axis line runs from the top padding down to row 0, the same vertical span as the
        // plot frame.
        canvas.drawLine(getWidth() - 1, GraphViewX.topPadding(density), getWidth() - 1,
                GraphViewX.valueToY(viewPort, getHeight(), density, 0), linePaint);
    }
}
