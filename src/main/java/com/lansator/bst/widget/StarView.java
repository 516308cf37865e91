/*
 * Draws a row or column of filled five-pointed stars entirely on a Canvas, with no child views.
 * Size, color, gap and direction come from XML attributes once, in initAttributes, and the single
 * Paint is built there. onMeasure sizes the view from the star count, radius and gap. onDraw calls
 * drawStar once per star; each call moves the canvas to that star's centre, builds a ten-vertex
 * path through createStarPath and restores the canvas before the next star.
 */
package com.lansator.bst.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lansator.bstapplib.R;

public class StarView extends View {
    /**
     * These two values match the integers of the orientation attribute; any other value leaves the
     * measured size at 0 and draws every star at the origin.
     */
    private static final int VERTICAL = 2;
    public static final int HORIZONTAL = 1;
    private int starCount = 5;
    private int orientation;
    private int radius;
    private int space;
    private Paint paint;
    private int color;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    @TargetApi(21)
    public StarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context,attrs);
    }

    /**
     * Attribute defaults are horizontal, red, a 10 px radius and a 3 px gap; the dimension
     * defaults are raw pixels, not dp. The TypedArray is recycled in finally so it is released
     * even if a read throws.
     */
    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs,R.styleable.StarView);
            orientation = typedArray.getInt(R.styleable.StarView_star_view_orientation, HORIZONTAL);
            color = typedArray.getColor(R.styleable.StarView_star_view_color, Color.RED);
            radius = typedArray.getDimensionPixelOffset(R.styleable.StarView_star_view_radius, 10);
            space = typedArray.getDimensionPixelOffset(R.styleable.StarView_star_view_space, 3);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    /**
     * requestLayout is needed because the measured length grows with the count.
     */
    public void setStarCount(int starCount){
        this.starCount = starCount;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        switch (orientation){
            case HORIZONTAL: {
                // For example, radius 10, space 3 and 5 stars give 20*5 + 3*4 = 112 px wide and 20
                // px high; there is no gap after the last star.
                width = radius * 2 * starCount + space * (starCount - 1);
                height = radius * 2;
                break;
            }
            case VERTICAL:{
                width = radius * 2;
                height = radius * 2 * starCount + space * (starCount - 1);
                break;
            }
            default:break;
        }
        // resolveSize lets an exact or at-most spec from the parent override the size computed
        // above.
        setMeasuredDimension(resolveSize(width,widthMeasureSpec),resolveSize(height,heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < starCount; i++) {
            drawStar(canvas,i);
        }
    }

    private void drawStar(Canvas canvas,int index) {
        int saveCount = canvas.save();

        float x = 0f, y = 0f;
        switch (orientation){
            case HORIZONTAL: {
                // This is the centre of star index: radius 10, space 3 and index 2 give 2*20 + 2*3
                // + 10 = 56.
                x = index * radius * 2 + index * space + radius;
                y = radius;
                break;
            }
            case VERTICAL: {
                x = radius;
                y = index * radius * 2 + index * space + radius;
                break;
            }
        }

        float bigRadius = radius;
        // Radius of the inner vertices of a regular five-pointed star
        float littleRadius = sin(18) * bigRadius / sin(126);

        canvas.translate(x, y);
        // The path starts its outer points at 0, 72, 144, 216 and 288 degrees; turning by -18
        // moves the one at 288 to 270, which with y pointing down is straight up.
        canvas.rotate(-18);

        canvas.drawPath(createStarPath(bigRadius, littleRadius),paint);

        // Undoing the translate and rotate here keeps each star's offset measured from the view
        // origin rather than from the previous star.
        canvas.restoreToCount(saveCount);
    }

    /**
     * Vertices alternate outer and inner radius every 36 degrees, ten in all, and close() joins
     * the last inner vertex back to the first point.
     */
    private Path createStarPath(float bigRadius, float littleRadius) {
        Path path = new Path();
        path.moveTo(cos(0)*bigRadius,sin(0)*bigRadius);

        path.moveTo(cos(0)*bigRadius,sin(0)*bigRadius);
        path.lineTo(cos(36)*littleRadius,sin(36)*littleRadius);

        path.lineTo(cos(72)*bigRadius,sin(72)*bigRadius);
        path.lineTo(cos(108)*littleRadius,sin(108)*littleRadius);

        path.lineTo(cos(144)*bigRadius,sin(144)*bigRadius);
        path.lineTo(cos(180)*littleRadius,sin(180)*littleRadius);

        path.lineTo(cos(216)*bigRadius,sin(216)*bigRadius);
        path.lineTo(cos(252)*littleRadius,sin(252)*littleRadius);

        path.lineTo(cos(288)*bigRadius,sin(288)*bigRadius);
        path.lineTo(cos(324)*littleRadius,sin(324)*littleRadius);

        path.close();
        return path;
    }

    /**
     * Both helpers take whole degrees and return a float for Path coordinates.
     */
    float cos(int angle){
        return (float) Math.cos(Math.toRadians(angle));
    }

    float sin(int angle){
        return (float) Math.sin(Math.toRadians(angle));
    }
}
