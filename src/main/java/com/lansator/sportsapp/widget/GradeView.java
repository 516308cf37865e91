/*
 * Draws a horizontal row of gradeCount copies of one icon bitmap, spread so the first icon touches
 * the left edge and the last touches the right, with a bar between each neighbouring pair. Every
 * bar is first painted in the background colour, and then bars are painted in the progress colour
 * up to the value of grade, with the last one filled only by grade's fractional part. onMeasure
 * works out the bar length into cellWidth and onDraw reads it, so drawing depends on a measure
 * pass having run first.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lansator.bstapplib.R;

public class GradeView extends View {

    private int backgroundColor;
    private int gradeCount;
    private int progressColor;
    private float barHeight;
    private float grade;
    private float spacing;
    private Bitmap icon;
    private int iconWidth;
    private int iconHeight;
    /**
     * Length in pixels of each connecting bar. onMeasure sets it and onDraw reads it for every
     * icon and bar position.
     */
    private float cellWidth;

    Paint paint = new Paint();

    public GradeView(Context context) {
        this(context, null);
    }

    public GradeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, R.styleable.GradeView);
            backgroundColor = ta.getColor(R.styleable.GradeView_gv_progress_bg_color, Color.GRAY);
            // When the attributes are absent the defaults are 5 icons, an 8 px bar height, a grade
            // of -1 and 3 px of spacing on each side of every icon.
            gradeCount = ta.getInt(R.styleable.GradeView_gv_progress_grade_count, 5);
            progressColor = ta.getColor(R.styleable.GradeView_gv_progress_color, Color.BLUE);
            barHeight = ta.getDimensionPixelOffset(R.styleable.GradeView_gv_progress_height, 8);
            // With the default grade of -1, (int) grade - 1 is -2, so neither progress branch in
            // onDraw ever runs and only the grey bars show.
            grade = ta.getFloat(R.styleable.GradeView_gv_progress_grade, -1);
            spacing = ta.getDimensionPixelOffset(R.styleable.GradeView_gv_progress_space, 3);
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
        Resources res = context.getResources();
        // The icon is decoded once here and reused for every slot in onDraw. Its size fixes the
        // gap left for each icon.
        icon = BitmapFactory.decodeResource(res, R.drawable.icon_price_vb);
        iconWidth = icon.getWidth();
        iconHeight = icon.getHeight();
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int barWidth = iconWidth * gradeCount;
        // Takes the icon widths and two spacings per icon out of the width, except the outer
        // edges. Example: width 300, iconWidth 20, 5 grades, spacing 3 gives 300 - 100 - 8*3 =
        // 176, so cellWidth is 176 / 4 = 44.
        float barSpace = (width - barWidth) - (gradeCount * 2 - 2) * spacing;
        cellWidth = barSpace / (gradeCount - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < gradeCount; i++) {
            // Each slot advances by cellWidth + iconWidth + 2 * spacing. With the numbers above
            // that is 70, so icon 4 starts at 280 and ends exactly at 300.
            float left = i * cellWidth + i * iconWidth + (spacing * 2) * i;
            // These are integer operands, so the icon's vertical centring is rounded down before
            // it becomes a float.
            float top = (getMeasuredHeight() - iconHeight) / 2;
            canvas.drawBitmap(icon, left, top, paint);

            // There are only gradeCount - 1 bars, one after each icon but the last. Each bar
            // starts one spacing past the icon's right edge, at 23 for icon 0 in the example.
            if (i < gradeCount - 1) {
                left = i * cellWidth + i * iconWidth + (i * 2 + 1) * spacing + iconWidth;
                top = (getMeasuredHeight() - barHeight) / 2.0f;
                float right = left + cellWidth;
                float bottom = top + barHeight;

                paint.setColor(backgroundColor);
                canvas.drawRect(left, top, right, bottom, paint);
            }

            // Bars before index (int) grade - 1 are filled completely. For grade 3.5 that means
            // bars 0 and 1, and bar 2 gets half of cellWidth.
            if (i < (int) grade - 1) {
                left = i * cellWidth + i * iconWidth + (i * 2 + 1) * spacing + iconWidth;
                top = (getMeasuredHeight() - barHeight) / 2.0f;
                float right = left + cellWidth;
                float bottom = top + barHeight;

                paint.setColor(progressColor);
                canvas.drawRect(left, top, right, bottom, paint);
            }

            int gradeInt = (int) grade;
            float remain = grade - gradeInt;
            // The bar at index (int) grade - 1 is filled by the fractional part of grade. A whole
            // grade gives it zero width.
            if (i == gradeInt - 1) {

                left = i * cellWidth + i * iconWidth + (i * 2 + 1) * spacing + iconWidth;
                top = (getMeasuredHeight() - barHeight) / 2.0f;
                float right = left + cellWidth * remain;
                float bottom = top + barHeight;

                paint.setColor(progressColor);
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
