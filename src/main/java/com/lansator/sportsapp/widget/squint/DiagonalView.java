/*
 * Draws its image, cropped to fill, only inside a slanted shape from SquintPathBuilder, built for
 * the view's current size with the bottom edge slanted.
 */
package com.lansator.sportsapp.widget.squint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 斜切图片：从左到右铺开，底边按 10 度倾斜
 */
public class DiagonalView extends AppCompatImageView {

    private static final double ANGLE = 10;

    public DiagonalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw, so it follows size changes; save and restore keep the
        // clip from reaching later drawing on the same canvas.
        Path path = SquintPathBuilder.createPath(getWidth(), getHeight(), ANGLE,
                SquintTypes.Direction.LEFT_TO_RIGHT, SquintTypes.Side.BOTTOM);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
