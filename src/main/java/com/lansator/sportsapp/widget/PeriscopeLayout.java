/*
 * Each addHeart call spawns a coloured circle at the bottom centre. It animates for three seconds
 * along a random cubic Bezier curve to the top edge, fading out, and is removed when the animation
 * ends. Every heart has its own view, curve and animator, so calls can overlap. The only shared
 * state is the random generator and the heart size.
 */
package com.lansator.sportsapp.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * 点赞飘心动画：每次 addHeart 从底部中间放出一颗心，沿贝塞尔曲线向上飘并渐隐
 */
public class PeriscopeLayout extends RelativeLayout {

    private static final int[] COLORS = {0xFFFF4081, 0xFFFFC107, 0xFF03A9F4, 0xFF8BC34A, 0xFFE040FB};
    /**
     * Flight time in milliseconds.
     */
    private static final long DURATION = 3000;

    private final Random random = new Random();
    private int heartSize;

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 24dp in pixels; at density 2, each heart is 48px square.
        heartSize = (int) (24 * context.getResources().getDisplayMetrics().density);
    }

    public void addHeart() {
        final ImageView heart = new ImageView(getContext());
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(COLORS[random.nextInt(COLORS.length)]);
        heart.setImageDrawable(drawable);
        LayoutParams params = new LayoutParams(heartSize, heartSize);
        // These layout rules place the heart at bottom centre, which matches the start point
        // below, so its translation begins at zero.
        params.addRule(CENTER_HORIZONTAL, TRUE);
        params.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        addView(heart, params);

        // Clamped so that a layout not yet measured (width 0) still yields non-negative points.
        final int width = Math.max(getWidth(), heartSize);
        final int height = Math.max(getHeight(), heartSize);
        final PointF start = new PointF((width - heartSize) / 2f, height - heartSize);
        // Math.max(1, ...) keeps the bound of nextInt positive, as nextInt requires. The end point
        // lands at a random x along the top edge.
        final PointF end = new PointF(random.nextInt(Math.max(1, width - heartSize)), 0);
        // The control points sit at random x on the lines at 3/4 and 1/4 of the height, which
        // bends the path; with height 400 they sit at y 300 and 100.
        final PointF c1 = new PointF(random.nextInt(Math.max(1, width)), height * 3 / 4f);
        final PointF c2 = new PointF(random.nextInt(Math.max(1, width)), height / 4f);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                // Cubic Bezier: start times u cubed, plus 3 u squared t times c1, plus 3 u t
                // squared times c2, plus end times t cubed. At t = 0 it gives start, and at t = 1
                // it gives end.
                float x = u * u * u * start.x + 3 * u * u * t * c1.x + 3 * u * t * t * c2.x + t * t * t * end.x;
                float y = u * u * u * start.y + 3 * u * u * t * c1.y + 3 * u * t * t * c2.y + t * t * t * end.y;
                // The view is laid out at the start point, so the distance from start is applied
                // as a translation.
                heart.setTranslationX(x - start.x);
                heart.setTranslationY(y - start.y);
                // Opacity falls from 1 to 0 with the eased progress.
                heart.setAlpha(1 - t);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view at the end keeps finished hearts from piling up as children.
                removeView(heart);
            }
        });
        animator.start();
    }

    /**
     * Same as addHeart.
     */
    public void addLike() {
        addHeart();
    }
}
