/*
 * Scrolls queued strings from right to left across the view, one after another.
 * addTextWithListener measures each string and puts it in pendingItems. Each onDraw moves the
 * activeItems left by speed pixels and drops those whose right edge has passed the left side. It
 * then moves the next pending item in at the right edge once the newest active item has cleared
 * it. The view keeps asking for frames while items remain and it is not stopped. Per-item
 * callbacks report each string's entry and exit, and the view-level listener reports start and
 * stop.
 */
package com.lansator.bst.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class MarqueeView extends View {

    /**
     * Pixels each item moves per drawn frame.
     */
    public static final int DEFAULT_SPEED = 1;

    /**
     * Added to each item's measured width, so the next item enters at least this many pixels after
     * the previous one's text ends.
     */
    public static final int DEFAULT_SPACE = 10;

    private Paint textPaint;

    private Rect textBounds;

    private OnMarqueeScrollListener scrollListener;

    /**
     * Measured items that have not entered the view yet, kept in arrival order.
     */
    private Queue<MarqueeItem> pendingItems = new LinkedList<>();

    /**
     * Items currently being drawn, with the most recently entered item last.
     */
    private Queue<MarqueeItem> activeItems = new LinkedList<>();

    private int viewHeight = 0;

    private int viewWidth = 0;

    /**
     * True until start() runs; drawMarquee sets it back once nothing remains to scroll.
     */
    private boolean stopped = true;

    private int speed = DEFAULT_SPEED;
    private int space = DEFAULT_SPACE;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(spToPx(getContext(), 14));
        textBounds = new Rect();
    }

    private float spToPx(Context context, float value) {
        Resources r = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, r.getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width spec size becomes the x position at which each item enters.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMarquee(canvas);
    }

    private void drawMarquee(Canvas canvas) {
        // Ends as the right edge of the last active item, the newest one. It stays 0 when none are
        // active, which lets a pending item enter at once.
        int itemRight = 0;
        Iterator<MarqueeItem> iterator = activeItems.iterator();
        while (iterator.hasNext()) {
            MarqueeItem item = iterator.next();
            itemRight = drawItem(canvas, item);

            // 文字完全不可见时回收对象
            if (itemRight < 0) {
                iterator.remove();
                if (item.callback != null) {
                    item.callback.onScrollStop();
                }
            }
        }

        // 多条文字共享View的宽度，此处判断前面的文字是否差不多已经展示完,是则添加新的文字
        if (itemRight < viewWidth && pendingItems.size() > 0) {
            MarqueeItem item = pendingItems.poll();
            item.offsetX = viewWidth;
            activeItems.add(item);
            if (item.callback != null) {
                item.callback.onScrollStart();
            }
        }

        // 判断是否需要继续执行动画
        if ((activeItems.size() > 0 || pendingItems.size() > 0) && !stopped) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                // Before Jelly Bean there is no vsync-timed invalidate, so a fixed 12 ms delay is
                // used instead.
                postInvalidateDelayed(12);
            }
        } else { // 文字全部播放完或已停止时
            stopped = true;
            if (null != scrollListener) {
                scrollListener.onScrollStop();
            }
        }
    }

    private int drawItem(Canvas canvas, MarqueeItem item) {
        // Checked before moving, so an item already off the left side is neither drawn nor moved
        // again.
        int itemRight = item.offsetX + item.textWidth;

        // 右边已经进入v完全不可见时终止绘制，优化效率
        if (itemRight < 0) {
            return itemRight;
        }

        // 绘制文字
        textBounds.top = (viewHeight - item.textHeight) / 2;
        textBounds.bottom = textBounds.top + item.textHeight;
        canvas.drawText(
                item.text,
                item.offsetX,
                getTextBaseline(textBounds),
                textPaint);

        // 更新位置
        item.offsetX -= speed;

        // The right edge after this frame's move, which drawMarquee uses for removal and for
        // admitting the next item.
        return item.offsetX + item.textWidth;
    }

    /**
     * 设置滚动监听
     *
     * @param listener
     */
    public void setOnMarqueeScrollListener(OnMarqueeScrollListener listener) {
        scrollListener = listener;
    }

    /**
     * 设置滚动速度
     *
     * @param speed
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * 设置文字间的间距
     *
     * @param space
     */
    public void setSpace(int space) {
        this.space = space;
    }

    /**
     * 设置文字颜色
     *
     * @param color
     */
    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    /**
     * 开始滚动
     */
    public void start() {
        stopped = false;
        // Schedules the first frame; later frames are chained from drawMarquee.
        postInvalidateDelayed(12);
        if (null != scrollListener) {
            scrollListener.onScrollStart();
        }
    }

    /**
     * 停止滚动
     */
    public void stop() {
        stopped = true;
    }

    /**
     * 添加一条新文字，将自动播放
     *
     * @param text
     */
    public void addText(String text) {
        // Plays at once, with no per-item listener.
        addTextWithListener(text, true, null);
    }

    /**
     * 添加一条新文字，自定义是否自动播放，以及滚动监听
     *
     * @param text
     * @param autoStart true: 自动播放
     * @param listener  滚动监听
     */
    public void addTextWithListener(String text, boolean autoStart, @Nullable OnMarqueeScrollListener listener) {
        MarqueeItem item = new MarqueeItem();
        item.text = text;
        // Replaced with the current viewWidth when the item actually enters, so a width unknown at
        // add time does not matter.
        item.offsetX = viewWidth;
        item.callback = listener;
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // textWidth includes the spacing, so the next item waits for the gap as well as the text.
        item.textWidth = textBounds.width() + space;
        item.textHeight = textBounds.height();
        pendingItems.add(item);
        // Calls start() only from the stopped state, so an already running animation does not get
        // a second frame chain.
        if (stopped && autoStart) {
            start();
        }
    }

    /**
     * 清除所有文字，并停止滚动
     */
    public void clear() {
        // No callbacks are fired here; the view listener hears onScrollStop only if another draw
        // happens.
        stopped = true;
        pendingItems.clear();
        activeItems.clear();
    }

    /**
     * 滚动监听器
     */
    public interface OnMarqueeScrollListener {
        /**
         * 滚动开始
         */
        void onScrollStart();

        /**
         * 滚动完成
         */
        void onScrollStop();
    }

    /**
     * Centers the font's top-to-bottom box on the middle of bounds. fontMetrics.top is negative,
     * so subtracting it moves the baseline down. Example: bounds top 10 and height 20 with top -20
     * and bottom 5 give 10 + 10 - 12 + 20 = 28.
     */
    private int getTextBaseline(Rect bounds) {
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        int textHeight = fontMetrics.bottom - fontMetrics.top;
        return bounds.top + bounds.height() / 2 - textHeight / 2 - fontMetrics.top;
    }

    private static class MarqueeItem {
        OnMarqueeScrollListener callback;
        String text;
        int textWidth;
        int textHeight;
        int offsetX;
    }
}
