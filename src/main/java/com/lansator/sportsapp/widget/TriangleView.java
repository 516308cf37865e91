/*
 * Fills a triangle that spans the whole view, with its tip at the middle of the side named by
 * direction and its base along the opposite side. setDirection stores the value and redraws.
 * onDraw rebuilds the path from the current size on every draw, so the triangle follows size
 * changes.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 实心三角箭头。方向：1 向左，2 向上，3 向右，4 向下
 */
public class TriangleView extends View {

    /**
     * Direction codes accepted by setDirection; BOTTOM is the default.
     */
    public static final int LEFT = 1;
    public static final int TOP = 2;
    public static final int RIGHT = 3;
    public static final int BOTTOM = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int direction = BOTTOM;

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF999999);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        path.reset();
        // Any value other than LEFT, TOP or RIGHT draws the downward triangle.
        switch (direction) {
            case LEFT:
                // The base runs along the right edge and the tip sits at the middle of the left
                // edge.
                path.moveTo(w, 0);
                path.lineTo(w, h);
                path.lineTo(0, h / 2);
                break;
            case TOP:
                path.moveTo(0, h);
                path.lineTo(w, h);
                path.lineTo(w / 2, 0);
                break;
            case RIGHT:
                path.moveTo(0, 0);
                path.lineTo(0, h);
                path.lineTo(w, h / 2);
                break;
            default:
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w / 2, h);
                break;
        }
        // Closing the path adds the third edge back to the starting corner.
        path.close();
        canvas.drawPath(path, paint);
    }
}
