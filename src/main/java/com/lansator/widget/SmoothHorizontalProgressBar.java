/*
 * Draws a horizontal bar: a background rectangle across the measured width and a progress
 * rectangle whose right edge is a pixel width held in ProgressState. setProgress turns a value on
 * the 0..maxValue scale into pixels using the width saved in onMeasure, then either animates
 * ProgressState toward it through ObjectAnimator or sets it at once. onDraw keeps posting redraws
 * until the drawn width equals targetWidth. Colors, maximum, shadow, rounded edges and animation
 * are read from XML attributes once, during construction.
 */
package com.lansator.widget;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.lansator.commonlib.R;

/**
 *  水平进度条
 */
public class SmoothHorizontalProgressBar extends View {

    private static final String TAG = "SmoothProgressBar";
    private static final int DEFAULT_MAX_VALUE = 100;
    private Paint paint;
    private RectF progressRect, backgroundRect;
    private int maxValue = DEFAULT_MAX_VALUE;
    //目标宽度，对应maxValue
    private int targetWidth = 0;
    private ProgressState progressState;
    private ObjectAnimator animator;
    private int viewWidth;
    //阴影偏移量
    private int shadowOffset = 0;
    private boolean enableDecreaseAnim = false;
    private int progressColor = Color.RED;
    private int backgroundColor = Color.WHITE;
    private boolean showShadow = true;
    private boolean isRoundEdge = false;
    private boolean showAnim = true;


    /**
     * Animator target; the "progress2" property name resolves to setProgress2, so renaming that
     * method stops the animation.
     */
    private class ProgressState {
        int progress = 0;

        public void setProgress2(int progress) {
            this.progress = progress;
        }
    }

    public SmoothHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public SmoothHorizontalProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothHorizontalProgressBar(Context context, @Nullable AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(attrs);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SmoothHorizontalProgressBar(Context context, @Nullable AttributeSet attrs,
                                       int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromAttributes(attrs);
    }


    private void initFromAttributes(@Nullable AttributeSet attrs)
    {
        TypedArray a = null;
        try {
            a = getContext().obtainStyledAttributes(attrs, R.styleable.SmoothHorizontalProgressBar);
            progressColor = a.getColor(R.styleable.SmoothHorizontalProgressBar_progressColor, Color.RED);
            backgroundColor = a.getColor(R.styleable.SmoothHorizontalProgressBar_backgroundColor, Color.WHITE);
            maxValue = a.getInteger(R.styleable.SmoothHorizontalProgressBar_maxValue, DEFAULT_MAX_VALUE);
            showShadow = a.getBoolean(R.styleable.SmoothHorizontalProgressBar_showShadow, true);
            isRoundEdge = a.getBoolean(R.styleable.SmoothHorizontalProgressBar_isRoundEdge, false);
            showAnim = a.getBoolean(R.styleable.SmoothHorizontalProgressBar_showAnim, true);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }

        // A software layer is needed so the shadow layer set in onDraw is rendered.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        progressState = new ProgressState();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        // Overwritten by each color set in onDraw.
        paint.setColor(Color.RED);

        // Example: at density 2, 1 dp gives (int)(2 + 0.5) = 2 px; with no shadow it is 0 and both
        // rectangles reach the bottom edge.
        shadowOffset = dpToPx(showShadow ? 1 : 0);
        backgroundRect = new RectF();
        progressRect = new RectF();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for setProgress; before the first measure it is 0, so any progress maps to 0
        // pixels.
        viewWidth = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(showShadow)
            paint.setShadowLayer(5, 0, shadowOffset, Color.GRAY);

        //绘制背景
        paint.setColor(backgroundColor);
        backgroundRect.left = 0;
        backgroundRect.top = getPaddingTop();
        backgroundRect.right = viewWidth;
        backgroundRect.bottom = getHeight() - shadowOffset;
        if(isRoundEdge)
        {
            // The corner radius equals the bar's full drawn height.
            int r = (getHeight() - shadowOffset - getPaddingTop());
            canvas.drawRoundRect(backgroundRect, r, r, paint);
        }
        else
            canvas.drawRect(backgroundRect, paint);

        //绘制当前进度
        paint.setColor(progressColor);
        progressRect.left = 0;
        progressRect.top = getPaddingTop();
        progressRect.right = progressState.progress;
        progressRect.bottom = getHeight() - shadowOffset;

        if(isRoundEdge)
        {
            int r = (getHeight() - shadowOffset - getPaddingTop());
            canvas.drawRoundRect(progressRect, r, r, paint);
        }
        else
            canvas.drawRect(progressRect, paint);

        // Drawing lags the animator, so redraws are posted every frame until the drawn width
        // reaches the target.
        if (progressState.progress != targetWidth) {
            invalidateCompat();
        }
    }


    public void setProgress(int progress)
    {
        if(showAnim)
        {
            // Integer pixel width. Example: progress 30, width 200, max 100 gives 60 px.
            targetWidth = progress * viewWidth / maxValue;
            if (animator != null) {
                // Cancelling first keeps two animators from writing progress; the new one starts
                // from the width currently drawn.
                animator.cancel();
            }
            animator = ObjectAnimator.ofInt(progressState, "progress2", progressState.progress, targetWidth);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            // A drop with decrease animation disabled finishes in 100 ms instead of 500 ms.
            if (targetWidth - progressState.progress < 0 && !enableDecreaseAnim) {
                //不启用减小动画且当前进度减小 , 马上完成设置
                animator.setDuration(100);
            } else {
                //启用减小动画, 或者进度增加, 500ms完成设置
                animator.setDuration(500);
            }
            animator.start();
            invalidateCompat();
        }
        else
        {
            targetWidth = progress * viewWidth / maxValue;
            progressState.progress = targetWidth;
            invalidateCompat();
        }
    }


    private void invalidateCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Redraw on the next frame; older versions wait 16 ms, about one frame at 60 fps.
            postInvalidateOnAnimation();
        } else {
            postInvalidateDelayed(16);
        }
    }


    public int getCurrentProgress() {
        // Reverses the pixel mapping with truncation, e.g. 60 * 100 / 200 = 30; needs a measured,
        // non-zero width.
        return progressState.progress * maxValue / viewWidth;
    }

    /**
     * 启用进度减少的动画，默认是禁用的，直接进行下一轮进度更新
     */
    public void setEnableDecreaseAnim(boolean enableDecreaseAnim) {
        this.enableDecreaseAnim = enableDecreaseAnim;
    }


    /**
     * Stops any animation and snaps both the drawn and target widths to zero.
     */
    public void reset() {
        if (animator != null) {
            animator.cancel();
        }
        targetWidth = 0;
        progressState.setProgress2(0);
        invalidateCompat();
    }


    public void setMaxValue(int maxValue) {
        // The current bar is not rescaled; the new maximum applies from the next setProgress and
        // getCurrentProgress.
        this.maxValue = maxValue;
    }

    private int dpToPx(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

}
