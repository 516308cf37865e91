/*
 * Shows two child views stacked in a FrameLayout and cross-fades between them every six seconds,
 * stepping through an adapter's items. A repeating Runnable sends a message to a handler that
 * holds the view weakly, and that handler starts a one-second alpha animation. When the animation
 * ends, the view that just faded out is rebound to the next adapter position, so two views serve
 * any number of items. setAdapter builds or rebinds the children, and window attach and detach
 * start and stop the cycle.
 */
package com.lansator.sportsapp.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lansator.sportsapp.core.Logger;

import java.lang.ref.WeakReference;

/**
 * 渐变ViewPager，可切换两个item
 */
public class GradientViewPager extends FrameLayout implements View.OnClickListener {
    /**
     * Pause between the start of one fade cycle and the next, in milliseconds.
     */
    private static final int SCROLL_DELAY_MS = 6000;
    private View firstView;
    private View secondView;
    //首个View是否可见
    private boolean firstVisible = true;

    private ItemAdapter adapter;

    /**
     * Sends the message that the handler turns into a fade, then re-posts itself. It repeats every
     * SCROLL_DELAY_MS until stopAutoScroll removes it.
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(200);
            handler.postDelayed(this, SCROLL_DELAY_MS);
        }
    };
    /**
     * Posts both the Runnable and message 200. stopAutoScroll clears both kinds through this
     * handler.
     */
    private Handler handler;
    private ValueAnimator animator;

    /**
     * createView is called only when there are no children yet. bindView is called again each time
     * a hidden view must show a new position.
     */
    public interface ItemAdapter {
        int getCount();

        View createView(ViewGroup parent);

        void bindView(View view, int position);
    }

    public GradientViewPager(@NonNull Context context) {
        this(context, null);
    }

    public GradientViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientViewPager(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public GradientViewPager(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        handler = new WeakHandler(this);
    }

    /**
     * A null adapter is ignored and the old one is kept. An empty one stops scrolling and is
     * stored, but no views are built or rebound.
     */
    public void setAdapter(ItemAdapter adapter) {
        if (adapter == null) {
            return;
        }
        if (adapter.getCount() == 0) {
            stopAutoScroll();
        }
        this.adapter = adapter;
        ViewGroup root = this;
        int count1 = getChildCount();
        int count2 = adapter.getCount();
        boolean createFlag = false;
        if (count2 == 0) {
            return;
        }
        //创建items
        if (count1 == 0) {
            //创建新视图
            for (int i = 0; i < 2; i++) {
                // Builds one child for each of the first two items at most. position ends as the
                // next adapter index to bind: 2 for two or more items, 1 for a single item.
                if (i < count2) {
                    View v = adapter.createView(root);
                    root.addView(v);
                    adapter.bindView(v, i);
                    position++;
                }
            }
            createFlag = false;
        } else {
            //重置动画参数
            stopAutoScroll();
            // Rebinding existing children starts the cycle over at item 0, shown in the first
            // child.
            firstVisible = true;
            itemPosition=0;
            position = 0;
            //使用重新绑定数据
            for (int i = 0; i < getChildCount(); i++) {
                if (i < count2) {
                    adapter.bindView(getChildAt(i), i);
                    position++;
                }
            }
            // Resets opacity so only child 0 is visible, whatever point an earlier fade had
            // reached.
            if (getChildCount() == 1)
                ViewCompat.setAlpha(getChildAt(0), 1.0f);
            if (getChildCount() == 2) {
                ViewCompat.setAlpha(getChildAt(0), 1.0f);
                ViewCompat.setAlpha(getChildAt(1), 0.0f);
            }
            createFlag = true;
        }
        // A fade needs two children and two items. Otherwise the single child stays visible, with
        // no timer.
        if (getChildCount() >= 2 && count2 >= 2) {
            firstView = getChildAt(0);
            secondView = getChildAt(1);
            firstView.setOnClickListener(this);
            secondView.setOnClickListener(this);

            if (!createFlag) {
                //首次创建，设置第二个view为隐藏
                ViewCompat.setAlpha(secondView, 0f);
            }
            startAutoScroll();
        } else {
            stopAutoScroll();
            firstView = getChildAt(0);
            firstView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null && adapter != null) {
            int count = adapter.getCount();
            // itemPosition is the index of the item currently faded in, so the click reports that
            // item whichever child was tapped.
            itemClickListener.onItemClick(v, count == 0 ? 0 : itemPosition % count);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    /**
     * 静态内部类，防止内存泄漏
     */
    private static class WeakHandler extends Handler {
        /**
         * Message handling becomes a no-op once the view has been garbage collected.
         */
        private WeakReference<GradientViewPager> viewRef;

        public WeakHandler(GradientViewPager viewPager) {
            viewRef = new WeakReference<GradientViewPager>(viewPager);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 200 && viewRef.get() != null) {
                viewRef.get().startAnimation();
            }
        }
    }

    private void startAutoScroll() {
        // Clearing first keeps at most one pending Runnable, so repeated calls do not speed up the
        // cycle.
        stopAutoScroll();
        handler.postDelayed(autoScrollTask, SCROLL_DELAY_MS);
    }

    private void stopAutoScroll() {
        handler.removeMessages(200);
        handler.removeCallbacks(autoScrollTask);
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * position is the next adapter index to bind into the hidden view, and itemPosition is the
     * index of the visible item. Both wrap modulo the adapter count.
     */
    private int position;
    private int itemPosition;

    /**
     * 开始动画,重复计算index防止越界，并非原始的Adapter坐标
     */
    private void startAnimation() {
        // A new animator is built for each cycle. The field keeps the latest one so stopAutoScroll
        // can cancel it.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                .setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float tmp = (float) animation.getAnimatedValue();
                // tmp goes from 0 to 1. The currently visible view fades from 1 to 0 while the
                // other fades from 0 to 1.
                ViewCompat.setAlpha(firstView, firstVisible ? (1.0f - tmp) : tmp);
                if (secondView != null)
                    ViewCompat.setAlpha(secondView, !firstVisible ? (1.0f - tmp) : tmp);
            }
        });
        animator.addListener(new NoOpAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The shown item advances as the fade begins, so a click during the fade already
                // reports the incoming item.
                int count = adapter.getCount();
                itemPosition++;
                itemPosition = itemPosition % count;
                Logger.info("GradientVP","itemPosition="+itemPosition);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Example with 3 items: after setAdapter position is 2. The first fade rebinds the
                // now hidden first child to item 2 and position wraps to 0. The next fade rebinds
                // the second child to 0, so the items shown run 0, 1, 2, 0.
                firstVisible = !firstVisible;
                int count = adapter.getCount();
                if (attached && secondView != null)
                    adapter.bindView(firstVisible ? secondView : firstView, position % count);
                position++;
                position = position % count;
                Logger.info("GradientVP","position="+position);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Snaps both views to the end state of this fade. Animator calls onAnimationEnd
                // after onAnimationCancel for a running animation, so the flag flip and the rebind
                // still follow.
                ViewCompat.setAlpha(firstView, firstVisible ? 0f : 1f);
                if (secondView != null)
                    ViewCompat.setAlpha(secondView, firstVisible ? 1f : 0f);
            }
        });
        animator.start();

    }

    private static class NoOpAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Gates rebinding in onAnimationEnd, so views are not rebound while detached.
     */
    boolean attached;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Resumes the cycle on reattach only when there are enough items to alternate.
        if (adapter != null && adapter.getCount() >= 2)
            startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        // Detaching removes the pending timer and message and cancels a running fade, so no
        // callback reaches a detached view.
        stopAutoScroll();
    }
}
