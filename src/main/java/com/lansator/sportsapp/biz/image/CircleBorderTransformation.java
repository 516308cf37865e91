/*
 * Glide bitmap transformation that crops the input to its centered square and paints that square
 * as a filled circle through a clamped BitmapShader. When the border width is positive, it then
 * strokes a ring just inside the circle's edge. The output bitmap is taken from Glide's pool when
 * one is available, and getId puts the border width into the cache key.
 */
package com.lansator.sportsapp.biz.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 变换：把图片裁成圆形，外圈画一道白色描边（宽 borderWidth 像素）。
 */
public class CircleBorderTransformation extends BitmapTransformation {

    private final int borderWidth;

    public CircleBorderTransformation(Context context, int borderWidth) {
        super(context);
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Centered crop: for a 300x200 source, size is 200, x is 50 and y is 0, so the middle
        // 200x200 square is kept. outWidth and outHeight are not used, so the result is always
        // size by size.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap square = Bitmap.createBitmap(toTransform, x, y, size, size);

        // Reuses a size-by-size ARGB_8888 bitmap from the pool when one exists; otherwise it
        // allocates a new one.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(Color.WHITE);
            border.setStrokeWidth(borderWidth);
            // A stroke is centered on its path, so the radius is reduced by half the width to keep
            // the ring inside the bitmap. For example, with size 200 and borderWidth 4, the ring
            // is drawn at radius 98 and spans 96 to 100.
            canvas.drawCircle(r, r, r - borderWidth / 2f, border);
        }
        // createBitmap may return the source itself when the crop covers all of it, so only a
        // separate cropped copy is recycled and toTransform is left untouched.
        if (square != toTransform) {
            square.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        // The id differs for each border width, so results for different widths are cached
        // separately.
        return getClass().getName() + borderWidth;
    }
}
