/*
 * Draws a horizontal progress bar as two prebuilt bitmaps, a grey background drawn whole and an
 * orange bar drawn only up to the progress fraction of the width. setProgress stores the value and
 * the round flag and asks for a new layout; onMeasure then rebuilds both bitmaps at the measured
 * size, and onDraw clips the orange bitmap to the progress width.
 */
package com.lansator.bst.biz.share.invitation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 消费进度条，范围 0-100.
 */
public class ConsumeProgressView extends View {
    private static final int COLOR_PROGRESS = 0xFFFB7B1F;  // 进度颜色
    private static final int COLOR_BACKGROUND = 0xFF848484; // 背景颜色

    /**
     * Both are kept at least 1, since Bitmap.createBitmap fails on a zero size.
     */
    private int viewWidth = 0, viewHeight = 0;             // 控件宽-高
    private Paint paint;
    private Bitmap backgroundBitmap, progressBitmap;
    /**
     * Percent of the width to fill; values outside 0 to 100 are not clamped.
     */
    private int progressPercent = 50;
    private Rect clipRect;
    private boolean roundEnds = false;
    public ConsumeProgressView(Context context) {
        this(context, null);
    }

    public ConsumeProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsumeProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        clipRect = new Rect(0, 0, 0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measured sizes are rebuilt into bitmaps here, which is why setProgress calls
        // requestLayout instead of invalidate.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (viewWidth < 1) viewWidth = 1;
        if (viewHeight < 1) viewHeight = 1;
        // 创建背景和进度图
        backgroundBitmap = createBarBitmap(COLOR_BACKGROUND);
        progressBitmap = createBarBitmap(COLOR_PROGRESS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制底部
        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        // 绘制前景
        clipRect.right = progressPercent * viewWidth / 100;
        clipRect.bottom = viewHeight;
        canvas.drawBitmap(progressBitmap, clipRect, clipRect, paint);
    }

    /**
     * With roundEnds the bitmap is widened by the height and the corner radius set to the height,
     * so only the left end shows rounded inside the view while the right end falls beyond its
     * width.
     */
    private Bitmap createBarBitmap(int color) {
        int radius = 0;
        int width = viewWidth;
        if (roundEnds) {
            radius = viewHeight;
            width += radius;
        }
        Bitmap bar = Bitmap.createBitmap(width, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bar);
        Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(color);
        barPaint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0, 0, width, viewHeight), radius, radius, barPaint);
        return bar;
    }

    /**
     * The row delegate passes roundEnds true only for the first row.
     */
    public void setProgress(int progress, boolean roundEnds) {
        progressPercent = progress;
        this.roundEnds = roundEnds;
        requestLayout();
    }
}
