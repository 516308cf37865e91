/*
 * Shows a floating icon in its own window, added through WindowManager by showIcon and dragged by
 * touch. A touch starts on the child ImageView, and once a move passes the touch slop the
 * container intercepts the gesture. onTouchEvent then shifts the window by each raw-coordinate
 * delta, clamped to the screen. A tap without a drag reaches the ImageView's click listener, which
 * forwards to the OnIconClickListener. The attached flag guards adding and removing, and removal
 * happens on detach or when the owning lifecycle is destroyed.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.annotation.TargetApi;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.graphics.PixelFormat;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ab.util.AbViewUtil;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.util.ScreenUtil;

/**
 * Des：悬浮窗口
 */
public class DrawFloatView extends FrameLayout implements LifecycleObserver, View.OnClickListener {

    /**
     * 默认图标边长
     */
    private static final int ICON_SIZE_DP = 60;
    /**
     * layoutParams.x and y hold the window's current offset; every drag step changes them before
     * calling updateViewLayout.
     */
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    // 记录按下x、y坐标
    private float lastRawX, lastRawY;

    // 动作放下最小距离
    private int touchSlop;

    private ImageView iconView;

    /**
     * Optional; while it is null, icon taps do nothing.
     */
    private OnIconClickListener iconClickListener;

    public interface OnIconClickListener {
        void onIconClick();
    }

    public DrawFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(21)
    public DrawFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public DrawFloatView(@NonNull Context context) {
        this(context, null);
    }

    public DrawFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Runs from every constructor chain. It builds a non-focusable, non-touch-modal application
     * window sized to its content, so touches outside the icon go to the window below and key
     * input stays with the activity.
     */
    private void initView() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // 设置type
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // 设置背景
        layoutParams.format = PixelFormat.RGBA_8888;
        //设置参数
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //宽高均为wrapcontent
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        iconView = new ImageView(getContext());
        // The icon is a 60 dp square converted to pixels; setSize can change it later.
        setSize(AbViewUtil.dip2px(getContext(), ICON_SIZE_DP));
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        addView(iconView);

        iconView.setOnClickListener(this);


        // The view registers itself only when the context is a LifecycleOwner, so that ON_DESTROY
        // calls onDetach and removes the window; other contexts depend on removeFromWindow or
        // onDetachedFromWindow.
        if(getContext() instanceof LifecycleOwner){
            LifecycleOwner owner = (LifecycleOwner) getContext();
            owner.getLifecycle().addObserver(this);
        }
    }

    public void setSize(int size) {
        LayoutParams lp = new LayoutParams(size, size);
        iconView.setLayoutParams(lp);
    }

    /**
     * Decides when a gesture becomes a drag. DOWN records the position, and on MOVE, if either
     * axis has travelled more than touchSlop pixels, returning true takes the rest of the gesture
     * from the ImageView so it won't click. Example: with a slop of 16, DOWN at x 100 and MOVE at
     * x 118 give dx 18, so the gesture is intercepted.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // 拦截的条件是：当手指按在imageview的范围内，并且手指滑动的距离超过了最小距离
        switch (event.getAction()) {
            // DOWN goes to the child, not to this view's onTouchEvent, so the start position and
            // moved must be reset here for the drag that follows interception.
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                float y = event.getRawY();
                int dx = (int) Math.abs(x - lastRawX);
                int dy = (int) Math.abs(y - lastRawY);
                if (dx > touchSlop || dy > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    private boolean moved;

    /**
     * Moves the window step by step: each MOVE shifts it by the delta since the previous event,
     * and that event becomes the new reference point. The window therefore follows the finger
     * instead of counting from DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - lastRawX);
                int dy = (int) (event.getRawY() - lastRawY);

                // moved turns true only when a single step exceeds the slop; once true, UP or
                // CANCEL skips performClick on this container.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    moved = true;
                }

                moveBy(dx, dy);
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onClick(View v) {
        if (iconClickListener != null) {
            iconClickListener.onIconClick();
        }
    }

    /**
     * Clamps the new offset: x stays within 0 to screenWidth minus the view width, measured from
     * the left edge. y stays within plus or minus (screenHeight minus height) / 2, because
     * CENTER_VERTICAL gravity makes y an offset from the vertical centre. Example: a screen 1920
     * high and a view 180 high give maxH 870, so y stays within -870 to 870.
     */
    private void moveBy(int dx, int dy) {
        int x = layoutParams.x + dx;
        int y = layoutParams.y + dy;


        int maxW = ScreenUtil.getScreenWidth(getContext()) - getWidth();
        int maxH = (ScreenUtil.getScreenHeight(getContext()) - getHeight()) / 2;
        if (x > maxW) {
            x = maxW;
        }
        if (x < 0) {
            x = 0;
        }
        if (y > maxH) {
            y = maxH;
        }
        if (y < -maxH) {
            y = -maxH;
        }

        updatePosition(x, y);
    }

    private void updatePosition(int x, int y) {
        layoutParams.x = x;
        layoutParams.y = y;

        windowManager.updateViewLayout(this, layoutParams);
    }

    private boolean attached = false;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeFromWindow();
    }

    /**
     * Only the first call after showIcon removes the view; later calls find attached false and do
     * nothing.
     */
    public void removeFromWindow() {
        if (attached) {
            windowManager.removeView(this);
            attached = false;
        }
    }

    /**
     * 显示图标
     * @param url 图标链接
     */
    public void showIcon(String url) {
        // A call while the icon is already shown returns here, so the window is added at most once
        // and the new url is ignored.
        if(attached){
            return;
        }
        ImageLoader.loadImage(url, iconView, 0);

        // Anchors the window at the left edge, vertically centred; the clamps in moveBy depend on
        // this gravity.
        layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;

        windowManager.addView(this, layoutParams);

        attached = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDetach() {
        removeFromWindow();
    }

    /**
     * Replaces any earlier listener; passing null stops icon taps from being reported.
     */
    public void setOnIconClickListener(OnIconClickListener listener) {
        this.iconClickListener = listener;
    }

}
