/*
 * Draws one dashed line through the middle of the view, along its longer side, using a paint set
 * up once in the constructor and a path rebuilt on each draw.
 */
package com.lansator.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed line across the view: horizontal when the view is wider than tall, vertical otherwise.
 */
public class DashedView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DashedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        // At least 1 px wide, with dashes 4 dp on and 3 dp off; at density 2, the line is 2 px
        // thick with 8 px dashes and 6 px gaps.
        paint.setStrokeWidth(Math.max(1f, density));
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
        // Dash effects are not drawn on hardware layers of older devices.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /** the colour of the dashes */
    public void setSolidColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset first so lines from earlier draws do not pile up in the reused path; a square view
        // gets the horizontal line.
        path.reset();
        int width = getWidth();
        int height = getHeight();
        if (width >= height) {
            path.moveTo(0, height / 2f);
            path.lineTo(width, height / 2f);
        } else {
            path.moveTo(width / 2f, 0);
            path.lineTo(width / 2f, height);
        }
        canvas.drawPath(path, paint);
    }
}
