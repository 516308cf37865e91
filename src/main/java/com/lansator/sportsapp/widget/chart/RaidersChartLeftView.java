/*
 * Draws the value labels on the left of the scrolling trend chart. setData takes the chart's
 * measured height and data, and computes the same maximum as the chart. It then places 0, half and
 * the maximum at the heights where the chart plots those values.
 */
package com.lansator.sportsapp.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lansator.sportsapp.model.chart.GraphViewDataModel;

import java.util.ArrayList;

/**
 * 攻略走势图的纵轴：按折线图的高度与最大分值画出 0、一半与最大值三档刻度
 */
public class RaidersChartLeftView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int chartHeight;
    /**
     * Starts at 1, and maxValue never returns less than 1, so the division in onDraw never divides
     * by zero.
     */
    private int max = 1;

    public RaidersChartLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.RIGHT);
    }

    public void setData(int height, ArrayList<GraphViewDataModel> models) {
        chartHeight = height;
        max = RaidersChartView.maxValue(models);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until setData supplies a height, the view takes the height its parent offers; the width
        // is always 36dp.
        int height = chartHeight > 0 ? chartHeight : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) (36 * density), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chartHeight <= 0) {
            return;
        }
        // Uses the same bottom inset and 10dp top as RaidersChartView.onDraw, so the labels line
        // up with the plotted points.
        float bottom = chartHeight - RaidersChartView.bottomAxisHeight(density);
        float top = 10 * density;
        float right = getWidth() - 4 * density;
        int[] values = {0, max / 2, max};
        for (int value : values) {
            // max/2 is integer division and rounds down. For example, max 7 gives labels 0, 3 and
            // 7; with bottom 200 and top 10, the 3 sits at 200 - 190*3/7 ≈ 118.6, and lowering it
            // by a third of the text size roughly centres it there.
            float y = bottom - (bottom - top) * value / max;
            canvas.drawText(String.valueOf(value), right, y + textPaint.getTextSize() / 3, textPaint);
        }
    }
}
