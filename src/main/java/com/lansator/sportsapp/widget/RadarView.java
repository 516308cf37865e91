/*
 * Draws a radar chart centered in the view. It paints concentric polygons at five evenly spaced
 * radii with a yellow-filled outer one, a spoke and label per vertex, and a translucent black
 * polygon placing each value as a fraction along its spoke. setData sets the vertex count and
 * recomputes the angle between spokes as 2π divided by that count; the default is three values of
 * 0.5. onSizeChanged stores the center, and onDraw derives the ring spacing from the measured
 * height. onDraw then paints the grid, spokes with labels and the data polygon in that order.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Des:雷达图
 */
public class RadarView extends View {
    private Paint gridPaint;        // 网格画笔
    private Paint polygonPaint;    // 数据画笔
    private Paint spokePaint;        // 标签画笔
    private Paint textPaint;        // 标签的文字画笔

    private Path gridPath;
    private Path spokePath;
    private Path valuePath;

    private int sideCount = 3;    // 顶点个数
    private float angleStep = (float) (Math.PI * 2 / sideCount);// 顶点角度
    /**
     * onDraw sets this to the measured height divided by 10 (integer division) times 0.6. Height
     * 400 gives 24, so the outer ring has radius 120.
     */
    private float radiusStep;    // 半径长度的步长
    private int centerX, centerY;    // 中心坐标

    /**
     * These are fractions of the outer radius, normally 0 to 1. labels must hold at least as many
     * entries, since both arrays are read with the same index.
     */
    private float[] values;        // 数据的值
    private String[] labels;    // 顶点位置的文字

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        angleStep = (float) (Math.PI * 2 / sideCount);
        radiusStep = 50;
        values = new float[]{0.5f, 0.5f, 0.5f};
        labels = new String[]{"a", "b", "c"};
        initPaints();
    }

    // 初始化画笔
    private void initPaints() {
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.BLACK);
        gridPaint.setStrokeWidth(1);
        spokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        spokePaint.setStyle(Paint.Style.STROKE);
        spokePaint.setColor(Color.GRAY);
        spokePaint.setStrokeWidth(1);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(Color.BLACK);
        textPaint.setStrokeWidth(1);
        textPaint.setTextSize(20);
        polygonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        polygonPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        polygonPaint.setColor(Color.parseColor("#7f000000"));
        polygonPaint.setStrokeWidth(1);
        gridPath = new Path();
        spokePath = new Path();
        valuePath = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = w / 2;
        centerY = h / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        radiusStep = (getMeasuredHeight() / 10) * 0.6f;
        drawGrid(canvas);
        drawSpokesAndLabels(canvas);
        drawValuePolygon(canvas);
    }

    // 绘制代表数据的多边形
    private void drawValuePolygon(Canvas canvas) {
        float r = radiusStep * 5;
        valuePath.reset();
        for (int i = 0; i < sideCount; i++) {
            // Vertex i lies at angle i * angleStep from the positive x axis. Because screen y
            // grows downward, the vertices run clockwise.
            float x = (float) (r * Math.cos(angleStep * i) * values[i]);
            float y = (float) (r * Math.sin(angleStep * i) * values[i]);
            if (i == 0) {
                valuePath.moveTo(centerX + x, centerY);// 数据点的位置
            } else {
                valuePath.lineTo(centerX + x, centerY + y); // 数据点的位置-绘线
            }
        }
        valuePath.close();
        canvas.drawPath(valuePath, polygonPaint);
    }

    // 绘制标签射线和文字
    private void drawSpokesAndLabels(Canvas canvas) {
        float r = radiusStep * 5;
        spokePath.reset();
        for (int i = 0; i < sideCount; i++) {
            spokePath.moveTo(centerX, centerY);
            float x = (float) (centerX + r * Math.cos(angleStep * i));
            float y = (float) (centerY + r * Math.sin(angleStep * i));
            spokePath.lineTo(x, y);

            /** 绘制射线 */
            canvas.drawPath(spokePath, spokePaint);
            String label = labels[i];
            // The percentage is value * 100 cut at the decimal point, so 0.5 shows 50 and 0.756
            // shows 75. This combined string is only measured, to place left-side text.
            label = label + " " + String.valueOf(values[i] * 100).substring(0, String.valueOf(values[i] * 100).indexOf(".")) + "%";

            // 调整文字的位置偏移, 使其不超出自定义边界
            if (x > centerX) {
                x += 10;
            } else if (x < centerX) {
                x -= textPaint.measureText(label) + 10;
            }
            if (y > centerY) {
                y += 10;
            } else if (y < centerY) {
                y -= 10;
            }
            // 绘制标签文字

            textPaint.setColor(Color.BLACK);
            canvas.drawText(labels[i], x, y, textPaint);
            // 绘制百分比文字
            textPaint.setColor(Color.parseColor("#16AD3C"));
            // The green percentage starts where the black name ends, using the name's measured
            // width.
            x+=textPaint.measureText(labels[i]);
            canvas.drawText(String.valueOf(values[i] * 100).substring(0, String.valueOf(values[i] * 100).indexOf(".")) + "%", x, y, textPaint);
        }
    }

    // 绘制网格
    private void drawGrid(Canvas canvas) {
        // Rings are drawn from the outside in. The filled outer polygon is therefore painted
        // first, and the black outlines of the inner rings stay visible on top of it; level 0 has
        // radius zero.
        for (int level = 5; level >= 0; level--) {
            float r = radiusStep * level; // 多边形的中心到每个顶点的距离--半径
            gridPath.moveTo(centerX + r, centerY); // 开始绘制的第一个顶点
            for (int i = 1; i < sideCount; i++) {
                float x = (float) (centerX + r * Math.cos(angleStep * i));
                float y = (float) (centerY + r * Math.sin(angleStep * i));
                gridPath.lineTo(x, y);
            }
            gridPath.close();
            if (level == 5) {
                gridPaint.setStyle(Paint.Style.FILL);
                gridPaint.setColor(Color.parseColor("#EEC700"));
            } else {
                gridPaint.setStyle(Paint.Style.STROKE);
                gridPaint.setColor(Color.BLACK);
            }
            canvas.drawPath(gridPath, gridPaint);
            gridPath.reset();
        }
    }

    // 设置标签数据
    public void setData(String[] labels, float[] values) {
        this.labels = labels;
        this.values = values;
        // The vertex count follows values.length, and the angle step is recomputed to spread the
        // spokes evenly around the full circle.
        this.sideCount = values.length;
        angleStep = (float) (Math.PI * 2 / sideCount);
        invalidate();
    }
}
