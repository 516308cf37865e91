/*
 * Shows an image, GIF included, that can be panned with one finger, pinch-zoomed with two, and
 * double-tapped to switch between a 2x zoom and the fitted state, while still reporting clicks and
 * long clicks. Every change goes through currentMatrix: applyScale, applyTranslate and
 * translateWithinBounds post-multiply it and push it to the view, and savedMatrix holds the fitted
 * state that resetMatrix returns to. onTouchEvent works as a small state machine: touchMode picks
 * drag or zoom, and the flags isDragging, isZooming and isDoubleTapPending decide at finger-up
 * whether a tap becomes a click or leads to restoreMinScale. onTouchEvent returns true on every
 * path and never calls super, so View's own click and long-click handling does not run.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.lansator.sportsapp.core.Logger;

import pl.droidsonroids.gif.GifImageView;

public class DragAndZoonAbleImageView extends GifImageView {

    /**
     * Position of the previous move event; each drag step pans by the difference from it.
     */
    private PointF lastPoint = new PointF(); // 用于按键监听动作（拖拽）
    /**
     * Where the current press started; used for the slop test and, unlike lastPoint, not updated
     * while moving.
     */
    private PointF downPoint;

    /**
     * Longest gap in ms between two presses for them to count as a double tap.
     */
    private static final long DOUBLE_TAP_INTERVAL = 200;
    private static final int STATE_DRAG = 1; // 拖拽状态
    private static final int STATE_ZOOM = 2; // 缩放状态

    private Matrix savedMatrix = new Matrix(); // 定义一个矩阵用来记录图片的原始位置
    private Matrix currentMatrix = new Matrix(); // 定义一个矩阵用来记录图片当前位置
    /**
     * Fixed when the second finger goes down; later pinch steps scale around this point even if
     * the fingers drift.
     */
    private PointF midPoint; // 缩放的中点

    /**
     * Each pinch step scales by new spacing over this value, so the steps multiply out to the
     * total spacing ratio.
     */
    private float lastSpacing; // 记录上一次两指之间的距离

    private boolean doubleTapped = false;
    /**
     * True while the image is in the fitted state; a double tap zooms when true and resets when
     * false.
     */
    private boolean isReset = false; // 是否处于初始状态
    /**
     * Set by a double tap so that the delayed click check treats the tap as handled and skips
     * restoreMinScale.
     */
    private boolean isDoubleTapPending = false; // 是否判定为双击缩放
    private boolean isDragging = false; // 是否拖动
    private boolean isZooming = false; // 是否缩放
    /**
     * Cleared on every press so the long click can fire at most once per press.
     */
    private boolean longClickFired = false;

    /**
     * 0 when no gesture is active, otherwise STATE_DRAG or STATE_ZOOM.
     */
    private int touchMode = 0; // 当前触摸模式

    /**
     * Holds the last factor passed to applyScale, not the total zoom; getCurrentScale reads the
     * total from the matrix.
     */
    private float scale = 1f;
    /**
     * Set in fitImageToScreen to screen width over view width; restoreMinScale resets the image
     * when the matrix scale drops below it.
     */
    private float minScale = 1f;

    private Context context;

    /**
     * Presses counted inside the double-tap window; set back to zero when a press comes more than
     * DOUBLE_TAP_INTERVAL after lastClickTime.
     */
    private int clickCount;

    /**
     * Time of the first press in the current count; also the reference for the 2-second long click
     * and the 300 ms click window.
     */
    private long lastClickTime;
    private long secondClickTime;

    /**
     * Distance in pixels a finger may move before a press counts as a drag.
     */
    private int touchSlop;

    private OnClickListener clickListener;
    private OnLongClickListener longClickListener;

    public DragAndZoonAbleImageView(Context context) {
        super(context);
        init(context);
    }

    public DragAndZoonAbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragAndZoonAbleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The MATRIX scale type is needed for setImageMatrix to take effect. fitImageToScreen runs
     * during construction, so the fitted state stored in savedMatrix is based on the view size
     * ScreenUtil reports at that moment.
     */
    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        setBackgroundColor(Color.parseColor("#66000000"));
        this.context = context;
        fitImageToScreen();
        isReset = true;

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * 图片适应屏幕
     */
    public void fitImageToScreen() {

        // Moves the view's centre onto the screen centre, then scales around the screen centre so
        // the view width matches the screen width; a 540x960 view on a 1080x1920 screen moves by
        // (270, 480) and gets minScale 2.
        int[] point = ScreenUtil.getViewSize(DragAndZoonAbleImageView.this);
        float toRight = ScreenUtil.getScreenWidth(context) / 2 - point[0] / 2;
        float toBottom = ScreenUtil.getScreenHeight(context) / 2 - point[1] / 2;// 图片应该向下平移的距离

        // The view's current image matrix is the starting point, and both transforms below
        // post-multiply onto it.
        currentMatrix = getImageMatrix();// 获得当前的imageView的矩阵 因为要根据该矩阵计算当前图片的位置
        currentMatrix = applyTranslate(toRight, toBottom);

        float centerX = ScreenUtil.getScreenWidth(context) / 2;
        float centerY = ScreenUtil.getScreenHeight(context) / 2;

        minScale = (float) ScreenUtil.getScreenWidth(context) / (float) point[0];// 图片等比例放大的倍率

        currentMatrix = applyScale(minScale, centerX, centerY);

        // Becomes the state that resetMatrix and a reset double tap return to.
        savedMatrix.set(currentMatrix);
    }

    /**
     * 将设定bitmap的缩放系数并在现有的matrix基础上应用该变换
     *
     * @param scale  缩放系数
     * @param pointx 缩放中点
     * @param pointy 缩放中点
     * @return 缩放后的Matrix对象
     */
    private Matrix applyScale(float scale, float pointx, float pointy) {
        // Post-multiplies, so each call scales the existing result further: a factor of 1.1
        // applied twice gives 1.21.
        this.scale = scale;
        currentMatrix.postScale(this.scale, this.scale, pointx, pointy);
        setImageMatrix(currentMatrix);
        return currentMatrix;
    }

    /**
     * 将设定bitmap的平移距离并在现有的matrix基础上应用该变换
     *
     * @param x 平移距离x
     * @param y 平移距离y
     * @return 平移后的Matrix对象
     */
    private Matrix applyTranslate(float x, float y) {
        currentMatrix.postTranslate(x, y);
        setImageMatrix(currentMatrix);
        return currentMatrix;
    }

    /**
     * 本方法主要用来根据当前的位置做一些对图片的二次相对调整
     *
     * @param x 期望的平移距离x
     * @param y 期望的平移距离y
     * @return 平移后的Matrix对象
     */
    private Matrix translateWithinBounds(float x, float y) {
        // Clamps a requested pan using the image's scaled edges, where the left edge is the matrix
        // translation and the right edge adds the scale times the drawable width, and compares
        // them with the view's size.
        float dx = x;
        float dy = y;
        float width = 0, height = 0;
        if (getDrawable() != null) {
            width = getDrawable().getBounds().width();
            height = getDrawable().getBounds().height();
        }

        float currentTransX, currentTransY;// 当前平移位置

        float[] matrixarray = new float[9];
        currentMatrix.getValues(matrixarray);

        currentTransX = matrixarray[Matrix.MTRANS_X];
        currentTransY = matrixarray[Matrix.MTRANS_Y];

        float nextTransX = currentTransX + dx;
        float nextTransY = currentTransY + dy;
        // With no drawable the width and height stay 0, so both edges coincide.
        float nextRight = currentTransX + dx + matrixarray[Matrix.MSCALE_X] * width;
        float nextBottom = currentTransY + dy + matrixarray[Matrix.MSCALE_Y] * height;

        // For a view 1000 wide and a 1200-wide image at x = -100, a pan of +150 would put the
        // edges at 50 and 1250, so dx becomes 100 and the left edge stops at 0.
        if (nextTransX > 0 && nextRight > getWidth()) {// 当图片上的两个相邻的点都在屏幕内时，如果继续向右移动就要进行保护
            dx = -currentTransX;
        } else if (nextTransX < 0 && nextRight < getWidth()) {// 当图片上的两个相邻点都在屏幕内时，如果继续向左移动就要进行保护
            // With the same image at x = -100, a pan of -150 would leave the right edge at 950, so
            // dx = 1000 + 100 - 1200 = -100 and the right edge lands exactly on 1000.
            dx = getWidth() - currentTransX - matrixarray[Matrix.MSCALE_X] * width;
        } else if (nextTransX >= 0 && nextTransX <= getWidth()) {// 当图片上的左边的点在屏幕右半部分时，防止其继续向右移动
            dx = 0;
        }

        // Vertically, an image that would fit fully inside the view does not move at all.
        if (nextTransY >= 0 && nextBottom <= getHeight()) {// 若图片上下都不出边界则不允许其移动
            dy = 0;
        } else if (nextTransY > 0 && nextBottom > getHeight()) {// 若上边的点向边框外移动则进行保护（整体向下移动的边界）
            dy = -currentTransY;
        } else if (nextTransY < 0 && nextBottom < getHeight()) {// 若下边的点向边框外移动则进行保护（整体向上移动的边界时）
            dy = getHeight() - currentTransY - matrixarray[Matrix.MSCALE_Y] * height;
        }
        Logger.info("aaaaaaaaa", "trans x : " + matrixarray[Matrix.MTRANS_X]);
        Logger.info("aaaaaaaaa", "trans y : " + matrixarray[Matrix.MTRANS_Y]);
        Logger.info("aaaaaaaaa", "dx: " + dx);
        Logger.info("aaaaaaaaa", "dy : " + dy);

        // The clamped step is still applied relative to the current matrix, not to savedMatrix.
        currentMatrix.postTranslate(dx, dy);
        setImageMatrix(currentMatrix);
        return currentMatrix;
    }

    /**
     * 恢复到初始状态
     */
    private void resetMatrix() {
        // Copies savedMatrix into currentMatrix as well, so later steps start from the fitted
        // state rather than the zoomed one.
        setImageMatrix(savedMatrix);
        currentMatrix.set(savedMatrix);
        scale = 1f;
        isReset = true;
    }

    /**
     * 获取当前缩放倍率
     */
    private float getCurrentScale() {
        // Reads the X scale of the matrix the view is using; with no rotation or skew this is the
        // total zoom.
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * 双击触发的缩放动画逻辑
     */
    private void doubleTapZoom(MotionEvent event) {
        // Doubles the current scale around the raw screen position of the tap, which matches the
        // view position only when the view starts at the screen origin.
        applyScale(2f, event.getRawX(), event.getRawY());
        isReset = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking the action lets secondary pointers arrive as ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // 主点按下
            case MotionEvent.ACTION_DOWN:
                // A press more than 200 ms after the first press of the count starts a new count
                // at 1.
                if (lastClickTime != 0 && System.currentTimeMillis() - lastClickTime > DOUBLE_TAP_INTERVAL) {
                    clickCount = 0;
                }
                clickCount++;
                if (clickCount == 1) {
                    lastClickTime = System.currentTimeMillis();
                } else if (clickCount == 2) {
                    secondClickTime = System.currentTimeMillis();
                    if (secondClickTime - lastClickTime < DOUBLE_TAP_INTERVAL) {
                        isDoubleTapPending = true;
                        doubleTapped = true;
                        if (isReset) {
                            //原图
                            doubleTapZoom(event);
                        } else {

                            //已放大
                            resetMatrix();
                        }
                        return true;
                    }
                }
                // Any other press starts a drag: both reference points go to the touch point and
                // the long-click flag is cleared.
                float x = event.getX();
                float y = event.getY();
                lastPoint.set(x, y);
                downPoint = new PointF(x, y);
                longClickFired = false;
                touchMode = STATE_DRAG;
                break;
            // 副点按下
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger switches to zoom; the midpoint and spacing are taken from
                // pointers 0 and 1 only.
                midPoint = midPoint(event);
                lastSpacing = spacing(event);
                touchMode = STATE_ZOOM;
                break;
            // 主点抬起
            case MotionEvent.ACTION_UP:
                Logger.info("aa", "最后一个手指弹起");

                if (doubleTapped) {
                    doubleTapped = false;
                    return true;
                }

                // A release within 300 ms of the first press may be a click. The click fires 300
                // ms later only if no double tap, drag or zoom happened by then; otherwise the
                // flags are cleared, and unless a double tap set them, the scale is checked
                // against minScale.
                if (System.currentTimeMillis() - lastClickTime < 300) {
                    if (clickListener != null) {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (isDoubleTapPending || isDragging || isZooming) {
                                    if (!isDoubleTapPending) {
                                        restoreMinScale();
                                    }
                                    isZooming = false;
                                    isDragging = false;
                                    isDoubleTapPending = false;
                                } else {
                                    clickListener.onClick(DragAndZoonAbleImageView.this);
                                }


                            }
                        }, 300);
                    }
                } else {
                    // Slower releases never click; they end the gesture and run the same scale
                    // check.
                    if (!isDoubleTapPending) {
                        restoreMinScale();
                    }
                    isDoubleTapPending = false;
                    isDragging = false;
                    isZooming = false;
                }
                touchMode = 0;

                break;
            // 副点抬起
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers stops the zoom, and the remaining finger does not pan
                // until a new press.
                touchMode = 0;
                break;
            // 开始移动
            case MotionEvent.ACTION_MOVE:
                if (touchMode == STATE_DRAG) {
                    // dx and dy are the step since the last event and drive the pan; dmx and dmy
                    // are the total since the press and drive the slop test.
                    float dx = event.getX() - lastPoint.x;
                    float dy = event.getY() - lastPoint.y;
                    float dmx = event.getX() - downPoint.x;
                    float dmy = event.getY() - downPoint.y;
                    // Movement in any direction beyond the slop marks a drag.
                    if (Math.abs(dmx) > touchSlop || Math.abs(dmy) > touchSlop) {
                        isDragging = true;
                        isReset = false;
                    } else {
                        // Staying within the slop for more than 2 s after the press fires the long
                        // click. It fires once per press.
                        if (!longClickFired && System.currentTimeMillis() - lastClickTime > 2000) {
                            if (longClickListener != null) {
                                longClickFired = true;
                                longClickListener.onLongClick(this);
                                isZooming = false;
                                isDragging = false;
                                isDoubleTapPending = false;
                            }
                        }

                    }
                    // Panning runs on every move in drag mode, even within the slop, though
                    // translateWithinBounds may cut the step to zero.
                    translateWithinBounds(dx, dy);
                    lastPoint.set(event.getX(), event.getY());
                } else if (touchMode == STATE_ZOOM) {
                    // The factor is the spacing ratio since the previous move: fingers going from
                    // 200 px to 220 px apart scale by 1.1 around midPoint.
                    isZooming = true;
                    float newDist = spacing(event);
                    applyScale(newDist / lastSpacing, midPoint.x, midPoint.y);
                    lastSpacing = newDist;
                    isReset = false;
                }
                break;
        }
        return true;
    }

    /**
     * Snaps back to the fitted state when the total scale has dropped below minScale, for example
     * after pinching the image smaller than its fitted size.
     */
    private void restoreMinScale() {
        int[] location = new int[2];
        int[] topRight = new int[2];
        int[] bottomLeft = new int[2];
        int[] bottomRight = new int[2];
        int[] point = ScreenUtil.getViewSize(DragAndZoonAbleImageView.this);


        float currentScale = getCurrentScale();

        if (currentScale < minScale) {
            Logger.verbose("aa", "缩小复原机制---currentScale:" + currentScale);
            resetMatrix();
        }

        getLocationOnScreen(location);
        topRight[0] = location[0] + point[0];
        topRight[1] = location[1];
        bottomLeft[0] = location[0];
        bottomLeft[1] = location[1] + point[1];
        bottomRight[0] = location[0] + point[0];
        bottomRight[1] = location[1] + point[1];

    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Stored instead of passed to super; only the delayed check in onTouchEvent calls it.
        clickListener = l;
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        // The long click is fired by the 2-second check in the move handling, which calls this
        // stored listener directly.
        super.setOnLongClickListener(l);
        longClickListener = l;
    }

    /**
     * 计算两个触摸点之间的中点
     *
     * @param event 触摸事件
     * @return 中点
     */
    private PointF midPoint(MotionEvent event) {
        // Averages pointers 0 and 1; it is called when a second finger goes down.
        float x = event.getX(1) + event.getX(0);
        float y = event.getY(1) + event.getY(0);
        return new PointF(x / 2, y / 2);
    }

    /**
     * 计算两个触摸点之间的距离
     *
     * @param event 触摸事件
     * @return 距离
     */
    private float spacing(MotionEvent event) {
        // Straight-line distance between pointers 0 and 1; offsets of 120 and 160 give 200.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }
}
